/*
 * Shows every milk collection record from the local SQLite database in a grid and lets the user
 * start, edit, delete or finish a collection, open its producer list, or render a PDF report of
 * it. Android lifecycle callbacks create a shared BA runtime, wait for the first layout pass, then
 * raise the globals, activity_create and activity_resume subs in that order. The static subs reach
 * the live instance through mostCurrent. They pass the selected row to other screens through
 * fields on the starter module (_vnumeroorigem, _vstatusorigem, _selectedrow, _vkmincial).
 * _carregagrid must run before any action handler, because the handlers read the cursor and the
 * selection it sets.
 */
package bravotro.coleta;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import de.qualalor.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Almost all state is static or reached through the static mostCurrent, so the static event subs
 * below can work on whichever instance is live without holding a reference to it.
 */
public class digitacaoorigemlistagem extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * sub dereferences it, so a sub that runs while it is null throws NullPointerException.
	 */
	public static digitacaoorigemlistagem mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has been
	 * measured. Any extra posted WaitForLayout runnable then returns without doing anything.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firstTime argument and also gates the one-time SHELL event.
	 * It turns false after the first completed afterFirstLayout and stays false for the rest of
	 * the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances, so loadHtSubs
	 * and the device scale run only once.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Recorded in onPause when the activity is not finishing, so the next onCreate can finish that
     * older instance and keep only one alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and does not mark
     * the BA as paused.
     */
    public static boolean dontPause;
        /**
         * Lazily caches whether the activity_keypress sub exists, so subExists runs at most once
         * per instance. Null means the check has not happened yet.
         */
        private Boolean onKeySubExist = null;
        private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public ActionBarWrapper _acb = null;
public ActionBarWrapper _acb2 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _finishicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _pdficon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _destinoicon = null;
/**
 * Holds every coleta row loaded by _carregagrid. Grid row i is cursor position i, and
 * _table1_cellclick depends on that match when it moves the cursor.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public table _table1 = null;
/**
 * Current vertical drawing position on the PDF page. _gerapdfjet starts it at 40 and each
 * _adicionalinha adds 20.
 */
public static int _linha = 0;
/**
 * X positions for the PDF text: labels are drawn at _coluna1 and values at _coluna2.
 */
public static int _coluna1 = 0;
public static int _coluna2 = 0;
/**
 * Cell list for the PDF table row being built. _addcell appends to it, and it is re-initialized
 * before each row.
 */
public anywheresoftware.b4a.objects.collections.List _listofcells = null;
public jetfont _font = null;
public anywheresoftware.b4a.objects.Timer _capturetimer = null;
public static String _pdfcontent = "";
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _refugoicon = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public static String _filename = "";
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _fechaicon = null;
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
public bravotro.coleta.digitacaoquilometragem _digitacaoquilometragem = null;
public bravotro.coleta.digitacaorefugo _digitacaorefugo = null;
public bravotro.coleta.utilsconfiguracao _utilsconfiguracao = null;
public bravotro.coleta.httputils2service _httputils2service = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation builds the process-wide BA. On later creations, any older, different
		// instance recorded in previousOne is finished.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bravotro.coleta", "bravotro.coleta.digitacaoorigemlistagem");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (digitacaoorigemlistagem).");
				previous.finish();
			}
		}
        // The BA stays paused, with no activity BA attached, until afterFirstLayout has built the
        // new activity BA. This stops events from reaching a stale activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout wait is posted 5 ms later only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
/**
 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params to
 * the measured size and runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        
		// A width of 0 means the view has not been measured yet, so the runnable reposts itself
		// and tries again.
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
 * Builds the activity BA and wrapper, then runs process globals and _globals before raising
 * activity_create. This order matters: _globals allocates _acb, _capturetimer and the other
 * wrappers that activity_create uses, and raising activity_create earlier would hit null fields.
 */
