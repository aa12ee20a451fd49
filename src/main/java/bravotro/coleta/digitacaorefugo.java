/*
 * Shows the scrap ("Refugo") records that belong to starter's current origin number in a table,
 * and lets the user add, edit and delete them through an action bar and a form built in code. The
 * Android lifecycle methods at the top build a process-wide BA and a per-instance BA, then raise
 * named events such as globals, activity_create, activity_resume, activity_pause and
 * activity_keypress through processBA; these reach the static underscore subs further down. The
 * subs share state through the static mostCurrent instance: its cursor vCursor, positioned by
 * table clicks, and the static _voperacao ("N" for new, "A" for edit), which decides whether
 * saving inserts or updates. Globals must run before activity_create, and setabotao must be called
 * once when the form opens and once when it closes, so the action-bar buttons return to their
 * browse state.
 */
package bravotro.coleta;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The activity ties the Android callbacks to the BA event system; one instance at a time is
 * treated as current, and only that instance handles pause and resume events.
 */
public class digitacaorefugo extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set; the static
	 * subs below reach every view through it without a null check, so they must only run while an
	 * instance is current.
	 */
	public static digitacaorefugo mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout first sees a measured layout, so
	 * afterFirstLayout runs once per creation even if several polls are queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as
	 * FirstTime and gates the one-time SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance, so events
	 * and hooks keep working across activity recreation.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout runs; onResume uses that null to tell that creation is still
     * waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it so
     * two copies of the screen are not left alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;

        @Override
 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        // Assigned before anything else so WaitForLayout and the hooks below see this instance.
        mostCurrent = this;
		// Only the first creation builds processBA, loads the event subs from this class and
		// records the screen density; later creations reuse it and instead finish a stale previous
		// instance.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "bravotro.coleta", "bravotro.coleta.digitacaorefugo");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		    
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaorefugo).");
				p.finish();
			}
		}
        // Stays flagged as paused until afterFirstLayout has raised activity_create and clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the reference to the old activity BA so nothing reaches the previous instance's
        // views while the new one is being built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is handed to startFromActivity and is posted after 5 ms only when that
        // call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its layout size and runs
	 * afterFirstLayout once on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // The instance may have paused (clearing mostCurrent) before its first layout; then
            // polling stops.
            if (mostCurrent == null)
                return;
			// A width of zero means the layout has not been measured yet, so the poll is re-posted
			// rather than building views with no size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params so the root keeps those
			// dimensions from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and activity wrapper, runs the process globals and then Globals,
	 * raises activity_create and then activity_resume; it returns early if another instance has
	 * become current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        this.activityBA = new BA(this, layout, processBA, "bravotro.coleta", "bravotro.coleta.digitacaorefugo");
        
        // Stored as a weak reference so the shared process state does not keep this instance's
        // views alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering, so views created from here on are numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        this._activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first creation, then CREATE is raised with
        // the BA objects and the wrapper, and the wrapper is re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.coleta.digitacaorefugo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then Globals, which creates the view wrappers that
        // activity_create uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaorefugo) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to another instance becoming current; in that case the resume
		// step is left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaorefugo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is invalidated by reflection so items added during
        // create are shown; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Collects items in the order added; onCreateOptionsMenu turns them into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists; the
            // reflection failure on older platforms is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the items are not added again.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar ask to be shown in the action bar when there is room;
                    // this uses reflection because the call needs API 11.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul before "_click" is appended, so an item
			// named "Mnu" raises "mnu_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the action-bar home button is handled here; every other item reaches its own click
        // listener or the default handling.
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
        // The hook sees the menu, but true is always returned so the menu is shown.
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
       // The event is raised only when its sub exists, and the focus state is passed as the
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event with the item title as the sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Returned class is passed to Table1.Initialize so the table can raise its events on this
	 * module.
	 */
	public static Class<?> getObject() {		
		return digitacaorefugo.class;
	}
    /**
     * Cached results of subExists; null means not yet checked, so each lookup runs at most once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// activity_keypress exists below; a back press on API 18 and above is handled after the
		// current event through a posted HandleKeyDelayed, and onKeyDown reports it consumed right
		// away.
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously, so the sub's answer decides whether the
                // default key handling still runs.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key; false for back finishes
         * the activity; false for any other key lets default handling run. Because
         * _activity_keypress returns True for back once acb is initialized, back presses are
         * consumed and the home action's Finish is the way out.
         */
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
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// When an activity_keyup sub exists, a null or true result consumes the key and false
		// passes it to the default handling.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped for an instance that never finished its first layout, or for one that is no
        // longer current, so only the live instance raises activity_pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaorefugo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaorefugo) Pause event (activity is not paused). **");
        // UserClosed is taken from isFinishing, so _activity_pause closes the cursor only when the
        // activity is really ending.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, processBA is marked paused and mostCurrent is cleared; from
        // then on the static subs must not run until a resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, the instance is no longer a candidate for onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again before the resume message is posted, so ResumeMessage's identity
        // check passes for this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During first creation activityBA is still null and afterFirstLayout raises
        // activity_resume itself; posting a ResumeMessage here would raise it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and, when run, raises activity_resume only if that instance is
     * still current, so a resume queued before another pause or a newer instance is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            digitacaorefugo current = mostCurrent;
            if (current == null || current != activity.get())
                return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaorefugo) Resume **");
		    // Checked a second time because mostCurrent can change between the identity check and
		    // the event.
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first; the hook receives only the request and result codes, not
		// the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and gives each view field a fresh wrapper for
	 * this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is paired with grantResults at the same index and turned into a granted
        // flag, so grantResults must be at least as long as permissions.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure,
     * including a missing class, is rethrown as a RuntimeException and stops the creation.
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
 * "N" while a new record is being entered and "A" while the selected one is edited; gravar_dados
 * inserts for "N" and updates otherwise. Being static, it is shared by all instances.
 */
