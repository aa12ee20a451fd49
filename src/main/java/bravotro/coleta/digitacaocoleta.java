/*
 * Runs the data-entry screen for one collection at a producer: it builds a form in code, fills it
 * from the local SQL database, and saves a record into coleta_produtor. Android lifecycle calls
 * come into the activity, which creates a process-wide BA once and waits for the first real
 * layout. It then creates a per-instance BA and raises "globals" and "activity_create". Those
 * reach the static subs, which build the action bar, load cursors and lay out the views. Every sub
 * reaches views through the static mostCurrent and reads shared state from starter: _voperacao
 * ("A" means edit an existing row), _vnumerodestino, _vnumeroorigem and _vsql. Saving runs from
 * the action bar's save action; it checks required fields, needs a GPS fix, and then either
 * updates or inserts and finishes the activity.
 */
package bravotro.coleta;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can hand it menu items. Most state is static because the
 * process BA and the event subs outlive any one instance of this activity.
 */
public class digitacaocoleta extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static sub below reads its views through it, so those subs expect it
	 * to be non-null.
	 */
	public static digitacaocoleta mostCurrent;
	/**
	 * Set true once WaitForLayout has seen a measured layout, so later posted runs return at once.
	 * Each onCreate resets it to false for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed as the
	 * FirstTime argument, and the SHELL event is raised only while it is still true.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate of the process and kept for later instances. It
	 * holds the subs found by loadHtSubs and raises every event of this screen.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to layout. It stays null until afterFirstLayout runs, which is how
	 * onResume tells a first start from a return to the screen.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu. It
     * stays null when no item was added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so only one instance stays alive. Being weak, it does not keep a destroyed activity in
     * memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists("activity_keypress"). Null means it has not been looked up yet;
     * the first key press fills it, and onKeyUpSubExist works the same way for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Static, yet written through mostCurrent in _activity_create and _globals. Both reset it to
     * an empty string each time the screen is created.
     */
    public static  String _idimagem = "";
    /**
     * Created in _process_globals and initialized with the event prefix "imagemChooser" in
     * _activity_create. Events from it would therefore go to subs named with that prefix.
     */
    public static Phone.ContentChooser _imagechooser1 = null;
    /**
     * Cooperative picked in the filter spinner. _filtracooper_itemclick sets it to what
     * _utils._getid returns for the item, or to an empty string when the placeholder "Filtrar
     * Cooperativas" is chosen.
     */
    public static  String _vcoopselecionada = "";

	/**
	 * Returns the class object, not an instance. _btfazendas_click and _veditfazenda_click pass it
	 * to xprodutores so that list knows which module receives its xListProdutores events.
	 */
	public static Class<?> getObject() {
		return digitacaocoleta.class;
	}
	/**
	 * Creates the process BA on the first run, or finishes a stale instance on later runs. It then
	 * installs an empty BALayout and defers the rest of creation until that layout has a real
	 * size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so WaitForLayout and afterFirstLayout see this instance as current.
        mostCurrent = this;
        // Only the first onCreate in the process builds processBA and loads the subs. Later
        // instances reuse it and only close a previous instance that is still alive.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "bravotro.coleta", "bravotro.coleta.digitacaocoleta");
            processBA.loadHtSubs(this.getClass());
            // Records the screen density once, from the same first creation.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // The p != this check stops an instance from finishing itself when the weak reference
            // still points at it.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaocoleta).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout finishes create and resume and sets
        // this back to false.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared activity BA reference stays null from here until afterFirstLayout stores this
        // instance's BA in it.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout posted below runs for this new instance instead of returning
		// at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same runnable is handed to startFromActivity. It is posted here, 5 ms later, only
        // when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the layout has been measured, then runs
	 * afterFirstLayout exactly once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Returns if no instance is current, for example after onPause cleared mostCurrent
			// during the wait.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means layout has not happened yet, so the runnable posts itself again
			// and waits another 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size. A 1080 x 1920 measurement
			// becomes an exact width of 1080 and height of 1920 from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so any run still queued returns at the first check.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation in this order: activity BA, shell hooks, process globals, then globals,
	 * activity_create and, if still current, activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current during the layout wait; in that case this one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bravotro.coleta", "bravotro.coleta.digitacaocoleta");
        
        // Gives other modules a weak handle on this instance's BA, replacing the null set in
        // onCreate.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared ViewWrapper.lastId counter to 0 before this instance creates any view.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Clears any dismissing state left over from a message box of an earlier instance.
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.coleta.digitacaocoleta", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before globals, and globals run before activity_create, because
        // _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaocoleta) Create " + (isFirst ? "(first time)" : "") + " **");
        // Runs _activity_create with the FirstTime flag. isFirst is cleared only after the event
        // has been raised.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create may take time, and another instance may become
		// current meanwhile; then the resume below is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaocoleta) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later so the menu is built
        // again with items added during create. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Called by the runtime while subs add menu entries. The list is created on the first call and
	 * keeps the order of the calls.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when activity_actionbarhomeclick exists, lets the
	 * oncreateoptionsmenu hook take over, and otherwise builds one menu entry for each stored
	 * B4AMenuItem.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// When the hook returns true, it has built the menu itself and the stored items are
		// skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items the method returns false, and Android then shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // The item is shown in the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul. An item whose event name is "mnuSave" raises
			// "mnusave_click" when tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The home icon raises activity_actionbarhomeclick and consumes the press. Any other item goes to
  * the default handling, since stored items already have their own click listeners.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets the hook change the menu before each display, then always returns true so the menu is
 * shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Forwards the lifecycle call to any hook registered under "onstart"; onStop does the same with
  * "onstop".
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raises activity_windowfocuschanged with the new focus state, but only if that sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener for one menu entry, built with its lowercased event name. It raises eventName
	 * + "_click" with the item title as sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    
    /**
     * Order of handling: the onkeydown hook first, then activity_keypress when it exists, and
     * Android's own handling last.
     */
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// Nothing beyond the hook is intercepted when no activity_keypress sub exists.
		if (onKeySubExist) {
		    // On API 18 and later, Back is consumed right away and the sub runs from a posted
		    // message. Its return value then only matters for the finish() in runDirectly.
		    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.keyCode = keyCode;
                BA.handler.post(hke);
                return true;
		    }
            else {
                // Other keys, and Back on older APIs, run the sub now and fall through to Android
                // only when runDirectly returns false.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either posted (run) or inline (runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
        int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result or true means the sub handled the key. For example, a sub returning
            // False for KEYCODE_BACK closes the activity through finish().
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            // A false result for any key other than Back reports the key as not handled.
            return false;
        }
		
	}
    /**
     * Same pattern as onKeyDown but for activity_keyup. There is no delayed path, and a false
     * result always falls through to Android.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent replaces the stored intent, so later getIntent calls return the new one before the
	 * hook sees it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause for the current instance only, with UserClosed taken from
     * isFinishing(), and remembers an unfinished instance for the next onCreate.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before afterFirstLayout has run; no pause event
        // is raised then.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaocoleta) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaocoleta) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared, so
        // queued WaitForLayout or ResumeMessage runs return.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is kept weakly, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	/**
	 * Drops the weak reference, so a later onCreate has no earlier instance to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again and, if it was fully created, raises activity_resume from
     * a posted message.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume, held by weak reference. It checks that the same instance is still current
     * before marking it running and raising activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skipped when the activity paused again or another instance took over before the
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaocoleta) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result, including the data intent, goes to processBA first. The onactivityresult hook
	 * then receives only the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which creates a new wrapper for every view and cursor field
	 * of this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Receives the runtime permission results from Android.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // One event is raised per permission.
        for (int i = 0;i < permissions.length;i++) {
            // permissions[i] is paired with grantResults[i]. A request for two permissions with
            // the second denied gives (first, true) and then (second, false).
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
        }
            
    }
    /**
     * Reaches the main module by reflection, using the package name plus ".main". Any failure,
     * including a missing method, is rethrown as a RuntimeException and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Action bar built in _carregaactionbar with the event prefix "ACB", so its item clicks reach
 * _acb_itemclicked.
 */