private void afterFirstLayout() {
    // An instance that was replaced before its layout finished leaves everything to the newer one.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "bravotro.coleta", "bravotro.coleta.digitacaoorigemlistagem");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets the view id counter so views created for this layout are numbered from the start
    // again.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // Only in shell mode: raise SHELL on the first run, then a CREATE event carrying the BA
    // objects and density, then re-bind the wrapper.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.coleta.digitacaoorigemlistagem", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (digitacaoorigemlistagem) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create may have led to this instance being paused or replaced. In that case the
	// resume step below is skipped.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (digitacaoorigemlistagem) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is rebuilt
    // with any items that activity_create added.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The click event name is "<eventName>_click", lowercased with BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The system home button is routed to activity_actionbarhomeclick; every other item goes to
    // the default handling.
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
       // The event is raised only when the sub exists, so the call costs nothing otherwise.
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
    public static Class<?> getObject() {
		return digitacaoorigemlistagem.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.keyCode = keyCode;
				BA.handler.post(hke);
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
	 * runDirectly raises activity_keypress. A null or true result consumes the key. A false result
	 * finishes the activity for the back key and passes any other key on. Here _activity_keypress
	 * returns true for back whenever _acb is initialized, so back is consumed and this screen is
	 * left through the home action instead.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, for example when the event was not delivered, is treated as handled.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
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
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaoorigemlistagem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaoorigemlistagem) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept as previousOne for the next onCreate to
        // close.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again later, so the reference is dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		// After the first create, the resume event is delivered through a posted ResumeMessage.
		// During creation, afterFirstLayout raises it instead.
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and, when run, raises activity_resume only if that activity is
     * still mostCurrent. A pause or replacement that happens between posting and running cancels
     * it. Through _activity_resume the event reloads the grid.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			digitacaoorigemlistagem current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaoorigemlistagem) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The BA gets the full result, including the data intent. The hook receives only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
	/**
	 * Raising "globals" runs _globals, which allocates fresh wrappers on the current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // permissions and grantResults are parallel arrays. Each permission is raised as its own
        // event, with true when its result equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
        }
            
    }
    /**
     * Calls main.initializeProcessGlobals by reflection. Any failure is rethrown as a
     * RuntimeException, which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Handles clicks from both action bars, which share the "ACB" event prefix. switchObjectToInt
 * returns the position of the matching id in its argument list, so cases 0 to 6 are home, new,
 * edit, delete, producers, finish and PDF, in that order.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
int _answer = 0;
anywheresoftware.b4a.agraham.dialogs.InputDialog _myinputdialog = null;
anywheresoftware.b4a.objects.IME _myime = null;
int _vkmfinal = 0;
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_novo,mostCurrent._starter._id_action_altera,mostCurrent._starter._id_action_exclui,mostCurrent._starter._id_action_destino,mostCurrent._starter._id_action_finaliza,mostCurrent._starter._id_action_pdf)) {
case 0:
// The home action closes this screen and returns to the previous activity.
mostCurrent._activity.Finish();
 break;
case 1:
// "N" tells the next screen to create a record. The local _vcursor here shadows the field, and it
// is closed on both branches at the end of the case.
mostCurrent._starter._voperacao = "N";
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM coleta WHERE status = 1"));
 // only one open collection at a time
if (_vcursor.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Necessário finalizar coleta antes de iniciar outra!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._digitacaoorigem.getObject());
 };
_vcursor.Close();
 break;
case 2:
// Edit uses the row the field cursor was last moved to by a cell click. Status "3" is the code the
// grid shows as "Enviado", and such records cannot be edited.
if (mostCurrent._vcursor.getRowCount()>0) { 
if ((mostCurrent._vcursor.GetString("status")).equals(BA.NumberToString(3))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Registro ja enviado, impossivel alterar"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
// Leaves the sub right after the message box. The same early-return form is used in the finish
// case.
if (true) return "";
 };
mostCurrent._starter._voperacao = "A";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._digitacaoorigem.getObject());
 };
 break;
case 3:
if (mostCurrent._vcursor.getRowCount()>0) { 
_answer = 0;
// Msgbox2 blocks until the user answers. Only the positive button leads to the delete.
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_excluir_dados();
 };
 };
 break;
case 4:
// An empty _vnumeroorigem means no collection is selected. _table1_cellclick fills it from the
// selected row's id.
if (mostCurrent._starter._vnumeroorigem.equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("É necessário criar uma coleta antes de informar os produtores!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._digitacaocoletalistagem.getObject());
 };
 break;
case 5:
if (mostCurrent._starter._vnumeroorigem.equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("É necessário criar uma coleta antes de finalizar!"),anywheresoftware.b4a.keywords.Common.False);
 }else if((mostCurrent._starter._vstatusorigem).equals(BA.NumberToString(1))==false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Coleta já está Finalizada!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_myinputdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_myime = new anywheresoftware.b4a.objects.IME();
 // numeric input
_myinputdialog.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
_myinputdialog.Show("Informe KM Final","Finalizar Coleta","Finalizar","Cancelar","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Hides the soft keyboard the dialog may have left open once Show returns.
_myime.Initialize("");
_myime.HideKeyboard(mostCurrent.activityBA);
if (_myinputdialog.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_myinputdialog.getInput().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Informe KM Final para Finalizar"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// The input is parsed as a double and truncated, so "1250.8" becomes 1250. It must be strictly
// greater than the starting km: with _vkmincial 1200, an input of 1200 is rejected and 1201
// finishes the collection.
_vkmfinal = (int) (Double.parseDouble(_myinputdialog.getInput()));
if (_vkmfinal>mostCurrent._starter._vkmincial) { 
_finalizar_coleta(_vkmfinal);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("KM Final Menor que KM Incial"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
 };
 };
 break;
case 6:
// The PDF needs a selected collection, because every query in _gerapdfjet filters on
// _vnumeroorigem.
if (mostCurrent._starter._vnumeroorigem.equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("É necessário criar uma coleta para gerar PDF!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_gerapdfjet();
 };
 break;
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The action bars are built before the grid because _carregagrid places the table at
// _acb.getHeight().
mostCurrent._capturetimer.Initialize(processBA,"CaptureTimer",200);
_carregaactionbar();
_carregagrid();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
 // the back key is consumed while the action bar is initialized
return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized();
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Re-queries on each resume, so records changed on the other screens appear here. afterFirstLayout
// raises resume right after create, so the grid loads twice at startup, and each load closes the
// previous cursor first.
_carregagrid();
return "";
}

public static String  _addcell(String _cellcontent) throws Exception{
// Builds a com.pdfjet.Cell through reflection from the shared font and the given text, and appends
// it to the current row. _font must already be initialized against the PDF, as _gerapdfjet does
// before adding any cell.
anywheresoftware.b4j.object.JavaObject _pdfcell = null;
_pdfcell = new anywheresoftware.b4j.object.JavaObject();
_pdfcell.InitializeNewInstance("com.pdfjet.Cell",new Object[]{mostCurrent._font._getobj(),_cellcontent});
mostCurrent._listofcells.Add(_pdfcell.getObject());
return "";
}
public static String  _adicionalinha() throws Exception{
// Moves down one 20-unit line. Starting from 40, the three calls after the title put the first
// detail line at 100.
_linha = _linha+20;
return "";
}
public static String  _carregaactionbar() throws Exception{
// Icons are loaded from the APK assets and must exist there, or LoadBitmap fails.
mostCurrent._homeicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject());
mostCurrent._novoicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"add-36.png").getObject());
mostCurrent._alteraicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject());
mostCurrent._excluiicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete-36.png").getObject());
mostCurrent._destinoicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"farmer.png").getObject());
mostCurrent._finishicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"finish-flag-48.png").getObject());
mostCurrent._pdficon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pdf-48.png").getObject());
// Both bars are initialized with the "ACB" event name, so clicks from either one reach
// _acb_itemclicked and are told apart by their id.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Listagem Coleta"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_novo,mostCurrent._novoicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_altera,mostCurrent._alteraicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_exclui,mostCurrent._excluiicon.getObject());
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
 // bottom action bar
mostCurrent._acb2.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb2.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._acb2.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(65));
mostCurrent._acb2.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb2).getObject());
mostCurrent._acb2.AddAction(mostCurrent._starter._id_action_destino,mostCurrent._destinoicon.getObject());
mostCurrent._acb2.AddAction(mostCurrent._starter._id_action_finaliza,mostCurrent._finishicon.getObject());
mostCurrent._acb2.AddAction(mostCurrent._starter._id_action_pdf,mostCurrent._pdficon.getObject());
mostCurrent._activity.AddView(mostCurrent._acb.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
// The bottom bar sits at the full screen height minus its own 65 dip. On a 1000 px screen at
// density 2, it is 130 px tall and starts at y 870.
mostCurrent._activity.AddView(mostCurrent._acb2.getObject(),0,anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(65),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(65));
return "";
}
public static String  _carregagrid() throws Exception{
String[] _column = null;
String[] _type = null;
int[] _sizes = null;
int _i = 0;
String[] _content = null;
int _j = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcquantidade = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._vcursor.IsInitialized()) mostCurrent._vcursor.Close();
// The first three result columns are aliased Data, Hora and Status for the grid header. datainv
// rebuilds data_coleta from characters 7–10, 4–5 and 1–2, which puts a dd/mm/yyyy text in
// year-month-day order. Sorting on it descending then lists the newest collections first, with
// ties broken by start time.
mostCurrent._vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("Select c.data_coleta 'Data', c.hr_inicio 'Hora', status 'Status', *, SUBSTR(c.data_coleta,7,4)||SUBSTR(c.data_coleta,4,2)||SUBSTR(c.data_coleta,1,2) datainv FROM Coleta c ORDER BY datainv DESC, hr_inicio DESC"));
if (mostCurrent._table1.IsInitialized()) { 
mostCurrent._table1._clearall();};
// Any previous table is cleared before it is re-initialized with four columns, so reloading does
// not stack old rows.
mostCurrent._table1._initialize(mostCurrent.activityBA,getObject(),"Table1",4);
mostCurrent._table1._mostrastatus = 0;
// The table starts 2 dip below the top bar and ends above the bottom bar. With a 1000 px screen, a
// 120 px bar and density 2, the top is 124 and the height is 1000 − 120 + 4 − 130 = 754.
mostCurrent._table1._addtoactivity(mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DipToCurrent(1),mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(2)-anywheresoftware.b4a.keywords.Common.DipToCurrent(65));
// The table stays hidden while rows are added and is shown again at the end.
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.False);
_column = new String[4];
java.util.Arrays.fill(_column,"");
_type = new String[4];
java.util.Arrays.fill(_type,"");
_sizes = new int[4];
;
{
final int step14 = 1;
final int limit14 = 3;
for (_i = 0; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = (0 + _i + step14)) {
_column[_i] = mostCurrent._vcursor.GetColumnName(_i);
_type[_i] = "C";
 }
};
// The four widths add up to 100 percent of the screen width.
_sizes[0] = anywheresoftware.b4a.keywords.Common.PerXToCurrent(30,mostCurrent.activityBA);
_sizes[1] = anywheresoftware.b4a.keywords.Common.PerXToCurrent(20,mostCurrent.activityBA);
_sizes[2] = anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA);
_sizes[3] = anywheresoftware.b4a.keywords.Common.PerXToCurrent(25,mostCurrent.activityBA);
_column[3] = "Litros";
mostCurrent._table1._setheader(_column,_type);
mostCurrent._table1._setcolumnswidths(_sizes);
{
final int step29 = 1;
final int limit29 = mostCurrent._vcursor.getRowCount()-1;
// Row i of the table is filled from cursor position i. The click handlers rely on this when they
// reposition the cursor.
for (_i = 0; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = (0 + _i + step29)) {
mostCurrent._vcursor.setPosition(_i);
_content = new String[4];
java.util.Arrays.fill(_content,"");
{
final int step31 = 1;
final int limit31 = 3;
for (_j = 0; (step31 > 0 && _j <= limit31) || (step31 < 0 && _j >= limit31); _j = (0 + _j + step31)) {
 // column 2 holds the status code, column 3 the collected liters
if (_j==2) { 
// Status codes 1, 2 and 3 map to "Em Aberto", "Finalizado" and "Enviado". Any other code leaves
// the cell as the empty string from Arrays.fill.
if ((mostCurrent._vcursor.GetString2(_j)).equals(BA.NumberToString(1))) { 
_content[_j] = "Em Aberto";
 }else if((mostCurrent._vcursor.GetString2(_j)).equals(BA.NumberToString(2))) { 
_content[_j] = "Finalizado";
 }else if((mostCurrent._vcursor.GetString2(_j)).equals(BA.NumberToString(3))) { 
_content[_j] = "Enviado";
 };
 }else if(_j==3) { 
_vcquantidade = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Runs one extra query per row to total that collection's litres. IFNULL makes a collection with
// no producer rows show 0 instead of null.
_vcquantidade = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT IFNULL(SUM(quantidade),0) 'Litros' FROM coleta_produtor WHERE idColeta = '"+mostCurrent._vcursor.GetString("id")+"'"));
_vcquantidade.setPosition(0);
_content[_j] = BA.NumberToString(_vcquantidade.GetDouble2(0));
_vcquantidade.Close();
 }else {
_content[_j] = mostCurrent._vcursor.GetString2(_j);
 };
 }
};
mostCurrent._table1._addrow(_content);
 }
};
// Selecting row 0 points the starter fields at the newest collection. When there are no rows, the
// starter selection keeps whatever values it had before.
if (mostCurrent._vcursor.getRowCount()>0) { 
mostCurrent._table1._jumptorow(0);
_table1_cellclick(0,0);
 };
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _excluir_dados() throws Exception{
// The delete runs only after a row has been selected. Both deletes read the id at the cursor's
// current position, before _carregagrid closes that cursor and re-selects row 0.
if (mostCurrent._starter._selectedrow>=0) { 
mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM coleta WHERE id='"+mostCurrent._vcursor.GetString("id")+"'");
mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM coleta_produtor WHERE idColeta='"+mostCurrent._vcursor.GetString("id")+"'");
_carregagrid();
 };
return "";
}
/**
 * Finishes the selected collection only if it has at least one producer row. It sets status 2, the
 * current time as hr_final and the given kmFinal, copies that km into every Configuracoes row,
 * then reloads the grid.
 */
