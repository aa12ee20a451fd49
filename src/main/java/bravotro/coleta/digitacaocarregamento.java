/*
 * Shows the "carregamento" rows of the local SQLite database in a three-column grid and lets the
 * user add, alter or delete them with action-bar buttons. The Java lifecycle methods connect
 * Android callbacks to the B4A runtime. onCreate installs a layout, WaitForLayout polls until that
 * layout has a size, and afterFirstLayout then raises globals, activity_create and
 * activity_resume, which reach the static underscore subs by name. Those subs share state through
 * mostCurrent's fields: _vcursor holds the grid query and the selected row, and _voperacao holds
 * "N" or "A" between opening the form and saving it. _setabotao flips the action bar between list
 * mode and form mode, so every call that opens the form is matched by one that restores the grid.
 */
package bravotro.coleta;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One instance is live at a time: mostCurrent points at it from onCreate or onResume until
 * onPause, and the static subs reach every view and cursor through it.
 */
public class digitacaocarregamento extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Static subs dereference it, so they
	 * must only run while an instance is current.
	 */
	public static digitacaocarregamento mostCurrent;
	public static final boolean fullScreen=false;
    public static final boolean includeTitle=true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it if it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Guards WaitForLayout so that afterFirstLayout runs once per onCreate. onCreate resets it to
     * false.
     */
    static boolean afterFirstLayout;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and reused by later instances. Event subs
	 * are looked up on it by lower-case name.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * True only for the first activity_create in the process. It is passed as the FirstTime
     * argument and then cleared.
     */
    static boolean isFirst = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// This is the first creation in the process: the runtime is built, the subs of this class
		// are loaded, and the screen density is recorded for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bravotro.coleta", "bravotro.coleta.digitacaocarregamento");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// On a later creation, an older paused instance is finished so that only one stays
			// alive.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (digitacaocarregamento).");
				previous.finish();
			}
		}
		// Events are held as paused until afterFirstLayout has built activityBA and raised create.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Drops the shared link to the old activity's BA until a new one is built for this
		// instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		//the B4A activity is only created after the first layout pass
		WaitForLayout waitForLayout = new WaitForLayout();
		// The layout poll is posted here, 5 ms later, only when startFromActivity returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
			BA.handler.postDelayed(waitForLayout, 5L);
	}
	/**
	 * Returns early if another instance has become current during the layout wait, so a stale
	 * instance never raises create.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bravotro.coleta", "bravotro.coleta.digitacaocarregamento");
		// Shares the new activity BA through a weak reference so that it does not keep this
		// activity alive.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Restarts view id numbering for the views that the create sub will add.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.coleta.digitacaocarregamento", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Main's process globals must exist before this activity's globals. _globals then builds
		// fresh wrappers before activity_create uses them.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (digitacaocarregamento) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, the resume event is skipped for this
		// instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (digitacaocarregamento) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu is called by reflection, which makes the menu rebuild with any
		// items added during create.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
/**
 * Calls main's static initializeProcessGlobals by reflection, resolving the class as the package
 * name plus ".main". Any failure is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
/**
 * Collects menu items before the options menu exists. onCreateOptionsMenu turns them into Android
 * items.
 */
