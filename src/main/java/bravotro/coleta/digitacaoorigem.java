/*
 * Runs one Android screen for entering a collection record on top of the B4A runtime. The Activity
 * lifecycle methods forward into a process-wide BA object, which raises the underscore-named
 * handlers further down by event name. On creation the screen waits for its first layout and
 * builds the wrapper objects in _globals. Then activity_create loads the action bar, queries the
 * local database through starter._vsql and builds the form in _carregatela. The starter field
 * _voperacao picks the mode: "A" loads an existing Coleta row by starter._vnumeroorigem, and any
 * other value starts a new record from the last plate and cooling station saved in Configuracoes.
 * The save action runs _gravar_dados, which validates the form, writes the row, records plate and
 * station, and closes the screen.
 */
package bravotro.coleta;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class digitacaoorigem extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. Every static handler below reaches its views through it, so
	 * they expect it to be non-null.
	 */
	public static digitacaoorigem mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero width. It stops repeated polling and
	 * ensures afterFirstLayout runs once per onCreate, which resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to
	 * activity_create as its first-time argument, and the SHELL event uses it too.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created by the first onCreate and reused by later instances.
	 * Being static, it outlives any single Activity.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the layout. It stays null until afterFirstLayout runs, which
     * onResume and onPause rely on to tell creation apart from a normal resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items collected through addMenuItem before the options menu is built. It is null when
     * nothing was added, and onCreateOptionsMenu then returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it so
     * that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the process unpaused and
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress handler exists, so that subExists is asked only once per
     * instance. onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public Common __c = null;
