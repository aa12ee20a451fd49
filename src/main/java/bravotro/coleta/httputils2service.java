/*
 * Runs httpjob requests in the background. _submitjob numbers each job from a static counter,
 * which also names its body file, and starts one thread per job. That thread runs _executejob and
 * then posts _complete to the main handler. _tempfolder and _taskcounter are static state shared
 * by all jobs and reset by _process_globals.
 */
package bravotro.coleta;

import anywheresoftware.b4a.BA;

/**
 * Runs httpjob requests over HttpURLConnection on a background thread. Each body is written to
 * its own file in the internal cache folder; the job is completed on the main thread.
 */
public class httputils2service {
	private static httputils2service mostCurrent = new httputils2service();
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _tempfolder = "";
public static int _taskcounter = 0;
public main _main = null;
public digitacaocoleta _digitacaocoleta = null;
public starter _starter = null;
public digitacaoquilometragemsomatorio _digitacaoquilometragemsomatorio = null;
public utilscomunicacao2 _utilscomunicacao2 = null;
public locationservice _locationservice = null;
public contentchoose _contentchoose = null;
public utils _utils = null;
public dbutils _dbutils = null;
public digitacaocarregamento _digitacaocarregamento = null;
public digitacaocoletalistagem _digitacaocoletalistagem = null;
public digitacaoorigem _digitacaoorigem = null;
public digitacaoorigemlistagem _digitacaoorigemlistagem = null;
public digitacaoquilometragem _digitacaoquilometragem = null;
public digitacaorefugo _digitacaorefugo = null;
public utilsconfiguracao _utilsconfiguracao = null;
    public static Object getObject() {
		// As a code module it has no instance to hand out, so this always throws.
		throw new RuntimeException("Code module does not support this method.");
	}
public static String  _process_globals() throws Exception{
_tempfolder = "";
_taskcounter = 0;
return "";
}
public static String  _submitjob(anywheresoftware.b4a.BA _ba,final bravotro.coleta.httpjob _job) throws Exception{
// The cache folder is fetched again on every submission and shared with httpjob, which opens and
// deletes files there.
_tempfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
_taskcounter = _taskcounter + 1;
// The counter gives each job its own file name: the third submission since the globals were reset
// gets "httpjob3".
_job._taskid = "httpjob" + BA.NumberToString(_taskcounter);
new Thread(new Runnable() {
	public void run() {
		_executejob(_job);
		// Completion is posted to the main thread so that _complete, and through it JobDone, never
		// runs on the worker thread; an exception there is rethrown unchecked.
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					_job._complete();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}).start();
return "";
}
/**
 * Runs on the job's thread: success is a 2xx status; otherwise the error body (or the exception's
 * message) becomes the error message.
 */
private static void _executejob(bravotro.coleta.httpjob _job) {
	try {
		java.net.HttpURLConnection _con = (java.net.HttpURLConnection) new java.net.URL(_job._url).openConnection();
		_con.setConnectTimeout(_job._request.timeout);
		_con.setReadTimeout(_job._request.timeout);
		// A non-null body switches the request to POST with a form-urlencoded content type;
		// otherwise the connection keeps its default GET.
		if (_job._postdata != null) {
			_con.setRequestMethod("POST");
			_con.setDoOutput(true);
			_con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			java.io.OutputStream _out = _con.getOutputStream();
			_out.write(_job._postdata);
			_out.close();
		}
		int _code = _con.getResponseCode();
		// Integer division keeps only the hundreds digit: 204 / 100 = 2 succeeds, while 301 or 404
		// fail.
		_job._success = _code / 100 == 2;
		// The error stream can be null, for example when the response has no body, hence the null
		// check below.
		java.io.InputStream _in = _job._success ? _con.getInputStream() : _con.getErrorStream();
		java.io.OutputStream _file = new java.io.FileOutputStream(new java.io.File(_tempfolder, _job._taskid));
		byte[] _buffer = new byte[8192];
		java.io.ByteArrayOutputStream _error = new java.io.ByteArrayOutputStream();
		if (_in != null) {
			// Copies the body to the job's file until read returns no more data; on failure the
			// same bytes are also kept in memory for the error message.
			for (int _n; (_n = _in.read(_buffer)) > 0; ) {
				_file.write(_buffer, 0, _n);
				if (_job._success == false)
					_error.write(_buffer, 0, _n);
			}
			_in.close();
		}
		_file.close();
		_con.disconnect();
		if (_job._success == false)
			_job._errormessage = _error.size() > 0 ? _error.toString("UTF-8") : _con.getResponseMessage();
	} catch (Exception e) {
		_job._success = false;
		// Any exception marks the job failed and uses its message, or its toString when the
		// message is null.
		_job._errormessage = e.getMessage() != null ? e.getMessage() : e.toString();
	}
}
}
