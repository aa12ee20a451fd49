/*
 * Shows the saved mileage records of the Quilometragem table in a six-column grid and lets the
 * user add, edit, delete and total them through action-bar buttons. The Android lifecycle methods
 * at the top create one process-wide BA and one BA per activity instance. They pass each platform
 * callback on as a lowercase event name such as activity_create or activity_keypress, which the BA
 * loaded with this class's methods dispatches to the static underscore methods further down. Those
 * methods all work on the instance held in mostCurrent and share the static fields _voperacao,
 * _vtipo and _vposicao. The grid is rebuilt from a fresh cursor after every save or delete, and
 * the cursor row follows the tapped table row so that edit, delete and save act on that record,
 * while editing lays a scrolling form over the grid and swaps which buttons are visible.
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
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.sql.SQL;

import de.qualalor.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity for the mileage screen; its static fields outlive each instance, so a newly created
 * instance reuses processBA and finds the static values left by the last one until _globals resets
 * them.
 */
public class digitacaoquilometragem extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground, set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set; every static event method dereferences it, so those methods can
	 * only run while an instance is current.
	 */
	public static digitacaoquilometragem mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width; onCreate resets it to
	 * false for each new instance so the create sequence runs again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, then false for every
	 * later instance; it is passed to _activity_create as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and reused by later instances; it loads this
	 * class's event methods and raises nearly all events below.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity's layout, created in afterFirstLayout; it stays null
	 * until the first layout pass, which is what onResume tests before posting a resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null onCreateOptionsMenu returns false and no
     * options menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress handler exists; null means not yet checked, so the
     * lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and sets the device scale; a
        // later instance instead finishes an older one that is still alive, so the older copy does
        // not stay behind the new one.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "bravotro.coleta", "bravotro.coleta.digitacaoquilometragem");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaoquilometragem).");
                p.finish();
            }
        }
        // Marked paused from here until afterFirstLayout has raised create and marks it running
        // again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared reference to the previous instance's BA while the new one is being
        // built; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Create events wait for the first layout pass so the layout has a real size; the runnable
        // is posted here only when startFromActivity returns true, and otherwise it was handed to
        // that call instead.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the layout has a width, then fixes the layout params to the measured
     * size and runs afterFirstLayout once; it stops early if that already happened or if no
     * instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // the layout has no size yet, try again a little later
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured height and width into the layout params so the layout keeps the
            // size found on this first pass.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Creates the per-instance BA, raises globals and activity_create, then marks the activity
     * running and raises activity_resume; it returns early at the start, and again after create,
     * if another instance has become current in between.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "bravotro.coleta", "bravotro.coleta.digitacaoquilometragem");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance are numbered from zero
        // again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL event goes out only for the first instance, CREATE is raised
        // with the runtime objects, and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.coleta.digitacaoquilometragem", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before globals, and both before activity_create, because
        // _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (digitacaoquilometragem) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create, so _activity_create receives true only once per process.
        isFirst = false;
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaoquilometragem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On Honeycomb and later the options menu is rebuilt through reflection so items added
        // during create appear; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items in the order added; onCreateOptionsMenu turns them into platform items
     * in that same order.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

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
                    // Items flagged addToBar are shown on the bar if there is room;
                    // setShowAsAction is reached by reflection because older platform versions
                    // lack it.
                    if (bmi.addToBar) {
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item raises its event name lowercased with BA.cul plus _click when tapped, and
            // the click is always reported handled.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick; every other item falls through to
        // the platform default.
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
        // Hooks may adjust the menu, but the method always returns true so the menu is always
        // shown.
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
        // The focus event is raised only when a handler for it exists.
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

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
     * Returns this class as the module reference, for example when the grid is initialized in
     * _carregagrid.
     */
    public static Class<?> getObject() {
        return digitacaoquilometragem.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is handled later, after the key event has finished
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // On Jelly Bean MR2 and later the back key is reported handled at once and the
                // event is raised from a post, so any finish happens after this key event is done.
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are decided synchronously; a false result lets the platform handle
                // the key.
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
         * A null or true result from activity_keypress consumes the key, false for the back key
         * finishes the activity, and false for any other key returns false; since
         * _activity_keypress returns true for back while the action bar is initialized, the back
         * key then neither finishes nor reaches the platform.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        // Stores the new intent so getIntent returns it, then passes it to hooks.
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Open message boxes are dismissed before the pause event runs.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaoquilometragem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaoquilometragem) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as its userclosed flag, which _activity_pause uses
        // to decide whether to close the cursor.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runnables do nothing
        // for this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when pausing without finishing, so a later onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference so a finished instance is not finished again by the next onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first layout activityBA is null and no resume is posted, because
        // afterFirstLayout raises activity_resume itself.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Raises activity_resume later on the handler only if the instance it was posted for is still
     * current; the check is repeated before raising in case that changed in between.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            digitacaoquilometragem mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaoquilometragem) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            android.content.Intent data) {
        // The result goes to the BA first, then to hooks, which receive only the two codes and not
        // the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises the globals event, which runs _globals and gives this instance fresh wrappers and
     * reset statics.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // One event is raised per permission, and both arrays are read by the same index.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
        }
    }

public Common __c = null;
/**
 * Action bar built in _carregaactionbar; whether it is initialized decides in _activity_keypress
 * if the back key is swallowed.
 */
public ActionBarWrapper _acb = null;
public main _main = null;
public digitacaoquilometragemsomatorio _digitacaoquilometragemsomatorio = null;
public dbutils _dbutils = null;
/**
 * Grid showing the cursor rows; its selected row, -1 when none, gates edit and delete.
 */
