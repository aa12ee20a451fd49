/*
 * Creates a com.pdfjet.Page in a PDF document with a named paper size and orientation, and passes
 * simple drawing calls on to it: pen colour, lines, rectangles and text. _initialize prepares the
 * runtime context, which creates an empty JavaObject through _class_globals. It then loads the
 * page-size class named by _ps, picks its PORTRAIT or LANDSCAPE field, and builds the Page from
 * the document and the compress flag. Other wrappers draw on the page through _getobj, and
 * _getpagewidth and _getpageheight report its size.
 */
package bravotro.coleta;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class jetpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is created once per instance, but each _initialize reruns the
        // globals and so starts a new page object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.coleta.jetpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", bravotro.coleta.jetpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * The pdfjet Page; it is null before _initialize, so any drawing call made earlier throws.
     */
    public anywheresoftware.b4j.object.JavaObject _pageobj = null;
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

public String  _changecolor(double _red,double _green,double _blue) throws Exception{
// The three components go straight to setPenColor with no range check or conversion, and they
// apply to the lines and rectangles drawn after this call.
_pageobj.RunMethod("setPenColor",new Object[]{_red,_green,_blue});
return "";
}
public String  _class_globals() throws Exception{
_pageobj = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _drawline(double _x1,double _y1,double _x2,double _y2) throws Exception{
_pageobj.RunMethod("drawLine",new Object[]{_x1,_y1,_x2,_y2});
return "";
}
public String  _drawrect(double _x,double _y,double _width,double _height) throws Exception{
_pageobj.RunMethod("drawRect",new Object[]{_x,_y,_width,_height});
return "";
}
public String  _drawstring(bravotro.coleta.jetfont _font,double _x,double _y,String _text) throws Exception{
// The argument order changes here: the wrapper takes x and y before the text, but the library call
// receives font, text, x, y.
_pageobj.RunMethod("drawString",new Object[]{_font._getobj(),_text,_x,_y});
return "";
}
public Object  _getobj() throws Exception{
return _pageobj.getObject();
}
public float  _getpageheight() throws Exception{
// The library's result is turned into a number and narrowed to float.
return (float) BA.ObjectToNumber(_pageobj.RunMethod("getHeight",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public float  _getpagewidth() throws Exception{
return (float) BA.ObjectToNumber(_pageobj.RunMethod("getWidth",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,bravotro.coleta.jetpdf _pdf,String _ps,boolean _orientation,boolean _compress) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _pagesize = null;
String _or = "";
_pagesize = new anywheresoftware.b4j.object.JavaObject();
// _ps names a com.pdfjet class whose PORTRAIT/LANDSCAPE fields hold the page size
_pagesize.InitializeStatic("com.pdfjet."+_ps);
// true selects PORTRAIT and false selects LANDSCAPE, so _orientation false with _ps "A4" reads
// A4.LANDSCAPE.
_or = BA.ObjectToString((_orientation)?("PORTRAIT"):("LANDSCAPE"));
// The jetpdf wrapper must be initialized before this call, because its PDF object becomes the
// owner of the new page.
_pageobj.InitializeNewInstance("com.pdfjet.Page",new Object[]{_pdf._getobj(),_pagesize.GetField(_or),_compress});
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// No subs are dispatched here: the sender is recorded and every name reports not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