public de.qualalor.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
/**
 * Only queried in edit mode ("A"). It holds the coleta_produtor row being edited, is read at the
 * end of _carregatela and is closed there.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursordestino = null;
/**
 * Rows formatted "id-razaoSocial" for the cooperative spinner. It is closed as soon as the spinner
 * is filled.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcoop = null;
/**
 * Rows formatted "id-descricao" for the motive spinner. It is closed after that spinner is filled.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursormotivo = null;
/**
 * A button wrapper used as the producer field and kept disabled. Its text is expected as
 * "id-name", and the part before the first "-" is used as the producer id when saving, for the
 * route and for the info dialog.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _veditfazenda = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquantidade = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedittemperatura = null;
/**
 * Holds "Sim" at index 0 and "Não" at index 1. The selected index itself is stored as alizarol,
 * and read back the same way.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistconforme = null;
/**
 * Holds the motive rows as "id-descricao". Saving keeps only the text before the first "-".
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistnconforme = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedittanque = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedithora = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtfazendas = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtinfoprodutor = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtpicinfoprodutor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditobs = null;
/**
 * Shows "1 Imagem Salva" when the record being edited has an image.
 */
public anywheresoftware.b4a.objects.LabelWrapper _vlabelqtdimagem = null;
public bravotro.coleta.xprodutores _xlistprodutores = null;
public com.welbeno.base64convert.base64convert _base64con = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistcooperativas = null;
public bravotro.coleta.main _main = null;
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
/**
 * BA.switchObjectToInt gives the position of the item id in the list that follows: the home id
 * maps to 0 and closes the screen, the save id maps to 1 and saves. Any other id matches no case
 * and does nothing.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,starter._id_action_home,starter._id_action_salva)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
_gravar_dados();
 break; }
}
;
return "";
}
/**
 * Order matters: the cursors must be loaded before _carregatela reads them. The old photo is
 * deleted first because _gravar_dados attaches LastPic.jpg whenever it exists, so only a photo
 * taken while this screen is open gets saved.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
mostCurrent._idimagem = "";
mostCurrent._base64con._initialize(processBA);
_imagechooser1.Initialize("imagemChooser");
_carregaactionbar();
_carregacursor();
_deleteaultimafoto();
_carregatela();
return "";
}
/**
 * Sets the image counter label to the same fixed text that edit mode shows when a stored image
 * exists.
 */
