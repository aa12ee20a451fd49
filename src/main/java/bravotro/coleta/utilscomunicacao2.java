/*
 * Runs a screen that, when the user taps Conectar, does three things in turn: it uploads pending
 * collection records from the local SQLite database, downloads fresh reference data as SQL
 * statements, and asks the server whether a newer app package exists. The Android lifecycle
 * methods at the top pass callbacks into the BA event system, which in turn calls the static
 * underscore subs such as _globals, _activity_create and _conecta_click. Those subs reach the
 * views through the static mostCurrent instance and share the static settings strings read from
 * the CONFIGURACOES table. The network steps are resumable state machines chained in a fixed
 * order: export, then import, then version check. Each waits on an httpjob's jobdone event and
 * starts the next step from its final state. Each step shows a spinner over its status glyph, and
 * the shared _vprogresserro flag chooses a success or failure glyph.
 */
package bravotro.coleta;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.welbeno.base64convert.base64convert;

import de.qualalor.SimpleActionBar.ActionBar;
import de.qualalor.SimpleActionBar.ActionBarWrapper;
import de.torviro.GoogleProgressBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hosts the BA runtime for this screen: processBA lives for the whole process, while activityBA
 * and the view wrappers are rebuilt for each Activity instance once its first layout pass has
 * finished.
 */