public table _table1 = null;
public BitmapDrawable _homeicon = null;
public BitmapDrawable _novoicon = null;
public BitmapDrawable _alteraicon = null;
public BitmapDrawable _excluiicon = null;
public BitmapDrawable _consultaicon = null;
public BitmapDrawable _salvaicon = null;
public BitmapDrawable _cancelaicon = null;
public ScrollViewWrapper _dscrollview = null;
/**
 * Cursor over the rows not marked deleted, behind the grid; its current position is the record
 * that edit, delete and save read from, so it has to follow the selected table row.
 */
public SQL.CursorWrapper _vcursor = null;
public PanelWrapper _vpanel = null;
/**
 * Running vertical offset while the form is built; _carregateladados also uses it to save and
 * restore the cursor position.
 */
public static int _vposicao = 0;
public EditTextWrapper _veditkminicio = null;
public EditTextWrapper _veditkmfim = null;
public EditTextWrapper _veditkmterra = null;
public EditTextWrapper _veditkmasfalto = null;
public EditTextWrapper _veditkmtotal = null;
public EditTextWrapper _veditorigem = null;
public EditTextWrapper _veditdestino = null;
public EditTextWrapper _veditdescorigem = null;
public EditTextWrapper _veditdescdestino = null;
/**
 * Two entries: index 0 for origin, index 1 for destination, each holding one letter from the
 * picker or the first character of the stored code when editing.
 */
public static String[] _vtipo = null;
public EditTextWrapper _veditdata = null;
public ImageViewWrapper _vbtorigem = null;
public ImageViewWrapper _vbtdestino = null;
/**
 * Partner entries from utils, filled in _activity_create; each is read as a six-character code,
 * one character at index 6 that is skipped, and the name from index 7.
 */
public List _vlistparceiros = null;
public LabelWrapper _vlabel = null;
/**
 * N while adding and A while editing; _gravar_dados inserts in mode N and updates the cursor's row
 * in any other mode.
 */
public static String _voperacao = "";
public ImageViewWrapper _vbtcalendario = null;
/**
 * Options shared by both pickers, in the order F, E, R, T; the chosen index selects the case in
 * the click methods, and the option's first letter is what is stored.
 */
public static String[] _vopcoesitens = null;
/**
 * Last index returned by a picker list, or the cancel value when the list was dismissed.
 */
public static int _vopcoesresult = 0;
public starter _starter = null;
public utils _utils = null;
public utilscomunicacao2 _utilscomunicacao2 = null;
public locationservice _locationservice = null;
public contentchoose _contentchoose = null;
public digitacaocarregamento _digitacaocarregamento = null;
public digitacaocoleta _digitacaocoleta = null;
public digitacaocoletalistagem _digitacaocoletalistagem = null;
public digitacaoorigem _digitacaoorigem = null;
public digitacaoorigemlistagem _digitacaoorigemlistagem = null;
public digitacaorefugo _digitacaorefugo = null;
public utilsconfiguracao _utilsconfiguracao = null;
public httputils2service _httputils2service = null;

/**
 * Calls the static initializeProcessGlobals of the main class in this package through reflection;
 * any failure is rethrown unchecked and stops the create sequence.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Handles every action-bar tap by id; the ids come from the starter module and must match those
 * registered in _carregaactionbar.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
// switchObjectToInt gives the index of the matching id in the order listed: home 0, novo 1, altera
// 2, exclui 3, consulta 4, salva 5, cancela 6. Changing that order changes which case runs. An
// item id that matches none runs no case.
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_novo,mostCurrent._starter._id_action_altera,mostCurrent._starter._id_action_exclui,mostCurrent._starter._id_action_consulta,mostCurrent._starter._id_action_salva,mostCurrent._starter._id_action_cancela)) {
case 0: {
// Home closes this screen.
mostCurrent._activity.Finish();
 break; }
case 1: {
// The mode is set before the form is built, because _carregateladados reads _voperacao to decide
// what to prefill.
_voperacao = "N";
_carregateladados();
 break; }
case 2: {
// Nothing happens with no selected row (-1); a record whose FlagEnviado is E cannot be edited, so
// a message is shown and the method returns without opening the form.
if (mostCurrent._table1._selectedrow !=-1) { 
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Registro ja enviado, impossivel alterar"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
_voperacao = "A";
_carregateladados();
 };
 break; }
case 3: {
if (mostCurrent._table1._selectedrow !=-1) { 
// Only a POSITIVE answer deletes; any other answer leaves the record untouched.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// records already sent are only flagged as deleted
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
// Sent records are only flagged and the grid is reloaded here; unsent records go through
// _excluir_dados, which deletes the row and reloads the grid.
mostCurrent._starter._vsql.ExecNonQuery("UPDATE Quilometragem SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
_carregagrid();
 }else {
_excluir_dados();
 };
 };
 };
 break; }
case 4: {
// Opens the totals screen in a separate activity; this one stays underneath.
anywheresoftware.b4a.keywords.Common.StartActivity(digitacaoquilometragem.processBA,digitacaoquilometragemsomatorio.getObject());
 break; }
case 5: {
// Save does its own validation and stays in edit mode when a check fails.
_gravar_dados();
 break; }
case 6: {
// Cancel discards the form: the scroll view is removed, the list buttons come back and the grid is
// reloaded, so unsaved field values are lost.
mostCurrent._dscrollview.RemoveView();
_setabotao(1);
_carregagrid();
 break; }
}
;
return "";
}
/**
 * Builds the action bar first because _carregagrid places the table below its height, then loads
 * the partner list the origin and destination pickers show.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_carregaactionbar();
_carregagrid();
mostCurrent._vlistparceiros.Initialize();
mostCurrent._vlistparceiros = mostCurrent._utils._carregafornecedor(mostCurrent.activityBA,2);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// True only for the back key while the action bar is initialized, which makes the key handler
// consume it; any other key returns false and goes to the platform.
return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized();
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The cursor is closed only when the user closes the screen; a pause without finishing keeps it
// open for when the screen returns.
if (_userclosed) { 
mostCurrent._vcursor.Close();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Opens a date dialog set to today and writes the chosen day, month and year with slashes;
 * NumberToString adds no padding, so day 5 of month 3 is written as 5/3/ followed by the
 * four-digit year.
 */
