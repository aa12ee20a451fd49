/*
 * Opens a file for writing and builds a com.pdfjet.PDF document on that stream. Pages, fonts and
 * images created by the other wrappers attach to this document through _getobj. _initialize must
 * run first: it prepares the runtime context, which creates the empty JavaObject and the output
 * wrapper through _class_globals, then opens the file and builds the PDF on it. _close flushes the
 * document and then closes the stream, which finishes the output.
 */
package bravotro.coleta;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class jetpdf extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is built once per instance; each _initialize reruns the globals, so
        // it starts a new document and a new stream.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.coleta.jetpdf");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", bravotro.coleta.jetpdf.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.object.JavaObject _pdfobject = null;
    /**
     * The file stream that the PDF writes to; this class owns it and closes it only in _close.
     */
    public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _output = null;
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
_pdfobject = new anywheresoftware.b4j.object.JavaObject();
_output = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
return "";
}
public String  _close() throws Exception{
// flush must come before Close, so that the document's pending content is written while the stream
// is still open.
_pdfobject.RunMethod("flush",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_output.Close();
return "";
}
public Object  _getobj() throws Exception{
return _pdfobject.getObject();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
// Passing False for append means an existing file at this path is overwritten instead of extended.
_output = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
_pdfobject.InitializeNewInstance("com.pdfjet.PDF",new Object[]{_output.getObject()});
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// No subs are dispatched here: the sender is recorded and every name reports not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