public static String _voperacao = "";
public de.qualalor.SimpleActionBar.ActionBarWrapper _acb = null;
public bravotro.coleta.table _table1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
/**
 * Result of the Refugo query for the current origin number; its position follows the selected
 * table row (0 after CarregaGrid, the tapped row after a cell click), and edit, delete and save
 * read Sequencia and Enviado at that position.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
/**
 * Running top offset in pixels while CarregaTelaDados stacks labels and fields on vPanel.
 */
public static int _vposicao = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditmossa = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditquant = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistcausa = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalendario = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
/**
 * Of these module references, the subs here read only _starter, _utils and _dbutils.
 */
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
public bravotro.coleta.utilsconfiguracao _utilsconfiguracao = null;
public bravotro.coleta.httputils2service _httputils2service = null;
/**
 * BA.switchObjectToInt returns the position of the id in the list that follows, so home is case 0,
 * novo 1, altera 2, exclui 3, consulta 4, salva 5 and cancela 6; ids not in the list select no
 * case.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_novo,mostCurrent._starter._id_action_altera,mostCurrent._starter._id_action_exclui,mostCurrent._starter._id_action_consulta,mostCurrent._starter._id_action_salva,mostCurrent._starter._id_action_cancela)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
// A new record opens the form blank, because the "A" branch that copies cursor values is skipped.
_voperacao = "N";
_carregateladados();
 break; }
case 2: {
// Editing needs a selected row in Table1; a row whose Enviado is "E" is refused with a message and
// the form is not opened.
if (mostCurrent._table1._selectedrow!=-1) {
if (mostCurrent._vcursor.GetString("Enviado").equals("E")) {
Common.Msgbox(BA.ObjectToCharSequence("Registro ja enviado, impossivel alterar"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
return "";
}
else {
_voperacao = "A";
_carregateladados();
 }
};
 break; }
// Delete also checks Table1's selection, while excluir_dados then checks starter._selectedrow,
// which the cell-click handlers set.
case 3: {
if (mostCurrent._table1._selectedrow!=-1) {
switch (Common.Msgbox2(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)) {
// The record is removed only when the user picks OK; Cancelar leaves it untouched.
case DialogResponse.POSITIVE: {
_excluir_dados();
 break; }
}
;
};
 break; }
case 4: {
 break; }
case 5: {
_gravar_dados();
 break; }
// Cancel flips the buttons back to browse mode, removes the form and reloads the grid, so anything
// typed is discarded.
case 6: {
_setabotao();
 //BA.debugLine="dscrollview.RemoveView";
mostCurrent._dscrollview.RemoveView();
 //BA.debugLine="CarregaGrid";
_carregagrid();
 break; }
}
;
return "";
}
/**
 * The action bar is built before the grid because CarregaGrid places Table1 below acb.Height; this
 * runs the same way whether or not it is the first time.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLine="CarregaActionBar";
_carregaactionbar();
 //BA.debugLine="CarregaGrid";
_carregagrid();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Back is consumed whenever the action bar is initialized, which is true after every
 * activity_create; other keys return False so HandleKeyDelayed lets them through.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLine="If KeyCode=KeyCodes.KEYCODE_BACK AND acb.IsIniti";
if (Common.KeyCodes.KEYCODE_BACK==_keycode && mostCurrent._acb.IsInitialized()) { 
 //BA.debugLine="Return True";
if (true) return Common.True;
 }else {
 //BA.debugLine="Return False";
if (true) return Common.False;
 };
 //BA.debugLine="End Sub";
return false;
}
/**
 * The cursor is closed only when the activity is finishing; on other pauses it is kept so the grid
 * and selection still match on resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
if (_userclosed==Common.True) { 
mostCurrent._vcursor.Close();
 };
 //BA.debugLine="End Sub";
return "";
}
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Opens a date dialog seeded with the current time and, on OK, writes the chosen day, month and
 * year into the date field.
 */