public static String  _btcalendario_click() throws Exception{
datedialogs _dlg = null;
long _inputresult = 0L;
_dlg = new datedialogs();
// The global date format is switched to a four-digit year while the dialog is open.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_dlg._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_inputresult = _dlg._show("Calendario");
if (_inputresult==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_dlg._dateselected))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dlg._dateselected))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_dlg._dateselected))));
 };
// Restored to dd/MM/yy whether or not a date was chosen.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
return "";
}
/**
 * Runs when KM Asfalto or KM Total gains focus: asphalt is final minus initial minus dirt and
 * total is final minus initial, e.g. initial 1200, final 1350 and dirt 40 give asphalt 110 and
 * total 150; with dirt 200 asphalt would be -50, so the warning is shown and neither field
 * changes.
 */
public static String  _calculakm_focuschanged(boolean _hasfocus) throws Exception{
int _vkmasfalto = 0;
if (_hasfocus) { 
_vkmasfalto = 0;
// The difference of the parsed values is cast to int, so any fractional part is dropped.
_vkmasfalto = (int) (mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkmfim.getText())-mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkminicio.getText())-mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkmterra.getText()));
if (_vkmasfalto<0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("KM não pode ser negativa"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
mostCurrent._veditkmasfalto.setText(BA.ObjectToCharSequence(_vkmasfalto));
mostCurrent._veditkmtotal.setText(BA.ObjectToCharSequence(mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkmfim.getText())-mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkminicio.getText())));
 };
return "";
}
/**
 * Loads the seven icons from assets, registers each action with its id from the starter, and hides
 * save and cancel so the bar starts in the same list mode as _setabotao(1).
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject());
mostCurrent._novoicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Novo_48.png").getObject());
mostCurrent._alteraicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject());
mostCurrent._excluiicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Exclui_48.png").getObject());
mostCurrent._consultaicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sum_48.png").getObject());
mostCurrent._salvaicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject());
mostCurrent._cancelaicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cancela_48.png").getObject());
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Quilometragem"));
// Each action button is 58 dip wide.
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_novo,mostCurrent._novoicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_altera,mostCurrent._alteraicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_exclui,mostCurrent._excluiicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_consulta,mostCurrent._consultaicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_salva,mostCurrent._salvaicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_cancela,mostCurrent._cancelaicon.getObject());
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
// The bar's background comes from utils, which takes the bar itself.
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
// The bar sits at the top, full width and 60 dip tall; the table and the form are placed below
// that height.
mostCurrent._activity.AddView(mostCurrent._acb.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
return "";
}
/**
 * Shows a progress dialog, reopens the cursor, rebuilds the table under the action bar, fills it
 * row by row and then selects the first row.
 */