public static String  _finalizar_coleta(int _vkmfinal) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
if (mostCurrent._starter._selectedrow>=0) { 
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM coleta_produtor WHERE idColeta = '"+mostCurrent._starter._vnumeroorigem+"'"));
if (_vcursor.getRowCount()>0) { 
// _padl pads the hour and minute to two digits, so 7 h 5 min is stored as "07:05".
mostCurrent._starter._vsql.ExecNonQuery("UPDATE coleta SET status = 2, hr_final = '"+mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(DateTime.GetHour(DateTime.getNow())),"0",2)+":"+mostCurrent._utils._padl(mostCurrent.activityBA,BA.NumberToString(DateTime.GetMinute(DateTime.getNow())),"0",2)+"', kmFinal = "+BA.NumberToString(_vkmfinal)+" WHERE id='"+mostCurrent._starter._vnumeroorigem+"'");
mostCurrent._starter._vsql.ExecNonQuery("UPDATE Configuracoes SET ULT_KM ='"+BA.NumberToString(_vkmfinal)+"' WHERE 1");
_carregagrid();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Digite algum produtor para finalizar a coleta!"),anywheresoftware.b4a.keywords.Common.False);
 };
_vcursor.Close();
 };
return "";
}
/**
 * Builds a report for the selected collection, but only if it has producer rows. The report has a
 * title, header fields drawn at (_coluna1, _linha) and (_coluna2, _linha) with _linha moving down
 * one line per field, then a producer table that continues onto new pages. After closing the file,
 * _pdfwriter1_conversiondone opens a viewer.
 */
