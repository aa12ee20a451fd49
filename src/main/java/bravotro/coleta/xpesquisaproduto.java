/*
 * A product picker overlay for an activity. _initialize loads the branch's products that have a
 * base price in one price table into _xcursor, fills a segment spinner and a two-line list, and
 * adds a hidden full-screen panel. Typing in the edit box or picking a segment rebuilds the list
 * from that same cursor, filtered again by positive price. Clicking a product hides the panel and
 * calls the caller module's sub named _xevento plus "_Click" with the product code. _initialize
 * must run before any other method, because it opens the cursors and builds the views that _show,
 * _hide and the handlers use.
 */
package bravotro.coleta;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xpesquisaproduto extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it: the first instance fills it by reflection on this class,
     * and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only on the first call. Every call then reruns _class_globals, directly by
     * reflection in shell mode or as an event otherwise, and that replaces all cursor and view
     * wrappers with new ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.coleta.xpesquisaproduto");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bravotro.coleta.xpesquisaproduto.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Product rows in the order of the initialize query: code, name, unit, weight, idSegmento. Both
 * filter handlers walk it again by position, so it stays open after _initialize.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _xcursor = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _xcursorsegmento = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditprodutos = null;
public anywheresoftware.b4a.objects.ListViewWrapper _xlistprodutos = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelprodutos = null;
/**
 * Prefix of the sub name called on _xmodulo when an item is clicked; "Pesquisa" would call
 * "Pesquisa_Click".
 */
public String _xevento = "";
public String _xcondicao = "";
public Object _xmodulo = null;
public String _xtabela = "";
public String _xfilial = "";
public String _xsegmentoant = "";
/**
 * Copy of the panel's visibility, set after _initialize, _show and _hide.
 */
public boolean _xvisivel = false;
public anywheresoftware.b4a.objects.SpinnerWrapper _xsegmento = null;
public anywheresoftware.b4a.sql.SQL _vsqlpesq = null;
public bravotro.coleta.main _main = null;
public bravotro.coleta.starter _starter = null;
public bravotro.coleta.dbutils _dbutils = null;
public bravotro.coleta.digitacaoorigem _digitacaoorigem = null;
public bravotro.coleta.utilscomunicacao2 _utilscomunicacao2 = null;
public bravotro.coleta.utilsconfiguracao _utilsconfiguracao = null;
public bravotro.coleta.digitacaocoleta _digitacaocoleta = null;
public bravotro.coleta.digitacaocoletalistagem _digitacaocoletalistagem = null;
public bravotro.coleta.contentchoose _contentchoose = null;
public bravotro.coleta.digitacaocarregamento _digitacaocarregamento = null;
public bravotro.coleta.digitacaoorigemlistagem _digitacaoorigemlistagem = null;
public bravotro.coleta.digitacaoquilometragem _digitacaoquilometragem = null;
public bravotro.coleta.digitacaoquilometragemsomatorio _digitacaoquilometragemsomatorio = null;
public bravotro.coleta.digitacaorefugo _digitacaorefugo = null;
public bravotro.coleta.locationservice _locationservice = null;
public bravotro.coleta.utils _utils = null;
public bravotro.coleta.httputils2service _httputils2service = null;
/**
 * Resets every field to a new wrapper or an empty value; run from innerInitialize on each
 * _initialize call.
 */