public static String  _carregagrid() throws Exception{
int _vi = 0;
int _v1 = 0;
String[] _header = null;
String[] _headertypes = null;
int[] _columnwidth = null;
String[] _row = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
// The previous cursor is closed before it is replaced.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();};
// The six leading columns are what the grid shows, and km.* follows so the fields read by name
// elsewhere, such as Sequencia, FlagEnviado, OrigemTerc and DestinoTerc, are in the same cursor;
// rows flagged E in FlagExcluido are left out, newest DataSistema first, then highest KMFim.
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("Select km.Data, km.KMInicio, km.KMFim, km.KMAsfalto, Km.Origem, km.Destino, km.* FROM Quilometragem km "+"WHERE km.FlagExcluido<>'E' "+"ORDER BY km.DataSistema desc, km.KMFim desc "));
// An existing table is cleared before being set up again, so reloading does not stack a second
// grid on the first.
if (mostCurrent._table1.IsInitialized()) { 
mostCurrent._table1._clearall();};
// Six columns, with event prefix Table1 so taps reach _table1_cellclick and _table1_celllongclick.
mostCurrent._table1._initialize(mostCurrent.activityBA,digitacaoquilometragem.getObject(),"Table1",6);
mostCurrent._table1._mostrastatus = 0;
// Placed 1 dip from the left and 2 dip below the action bar, full width, taking the rest of the
// screen height.
mostCurrent._table1._addtoactivity(mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DipToCurrent(1),mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._acb.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
// Kept hidden while rows are added and shown once filling is complete.
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.False);
_header = new String[6];
java.util.Arrays.fill(_header,"");
_headertypes = new String[]{"","","","","",""};
_columnwidth = new int[6];
{
final int step39 = 1;
final int limit39 = 5;
// Headers are the names of cursor columns 0 to 5, so they match the six columns listed first in
// the query; every column is given type C.
for (_vi = 0 ; (step39 > 0 && _vi <= limit39) || (step39 < 0 && _vi >= limit39); _vi = (0 + _vi + step39) ) {
_header[_vi] = mostCurrent._vcursor.GetColumnName(_vi);
_headertypes[_vi] = "C";
 }
};
// Each of the six columns is 100 dip wide.
_columnwidth[0] = anywheresoftware.b4a.keywords.Common.DipToCurrent(100);
_columnwidth[1] = anywheresoftware.b4a.keywords.Common.DipToCurrent(100);
_columnwidth[2] = anywheresoftware.b4a.keywords.Common.DipToCurrent(100);
_columnwidth[3] = anywheresoftware.b4a.keywords.Common.DipToCurrent(100);
_columnwidth[4] = anywheresoftware.b4a.keywords.Common.DipToCurrent(100);
_columnwidth[5] = anywheresoftware.b4a.keywords.Common.DipToCurrent(100);
mostCurrent._table1._setheader(_header,_headertypes);
mostCurrent._table1._setcolumnswidths(_columnwidth);
{
final int step57 = 1;
// The loop runs from 0 to rowCount-1, so an empty result adds no rows: the limit is -1 and the
// condition fails at once.
final int limit57 = mostCurrent._vcursor.getRowCount()-1;
for (_v1 = 0 ; (step57 > 0 && _v1 <= limit57) || (step57 < 0 && _v1 >= limit57); _v1 = (0 + _v1 + step57) ) {
mostCurrent._vcursor.setPosition(_v1);
_row = new String[6];
java.util.Arrays.fill(_row,"");
{
final int step60 = 1;
final int limit60 = 5;
for (_vi = 0 ; (step60 > 0 && _vi <= limit60) || (step60 < 0 && _vi >= limit60); _vi = (0 + _vi + step60) ) {
// Values are read by column index, in the same order as the headers.
_row[_vi] = mostCurrent._vcursor.GetString2(_vi);
 }
};
mostCurrent._table1._addrow(_row);
 }
};
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.True);
// Only with at least one row are the table and the cursor moved to row 0, keeping the highlight
// and the cursor on the same record; with no rows the cursor position is left as it is.
if (mostCurrent._vcursor.getRowCount()>0) { 
mostCurrent._table1._jumptorow(0);
mostCurrent._vcursor.setPosition(0);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Switches to edit mode, creates every field on a fresh panel stacked with _vposicao as a running
 * y offset, wraps the panel in a scroll view under the action bar, and prefills fields for an edit
 * (A) or for a new record that continues from the latest one (N).
 */
public static String  _carregateladados() throws Exception{
_setabotao(2);
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The date field is disabled, so its text is set only by the calendar button or the prefill below.
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"vEditData");
mostCurrent._veditdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdata.setTextSize(14);
mostCurrent._veditdata.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdata.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_TEXT);
mostCurrent._veditdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtcalendario.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalendario.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject());
mostCurrent._vbtcalendario.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._veditkminicio.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditkminicio.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditkminicio.setTextSize(14);
mostCurrent._veditkminicio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditkminicio.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// KM Inicio, KM Final and KM Terra take numbers and show a Done button on the keyboard.
mostCurrent._veditkminicio.setInputType(mostCurrent._veditkminicio.INPUT_TYPE_NUMBERS);
mostCurrent._veditkminicio.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditkmfim.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditkmfim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditkmfim.setTextSize(14);
mostCurrent._veditkmfim.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditkmfim.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditkmfim.setInputType(mostCurrent._veditkmfim.INPUT_TYPE_NUMBERS);
mostCurrent._veditkmfim.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
// The CalculaKM event name links focus changes on this field to _calculakm_focuschanged.
mostCurrent._veditkmasfalto.Initialize(mostCurrent.activityBA,"CalculaKM");
mostCurrent._veditkmasfalto.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditkmasfalto.setTextSize(14);
mostCurrent._veditkmasfalto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditkmasfalto.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// No keyboard text input goes into this field; its value comes from CalculaKM.
mostCurrent._veditkmasfalto.setInputType(mostCurrent._veditkmasfalto.INPUT_TYPE_NONE);
mostCurrent._veditkmterra.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditkmterra.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditkmterra.setTextSize(14);
mostCurrent._veditkmterra.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditkmterra.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditkmterra.setInputType(mostCurrent._veditkmterra.INPUT_TYPE_NUMBERS);
mostCurrent._veditkmterra.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditkmtotal.Initialize(mostCurrent.activityBA,"CalculaKM");
mostCurrent._veditkmtotal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditkmtotal.setTextSize(14);
mostCurrent._veditkmtotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditkmtotal.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditkmtotal.setInputType(mostCurrent._veditkmtotal.INPUT_TYPE_NONE);
// The origin and destination code fields and their descriptions are disabled; only the picker
// buttons and the prefill set them.
mostCurrent._veditorigem.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditorigem.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditorigem.setTextSize(14);
mostCurrent._veditorigem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditorigem.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditorigem.setInputType(mostCurrent._veditorigem.INPUT_TYPE_NONE);
mostCurrent._veditorigem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtorigem.Initialize(mostCurrent.activityBA,"vbtOrigem");
mostCurrent._vbtorigem.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_32.png").getObject());
mostCurrent._vbtorigem.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._veditdescorigem.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdescorigem.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdescorigem.setTextSize(14);
mostCurrent._veditdescorigem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdescorigem.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdescorigem.setInputType(mostCurrent._veditdescorigem.INPUT_TYPE_NONE);
mostCurrent._veditdescorigem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._veditdestino.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdestino.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdestino.setTextSize(14);
mostCurrent._veditdestino.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdestino.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdestino.setInputType(mostCurrent._veditdestino.INPUT_TYPE_NONE);
mostCurrent._veditdestino.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbtdestino.Initialize(mostCurrent.activityBA,"vbtDestino");
mostCurrent._vbtdestino.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_32.png").getObject());
mostCurrent._vbtdestino.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._veditdescdestino.Initialize(mostCurrent.activityBA,"");
mostCurrent._veditdescdestino.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._veditdescdestino.setTextSize(14);
mostCurrent._veditdescdestino.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._veditdescdestino.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdescdestino.setInputType(mostCurrent._veditdescdestino.INPUT_TYPE_NONE);
mostCurrent._veditdescdestino.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize(14);
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Offsets at scale 1 in dip: Data label 0 and field 25, KM Inicio 65 and 90, KM Final 135 and 160,
// KM Terra 200 and 225, asphalt and total labels 265 with fields at 290, Origem 330 and 355,
// Destino 400 and 425, ending at 470.
_vposicao = 0;
// Initialize is called again before each label is added, so the one wrapper places a new label
// each time and earlier labels stay in the panel.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Data"));
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
mostCurrent._vpanel.AddView(mostCurrent._veditdata.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(80,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(35));
// The calendar button sits at 85% of the width beside the 80%-wide date field.
mostCurrent._vpanel.AddView(mostCurrent._vbtcalendario.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(85,mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(12,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(35));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(40);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._veditdata.getObject()),mostCurrent._starter._dcolor,7);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("KM Inicio"));
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
mostCurrent._vpanel.AddView(mostCurrent._veditkminicio.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._veditkminicio.getObject()),mostCurrent._starter._dcolor,7);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("KM Final"));
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
mostCurrent._vpanel.AddView(mostCurrent._veditkmfim.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(35));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(40);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._veditkmfim.getObject()),mostCurrent._starter._dcolor,7);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("KM Terra"));
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
mostCurrent._vpanel.AddView(mostCurrent._veditkmterra.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(35));
// KM Terra starts at 0 so the asphalt calculation has a number even if the field is never edited.
mostCurrent._veditkmterra.setText(BA.ObjectToCharSequence(0));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(40);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._veditkmterra.getObject()),mostCurrent._starter._dcolor,7);
// Asphalt and total fields sit side by side, each 49% wide, 25 dip below their labels.
mostCurrent._vpanel.AddView(mostCurrent._veditkmasfalto.getObject(),1,_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25),anywheresoftware.b4a.keywords.Common.PerXToCurrent(49,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(35));
mostCurrent._vpanel.AddView(mostCurrent._veditkmtotal.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(51,mostCurrent.activityBA),_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25),anywheresoftware.b4a.keywords.Common.PerXToCurrent(49,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(35));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._veditkmasfalto.getObject()),mostCurrent._starter._dcolor,7);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._veditkmtotal.getObject()),mostCurrent._starter._dcolor,7);
// These two labels use the CalculaKM event name like the fields below them.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"CalculaKM");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("KM Asfalto"));
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(49,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(80));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"CalculaKM");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("KM Total"));
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(51,mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(49,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(80));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(65);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Origem"));
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
// Each row holds a narrow code field (23%), a description (60%) and a search button at 87% of the
// width.
mostCurrent._vpanel.AddView(mostCurrent._veditorigem.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(23,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._vpanel.AddView(mostCurrent._veditdescorigem.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(60,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._vpanel.AddView(mostCurrent._vbtorigem.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(87,mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(13,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._veditorigem.getObject()),mostCurrent._starter._dcolor,7);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._veditdescorigem.getObject()),mostCurrent._starter._dcolor,7);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Destino"));
mostCurrent._vpanel.AddView(mostCurrent._vlabel.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(99,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
mostCurrent._vpanel.AddView(mostCurrent._veditdestino.getObject(),1,_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(23,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._vpanel.AddView(mostCurrent._veditdescdestino.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(60,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._vpanel.AddView(mostCurrent._vbtdestino.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(87,mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(13,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._veditdestino.getObject()),mostCurrent._starter._dcolor,7);
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._veditdescdestino.getObject()),mostCurrent._starter._dcolor,7);
// The scroll height adds 200 dip to the form height, e.g. 470 + 200 = 670 at scale 1, while the
// panel inside is only _vposicao tall.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(200));
mostCurrent._dscrollview.getPanel().AddView(mostCurrent._vpanel.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_vposicao);
// The scroll view starts 62 dip from the top, just below the 60 dip action bar, and takes 90% of
// the screen height.
mostCurrent._activity.AddView(mostCurrent._dscrollview.getObject(),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(62),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(90,mostCurrent.activityBA));
if ((_voperacao).equals("A")) { 
// In edit mode the fields come from the cursor's current row, which is the row last tapped in the
// grid.
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Data")));
mostCurrent._veditkminicio.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("KMInicio").trim()));
mostCurrent._veditkmfim.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("KMFim").trim()));
mostCurrent._veditkmasfalto.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("KMAsfalto").trim()));
mostCurrent._veditorigem.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Origem").trim()));
mostCurrent._veditdestino.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Destino").trim()));
// The type is the first character of the stored code, so E, R or T mark the fixed choices and any
// other character marks a partner code.
_vtipo[0] = mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Origem"),0,1).trim();
_vtipo[1] = mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Destino"),0,1).trim();
// E shows Empresa, R shows Residencia, T shows the free text saved in OrigemTerc, and any other
// code is looked up in Parceiros by code, with coalesce turning a null Nome into an empty string.
if ((_vtipo[0]).equals("E")) { 
mostCurrent._veditdescorigem.setText(BA.ObjectToCharSequence("Empresa"));
 }else if((_vtipo[0]).equals("R")) { 
mostCurrent._veditdescorigem.setText(BA.ObjectToCharSequence("Residencia"));
 }else if((_vtipo[0]).equals("T")) { 
mostCurrent._veditdescorigem.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("OrigemTerc").trim()));
 }else if((_vtipo[0]).equals("E") || (_vtipo[0]).equals("R") || (_vtipo[0]).equals("T")) { 
 }else {
// any other code is a partner registered in Parceiros
mostCurrent._veditdescorigem.setText(BA.ObjectToCharSequence(mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT coalesce(Nome,'') FROM Parceiros WHERE Codigo=?",new String[]{mostCurrent._veditorigem.getText()})));
 };
// Same decision for the destination, using DestinoTerc for T.
if ((_vtipo[1]).equals("E")) { 
mostCurrent._veditdescdestino.setText(BA.ObjectToCharSequence("Empresa"));
 }else if((_vtipo[1]).equals("R")) { 
mostCurrent._veditdescdestino.setText(BA.ObjectToCharSequence("Residencia"));
 }else if((_vtipo[1]).equals("T")) { 
mostCurrent._veditdescdestino.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("DestinoTerc").trim()));
 }else if((_vtipo[1]).equals("E") || (_vtipo[1]).equals("R") || (_vtipo[1]).equals("T")) { 
 }else {
mostCurrent._veditdescdestino.setText(BA.ObjectToCharSequence(mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT coalesce(Nome,'') FROM Parceiros WHERE Codigo=?",new String[]{mostCurrent._veditdestino.getText()})));
 };
 };
// a new record starts where the most recent one ended
if ((_voperacao).equals("N") && mostCurrent._vcursor.getRowCount()>0) { 
// The cursor position is saved in _vposicao, which the layout no longer needs, and restored after
// the prefill so the selected record stays current.
_vposicao = mostCurrent._vcursor.getPosition();
// Row 0 is the newest record under the grid's ORDER BY, so its final km, destination and date
// become the new record's starting values.
mostCurrent._vcursor.setPosition(0);
mostCurrent._veditkminicio.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("KMFim").trim()));
mostCurrent._veditorigem.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Destino").trim()));
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("Data").trim()));
// The origin type is taken from the previous destination's first character.
_vtipo[0] = mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vcursor.GetString("Destino"),0,1).trim();
if ((_vtipo[0]).equals("E")) { 
mostCurrent._veditdescorigem.setText(BA.ObjectToCharSequence("Empresa"));
 }else if((_vtipo[0]).equals("R")) { 
mostCurrent._veditdescorigem.setText(BA.ObjectToCharSequence("Residencia"));
 }else if((_vtipo[0]).equals("T")) { 
// If the previous destination was a third party, its typed name from DestinoTerc becomes the new
// origin description.
mostCurrent._veditdescorigem.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString("DestinoTerc").trim()));
 }else if((_vtipo[0]).equals("E") || (_vtipo[0]).equals("R") || (_vtipo[0]).equals("T")) { 
 }else {
mostCurrent._veditdescorigem.setText(BA.ObjectToCharSequence(mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT coalesce(Nome,'') FROM Parceiros WHERE Codigo=?",new String[]{mostCurrent._veditorigem.getText()})));
 };
mostCurrent._vcursor.setPosition(_vposicao);
 };
return "";
}
/**
 * Acts only on a selected row: records marked sent get FlagExcluido E, which keeps them in the
 * table but drops them from the grid query, and all others are deleted outright; the grid is
 * reloaded in both cases.
 */