public static String  _btcalendario_click() throws Exception{
bravotro.coleta.datedialogs _dialogdata = null;
 //BA.debugLine="Sub btCalendario_Click";
 //BA.debugLine="Private DialogData As datedialogs";
_dialogdata = new bravotro.coleta.datedialogs();
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
mostCurrent.__c.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="DialogData.Initialize(digitacaorefugo,Activity,D";
_dialogdata._initialize(mostCurrent.activityBA,mostCurrent._activity,mostCurrent.__c.DateTime.getNow());
 //BA.debugLine="If DialogData.show(\"Calendario\") = DialogResponse";
if (_dialogdata._show("Calendario")==mostCurrent.__c.DialogResponse.POSITIVE) { 
 //BA.debugLine="veditdata.Text = NumberToString(DateTime.GetDayOf";
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent.__c.DateTime.GetDayOfMonth(_dialogdata._dateselected))+"/"+BA.NumberToString(mostCurrent.__c.DateTime.GetMonth(_dialogdata._dateselected))+"/"+BA.NumberToString(mostCurrent.__c.DateTime.GetYear(_dialogdata._dateselected))));
 };
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yy\"";
mostCurrent.__c.DateTime.setDateFormat("dd/MM/yy");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Loads the seven icons from assets, registers home plus six actions by their starter ids, and
 * hides consulta, salva and cancela, so only home, novo, altera and exclui are shown; setabotao
 * later inverts this set.
 */
public static String  _carregaactionbar() throws Exception{
 //BA.debugLine="Sub CarregaActionBar";
 //BA.debugLine="homeicon.Initialize(LoadBitmap(File.DirAssets,\"Ho";
mostCurrent._homeicon.Initialize(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"Home_48.png").getObject());
 //BA.debugLine="novoicon.Initialize(LoadBitmap(File.DirAssets,\"No";
mostCurrent._novoicon.Initialize(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"Novo_48.png").getObject());
 //BA.debugLine="alteraicon.Initialize(LoadBitmap(File.DirAssets,\"";
mostCurrent._alteraicon.Initialize(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"Altera_48.png").getObject());
 //BA.debugLine="excluiicon.Initialize(LoadBitmap(File.DirAssets,\"";
mostCurrent._excluiicon.Initialize(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"Exclui_48.png").getObject());
 //BA.debugLine="consultaicon.Initialize(LoadBitmap(File.DirAssets";
mostCurrent._consultaicon.Initialize(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"Consulta_48.png").getObject());
 //BA.debugLine="salvaicon.Initialize(LoadBitmap(File.DirAssets,\"S";
mostCurrent._salvaicon.Initialize(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"Salva_48.png").getObject());
 //BA.debugLine="cancelaicon.Initialize(LoadBitmap(File.DirAssets";
mostCurrent._cancelaicon.Initialize(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"Cancela_48.png").getObject());
 //BA.debugLine="acb.Initialize(\"ACB\")";
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
 //BA.debugLine="acb.setTitle(\"\")";
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
 //BA.debugLine="activity.Title = \"Refugo\"";
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Refugo"));
 //BA.debugLine="acb.ActionWidth = 58dip";
mostCurrent._acb.setActionWidth(mostCurrent.__c.DipToCurrent(58));
 //BA.debugLine="acb.AddHomeAction(starter.ID_ACTION_HOME, homeic";
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,mostCurrent._homeicon.getObject());
 //BA.debugLine="acb.AddAction(starter.ID_ACTION_NOVO, novoicon)";
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_novo,mostCurrent._novoicon.getObject());
 //BA.debugLine="acb.AddAction(starter.ID_ACTION_ALTERA, alteraico";
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_altera,mostCurrent._alteraicon.getObject());
 //BA.debugLine="acb.AddAction(starter.ID_ACTION_EXCLUI, excluiico";
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_exclui,mostCurrent._excluiicon.getObject());
 //BA.debugLine="acb.AddAction(starter.ID_ACTION_CONSULTA, consult";
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_consulta,mostCurrent._consultaicon.getObject());
 //BA.debugLine="acb.AddAction(starter.ID_ACTION_SALVA, salvaicon)";
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_salva,mostCurrent._salvaicon.getObject());
 //BA.debugLine="acb.AddAction(starter.ID_ACTION_CANCELA, cancelai";
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_cancela,mostCurrent._cancelaicon.getObject());
 //BA.debugLine="acb.SetActionVisibility(starter.ID_ACTION_CONSUL";
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,Common.False);
 //BA.debugLine="acb.SetActionVisibility(starter.ID_ACTION_SALVA,f";
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_salva,Common.False);
 //BA.debugLine="acb.SetActionVisibility(starter.ID_ACTION_CANCELA";
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_cancela,Common.False);
 //BA.debugLine="acb.Background=utils.ABColor(acb)";
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
 //BA.debugLine="activity.AddView(acb,0,0,100%x,60dip)";
mostCurrent._activity.AddView(mostCurrent._acb.getObject(),0,0,mostCurrent.__c.PerXToCurrent(100,mostCurrent.activityBA),mostCurrent.__c.DipToCurrent(60));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Re-queries the Refugo rows for starter._vnumeroorigem and rebuilds Table1 from scratch with six
 * columns, leaving the cursor on row 0 when there are rows.
 */