public String _class_globals() throws Exception{
_xcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_xcursorsegmento = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_xeditprodutos = new anywheresoftware.b4a.objects.EditTextWrapper();
_xlistprodutos = new anywheresoftware.b4a.objects.ListViewWrapper();
_xpanelprodutos = new anywheresoftware.b4a.objects.PanelWrapper();
_xevento = "";
_xcondicao = "";
_xmodulo = new Object();
_xtabela = "";
_xfilial = "";
_xsegmentoant = "";
_xvisivel = false;
_xsegmento = new anywheresoftware.b4a.objects.SpinnerWrapper();
_vsqlpesq = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Sends the panel behind its siblings as well as hiding it, so views under it get touches again.
 */
public String  _hide() throws Exception{
_xpanelprodutos.SendToBack();
_xpanelprodutos.setVisible(__c.False);
_xvisivel = _xpanelprodutos.getVisible();
return "";
}
/**
 * _segmentoant must match a spinner item exactly ("id-description") for it to be restored;
 * _condicao, when not empty, is put back into the search box.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _modulo,String _evento,String _condicao,String _tabela,String _filial,String _segmentoant) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoraux = null;
anywheresoftware.b4a.objects.collections.Map _mapprecos = null;
innerInitialize(_ba);
_xevento = _evento;
_xmodulo = _modulo;
_xcondicao = _condicao;
_xtabela = _tabela;
_xfilial = _filial;
_xsegmentoant = _segmentoant;
// products of the branch that have a base price in the selected table
_xcursor.setObject((android.database.Cursor)(_starter._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', idSegmento FROM PRODUTO p  WHERE EXISTS (SELECT 1 FROM preco_base pre WHERE pre.tabela=? AND pre.produto=p.idProduto AND p.filial=?) ORDER BY grupo, nome",new String[]{String.valueOf(_xtabela),String.valueOf(_xfilial)})));
// The "xListProdutos" prefix routes item clicks to _xlistprodutos_itemclick.
_xlistprodutos.Initialize(ba,"xListProdutos");
if (_xcursor.getRowCount()>0) { 
_xcursor.setPosition(0);
 };
_xsegmento.Initialize(ba,"xSegmento");
// Segments are limited only by the price table, not by branch, so a segment can appear with no
// listed products.
_xcursorsegmento.setObject((android.database.Cursor)(_starter._vsql.ExecQuery2("select   distinct a.idSegmento, a.dsSegmento from segmento a, preco_base b, produto c  where    a.idSegmento = c.idSegmento  And      b.produto = c.idProduto  And      b.tabela = ?",new String[]{String.valueOf(_xtabela)})));
// Entry 0 means no segment filter. The other entries read "id-description", and the handlers take
// the text before the first "-" as the id, so "12-Bebidas" gives "12".
_xsegmento.Add("0-Todos");
{
final int step38 = 1;
final int limit38 = (int) (_xcursorsegmento.getRowCount()-1);
for (int i = 0 ; (step38 > 0 && i <= limit38) || (step38 < 0 && i >= limit38); i = (0 + i + step38) ) {
_xcursorsegmento.setPosition(i);
_xsegmento.Add(_xcursorsegmento.GetString2(0)+"-"+_xcursorsegmento.GetString2(1));
 }
};
_vcursoraux = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mapprecos = new anywheresoftware.b4a.objects.collections.Map();
_mapprecos.Initialize();
// Builds a map from product code to price text, keeping only prices above zero. GetDefault with ""
// as the fallback then marks products without a positive price, and a later row for the same code
// overwrites an earlier one.
_vcursoraux.setObject((android.database.Cursor)(_starter._vsql.ExecQuery2("SELECT produto, valor FROM preco_base where valor > 0 AND Tabela=?",new String[]{String.valueOf(_xtabela)})));
{
final int step47 = 1;
final int limit47 = (int) (_vcursoraux.getRowCount()-1);
for (int i = 0 ; (step47 > 0 && i <= limit47) || (step47 < 0 && i >= limit47); i = (0 + i + step47) ) {
_vcursoraux.setPosition(i);
_mapprecos.Put((Object)(_vcursoraux.GetString2(0)),(Object)(_vcursoraux.GetString2(1)));
 }
};
_vcursoraux.Close();
{
final int step52 = 1;
final int limit52 = (int) (_xcursor.getRowCount()-1);
for (int i = 0 ; (step52 > 0 && i <= limit52) || (step52 < 0 && i >= limit52); i = (0 + i + step52) ) {
_xcursor.setPosition(i);
// Only products with a positive price are listed; the item value is the product code, which item
// click forwards to the caller.
if ((_mapprecos.GetDefault((Object)(_xcursor.GetString2(0)),(Object)(""))).equals("") == false) { 
_xlistprodutos.AddTwoLines2((CharSequence)(_xcursor.GetString2(1)),(CharSequence)("Cod: "+_xcursor.GetString2(0)+" - Unid: "+_xcursor.GetString2(2)+" - Peso: "+_xcursor.GetString2(3)),(Object)(_xcursor.GetString2(0)));
 };
 }
};
_xlistprodutos.getSingleLineLayout().Label.setColor(__c.Colors.White);
_xlistprodutos.getSingleLineLayout().Label.setTextColor(__c.Colors.RGB(178,18,0));
// Two-line rows get a 70 dip first label with bold-size text on top and a smaller gray second
// line.
_xlistprodutos.getTwoLinesLayout().Label.setHeight(__c.DipToCurrent(70));
_xlistprodutos.getTwoLinesLayout().Label.setGravity(__c.Gravity.TOP);
_xlistprodutos.getTwoLinesLayout().Label.setTextColor(__c.Colors.Black);
_xlistprodutos.getTwoLinesLayout().Label.setTextSize((float) (16));
_xlistprodutos.getTwoLinesLayout().SecondLabel.setTextSize((float) (12));
_xlistprodutos.getTwoLinesLayout().SecondLabel.setTextColor(__c.Colors.Gray);
_xlistprodutos.getTwoLinesLayout().SecondLabel.setGravity(__c.Gravity.CENTER_VERTICAL);
_xlistprodutos.setScrollingBackgroundColor(__c.Colors.White);
_xlistprodutos.setColor(__c.Colors.White);
_xeditprodutos.Initialize(ba,"xEditProdutos");
_utils._inicializar(ba,_xeditprodutos,"",16,"E","C",__c.Colors.White,__c.Colors.Black,__c.True);
_xeditprodutos.setHint("Digite a Descrição");
_xeditprodutos.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xpanelprodutos.Initialize(ba,"");
_xpanelprodutos.setColor(__c.Colors.White);
// Vertical layout: search box at 2 dip, spinner at 45 dip, list from 100 dip down to 5 dip above
// the bottom of the screen.
_xpanelprodutos.AddView((android.view.View)(_xeditprodutos.getObject()),__c.DipToCurrent(1),__c.DipToCurrent(2),__c.PerXToCurrent((float) (99),ba),__c.DipToCurrent(40));
_xpanelprodutos.AddView((android.view.View)(_xsegmento.getObject()),__c.DipToCurrent(1),__c.DipToCurrent(45),__c.PerXToCurrent((float) (99),ba),__c.DipToCurrent(40));
_xpanelprodutos.AddView((android.view.View)(_xlistprodutos.getObject()),__c.DipToCurrent(0),__c.DipToCurrent(100),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent(105)));
// The panel covers the whole activity but starts hidden; _show has to be called to display it.
_activity.AddView((android.view.View)(_xpanelprodutos.getObject()),__c.DipToCurrent(0),__c.DipToCurrent(0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_xpanelprodutos.setVisible(__c.False);
_xeditprodutos.RequestFocus();
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xeditprodutos.getObject())),_starter._dcolor,7);
// restore the previously selected segment
if ((_xsegmentoant).equals("") == false) { 
_xsegmento.setSelectedIndex(_xsegmento.IndexOf(_xsegmentoant));
// Calls the segment handler directly to rebuild the list for the restored segment. That handler
// clears the search box, so the condition is written after this call, or it would be wiped.
_xsegmento_itemclick(_xsegmento.IndexOf(_xsegmentoant),(Object)(_xsegmentoant));
 };
if ((_xcondicao).equals("") == false) { 
_xeditprodutos.setText(BA.ObjectToCharSequence(_xcondicao));
 };
_xvisivel = _xpanelprodutos.getVisible();
return "";
}
/**
 * Focus and BringToFront place the panel above the other views in the activity before it is made
 * visible.
 */
public String  _show() throws Exception{
_xpanelprodutos.RequestFocus();
_xpanelprodutos.BringToFront();
_xpanelprodutos.setVisible(__c.True);
_xvisivel = _xpanelprodutos.getVisible();
return "";
}
/**
 * Rebuilds the whole list on each qualifying change, applying both the search text and the
 * selected segment. The price map is loaded again from the table on every call.
 */
public String  _xeditprodutos_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoraux = null;
anywheresoftware.b4a.objects.collections.Map _mapprecos = null;
int _i = 0;
int _i1 = 0;
String _cod = "";
String _nome = "";
// filter once the text is long enough or when characters were removed
if (_new.trim().length()>=4 || _old.length()>=_new.length()) { 
_xlistprodutos.Clear();
_vcursoraux = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mapprecos = new anywheresoftware.b4a.objects.collections.Map();
_mapprecos.Initialize();
_vcursoraux.setObject((android.database.Cursor)(_starter._vsql.ExecQuery2("SELECT produto, valor FROM preco_base where valor > 0 AND Tabela=?",new String[]{String.valueOf(_xtabela)})));
{
final int step5 = 1;
final int limit5 = (int) (_vcursoraux.getRowCount()-1);
for (_i = 0 ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = (0 + _i + step5) ) {
_vcursoraux.setPosition(_i);
_mapprecos.Put((Object)(_vcursoraux.GetString2(0)),(Object)(_vcursoraux.GetString2(1)));
 }
};
_vcursoraux.Close();
{
final int step10 = 1;
final int limit10 = (int) (_xcursor.getRowCount()-1);
for (_i1 = 0 ; (step10 > 0 && _i1 <= limit10) || (step10 < 0 && _i1 >= limit10); _i1 = (0 + _i1 + step10) ) {
_xcursor.setPosition(_i1);
_cod = _xcursor.GetString2(0);
_nome = _xcursor.GetString2(1);
// The code is matched against the upper-cased text without upper-casing the code itself, while the
// name is matched ignoring case.
if (_cod.indexOf(_new.toUpperCase().trim())>-1 || _nome.toUpperCase().indexOf(_new.toUpperCase().trim())>-1) { 
// only products with a positive price
if ((_mapprecos.GetDefault((Object)(_xcursor.GetString2(0)),(Object)(""))).equals("") == false) { 
if (_xsegmento.getSelectedItem().startsWith("0-Todos")) { 
_xlistprodutos.AddTwoLines2((CharSequence)(_xcursor.GetString2(1)),(CharSequence)("Cod: "+_xcursor.GetString2(0)+" - Unid: "+_xcursor.GetString2(2)+" - Peso: "+_xcursor.GetString2(3)),(Object)(_xcursor.GetString2(0)));
_xlistprodutos.Invalidate();
// Lets the UI process pending messages after each row is added, so the list repaints while a long
// cursor is walked.
__c.DoEvents();
 }else if(_xcursor.GetString("idSegmento").equals(_xsegmento.getSelectedItem().substring(0,_xsegmento.getSelectedItem().indexOf("-")))) { 
_xlistprodutos.AddTwoLines2((CharSequence)(_xcursor.GetString2(1)),(CharSequence)("Cod: "+_xcursor.GetString2(0)+" - Unid: "+_xcursor.GetString2(2)+" - Peso: "+_xcursor.GetString2(3)),(Object)(_xcursor.GetString2(0)));
_xlistprodutos.Invalidate();
__c.DoEvents();
 };
 };
 }
 }
};
 };
return "";
}
/**
 * A value of "0" is ignored. Any other value is a product code, passed to the caller after the
 * keyboard and the panel are hidden.
 */