public static String  _excluir_dados() throws Exception{
if (mostCurrent._table1._selectedrow !=-1) { 
if ((mostCurrent._vcursor.GetString("FlagEnviado")).equals("E")) { 
mostCurrent._starter._vsql.ExecNonQuery("UPDATE Quilometragem SET FlagExcluido='E' WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 }else {
mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM Quilometragem WHERE Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
_carregagrid();
 };
return "";
}
/**
 * Gives every view and drawable wrapper a fresh empty object and resets the shared statics; it
 * runs for each new instance before activity_create, so values from an earlier instance are not
 * carried over.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._table1 = new table();
mostCurrent._homeicon = new BitmapDrawable();
mostCurrent._novoicon = new BitmapDrawable();
mostCurrent._alteraicon = new BitmapDrawable();
mostCurrent._excluiicon = new BitmapDrawable();
mostCurrent._consultaicon = new BitmapDrawable();
mostCurrent._salvaicon = new BitmapDrawable();
mostCurrent._cancelaicon = new BitmapDrawable();
mostCurrent._dscrollview = new ScrollViewWrapper();
mostCurrent._vcursor = new SQL.CursorWrapper();
mostCurrent._vpanel = new PanelWrapper();
_vposicao = 0;
mostCurrent._veditkminicio = new EditTextWrapper();
mostCurrent._veditkmfim = new EditTextWrapper();
mostCurrent._veditkmterra = new EditTextWrapper();
mostCurrent._veditkmasfalto = new EditTextWrapper();
mostCurrent._veditkmtotal = new EditTextWrapper();
mostCurrent._veditorigem = new EditTextWrapper();
mostCurrent._veditdestino = new EditTextWrapper();
mostCurrent._veditdescorigem = new EditTextWrapper();
mostCurrent._veditdescdestino = new EditTextWrapper();
// Two entries, both starting empty, for the origin and destination types.
_vtipo = new String[2];
java.util.Arrays.fill(_vtipo,"");
mostCurrent._veditdata = new EditTextWrapper();
mostCurrent._vbtorigem = new ImageViewWrapper();
mostCurrent._vbtdestino = new ImageViewWrapper();
mostCurrent._vlistparceiros = new List();
mostCurrent._vlabel = new LabelWrapper();
_voperacao = "";
mostCurrent._vbtcalendario = new ImageViewWrapper();
_vopcoesitens = new String[0];
java.util.Arrays.fill(_vopcoesitens,"");
// The order F, E, R, T fixes which picker case each option runs, and the first letter of each
// entry is what gets stored.
_vopcoesitens = new String[]{"F-Fazenda","E-Empresa","R-Residencia","T-Terceiro"};
_vopcoesresult = 0;
return "";
}
/**
 * Checks the form in a fixed order and stops at the first failure with a message, then writes one
 * map as a row through dbutils; afterwards it returns to list mode and reloads the grid.
 */
public static String  _gravar_dados() throws Exception{
List _vlist = null;
anywheresoftware.b4a.objects.collections.Map _vmap = null;
_vlist = new List();
_vmap = new anywheresoftware.b4a.objects.collections.Map();
_vlist.Initialize();
_vmap.Initialize();
// Date, initial and final km are required; an empty text stops the save before any number is
// parsed.
if ((mostCurrent._veditdata.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Data Invalida"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if ((mostCurrent._veditkminicio.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("KM Inicial invalida"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if ((mostCurrent._veditkmfim.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("KM Final invalida"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// A trip over 1000 km is rejected, e.g. from 1200 to 2300 is 1100 km.
if (mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkmfim.getText())-mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkminicio.getText())>1000) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Km maior que 1000 Km, verifique !"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// The initial reading may not exceed the final one; equal readings pass.
if (mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkminicio.getText())>mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkmfim.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("KM Inicial maior que a final"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// Checked only when the final reading is above 0: with initial 1200 and final 1350 the trip is
// 150, so an asphalt value of 160 is rejected.
if (mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkmfim.getText())>0 && mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkmfim.getText())-mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkminicio.getText())<mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._veditkmasfalto.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Km aslfato maior que o total!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if ((mostCurrent._veditkmasfalto.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("KM asfalto invalida"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if ((mostCurrent._veditorigem.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione a origem"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if ((mostCurrent._veditdestino.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione o Destino"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// Map keys are the Quilometragem column names that dbutils writes.
_vmap.Put("Data",mostCurrent._veditdata.getText());
_vmap.Put("KMInicio",mostCurrent._veditkminicio.getText());
_vmap.Put("KMFim",mostCurrent._veditkmfim.getText());
_vmap.Put("KMAsfalto",mostCurrent._veditkmasfalto.getText());
_vmap.Put("Origem",mostCurrent._veditorigem.getText());
_vmap.Put("Destino",mostCurrent._veditdestino.getText());
// The description fields are saved as OrigemTerc and DestinoTerc whatever the type, and the edit
// prefill reads them back only for type T.
_vmap.Put("OrigemTerc",mostCurrent._veditdescorigem.getText());
_vmap.Put("DestinoTerc",mostCurrent._veditdescdestino.getText());
// DataSistema is stored as yyyyMMdd so that sorting the text also sorts by date; the grid's ORDER
// BY relies on this. The Data text is read as dd/MM/yy, the format the calendar leaves, also when
// the date was pre-filled.
_vmap.Put("DataSistema",mostCurrent._utils._convertdate(mostCurrent.activityBA,mostCurrent._veditdata.getText(),"dd/MM/yy","yyyyMMdd"));
// Both flags are written empty, so a saved record is marked neither sent nor deleted.
_vmap.Put("FlagEnviado","");
_vmap.Put("FlagExcluido","");
_vlist.Add(_vmap.getObject());
if ((_voperacao).equals("N")) { 
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._starter._vsql,"Quilometragem",_vlist);
 }else {
// The update targets the Sequencia of the cursor's current row, so the cursor must still be on the
// record chosen for editing.
mostCurrent._dbutils._updatemaps(mostCurrent.activityBA,mostCurrent._starter._vsql,"Quilometragem",_vlist,"Sequencia="+mostCurrent._vcursor.GetString("Sequencia"));
 };
_setabotao(1);
// After saving, the form is hidden and the list buttons come back before the grid is reloaded.
mostCurrent._dscrollview.setVisible(anywheresoftware.b4a.keywords.Common.False);
_carregagrid();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Shows the list-mode buttons (home, new, edit, delete, totals) or the edit-mode buttons (save,
 * cancel); any other value changes nothing.
 */
public static String  _setabotao(int _operacao) throws Exception{
// 1 = list mode, 2 = editing mode
if (_operacao==1) { 
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_home,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_novo,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_altera,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_exclui,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Quilometragem"));
 }else if(_operacao==2) { 
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_home,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_novo,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_altera,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_exclui,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_salva,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_cancela,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Quilometragem"));
 };
return "";
}
/**
 * Moves the cursor to the tapped row so later actions read that record, and stores the row number
 * in the starter's _selectedrow.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._starter._selectedrow = _row;
return "";
}
/**
 * A long press does the same as a tap.
 */
public static String  _table1_celllongclick(int _column,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._starter._selectedrow = _row;
return "";
}
/**
 * Asks for the destination type and fills the code and description fields from the choice; the
 * chosen option's first letter goes to _vtipo[1].
 */
public static String  _vbtdestino_click() throws Exception{
InputDialog _inputdlg = null;
String _varray = "";
int _vparceiro = 0;
int _response = 0;
_inputdlg = new InputDialog();
_vopcoesresult = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_vopcoesitens),BA.ObjectToCharSequence("Selecione Destino"),-1,mostCurrent.activityBA);
// The chosen index selects the case; a dismissed list returns a value that matches no case, so
// nothing changes.
switch (BA.switchObjectToInt(_vopcoesresult,0,1,2,3)) {
case 0: {
// choose the partner from the registered list
_vparceiro = anywheresoftware.b4a.keywords.Common.InputList(mostCurrent._vlistparceiros,BA.ObjectToCharSequence("Selecione Destino"),-1,mostCurrent.activityBA);
// A negative or cancelled partner list leaves the fields untouched.
if (_vparceiro!=anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE && _vparceiro!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_varray = BA.ObjectToString(mostCurrent._vlistparceiros.Get(_vparceiro)).trim();
// The code is the first six characters and the name starts at index 7, so an entry of length 20
// gives a 13-character name.
mostCurrent._veditdestino.setText(BA.ObjectToCharSequence(mostCurrent._utils._mid(mostCurrent.activityBA,_varray,0,6)));
mostCurrent._veditdescdestino.setText(BA.ObjectToCharSequence(mostCurrent._utils._mid(mostCurrent.activityBA,_varray,7,_varray.length()-7)));
_vtipo[1] = mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1);
 };
 break; }
case 1: {
// For Empresa the code field receives the letter E itself.
mostCurrent._veditdestino.setText(BA.ObjectToCharSequence(mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1)));
mostCurrent._veditdescdestino.setText(BA.ObjectToCharSequence("Empresa"));
_vtipo[1] = mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1);
 break; }
case 2: {
mostCurrent._veditdestino.setText(BA.ObjectToCharSequence(mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1)));
mostCurrent._veditdescdestino.setText(BA.ObjectToCharSequence("Residencia"));
_vtipo[1] = mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1);
 break; }
case 3: {
// A third party is typed in as free text.
_inputdlg.setInputType(_inputdlg.INPUT_TYPE_TEXT);
_response = 0;
_response = _inputdlg.Show("Digite o Nome","Atenção","OK","Cancelar","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._veditdestino.setText(BA.ObjectToCharSequence(mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1)));
// Names over 30 characters are cut to the first 30 and a toast says so.
if (_inputdlg.getInput().length()>30) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tamanho ultrapassa o limite de 30 caracteres."),anywheresoftware.b4a.keywords.Common.True);
_inputdlg.setInput(mostCurrent._utils._mid(mostCurrent.activityBA,_inputdlg.getInput(),0,30));
 };
mostCurrent._veditdescdestino.setText(BA.ObjectToCharSequence(_inputdlg.getInput()));
 };
// _vtipo[1] is set to T whatever the dialog answer, while the code and name fields change only on
// OK.
_vtipo[1] = mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1);
 break; }
}
;
return "";
}
/**
 * Same flow as _vbtdestino_click, but it fills the origin fields and stores the type letter in
 * _vtipo[0].
 */