public static String  _carregagrid() throws Exception{
int _i = 0;
int _i1 = 0;
String[] _headers = null;
String[] _headerstype = null;
String[] _campos = null;
int[] _coluns = null;
 //BA.debugLine="Sub CarregaGrid";
 //BA.debugLine="ProgressDialogShow2(\"Por favor aguarde\", False)";
mostCurrent.__c.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),Common.False);
// The previous cursor is closed before it is replaced; on the first call after Globals it is not
// yet initialized and nothing is closed.
if (mostCurrent._vcursor.IsInitialized()==Common.True) { 
mostCurrent._vcursor.Close();
 };
 //BA.debugLine="vCursor = starter.vSql.ExecQuery2 (\"Select Data, ";
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery2("Select Data, Quant, * FROM Refugo WHERE Numero=?", new String[] {String.valueOf(mostCurrent._starter._vnumeroorigem)}));
 //BA.debugLine="If Table1.IsInitialized = True Then";
if (mostCurrent._table1.IsInitialized()==Common.True) { 
 //BA.debugLine="Table1.ClearAll";
mostCurrent._table1._clearall();
 };
 //BA.debugLine="Table1.Initialize(digitacaorefugo,\"Table1\",6)";
mostCurrent._table1._initialize(mostCurrent.activityBA,getObject(),"Table1",6);
 //BA.debugLine="Table1.mostrastatus=0";
mostCurrent._table1._mostrastatus = 0;
 //BA.debugLine="Table1.AddToActivity(activity, 1dip, acb.Height+";
mostCurrent._table1._addtoactivity(mostCurrent._activity,mostCurrent.__c.DipToCurrent(1),mostCurrent._acb.getHeight()+mostCurrent.__c.DipToCurrent(2),mostCurrent.__c.PerXToCurrent(100,mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._acb.getHeight()-mostCurrent.__c.DipToCurrent(2));
 //BA.debugLine="Table1.Visible=False";
mostCurrent._table1._visible(Common.False);
 //BA.debugLine="Dim Headers(6) As String";
_headers = new String[6];
java.util.Arrays.fill(_headers,"");
 //BA.debugLine="Dim HeadersType(6) As String";
_headerstype = new String[6];
java.util.Arrays.fill(_headerstype,"");
 //BA.debugLine="Dim Coluns (6) As Int";
_coluns = new int[6];
;
 //BA.debugLine="For i= 0 To 5";
{
final int step14 = 1;
final int limit14 = 5;
_i = 0 ;
// Header names come from the cursor's first six column names, and every column is typed "C".
for (;_i <= limit14 ;_i = _i + step14 ) {
 //BA.debugLine="Headers(i)=vCursor.GetColumnName(i)";
_headers[_i] = mostCurrent._vcursor.GetColumnName(_i);
 //BA.debugLine="HeadersType(i)=\"C\"";
_headerstype[_i] = "C";
 }
};
 //BA.debugLine="Coluns(0)=50%x - 2dip";
_coluns[0] = mostCurrent.__c.PerXToCurrent(50,mostCurrent.activityBA)-mostCurrent.__c.DipToCurrent(2);
 //BA.debugLine="Coluns(1)=50%x";
_coluns[1] = mostCurrent.__c.PerXToCurrent(50,mostCurrent.activityBA);
 //BA.debugLine="Table1.SetHeader(Headers,HeadersType)";
mostCurrent._table1._setheader(_headers,_headerstype);
 //BA.debugLine="Table1.SetColumnsWidths(Coluns)";
mostCurrent._table1._setcolumnswidths(_coluns);
 //BA.debugLine="For i = 0 To vCursor.RowCount - 1";
{
final int step32 = 1;
// With zero rows the limit is -1, so no rows are added and the cursor is not positioned.
final int limit32 = mostCurrent._vcursor.getRowCount()-1;
_i = 0 ;
for (;_i <= limit32 ;_i = _i + step32 ) {
 //BA.debugLine="vCursor.Position=i";
mostCurrent._vcursor.setPosition(_i);
 //BA.debugLine="Dim Campos(6) As String";
_campos = new String[6];
java.util.Arrays.fill(_campos,"");
 //BA.debugLine="For i1=0 To 5";
{
final int step35 = 1;
final int limit35 = 5;
_i1 = 0 ;
// Each row reads the first six columns by index as strings, in the same order as the headers.
for (;_i1 <= limit35 ;_i1 = _i1 + step35 ) {
 //BA.debugLine="Campos(i1)= vCursor.GetString2(i1)";
_campos[_i1] = mostCurrent._vcursor.GetString2(_i1);
 }
};
 //BA.debugLine="Table1.AddRow(Campos)";
mostCurrent._table1._addrow(_campos);
 }
};
 //BA.debugLine="Table1.Visible=True";
mostCurrent._table1._visible(Common.True);
 //BA.debugLine="If vCursor.RowCount > 0 Then";
if (mostCurrent._vcursor.getRowCount()>0) { 
 //BA.debugLine="Table1.JumpToRow(0)";
mostCurrent._table1._jumptorow(0);
 //BA.debugLine="vCursor.Position=0";
mostCurrent._vcursor.setPosition(0);
 };
 //BA.debugLine="ProgressDialogHide";
Common.ProgressDialogHide();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Switches the buttons to edit mode and builds a white panel with labelled Data, Mossa, Quantidade
 * and Causa fields inside a scroll view; in "A" mode the fields are filled from the current cursor
 * row.
 */
public static String  _carregateladados() throws Exception{
int _i = 0;
 //BA.debugLine="Sub CarregaTelaDados";
 //BA.debugLine="setabotao";
_setabotao();
 //BA.debugLine="vPanel.Initialize(digitacaorefugo,\"\")";
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vPanel.Color=Colors.White";
mostCurrent._vpanel.setColor(mostCurrent.__c.Colors.White);
 //BA.debugLine="veditdata.Initialize(digitacaorefugo,\"\")";
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="veditdata.Gravity=Gravity.LEFT";
mostCurrent._veditdata.setGravity(mostCurrent.__c.Gravity.LEFT);
 //BA.debugLine="veditdata.TextSize=14";
mostCurrent._veditdata.setTextSize(14);
 //BA.debugLine="veditdata.TextColor=Colors.Black";
mostCurrent._veditdata.setTextColor(mostCurrent.__c.Colors.Black);
 //BA.debugLine="veditdata.Color=Colors.White";
mostCurrent._veditdata.setColor(mostCurrent.__c.Colors.White);
 //BA.debugLine="veditdata.enabled=False";
mostCurrent._veditdata.setEnabled(Common.False);
 //BA.debugLine="veditdata.inputtype=0";
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_NONE);
 //BA.debugLine="veditMossa.Initialize(digitacaorefugo,\"\")";
mostCurrent._veditmossa.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="veditMossa.Gravity=Gravity.LEFT";
mostCurrent._veditmossa.setGravity(mostCurrent.__c.Gravity.LEFT);
 //BA.debugLine="veditMossa.TextSize=14";
mostCurrent._veditmossa.setTextSize(14);
 //BA.debugLine="veditMossa.TextColor=Colors.Black";
mostCurrent._veditmossa.setTextColor(mostCurrent.__c.Colors.Black);
 //BA.debugLine="veditMossa.Color=Colors.White";
mostCurrent._veditmossa.setColor(mostCurrent.__c.Colors.White);
 //BA.debugLine="veditMossa.inputtype=2";
mostCurrent._veditmossa.setInputType(mostCurrent._veditmossa.INPUT_TYPE_NUMBERS);
 //BA.debugLine="veditQuant.Initialize(digitacaorefugo,\"\")";
mostCurrent._veditquant.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="veditQuant.Gravity=Gravity.LEFT";
mostCurrent._veditquant.setGravity(mostCurrent.__c.Gravity.LEFT);
 //BA.debugLine="veditQuant.TextSize=14";
mostCurrent._veditquant.setTextSize(14);
 //BA.debugLine="veditQuant.TextColor=Colors.Black";
mostCurrent._veditquant.setTextColor(mostCurrent.__c.Colors.Black);
 //BA.debugLine="veditQuant.Color=Colors.White";
mostCurrent._veditquant.setColor(mostCurrent.__c.Colors.White);
 //BA.debugLine="veditQuant.inputtype=2";
mostCurrent._veditquant.setInputType(mostCurrent._veditquant.INPUT_TYPE_NUMBERS);
 //BA.debugLine="vListCausa.Initialize(digitacaorefugo,\"\")";
mostCurrent._vlistcausa.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="dbutils.ExecuteSpinner(starter.vSql,\"SELECT Codi";
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._starter._vsql,"SELECT Codigo||'-'||Descricao FROM Causa",(String[]) Common.Null,0,mostCurrent._vlistcausa);
 //BA.debugLine="vLabel.Initialize(digitacaorefugo,\"vLabel\")";
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
 //BA.debugLine="vLabel.Gravity=Gravity.LEFT";