public void addMenuItem(B4AMenuItem item) {
			if (menuItems == null)
				menuItems = new ArrayList<B4AMenuItem>();
			menuItems.add(item);
		}
 /**
  * The home button is enabled only when an activity_actionbarhomeclick sub exists. A hook
  * returning true replaces the default menu. With no collected items it returns false, so no menu
  * is shown.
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
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
			if (menuItems == null)
				return false;
			for (B4AMenuItem bmi : menuItems) {
				android.view.MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					try {
                        if (bmi.addToBar) {
				            // Set by reflection because the method exists from API 11 on.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
				// The event name is lower-cased with BA.cul so that "<name>_click" matches the
				// lower-case sub names.
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			
			return true;
		}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home button goes to activity_actionbarhomeclick. Other ids go to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Runs the hook and always returns true, so the menu is always displayed.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The event is raised only if the sub exists, with the new focus state as its argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" with the item title as sender and consumes the click.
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
     * Passed by _carregagrid to the table as the class that owns its event subs.
     */
    public static Class<?> getObject() {
		return digitacaocarregamento.class;
	}
    /**
     * Cache whether the key subs exist. null means not yet checked, so subExists runs once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * On API 18 and later the back key is consumed at once and decided afterwards by a posted
	 * HandleKeyDelayed. Other keys are decided synchronously and fall through to Android when the
	 * sub returns False.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Turns the activity_keypress result into a key decision. kc is only used when the handler is
	 * posted.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or True result consumes the key. A False result for back finishes the
			// activity. For example, with _acb initialized, _activity_keypress returns True for
			// back, so the screen stays open.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        // setIntent makes later getIntent calls see the newest intent.
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        // UserClosed is the activity's isFinishing state, which is also passed to activity_pause.
        BA.LogInfo("** Activity (digitacaocarregamento) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops ResumeMessage and the static subs from targeting a paused
        // instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity weakly. run returns unless that activity is still mostCurrent, so
     * a pause that lands before the post runs cancels the event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			digitacaocarregamento mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaocarregamento) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The BA runtime handles the result first, then the hook receives the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which reaches _globals and recreates every view wrapper for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// Each permission is reported with a granted flag.
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
		}
	}
	/**
	 * Re-posts itself every 5 ms while the layout width is 0. Once the layout is measured, it
	 * fixes the layout params to that size, sets the flag, and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public de.qualalor.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
/**
 * Cursor over the grid query. Its row positions match the table rows, so a cell click moves it
 * onto the chosen record for alter and delete.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquantidade = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalen = null;
/**
 * Running y offset, in pixels, while _carregateladados stacks the form views.
 */
public static int _vposicao = 0;
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
public anywheresoftware.b4a.objects.collections.List _vlistblobs = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
/**
 * Farm spinner, whose items are "Codigo-Nome" strings.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfazendas = null;
/**
 * "N" for a new record or "A" for alter. It is set by the action bar and read by the calendar, the
 * form builder and _gravar_dados.
 */
public static String _voperacao = "";
public bravotro.coleta.table _table1 = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * Module references. _starter supplies the database, action ids, border color and selected row.
 */
public bravotro.coleta.main _main = null;
public bravotro.coleta.starter _starter = null;
public bravotro.coleta.dbutils _dbutils = null;
public bravotro.coleta.digitacaoorigem _digitacaoorigem = null;
public bravotro.coleta.utilscomunicacao2 _utilscomunicacao2 = null;
public bravotro.coleta.utilsconfiguracao _utilsconfiguracao = null;
public bravotro.coleta.digitacaocoleta _digitacaocoleta = null;
public bravotro.coleta.digitacaocoletalistagem _digitacaocoletalistagem = null;
public bravotro.coleta.contentchoose _contentchoose = null;
public bravotro.coleta.digitacaoorigemlistagem _digitacaoorigemlistagem = null;
public bravotro.coleta.digitacaoquilometragem _digitacaoquilometragem = null;
public bravotro.coleta.digitacaoquilometragemsomatorio _digitacaoquilometragemsomatorio = null;
public bravotro.coleta.digitacaorefugo _digitacaorefugo = null;
public bravotro.coleta.locationservice _locationservice = null;
public bravotro.coleta.utils _utils = null;
public bravotro.coleta.httputils2service _httputils2service = null;
/**
 * Handles clicks on the action bar, whose event prefix "ACB" is set in _carregaactionbar. Home
 * finishes the activity, novo and altera open the form, exclui deletes after confirmation, salva
 * saves, and cancela returns to the grid.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
// switchObjectToInt returns the index of the first id equal to _itemid, or -1, which matches no
// case. For example, an item id equal to _id_action_altera gives 2. _id_action_consulta is not in
// the list, so that action does nothing here.
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_novo,mostCurrent._starter._id_action_altera,mostCurrent._starter._id_action_exclui,mostCurrent._starter._id_action_salva,mostCurrent._starter._id_action_cancela)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
mostCurrent._voperacao = "N";
_carregateladados();
 break; }
case 2: {
// Alter needs at least one row. It then reads the row the cursor currently stands on.
if (mostCurrent._vcursor.getRowCount()>0) { 
// Only an enviado value of "E" blocks alteration. A row saved by _gravar_dados has "", so it can
// be altered.
if ((mostCurrent._vcursor.GetString("enviado")).equals("E") == false) { 
mostCurrent._voperacao = "A";
_carregateladados();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Registro já enviado ou vinculado ao pedido, impossivel alterar"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
 break; }
case 3: {
if (mostCurrent._vcursor.getRowCount()>0) { 
int _retorno = 0;
// Msgbox2 waits for the answer. Only POSITIVE matches case 0, so Cancel returns -1 and nothing is
// deleted.
_retorno = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_retorno,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
// True makes the grid reload after the delete.
_excluir_dados(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 };
 break; }
case 4: {
_gravar_dados();
 break; }
case 5: {
// Flips the buttons back to list mode and removes the form before the grid is rebuilt.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 break; }
}
;
return "";
}
/**
 * Opens the database if the starter has not already done so. The action bar is built before the
 * grid because _carregagrid places the table below it using its height.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ime.Initialize("");
_carregaactionbar();
_carregagrid();
return "";
}
/**
 * The return value goes to HandleKeyDelayed: True keeps the activity open, and False on back makes
 * it call finish().
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
//the back key is consumed once the action bar has been created
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._acb.IsInitialized()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The cursor is closed only when the user closes the screen. A plain pause keeps it for the grid
// after resume.
if (_userclosed) { 
mostCurrent._vcursor.Close();};
return "";
}
public static String  _activity_resume() throws Exception{
// Reopens the database on resume if it is not initialized.
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The calendar opens only in alter mode, so in new mode the date keeps the value the form set. The
 * DateTime format is global, so it is switched to dd/MM/yyyy for the dialog and set back to
 * dd/MM/yy afterwards.
 */
