/*
 * Shows a full-screen producer picker on top of a parent activity. _initialize queries the
 * produtor table of the shared SQLite database, fills a two-line list, and adds a hidden panel
 * that holds a search box and that list. _show re-runs the query and brings the panel forward, and
 * _hide sends it back. Typing in the search box starts a resumable pass that clears the list and
 * re-adds the matching cursor rows, yielding after each match. Tapping a row hides the keyboard
 * and the panel and calls <event>_Click on the module given to _initialize; _initialize must run
 * before _show, since _show closes the cursor it created.
 */
package bravotro.coleta;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xprodutores extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled once per class by the first instance's innerInitialize and shared by every later
     * instance, so the method lookup is not repeated.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call. Later calls keep it but still rerun
     * class_globals, which recreates the views, the cursor and the bitmap.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.coleta.xprodutores");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bravotro.coleta.xprodutores.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _xcursor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditprodutos = null;
public anywheresoftware.b4a.objects.ListViewWrapper _xlistprodutos = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelprodutos = null;
/**
 * _xevento and _xmodulo name the callback: an item click calls the sub _xevento + "_Click" on
 * _xmodulo.
 */
public String _xevento = "";
public Object _xmodulo = null;
/**
 * Mirrors the panel's visibility after each _initialize, _show and _hide.
 */
public boolean _xvisivel = false;
/**
 * Counts search passes. Each TextChanged pass takes the next number, so an older pass can tell it
 * has been superseded. class_globals does not reset it.
 */
public int _xpasse = 0;
/**
 * WHERE-clause body; " 1=1 " matches every producer when no cooperative is selected.
 */
public String _parametro = "";
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
public bravotro.coleta.main _main = null;
public bravotro.coleta.digitacaocoleta _digitacaocoleta = null;
public bravotro.coleta.starter _starter = null;
public bravotro.coleta.utils _utils = null;
public bravotro.coleta.digitacaoquilometragemsomatorio _digitacaoquilometragemsomatorio = null;
public bravotro.coleta.utilscomunicacao2 _utilscomunicacao2 = null;
public bravotro.coleta.locationservice _locationservice = null;
public bravotro.coleta.contentchoose _contentchoose = null;
public bravotro.coleta.dbutils _dbutils = null;
public bravotro.coleta.digitacaocarregamento _digitacaocarregamento = null;
public bravotro.coleta.digitacaocoletalistagem _digitacaocoletalistagem = null;
public bravotro.coleta.digitacaoorigem _digitacaoorigem = null;
public bravotro.coleta.digitacaoorigemlistagem _digitacaoorigemlistagem = null;
public bravotro.coleta.digitacaoquilometragem _digitacaoquilometragem = null;
public bravotro.coleta.digitacaorefugo _digitacaorefugo = null;
public bravotro.coleta.utilsconfiguracao _utilsconfiguracao = null;
public bravotro.coleta.httputils2service _httputils2service = null;

public String  _class_globals() throws Exception{
_xcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_xeditprodutos = new anywheresoftware.b4a.objects.EditTextWrapper();
_xlistprodutos = new anywheresoftware.b4a.objects.ListViewWrapper();
_xpanelprodutos = new anywheresoftware.b4a.objects.PanelWrapper();
_xevento = "";
_xmodulo = new Object();
_xvisivel = false;
_parametro = " 1=1 ";
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The same bitmap is passed with every list row.
_bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cl_verde.png");
return "";
}
/**
 * Sends the panel behind sibling views and hides it; the list and the cursor stay as they are for
 * the next _show.
 */