public de.torviro.MaskEditTextWrapper _mask = null;
public de.qualalor.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
/**
 * Cursor reused for several queries. The row it is left on at the end of _carregacursor (a Coleta
 * row or the Configuracoes row) is read later by _carregatela.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcoleta = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditplaca = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditlitros = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditkminicial = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedithoraini = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedithorafim = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditobs = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlisttransportador = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtplacas = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistlinha = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistpostoresfriamento = null;
public de.torviro.TimePickerDialogWrapper _vtimedlg = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _vradiotruck = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _vradiotoco = null;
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
public bravotro.coleta.digitacaoorigemlistagem _digitacaoorigemlistagem = null;
public bravotro.coleta.digitacaoquilometragem _digitacaoquilometragem = null;
public bravotro.coleta.digitacaorefugo _digitacaorefugo = null;
public bravotro.coleta.utilsconfiguracao _utilsconfiguracao = null;
public bravotro.coleta.httputils2service _httputils2service = null;
@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first instance in the process creates the shared BA, loads its handlers and sets the
        // device scale. Later instances instead finish the instance left in previousOne, unless it
        // is this one.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bravotro.coleta", "bravotro.coleta.digitacaoorigem");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaoorigem).");
				p.finish();
			}
		}
        // Events are held as paused until the layout is measured. afterFirstLayout unpauses them.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Clears the stale activity BA of an older instance. afterFirstLayout sets a fresh one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset here so that this instance's WaitForLayout does its own wait instead of returning
		// at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper. When the helper returns true, the layout wait is
        // also scheduled here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending. Only the
        // current instance sets up events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bravotro.coleta", "bravotro.coleta.digitacaoorigem");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.coleta.digitacaoorigem", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals first, then _globals creates the wrapper objects, and
        // only then does activity_create call Initialize on them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaoorigem) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another screen or finished this one; in that case
		// resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoorigem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called through reflection so the menu is rebuilt after activity_create had a
				// chance to add items. Any failure is only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. onOptionsItemSelected then forwards android.R.id.home to it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation, and the collected items are not
        // added.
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
				        // The item goes on the bar only when it fits.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventname>_click" in lower case, with the item's title as the
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home button is handled here. Other items use the click listeners set in
    // onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return digitacaoorigem.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 on, Back is not answered synchronously. The event is posted to
			// HandleKeyDelayed and the key is reported as consumed, and the handler's answer later
			// decides whether the screen finishes.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				// A null result (no return value) or true consumes the key. False lets Back close
				// the screen, and lets any other key fall through to the default handling.
				if (res == null || res == true) {
                    return true;
                }
                else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                    finish();
                    return true;
                }
			}
		}
        return super.onKeyDown(keyCode, event);
	}
	@Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity does nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaoorigem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaoorigem) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // After a real pause the handlers are paused and mostCurrent is cleared until the next
        // onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered, so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        // Becomes the current instance again, so that the static handlers see this one.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised directly. During creation activityBA is
        // still null, and afterFirstLayout raises the resume instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	     android.content.Intent data) {
         // Lets the BA deliver results of activities it started.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised for each permission, with true when its matching grantResults entry
        // equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission; grantResults is read at the same index as
            // permissions.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
        }
            
    }

/**
 * Runs the main class's initializeProcessGlobals through reflection, using the application's
 * package name. Any failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * The time dialog gets the event prefix "Time", which ties it to the _time_ontimeset,
 * _time_oncancel and _time_ondismiss handlers below. The action bar is built before the cursor,
 * because the form panel is placed 60 dip down, just under the bar.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._vtimedlg.Initialize(mostCurrent.activityBA,"Time",0,0,anywheresoftware.b4a.keywords.Common.True);
_carregaactionbar();
_carregacursor();
return "";
}
public static String  _acb_itemclicked(int _itemid) throws Exception{
// switchObjectToInt returns the position of the matching id in the list that follows. Home gives 0
// and closes the screen, save gives 1 and runs _gravar_dados, and any other id matches no case.
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_salva)) {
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
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btplacas_click() throws Exception{
return "";
}
/**
 * Builds a 60 dip bar across the full width with a home action and a save action. Their ids come
 * from the starter, and _acb_itemclicked matches on the same ids.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject());
mostCurrent._salvaicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject());
// The "ACB" event prefix is what routes item clicks to _acb_itemclicked.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Digitação Coleta"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_salva,mostCurrent._salvaicon.getObject());
// The bar colour comes from utils._abcolor.
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._activity.AddView(mostCurrent._acb.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
return "";
}
public static String  _carregacursor() throws Exception{
mostCurrent._vcursorcoleta = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Counts carriers first. With zero rows the screen shows a message, opens the communication screen
// and finishes without building the form.
mostCurrent._vcursorcoleta.setObject(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM transportador"));
// without carriers no sync has been done yet
if (mostCurrent._vcursorcoleta.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("É necessário realizar uma Conexão antes de informar uma coleta."),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._utilscomunicacao2.getObject());
mostCurrent._activity.Finish();
// Returns before _carregatela, so no form is built.
if (true) return "";
 };
mostCurrent._vcursorcoleta.Close();
// Operation "A" positions the cursor on the Coleta row whose id equals starter._vnumeroorigem. Any
// other operation positions it on the first Configuracoes row for the default values. The cursor
// is left open for _carregatela.
if ((mostCurrent._starter._voperacao).equals("A")) { 
mostCurrent._vcursorcoleta = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorcoleta.setObject(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM Coleta WHERE id='"+mostCurrent._starter._vnumeroorigem+"'"));
// With no matching row the cursor is not positioned, and the field reads in _carregatela depend on
// it.
if (mostCurrent._vcursorcoleta.getRowCount()>0) { 
mostCurrent._vcursorcoleta.setPosition(0);
 };
 }else {
mostCurrent._vcursorcoleta = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorcoleta.setObject(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM Configuracoes"));
if (mostCurrent._vcursorcoleta.getRowCount()>0) { 
mostCurrent._vcursorcoleta.setPosition(0);
 };
 };
mostCurrent._vlisttransportador.Initialize(mostCurrent.activityBA,"");
// Fills the carrier spinner with entries shaped "id-name", for example "12-Name". The spinner is
// disabled, so it keeps its first entry, and _gravar_dados later cuts the id out of it.
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._starter._vsql,"SELECT id || '-' || nome FROM transportador",(String[])(anywheresoftware.b4a.keywords.Common.Null),0,mostCurrent._vlisttransportador);
mostCurrent._vlisttransportador.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlistlinha.Initialize(mostCurrent.activityBA,"");
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._starter._vsql,"SELECT id || '-' || nome FROM linha",(String[])(anywheresoftware.b4a.keywords.Common.Null),0,mostCurrent._vlistlinha);
mostCurrent._vlistlinha.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vlistpostoresfriamento.Initialize(mostCurrent.activityBA,"");
// "0-Nenhum" is added before the query results. It therefore sits at index 0 and is the default
// choice, and it yields station id 0 when saved.
mostCurrent._vlistpostoresfriamento.Add("0-Nenhum");
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._starter._vsql,"SELECT id || '-' || nome FROM posto_resfriamento",(String[])(anywheresoftware.b4a.keywords.Common.Null),0,mostCurrent._vlistpostoresfriamento);
_carregatela();
return "";
}
public static String  _carregatela() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnltipo = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlframetipo = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
// _ypos is the running top edge of the next row inside the panel. Each label row is 20 dip tall
// and advances 25 dip, and each field row is 40 dip tall and advances 45 dip.
int _ypos = 0;
_ypos = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Starting at 5 dip, the rows fall at about 5 (label), 30 (carrier), 75/100 (date and times),
// 145/170 (station and plate), 215/240 (KM) and 285 (truck type). Each step is rounded separately
// by DipToCurrent.
_ypos = anywheresoftware.b4a.keywords.Common.DipToCurrent(5);
_pnl.Initialize(mostCurrent.activityBA,"");
// The "btPlacas" event prefix links image clicks to _btplacas_click.
mostCurrent._vbtplacas.Initialize(mostCurrent.activityBA,"btPlacas");
mostCurrent._vbtplacas.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-placa-36.png").getObject());
mostCurrent._vbtplacas.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._veditlitros.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditlitros.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditlitros.setTextSize(16);
mostCurrent._veditlitros.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditlitros.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditlitros.setInputType(mostCurrent._veditlitros.INPUT_TYPE_NUMBERS);
mostCurrent._veditplaca.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditplaca.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditplaca.setTextSize(16);
mostCurrent._veditplaca.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditplaca.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditplaca.setInputType(mostCurrent._veditplaca.INPUT_TYPE_TEXT);
// Applies the input mask "###-####" to the plate field.
mostCurrent._mask.Initialize(processBA,"Mask",mostCurrent._veditplaca.getObject(),"###-####");
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize(16);
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_TEXT);
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The start-time field alone has the "Time" prefix, so that its clicks raise _time_click and open
// the time dialog.
mostCurrent._vedithoraini.Initialize(mostCurrent.activityBA,"Time");
mostCurrent._vedithoraini.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vedithoraini.setTextSize(16);
mostCurrent._vedithoraini.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vedithoraini.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vedithoraini.setInputType(mostCurrent._vedithoraini.INPUT_TYPE_NONE);
mostCurrent._vedithoraini.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vedithorafim.Initialize(mostCurrent.activityBA,"");
mostCurrent._vedithorafim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vedithorafim.setTextSize(16);
mostCurrent._vedithorafim.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vedithorafim.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vedithorafim.setInputType(mostCurrent._vedithorafim.INPUT_TYPE_TEXT);
mostCurrent._vedithorafim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditobs.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditobs.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditobs.setTextSize(16);
mostCurrent._veditobs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditobs.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditobs.setWrap(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditobs.setInputType(mostCurrent._veditobs.INPUT_TYPE_TEXT);
mostCurrent._veditkminicial.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditkminicial.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditkminicial.setTextSize(16);
mostCurrent._veditkminicial.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditkminicial.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditkminicial.setInputType(mostCurrent._veditkminicial.INPUT_TYPE_NUMBERS);
// Both radio buttons share the "vRadio" prefix. Their tags "1" and "2" equal the tipoCaminhao
// codes that _gravar_dados writes for Toco and Truck.
mostCurrent._vradiotoco.Initialize(mostCurrent.activityBA,"vRadio");
mostCurrent._vradiotoco.setText(BA.ObjectToCharSequence("Toco"));
mostCurrent._vradiotoco.setTag("1");
mostCurrent._vradiotoco.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vradiotruck.Initialize(mostCurrent.activityBA,"vRadio");
mostCurrent._vradiotruck.setText(BA.ObjectToCharSequence("Truck"));
mostCurrent._vradiotruck.setTag("2");
mostCurrent._vradiotruck.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Toco is the default truck type. An edited record with type other than 1 switches the selection
// to Truck.
mostCurrent._vradiotoco.setChecked(anywheresoftware.b4a.keywords.Common.True);
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"vLabel");
_label1.setText(BA.ObjectToCharSequence("Linha"));
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"vLabel");
_label1.setText(BA.ObjectToCharSequence("Transportador"));
_pnl.AddView(_label1.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_ypos = _ypos+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_pnl.AddView(mostCurrent._vlisttransportador.getObject(),1,_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_ypos = _ypos+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
// Border colour is starter._dcolor with the value 7 passed to _drawborder2. The same call is
// repeated for each bordered field.
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._vlisttransportador.getObject())),mostCurrent._starter._dcolor,7);
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"vLabel");
_label1.setText(BA.ObjectToCharSequence("Data"));
_pnl.AddView(_label1.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"vLabel");
_label1.setText(BA.ObjectToCharSequence("Hora Inicio"));
// The three columns start at 1 dip, 32% and 59% of the width. The time fields are 25% wide, so the
// start-time box ends at 57%.
_pnl.AddView(_label1.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(32,mostCurrent.activityBA),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"vLabel");
_label1.setText(BA.ObjectToCharSequence("Hora Fim"));
_pnl.AddView(_label1.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(59,mostCurrent.activityBA),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_ypos = _ypos+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_pnl.AddView(mostCurrent._veditdata.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._veditdata.getObject())),mostCurrent._starter._dcolor,7);
_pnl.AddView(mostCurrent._vedithoraini.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(32,mostCurrent.activityBA),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._vedithoraini.getObject())),mostCurrent._starter._dcolor,7);
_pnl.AddView(mostCurrent._vedithorafim.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(59,mostCurrent.activityBA),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._vedithorafim.getObject())),mostCurrent._starter._dcolor,7);
_ypos = _ypos+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"vLabel");
_label1.setText(BA.ObjectToCharSequence("Posto Resfriamento"));
_pnl.AddView(_label1.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(60,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"vLabel");
_label1.setText(BA.ObjectToCharSequence("Placa"));
_pnl.AddView(_label1.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(59,mostCurrent.activityBA),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_ypos = _ypos+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_pnl.AddView(mostCurrent._vlistpostoresfriamento.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(57,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._vlistpostoresfriamento.getObject())),mostCurrent._starter._dcolor,7);
_pnl.AddView(mostCurrent._veditplaca.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(59,mostCurrent.activityBA),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
// The plate picker icon sits right of the plate field, from 84% to 96% of the width.
_pnl.AddView(mostCurrent._vbtplacas.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(84,mostCurrent.activityBA),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(12,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(35));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._veditplaca.getObject())),mostCurrent._starter._dcolor,7);
_ypos = _ypos+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"vLabel");
_label1.setText(BA.ObjectToCharSequence("KM Inicial"));
_pnl.AddView(_label1.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_ypos = _ypos+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_pnl.AddView(mostCurrent._veditkminicial.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_ypos,anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._veditkminicial.getObject())),mostCurrent._starter._dcolor,7);
_ypos = _ypos+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
_pnltipo = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltipo.Initialize(mostCurrent.activityBA,"");
_pnltipo.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// coloured panel behind the truck-type panel acts as its frame
_pnlframetipo = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlframetipo.Initialize(mostCurrent.activityBA,"");
_pnlframetipo.setColor(mostCurrent._starter._dcolor);
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"vLabel");
_label1.setText(BA.ObjectToCharSequence("Tipo de Caminhão"));
_pnltipo.AddView(_label1.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(15),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_pnltipo.AddView(mostCurrent._vradiotoco.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.DipToCurrent(25),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_pnltipo.AddView(mostCurrent._vradiotruck.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.DipToCurrent(60),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
// The frame is 157 by 129 dip and the white panel 150 by 120 dip offset by 5. That leaves a
// visible edge of 4 dip left, 5 dip top, 3 dip right and 4 dip bottom.
_pnl.AddView(_pnlframetipo.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_ypos,anywheresoftware.b4a.keywords.Common.DipToCurrent(157),anywheresoftware.b4a.keywords.Common.DipToCurrent(129));
_pnl.AddView(_pnltipo.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),_ypos+anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(150),anywheresoftware.b4a.keywords.Common.DipToCurrent(120));
// For a new record the date and start time default to now. The time is shown as the hour and
// minute, each passed to _padl with fill "0" and width 2, joined by ":".
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(mostCurrent._utils._formatadata(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))));
mostCurrent._vedithoraini.setText(BA.ObjectToCharSequence(mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),"0",2)+":"+mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),"0",2)));
// The panel starts 60 dip down, right under the action bar added in _carregaactionbar.
mostCurrent._activity.AddView(_pnl.getObject(),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(60),anywheresoftware.b4a.keywords.Common.PerXToCurrent(98,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(98,mostCurrent.activityBA));
// editing an existing record: load its values
if ((mostCurrent._starter._voperacao).equals("A")) { 
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcoleta.GetString("data_coleta")));
mostCurrent._vedithoraini.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcoleta.GetString("hr_inicio")));
mostCurrent._vedithorafim.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcoleta.GetString("hr_final")));
mostCurrent._veditplaca.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcoleta.GetString("placa")));
mostCurrent._veditlitros.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcoleta.GetString("litrosResfriados")));
// postoResfriamento holds the full spinner text saved by _gravar_dados, such as "3-Name", so
// IndexOf can find the same entry.
mostCurrent._vlistpostoresfriamento.setSelectedIndex(mostCurrent._vlistpostoresfriamento.IndexOf(mostCurrent._vcursorcoleta.GetString("postoResfriamento")));
mostCurrent._veditkminicial.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcoleta.GetDouble("kmInicial")));
// Code 1 means Toco, and any other stored value selects Truck.
if (mostCurrent._vcursorcoleta.GetInt("tipoCaminhao")==1) { 
mostCurrent._vradiotoco.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._vradiotruck.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// new record: reuse the last plate and cooling station
if (mostCurrent._vcursorcoleta.GetString("ULT_PLACA")!= null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("718153741",mostCurrent._vcursorcoleta.GetString("ULT_PLACA"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("718153742",mostCurrent._vcursorcoleta.GetString("ULT_POSTO"),0);
mostCurrent._veditplaca.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcoleta.GetString("ULT_PLACA")));
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Rebuilds the "id-name" text for the saved station id so that it matches a spinner entry. For id
// 3 the query returns "3-Name" and that entry is selected.
_cursor.setObject(mostCurrent._starter._vsql.ExecQuery("SELECT id || '-' || nome FROM posto_resfriamento WHERE id = "+BA.NumberToString(mostCurrent._vcursorcoleta.GetInt("ULT_POSTO"))));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition(0);
mostCurrent._vlistpostoresfriamento.setSelectedIndex(mostCurrent._vlistpostoresfriamento.IndexOf(_cursor.GetString2(0)));
 };
_cursor.Close();
 };
 };
return "";
}
/**
 * Gives each view and helper field a new, uninitialized wrapper. It runs through initializeGlobals
 * before activity_create, which initializes them.
 */
