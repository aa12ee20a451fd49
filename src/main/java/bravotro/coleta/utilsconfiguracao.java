/*
 * Settings screen that reads the first row of the Configuracoes table into seven labelled text
 * fields inside a scroll view below a custom action bar. Tapping save writes the trimmed values
 * back and closes the screen. The Activity plumbing keeps one process-wide BA and a per-instance
 * activity BA, waits for the first layout pass before creating the latter, and forwards lifecycle,
 * key, menu and permission callbacks as named events. Control runs onCreate, WaitForLayout,
 * afterFirstLayout, globals, activity_create, then activity_resume. The static event subs reach
 * the live instance through mostCurrent, so they need it to be non-null.
 */
package bravotro.coleta;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import de.qualalor.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class utilsconfiguracao extends Activity implements B4AActivity{
	/**
	 * The instance whose callbacks are live. It is set in onCreate and onResume, and cleared in
	 * onPause unless dontPause is set. The static subs below dereference it.
	 */
	public static utilsconfiguracao mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a nonzero width. It is reset in every onCreate, so a
	 * recreated activity waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the process raises its first activity_create; it is passed on as the
	 * FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it if it
     * is a different instance, so at most one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
        /**
         * Caches the subExists result. Null means the first key event has not looked it up yet.
         */
        private Boolean onKeySubExist = null;
        private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditusuario = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditsenha = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditcpf = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditmotorista = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedittelefone = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditendereco = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdistancia = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
/**
 * Running y offset in pixels for the next view added to the scroll panel. It is static, so
 * carregatela resets it before each build.
 */
public static int _vposicao = 0;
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
public bravotro.coleta.digitacaorefugo _digitacaorefugo = null;
public bravotro.coleta.httputils2service _httputils2service = null;


    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so it is built once per process and shared by every later instance;
		// the sub table and device scale are loaded only then.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "bravotro.coleta", "bravotro.coleta.utilsconfiguracao");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (utilsconfiguracao).");
				previous.finish();
			}
		}
        // Stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the previous instance's activity BA; a new one is published only after the first
        // layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        
		// Width stays 0 until Android has laid the view out, so the runnable reposts itself every
		// 5 ms until then.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Freezes the layout params at the measured size before the activity BA is built on this
		// layout.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
    }
}
private void afterFirstLayout() {
    // An older instance's poll can arrive after a newer onCreate; only the current instance builds
    // its BA.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "bravotro.coleta", "bravotro.coleta.utilsconfiguracao");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "bravotro.coleta.utilsconfiguracao", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Order matters: process globals first, then globals, which allocates the view wrappers, then
    // activity_create, whose subs use those wrappers.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (utilsconfiguracao) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create may have led to another instance becoming current; resume is raised only for
	// this one.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (utilsconfiguracao) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
		try {
			// Invoked by reflection so the menu is rebuilt and onCreateOptionsMenu sees items
			// added during activity_create.
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
			}
    }
}
    @Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily. If no item is ever added it stays null, and
		// onCreateOptionsMenu returns false and shows no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when activity_actionbarhomeclick exists, which is
            // the sub onOptionsItemSelected raises.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the items below are not added.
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
			// Event names are lower-cased with BA.cul, so an item with event name Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
       // The event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The sender passed with the click event is the item's title.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return utilsconfiguracao.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The hook runs first. If activity_keypress exists, Back on API 18+ returns true at once
        // and is handled on a later handler turn. Other keys are handled inline and reach the
        // default handler only when the sub returns false.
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
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False on Back finishes the activity here;
			// false on any other key lets onKeyDown pass the key on.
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
			// Same rule as key down: a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if pause comes before the first layout has finished, and then no
        // pause event is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (utilsconfiguracao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (utilsconfiguracao) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the instance stays current and is not marked paused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A non-finishing instance is remembered so that a later onCreate can finish it.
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
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after onResume
        	// returns.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			utilsconfiguracao current = mostCurrent;
			// Dropped if another instance has become current, or if this one was collected before
			// the post ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (utilsconfiguracao) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request and result codes; the Intent goes to
        // processBA.onActivityResult.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult per permission, pairing permissions[i] with
        // grantResults[i]. For example, two permissions with only the first granted give the
        // events (p0, true) and (p1, false).
        for (int i = 0;i < permissions.length;i++) {
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Looks up the package's main class by reflection. Any failure, such as a missing
            // class or method, is rethrown unchecked and stops activity creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _acb_itemclicked(int _itemid) throws Exception{
// switchObjectToInt returns the index of the matching value. The home id gives 0 and closes the
// screen; the save id gives 1 and saves. Any other id matches nothing and does nothing.
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_salva)) {
case 0:
mostCurrent._activity.Finish();
 break;
case 1:
_gravar_dados();
 break;
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The action bar is built first so its 60 dip strip is in place before the scroll view is placed
// 62 dip below the top.
_carregaactionbar();
_carregatela();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _adicionacampo(String _titulo,anywheresoftware.b4a.objects.EditTextWrapper _edit,String _valor,int _tipo) throws Exception{
// Re-initializing the shared label wrapper makes a new label on each call, and _vlabel afterwards
// refers only to the last one added.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence(_titulo));
mostCurrent._dscrollview.getPanel().AddView(mostCurrent._vlabel.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
// Each field takes 25 dip for its label plus 45 dip for the 40 dip box and a gap, 70 dip in all.
// Starting from 5 dip, seven fields end at 495 dip, which fits in the 515 dip panel.
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(25);
_edit.Initialize(mostCurrent.activityBA,"");
_edit.setTextSize(16);
_edit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edit.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_edit.setInputType(_tipo);
// A null column value leaves the field empty; gravar_dados turns an empty field back into NULL.
if (_valor!=null) { 
_edit.setText(BA.ObjectToCharSequence(_valor));
 };
mostCurrent._dscrollview.getPanel().AddView(_edit.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent(95,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
// The border colour comes from starter._dcolor, and 7 is passed through to drawborder2.
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _edit.getObject())),mostCurrent._starter._dcolor,7);
_vposicao = _vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent(45);
return "";
}
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject());
mostCurrent._salvaicon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Salva_48.png").getObject());
// The wrapper lower-cases the event name ACB, so taps raise acb_itemclicked, which
// _acb_itemclicked handles.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
// The bar's own title is left empty; the screen title is set on the activity instead.
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Configurações"));
// The width is set before any action is added, so both actions get 58 dip.
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
// The home action goes at index 0, to the left of the title; save is appended after it, at the
// right.
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_salva,mostCurrent._salvaicon.getObject());
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._activity.AddView(mostCurrent._acb.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
return "";
}
public static String  _carregatela() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
// Selects all columns of Configuracoes. Only the row at position 0 is read, so the table must hold
// at least one row.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM Configuracoes"));
_c.setPosition(0);
// Reset so that a rebuild starts at the top instead of below the previous fields.
_vposicao = anywheresoftware.b4a.keywords.Common.DipToCurrent(5);
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent(515));
_adicionacampo("Usuário",mostCurrent._veditusuario,_c.GetString("CD_USUARIO"),mostCurrent._veditusuario.INPUT_TYPE_TEXT);
// The password variation hides the typed characters.
_adicionacampo("Senha",mostCurrent._veditsenha,_c.GetString("DS_SENHA"),android.text.InputType.TYPE_CLASS_TEXT|android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
_adicionacampo("CPF",mostCurrent._veditcpf,_c.GetString("NR_CPF"),mostCurrent._veditcpf.INPUT_TYPE_NUMBERS);
_adicionacampo("Motorista",mostCurrent._veditmotorista,_c.GetString("NOME_MOTORISTA"),mostCurrent._veditmotorista.INPUT_TYPE_TEXT);
_adicionacampo("Telefone",mostCurrent._vedittelefone,_c.GetString("TELEFONE_MOTORISTA"),mostCurrent._vedittelefone.INPUT_TYPE_TEXT);
_adicionacampo("Endereço Servidor",mostCurrent._veditendereco,_c.GetString("END_ACESSO"),mostCurrent._veditendereco.INPUT_TYPE_TEXT);
_adicionacampo("Distância Posto",mostCurrent._veditdistancia,_c.GetString("DISTANCIA_POSTO"),mostCurrent._veditdistancia.INPUT_TYPE_NUMBERS);
_c.Close();
// Placed 2 dip below the 60 dip bar, with a height of the screen height minus those 62 dip, so it
// fills the rest of the screen.
mostCurrent._activity.AddView(mostCurrent._dscrollview.getObject(),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(62),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(62));
return "";
}
public static String  _globals() throws Exception{
// Creates fresh wrappers for each instance. It runs from initializeGlobals, before
// activity_create, which needs them.
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._veditusuario = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditsenha = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditcpf = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditmotorista = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vedittelefone = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditendereco = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditdistancia = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _valores = null;
_valores = new anywheresoftware.b4a.objects.collections.List();
_valores.Initialize();
// Values are added in the order of the UPDATE placeholders below; changing one order without the
// other writes values into the wrong columns.
_valores.Add(mostCurrent._veditusuario.getText().trim());
_valores.Add(mostCurrent._veditsenha.getText().trim());
_valores.Add(mostCurrent._veditcpf.getText().trim());
_valores.Add(mostCurrent._veditmotorista.getText().trim());
_valores.Add(mostCurrent._vedittelefone.getText().trim());
_valores.Add(mostCurrent._veditendereco.getText().trim());
_valores.Add(mostCurrent._veditdistancia.getText().trim());
// NULLIF stores NULL for a field that is empty after trimming; for example, spaces trim to '' and
// become NULL. The statement has no WHERE clause, so every row of Configuracoes gets these values.
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE Configuracoes SET CD_USUARIO=NULLIF(?,''), DS_SENHA=NULLIF(?,''), NR_CPF=NULLIF(?,''), NOME_MOTORISTA=NULLIF(?,''), TELEFONE_MOTORISTA=NULLIF(?,''), END_ACESSO=NULLIF(?,''), DISTANCIA_POSTO=NULLIF(?,'')",_valores);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Configuração salva!"),anywheresoftware.b4a.keywords.Common.False);
// Closes right after the toast; the stored values are read again by carregatela on the next open.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
