/*
 * Wraps a com.pdfjet.BarCode behind reflection calls so that a barcode can be set up and drawn
 * onto a page. Callers must call _initialize first. It sets up the runtime context, which runs
 * _class_globals to create an empty JavaObject, and then builds the BarCode from a type code and a
 * data string. The setters and _drawon each pass one method call on to that object, and _drawon
 * takes the page object held by the jetpage wrapper, so that page must be initialized as well.
 */
package bravotro.coleta;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class jetbarcode extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class; the first instance to initialize
     * fills it by reflection, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is built once per instance; calling _initialize again keeps it but
        // still reruns the globals, which replaces the barcode object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.coleta.jetbarcode");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", bravotro.coleta.jetbarcode.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Holds the pdfjet barcode; it stays null until _class_globals runs, so any setter called
     * before _initialize throws.
     */
    public anywheresoftware.b4j.object.JavaObject _barcodeobj = null;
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
_barcodeobj = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _drawon(bravotro.coleta.jetpage _page) throws Exception{
_barcodeobj.RunMethod("drawOn",new Object[]{_page._getobj()});
return "";
}
public Object  _getobj() throws Exception{
return _barcodeobj.getObject();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _tipo,String _data) throws Exception{
innerInitialize(_ba);
// _tipo goes through unchanged as the barcode type constant that the BarCode constructor expects.
_barcodeobj.InitializeNewInstance("com.pdfjet.BarCode",new Object[]{_tipo,_data});
return "";
}
public String  _setfont(bravotro.coleta.jetfont _f) throws Exception{
_barcodeobj.RunMethod("setFont",new Object[]{_f._getobj()});
return "";
}
public String  _setlocation(float _posx,float _posy) throws Exception{
_barcodeobj.RunMethod("setLocation",new Object[]{_posx,_posy});
return "";
}
public String  _setmodulelength(float _value) throws Exception{
_barcodeobj.RunMethod("setModuleLength",new Object[]{_value});
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No subs are dispatched here: the sender is recorded and every name reports not found.
return BA.SubDelegator.SubNotFound;
}
}