mostCurrent._vlabel.setGravity(mostCurrent.__c.Gravity.LEFT);
 //BA.debugLine="vLabel.TextSize=14";
mostCurrent._vlabel.setTextSize(14);
 //BA.debugLine="vLabel.TextColor=Colors.White";
mostCurrent._vlabel.setTextColor(mostCurrent.__c.Colors.White);
 //BA.debugLine="btcalendario.Initialize(digitacaorefugo,\"btCalend";
mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA,"btCalendario");
 //BA.debugLine="btcalendario.Bitmap = LoadBitmap(File.DirAssets,";
mostCurrent._vbtcalendario.setBitmap(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"calendario_48.png").getObject());
 //BA.debugLine="btcalendario.Gravity = Gravity.CENTER";
mostCurrent._vbtcalendario.setGravity(mostCurrent.__c.Gravity.CENTER);
 //BA.debugLine="vposicao=0";
_vposicao = 0;
 //BA.debugLine="vLabel.Initialize(digitacaorefugo,\"vLabel\")";
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
 //BA.debugLine="vLabel.Text=\"Data\"";
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Data"));
 //BA.debugLine="vPanel.AddView(vLabel,1,vposicao,99%x,20dip)";
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),1,_vposicao,mostCurrent.__c.PerXToCurrent(99,mostCurrent.activityBA),mostCurrent.__c.DipToCurrent(20));
 //BA.debugLine="vposicao=vposicao+25dip";
_vposicao = _vposicao+mostCurrent.__c.DipToCurrent(25);
 //BA.debugLine="vPanel.AddView(veditdata,1,vposicao,80%x,35dip";