public static String  _atualizainfoimagemprodutor() throws Exception{
mostCurrent._vlabelqtdimagem.setText(BA.ObjectToCharSequence("1 Imagem Salva"));
return "";
}
/**
 * Reached through the "btFazendas" event name of the search image. It builds the producer list
 * with this activity as target and the prefix "xListProdutores", so a pick comes back in
 * _xlistprodutores_click.
 */
public static String  _btfazendas_click() throws Exception{
mostCurrent._xlistprodutores._initialize(mostCurrent.activityBA,mostCurrent._activity,digitacaocoleta.getObject(),"xListProdutores");
mostCurrent._xlistprodutores._show();
return "";
}
/**
 * Loads both icons from assets and sets up the action bar with a home action and a save action
 * identified by starter's ids. It adds the bar at the top, full width and 60 dip tall;
 * _carregatela places its panel at y = 60 dip, just below it.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject());
mostCurrent._salvaicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject());
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
// The bar shows no title; the title text is set on the activity instead.
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Coleta no Produtor"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
mostCurrent._acb.AddHomeAction(starter._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(starter._id_action_salva,mostCurrent._salvaicon.getObject());
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._activity.AddView(mostCurrent._acb.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
return "";
}
/**
 * In edit mode it loads the row whose id equals starter._vnumerodestino. In every mode it loads
 * the cooperative and motive lists that _carregatela turns into spinners.
 */
public static String  _carregacursor() throws Exception{
if ((mostCurrent._starter._voperacao /*String*/ ).equals("A")) { 
mostCurrent._vcursordestino = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * FROM coleta_produtor WHERE id='"+mostCurrent._starter._vnumerodestino /*String*/ +"'")));
// Only moved to the first row when the query found one.
if (mostCurrent._vcursordestino.getRowCount()>0) { 
mostCurrent._vcursordestino.setPosition(0);
 };
 };
// The self-join keeps each producer that some producer names as its cooperativa, excluding id 0.
// DISTINCT lists it once, as "id-razaoSocial".
mostCurrent._vcursorcoop = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("Select DISTINCT x.id ||'-'|| x.razaoSocial from produtor p, produtor x where p.cooperativa = x.id AND x.id<>0")));
mostCurrent._vcursormotivo = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("Select id ||'-'|| descricao from motivo_nao_coleta")));
return "";
}
/**
 * Builds one panel of rows. _posicao holds the top of the next row in pixels: label row at 25 dip,
 * cooperative spinner at 70, producer field at 115, first label row at 160, its inputs at 185,
 * second label row at 230, its inputs at 255, Observações label at 305, and a 100 dip notes box at
 * 330.
 */
