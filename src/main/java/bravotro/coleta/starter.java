/*
 * Prepares the process before any screen lays out. onCreate builds the process BA, creates all
 * module globals through main.initializeProcessGlobals and raises service_create, and only then
 * lets waiting activities build their first layout. _process_globals holds the state the screens
 * share: the SQL connection, database path, version strings, header colour, menu action ids, and
 * the current operation and selection. service_create opens the database in the internal
 * directory, runs dbutils._verifica_banco on it and starts locationservice, so GPS tracking begins
 * whenever the starter is created.
 */
package bravotro.coleta;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends android.app.Service{
    static starter mostCurrent;
	public static BA processBA;
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "bravotro.coleta", "bravotro.coleta.starter");
		    processBA.loadHtSubs(this.getClass());
            // Also called here in case the starter is created before main. The processGlobalsRun
            // flag keeps it to one run.
            main.initializeProcessGlobals();
        }
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        // The activities that waited for the starter service can now build their first layout.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
        if (intent != null)
            iw.setObject(intent);
        processBA.raiseEvent(null, "service_start", iw);
		// Not sticky, the same as locationservice.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Opened in service_create and reached by other modules through this static field. It is
 * uninitialized until then.
 */
public static anywheresoftware.b4a.sql.SQL _vsql = null;
public static String _vpathdb = "";
public static String _vbdversao = "";
public static String _vappversao = "";
/**
 * Colour of the table header, which table reads when it is added to an activity.
 */
public static int _dcolor = 0;
/**
 * Menu action ids. Their values are assigned in _process_globals.
 */
public static int _id_action_home = 0;
public static int _id_action_novo = 0;
public static int _id_action_altera = 0;
public static int _id_action_exclui = 0;
public static int _id_action_consulta = 0;
public static int _id_action_salva = 0;
public static int _id_action_cancela = 0;
public static int _id_action_destino = 0;
public static int _id_action_finaliza = 0;
public static int _id_action_pdf = 0;
public static String _voperacao = "";
public static String _vnumeroorigem = "";
public static String _vstatusorigem = "";
public static String _vlinhaorigem = "";
public static String _vnumerodestino = "";
/**
 * -1 means no row is selected.
 */
public static int _selectedrow = 0;
public static double _vkmincial = 0;
/**
 * Declared as Object, and _process_globals sets it to an empty string.
 */
public static Object _vcodigofazenda = null;
public bravotro.coleta.main _main = null;
public bravotro.coleta.digitacaocoleta _digitacaocoleta = null;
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
public static String  _process_globals() throws Exception{
_vsql = new anywheresoftware.b4a.sql.SQL();
// Stays empty until service_create sets it to the internal directory.
_vpathdb = "";
// Must equal Configuracoes.NR_SERIALVERSAO of the bundled Database.db3, or dbutils recreates it.
_vbdversao = "1";
_vappversao = "100";
_dcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB(0,120,200);
// The action ids must be pairwise distinct: the item-clicked subs pick the first equal id.
_id_action_home = 1;
_id_action_novo = 2;
_id_action_altera = 3;
_id_action_exclui = 4;
_id_action_consulta = 5;
_id_action_salva = 6;
_id_action_cancela = 7;
_id_action_destino = 8;
_id_action_finaliza = 9;
_id_action_pdf = 10;
_voperacao = "";
_vnumeroorigem = "";
_vstatusorigem = "";
_vlinhaorigem = "";
_vnumerodestino = "";
_selectedrow = -1;
_vkmincial = 0;
_vcodigofazenda = "";
return "";
}
public static String  _service_create() throws Exception{
// Assets are read-only, so the database must live in the app's internal directory before it can be
// written.
_vpathdb = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
// The database is copied from the assets on the first run only.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_vpathdb,"Database.db3")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Database.db3",_vpathdb,"Database.db3");
 };
// False means the file is not created when missing. The copy above guarantees that it exists.
_vsql.Initialize(_vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
// Runs on the connection just opened, so it must come after Initialize.
dbutils._verifica_banco(processBA);
// Started only after the database is open and checked.
anywheresoftware.b4a.keywords.Common.StartService(processBA,locationservice.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