public String  _xlistprodutos_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.IME _vkeyboard = null;
String _eevento = "";
if ((_value).equals((Object)("0")) == false) { 
_vkeyboard = new anywheresoftware.b4a.objects.IME();
_vkeyboard.Initialize("");
_vkeyboard.HideKeyboard(ba);
_utils._sleepp(ba,300);
_hide();
_eevento = "";
_eevento = _xevento+"_Click";
// notify the calling module with the selected product code
if (__c.SubExists(ba,_xmodulo,_eevento)) { 
__c.CallSubNew2(ba,_xmodulo,_eevento,(Object)(_value));
 };
 };
return "";
}
/**
 * _value is the spinner item text. The list is rebuilt by segment alone, ignoring the search text,
 * which is then cleared.
 */
public String  _xsegmento_itemclick(int _position,Object _value) throws Exception{
String _vvalor = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoraux = null;
anywheresoftware.b4a.objects.collections.Map _mapprecos = null;
int _i = 0;
int _i1 = 0;
String _cod = "";
String _chavesegmento = "";
_vvalor = "";
_vvalor = BA.ObjectToString(_value);
_xlistprodutos.Clear();
_vcursoraux = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mapprecos = new anywheresoftware.b4a.objects.collections.Map();
_mapprecos.Initialize();
_vcursoraux.setObject((android.database.Cursor)(_starter._vsql.ExecQuery2("SELECT produto, valor FROM preco_base where valor > 0 AND Tabela=?",new String[]{String.valueOf(_xtabela)})));
{
final int step7 = 1;
final int limit7 = (int) (_vcursoraux.getRowCount()-1);
for (_i = 0 ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = (0 + _i + step7) ) {
_vcursoraux.setPosition(_i);
_mapprecos.Put((Object)(_vcursoraux.GetString2(0)),(Object)(_vcursoraux.GetString2(1)));
 }
};
_vcursoraux.Close();
{
final int step12 = 1;
final int limit12 = (int) (_xcursor.getRowCount()-1);
for (_i1 = 0 ; (step12 > 0 && _i1 <= limit12) || (step12 < 0 && _i1 >= limit12); _i1 = (0 + _i1 + step12) ) {
_xcursor.setPosition(_i1);
// For a specific segment a product is listed only if it has a positive price and its idSegmento
// equals the id part of the item text.
if (__c.Not(_vvalor.startsWith("0-Todos"))) { 
_cod = _xcursor.GetString2(0);
if ((_mapprecos.GetDefault((Object)(_cod),(Object)(""))).equals("") == false) { 
// segment id is the part before the "-"
_chavesegmento = "";
_chavesegmento = _vvalor.substring(0,_vvalor.indexOf("-"));
if ((_xcursor.GetString("idSegmento")).equals(_chavesegmento)) { 
_xlistprodutos.AddTwoLines2((CharSequence)(_xcursor.GetString2(1)),(CharSequence)("Cod: "+_xcursor.GetString2(0)+" - Unid: "+_xcursor.GetString2(2)+" - Peso: "+_xcursor.GetString2(3)),(Object)(_xcursor.GetString2(0)));
_xlistprodutos.Invalidate();
__c.DoEvents();
 };
 };
 }else {
_cod = _xcursor.GetString2(0);
if ((_mapprecos.GetDefault((Object)(_cod),(Object)(""))).equals("") == false) { 
_xlistprodutos.AddTwoLines2((CharSequence)(_xcursor.GetString2(1)),(CharSequence)("Cod: "+_xcursor.GetString2(0)+" - Unid: "+_xcursor.GetString2(2)+" - Peso: "+_xcursor.GetString2(3)),(Object)(_xcursor.GetString2(0)));
_xlistprodutos.Invalidate();
__c.DoEvents();
 };
 };
 }
};
// Clears the search so the box matches the list just shown.
_xeditprodutos.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Records the sender and returns SubNotFound for every name, leaving dispatch to the methods
 * loaded into htSubs.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
