/*
 * Shows an on-screen keypad panel at the bottom of an activity and lets the user type into a
 * display field of its own. The display field starts with the text of a caller-supplied EditText.
 * _initialize builds the panel once and must run before _show, _hide or any key tap.
 * _xbutton_click appends digits or a comma, or deletes the last character. Function keys hide the
 * panel and pass the key tag and the typed text to vTeclado_Retorno on the caller's module; the
 * keypad never writes back into the caller's EditText.
 */
package bravotro.coleta;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xteclado extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded once for the class and shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call for this instance. It then always reruns
     * class_globals, so every _initialize rebuilds all the fields below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.coleta.xteclado");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // When the runtime check reports shell mode, class_globals is invoked by reflection;
        // otherwise it is raised as an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bravotro.coleta.xteclado.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Display field inside the panel that holds the value being typed; its text is what reaches
 * vTeclado_Retorno.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _xeditvalor = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelteclado = null;
/**
 * Module that receives vTeclado_Retorno when a function key is tapped.
 */
public Object _xmodulo = null;
/**
 * Caller's EditText, wrapping the same view; it is only read, in _initialize and _show.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
/**
 * Mirrors the panel's visibility, read back from the view after each _initialize, _show and _hide.
 */
public boolean _xvisivel = false;
public String _xtipo = "";
/**
 * Most digits allowed after the comma in "N" mode; 0 blocks the comma key entirely.
 */