public static String  _gerapdfjet() throws Exception{
bravotro.coleta.jetpage _page = null;
bravotro.coleta.jetpdf _newpdf = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor2 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcolprodutor = null;
int _quantidade = 0;
int _j = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vccfg = null;
int _quilometrostotal = 0;
anywheresoftware.b4a.objects.collections.List _completablelist = null;
bravotro.coleta.jettable _table = null;
String[] _var = null;
boolean _fim = false;
_vcursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM coleta WHERE id ="+mostCurrent._starter._vnumeroorigem));
_vcursor1.setPosition(0);
_vcursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM coleta_produtor WHERE idColeta ="+mostCurrent._starter._vnumeroorigem));
// The positions are reset on each call because they are static and a previous report left _linha
// further down the page.
_linha = 40;
_coluna1 = 30;
_coluna2 = 200;
if (_vcursor2.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(" Gerando PDF..."),anywheresoftware.b4a.keywords.Common.False);
_newpdf = new bravotro.coleta.jetpdf();
_filename = BA.NumberToString(DateTime.getNow());
// The report is always written as Coleta.pdf in the external storage root, so each run replaces
// the previous file.
_newpdf._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Coleta.pdf");
_page = new bravotro.coleta.jetpage();
_page._initialize(processBA,_newpdf,"Letter",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._font._initialize(processBA,_newpdf,"TIMES_ROMAN");
_page._drawstring(mostCurrent._font,_coluna2,_linha,"RELATÓRIO COLETA DE LEITE");
_adicionalinha();
_adicionalinha();
_adicionalinha();
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT DISTINCT(p.linha) FROM coleta_produtor cp, produtor p WHERE p.id = cp.produtor AND cp.idColeta = "+mostCurrent._starter._vnumeroorigem));
{
final int step16 = 1;
final int limit16 = _vcursor.getRowCount()-1;
for (_i = 0; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = (0 + _i + step16)) {
_vcursor.setPosition(_i);
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Linha:");
_page._drawstring(mostCurrent._font,_coluna2,_linha,mostCurrent._utils._peganomelinha(mostCurrent.activityBA,_vcursor.GetString2(0)));
_adicionalinha();
 }
};
_vcursor.Close();
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Data:");
_page._drawstring(mostCurrent._font,_coluna2,_linha,_vcursor1.GetString("data_coleta"));
_adicionalinha();
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Hora Início da Coleta:");
_page._drawstring(mostCurrent._font,_coluna2,_linha,_vcursor1.GetString("hr_inicio"));
_adicionalinha();
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Hora Final da Coleta:");
_page._drawstring(mostCurrent._font,_coluna2,_linha,_vcursor1.GetString("hr_final"));
_adicionalinha();
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Transportadora:");
_page._drawstring(mostCurrent._font,_coluna2,_linha,mostCurrent._utils._peganometransportador(mostCurrent.activityBA,_vcursor1.GetString("transportador")));
_adicionalinha();
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Placa:");
_page._drawstring(mostCurrent._font,_coluna2,_linha,_vcursor1.GetString("placa"));
_adicionalinha();
_vcolprodutor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcolprodutor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT tanque, SUM(quantidade) FROM coleta_produtor WHERE idColeta ="+mostCurrent._starter._vnumeroorigem+" GROUP BY tanque"));
// The grouped query always has at least one row here, because this branch runs only when _vcursor2
// found producer rows.
_quantidade = 0;
 // per-tank totals are only listed when there is more than one tank
if (_vcolprodutor.getRowCount()>1) { 
{
final int step48 = 1;
final int limit48 = _vcolprodutor.getRowCount()-1;
for (_j = 0; (step48 > 0 && _j <= limit48) || (step48 < 0 && _j >= limit48); _j = (0 + _j + step48)) {
_vcolprodutor.setPosition(_j);
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Total Litros Tanque"+_vcolprodutor.GetString("tanque")+": ");
_page._drawstring(mostCurrent._font,_coluna2,_linha,BA.NumberToString(_vcolprodutor.GetInt2(1)));
_adicionalinha();
_quantidade = _quantidade+_vcolprodutor.GetInt2(1);
 }
};
 }else {
_vcolprodutor.setPosition(0);
_quantidade = _quantidade+_vcolprodutor.GetInt2(1);
 };
_vcolprodutor.Close();
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Volume Romaneio:");
_page._drawstring(mostCurrent._font,_coluna2,_linha,BA.NumberToString(_quantidade));
_adicionalinha();
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Km Inicial:");
_page._drawstring(mostCurrent._font,_coluna2,_linha,BA.NumberToString(_vcursor1.GetInt("kmInicial")));
_adicionalinha();
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Km Final:");
_page._drawstring(mostCurrent._font,_coluna2,_linha,BA.NumberToString(_vcursor1.GetInt("kmFinal")));
_adicionalinha();
_vccfg = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vccfg = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
// Only the first Configuracoes row supplies the fixed distance and the driver details.
_vccfg.setPosition(0);
_page._drawstring(mostCurrent._font,_coluna1,_linha,"KM Trajeto Fixo:");
_page._drawstring(mostCurrent._font,_coluna2,_linha,BA.NumberToString(_vccfg.GetInt("DISTANCIA_POSTO")));
_adicionalinha();
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Km Total:");
_quilometrostotal = 0;
// Total km is the distance driven plus the fixed route distance. With kmInicial 1200, kmFinal 1250
// and DISTANCIA_POSTO 15, it prints 65.
_quilometrostotal = _vcursor1.GetInt("kmFinal")-_vcursor1.GetInt("kmInicial")+_vccfg.GetInt("DISTANCIA_POSTO");
_page._drawstring(mostCurrent._font,_coluna2,_linha,BA.NumberToString(_quilometrostotal));
_adicionalinha();
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Nome Motorista:");
_page._drawstring(mostCurrent._font,_coluna2,_linha,_vccfg.GetString("NOME_MOTORISTA"));
_adicionalinha();
_page._drawstring(mostCurrent._font,_coluna1,_linha,"Docto Motorista:");
_page._drawstring(mostCurrent._font,_coluna2,_linha,_vccfg.GetString("NR_CPF"));
_vccfg.Close();
_adicionalinha();
_table = new bravotro.coleta.jettable();
_table._initialize(processBA);
// Gets the header row, then one row per producer. Each entry is the underlying list of pdfjet
// cells for that row.
_completablelist = new anywheresoftware.b4a.objects.collections.List();
_completablelist.Initialize();
 // header row
mostCurrent._listofcells.Initialize();
_addcell("Código");
_addcell("Nome");
_addcell("Hora");
_addcell("Litros");
_addcell("Temperatura");
_addcell("Tanq");
_addcell("Motivo N/C");
_completablelist.Add(mostCurrent._listofcells.getObject());
_vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM coleta_produtor WHERE idColeta ="+mostCurrent._starter._vnumeroorigem));
if (_vcursor.getRowCount()>0) { 
{
final int step74 = 1;
final int limit74 = _vcursor.getRowCount()-1;
for (_i = 0; (step74 > 0 && _i <= limit74) || (step74 < 0 && _i >= limit74); _i = (0 + _i + step74)) {
// Initialize gives the wrapper a new underlying list, so rows already added to _completablelist
// keep their own cells.
mostCurrent._listofcells.Initialize();
_vcursor.setPosition(_i);
_addcell(_vcursor.GetString("produtor"));
 // only the first word of the producer name is printed
_var = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",mostCurrent._utils._peganomeprodutor(mostCurrent.activityBA,_vcursor.GetString("produtor")));
// If reading the first word fails, an empty cell is added instead, so every row still has seven
// cells and the columns stay aligned.
try {
_addcell(_var[0].trim());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_addcell("");
 };
_addcell(_vcursor.GetString("hora"));
_addcell(_vcursor.GetString("quantidade"));
_addcell(_vcursor.GetString("temperatura"));
_addcell(_vcursor.GetString("tanque"));
_addcell(_vcursor.GetString("motivoNC"));
_completablelist.Add(mostCurrent._listofcells.getObject());
 }
};
 };
_vcursor.Close();
_table._setdata(_completablelist);
_fim = false;
 // the table goes on new pages while it still has rows left
do {
// The first pass draws the table on the current page, 30 units below the last header line. Each
// later pass starts a new page with the table at (30, 40), until _hasmoredata reports no rows
// left.
if (_fim==anywheresoftware.b4a.keywords.Common.False) { 
_table._setposition(30.0,_linha+30);
_table._drawon(_page);
_fim = anywheresoftware.b4a.keywords.Common.True;
 }else {
_page = new bravotro.coleta.jetpage();
_table._setposition(30.0,40.0);
_page._initialize(processBA,_newpdf,"Letter",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_table._drawon(_page);
 };
} while (_table._hasmoredata());
// The file is closed and the progress dialog hidden before the viewer is launched.
_newpdf._close();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_pdfwriter1_conversiondone("");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Coleta não possui nenhuma coleta por produtor"),anywheresoftware.b4a.keywords.Common.True);
 };
_vcursor1.Close();
_vcursor2.Close();
return "";
}
public static String  _globals() throws Exception{
// Runs for each new instance before activity_create and allocates fresh, uninitialized wrappers on
// mostCurrent. It also resets the static PDF positions and strings.
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._acb2 = new ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._alteraicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._excluiicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._finishicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._pdficon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._destinoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._table1 = new table();
_linha = 0;
_coluna1 = 0;
_coluna2 = 0;
mostCurrent._listofcells = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._font = new jetfont();
mostCurrent._capturetimer = new anywheresoftware.b4a.objects.Timer();
_pdfcontent = "";
mostCurrent._refugoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_filename = "";
mostCurrent._fechaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
return "";
}
public static String  _pdfwriter1_conversiondone(String _content) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _milayer = null;
_pdfcontent = _content;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Geração do PDF realizada com Sucesso na pasta TempAppFolder/Coleta.pdf !"),anywheresoftware.b4a.keywords.Common.True);
try {
_milayer = new anywheresoftware.b4a.objects.IntentWrapper();
_milayer.Initialize("android.intent.action.VIEW","file://"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+"Coleta.pdf");
_milayer.SetType("application/pdf");
_milayer.WrapAsIntentChooser("Escolha o visualizador de PDF");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_milayer.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Não foi encontrado nenhum visualizador de PDF!"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

public static String  _process_globals() throws Exception{
return "";
}
/**
 * This stores the clicked row as the selection used by the action bar handlers. The cursor row
 * must have id, status, linha and kmInicial columns.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._starter._selectedrow = _row;
mostCurrent._starter._vnumeroorigem = mostCurrent._vcursor.GetString("id");
mostCurrent._starter._vstatusorigem = mostCurrent._vcursor.GetString("status");
mostCurrent._starter._vlinhaorigem = mostCurrent._vcursor.GetString("linha");
mostCurrent._starter._vkmincial = mostCurrent._vcursor.GetDouble("kmInicial");
return "";
}
/**
 * Does exactly what a normal cell click does, so a long press selects the row the same way.
 */
public static String  _table1_celllongclick(int _column,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._starter._selectedrow = _row;
mostCurrent._starter._vnumeroorigem = mostCurrent._vcursor.GetString("id");
mostCurrent._starter._vstatusorigem = mostCurrent._vcursor.GetString("status");
mostCurrent._starter._vlinhaorigem = mostCurrent._vcursor.GetString("linha");
mostCurrent._starter._vkmincial = mostCurrent._vcursor.GetDouble("kmInicial");
return "";
}
}