public static String  _btcalendario_click() throws Exception{
bravotro.coleta.datedialogs _mdate = null;
_mdate = new bravotro.coleta.datedialogs();
if ((mostCurrent._voperacao).equals("A")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// The dialog starts on the current date.
_mdate._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (_mdate._show("Calendario")==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The text is built from plain numbers without zero padding. For example, day 5 and month 3 give
// "5/3/" followed by the four-digit year.
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_mdate._dateselected))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_mdate._dateselected))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_mdate._dateselected))));
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
 };
return "";
}
/**
 * Loads the icons from assets and registers seven actions under the starter's ids. The view is
 * added at the top, full width and 60 dip high.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject());
mostCurrent._novoicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"add-36.png").getObject());
mostCurrent._alteraicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject());
mostCurrent._excluiicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete-36.png").getObject());
mostCurrent._consultaicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Consulta_48.png").getObject());
mostCurrent._salvaicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"salva_48.png").getObject());
mostCurrent._cancelaicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject());
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Carregamentos"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_novo,mostCurrent._novoicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_altera,mostCurrent._alteraicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_exclui,mostCurrent._excluiicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_consulta,mostCurrent._consultaicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_salva,mostCurrent._salvaicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_cancela,mostCurrent._cancelaicon.getObject());
// Consulta, salva and cancela start hidden, so list mode shows home, novo, altera and exclui.
// _setabotao flips this set.
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._activity.AddView(mostCurrent._acb.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
return "";
}
public static String  _carregagrid() throws Exception{
String[] _title = null;
String[] _typelines = null;
int[] _nwidth = null;
int _lx = 0;
String[] _lineaux = null;
int _lx2 = 0;
// Shows a progress dialog while the grid is rebuilt. It is hidden at the end of this method.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
// A cursor from an earlier load is closed before it is replaced by a new query.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();};
// Column order is Fazenda, Data, Quantidade, then the farm code and enviado. The grid shows only columns 0 to
// 2, and their aliases become the headers.
mostCurrent._vcursor.setObject(mostCurrent._starter._vsql.ExecQuery("Select f.nome 'Fazenda', data 'Data' , quantidade 'Quantidade', c.fazenda, c.enviado FROM carregamento c LEFT JOIN fazendas f ON c.fazenda = f.Codigo"));
if (mostCurrent._table1.IsInitialized()) { 
mostCurrent._table1._clearall();};
// Three columns with event prefix "Table1", which reaches _table1_cellclick and
// _table1_celllongclick.
mostCurrent._table1._initialize(mostCurrent.activityBA,getObject(),"Table1",3);
mostCurrent._table1._mostrastatus = 0;
// The table sits 2 dip below the action bar and fills the rest of the height. For example, at
// density 1 with an 800 px screen and a 60 px bar, the height is 800-60-2 = 738.
mostCurrent._table1._addtoactivity(mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DipToCurrent(1),mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._acb.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
// Hidden while rows are added, then shown at the end.
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.False);
_title = new String[3];
java.util.Arrays.fill(_title,"");
_typelines = new String[3];
java.util.Arrays.fill(_typelines,"");
_nwidth = new int[3];
;
{
final int step57 = 1;
final int limit57 = 2;
_lx = 0 ;
// Copies the first three column names, 0 to 2 inclusive, as headers.
for (;_lx <= limit57 ;_lx = _lx + step57 ) {
_title[_lx] = mostCurrent._vcursor.GetColumnName(_lx);
_typelines[_lx] = "C";
 }
};
// Widths are 50%, 25% and 24% of the screen, 99% in total.
_nwidth[0] = anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA);
_nwidth[1] = anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA);
_nwidth[2] = anywheresoftware.b4a.keywords.Common.PerXToCurrent(24,mostCurrent.activityBA);
_typelines[2] = "E";
mostCurrent._table1._setheader(_title,_typelines);
mostCurrent._table1._setcolumnswidths(_nwidth);
_lx2 = 0;
{
final int step68 = 1;
// The limit is rowCount-1. An empty result gives -1, so no rows are added and only the header
// shows.
final int limit68 = mostCurrent._vcursor.getRowCount()-1;
_lx = 0 ;
for (;_lx <= limit68 ;_lx = _lx + step68 ) {
mostCurrent._vcursor.setPosition(_lx);
_lineaux = new String[3];
java.util.Arrays.fill(_lineaux,"");
{
final int step70 = 1;
final int limit70 = 2;
_lx2 = 0 ;
for (;_lx2 <= limit70 ;_lx2 = _lx2 + step70 ) {
// Only columns 0 to 2 are shown. The farm code and enviado remain readable from the cursor.
_lineaux[_lx2] = mostCurrent._vcursor.GetString2(_lx2);
 }
};
mostCurrent._table1._addrow(_lineaux);
 }
};
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Replaces the grid with the edit form. It flips the buttons to form mode, removes the table, and
 * stacks the date, farm and quantity fields in a scroll view 62 dip from the top. In "A" mode the
 * fields are filled from the cursor's current row.
 */