public class utilscomunicacao2 extends Activity implements B4AActivity{
	/**
	 * Every static sub reaches the views through this instance. onPause sets it to null unless
	 * dontPause is set, and onResume and onCreate set it again, so subs that run while the screen
	 * is paused find no views.
	 */
	public static utilscomunicacao2 mostCurrent;
	/**
	 * Becomes true once WaitForLayout has measured the layout. While it is true, further posted
	 * WaitForLayout runs do nothing.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its FirstTime argument. It is cleared after the first create,
	 * so later instances in the same process receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds the last instance that paused without finishing. A later onCreate finishes that
     * instance, so only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Cached on the first key press so the event-sub lookup is done only once per instance. null
     * means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Set by _activity_create from the mobile data state and the wifi setting. False means neither
	 * showed a connection.
	 */
	public static boolean _vconectado = false;
	public static String _deviceid = "";
	public static String _vusuariosenha = "";
	public static String _vusuariocodigo = "";
	public static String _vusuariocpf = "";
	public static String _vnomemotorista = "";
	public static String _vtelefonemotorista = "";
	/**
	 * Base server address read from END_ACESSO. Script names such as BuscarVersaoColeta.php are
	 * appended directly, so this value must already end with the path separator.
	 */
	public static String _vendacesso = "";
	public static String _vdistanciaposto = "";
	/**
	 * Despite its name, true means the current step succeeded. A failing step sets it to false,
	 * and each step's final state shows the green or red glyph from it and then resets it to true
	 * for the next step.
	 */
	public static boolean _vprogresserro = false;
	public Common __c = null;
	public ActionBarWrapper _acb = null;
public BitmapDrawable _homeicon = null;
public ButtonWrapper _vbtconecta = null;
public Phone _vfonestatus = null;
public LabelWrapper _vlabelpedido = null;
public LabelWrapper _vlabelpedidores = null;
public LabelWrapper _vlabelreceber = null;
public LabelWrapper _vlabelreceberres = null;
public LabelWrapper _vlabelversao = null;
public LabelWrapper _vlabelversaores = null;
public TypefaceWrapper _mytypeface = null;
public GoogleProgressBarWrapper _vprogressped = null;
public GoogleProgressBarWrapper _vprogressrec = null;
public GoogleProgressBarWrapper _vprogressver = null;
public Phone.PhoneId _phone = null;
public bravotro.coleta.main _main = null;
public bravotro.coleta.digitacaocoleta _digitacaocoleta = null;
public bravotro.coleta.starter _starter = null;
public bravotro.coleta.utils _utils = null;
public bravotro.coleta.digitacaoquilometragemsomatorio _digitacaoquilometragemsomatorio = null;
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
 * Returns the class that httpjob instances receive as their event target, so their jobdone events
 * are raised against this screen's subs.
 */
public static Class<?> getObject() {
		return utilscomunicacao2.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process-wide BA and the event-sub table are built only on the first create in the
		// process. Later instances reuse them and instead finish any older instance still recorded
		// in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bravotro.coleta", "bravotro.coleta.utilscomunicacao2");
			processBA.loadHtSubs(this.getClass());
		    BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (utilscomunicacao2).");
				p.finish();
			}
		}
        // Keeps events marked as paused until afterFirstLayout has built activityBA and raised
        // activity_create. The weak activityBA reference is cleared for the same reason.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true. The first
        // poll runs 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then fixes the layout params
	 * to the measured size and runs afterFirstLayout once, on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixels so that percentage-based positions
			// such as PerXToCurrent use a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was pending. In that
        // case the stale one must not raise create or resume events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "bravotro.coleta", "bravotro.coleta.utilscomunicacao2");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so views added by this instance get ids counted from zero
        // again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the create event also carries the BA objects and density, and the activity
        // wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.coleta.utilscomunicacao2", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals first, then _globals resets every field, and only
        // then activity_create fills them in and builds the views.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (utilscomunicacao2) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one. If mostCurrent changed
		// meanwhile, the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (utilscomunicacao2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection so the menu is rebuilt after activity_create has added its menu
        // items. Any failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. That sub receives the home selection in onOptionsItemSelected.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely, so the stored menuItems are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises "<eventName>_click", with the name lower-cased using BA.cul so it
			// matches the lower-case sub table.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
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
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook may consume the key first. Otherwise, when an activity_keypress sub exists, it
        // decides whether the key is consumed.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On Android 4.3 and later, Back is answered with true at once and the sub runs on a
            // later handler turn. This sub's false result then finishes the activity itself.
            if (keyCode == KeyCodes.KEYCODE_BACK && 
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result on Back finishes the
			// activity. Any other key with false falls through to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// The same null-or-true rule as key presses: only an explicit false lets the default
			// key-up handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before the first layout has finished there is no wrapper and no event to raise. A stale
        // instance is also ignored.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (utilscomunicacao2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (utilscomunicacao2) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks events paused and clears mostCurrent. With dontPause the event is
        // raised but the screen stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered, so a later onCreate can close it.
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
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            // Runs only if the instance that posted it is still current. This drops resume
            // messages that arrive after another pause or a replacement.
            if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (utilscomunicacao2) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result is handed to processBA, and only the request and result codes reach the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult event per requested permission, each with the
		// permission name and true only when grantResults reports PERMISSION_GRANTED.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

public static void initializeProcessGlobals() {
             try {
                // Loads "<package>.main" by reflection and runs its static
                // initializeProcessGlobals. Any failure is rethrown unchecked, which aborts
                // afterFirstLayout.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _acb_itemclicked(int _itemid) throws Exception{
// Case 0 is taken only when the clicked id equals starter._id_action_home. Any other id falls to
// default and does nothing.
switch (BA.switchObjectToInt(_itemid, starter._id_action_home)) {
case 0: {
// _conecta_click disables the action bar and the version check enables it again at the end, so the
// home icon cannot close the screen while communication is running.
if (mostCurrent._acb.getEnabled()) {
mostCurrent._activity.Finish();
}
break; }
default: {
break; }
}
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.White);
_vconectado = false;
// Either mobile data reporting "CONNECTED" or the wifi_on setting equal to "1" counts as
// connected.
if (Phone.GetDataState().equals("CONNECTED")) { 
_vconectado = true;}
if (Phone.GetSettings("wifi_on").equals(BA.NumberToString(1))) { 
_vconectado = true;}
if (!_vconectado) { 
Common.Msgbox(BA.ObjectToCharSequence("Conex\u00e3o de dados indisponivel"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }
// Load the user and access settings
final SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
// Reads only the first row of CONFIGURACOES. The settings are copied into the static strings used
// by every request.
_c.setPosition(0);
_vusuariocodigo = _c.GetString("CD_USUARIO");
_vusuariosenha = _c.GetString("DS_SENHA");
_vusuariocpf = _c.GetString("NR_CPF");
_vnomemotorista = _c.GetString("NOME_MOTORISTA");
_vtelefonemotorista = _c.GetString("TELEFONE_MOTORISTA");
_vdistanciaposto = _c.GetString("DISTANCIA_POSTO");
_vendacesso = _c.GetString("END_ACESSO");
_c.Close();
// Opens Database.db3 under starter._vpathdb when the shared connection is not open.
if (!starter._vsql.IsInitialized()) { 
starter._vsql.Initialize(starter._vpathdb,"Database.db3",false);
 }
// The action bar is added before the rest of the screen, so it sits at the top 60 dip and the
// labels start below it at 80 dip.
_carregaactionbar();
_carregatela();
try {
// Any failure leaves the id empty and logs the exception. The export and import requests then send
// an empty imei.
_deviceid = Phone.PhoneId.GetDeviceId();
 } 
       catch (Exception e46) {
			processBA.setLastException(e46);
_deviceid = "";
Common.LogImpl("77471150",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is reported as handled whenever the action bar is visible. Through runDirectly this means
// the key is consumed and the activity is not finished.
return _keycode == KeyCodes.KEYCODE_BACK && mostCurrent._acb.getVisible();
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Reopens the shared database if it was closed while the screen was away.
if (!starter._vsql.IsInitialized()) { 
starter._vsql.Initialize(starter._vpathdb,"Database.db3",false);
 }
return "";
}
/**
 * Starts the download-and-install state machine. It runs until its first wait and then returns to
 * the caller.
 */
public static void  _buscaversao() throws Exception{
ResumableSub_BuscaVersao rsub = new ResumableSub_BuscaVersao(null);
rsub.resume(processBA, null);
}
/**
 * Downloads the new package to the internal directory, then opens it with an install intent and
 * exits the app. On failure it only logs and updates the label.
 */
public static class ResumableSub_BuscaVersao extends BA.ResumableSub {
public ResumableSub_BuscaVersao(utilscomunicacao2 parent) {
this.parent = parent;
}
utilscomunicacao2 parent;
httpjob _j = null;
File.OutputStreamWrapper _out = null;
IntentWrapper _iintent = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
 // Each case sets the next state before acting. continue moves to that state, and return suspends
 // until the awaited event resumes the machine with its result.
 while (true) {
  switch (state) {
case -1:
return;
case 0: {
state = 1;
_j = new httpjob();
_j._initialize(utilscomunicacao2.processBA, "", utilscomunicacao2.getObject());
_j._download(_vendacesso + "BuscarVersaoColeta.php");
// Suspends until this job's jobdone event. State 11 then takes the finished job from result[0] and
// moves to state 1 to check it.
Common.WaitFor("jobdone", utilscomunicacao2.processBA, this, _j);
state = 11;
return; }
case 1:
if (_j._success) {
state = 3;
} else {
state = 9;
}
continue;
case 3: {
state = 4;
mostCurrent._vlabelreceber.setText(BA.ObjectToCharSequence("Fazendo download da aplica\u00e7\u00e3o...."));
_out = new File.OutputStreamWrapper();
// Opens coleta.apk in the internal directory for writing, replacing any earlier file, because
// append is false.
_out = File.OpenOutput(File.getDirInternal(), "coleta.apk", false);
Common.LogImpl("78060941", BA.ObjectToString(_j._getinputstream()), 0);
// Copies the whole response stream into the file, and the file is closed before the existence
// check.
File.Copy2(_j._getinputstream().getObject(), _out.getObject());
_out.Close();
continue; }
case 4:
state = 10;
// The install intent is built only if the file now exists. Otherwise the machine goes straight to
// releasing the job.
if (File.Exists(File.getDirInternal(), "coleta.apk")) {
state = 6;
}
continue;
case 6: {
// Hand the downloaded package to the installer and close the app
state = 10;
_iintent = new IntentWrapper();
// Points the viewer at a content URI under the app's own authority with the package-archive MIME
// type. The read-permission flag lets the installer open it.
_iintent.Initialize("android.intent.action.VIEW", "content://bravotro.coleta.apk/coleta.apk");
_iintent.SetType("application/vnd.android.package-archive");
_iintent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(utilscomunicacao2.processBA, _iintent.getObject());
// Exits right after starting the installer, so the final state that releases the job is reached
// only if this call returns.
Common.ExitApplication();
mostCurrent._activity.Finish();
continue; }
case 9:
state = 10;
// Logs the job's error, marks the step as failed and shows the receive-error text on the receive
// label.
Common.LogImpl("78060954", _j._errormessage, 0);
_vprogresserro = false;
mostCurrent._vlabelreceber.setText(BA.ObjectToCharSequence("Erro recebimento arquivo de dados...."));
continue;
case 10:
state = -1;
_j._release();
continue;
case 11:
state = 1;
// The job arrives as the first element of the jobdone result.
_j = (httpjob) result[0];
continue;
default:
continue;
            }
        }
    }
}
/**
 * Builds the top action bar with a home icon from assets and an empty title. The home action's id
 * is matched in _acb_itemclicked.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize(Common.LoadBitmap(File.getDirAssets(),"Home_48.png").getObject());
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Conex\u00e3o de dados"));
// Each action cell is 58 dip wide and the bar is 60 dip tall across the full width.
mostCurrent._acb.setActionWidth(Common.DipToCurrent(58));
mostCurrent._acb.AddHomeAction(starter._id_action_home,mostCurrent._homeicon.getObject());
// The background comes from utils._abcolor, which is given a null ActionBar wrapper.
mostCurrent._acb.setBackground(utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar)(Common.Null)))).getObject());
mostCurrent._activity.AddView(mostCurrent._acb.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(60));
return "";
}
/**
 * Builds three rows: orders to send, data to receive and version check. Each row is a bordered
 * text label plus a 40x40 glyph label on its right, followed by the Conectar button at the bottom.
 */
public static String  _carregatela() throws Exception{
SQL.CursorWrapper _c = null;
_c = new SQL.CursorWrapper();
mostCurrent._vlabelpedido.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelpedido.setColor(Colors.RGB(241,241,241));
mostCurrent._vlabelpedido.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._vlabelpedido.setTextSize(16.0F);
mostCurrent._vlabelpedido.setPadding(new int[]{Common.DipToCurrent(20),Common.DipToCurrent(0),Common.DipToCurrent(10),Common.DipToCurrent(0)});
mostCurrent._vlabelpedidores.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelpedidores.setTypeface(mostCurrent._mytypeface.getObject());
mostCurrent._vlabelpedidores.setColor(Colors.RGB(241,241,241));
mostCurrent._vlabelpedidores.setTextSize(25.0F);
mostCurrent._vlabelpedidores.setGravity(Gravity.CENTER);
// The glyph labels use the FontAwesome typeface loaded in _globals, so each one shows a single
// icon character.
mostCurrent._vlabelpedidores.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(62094))));
mostCurrent._vlabelreceber.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelreceber.setColor(Colors.RGB(241,241,241));
mostCurrent._vlabelreceber.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._vlabelreceber.setTextSize(16.0F);
mostCurrent._vlabelreceber.setPadding(new int[]{Common.DipToCurrent(20),Common.DipToCurrent(0),Common.DipToCurrent(10),Common.DipToCurrent(0)});
mostCurrent._vlabelreceberres.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelreceberres.setTypeface(mostCurrent._mytypeface.getObject());
mostCurrent._vlabelreceberres.setColor(Colors.RGB(241,241,241));
mostCurrent._vlabelreceberres.setTextSize(25.0F);
mostCurrent._vlabelreceberres.setGravity(Gravity.CENTER);
mostCurrent._vlabelreceberres.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(62094))));
mostCurrent._vlabelversao.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelversao.setColor(Colors.RGB(241,241,241));
mostCurrent._vlabelversao.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._vlabelversao.setTextSize(16.0F);
mostCurrent._vlabelversao.setPadding(new int[]{Common.DipToCurrent(20),Common.DipToCurrent(0),Common.DipToCurrent(10),Common.DipToCurrent(0)});
mostCurrent._vlabelversaores.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelversaores.setTypeface(mostCurrent._mytypeface.getObject());
mostCurrent._vlabelversaores.setColor(Colors.RGB(241,241,241));
mostCurrent._vlabelversaores.setTextSize(25.0F);
mostCurrent._vlabelversaores.setGravity(Gravity.CENTER);
mostCurrent._vlabelversaores.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(62094))));
// Counts the coleta rows with status 2, the same rows the export later sends. For example, three
// such rows show "3 coleta(s) a enviar".
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT * FROM Coleta WHERE status = 2"));
mostCurrent._vlabelpedido.setText(BA.ObjectToCharSequence(BA.NumberToString(_c.getRowCount()) + " coleta(s) a enviar"));
_c.Close();
mostCurrent._vlabelpedido.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vlabelreceber.setText(BA.ObjectToCharSequence("Recebendo dados"));
mostCurrent._vlabelreceber.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vlabelversao.setText(BA.ObjectToCharSequence("Verificando nova vers\u00e3o"));
mostCurrent._vlabelversao.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// The "Conecta" event name routes this button's clicks to _conecta_click.
mostCurrent._vbtconecta.Initialize(mostCurrent.activityBA,"Conecta");
mostCurrent._vbtconecta.setText(BA.ObjectToCharSequence("Conectar"));
mostCurrent._vbtconecta.setTextSize(16.0F);
mostCurrent._vbtconecta.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// Placed 70 dip above the bottom edge, 60 dip tall and 1 dip in from each side. On a 640-dip-tall
// screen its top is at 570 dip.
mostCurrent._activity.AddView(mostCurrent._vbtconecta.getObject(),Common.DipToCurrent(1),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(70),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(2),Common.DipToCurrent(60));
// Rows start at 80, 130 and 180 dip. Each text label spans from 20 dip to 90 dip short of the
// right edge, so on a 360-dip-wide screen it covers 20 to 290 dip.
mostCurrent._activity.AddView(mostCurrent._vlabelpedido.getObject(),Common.DipToCurrent(20),Common.DipToCurrent(80),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(90),Common.DipToCurrent(40));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._vlabelpedido.getObject())),starter._dcolor,3);
// The glyph sits 65 dip from the right edge, at 295 to 335 dip on a 360-dip screen. The spinners
// are later added at exactly this spot.
mostCurrent._activity.AddView(mostCurrent._vlabelpedidores.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(65),Common.DipToCurrent(80),Common.DipToCurrent(40),Common.DipToCurrent(40));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._vlabelpedidores.getObject())),starter._dcolor,3);
mostCurrent._activity.AddView(mostCurrent._vlabelreceber.getObject(),Common.DipToCurrent(20),Common.DipToCurrent(130),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(90),Common.DipToCurrent(40));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._vlabelreceber.getObject())),starter._dcolor,3);
mostCurrent._activity.AddView(mostCurrent._vlabelreceberres.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(65),Common.DipToCurrent(130),Common.DipToCurrent(40),Common.DipToCurrent(40));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._vlabelreceberres.getObject())),starter._dcolor,3);
mostCurrent._activity.AddView(mostCurrent._vlabelversao.getObject(),Common.DipToCurrent(20),Common.DipToCurrent(180),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(90),Common.DipToCurrent(40));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._vlabelversao.getObject())),starter._dcolor,3);
mostCurrent._activity.AddView(mostCurrent._vlabelversaores.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(65),Common.DipToCurrent(180),Common.DipToCurrent(40),Common.DipToCurrent(40));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._vlabelversaores.getObject())),starter._dcolor,3);
return "";
}
/**
 * Starts the whole export, import and version-check chain, but only when all five settings strings
 * are non-null. Otherwise it sends the user to the settings screen and closes this one.
 */
