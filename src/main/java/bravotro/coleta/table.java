/*
 * Builds and drives the scrollable grid. Callers use this order: _initialize, _setheader,
 * _addtoactivity, then _setcolumnswidths, and after that any number of _addrow, _clearall or
 * _jumptorow calls. _setcolumnswidths reads the titles stored by _setheader and adds labels to the
 * header panel that _addtoactivity initialized. Each row is an array of _ncols labels kept in
 * _rows and placed at row * rowheight inside the scroll view's panel, whose height is resized to
 * fit every row. _paintrow recomputes a row's colour from the selection and the row's parity.
 */
package bravotro.coleta;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The grid of the list screens: a header row over a scroll view with one row of labels per
 * _addrow, both in a horizontal scroll view, so that columns wider than the view scroll sideways.
 * A tap on a cell selects its row and calls <event>_CellClick(col, row) on the callback module; a
 * long tap calls <event>_CellLongClick(col, row).
 */
public class table extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled from the class on the first initialization.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Each instance creates its BA once. A later _initialize reuses that BA but still runs
        // class_globals again, which resets every field.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bravotro.coleta.table");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", bravotro.coleta.table.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Module whose <event>_CellClick and <event>_CellLongClick subs are called.
     */
    public Object _callback = null;
    public String _event = "";
    public int _ncols = 0;
    public anywheresoftware.b4a.objects.PanelWrapper _header = null;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
    public android.widget.HorizontalScrollView _hsv = null;
    /**
     * _titles, _types and _widths are indexed from 0 to _ncols-1, so each needs at least _ncols
     * entries before widths are set or rows are added.
     */
    public String[] _titles = null;
    public String[] _types = null;
    public int[] _widths = null;
    /**
     * A row's index is its position in this list, and the click listeners capture that index.
     */
    public java.util.ArrayList<anywheresoftware.b4a.objects.LabelWrapper[]> _rows = null;
    public int _rowheight = 0;
    public int _selectedrow = 0;
    public int _mostrastatus = 0;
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