public String  _hide() throws Exception{
_xpanelprodutos.SendToBack();
_xpanelprodutos.setVisible(anywheresoftware.b4a.keywords.Common.False);
_xvisivel = _xpanelprodutos.getVisible();
return "";
}
/**
 * _pai is the activity that will hold the panel, and _evento and _modulo become the click
 * callback. The panel is added hidden, so a caller shows it with _show.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _pai,Object _modulo,String _evento) throws Exception{
// The cursor of the previous _show is closed before the class globals replace it.
if (_xcursor != null && _xcursor.IsInitialized()) _xcursor.Close();
innerInitialize(_ba);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,BA.ObjectToCharSequence("Carregando Produtores..."));
// Opens the shared database from starter's path only when it is not already open.
if (anywheresoftware.b4a.keywords.Common.Not(bravotro.coleta.starter._vsql.IsInitialized())) { 
bravotro.coleta.starter._vsql.Initialize(bravotro.coleta.starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);};
_xevento = _evento;
_xmodulo = _modulo;
// Restricts the producers to the selected cooperative, if any
if (anywheresoftware.b4a.keywords.Common.Not((bravotro.coleta.digitacaocoleta._vcoopselecionada).equalsIgnoreCase(""))) { 
// Single quotes are doubled so the cooperative name stays one SQL string literal, e.g. D'Ouro
// becomes 'D''Ouro'.
_parametro = " p.cooperativa = '"+bravotro.coleta.digitacaocoleta._vcoopselecionada.replace("'", "''")+"' ";}
else {
_parametro = " 1=1 ";};
anywheresoftware.b4a.keywords.Common.LogImpl("728049423","SELECT id 'Código', p.razaoSocial 'Nome', * FROM produtor p WHERE "+_parametro+" ORDER BY razaoSocial",0);
// Column positions 0, 1 and 2 are the id, razaoSocial, and the internal code falling back to id;
// the search pass reads them by these positions.
_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (bravotro.coleta.starter._vsql.ExecQuery("SELECT id 'Código', p.razaoSocial 'Nome', IFNULL(codigoInternoCooperativa,id), * FROM produtor p WHERE "+_parametro+" ORDER BY razaoSocial"))));
_xlistprodutos.Initialize(ba,"xListProdutos");
_xlistprodutos.getTwoLinesAndBitmap().Label.setTextSize(14);
_xlistprodutos.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(35));
_xlistprodutos.getTwoLinesAndBitmap().SecondLabel.setTextSize(12);
_xlistprodutos.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(35));
_xlistprodutos.getTwoLinesAndBitmap().ImageView.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_xlistprodutos.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
// The image view is sized 0 by 0 dip, so the bitmap takes no space while both labels start at 35
// dip.
_xlistprodutos.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
_xlistprodutos.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
_xlistprodutos.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_xlistprodutos.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_xlistprodutos.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xlistprodutos.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
// Adds one row per producer in razaoSocial order: the first line is id- name, the second is
// internal code-city.
for (int _i = 0; _i < _xcursor.getRowCount(); _i++) { 
_xcursor.setPosition(_i);
_xlistprodutos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_xcursor.GetString("id")+"- "+_xcursor.GetString("razaoSocial")),BA.ObjectToCharSequence(_xcursor.GetString("codigoInternoCooperativa")+"-"+_xcursor.GetString("cidade")),_bitmap.getObject());
 };
_xeditprodutos.Initialize(ba,"xEditProdutos");
bravotro.coleta.utils._inicializar(ba,_xeditprodutos,"",20,"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
_xeditprodutos.setHint("Pesquise aqui");
_xeditprodutos.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_xpanelprodutos.Initialize(ba,"");
_xpanelprodutos.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_xpanelprodutos.AddView(_xeditprodutos.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,ba),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
// The list starts at 45 dip, inside the 50 dip height given to the search box above it, and is 95%
// of the height tall.
_xpanelprodutos.AddView(_xlistprodutos.getObject(),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(95,ba));
// The panel covers the whole parent activity.
_pai.AddView(_xpanelprodutos.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,ba));
_xpanelprodutos.setVisible(anywheresoftware.b4a.keywords.Common.False);
_xeditprodutos.RequestFocus();
_xvisivel = _xpanelprodutos.getVisible();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Re-reads the selected cooperative so the filter follows any change made since _initialize, and
 * replaces the cursor that the search pass reads. The list rows themselves are rebuilt only by the
 * next search pass.
 */
public String  _show() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not((bravotro.coleta.digitacaocoleta._vcoopselecionada).equalsIgnoreCase(""))) { 
_parametro = " p.cooperativa = '"+bravotro.coleta.digitacaocoleta._vcoopselecionada.replace("'", "''")+"' ";}
else {
_parametro = " 1=1 ";};
// _xcursor must already be open here, so _initialize has to run first.
_xcursor.Close();
_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (bravotro.coleta.starter._vsql.ExecQuery("SELECT id 'Código', p.razaoSocial 'Nome', IFNULL(codigoInternoCooperativa,id), *  FROM produtor p WHERE "+_parametro+" ORDER BY razaoSocial"))));
_xpanelprodutos.BringToFront();
_xpanelprodutos.setVisible(anywheresoftware.b4a.keywords.Common.True);
_xvisivel = _xpanelprodutos.getVisible();
return "";
}
/**
 * Each text change starts a fresh resumable pass; passes still running from earlier changes stop
 * themselves by comparing pass numbers.
 */