public static String  _conecta_click() throws Exception{
if ((_vusuariocodigo!= null) && (_vusuariosenha!= null) && (_vusuariocpf!= null) && (_vnomemotorista!= null) && (_vtelefonemotorista!= null)) { 
// The action bar is disabled until the version check finishes, and the button is removed so the
// chain cannot be started twice from this screen.
mostCurrent._acb.setEnabled(false);
mostCurrent._vbtconecta.RemoveView();
_exportar();
 }else {
Common.Msgbox(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio efetuar a configura\u00e7\u00e3o antes de conectar."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),mostCurrent.activityBA);
Common.StartActivity(processBA,utilsconfiguracao.getObject());
mostCurrent._activity.Finish();
 }
return "";
}
/**
 * Starts the upload state machine. Control returns to the click handler at its first wait.
 */
public static void  _exportar() throws Exception{
ResumableSub_Exportar rsub = new ResumableSub_Exportar(null);
rsub.resume(processBA, null);
}
/**
 * Collects every coleta row with status 2 and its coleta_produtor items into a list of maps. It
 * posts that list as JSON with the user's credentials, marks the rows sent on success, and then
 * always starts _importar.
 */
public static class ResumableSub_Exportar extends BA.ResumableSub {
public ResumableSub_Exportar(utilscomunicacao2 parent) {
this.parent = parent;
}
utilscomunicacao2 parent;
/**
 * The bounds of the outer loop over collections and the inner loop over items. States 24 and 26
 * test them, and states 25 and 27 step them.
 */
int limitColetas;
int stepColetas;
int limitItens;
int stepItens;
int _n = 0;
int _i = 0;
SQL.CursorWrapper _vcursordados = null;
SQL.CursorWrapper _vcursoritens = null;
List _vlistexportacao = null;
Map _mapacoleta = null;
List _listaitens = null;
Map _mapitem = null;
base64convert _base64con = null;
JSONParser.JSONGenerator _jsongenerator = null;
httpjob _j = null;
String _text = "";
StringUtils _su = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
 while (true) {
  switch (state) {
case -1:
return;
case 0: {
state = 1;
_vcursordados = new SQL.CursorWrapper();
_vcursoritens = new SQL.CursorWrapper();
_vlistexportacao = new List();
_vlistexportacao.Initialize();
mostCurrent._vlabelpedidores.setText(BA.ObjectToCharSequence(""));
// Creates a spinner with four colours and places it over the order row's glyph, whose text is
// cleared first.
mostCurrent._vprogressped.Initialize(utilscomunicacao2.processBA, "", 3, new int[]{starter._dcolor, Colors.RGB(56,142,60), Colors.Red, Colors.RGB(255,255,50)});
mostCurrent._activity.AddView(mostCurrent._vprogressped.getObject(), Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(65), Common.DipToCurrent(80), Common.DipToCurrent(40), Common.DipToCurrent(40));
_vcursordados = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT * FROM coleta WHERE status = 2"));
continue; }
case 1:
// Loop over the collections waiting to be sent
this.stepColetas = 1;
// The last index is the row count minus one. With 3 rows _n runs 0, 1 and 2. With no rows the
// limit is -1, so state 24 goes straight to state 8.
this.limitColetas = _vcursordados.getRowCount() - 1;
_n = 0;
state = 24;
continue;
case 3: {
state = 4;
_vcursordados.setPosition(_n);
_mapacoleta = new Map();
_mapacoleta.Initialize();
// The collection date passes through utils._formatadatainvertida before it is stored. The hour
// fields are trimmed and the plate is upper-cased.
_mapacoleta.Put("data_coleta", utils._formatadatainvertida(mostCurrent.activityBA, _vcursordados.GetString("data_coleta").trim()));
Common.LogImpl("77798814", utils._formatadatainvertida(mostCurrent.activityBA, _vcursordados.GetString("data_coleta")), 0);
_mapacoleta.Put("hr_inicio", _vcursordados.GetString("hr_inicio").trim());
_mapacoleta.Put("hr_final", _vcursordados.GetString("hr_final").trim());
_mapacoleta.Put("placa", _vcursordados.GetString("placa").trim().toUpperCase());
_mapacoleta.Put("linha", _vcursordados.GetString("linha"));
// Keeps only the text before the first hyphen. For example, "12 - Central" becomes "12 ".
_mapacoleta.Put("postoResfriamento", _vcursordados.GetString("postoResfriamento").substring(0, _vcursordados.GetString("postoResfriamento").indexOf("-")));
_mapacoleta.Put("litrosResfriados", _vcursordados.GetString("litrosResfriados").trim());
_mapacoleta.Put("transportador", _vcursordados.GetString("transportador").trim());
_mapacoleta.Put("kmInicial", _vcursordados.GetString("kmInicial").trim());
_mapacoleta.Put("kmFinal", _vcursordados.GetString("kmFinal").trim());
_mapacoleta.Put("latitude", _vcursordados.GetString("latitude"));
_mapacoleta.Put("longitude", _vcursordados.GetString("longitude"));
_mapacoleta.Put("tipo_caminhao", _vcursordados.GetInt("tipoCaminhao"));
_listaitens = new List();
_listaitens.Initialize();
// Fetches this collection's producer items by its integer id. The cursor is closed in state 7 once
// all items are copied.
_vcursoritens = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT * FROM coleta_produtor WHERE idColeta = " + BA.NumberToString(_vcursordados.GetInt("id"))));
continue; }
case 4:
// Loop over the producer items of the current collection
this.stepItens = 1;
// The same bound rule as the outer loop. A collection with no items gets an empty "itens" list.
this.limitItens = _vcursoritens.getRowCount() - 1;
_i = 0;
state = 26;
continue;
case 6: {
state = 27;
_vcursoritens.setPosition(_i);
_mapitem = new Map();
_mapitem.Initialize();
_base64con = new base64convert();
_base64con._initialize(utilscomunicacao2.processBA);
_mapitem.Put("produtor", _vcursoritens.GetString("produtor"));
// The producer's name is looked up through utils._peganomeprodutor rather than read from the item
// row.
_mapitem.Put("nomeProdutor", utils._peganomeprodutor(mostCurrent.activityBA, _vcursoritens.GetString("produtor")));
_mapitem.Put("litros", _vcursoritens.GetString("quantidade"));
_mapitem.Put("temperatura", _vcursoritens.GetString("temperatura"));
_mapitem.Put("alizarol", _vcursoritens.GetString("alizarol"));
_mapitem.Put("motivoNC", _vcursoritens.GetString("motivoNC"));
_mapitem.Put("tanque", _vcursoritens.GetString("tanque"));
_mapitem.Put("hora", _vcursoritens.GetString("hora"));
_mapitem.Put("latitude", _vcursoritens.GetString("latitude"));
_mapitem.Put("longitude", _vcursoritens.GetString("longitude"));
_mapitem.Put("obs", _vcursoritens.GetString("obs"));
_mapitem.Put("imagem", _vcursoritens.GetString("imagem"));
_listaitens.Add(_mapitem.getObject());
continue; }
case 7:
state = 25;
_vcursoritens.Close();
// Attaches the item list to the collection map and appends it to the export list. State 25 then
// advances to the next collection.
_mapacoleta.Put("itens", _listaitens.getObject());
_vlistexportacao.Add(_mapacoleta.getObject());
continue;
case 8:
state = 17;
_vcursordados.Close();
// With nothing to send, the HTTP post is skipped entirely: the machine jumps to state 17, removes
// the spinner, shows the glyph and still starts the import.
if (_vlistexportacao.getSize() > 0) {
state = 10;
}
continue;
case 10: {
_su = new StringUtils();
_text = "";
// Builds a form-encoded body in which the credentials, driver data and distance are URL-encoded as
// UTF-8.
_text = "usuario=" + _su.EncodeUrl(_vusuariocodigo, "UTF8");
_text = _text + "&senha=" + _su.EncodeUrl(_vusuariosenha, "UTF8");
_text = _text + "&empresa=3";
_text = _text + "&motorista=" + _su.EncodeUrl(_vnomemotorista, "UTF8");
_text = _text + "&cpf=" + _su.EncodeUrl(_vusuariocpf, "UTF8");
_text = _text + "&telefone=" + _su.EncodeUrl(_vtelefonemotorista, "UTF8");
_text = _text + "&imei=" + _deviceid;
_text = _text + "&versao=" + starter._vappversao;
_text = _text + "&distancia_posto=" + _su.EncodeUrl(BA.ObjectToString(_vdistanciaposto), "UTF8");
_jsongenerator = new JSONParser.JSONGenerator();
// The whole export list becomes one JSON array, and it is URL-encoded as the dados field.
_jsongenerator.Initialize2(_vlistexportacao);
_text = _text + "&dados=";
_text = _text + _su.EncodeUrl(_jsongenerator.ToString(), "UTF8");
_j = new httpjob();
_j._initialize(utilscomunicacao2.processBA, "", utilscomunicacao2.getObject());
// Posts the body to Android.ExportarDadosColeta.php under the base address and waits for jobdone.
// State 28 then takes the job and moves to state 11.
_j._poststring(_vendacesso + "Android.ExportarDadosColeta.php", _text);
Common.WaitFor("jobdone", utilscomunicacao2.processBA, this, _j);
state = 28;
return; }
case 11:
if (_j._success) {
state = 13;
} else {
state = 15;
}
continue;
case 13:
state = 16;
// Only a successful post marks the rows as sent. A failed post leaves them at status 2, so they
// are sent again on the next connection.
_marcaenviados();
continue;
case 15:
state = 16;
_vprogresserro = false;
continue;
case 16:
state = 17;
_j._release();
continue;
case 17:
state = 18;
mostCurrent._vprogressped.RemoveView();
continue;
case 18:
// A green glyph for success and a red one for failure, both on the order row.
if (_vprogresserro) {
state = 20;
} else {
state = 22;
}
continue;
case 20:
state = 23;
mostCurrent._vlabelpedidores.setTextColor(Colors.RGB(56,142,60));
mostCurrent._vlabelpedidores.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452))));
continue;
case 22:
state = 23;
mostCurrent._vlabelpedidores.setTextColor(Colors.RGB(153,0,0));
mostCurrent._vlabelpedidores.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61527))));
continue;
case 23:
state = -1;
// Resets the flag for the next step and starts the import, which runs its own states while this
// machine ends.
_vprogresserro = true;
_importar();
continue;
case 24:
state = 8;
// Loop test: a positive step continues while _n is at most the limit. Otherwise control leaves for
// state 8 to send the list.
if (stepColetas > 0 && _n <= limitColetas || stepColetas < 0 && _n >= limitColetas) {
state = 3;
}
continue;
case 25:
state = 24;
// Advances to the next collection and goes back to the loop test.
_n = _n + 0 + this.stepColetas;
continue;
case 26:
state = 7;
if (stepItens > 0 && _i <= limitItens || stepItens < 0 && _i >= limitItens) {
state = 6;
}
continue;
case 27:
state = 26;
_i = _i + 0 + this.stepItens;
continue;
case 28:
state = 11;
_j = (httpjob) result[0];
continue;
default:
continue;
            }
        }
    }
}
/**
 * Raised through initializeGlobals on every create before activity_create. It wipes the static
 * settings strings and creates fresh, uninitialized view wrappers, so each instance starts from
 * empty values.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new BitmapDrawable();
_vconectado = false;
mostCurrent._vbtconecta = new ButtonWrapper();
mostCurrent._vfonestatus = new Phone();
_vusuariocodigo = "";
_vusuariosenha = "";
_vusuariocpf = "";
_vnomemotorista = "";
_vdistanciaposto = "";
_vtelefonemotorista = "";
_vendacesso = "";
mostCurrent._vlabelpedido = new LabelWrapper();
mostCurrent._vlabelpedidores = new LabelWrapper();
mostCurrent._vlabelreceber = new LabelWrapper();
mostCurrent._vlabelreceberres = new LabelWrapper();
mostCurrent._vlabelversao = new LabelWrapper();
mostCurrent._vlabelversaores = new LabelWrapper();
mostCurrent._mytypeface = new TypefaceWrapper();
// Loads the FontAwesome font from assets. The glyph labels depend on it to show icons instead of
// plain characters.
mostCurrent._mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
mostCurrent._vprogressped = new GoogleProgressBarWrapper();
mostCurrent._vprogressrec = new GoogleProgressBarWrapper();
mostCurrent._vprogressver = new GoogleProgressBarWrapper();
// Starts as true, which means the first step begins with no failure recorded.
_vprogresserro = true;
_deviceid = "";
mostCurrent._phone = new Phone.PhoneId();
return "";
}
/**
 * Replaces the reference tables with the downloaded data. Each line of the stream is run as one
 * SQL statement inside a single transaction.
 */