public static String  _vbtorigem_click() throws Exception{
InputDialog _inputdlg = null;
String _varray = "";
int _vparceiro = 0;
int _response = 0;
_inputdlg = new InputDialog();
// As for the destination, a dismissed list matches no case and leaves the origin fields unchanged.
_vopcoesresult = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_vopcoesitens),BA.ObjectToCharSequence("Selecione Origem"),-1,mostCurrent.activityBA);
switch (BA.switchObjectToInt(_vopcoesresult,0,1,2,3)) {
case 0: {
// choose the partner from the registered list
_vparceiro = anywheresoftware.b4a.keywords.Common.InputList(mostCurrent._vlistparceiros,BA.ObjectToCharSequence("Selecione Origem"),-1,mostCurrent.activityBA);
// A negative or cancelled partner list leaves the origin fields untouched.
if (_vparceiro!=anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE && _vparceiro!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_varray = BA.ObjectToString(mostCurrent._vlistparceiros.Get(_vparceiro)).trim();
// The origin code takes the first six characters of the entry and the description takes the rest
// from index 7.
mostCurrent._veditorigem.setText(BA.ObjectToCharSequence(mostCurrent._utils._mid(mostCurrent.activityBA,_varray,0,6)));
mostCurrent._veditdescorigem.setText(BA.ObjectToCharSequence(mostCurrent._utils._mid(mostCurrent.activityBA,_varray,7,_varray.length()-7)));
_vtipo[0] = mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1);
 };
 break; }