mostCurrent._vpanel.AddView(mostCurrent._veditdata.getObject(),1,_vposicao,mostCurrent.__c.PerXToCurrent(80,mostCurrent.activityBA),mostCurrent.__c.DipToCurrent(35));
 //BA.debugLine="vPanel.AddView(btcalendario,85%x,vposicao,12%x,3";
mostCurrent._vpanel.AddView(mostCurrent._vbtcalendario.getObject(),mostCurrent.__c.PerXToCurrent(85,mostCurrent.activityBA),_vposicao,mostCurrent.__c.PerXToCurrent(12,mostCurrent.activityBA),mostCurrent.__c.DipToCurrent(35));
 //BA.debugLine="vposicao=vposicao+40dip";
_vposicao = _vposicao+mostCurrent.__c.DipToCurrent(40);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(new anywheresoftware.b4a.objects.ConcreteViewWrapper().ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._veditdata.getObject())),mostCurrent._starter._dcolor,7);
 //BA.debugLine="vLabel.Initialize(digitacaorefugo,\"vLabel\")";
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
 //BA.debugLine="vLabel.Text=\"Mossa\"";
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Mossa"));
 //BA.debugLine="vPanel.AddView(vLabel,1,vposicao,99%x,20dip)";
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),1,_vposicao,mostCurrent.__c.PerXToCurrent(99,mostCurrent.activityBA),mostCurrent.__c.DipToCurrent(20));
 //BA.debugLine="vposicao=vposicao+25dip";
_vposicao = _vposicao+mostCurrent.__c.DipToCurrent(25);
 //BA.debugLine="vPanel.AddView(veditMossa,1,vposicao,99%x,40di";
mostCurrent._vpanel.AddView(mostCurrent._veditmossa.getObject(),1,_vposicao,mostCurrent.__c.PerXToCurrent(99,mostCurrent.activityBA),mostCurrent.__c.DipToCurrent(40));
 //BA.debugLine="vposicao=vposicao+45dip";
_vposicao = _vposicao+mostCurrent.__c.DipToCurrent(45);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(new anywheresoftware.b4a.objects.ConcreteViewWrapper().ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._veditmossa.getObject())),mostCurrent._starter._dcolor,7);
 //BA.debugLine="vLabel.Initialize(digitacaorefugo,\"vLabel\")";
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
 //BA.debugLine="vLabel.Text=\"Quantidade\"";
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Quantidade"));
 //BA.debugLine="vPanel.AddView(vLabel,1,vposicao,99%x,20dip)";
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),1,_vposicao,mostCurrent.__c.PerXToCurrent(99,mostCurrent.activityBA),mostCurrent.__c.DipToCurrent(20));
 //BA.debugLine="vposicao=vposicao+25dip";
_vposicao = _vposicao+mostCurrent.__c.DipToCurrent(25);
 //BA.debugLine="vPanel.AddView(veditQuant,1,vposicao,99%x,40di";
mostCurrent._vpanel.AddView(mostCurrent._veditquant.getObject(),1,_vposicao,mostCurrent.__c.PerXToCurrent(99,mostCurrent.activityBA),mostCurrent.__c.DipToCurrent(40));
 //BA.debugLine="vposicao=vposicao+45dip";
_vposicao = _vposicao+mostCurrent.__c.DipToCurrent(45);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(new anywheresoftware.b4a.objects.ConcreteViewWrapper().ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._veditquant.getObject())),mostCurrent._starter._dcolor,7);
 //BA.debugLine="vLabel.Initialize(digitacaorefugo,\"vLabel\")";
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
 //BA.debugLine="vLabel.Text=\"Causa\"";
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Causa"));
 //BA.debugLine="vPanel.AddView(vLabel,1,vposicao,99%x,20dip)";
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),1,_vposicao,mostCurrent.__c.PerXToCurrent(99,mostCurrent.activityBA),mostCurrent.__c.DipToCurrent(20));
 //BA.debugLine="vposicao=vposicao+25dip";
_vposicao = _vposicao+mostCurrent.__c.DipToCurrent(25);
 //BA.debugLine="vPanel.AddView(vListcausa,1,vposicao,99%x,40di";
mostCurrent._vpanel.AddView(mostCurrent._vlistcausa.getObject(),1,_vposicao,mostCurrent.__c.PerXToCurrent(99,mostCurrent.activityBA),mostCurrent.__c.DipToCurrent(40));
 //BA.debugLine="vposicao=vposicao+45dip";
_vposicao = _vposicao+mostCurrent.__c.DipToCurrent(45);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(new anywheresoftware.b4a.objects.ConcreteViewWrapper().ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._vlistcausa.getObject())),mostCurrent._starter._dcolor,7);
 //BA.debugLine="dscrollview.Initialize(digitacaorefugo,vposicao+2";
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,_vposicao+mostCurrent.__c.DipToCurrent(200));
 //BA.debugLine="dscrollview.Panel.AddView(vPanel,0,0,100%x,vposi";
mostCurrent._dscrollview.getPanel().AddView(mostCurrent._vpanel.getObject(),0,0,mostCurrent.__c.PerXToCurrent(100,mostCurrent.activityBA),_vposicao+mostCurrent.__c.DipToCurrent(200));
 //BA.debugLine="activity.AddView(dscrollview,0,60dip,100%x,100%y";