public static String  _carregateladados() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _lcursor = null;
int _lx = 0;
_lcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_setabotao();
mostCurrent._table1._remove();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditdata,"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
// The date field takes no typing. Only the default and the calendar set it.
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_NONE);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// The default is the current date and time, formatted dd/MM/yyyy, so a new record stores both
// parts in its date text.
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
mostCurrent._vlistfazendas.Initialize(mostCurrent.activityBA,"vListFazendas");
mostCurrent._vlistblobs.Initialize();
// Every farm becomes a spinner item. If the table is empty, the spinner stays empty.
_lcursor.setObject(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM fazendas"));
if (_lcursor.getRowCount()>0) { 
{
final int step12 = 1;
final int limit12 = _lcursor.getRowCount()-1;
_lx = 0 ;
for (;_lx <= limit12 ;_lx = _lx + step12 ) {
_lcursor.setPosition(_lx);
// Each spinner item is "Codigo-Nome". _gravar_dados takes the code back out of
// this text.
mostCurrent._vlistfazendas.Add(_lcursor.GetString("Codigo")+"-"+_lcursor.GetString("Nome"));
 }
};
 };
_lcursor.Close();
mostCurrent._veditquantidade.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._veditquantidade,"",14,"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditquantidade.setInputType(mostCurrent._veditquantidade.INPUT_TYPE_TEXT);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize(14);
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Stacking starts at y 0. Each label takes 20 dip plus a gap, and each field its height plus a
// gap.
_vposicao = 0;
mostCurrent._vbtcalen.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalen.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_40.png").getObject());
mostCurrent._vbtcalen.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Data"));
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),5,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
mostCurrent._vpanel.AddView(mostCurrent._veditdata.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(80,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(35));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._veditdata.getObject())),mostCurrent._starter._dcolor,7);
mostCurrent._vpanel.AddView(mostCurrent._vbtcalen.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(85,mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(12,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(35));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(40);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Fazenda"));
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),5,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
mostCurrent._vpanel.AddView(mostCurrent._vlistfazendas.getObject(),0,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._vlistfazendas.getObject())),mostCurrent._starter._dcolor,7);
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Quantidade"));
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),5,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
mostCurrent._vpanel.AddView(mostCurrent._veditquantidade.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._veditquantidade.getObject())),mostCurrent._starter._dcolor,7);
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(105);
// The offsets add up to 25+40+25+45+25+105 = 265 dip. The scroll content is that plus 330, or 595
// dip.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(330)));
mostCurrent._dscrollview.getPanel().AddView(mostCurrent._vpanel.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._activity.AddView(mostCurrent._dscrollview.getObject(),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(62),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
if ((mostCurrent._voperacao).equals("A")) { 
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Data")));
// Builds the spinner text from the row's farm code and name columns and selects the item at its
// index.
mostCurrent._vlistfazendas.setSelectedIndex(mostCurrent._vlistfazendas.IndexOf(mostCurrent._vcursor.GetString("fazenda")+"-"+mostCurrent._vcursor.GetString("Fazenda")));
mostCurrent._veditquantidade.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Quantidade")));
 };
return "";
}
/**
 * Returns without deleting when _selectedrow is -1. Otherwise it deletes the carregamento row that
 * matches the cursor row's farm, date and quantity, and reloads the grid when the parameter is
 * true.
 */
public static String  _excluir_dados(boolean _locarregagrid) throws Exception{
anywheresoftware.b4a.objects.collections.Map _lmap = null;
if (mostCurrent._starter._selectedrow==-1) { 
if (true) return "";
 };
_lmap = new anywheresoftware.b4a.objects.collections.Map();
_lmap.Initialize();
// The key is the selected grid row, where the cursor stands.
_lmap.Put("fazenda",mostCurrent._vcursor.GetString("fazenda"));
_lmap.Put("data",mostCurrent._vcursor.GetString("Data"));
_lmap.Put("quantidade",mostCurrent._vcursor.GetString("Quantidade"));
// The three values are passed to _deleterecord as the match for the row to delete.
mostCurrent._dbutils._deleterecord(mostCurrent.activityBA,mostCurrent._starter._vsql,"carregamento",_lmap);
if (_locarregagrid) { 
_carregagrid();};
return "";
}
/**
 * Runs on every activity creation, so each instance gets new wrappers and an empty _voperacao.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.qualalor.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._alteraicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._excluiicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._consultaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._cancelaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditquantidade = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbtcalen = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vposicao = 0;
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vlistblobs = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vlistfazendas = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._voperacao = "";
mostCurrent._table1 = new bravotro.coleta.table();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
return "";
}
/**
 * An empty date shows a message and saves nothing. Otherwise it inserts one row from the form,
 * then returns to list mode and reloads the grid.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _llfazendas = null;
anywheresoftware.b4a.objects.collections.Map _lmap = null;
_llfazendas = new anywheresoftware.b4a.objects.collections.List();
_lmap = new anywheresoftware.b4a.objects.collections.Map();
if ((mostCurrent._veditdata.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione a Data"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 }else {
_llfazendas.Initialize();
_lmap.Initialize();
// The code is cut from the selected text with start 0 and the index of the first "-". For example,
// "12-Norte" gives "12".
_lmap.Put("fazenda",mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistfazendas.getSelectedItem(),0,mostCurrent._vlistfazendas.getSelectedItem().indexOf("-")));
_lmap.Put("data",mostCurrent._veditdata.getText());
// Quantity is stored in upper case.
_lmap.Put("quantidade",mostCurrent._veditquantidade.getText().toUpperCase());
// An empty enviado marks the row as not sent, which keeps it alterable.
_lmap.Put("enviado","");
// In alter mode, _excluir_dados deletes the selected row before the insert. Its grid
// reload is suppressed because the grid is rebuilt after the insert.
if ((mostCurrent._voperacao).equals("A")) { 
_excluir_dados(anywheresoftware.b4a.keywords.Common.False);
 };
_llfazendas.Add(_lmap.getObject());
// _insertmaps takes a list of maps, here a list of one.
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._starter._vsql,"carregamento",_llfazendas);
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _setabotao() throws Exception{
// Toggles each of the seven actions, then forces consulta hidden. For example, list mode (home,
// novo, altera, exclui) becomes form mode (salva, cancela), and a second call restores list mode.
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_home,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_home)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_novo,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_altera,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_exclui,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_consulta)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_salva,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_cancela,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_cancela)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The grid was filled in cursor order, so a row index is also a cursor position. Moving the cursor
 * and recording the row lets altera and exclui act on this record.
 */
public static String  _table1_cellclick(int _col,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._starter._selectedrow = _row;
return "";
}
/**
 * A long click selects the row in the same way as a plain click.
 */
public static String  _table1_celllongclick(int _col,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._starter._selectedrow = _row;
return "";
}
}