public boolean IsInitialized() {
return ba != null;
}
public String  _addrow(String[] _values) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _cells = null;
int _row = 0;
int _left = 0;
// The new row's index is the current count: with 3 rows present, the next is row 3 with its top at
// 3 * rowheight.
_row = _rows.size();
_cells = new anywheresoftware.b4a.objects.LabelWrapper[_ncols];
for (int _col = 0; _col < _ncols; _col++) {
_cells[_col] = new anywheresoftware.b4a.objects.LabelWrapper();
_cells[_col].Initialize(ba,"");
// Missing values become empty cells, and values beyond _ncols are ignored.
_cells[_col].setText(BA.ObjectToCharSequence(_col < _values.length ? _values[_col] : ""));
_cells[_col].setTextSize(14);
_cells[_col].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_cells[_col].setGravity(_gravityof(_types[_col]));
_sv.getPanel().AddView(_cells[_col].getObject(),_left,_row*_rowheight,_widths[_col],_rowheight);
// Cells are placed side by side: widths {80,120,60} give left positions 0, 80 and 200.
_left = _left + _widths[_col];
final int _c = _col;
// Copies captured for the listeners. The index stays valid because rows are only ever removed all
// at once, by _clearall.
final int _r = _row;
((android.view.View) _cells[_col].getObject()).setOnClickListener(new android.view.View.OnClickListener() {
	public void onClick(android.view.View v) {
		_cellclicked(_c, _r, "_CellClick");
	}
});
((android.view.View) _cells[_col].getObject()).setOnLongClickListener(new android.view.View.OnLongClickListener() {
	public boolean onLongClick(android.view.View v) {
		_cellclicked(_c, _r, "_CellLongClick");
		// Returning true consumes the long tap, so no click follows it.
		return true;
	}
});
}
_rows.add(_cells);
// Painted only after the row is added, because _paintrow looks the row up in _rows.
_paintrow(_row);
_setpanelheight();
return "";
}
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _act,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _inner = new anywheresoftware.b4a.objects.PanelWrapper();
// The inner panel wraps its content width, so the header and the rows scroll sideways together
// while the height fills the parent.
_hsv = new android.widget.HorizontalScrollView(ba.context);
_inner.Initialize(ba,"");
_hsv.addView(_inner.getObject(),new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.MATCH_PARENT));
_act.AddView(_hsv,_left,_top,_width,_height);
_header.Initialize(ba,"");
_header.setColor(starter._dcolor);
// The header starts at the given width, and _setcolumnswidths widens it when the columns need
// more.
_inner.AddView(_header.getObject(),0,0,_width,_rowheight);
_sv.Initialize(ba,0);
_sv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The vertical scroll view sits below the header and takes the remaining height, for example 400
// minus one row height.
_inner.AddView(_sv.getObject(),0,_rowheight,_width,_height-_rowheight);
return "";
}
private void _cellclicked(int _col,int _row,String _sub) {
// Both the old and the new selection are repainted. An old index that is out of range, such as -1
// or one left over after _clearall, is skipped.
int _old = _selectedrow;
_selectedrow = _row;
if (_old >= 0 && _old < _rows.size()) _paintrow(_old);
_paintrow(_row);
try {
// Passes the column and row. A failure in the callback is rethrown unchecked.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_event + _sub,_col,_row);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
public String  _class_globals() throws Exception{
// Placeholders until _initialize sets the real callback and event.
_callback = new Object();
_event = "";
_ncols = 0;
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_titles = new String[0];
_types = new String[0];
_widths = new int[0];
_rows = new java.util.ArrayList<anywheresoftware.b4a.objects.LabelWrapper[]>();
// 30 dip in pixels for the current device, used for the header and for every row.
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(30);
_selectedrow = -1;
_mostrastatus = 0;
return "";
}
public String  _clearall() throws Exception{
for (anywheresoftware.b4a.objects.LabelWrapper[] _cells : _rows) {
for (anywheresoftware.b4a.objects.LabelWrapper _cell : _cells) {
// Only the cell views are removed, and the header labels stay.
_cell.RemoveView();
}
}
_rows.clear();
_selectedrow = -1;
// With no rows left, the panel height goes back to 0.
_setpanelheight();
return "";
}
private int _gravityof(String _type) {
// E = left, D = right, anything else centred (as utils._inicializar reads the same letters).
if ("E".equals(_type)) return anywheresoftware.b4a.keywords.Common.Gravity.LEFT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL;
if ("D".equals(_type)) return anywheresoftware.b4a.keywords.Common.Gravity.RIGHT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL;
return anywheresoftware.b4a.keywords.Common.Gravity.CENTER;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _eventname,int _numberofcolumns) throws Exception{
// A table initialized again replaces the grid it had on the screen.
if (_sv != null && _sv.IsInitialized()) _remove();
innerInitialize(_ba);
_callback = _module;
_event = _eventname;
_ncols = _numberofcolumns;
return "";
}
public String  _jumptorow(int _row) throws Exception{
((android.view.View) _sv.getObject()).scrollTo(0,_row*_rowheight);
return "";
}
private void _paintrow(int _row) {
// The selected row is light blue. The others alternate, white for even rows and light grey for odd
// rows, so row 0 is white.
int _color = _row == _selectedrow ? anywheresoftware.b4a.keywords.Common.Colors.RGB(180,210,240) : (_row % 2 == 0 ? anywheresoftware.b4a.keywords.Common.Colors.White : anywheresoftware.b4a.keywords.Common.Colors.RGB(235,235,235));
for (anywheresoftware.b4a.objects.LabelWrapper _cell : _rows.get(_row)) {
_cell.setColor(_color);
}
}
public String  _remove() throws Exception{
// Does nothing when the grid was never added or has already been removed.
if (_hsv.getParent() != null) ((android.view.ViewGroup) _hsv.getParent()).removeView(_hsv);
return "";
}
public String  _setcolumnswidths(int[] _w) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _left = 0;
// The caller's array is stored, not copied, so later changes to it affect the cells that _addrow
// places.
_widths = _w;
for (int _col = 0; _col < _ncols; _col++) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_titles[_col]));
_lbl.setTextSize(14);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Labels are added without removing earlier ones, so a second call puts a new set over the first.
_header.AddView(_lbl.getObject(),_left,0,_widths[_col],_rowheight);
_left = _left + _widths[_col];
}
// Header and scroll view are widened when the columns need more than the current width, so there
// is something to scroll sideways: 3 columns of 150 px on a 360 px table widen both to 450.
if (_left > _header.getWidth()) { 
_header.setWidth(_left);
_sv.setWidth(_left);
 };
return "";
}
public String  _setheader(String[] _t,String[] _ty) throws Exception{
_titles = _t;
_types = _ty;
return "";
}
private void _setpanelheight() {
android.view.View _panel = _sv.getPanel().getObject();
// Row count times row height, so 10 rows of 30 px give 300 px, enough for the scroll view to reach
// every row.
_panel.getLayoutParams().height = _rows.size() * _rowheight;
_panel.requestLayout();
}
public String  _visible(boolean _show) throws Exception{
// Only the header and the rows are hidden, and the horizontal scroll view itself stays visible.
_header.setVisible(_show);
_sv.setVisible(_show);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender, but no sub is resolved here, so every call returns SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
