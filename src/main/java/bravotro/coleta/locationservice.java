/*
 * Tracks GPS position as an Android service and keeps the latest fix in a static field that any
 * module can read. The Android lifecycle callbacks build a shared BA on the first creation and
 * make sure every module's process globals exist. They then forward create, start and destroy as
 * named events to the _service_* subs below. _process_globals must run before service_create,
 * because service_create calls Initialize on the _vgps object that _process_globals allocates, and
 * main.initializeProcessGlobals keeps that order.
 */
package bravotro.coleta;

import anywheresoftware.b4a.BA;

public class locationservice extends android.app.Service{
    /**
     * Set to the instance on every onCreate and never cleared here, so it points at the most
     * recently created service.
     */
    static locationservice mostCurrent;
	public static BA processBA;
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
    public static Class<?> getObject() {
		return locationservice.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so it is built only once per process. A later onCreate, after the
        // service was destroyed, reuses it and skips the globals setup.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "bravotro.coleta", "bravotro.coleta.locationservice");
		    processBA.loadHtSubs(this.getClass());
            main.initializeProcessGlobals();
        }
        BA.LogInfo("** Service (locationservice) Create **");
        // Raised after the globals exist, so _vgps is already allocated when _service_create
        // initializes it.
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (locationservice) Start **");
        anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
        // A null intent leaves the wrapper uninitialized, and service_start is still raised.
        if (intent != null)
            iw.setObject(intent);
        processBA.raiseEvent(null, "service_start", iw);
		// START_NOT_STICKY means Android does not recreate the service by itself after the process
		// is killed, so updates resume only when something starts it again.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (locationservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Both fields are static, so they outlive a destroyed service for as long as the process lives.
 */
public static anywheresoftware.b4a.gps.GPS _vgps = null;
public static anywheresoftware.b4a.gps.LocationWrapper _lastlocation = null;
public bravotro.coleta.main _main = null;
public bravotro.coleta.digitacaocoleta _digitacaocoleta = null;
public bravotro.coleta.utils _utils = null;
public bravotro.coleta.digitacaoquilometragemsomatorio _digitacaoquilometragemsomatorio = null;
public bravotro.coleta.utilscomunicacao2 _utilscomunicacao2 = null;
public bravotro.coleta.starter _starter = null;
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
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location) throws Exception{
// The screens read the last fix when they save a collection.
_lastlocation = _location;
return "";
}
public static String  _process_globals() throws Exception{
_vgps = new anywheresoftware.b4a.gps.GPS();
// Stays uninitialized until the first fix arrives.
_lastlocation = new anywheresoftware.b4a.gps.LocationWrapper();
return "";
}
public static String  _service_create() throws Exception{
// The "GPS" event name routes each new fix to the GPS_LocationChanged sub, which is
// _gps_locationchanged above.
_vgps.Initialize("GPS");
return "";
}
public static String  _service_destroy() throws Exception{
_vgps.Stop();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// A minimum time and distance of zero ask for every update the provider delivers. Each start
// command calls Start again on the same object.
_vgps.Start(processBA,0,0);
return "";
}
}
