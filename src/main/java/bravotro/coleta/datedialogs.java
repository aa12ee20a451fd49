/*
 * Wraps an Android DatePicker in a panel and shows it in a custom dialog with Ok and Cancelar
 * buttons. Callers must run _initialize with a starting time in milliseconds before _show.
 * _initialize resets the class globals, seeds _dateselected with that time and sets the picker to
 * the same calendar day. _show replaces _dateselected only when the user confirms.
 */
package bravotro.coleta;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A modal date picker: _show returns the DialogResponse and, on POSITIVE, _dateselected holds the
 * picked day (midnight, local time).
 */
public class datedialogs extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances. The first instance that initializes loads it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.coleta.datedialogs");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // class_globals runs on every _initialize call. It replaces _panel and zeroes
        // _dateselected, so state from an earlier use is discarded.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", bravotro.coleta.datedialogs.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public long _dateselected = 0L;
    public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
    public android.widget.DatePicker _picker = null;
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
    public bravotro.coleta.utilsconfiguracao _utilsconfiguracao = null;
    public bravotro.coleta.httputils2service _httputils2service = null;

public String  _class_globals() throws Exception{
_dateselected = 0L;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_picker = null;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,long _ticks) throws Exception{
java.util.Calendar _cal = null;
innerInitialize(_ba);
// Because _dateselected is seeded with the given ticks, a cancelled dialog leaves it at the
// starting time rather than zero.
_dateselected = _ticks;
_cal = java.util.Calendar.getInstance();
_cal.setTimeInMillis(_ticks);
_picker = new android.widget.DatePicker(ba.context);
// Calendar months and DatePicker months are both zero-based, so the month passes through
// unchanged.
_picker.updateDate(_cal.get(java.util.Calendar.YEAR),_cal.get(java.util.Calendar.MONTH),_cal.get(java.util.Calendar.DAY_OF_MONTH));
_panel.Initialize(ba,"");
// The picker gets a 320 by 420 dip area, the same size _show gives the panel inside the dialog.
_panel.AddView(_picker,0,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(420));
return "";
}
public int  _show(String _title) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _dialog = null;
int _result = 0;
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_dialog.AddView(_panel.getObject(),0,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(420));
_result = _dialog.Show(_title,"Ok","Cancelar","",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Only a POSITIVE result updates _dateselected. Any other result keeps the earlier value and is
// still returned to the caller.
if (_result == anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_dateselected = new java.util.GregorianCalendar(_picker.getYear(),_picker.getMonth(),_picker.getDayOfMonth()).getTimeInMillis();
 };
return _result;
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