public static String  _globals() throws Exception{
mostCurrent._mask = new de.torviro.MaskEditTextWrapper();
mostCurrent._acb = new de.qualalor.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursorcoleta = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._veditplaca = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditlitros = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditkminicial = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vedithoraini = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vedithorafim = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditobs = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlisttransportador = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vbtplacas = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlistlinha = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistpostoresfriamento = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vtimedlg = new de.torviro.TimePickerDialogWrapper();
mostCurrent._vradiotruck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._vradiotoco = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
return "";
}
/**
 * Validates the form, then builds one column map and writes it to Coleta. It updates the row for
 * operation "A" and inserts one otherwise, then records the plate and station and closes the
 * screen. An early return keeps the screen open with a message.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _lista = null;
anywheresoftware.b4a.objects.collections.Map _mcolectod = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_lista = new anywheresoftware.b4a.objects.collections.List();
_mcolectod = new anywheresoftware.b4a.objects.collections.Map();
// Checks run in order (date, start time, plate, KM) and stop at the first empty field after
// trimming.
if ((mostCurrent._veditdata.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione a Data"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if ((mostCurrent._vedithoraini.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione a Hora"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if ((mostCurrent._veditplaca.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe a Placa"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if ((mostCurrent._veditkminicial.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe KM Inicial"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The check assumes Configuracoes has a row to move to.
_cursor1.setObject(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM Configuracoes"));
_cursor1.setPosition(0);
if (_cursor1.GetString("ULT_KM")!= null) { 
// The entered KM may equal the stored ULT_KM but not be lower. For example, 1500 against a stored
// 1520 shows the message and saves nothing, while 1520 passes. The check is skipped when ULT_KM is
// null.
if (Double.parseDouble(mostCurrent._veditkminicial.getText())<Double.parseDouble(_cursor1.GetString("ULT_KM"))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("KM Inicial deve ser maior que último KM Final informado"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
_cursor1.Close();
if (true) return "";
 };
 };
_cursor1.Close();
_lista.Initialize();
_mcolectod.Initialize();
// Stores the whole selected entry, for example "3-Name". The same text is matched by IndexOf when
// the record is loaded again.
_mcolectod.Put("postoResfriamento",mostCurrent._vlistpostoresfriamento.getSelectedItem());
_mcolectod.Put("data_coleta",mostCurrent._veditdata.getText());
_mcolectod.Put("hr_inicio",mostCurrent._vedithoraini.getText());
_mcolectod.Put("hr_final",mostCurrent._vedithorafim.getText());
// The plate is trimmed and upper-cased both here and in the Configuracoes update, so the two
// values match.
_mcolectod.Put("placa",mostCurrent._veditplaca.getText().trim().toUpperCase());
_mcolectod.Put("kmInicial",mostCurrent._veditkminicial.getText());
_mcolectod.Put("litrosResfriados",mostCurrent._veditlitros.getText());
// Saves only the carrier id before the first hyphen. For "12-Name", indexOf gives 2 and
// substring(0, 2) gives "12". Every spinner entry comes from id || '-' || nome, so a hyphen is
// present.
_mcolectod.Put("transportador",mostCurrent._vlisttransportador.getSelectedItem().substring(0,mostCurrent._vlisttransportador.getSelectedItem().indexOf("-")));
_mcolectod.Put("enviado","");
// Each saved record gets status 1 and an empty "enviado" value.
_mcolectod.Put("status",1);
_mcolectod.Put("data",mostCurrent._utils._formatadatainvertida(mostCurrent.activityBA,mostCurrent._utils._formatadata(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))));
anywheresoftware.b4a.keywords.Common.LogImpl("718743346",BA.ObjectToString(mostCurrent._vradiotruck.getChecked()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("718743347",BA.ObjectToString(mostCurrent._vradiotoco.getChecked()),0);
if (mostCurrent._vradiotoco.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_mcolectod.Put("tipoCaminhao",1);
 }else {
_mcolectod.Put("tipoCaminhao",2);
 };
// The starter keeps the entered initial KM as a number for use outside this screen.
mostCurrent._starter._vkmincial = Double.parseDouble(mostCurrent._veditkminicial.getText());
if ((mostCurrent._starter._voperacao).equals("A")) { 
_lista.Add(_mcolectod.getObject());
// The update targets the row with id equal to starter._vnumeroorigem, the same id used to load it
// in _carregacursor.
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._starter._vsql,"Coleta",_lista,"id='"+mostCurrent._starter._vnumeroorigem+"'");
 }else {
// position is only stored for new records and only with a known fix and GPS on
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._locationservice._lastlocation.IsInitialized())==anywheresoftware.b4a.keywords.Common.False && mostCurrent._locationservice._vgps.getGPSEnabled()) { 
_mcolectod.Put("longitude",mostCurrent._locationservice._lastlocation.getLongitude());
_mcolectod.Put("latitude",mostCurrent._locationservice._lastlocation.getLatitude());
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Necessário Habilitar GPS para continuar"),anywheresoftware.b4a.keywords.Common.True);
 };
_lista.Add(_mcolectod.getObject());
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._starter._vsql,"Coleta",_lista);
 };
// Remembers the plate and the station id for the next new record. For the default "0-Nenhum" the
// stored id is "0". Both values are bound as parameters.
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE Configuracoes SET ULT_PLACA = ?, ULT_POSTO = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._veditplaca.getText().trim().toUpperCase(),mostCurrent._vlistpostoresfriamento.getSelectedItem().substring(0,mostCurrent._vlistpostoresfriamento.getSelectedItem().indexOf("-"))}));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Writes the given plate text into the plate field as it is, without trimming or upper-casing.
 */