public int _xdecimal = 0;
public anywheresoftware.b4a.objects.LabelWrapper _xlabel = null;
/**
 * Of these module references only _utils is called in this class.
 */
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
public String  _class_globals() throws Exception{
_xeditvalor = new anywheresoftware.b4a.objects.EditTextWrapper();
_xpanelteclado = new anywheresoftware.b4a.objects.PanelWrapper();
_xmodulo = new Object();
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xvisivel = false;
// P = search, N = numeric
_xtipo = "";
_xdecimal = (int) 0;
_xlabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Sends the panel behind its siblings and hides it; _xvisivel is read back from the view rather
 * than set directly.
 */
public String  _hide() throws Exception{
_xpanelteclado.SendToBack();
_xpanelteclado.setVisible(__c.False);
_xvisivel = _xpanelteclado.getVisible();
return "";
}
/**
 * _tipo chooses the function keys ("P" or "N"), _label becomes the display field's hint, and
 * _decimal sets the decimal limit.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _modulo,anywheresoftware.b4a.objects.ConcreteViewWrapper _vedit,String _tipo,String _label,int _decimal) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewteclado = null;
int _valor = 0;
int _top = 0;
int _left = 0;
_xmodulo = _modulo;
_xedit.setObject((android.widget.EditText)(_vedit.getObject()));
_xtipo = _tipo;
_xdecimal = _decimal;
_xpanelteclado.Initialize(ba,"");
_xpanelteclado.setColor(__c.Colors.White);
_xeditvalor.Initialize(ba,"xEditValor");
_utils._inicializar(ba,_xeditvalor,"",24,"D","C",__c.Colors.White,__c.Colors.Black,__c.True);
_xeditvalor.setHint(_label);
_xeditvalor.setTypeface(__c.Typeface.DEFAULT_BOLD);
// No input type keeps the system keyboard from opening, so text enters only through the keypad
// buttons.
_xeditvalor.setInputType(_xeditvalor.INPUT_TYPE_NONE);
_xeditvalor.setText(BA.ObjectToCharSequence(_xedit.getText()));
_xeditvalor.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_xpanelteclado.AddView((android.view.View)(_xeditvalor.getObject()),__c.DipToCurrent(1),__c.DipToCurrent(2),__c.PerXToCurrent((float) (99),ba),__c.DipToCurrent(60));
_xlabel.Initialize(ba,"");
// The label is added after the display field and overlaps its left quarter, so it draws on top of
// it.
_xpanelteclado.AddView((android.view.View)(_xlabel.getObject()),__c.DipToCurrent(3),__c.DipToCurrent(3),__c.PerXToCurrent((float) (25),ba),__c.DipToCurrent(60));
_valor = 0;
_top = 0;
_left = 0;
// Keys in rows of three: digits 1-9 and 0, then the function keys; the last key is twice as wide
{
final int step32 = 1;
final int limit32 = 13;
_valor = 0 ;
// Builds 14 keys, _valor 0 to 13, all sending the xButton click event.
for (;(step32 > 0 && _valor <= limit32) || (step32 < 0 && _valor >= limit32) ;_valor = (0 + _valor + step32) ) {
_button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button1.Initialize(ba,"xButton");
// Keys 0 to 8 show and carry 1 to 9; branches below override the rest.
_button1.setText(BA.ObjectToCharSequence(_valor+1));
_button1.setTag((Object)(_valor+1));
_button1.setTextSize((float) (20));
_button1.setGravity(__c.Gravity.CENTER);
_button1.setTypeface(__c.Typeface.DEFAULT_BOLD);
_imageviewteclado = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewteclado.Initialize(ba,"");
// Rows break at _valor 3, 6, 9 and 12, each 70 dip lower with left reset to 1 dip. This gives the
// rows [1,2,3] [4,5,6] [7,8,9] [0, key 10, backspace] [cancel, key 13].
if (_valor==3) { 
_left = __c.DipToCurrent(1);
_top = (int) (_top+__c.DipToCurrent(70));
 }else if(_valor==6) { 
_left = __c.DipToCurrent(1);
_top = (int) (_top+__c.DipToCurrent(70));
 }else if(_valor==9) { 
_left = __c.DipToCurrent(1);
_top = (int) (_top+__c.DipToCurrent(70));
_button1.setText(BA.ObjectToCharSequence(0));
_button1.setTag((Object)(0));
 }else if(_valor==10) { 
// With a _tipo other than "P" or "N", keys 10 and 13 keep their defaults, showing 11 and 14 with
// numeric tags; a tap on them appends nothing.
if ((_tipo).equals("P")) { 
_button1.setText(BA.ObjectToCharSequence(""));
_button1.setTag((Object)("ABC"));
 }
if ((_tipo).equals("N")) { 
_button1.setText(BA.ObjectToCharSequence(","));
_button1.setTag((Object)(","));
 }
 }else if(_valor==11) { 
_button1.setText(BA.ObjectToCharSequence(""));
_button1.setTag((Object)("BSP"));
 }else if(_valor==12) { 
_left = __c.DipToCurrent(1);
_top = (int) (_top+__c.DipToCurrent(70));
_button1.setText(BA.ObjectToCharSequence(""));
_button1.setTag((Object)("CANCEL"));
 }else if(_valor==13) { 
if ((_tipo).equals("P")) { 
_button1.setText(BA.ObjectToCharSequence(""));
_button1.setTag((Object)("PESQUISAR"));
 }
if ((_tipo).equals("N")) { 
_button1.setText(BA.ObjectToCharSequence(""));
_button1.setTag((Object)("SALVAR"));
 }
 }
;
// Width is the string picked by _utils._iif on _valor==13 and parsed back to a number, so key 13
// spans 66%x and the others 33%x. Every key is 69 dip tall within a 70 dip row step.
_xpanelteclado.AddView((android.view.View)(_button1.getObject()),_left,_top,(int)(Double.parseDouble(_utils._iif(ba,_valor==13,BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent(69));
// Function keys get an icon laid over the button
if ((_tipo).equals("P")) { 
if (_valor==10) { 
_imageviewteclado.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_alpha.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_imageviewteclado.getObject()),_left,_top,(int)(Double.parseDouble(_utils._iif(ba,_valor==13,BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent(69));
 }else if(_valor==11) { 
_imageviewteclado.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_imageviewteclado.getObject()),_left,_top,(int)(Double.parseDouble(_utils._iif(ba,_valor==13,BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent(69));
 }else if(_valor==12) { 
_imageviewteclado.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_imageviewteclado.getObject()),_left,_top,(int)(Double.parseDouble(_utils._iif(ba,_valor==13,BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent(69));
 }else if(_valor==13) { 
_imageviewteclado.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_search.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_imageviewteclado.getObject()),_left,_top,(int)(Double.parseDouble(_utils._iif(ba,_valor==13,BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent(69));
 };
 }else if((_tipo).equals("N")) { 
if (_valor==11) { 
_imageviewteclado.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_imageviewteclado.getObject()),_left,_top,(int)(Double.parseDouble(_utils._iif(ba,_valor==13,BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent(69));
 }else if(_valor==12) { 
_imageviewteclado.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_imageviewteclado.getObject()),_left,_top,(int)(Double.parseDouble(_utils._iif(ba,_valor==13,BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent(69));
 }else if(_valor==13) { 
_imageviewteclado.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_save.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_imageviewteclado.getObject()),_left,_top,(int)(Double.parseDouble(_utils._iif(ba,_valor==13,BA.NumberToString(__c.PerXToCurrent((float) (66),ba)),BA.NumberToString(__c.PerXToCurrent((float) (33),ba))))),__c.DipToCurrent(69));
 };
 };
// Advances one third of the width per key; row breaks reset it first.
_left = (int) (_left+__c.PerXToCurrent((float) (33),ba));
 }
};
// Adds the height of the last row so _top becomes the keypad height: four row breaks give 280 dip,
// plus 70, which makes 350 dip.
_top = (int) (_top+__c.DipToCurrent(70));
// Anchor the keyboard panel to the bottom of the activity
_top = (int) (__c.PerYToCurrent((float) (100),ba)-_top);
_activity.AddView((android.view.View)(_xpanelteclado.getObject()),0,_top,__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_xpanelteclado.setVisible(__c.False);
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize((android.view.View)(_xeditvalor.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(0,0,_xeditvalor.getWidth(),_xeditvalor.getHeight());
// Border width is one dip plus one more dip when the scale is at most 1.5. At scale 1 this gives 1
// + 1 = 2 px, and at scale 2 it gives 2 + 0 = 2 px.
_cv.DrawRect((android.graphics.Rect)(_r.getObject()),__c.Colors.Black,__c.False,(float) (__c.DipToCurrent(1)+Double.parseDouble(_utils._iif(ba,__c.GetDeviceLayoutValues(ba).Scale>1.5,BA.NumberToString(0),BA.NumberToString(__c.DipToCurrent(1))))));
_xeditvalor.Invalidate();
_xeditvalor.RequestFocus();
_xvisivel = _xpanelteclado.getVisible();
return "";
}
/**
 * Recopies the caller's current text on every show, discarding anything typed earlier and not
 * returned. _texto goes to the overlaid label.
 */
public String  _show(String _texto) throws Exception{
_xpanelteclado.BringToFront();
_xpanelteclado.setVisible(__c.True);
_xvisivel = _xpanelteclado.getVisible();
_xeditvalor.setText(BA.ObjectToCharSequence(_xedit.getText()));
_xlabel.setText(BA.ObjectToCharSequence(_texto));
return "";
}
/**
 * Handles every keypad button; the tapped button comes from Sender.
 */
public String  _xbutton_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
String[] _erro = new String[_xdecimal];
java.util.Arrays.fill(_erro,"");
_button.setObject((android.widget.Button)(__c.Sender(ba)));
// Digit tags are Integers, so they are converted to strings for IsNumber; named tags such as "BSP"
// fail it.
if ((__c.IsNumber(BA.ObjectToString(_button.getTag()))) || (_button.getTag()).equals((Object)(","))) { 
// "P" mode appends digits with no limits.
if ((_xtipo).equals("P") && (_button.getTag()).equals((Object)(","))==__c.False) { 
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()+BA.ObjectToString(_button.getTag())));
 }else if((_xtipo).equals("N")) { 
if ((_button.getTag()).equals((Object)(",")) && _xdecimal==0) { 
if (true) return "";
 };
// Reject digits beyond the allowed number of decimal places
if (_xeditvalor.getText().indexOf(",")!=-1) { 
String[] _partes = __c.Regex.Split(",",_xeditvalor.getText()+BA.ObjectToString(_button.getTag()));
if (_partes.length>1 && _partes[1].length()>_xdecimal) { 
if (true) return "";
 };
 };
// A second comma is never appended.
if ((_button.getTag()).equals((Object)(","))) { 
if (_xeditvalor.getText().indexOf(",")==-1) { 
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()+BA.ObjectToString(_button.getTag())));
 };
 }else {
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()+BA.ObjectToString(_button.getTag())));
 };
 };
 };
// Backspace removes the last character and does nothing on empty text.
if ((_button.getTag()).equals((Object)("BSP")) && _xeditvalor.getText().length()>0) { 
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText().substring(0,_xeditvalor.getText().length()-1)));
 };
// Keeps the cursor at the end after any key.
_xeditvalor.setSelectionStart(_xeditvalor.getText().length());
// Function keys, including cancel and "ABC", hide the panel first and then pass the tag and the
// current text to vTeclado_Retorno. The callback is skipped if the module lacks that sub.
if ((_button.getTag()).equals((Object)("SALVAR")) || (_button.getTag()).equals((Object)("PESQUISAR")) || (_button.getTag()).equals((Object)("CANCEL")) || (_button.getTag()).equals((Object)("ABC"))) { 
_hide();
if ((__c.SubExists(ba,_xmodulo,"vTeclado_Retorno"))) { 
__c.CallSubNew3(ba,_xmodulo,"vTeclado_Retorno",(Object)(_button.getTag()),(Object)(_xeditvalor.getText()));
 };
 };
return "";
}
/**
 * TextChanged handler for the display field; it changes nothing.
 */
public String  _xeditvalor_textchanged(String _old,String _new) throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