mostCurrent._activity.AddView(mostCurrent._dscrollview.getObject(),0,mostCurrent.__c.DipToCurrent(60),mostCurrent.__c.PerXToCurrent(100,mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent(100,mostCurrent.activityBA));
 //BA.debugLine="If voperacao=\"A\" Then";
if ((_voperacao).equals("A")) { 
 //BA.debugLine="veditdata.Text=vCursor.GetString(\"Data\")";
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Data")));
 //BA.debugLine="veditMossa.Text=vCursor.GetString(\"Mossa\")";
mostCurrent._veditmossa.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Mossa")));
 //BA.debugLine="veditQuant.Text=vCursor.GetString(\"Quant\")";
mostCurrent._veditquant.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Quant")));
 //BA.debugLine="For i=0 To vListCausa.Size-1";
{
// Every item is compared, with no break, so when more than one item matches, the last match stays
// selected; codes are matched on exactly their first three characters, as gravar_dados stores
// them.
final int step96 = 1;
final int limit96 = mostCurrent._vlistcausa.getSize()-1;
_i = 0 ;
for (;_i <= limit96 ;_i = _i + step96 ) {
 //BA.debugLine="If utils.Mid(vListCausa.GetItem(i),0,3)=vCurso";
if ((mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistcausa.GetItem(_i),0,3)).equals(mostCurrent._vcursor.GetString("Causa"))) { 
 //BA.debugLine="vListCausa.SelectedIndex=i";
mostCurrent._vlistcausa.setSelectedIndex(_i);
 };
 }
};
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Deletes the record at the cursor position, but only when starter._selectedrow is set, then
 * reloads the grid.
 */
public static String  _excluir_dados() throws Exception{
 //BA.debugLine="Sub excluir_dados";
 //BA.debugLine="If starter.selectedrow<>-1 Then";
if (mostCurrent._starter._selectedrow!=-1) {
 //BA.debugLine="If vCursor.GetString(\"Enviado\").Equals(\"E\") Then";
if (mostCurrent._vcursor.GetString("Enviado").equals("E")) {
 //BA.debugLine="starter.vSql.ExecNonQuery(\"UPDATE Refugo SET Fl";
mostCurrent._starter._vsql.ExecNonQuery("UPDATE Refugo SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
 //BA.debugLine="starter.vSql.ExecNonQuery(\"DELETE FROM Refugo WH";
mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM Refugo WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
 //BA.debugLine="CarregaGrid";
_carregagrid();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs through the globals event before activity_create and gives every view and helper field a
 * new, uninitialized wrapper for this instance; the static vposicao and voperacao are reset as
 * well.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Dim acb As ActionBar";
mostCurrent._acb = new de.qualalor.SimpleActionBar.ActionBarWrapper();
 //BA.debugLine="Private Table1 As Table";
mostCurrent._table1 = new bravotro.coleta.table();
 //BA.debugLine="Dim homeicon,novoicon,alteraicon,excluiicon,cons";
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._alteraicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._excluiicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._consultaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._cancelaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLine="Dim dscrollview As ScrollView";
mostCurrent._dscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLine="Dim vCursor As Cursor";
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="Dim vPanel As Panel";
mostCurrent._vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Dim vposicao As Int";
_vposicao = 0;
 //BA.debugLine="Dim veditdata As EditText";
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Dim veditMossa As EditText";
mostCurrent._veditmossa = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Dim veditQuant As EditText";
mostCurrent._veditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Dim vListcausa As Spinner";
mostCurrent._vlistcausa = new anywheresoftware.b4a.objects.SpinnerWrapper();
 //BA.debugLine="Dim  btcalendario As ImageView";
mostCurrent._vbtcalendario = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Dim vLabel As Label";
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Dim voperacao As String";
_voperacao = "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Validates the form, writes one Refugo row from it, and on success returns to browse mode and
 * reloads the grid.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _lcampos = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.List _lvalores = null;
anywheresoftware.b4a.objects.collections.Map _mapitem = null;
 //BA.debugLine="Sub gravar_dados";
 //BA.debugLine="Dim lcampos As List";
_lcampos = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Dim map As Map";
_map = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="Dim lvalores As List";
_lvalores = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Dim mapitem As Map";
_mapitem = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="lcampos.Initialize";
_lcampos.Initialize();
 //BA.debugLine="map.Initialize";
_map.Initialize();
 //BA.debugLine="lvalores.Initialize";
_lvalores.Initialize();
 //BA.debugLine="mapitem.Initialize";
_mapitem.Initialize();
 //BA.debugLine="If veditdata.Text.Trim=\"\" Then";
if ((mostCurrent._veditdata.getText().trim()).equals("")) { 
 //BA.debugLine="Msgbox(\"Selecione a Data\",\"Atenção\")";
Common.Msgbox(BA.ObjectToCharSequence("Selecione a Data"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 //BA.debugLine="Return";
if (true) return "";
 }else if((mostCurrent._veditmossa.getText()).equals("")) { 
 //BA.debugLine="Msgbox(\"Mossa Invalida\",\"Atenção\")";
Common.Msgbox(BA.ObjectToCharSequence("Mossa Invalida"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 //BA.debugLine="Return";
if (true) return "";
 }else if((mostCurrent._veditquant.getText().trim()).equals("")) { 
 //BA.debugLine="Msgbox(\"Quantidade Invalida\",\"Atenção\")";
Common.Msgbox(BA.ObjectToCharSequence("Quantidade Invalida"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 //BA.debugLine="Return";
if (true) return "";
 }else if((mostCurrent._vlistcausa.getSelectedItem()).equals("")) { 
 //BA.debugLine="Msgbox(\"Selecione a Causa\",\"Atenção\")";
Common.Msgbox(BA.ObjectToCharSequence("Selecione a Causa"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLine="mapitem.Put(\"Codigo\",starter.vCodigofazenda)";
_mapitem.Put("Codigo",mostCurrent._starter._vcodigofazenda);
 //BA.debugLine="mapitem.Put(\"Data\",veditdata.Text)";
_mapitem.Put("Data",mostCurrent._veditdata.getText());
 //BA.debugLine="mapitem.Put(\"Mossa\",veditMossa.Text)";
_mapitem.Put("Mossa",mostCurrent._veditmossa.getText());
 //BA.debugLine="mapitem.Put(\"Quant\",veditQuant.Text)";
_mapitem.Put("Quant",mostCurrent._veditquant.getText());
 //BA.debugLine="mapitem.Put(\"Causa\",utils.Mid(vListCausa.SelectI";
_mapitem.Put("Causa",mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistcausa.getSelectedItem(),0,3));
 //BA.debugLine="mapitem.Put(\"Numero\",starter.vNumeroorigem)";
_mapitem.Put("Numero",mostCurrent._starter._vnumeroorigem);
 //BA.debugLine="mapitem.Put(\"Enviado\",\"\")";
_mapitem.Put("Enviado","");
 //BA.debugLine="mapitem.Put(\"Status\",\"\")";
_mapitem.Put("Status","");
 //BA.debugLine="lvalores.Add(mapitem)";
_lvalores.Add(_mapitem.getObject());
 //BA.debugLine="If voperacao.equals(\"N\") Then";
if (_voperacao.equals("N")) { 
 //BA.debugLine="dbutils.InsertMaps(starter.vSql,\"Refugo\",lvalore";
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._starter._vsql,"Refugo",_lvalores);
 }else {
 //BA.debugLine="dbutils.UpdateMaps(starter.vSql,\"Refugo\",lvalore";
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._starter._vsql,"Refugo",_lvalores,"Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
 //BA.debugLine="setabotao";
_setabotao();
 //BA.debugLine="dscrollview.RemoveView";
mostCurrent._dscrollview.RemoveView();
 //BA.debugLine="CarregaGrid";
_carregagrid();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Inverts the visibility of all seven actions and then forces consulta hidden. From the browse
 * state (home, novo, altera, exclui shown) it leaves only salva and cancela shown; a second call
 * restores the browse state, so calls must come in pairs.
 */
public static String  _setabotao() throws Exception{
 //BA.debugLine="Sub setabotao";
 //BA.debugLine="acb.SetActionVisibility(starter.ID_ACTION_HOME,N";
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_home,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_home)));
 //BA.debugLine="acb.SetActionVisibility(starter.ID_ACTION_NOVO,N";
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_novo,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_novo)));
 //BA.debugLine="acb.SetActionVisibility(starter.ID_ACTION_ALTERA";
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_altera,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_altera)));
 //BA.debugLine="acb.SetActionVisibility(starter.ID_ACTION_EXCLUI";
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_exclui,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_exclui)));
 //BA.debugLine="acb.SetActionVisibility(starter.ID_ACTION_CONSUL";
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_consulta)));
 //BA.debugLine="acb.SetActionVisibility(starter.ID_ACTION_SALVA,";
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_salva,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_salva)));
 //BA.debugLine="acb.SetActionVisibility(starter.ID_ACTION_CANCEL";
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_cancela,Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_cancela)));
 //BA.debugLine="acb.SetActionVisibility(starter.ID_ACTION_CONSUL";
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Keeps the cursor position and starter._selectedrow in step with the tapped row; grid rows were
 * added in cursor order, so the row index is also the cursor row.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
 //BA.debugLine="Sub Table1_CellClick (Column As Int, Row As Int)";
 //BA.debugLine="vCursor.Position=Row";
mostCurrent._vcursor.setPosition(_row);
 //BA.debugLine="starter.selectedrow=Row";
mostCurrent._starter._selectedrow = _row;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same as a single click: a long press only selects the row.
 */
public static String  _table1_celllongclick(int _column,int _row) throws Exception{
 //BA.debugLine="Sub Table1_CellLongClick (Column As Int, Row As In";
 //BA.debugLine="vCursor.Position=Row";
mostCurrent._vcursor.setPosition(_row);
 //BA.debugLine="starter.selectedrow=Row";
mostCurrent._starter._selectedrow = _row;
 //BA.debugLine="End Sub";
return "";
}
}
