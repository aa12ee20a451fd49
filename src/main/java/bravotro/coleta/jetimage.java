/*
 * Loads an image from an input stream into a com.pdfjet.Image tied to a PDF document, reports its
 * size, and draws it at a chosen point on a page. _initialize sets up the runtime context, which
 * creates an empty JavaObject through _class_globals. It then finds the image type by name and
 * builds the Image from the document, the raw stream and that type. _drawon sets the position and
 * then draws, _getheight and _getwidth read back the dimensions, and _obj exposes the underlying
 * Image.
 */
package bravotro.coleta;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class jetimage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is built once per instance; the globals still rerun on each
        // _initialize, which replaces the image object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.coleta.jetimage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", bravotro.coleta.jetimage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * The pdfjet Image; it is null until _class_globals runs, so _drawon and the size getters
     * throw if called before _initialize.
     */
    public anywheresoftware.b4j.object.JavaObject _imageobj = null;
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
_imageobj = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _drawon(bravotro.coleta.jetpage _page,double _posx,double _posy) throws Exception{
// The position is set right before each draw, so drawing the same image several times at different
// coordinates puts each copy at its own point.
_imageobj.RunMethod("setPosition",new Object[]{_posx,_posy});
_imageobj.RunMethod("drawOn",new Object[]{_page._getobj()});
return "";
}
public float  _getheight() throws Exception{
// The library's result is turned into a number and narrowed to float.
return (float) BA.ObjectToNumber(_imageobj.RunMethod("getHeight",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public float  _getwidth() throws Exception{
return (float) BA.ObjectToNumber(_imageobj.RunMethod("getWidth",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,bravotro.coleta.jetpdf _pdf,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is,String _type) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _imgType = null;
_imgType = new anywheresoftware.b4j.object.JavaObject();
// the image type is looked up by field name on com.pdfjet.ImageType
_imgType.InitializeStatic("com.pdfjet.ImageType");
// The stream is handed over as it is; this class never closes it, so the caller keeps that job.
_imageobj.InitializeNewInstance("com.pdfjet.Image",new Object[]{_pdf._getobj(),_is.getObject(),_imgType.GetField(_type)});
return "";
}
public Object  _obj() throws Exception{
return _imageobj.getObject();
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// No subs are dispatched here: the sender is recorded and every name reports not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
