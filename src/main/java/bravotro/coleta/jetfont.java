/*
 * Builds a com.pdfjet.Font for a given PDF document from one of the library's built-in core fonts,
 * and lets its size be changed. _initialize first prepares the runtime context, which creates an
 * empty JavaObject through _class_globals. It then reads the named static field of CoreFont and
 * passes it, together with the document, to the Font constructor. _getobj exposes the font to
 * other wrappers, such as the jetpage drawString call or the jetbarcode setFont call.
 */
package bravotro.coleta;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class jetfont extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is created only once per instance, but the globals rerun on every
        // _initialize, so a second call replaces the font object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.coleta.jetfont");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", bravotro.coleta.jetfont.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * The pdfjet Font; it is null before _initialize and is replaced by each later _initialize.
     */
    public anywheresoftware.b4j.object.JavaObject _fontobj = null;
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
_fontobj = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public Object  _getobj() throws Exception{
return _fontobj.getObject();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,bravotro.coleta.jetpdf _pdf,String _font) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _coreFont = null;
_coreFont = new anywheresoftware.b4j.object.JavaObject();
// the font is looked up by field name on com.pdfjet.CoreFont
_coreFont.InitializeStatic("com.pdfjet.CoreFont");
// The pdf wrapper must already be initialized, because its underlying PDF object is passed to the
// Font constructor.
_fontobj.InitializeNewInstance("com.pdfjet.Font",new Object[]{_pdf._getobj(),_coreFont.GetField(_font)});
return "";
}
public String  _setsize(float _size) throws Exception{
// The size goes straight to the font with no range check, and it affects every later draw that
// uses this font.
_fontobj.RunMethod("setSize",new Object[]{_size});
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No subs are dispatched here: the sender is recorded and every name reports not found.
return BA.SubDelegator.SubNotFound;
}
}