public static String  _carregatela() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
int _posicao = 0;
int _x = 0;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_posicao = 0;
_x = 0;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_posicao = anywheresoftware.b4a.keywords.Common.DipToCurrent(5);
_vpanel.Initialize(mostCurrent.activityBA,"");
// The "FiltraCooper" prefix sends item clicks to _filtracooper_itemclick. The placeholder added
// next always sits at index 0.
mostCurrent._vlistcooperativas.Initialize(mostCurrent.activityBA,"FiltraCooper");
mostCurrent._vlistcooperativas.Add("Filtrar Cooperativas");
{
final int step19 = 1;
// The limit is rowCount - 1. With zero cooperatives it is -1, the loop body never runs, and the
// spinner holds only the placeholder.
final int limit19 = mostCurrent._vcursorcoop.getRowCount()-1;
_x = 0 ;
for (;_x <= limit19 ;_x = _x + step19 ) {
mostCurrent._vcursorcoop.setPosition(_x);
mostCurrent._vlistcooperativas.Add(mostCurrent._vcursorcoop.GetString2(0));
 }
};
mostCurrent._vcursorcoop.Close();
// These image views act as buttons. Their event names "btFazendas", "vBtInfoProdutor" and
// "vBtPicInfoProdutor" lead to the matching _click subs below.
mostCurrent._vbtfazendas.Initialize(mostCurrent.activityBA,"btFazendas");
mostCurrent._vbtfazendas.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"web-search-30.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(48),anywheresoftware.b4a.keywords.Common.DipToCurrent(48),anywheresoftware.b4a.keywords.Common.True).getObject());
mostCurrent._vbtfazendas.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vbtinfoprodutor.Initialize(mostCurrent.activityBA,"vBtInfoProdutor");
mostCurrent._vbtinfoprodutor.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"more-info-30.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(48),anywheresoftware.b4a.keywords.Common.DipToCurrent(48),anywheresoftware.b4a.keywords.Common.True).getObject());
mostCurrent._vbtinfoprodutor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vbtpicinfoprodutor.Initialize(mostCurrent.activityBA,"vBtPicInfoProdutor");
mostCurrent._vbtpicinfoprodutor.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"camera-30.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(48),anywheresoftware.b4a.keywords.Common.DipToCurrent(48),anywheresoftware.b4a.keywords.Common.True).getObject());
mostCurrent._vbtpicinfoprodutor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Created with no event name and disabled. Its text changes only from code: a producer picked from
// the list, a cooperative filter that clears it, or the edit-mode load.
mostCurrent._veditfazenda.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditfazenda.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditfazenda.setTextSize(14);
mostCurrent._veditfazenda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditfazenda.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditfazenda.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditquantidade.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditquantidade.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditquantidade.setTextSize(16);
mostCurrent._veditquantidade.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditquantidade.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Quantity and tank accept digits only; temperature gets its own input type two steps below.
mostCurrent._veditquantidade.setInputType(mostCurrent._veditquantidade.INPUT_TYPE_NUMBERS);
mostCurrent._vedittemperatura.Initialize(mostCurrent.activityBA,"");
mostCurrent._vedittemperatura.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vedittemperatura.setTextSize(16);
mostCurrent._vedittemperatura.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vedittemperatura.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// signed decimal numbers
mostCurrent._vedittemperatura.setInputType(12290);
mostCurrent._vedittanque.Initialize(mostCurrent.activityBA,"");
mostCurrent._vedittanque.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vedittanque.setTextSize(16);
mostCurrent._vedittanque.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vedittanque.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vedittanque.setInputType(mostCurrent._vedittanque.INPUT_TYPE_NUMBERS);
mostCurrent._vedithora.Initialize(mostCurrent.activityBA,"");
mostCurrent._vedithora.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vedithora.setTextSize(16);
mostCurrent._vedithora.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vedithora.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Hour is disabled so it cannot be typed in; it is filled with the current time at the end of this
// sub, or with the stored value in edit mode.
mostCurrent._vedithora.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vedithora.setInputType(mostCurrent._vedithora.INPUT_TYPE_TEXT);
mostCurrent._veditobs.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditobs.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditobs.setTextSize(16);
mostCurrent._veditobs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditobs.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditobs.setWrap(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditobs.setInputType(mostCurrent._veditobs.INPUT_TYPE_TEXT);
// Each later Initialize on _vlabel gives it a new label view, while the label added before stays
// in the panel. That lets one wrapper produce every caption.
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Produtor"));
_vpanel.AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(20),anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
// Search, info and camera icons sit at x = 70, 140 and 210 dip, each 48 dip square. The image
// count label sits at 250 dip.
_vpanel.AddView(mostCurrent._vbtfazendas.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(70),_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(48),anywheresoftware.b4a.keywords.Common.DipToCurrent(48));
_vpanel.AddView(mostCurrent._vbtinfoprodutor.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(140),_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(48),anywheresoftware.b4a.keywords.Common.DipToCurrent(48));
_vpanel.AddView(mostCurrent._vbtpicinfoprodutor.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(210),_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(48),anywheresoftware.b4a.keywords.Common.DipToCurrent(48));
mostCurrent._vlabelqtdimagem.Initialize(mostCurrent.activityBA,"vLabelQtdImagem");
_vpanel.AddView(mostCurrent._vlabelqtdimagem.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(250),_posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(20),anywheresoftware.b4a.keywords.Common.PerXToCurrent(20,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(55));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(65);
_vpanel.AddView(mostCurrent._vlistcooperativas.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(93,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._vlistcooperativas.getObject())),starter._dcolor,7);
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
_vpanel.AddView(mostCurrent._veditfazenda.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(93,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._veditfazenda.getObject())),starter._dcolor,7);
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
// After the loop, the variable is reused as the 5 dip left margin of the first column.
_x = anywheresoftware.b4a.keywords.Common.DipToCurrent(5);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Qtd. Litros"));
// Three columns of the same 30%x width start at 5 dip, 33%x and 66%x. On a 1000 px wide screen
// these are 5 dip, 330 px and 660 px, each 300 px wide.
_vpanel.AddView(_vlabel.getObject(),_x,_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Temperatura"));
_vpanel.AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(33,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Tanque"));
_vpanel.AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(66,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vpanel.AddView(mostCurrent._veditquantidade.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._veditquantidade.getObject())),starter._dcolor,7);
_vpanel.AddView(mostCurrent._vedittemperatura.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(33,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._vedittemperatura.getObject())),starter._dcolor,7);
_vpanel.AddView(mostCurrent._vedittanque.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(66,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._vedittanque.getObject())),starter._dcolor,7);
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Horario Coleta"));
_vpanel.AddView(_vlabel.getObject(),_x,_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Alizarol 80°GL"));
_vpanel.AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(33,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Motivo N/C"));
_vpanel.AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(66,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vpanel.AddView(mostCurrent._vedithora.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._vedithora.getObject())),starter._dcolor,7);
// The alizarol spinner has no event name, so changing it raises nothing; only its selected index
// is read when saving.
mostCurrent._vlistconforme.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlistconforme.Add("Sim");
mostCurrent._vlistconforme.Add("Não");
_vpanel.AddView(mostCurrent._vlistconforme.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(33,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._vlistconforme.getObject())),starter._dcolor,7);
mostCurrent._vlistnconforme.Initialize(mostCurrent.activityBA,"");
{
final int step235 = 1;
// Same bound rule as the cooperative loop: with no motive rows the spinner stays empty.
final int limit235 = mostCurrent._vcursormotivo.getRowCount()-1;
_x = 0 ;
for (;_x <= limit235 ;_x = _x + step235 ) {
mostCurrent._vcursormotivo.setPosition(_x);
mostCurrent._vlistnconforme.Add(mostCurrent._vcursormotivo.GetString2(0));
 }
};
mostCurrent._vcursormotivo.Close();
_vpanel.AddView(mostCurrent._vlistnconforme.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(66,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._vlistnconforme.getObject())),starter._dcolor,7);
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Observações"));
_vpanel.AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(97,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vpanel.AddView(mostCurrent._veditobs.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(93,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._veditobs.getObject())),starter._dcolor,7);
// Builds the hour text from the current time: the hour and the minute are each passed through
// _utils._padl with "0" and 2, joined by ":" and appended to the field's current text.
mostCurrent._vedithora.setText(BA.ObjectToCharSequence(mostCurrent._vedithora.getText()+mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),"0",2)+":"+mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),"0",2)));
// The panel starts 60 dip down, below the action bar, and spans 100%x by 100%y.
mostCurrent._activity.AddView(_vpanel.getObject(),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(60),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
// In edit mode the stored row overwrites the fresh values, including the hour just set, and the
// cursor is closed afterwards.
if ((mostCurrent._starter._voperacao /*String*/ ).equals("A")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("7983228",mostCurrent._vcursordestino.GetString("obs"),0);
mostCurrent._veditfazenda.setText(BA.ObjectToCharSequence(mostCurrent._vcursordestino.GetString("produtor")+"-"+mostCurrent._utils._peganomeprodutor(mostCurrent.activityBA,mostCurrent._vcursordestino.GetString("produtor"))));
mostCurrent._veditquantidade.setText(BA.ObjectToCharSequence(mostCurrent._vcursordestino.GetString("quantidade")));
mostCurrent._vedittemperatura.setText(BA.ObjectToCharSequence(mostCurrent._vcursordestino.GetString("temperatura")));
// The stored alizarol text goes through Double.parseDouble and is then cast, so "1" or "1.0"
// selects index 1 ("Não"). An empty or non-numeric value throws NumberFormatException.
mostCurrent._vlistconforme.setSelectedIndex((int) (Double.parseDouble(mostCurrent._vcursordestino.GetString("alizarol"))));
// The stored motive id selects the item whose id before the '-' equals it, whatever its position.
for (_x = 0; _x < mostCurrent._vlistnconforme.getSize(); _x++) if (Double.parseDouble(mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlistnconforme.GetItem(_x)))==Double.parseDouble(mostCurrent._vcursordestino.GetString("motivoNC"))) mostCurrent._vlistnconforme.setSelectedIndex(_x);
mostCurrent._veditobs.setText(BA.ObjectToCharSequence(mostCurrent._vcursordestino.GetString("obs")));
mostCurrent._vedittanque.setText(BA.ObjectToCharSequence(mostCurrent._vcursordestino.GetString("tanque")));
mostCurrent._vedithora.setText(BA.ObjectToCharSequence(mostCurrent._vcursordestino.GetString("hora")));
// GetString gives null for a NULL column, so the label changes only when the row holds some image
// value.
if (mostCurrent._vcursordestino.GetString("imagem")!= null) { 
mostCurrent._vlabelqtdimagem.setText(BA.ObjectToCharSequence("1 Imagem Salva"));
 };
mostCurrent._vcursordestino.Close();
 };