public static String  _importa(File.InputStreamWrapper _ins) throws Exception{
LabelWrapper _lblinformacao = null;
SQL _db = null;
File.TextReaderWrapper _reader = null;
String _line = "";
_lblinformacao = new LabelWrapper();
_db = new SQL();
_reader = new File.TextReaderWrapper();
// Hides any progress dialog still showing before this one is opened.
Common.ProgressDialogHide();
_db = starter._vsql;
_lblinformacao.Initialize(mostCurrent.activityBA,"");
_lblinformacao.setGravity(Gravity.CENTER_HORIZONTAL);
_lblinformacao.setTextSize(22.0F);
_lblinformacao.setTextColor(Colors.Red);
_lblinformacao.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lblinformacao.setVisible(true);
// A red information label is shown at 55% of the screen height and removed once the import
// finishes.
mostCurrent._activity.AddView(_lblinformacao.getObject(),0,Common.PerYToCurrent(55.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(30));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(" Importando Tabela..."),false);
_reader.Initialize(_ins.getObject());
// An empty or unready stream skips the whole import, so the five tables are not cleared.
if (_reader.Ready()) { 
_db.BeginTransaction();
// Clear the reference tables before running the received statements
dbutils._deleterecords(mostCurrent.activityBA,starter._vsql,"linha","");
dbutils._deleterecords(mostCurrent.activityBA,starter._vsql,"posto_resfriamento","");
dbutils._deleterecords(mostCurrent.activityBA,starter._vsql,"produtor","");
dbutils._deleterecords(mostCurrent.activityBA,starter._vsql,"transportador","");
dbutils._deleterecords(mostCurrent.activityBA,starter._vsql,"motivo_nao_coleta","");
_line = _reader.ReadLine();
while (_line != null) {
try {
Common.LogImpl("78388645",_line,0);
// Each line must hold one complete statement. A statement split over several lines fails line by
// line.
_db.ExecNonQuery(_line);
_line = _reader.ReadLine();
 } 
       catch (Exception e112) {
			// A failing line is shown in a toast and logged together with its text, and then
			// skipped. The transaction is still committed with every line that did succeed.
			processBA.setLastException(e112);
Common.ToastMessageShow(BA.ObjectToCharSequence("Erro Import:  "+Common.LastException(mostCurrent.activityBA).getMessage()),true);
Common.LogImpl("78388650","Error Import: "+Common.LastException(mostCurrent.activityBA).getMessage()+_line,0);
_line = _reader.ReadLine();
 }
 }
// Marks the transaction successful before closing the reader, so EndTransaction commits it.
_db.TransactionSuccessful();
_reader.Close();
_db.EndTransaction();
Common.ProgressDialogHide();
 }
_ins.Close();
_lblinformacao.RemoveView();
try {
// Compacts the database after the transaction has ended. A failure here is only logged.
starter._vsql.ExecNonQuery("VACUUM");
 } 
       catch (Exception e132) {
			processBA.setLastException(e132);
Common.LogImpl("78388669",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
/**
 * Starts the download state machine. It returns at its first wait.
 */
public static void  _importar() throws Exception{
ResumableSub_Importar rsub = new ResumableSub_Importar(null);
rsub.resume(processBA, null);
}
/**
 * Downloads the reference data for the configured user into a text file in the cache directory and
 * imports it with _importa. It keeps a copy in external storage, deletes the cache file, shows the
 * result glyph and then starts _verificarversao.
 */
public static class ResumableSub_Importar extends BA.ResumableSub {
public ResumableSub_Importar(utilscomunicacao2 parent) {
this.parent = parent;
}
utilscomunicacao2 parent;
httpjob _j = null;
String _vpasta = "";
String _text = "";
File.OutputStreamWrapper _out = null;
StringUtils _su = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
 while (true) {
  // States that set catchState to 21 send any exception to state 21, which logs it. With
  // catchState 0 the exception is rethrown to the caller.
  try {
   while (true) {
    switch (state) {
case -1:
return;
case 0: {
state = 1;
mostCurrent._vprogressrec.Initialize(utilscomunicacao2.processBA, "", 3, new int[]{starter._dcolor, Colors.RGB(56,142,60), Colors.Red, Colors.RGB(255,255,50)});
mostCurrent._activity.AddView(mostCurrent._vprogressrec.getObject(), Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(65), Common.DipToCurrent(130), Common.DipToCurrent(40), Common.DipToCurrent(40));
mostCurrent._vlabelreceberres.setText(BA.ObjectToCharSequence(""));
_j = new httpjob();
_vpasta = File.getDirInternalCache();
continue; }
case 1:
state = 6;
// A leftover carga.zip in the internal cache is deleted before the download starts.
if (File.Exists(_vpasta, "carga.zip")) {
state = 3;
}
continue;
case 3:
state = 6;
File.Delete(_vpasta, "carga.zip");
continue;
case 6: {
_su = new StringUtils();
_text = "";
// Sends the user's credentials and CPF as a URL-encoded query string on a GET to
// Android.ImportarDadosColeta.php.
_text = "usuario=" + _su.EncodeUrl(_vusuariocodigo, "UTF8");
_text = _text + "&senha=" + _su.EncodeUrl(_vusuariosenha, "UTF8");
_text = _text + "&empresa=3";
_text = _text + "&imei=" + _deviceid;
_text = _text + "&documento_motorista=" + _su.EncodeUrl(_vusuariocpf, "UTF8");
_j._initialize(utilscomunicacao2.processBA, "", utilscomunicacao2.getObject());
_j._download(_vendacesso + "Android.ImportarDadosColeta.php?" + _text);
Common.WaitFor("jobdone", utilscomunicacao2.processBA, this, _j);
state = 33;
return; }
case 7:
if (_j._success) {
state = 10;
} else {
state = 25;
}
continue;
case 10:
state = 13;
// The response is saved as "<user code>.txt" in the cache directory, and any older file with that
// name is deleted first.
if (File.Exists(File.getDirInternalCache(), _vusuariocodigo + ".txt")) {
state = 12;
}
continue;
case 12:
state = 13;
File.Delete(File.getDirInternalCache(), _vusuariocodigo + ".txt");
continue;
case 13:
// Save the downloaded statements to a local file
state = 14;
_out = new File.OutputStreamWrapper();
_out = File.OpenOutput(File.getDirInternalCache(), _vusuariocodigo + ".txt", false);
Common.LogImpl("77929888", BA.ObjectToString(_j._getinputstream()), 0);
// Copies the full response body to the file, which is closed before the existence check in state
// 14.
File.Copy2(_j._getinputstream().getObject(), _out.getObject());
_out.Close();
continue;
case 14:
state = 23;
// The import runs only if the file was written. Otherwise the machine goes straight to the success
// text in state 23.
if (File.Exists(File.getDirInternalCache(), _vusuariocodigo + ".txt")) {
state = 16;
}
continue;
case 16:
state = 19;
catchState = 21;
// An exception from _importa skips the external copy and goes through state 21 to state 22, so the
// cache file is still deleted.
_importa(File.OpenInput(File.getDirInternalCache(), _vusuariocodigo + ".txt"));
continue;
case 19:
state = 22;
catchState = 21;
// Keeps a copy of the received statements in the external root directory under the same name.
File.Copy(File.getDirInternalCache(), _vusuariocodigo + ".txt", File.getDirRootExternal(), _vusuariocodigo + ".txt");
continue;
case 21:
state = 22;
catchState = 0;
Common.LogImpl("77929897", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
continue;
case 22:
state = 23;
catchState = 0;
// catchState is back to 0 here, so an error while deleting is rethrown rather than logged.
File.Delete(File.getDirInternalCache(), _vusuariocodigo + ".txt");
continue;
case 23:
state = 26;
mostCurrent._vlabelreceber.setText(BA.ObjectToCharSequence("Dados recebidos com sucesso!"));
continue;
case 25:
state = 26;
Common.LogImpl("77929903", _j._errormessage, 0);
// A failed download marks the step as failed and shows the error text. No tables are touched.
_vprogresserro = false;
mostCurrent._vlabelreceber.setText(BA.ObjectToCharSequence("Erro recebimento arquivo de dados."));
continue;
case 26:
state = 27;
// The job is released and the spinner removed on both the success path and the failure path.
_j._release();
mostCurrent._vprogressrec.RemoveView();
continue;
case 27:
if (_vprogresserro) {
state = 29;
} else {
state = 31;
}
continue;
case 29:
state = 32;
mostCurrent._vlabelreceberres.setTextColor(Colors.RGB(56,142,60));
mostCurrent._vlabelreceberres.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452))));
continue;
case 31:
state = 32;
mostCurrent._vlabelreceberres.setTextColor(Colors.RGB(153,0,0));
mostCurrent._vlabelreceberres.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61527))));
continue;
case 32:
state = -1;
// Resets the flag and starts the version check, which is the last step of the chain.
_vprogresserro = true;
_verificarversao();
continue;
case 33:
state = 7;
_j = (httpjob) result[0];
continue;
default:
continue;
    }
   }
  } catch (Exception e) {
   // With no catch state active the exception leaves resume. Otherwise it is recorded as
   // LastException and the loop goes on from the catch state.
   if (catchState == 0) {
    throw e;
   }
   state = catchState;
   utilscomunicacao2.processBA.setLastException(e);
  }
 }
}
}
/**
 * Has no body. The resumable subs wait on the jobdone event themselves through WaitFor.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Marks every status 2 collection as sent with status 3 and enviado 'E', then marks their items.
 * Sent collections whose data is more than two days old are then deleted.
 */
