/*
 * Wraps a com.pdfjet.Table, which is created empty, filled from a list of rows, placed at a
 * position and drawn onto pages. _initialize prepares the runtime context, which creates an empty
 * JavaObject through _class_globals, and then calls the Table constructor with no arguments. After
 * _setdata and _setposition, a caller draws with _drawon and can test _hasmoredata to decide
 * whether to draw again on another page. _getnumberofpages asks how many pages the table needs for
 * a given page.
 */
package bravotro.coleta;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class jettable extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is created once per instance; each _initialize reruns the globals,
        // which discards any data already set on the previous table.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.coleta.jettable");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", bravotro.coleta.jettable.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * The pdfjet Table; it is null before _initialize, so every other method throws if called
     * earlier.
     */
    public anywheresoftware.b4j.object.JavaObject _tableobj = null;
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
_tableobj = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _drawon(bravotro.coleta.jetpage _page) throws Exception{
// The page wrapper must already be initialized, because its underlying Page is what the table
// draws onto.
_tableobj.RunMethod("drawOn",new Object[]{_page._getobj()});
return "";
}
public String  _getnumberofpages(bravotro.coleta.jetpage _page) throws Exception{
// The page count is returned converted to a String, not as a number, so callers must parse it to
// do arithmetic.
return BA.ObjectToString(_tableobj.RunMethod("getNumberOfPages",new Object[]{_page._getobj()}));
}
public boolean  _hasmoredata() throws Exception{
return BA.ObjectToBoolean(_tableobj.RunMethod("hasMoreData",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// A null argument array selects the constructor that takes no parameters.
_tableobj.InitializeNewInstance("com.pdfjet.Table",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public String  _setdata(anywheresoftware.b4a.objects.collections.List _data) throws Exception{
// The list's underlying Java list is passed directly, so its elements must already be rows of
// cells in the form that setData expects.
_tableobj.RunMethod("setData",new Object[]{_data.getObject()});
return "";
}
public String  _setposition(double _x,double _y) throws Exception{
_tableobj.RunMethod("setPosition",new Object[]{_x,_y});
return "";
}
public String  _wraparoundcelltext() throws Exception{
// Passes the library's wrapAroundCellText call through with no arguments; the result is only
// visible on later draws, so call it after _setdata and before _drawon.
_tableobj.RunMethod("wrapAroundCellText",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public String  _wraparoundcelltext2() throws Exception{
_tableobj.RunMethod("wrapAroundCellText2",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// No subs are dispatched here: the sender is recorded and every name reports not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