return "";
}
/**
 * Runs after a new producer row is inserted for collection starter._vnumeroorigem. It may copy the
 * producer's linha onto the coleta row and into starter._vlinhaorigem.
 */
public static String  _definelinha() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorvalida = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorvalida1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _dadosprodutor = null;
_cursorvalida = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursorvalida = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * FROM coleta_produtor WHERE idColeta = "+mostCurrent._starter._vnumeroorigem /*String*/ )));
_cursorvalida1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursorvalida1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT linha FROM coleta WHERE id = "+mostCurrent._starter._vnumeroorigem /*String*/ )));
// Reads linha from the coleta row with id starter._vnumeroorigem.
_cursorvalida1.setPosition(0);
// first producer of this collection, or collection without a route yet: take the producer's route
if (_cursorvalida.getRowCount()==1 || _cursorvalida1.GetInt("linha")==0) { 
_dadosprodutor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The producer id is what _utils._mid returns for 0 and the index of the first "-" in the trimmed
// field text; for "123-Name" that index is 3.
_dadosprodutor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT linha FROM produtor WHERE id = "+mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._veditfazenda.getText(),0,mostCurrent._veditfazenda.getText().trim().indexOf("-")))));
_dadosprodutor.setPosition(0);
// The same linha is kept in starter._vlinhaorigem and written to coleta, so both agree.
mostCurrent._starter._vlinhaorigem /*String*/  = BA.NumberToString(_dadosprodutor.GetInt("linha"));
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE coleta SET linha ="+BA.NumberToString(_dadosprodutor.GetInt("linha"))+" WHERE id ="+mostCurrent._starter._vnumeroorigem /*String*/ );
_dadosprodutor.Close();
 };