public static String  _seta_placa(String _pplaca) throws Exception{
mostCurrent._veditplaca.setText(BA.ObjectToCharSequence(_pplaca));
return "";
}
public static String  _time_click() throws Exception{
mostCurrent._vtimedlg.show("Test");
return "";
}
public static String  _time_oncancel() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("718612225","Time_onCancel",0);
return "";
}
public static String  _time_ondismiss() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("718677761","Time_onDismiss",0);
return "";
}
/**
 * Writes the picked time into the start-time field, using the same two-digit padding as the
 * default in _carregatela. For example, 7 and 5 go through _padl before being joined as
 * hour:minute.
 */
public static String  _time_ontimeset(int _hour,int _minute,int _identifier) throws Exception{
mostCurrent._vedithoraini.setText(BA.ObjectToCharSequence(mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(_hour),"0",2)+":"+mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(_minute),"0",2)));
return "";
}
/**
 * Polls every 5 ms until the layout has a real width, then fixes the current size into its layout
 * params and runs afterFirstLayout once. It does nothing if no instance is current or the layout
 * already ran.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Posted from onResume. It raises activity_resume only if the instance it was created for is still
 * current, both before and after unpausing.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		digitacaoorigem mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoorigem) Resume **");
        if (mc != mostCurrent)
            return;
		processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
/**
 * Delivers a deferred key press, usually Back. It uses the same result rules as onKeyDown: a null
 * or true result consumes the key, and false on Back finishes the screen.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
		else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }		
        return false;
	}
	
}
}