public static String  _marcaenviados() throws Exception{
starter._vsql.BeginTransaction();
starter._vsql.ExecNonQuery("UPDATE coleta SET enviado = 'E', status = 3 WHERE status = 2");
starter._vsql.TransactionSuccessful();
starter._vsql.EndTransaction();
starter._vsql.BeginTransaction();
// This update must run after the first one, because it finds the items through the collections
// that now have status 3.
starter._vsql.ExecNonQuery("UPDATE coleta_produtor SET enviado = 'E' WHERE idColeta IN (SELECT id FROM coleta WHERE status = 3) ");
starter._vsql.TransactionSuccessful();
starter._vsql.EndTransaction();
// Remove sent collections older than two days
dbutils._deleterecords(mostCurrent.activityBA,starter._vsql,"coleta","datetime('now', '-2 days') > data AND status = 3");
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Logs the percentage and file name given to the unzip progress event.
 */
public static String  _response_unzipprogression(int _apercentage,String _afilename) throws Exception{
Common.LogImpl("77864321",BA.NumberToString(_apercentage),0);
Common.LogImpl("77864322",_afilename,0);
return "";
}
/**
 * Starts the version check, which returns at its first wait.
 */
public static void  _verificarversao() throws Exception{
ResumableSub_VerificarVersao rsub = new ResumableSub_VerificarVersao(null);
rsub.resume(processBA, null);
}
/**
 * Asks the server for the latest package name and compares its number with starter._vappversao. An
 * update is offered only when no collection is still unsent. It ends by showing the glyph, a toast
 * and re-enabling the action bar.
 */
public static class ResumableSub_VerificarVersao extends BA.ResumableSub {
public ResumableSub_VerificarVersao(utilscomunicacao2 parent) {
this.parent = parent;
}
utilscomunicacao2 parent;
httpjob _j = null;
String _vresposta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
 while (true) {
  switch (state) {
case -1:
return;
case 0: {
mostCurrent._vprogressver.Initialize(utilscomunicacao2.processBA, "", 3, new int[]{starter._dcolor, Colors.RGB(56,142,60), Colors.Red, Colors.RGB(255,255,50)});
mostCurrent._activity.AddView(mostCurrent._vprogressver.getObject(), Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(65), Common.DipToCurrent(180), Common.DipToCurrent(40), Common.DipToCurrent(40));
mostCurrent._vlabelversaores.setText(BA.ObjectToCharSequence(""));
_j = new httpjob();
_j._initialize(utilscomunicacao2.processBA, "", utilscomunicacao2.getObject());
// A 1500 ms timeout keeps a slow server from holding the screen long. A timeout counts as failure
// and goes to state 21.
_j._getrequest().setTimeout(1500);
_j._poststring(_vendacesso + "VerificarVersaoColeta.php", "");
Common.WaitFor("jobdone", utilscomunicacao2.processBA, this, _j);
state = 29;
return; }
case 1:
if (_j._success) {
state = 3;
} else {
state = 21;
}
continue;
case 3:
state = 4;
_vresposta = _j._getstring();
continue;
case 4:
// The server answers with the latest package name; compare its number with the installed version
if (Double.parseDouble(_vresposta.replace(".apk", "")) > Double.parseDouble(starter._vappversao)) {
state = 7;
} else {
state = 18;
}
continue;
case 7:
// utils._coletanaoenviada decides whether collections are still unsent. If they are, only a
// message is shown and no update is offered.
if (utils._coletanaoenviada(mostCurrent.activityBA)) {
state = 9;
} else {
state = 12;
}
continue;
case 9:
state = 22;
mostCurrent._vlabelversao.setText(BA.ObjectToCharSequence("Todas as coletas devem ser enviadas para atualizar vers\u00e3o"));
continue;
case 12: {
state = 22;
// Msgbox2 blocks until the user answers. Only "Sim", which returns POSITIVE, starts the download.
int _r = Common.Msgbox2(BA.ObjectToCharSequence("Uma nova vers\u00e3o est\u00e1 dispon\u00edvel, deseja atualizar agora?"), BA.ObjectToCharSequence("Nova vers\u00e3o"), "Sim", "", "N\u00e3o", (Bitmap) Common.Null, mostCurrent.activityBA);
if (_r == DialogResponse.POSITIVE) {
state = 14;
}
continue; }
case 14:
state = 22;
// Starts the download machine and closes this screen. The download then goes on through processBA
// without this screen.
_buscaversao();
mostCurrent._activity.Finish();
continue;
case 18:
state = 22;
mostCurrent._vlabelversao.setText(BA.ObjectToCharSequence("N\u00e3o h\u00e1 nova vers\u00e3o dispon\u00edvel"));
continue;
case 21:
state = 22;
// A failed request is only logged. _vprogresserro is not cleared here, so the version glyph still
// shows green.
Common.LogImpl("77995423", "Erro ao Buscar: " + _j._errormessage, 0);
continue;
case 22:
state = 23;
_j._release();
mostCurrent._vprogressver.RemoveView();
continue;
case 23:
if (_vprogresserro) {
state = 25;
} else {
state = 27;
}
continue;
case 25:
state = 28;
mostCurrent._vlabelversaores.setTextColor(Colors.RGB(56,142,60));
mostCurrent._vlabelversaores.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61452))));
continue;
case 27:
state = 28;
mostCurrent._vlabelversaores.setTextColor(Colors.RGB(153,0,0));
mostCurrent._vlabelversaores.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61527))));
continue;
case 28:
state = -1;
// The last state of the whole chain: a toast reports that communication is over and the action bar
// is enabled again so the home icon can close the screen.
Common.ToastMessageShow(BA.ObjectToCharSequence("Comunica\u00e7\u00e3o Encerrada..."), false);
mostCurrent._acb.setEnabled(true);
continue;
case 29:
state = 1;
_j = (httpjob) result[0];
continue;
default:
continue;
            }
        }
    }
}
}