case 1: {
mostCurrent._veditorigem.setText(BA.ObjectToCharSequence(mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1)));
mostCurrent._veditdescorigem.setText(BA.ObjectToCharSequence("Empresa"));
_vtipo[0] = mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1);
 break; }
case 2: {
mostCurrent._veditorigem.setText(BA.ObjectToCharSequence(mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1)));
mostCurrent._veditdescorigem.setText(BA.ObjectToCharSequence("Residencia"));
_vtipo[0] = mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1);
 break; }
case 3: {
_inputdlg.setInputType(_inputdlg.INPUT_TYPE_TEXT);
_response = 0;
_response = _inputdlg.Show("Digite o Nome","Atenção","OK","Cancelar","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._veditorigem.setText(BA.ObjectToCharSequence(mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1)));
// The 30-character limit applies to the typed origin name too, with the same toast.
if (_inputdlg.getInput().length()>30) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tamanho ultrapassa o limite de 30 caracteres."),anywheresoftware.b4a.keywords.Common.True);
_inputdlg.setInput(mostCurrent._utils._mid(mostCurrent.activityBA,_inputdlg.getInput(),0,30));
 };
mostCurrent._veditdescorigem.setText(BA.ObjectToCharSequence(_inputdlg.getInput()));
 };
// _vtipo[0] becomes T whatever the dialog answer, while the origin fields change only on OK.
_vtipo[0] = mostCurrent._utils._mid(mostCurrent.activityBA,_vopcoesitens[_vopcoesresult],0,1);
 break; }
}
;
return "";
}
}