public void  _xeditprodutos_textchanged(String _old,String _new) throws Exception{
ResumableSub_xEditProdutos_TextChanged rsub = new ResumableSub_xEditProdutos_TextChanged(this,_old,_new);
rsub.resume(ba, null);
}
// Refills the producer list with the rows matching the search text
public static class ResumableSub_xEditProdutos_TextChanged extends BA.ResumableSub {
public ResumableSub_xEditProdutos_TextChanged(bravotro.coleta.xprodutores parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
bravotro.coleta.xprodutores parent;
String _old;
String _new;
String _s = "";
String _vseek1 = "";
String _vseek2 = "";
String _vseek3 = "";
int _l = 0;
int _passe = 0;
int limit7;
int step7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_vseek1 = "";
_vseek2 = "";
_vseek3 = "";
_s = _new;
if (true) break;

case 1:
this.state = 4;
// While typing forward, fewer than four non-blank characters skip the search. Going from "ab" to
// "abc" returns at once, but deleting from "abcd" to "abc" searches for "ABC".
if (_s.trim().length()<4 && _old.length()<_new.length()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;
 if (true) break;

case 4:
this.state = 5;
;
// Claims the next pass number before clearing, so passes started earlier see a mismatch after
// their next Sleep.
_passe = ++parent._xpasse;
parent._xlistprodutos.Clear();
if (true) break;

case 5:
this.state = 12;
this.step7 = 1;
// limit7 is the last row index. With no rows it is -1, so the check in state 13 goes straight to
// state 12.
this.limit7 = parent._xcursor.getRowCount()-1;
_l = 0 ;
this.state = 13;
if (true) break;

case 7:
this.state = 8;
parent._xcursor.setPosition(_l);
_vseek1 = parent._xcursor.GetString2(0);
_vseek2 = parent._xcursor.GetString2(1);
_vseek3 = parent._xcursor.GetString2(2);
if (true) break;

case 8:
this.state = 11;
// Matches when the trimmed, upper-cased text occurs in any of the three leading columns. The name
// and the code are upper-cased before comparing, but the id is compared as is. An empty text
// matches every row, since indexOf of "" is 0.
if (_vseek1.indexOf(_s.toUpperCase().trim())>-1 || _vseek2.toUpperCase().indexOf(_s.toUpperCase().trim())>-1 || _vseek3.toUpperCase().indexOf(_s.toUpperCase().trim())>-1) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent._xlistprodutos.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(parent._xcursor.GetString("id")+"- "+parent._xcursor.GetString("razaoSocial")),BA.ObjectToCharSequence(parent._xcursor.GetString("codigoInternoCooperativa")+"-"+parent._xcursor.GetString("cidade")),parent._bitmap.getObject());
parent._xlistprodutos.Invalidate();
// Sleep(0) yields after each match so the list repaints and later TextChanged events can run
// before the loop continues.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,0);
this.state = 15;
return;
case 15:
this.state = 11;
// A newer pass has cleared the list and refills it, so this one ends here.
if (_passe != parent._xpasse) this.state = -1;
;
 if (true) break;

case 11:
this.state = 14;
;
 if (true) break;

case 12:
this.state = -1;
;
// Hides a loading dialog that is still showing; _initialize hides its own once the list is filled.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 13:
this.state = 12;
if ((step7 > 0 && _l <= limit7) || (step7 < 0 && _l >= limit7)) this.state = 7;
if (true) break;

case 14:
this.state = 13;
// Advances to the next row and returns to the bounds check in state 13.
_l = (0 + _l + step7) ;
if (true) break;
}
}
}
}
/**
 * A value of "0" is ignored. Any other value hides the keyboard and the panel and is passed to the
 * caller's _Click sub.
 */
public String  _xlistprodutos_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.IME _t = null;
anywheresoftware.b4a.keywords.Common.LogImpl("728246017",BA.ObjectToString(_value),0);
if (anywheresoftware.b4a.keywords.Common.Not(_value.equals("0"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("728246019",BA.ObjectToString(_value),0);
_t = new anywheresoftware.b4a.objects.IME();
_t.Initialize("");
_t.HideKeyboard(ba);
_hide();
// The callback is skipped when the module has no such sub, so a missing handler only closes the
// picker.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_xmodulo,_xevento+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_xmodulo,_xevento+"_Click",_value);
 };
 };
return "";
}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