_cursorvalida.Close();
_cursorvalida1.Close();
return "";
}
/**
 * Deletes LastPic.jpg from the FOTOS_INFO_PRODUTOR folder under the external root, if it exists.
 */
public static String  _deleteaultimafoto() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/FOTOS_INFO_PRODUTOR","LastPic.jpg")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/FOTOS_INFO_PRODUTOR/","LastPic.jpg");
 };
return "";
}
/**
 * Any cooperative pick clears the producer field. The placeholder clears the filter; any other
 * item stores what _utils._getid returns for it.
 */
public static String  _filtracooper_itemclick(int _position,Object _value) throws Exception{
String _vitem = "";
_vitem = "";
_vitem = BA.ObjectToString(_value);
mostCurrent._veditfazenda.setText(BA.ObjectToCharSequence(""));
if (_vitem.startsWith("Filtrar")) { 
_vcoopselecionada = "";
 }else {
_vcoopselecionada = mostCurrent._utils._getid(mostCurrent.activityBA,_vitem);
 };
return "";
}
/**
 * Creates a new wrapper for every view, cursor and helper field. initializeGlobals runs it for
 * each new instance before activity_create, so nothing from an earlier instance's views is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.qualalor.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursordestino = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorcoop = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursormotivo = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._veditfazenda = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._veditquantidade = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vedittemperatura = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vedittanque = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlistconforme = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistnconforme = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vedithora = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbtfazendas = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vbtinfoprodutor = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vbtpicinfoprodutor = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._veditobs = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlabelqtdimagem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._xlistprodutores = new bravotro.coleta.xprodutores();
mostCurrent._base64con = new com.welbeno.base64convert.base64convert();
mostCurrent._idimagem = "";
mostCurrent._vlistcooperativas = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
/**
 * The first empty field among producer, quantity, temperature and tank stops the save with a
 * message box. Otherwise one Map is built whose keys are coleta_produtor columns, and it is
 * written only when a GPS location is available.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _vdata = null;
anywheresoftware.b4a.objects.collections.Map _vrecord = null;
_vdata = new anywheresoftware.b4a.objects.collections.List();
_vrecord = new anywheresoftware.b4a.objects.collections.Map();
if (mostCurrent._veditfazenda.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione um Produtor"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 }else if(mostCurrent._veditquantidade.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Qtd. Litros"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 }else if(mostCurrent._vedittemperatura.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Temperatura"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 }else if(mostCurrent._vedittanque.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe Tanque"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
_vdata.Initialize();
_vrecord.Initialize();
_vrecord.Put("idColeta",mostCurrent._starter._vnumeroorigem /*String*/ );
// Same extraction as in _definelinha: _utils._mid gets the index of the first "-" in the trimmed
// producer text.
_vrecord.Put("produtor",mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._veditfazenda.getText(),0,mostCurrent._veditfazenda.getText().trim().indexOf("-")));
_vrecord.Put("quantidade",mostCurrent._veditquantidade.getText());
_vrecord.Put("temperatura",mostCurrent._vedittemperatura.getText());
_vrecord.Put("alizarol",mostCurrent._vlistconforme.getSelectedIndex());
// For the item "3-descricao", substring(0, indexOf("-")) stores "3" as motivoNC.
_vrecord.Put("motivoNC",mostCurrent._vlistnconforme.getSelectedItem().substring(0,mostCurrent._vlistnconforme.getSelectedItem().indexOf("-")));
_vrecord.Put("tanque",mostCurrent._vedittanque.getText());
_vrecord.Put("Hora",mostCurrent._vedithora.getText());
_vrecord.Put("obs",mostCurrent._veditobs.getText());
// enviado is stored as an empty string.
_vrecord.Put("enviado","");
// The image is attached only if LastPic.jpg exists; it is read from the file as a Base64 string.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/FOTOS_INFO_PRODUTOR","LastPic.jpg")) { 
_vrecord.Put("imagem",mostCurrent._base64con._filetobase64 /*String*/ (anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/FOTOS_INFO_PRODUTOR","LastPic.jpg"));
anywheresoftware.b4a.keywords.Common.LogImpl("71441833","IMAGEM ANTES ENVIAR",0);
anywheresoftware.b4a.keywords.Common.LogImpl("71441834",mostCurrent._base64con._filetobase64 /*String*/ (anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/FOTOS_INFO_PRODUTOR","LastPic.jpg"),0);
 };
// Not(IsInitialized) == False means the last location is initialized. Both that and an enabled GPS
// are needed; otherwise only a toast is shown and nothing is written.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._locationservice._lastlocation.IsInitialized() /*boolean*/ )==anywheresoftware.b4a.keywords.Common.False && mostCurrent._locationservice._vgps.getGPSEnabled() /*boolean*/ ) { 
_vrecord.Put("longitude",mostCurrent._locationservice._lastlocation.getLongitude());
_vrecord.Put("latitude",mostCurrent._locationservice._lastlocation.getLatitude());
// The dbutils helpers take a list of maps, so the one record is wrapped in a one-element list.
_vdata.Add(_vrecord.getObject());
// Edit mode updates the row whose id is starter._vnumerodestino. Otherwise the row is inserted
// first, because _definelinha counts the collection's rows and treats a count of 1 as the first
// producer; the collection's status is set to 1 after that.
if ((mostCurrent._starter._voperacao /*String*/ ).equals("A")) { 
mostCurrent._dbutils._updatemaps /*String*/ (mostCurrent.activityBA,mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ ,"coleta_produtor",_vdata,"id='"+mostCurrent._starter._vnumerodestino /*String*/ +"'");
 }else {
mostCurrent._dbutils._insertmaps /*String*/ (mostCurrent.activityBA,mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ ,"coleta_produtor",_vdata);
_definelinha();
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE coleta SET status = 1 WHERE id='"+mostCurrent._starter._vnumeroorigem /*String*/ +"'");
 };
// The screen closes only after a successful write; both validation failures and a missing location
// leave it open.
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Necessário Habilitar GPS para continuar"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Resets the static image chooser and the cooperative filter.
 */
public static String  _process_globals() throws Exception{
_imagechooser1 = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_vcoopselecionada = "";
return "";
}
/**
 * Shows a read-only dialog of the selected producer's row, or a toast when no producer is chosen.
 * Fields are laid out in two columns inside a scroll view whose inner panel is 2000 px tall.
 */
public static String  _vbtinfoprodutor_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabelvalor = null;
InputDialog.CustomDialog _vcustom = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _vscroollview = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursordados = null;
int _posicao = 0;
int _aux = 0;
if (mostCurrent._veditfazenda.getText().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabelvalor = new anywheresoftware.b4a.objects.LabelWrapper();
_vcustom = new InputDialog.CustomDialog();
_vscroollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_cursordados = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_aux = 0;
// The producer id is again the _utils._mid result for the text before the first "-", and the
// cursor is moved to the first row.
_cursordados = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * FROM produtor WHERE id='"+mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._veditfazenda.getText(),0,mostCurrent._veditfazenda.getText().trim().indexOf("-"))+"'")));
_cursordados.setPosition(0);
_aux = anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA);
_vscroollview.Initialize(mostCurrent.activityBA,2000);
// The vertical offset starts at 10 dip. Moving back 25 dip after a left-column value puts the next
// pair on the same row: CPF/CNPJ and IE labels at 80 dip, Endereço at 150, Complemento and Bairro
// at 220, Cidade and UF at 290, Contato and Telefone at 360, Tipo Tanque at 430.
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(10);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Nome"));
_vscroollview.getPanel().AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabelvalor.Initialize(mostCurrent.activityBA,"");
_vlabelvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelvalor.setTextSize(12);
_vlabelvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabelvalor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelvalor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vlabelvalor.setText(BA.ObjectToCharSequence(_cursordados.GetString("razaoSocial")));
_vscroollview.getPanel().AddView(_vlabelvalor.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(70,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _vlabelvalor.getObject())),starter._dcolor,7);
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
// The caption reads "CNPJ" only when the cnpj column holds exactly "J"; otherwise it reads "CPF".
// The value shown below is that same column.
if ((_cursordados.GetString("cnpj")).equals("J")) { 
_vlabel.setText(BA.ObjectToCharSequence("CNPJ"));
 }else {
_vlabel.setText(BA.ObjectToCharSequence("CPF"));
 };
_vscroollview.getPanel().AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
// Each value field gets a new label from its own Initialize, styled the same way: centered, size
// 12, black on white and disabled.
_vlabelvalor.Initialize(mostCurrent.activityBA,"");
_vlabelvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelvalor.setTextSize(12);
_vlabelvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabelvalor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelvalor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vlabelvalor.setText(BA.ObjectToCharSequence(_cursordados.GetString("cnpj")));
_vscroollview.getPanel().AddView(_vlabelvalor.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _vlabelvalor.getObject())),starter._dcolor,7);
// next field goes on the same row, in the right column
_posicao = _posicao-anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("IE"));
_vscroollview.getPanel().AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(45,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabelvalor.Initialize(mostCurrent.activityBA,"");
_vlabelvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelvalor.setTextSize(12);
_vlabelvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabelvalor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelvalor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vlabelvalor.setText(BA.ObjectToCharSequence(_cursordados.GetString("inscricaoEstadual")));
_vscroollview.getPanel().AddView(_vlabelvalor.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(45,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _vlabelvalor.getObject())),starter._dcolor,7);
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Endereço"));
_vscroollview.getPanel().AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabelvalor.Initialize(mostCurrent.activityBA,"");
_vlabelvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelvalor.setTextSize(12);
_vlabelvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabelvalor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelvalor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vlabelvalor.setText(BA.ObjectToCharSequence(_cursordados.GetString("endereco")));
_vscroollview.getPanel().AddView(_vlabelvalor.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(70,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _vlabelvalor.getObject())),starter._dcolor,7);
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Complemento"));
_vscroollview.getPanel().AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabelvalor.Initialize(mostCurrent.activityBA,"");
_vlabelvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelvalor.setTextSize(12);
_vlabelvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabelvalor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelvalor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vlabelvalor.setText(BA.ObjectToCharSequence(_cursordados.GetString("complemento")));
_vscroollview.getPanel().AddView(_vlabelvalor.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _vlabelvalor.getObject())),starter._dcolor,7);
_posicao = _posicao-anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Bairro"));
_vscroollview.getPanel().AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(45,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabelvalor.Initialize(mostCurrent.activityBA,"");
_vlabelvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelvalor.setTextSize(12);
_vlabelvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabelvalor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelvalor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vlabelvalor.setText(BA.ObjectToCharSequence(_cursordados.GetString("bairro")));
_vscroollview.getPanel().AddView(_vlabelvalor.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(45,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _vlabelvalor.getObject())),starter._dcolor,7);
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Cidade"));
_vscroollview.getPanel().AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabelvalor.Initialize(mostCurrent.activityBA,"");
_vlabelvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelvalor.setTextSize(12);
_vlabelvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabelvalor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelvalor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vlabelvalor.setText(BA.ObjectToCharSequence(_cursordados.GetString("cidade")));
_vscroollview.getPanel().AddView(_vlabelvalor.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _vlabelvalor.getObject())),starter._dcolor,7);
_posicao = _posicao-anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("UF"));
_vscroollview.getPanel().AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(45,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabelvalor.Initialize(mostCurrent.activityBA,"");
_vlabelvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelvalor.setTextSize(12);
_vlabelvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabelvalor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelvalor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vlabelvalor.setText(BA.ObjectToCharSequence(_cursordados.GetString("uf")));
_vscroollview.getPanel().AddView(_vlabelvalor.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(45,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _vlabelvalor.getObject())),starter._dcolor,7);
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Contato"));
_vscroollview.getPanel().AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabelvalor.Initialize(mostCurrent.activityBA,"");
_vlabelvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelvalor.setTextSize(12);
_vlabelvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabelvalor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelvalor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vlabelvalor.setText(BA.ObjectToCharSequence(_cursordados.GetString("contato")));
_vscroollview.getPanel().AddView(_vlabelvalor.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _vlabelvalor.getObject())),starter._dcolor,7);
_posicao = _posicao-anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Telefone"));
_vscroollview.getPanel().AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(45,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabelvalor.Initialize(mostCurrent.activityBA,"");
_vlabelvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelvalor.setTextSize(12);
_vlabelvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabelvalor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelvalor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vlabelvalor.setText(BA.ObjectToCharSequence(_cursordados.GetString("telefone")));
_vscroollview.getPanel().AddView(_vlabelvalor.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(45,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _vlabelvalor.getObject())),starter._dcolor,7);
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setText(BA.ObjectToCharSequence("Tipo Tanque"));
_vscroollview.getPanel().AddView(_vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_posicao = _posicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_vlabelvalor.Initialize(mostCurrent.activityBA,"");
_vlabelvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_vlabelvalor.setTextSize(12);
_vlabelvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabelvalor.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelvalor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Tank type "E" shows "Expansão", "I" shows "Imersão", and any other value shows "Não Informado".
_vlabelvalor.setText(BA.ObjectToCharSequence(_cursordados.GetString("tipoTanque").equals("E")?"Expansão":(_cursordados.GetString("tipoTanque").equals("I")?"Imersão":"Não Informado")));
// The cursor is closed after the last column has been read.
_cursordados.Close();
_vscroollview.getPanel().AddView(_vlabelvalor.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5,mostCurrent.activityBA),_posicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _vlabelvalor.getObject())),starter._dcolor,7);
_vscroollview.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vcustom.AddView(_vscroollview.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
// The dialog shows a single OK button and no icon.
_vcustom.Show("Informações Produtor","OK","","",mostCurrent.activityBA,(Bitmap) anywheresoftware.b4a.keywords.Common.Null);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Necessário selecionar um produtor para visualizar suas informações"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Opens the contentchoose activity; _gravar_dados later picks up LastPic.jpg if that file exists.
 */
public static String  _vbtpicinfoprodutor_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._contentchoose.getObject());
return "";
}
/**
 * Opens the same producer list, with the same callback prefix, as _btfazendas_click.
 */
public static String  _veditfazenda_click() throws Exception{
mostCurrent._xlistprodutores._initialize(mostCurrent.activityBA,mostCurrent._activity,digitacaocoleta.getObject(),"xListProdutores");
mostCurrent._xlistprodutores._show();
return "";
}
/**
 * The picked value becomes the producer text as given. Saving and the info dialog then take the
 * producer id from the part before its first "-".
 */
public static String  _xlistprodutores_click(Object _vcod) throws Exception{
mostCurrent._veditfazenda.setText(BA.ObjectToCharSequence(_vcod));
return "";
}

/**
 * Raised from onPause with isFinishing() as UserClosed; it does nothing and returns an empty
 * string.
 */
public static String  _activity_pause(boolean UserClosed) throws Exception{
return "";
}
/**
 * Raised from afterFirstLayout and from ResumeMessage; it does nothing and returns an empty
 * string.
 */
public static String  _activity_resume() throws Exception{
return "";
}
}
