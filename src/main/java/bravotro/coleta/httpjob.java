/*
 * Holds one HTTP request and its outcome. Callers first call _initialize, then may change the
 * timeout through _getrequest, then call _download for a GET or _poststring for a POST.
 * httputils2service gives the job its _taskid and fills in _success and _errormessage. In JobDone,
 * the body is read through _getstring or _getinputstream; it must be read before _release deletes
 * the file.
 */
package bravotro.coleta;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One HTTP request. httputils2service runs it and then _complete raises JobDone(job) on the
 * target module. The body is kept in a file until _release.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * BA is created once per instance, and the sub table is loaded once for the class and shared.
     * class_globals then resets every field, including _target and _request, which is why
     * _initialize assigns the name and target after this call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.coleta.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", bravotro.coleta.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * The request settings that callers may change before the job is submitted.
     */
    public static class REQUEST {
        /**
         * Milliseconds, applied to both the connect and the read timeout; the default of 30000
         * waits up to 30 s for each.
         */
        public int timeout = 30000;
        public void setTimeout(int ms) {
            timeout = ms;
        }
    }
 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    public Object _target = null;
    public String _taskid = "";
    public String _url = "";
    public byte[] _postdata = null;
    public REQUEST _request = null;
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
_jobname = "";
_success = false;
_errormessage = "";
_target = new Object();
_taskid = "";
_url = "";
_postdata = null;
_request = new REQUEST();
return "";
}
public String  _complete() throws Exception{
// CallSubDelayed2 calls JobDone later on the target module, with this job as its argument, rather
// than inline.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
public String  _download(String _link) throws Exception{
// Clearing _postdata makes the service send a GET, even if this job was used for a POST before.
_url = _link;
_postdata = null;
httputils2service._submitjob(ba,this);
return "";
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
// Opens the file named by _taskid, so it works only after the job has run and before _release; on
// a failed request it holds the error body.
return anywheresoftware.b4a.keywords.Common.File.OpenInput(httputils2service._tempfolder,_taskid);
}
public REQUEST  _getrequest() throws Exception{
return _request;
}
public String  _getstring() throws Exception{
java.io.InputStream _in = _getinputstream().getObject();
byte[] _data = anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes(_in);
_in.close();
// Reads the whole body into memory and decodes it as UTF-8.
return new String(_data,"UTF-8");
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
_url = _link;
// The text is sent as UTF-8 bytes; the service sets the form-urlencoded content type.
_postdata = _text.getBytes("UTF-8");
httputils2service._submitjob(ba,this);
return "";
}
public String  _release() throws Exception{
// Deletes only when the file exists, so calling it twice, or on a job that never wrote a file,
// does nothing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(httputils2service._tempfolder,_taskid)) {
anywheresoftware.b4a.keywords.Common.File.Delete(httputils2service._tempfolder,_taskid);
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
