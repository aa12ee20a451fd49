/*
 * Gathers static helpers for an Android data-entry app: string slicing and padding, number and
 * date reformatting, a one-byte checksum, drawables and canvas drawing for views, file and
 * connectivity checks, and lookups and key-value storage in a SQLite database. Several string
 * helpers build on _mid, _left, _right and _se. The date helpers depend on the global DateTime
 * format, which _convertdate switches and then restores. Every database helper reaches the
 * connection through mostCurrent._starter._vsql, and only _get_parametro and _set_parametro open
 * it themselves when it is not yet initialized.
 */
package bravotro.coleta;

import anywheresoftware.b4a.BA;

/**
 * Static helper functions, each taking the calling BA. Database helpers go through the database
 * that starter holds in _vsql.
 */
public class utils {
	/**
	 * The single instance the static methods read module references from, so its _starter must
	 * refer to the running starter before any color or database helper is called.
	 */
	private static utils mostCurrent = new utils();
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public digitacaocoleta _digitacaocoleta = null;
public starter _starter = null;
public digitacaoquilometragemsomatorio _digitacaoquilometragemsomatorio = null;
public utilscomunicacao2 _utilscomunicacao2 = null;
public locationservice _locationservice = null;
public contentchoose _contentchoose = null;
public dbutils _dbutils = null;
public digitacaocarregamento _digitacaocarregamento = null;
public digitacaocoletalistagem _digitacaocoletalistagem = null;
public digitacaoorigem _digitacaoorigem = null;
public digitacaoorigemlistagem _digitacaoorigemlistagem = null;
public digitacaoquilometragem _digitacaoquilometragem = null;
public digitacaorefugo _digitacaorefugo = null;
public utilsconfiguracao _utilsconfiguracao = null;
public httputils2service _httputils2service = null;
    /**
     * Throws because the module is used only through its static methods and has no object to hand
     * out.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * Builds a background whose pressed state is a flat ColorDrawable and whose other states are a
 * top-to-bottom gradient; all three colors are read from starter._dcolor at call time.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _abcolor(anywheresoftware.b4a.BA _ba,de.qualalor.SimpleActionBar.ActionBarWrapper _actionbar) throws Exception{
int _dcolorhigherter = 0;
int _dcolorlowerter = 0;
int _colorpressed = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _scd = null;
_dcolorhigherter = anywheresoftware.b4a.keywords.Common.Colors.RGB(55,78,128);
_dcolorlowerter = anywheresoftware.b4a.keywords.Common.Colors.RGB(55,78,128);
_dcolorhigherter = mostCurrent._starter._dcolor;
_dcolorlowerter = mostCurrent._starter._dcolor;
_colorpressed = mostCurrent._starter._dcolor;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_dcolorhigherter,_dcolorlowerter});
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_colorpressed,0);
_scd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_scd.Initialize();
// Pressed is added before enabled because a StateListDrawable uses the first entry whose states
// match, and a pressed view is also enabled; in the other order the pressed drawable would never
// be chosen.
_scd.AddState(android.R.attr.state_pressed,_cd.getObject());
_scd.AddState(android.R.attr.state_enabled,_gd.getObject());
// Catch-all entry so a disabled view still gets the gradient.
_scd.AddCatchAllState(_gd.getObject());
return _scd;
}
/**
 * Writes the whole array in one call; append is False, so an existing file is replaced rather than
 * extended.
 */
public static String  _bytestofile(anywheresoftware.b4a.BA _ba,String _directory,String _filename,byte[] _data) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_directory,_filename,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_data,0,_data.length);
_out.Close();
return "";
}
/**
 * Returns a one-byte checksum of the decimal text of _dados, so a minus sign counts as a character
 * too.
 */
public static int  _calculacrc(anywheresoftware.b4a.BA _ba,int _dados) throws Exception{
int _crc = 0;
int _i = 0;
String _digitos = BA.NumberToString(_dados);
// sums the characters of the number into one byte, then takes the two's complement
{
final int step1 = 1;
final int limit1 = _digitos.length();
// The loop is 1-based while _mid takes a 0-based start, hence _i-1.
for (_i = 1 ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = (0 + _i + step1) ) {
_crc = anywheresoftware.b4a.keywords.Common.Bit.And(_crc+anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_mid(_ba,_digitos,_i-1,1))),255);
 }
};
anywheresoftware.b4a.keywords.Common.Bit.Not(_crc);
// The mask keeps the running sum in 0..255, so this modulo only turns 255 into 0.
_crc = _crc%255;
// Negates in two's complement and the final mask keeps the low byte. Example: for 12 the
// characters sum to 49+50=99, and -99 masked with 255 gives 157.
_crc = anywheresoftware.b4a.keywords.Common.Bit.Not(_crc)+1;
return anywheresoftware.b4a.keywords.Common.Bit.And(_crc,255);
}
/**
 * Fills a list from fazendas ordered by name: _opcao 1 gives plain names, 2 gives "Codigo-Nome"
 * text that _getid can split back into the code. The cursor is closed before returning, and an
 * empty table gives an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _carregafornecedor(anywheresoftware.b4a.BA _ba,int _opcao) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.List _lista = null;
int _i = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista.Initialize();
if (_opcao==1) { 
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT Nome FROM fazendas ORDER BY nome"));
 };
if (_opcao==2) { 
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT Codigo||'-'||Nome FROM fazendas ORDER BY nome"));
 };
{
final int step9 = 1;
// With zero rows the limit is -1, so the loop body never runs.
final int limit9 = _cur.getRowCount()-1;
for (_i = 0 ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = (0 + _i + step9) ) {
_cur.setPosition(_i);
_lista.Add(_cur.GetString2(0));
 }
};
_cur.Close();
return _lista;
}
/**
 * Asks the ConnectivityManager, through reflection on the app context, whether the active network
 * is connected or connecting.
 */
public static boolean  _checkconnection(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = _rf.GetContext(_ba.processBA!=null?_ba.processBA:_ba);
_rf.Target = _rf.RunMethod2("getSystemService","connectivity","java.lang.String");
_rf.Target = _rf.RunMethod("getActiveNetworkInfo");
// getActiveNetworkInfo yields null when no network is active, so false is returned before
// isConnectedOrConnecting is called on it.
if (_rf.Target== null) { 
return anywheresoftware.b4a.keywords.Common.False;};
return BA.ObjectToBoolean(_rf.RunMethod("isConnectedOrConnecting"));
}
/**
 * Returns true when at least one coleta row has a status other than 3.
 */
public static boolean  _coletanaoenviada(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
boolean _naoenviada = false;
mostCurrent._starter._vsql.BeginTransaction();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM coleta WHERE status <> 3"));
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
// The row count is read from the cursor after the transaction has ended; the cursor is closed
// right after.
_naoenviada = _cur.getRowCount()>0;
_cur.Close();
return _naoenviada;
}
/**
 * Reformats date text by parsing it under _dateinput and formatting it under _dateoutput, for
 * example "dd/MM/yyyy" in and "yyyy-MM-dd" out.
 */
public static String  _convertdate(anywheresoftware.b4a.BA _ba,String _date,String _dateinput,String _dateoutput) throws Exception{
String _olddateformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
try { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_dateinput);
long _t = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_date);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_dateoutput);
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_t);
 } 
       catch (Exception e9) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e9);
// A parse failure is stored as the last exception and the caller gets "".
return "";
 }
finally {
// finally runs after both the return and the catch, so the caller's previous DateFormat is
// restored on success and failure alike.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_olddateformat);
 }
}
/**
 * Creates and styles a new label; the _lbl argument is replaced by that new object, so callers
 * must use the returned wrapper.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _crialabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _background,int _txtcolor,int _txtsize,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _txttype,String _txt,int _align) throws Exception{
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
_lbl.setColor(_background);
_lbl.setTextColor(_txtcolor);
_lbl.setTypeface(_txttype.getObject());
_lbl.setText(BA.ObjectToCharSequence(_txt));
_lbl.setTextSize(_txtsize);
_lbl.setGravity(_align);
return _lbl;
}
/**
 * Returns the whole days from _data2 to _data1, both parsed with the current DateTime format; the
 * result is positive when _data1 is later, and the int cast truncates toward zero, so 36 hours
 * gives 1 and -36 hours gives -1.
 */
public static int  _datenod(anywheresoftware.b4a.BA _ba,String _data1,String _data2) throws Exception{
long _dt1 = 0L;
long _dt2 = 0L;
_dt1 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_data1);
_dt2 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_data2);
// number of whole days between the two dates
return (int) ((_dt1-_dt2)/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
}
/**
 * On API levels above Gingerbread, installs a StrictMode thread policy that permits everything on
 * the calling thread; older levels are left untouched.
 */
public static String  _disablestrictmode(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _version = null;
anywheresoftware.b4j.object.JavaObject _policy = null;
_version = new anywheresoftware.b4j.object.JavaObject();
_version.InitializeStatic("android.os.Build.VERSION");
// SDK_INT is read through JavaObject reflection on android.os.Build.VERSION.
if (BA.ObjectToNumber(_version.GetField("SDK_INT"))>android.os.Build.VERSION_CODES.GINGERBREAD) { 
// Equivalent to new StrictMode.ThreadPolicy.Builder().permitAll().build().
_policy = new anywheresoftware.b4j.object.JavaObject().InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("permitAll",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
new anywheresoftware.b4j.object.JavaObject().InitializeStatic("android.os.StrictMode").RunMethod("setThreadPolicy",new Object[]{_policy.getObject()});
 };
return "";
}
/**
 * Strokes a rectangle along the view's edges from (0,0) to (width,height) in LightGray with stroke
 * width _espessura+1, drawing on the view's background through the canvas, then invalidates so it
 * is redrawn.
 */
public static String  _drawborder(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vw,int _cor,int _espessura) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _pth = null;
_cv1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv1.Initialize(_vw.getObject());
_pth = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_pth.Initialize(0,0);
_pth.LineTo(_vw.getWidth(),0);
_pth.LineTo(_vw.getWidth(),_vw.getHeight());
_pth.LineTo(0,_vw.getHeight());
_pth.LineTo(0,0);
_cv1.DrawPath(_pth.getObject(),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,_espessura+1);
_vw.Invalidate();
return "";
}
/**
 * Same rectangle as _drawborder, but stroked in the _cor color.
 */
public static String  _drawborder2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vw,int _cor,int _espessura) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _pth = null;
_cv1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv1.Initialize(_vw.getObject());
_pth = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_pth.Initialize(0,0);
_pth.LineTo(_vw.getWidth(),0);
_pth.LineTo(_vw.getWidth(),_vw.getHeight());
_pth.LineTo(0,_vw.getHeight());
_pth.LineTo(0,0);
_cv1.DrawPath(_pth.getObject(),_cor,anywheresoftware.b4a.keywords.Common.False,_espessura+1);
_vw.Invalidate();
return "";
}
/**
 * Draws four 25dip squares in a two-by-two grid with 3dip gaps (x 0-25 and 28-53, y 5-30 and
 * 33-58), labelled P, C, T and R. Each square takes its own color when the matching _status entry
 * is "1" and LightGray otherwise, so _status needs at least four entries. The description and
 * sigla are written to the right of the grid.
 */
public static String  _drawborder3(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vw,int _cor,int _espessura,boolean _preenche,String[] _status,String _descricao,String _sigla) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _pth = null;
_cv1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv1.Initialize(_vw.getObject());
_pth = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_pth.Initialize(0,anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_pth.LineTo(0,anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_pth.LineTo(anywheresoftware.b4a.keywords.Common.DipToCurrent(25),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_pth.LineTo(anywheresoftware.b4a.keywords.Common.DipToCurrent(25),anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_pth.LineTo(0,anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
// _se works on strings, so the ARGB int goes through NumberToString and back through
// Double.parseDouble; a double holds every int exactly, so negative ARGB values survive the round
// trip.
_cv1.DrawPath(_pth.getObject(),(int)(Double.parseDouble(_se(_ba,_status[0].equals("1"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,55,71,103)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray)))),_preenche,_espessura+1);
// White bold text size 14 with baseline 23dip, inside the first square.
_cv1.DrawText(_ba,"P",anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent(23),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,14,anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255),BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pth.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent(28),anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_pth.LineTo(anywheresoftware.b4a.keywords.Common.DipToCurrent(53),anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_pth.LineTo(anywheresoftware.b4a.keywords.Common.DipToCurrent(53),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_pth.LineTo(anywheresoftware.b4a.keywords.Common.DipToCurrent(28),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_pth.LineTo(anywheresoftware.b4a.keywords.Common.DipToCurrent(28),anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_cv1.DrawPath(_pth.getObject(),(int)(Double.parseDouble(_se(_ba,_status[1].equals("1"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,188,146,66)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray)))),_preenche,_espessura+1);
_cv1.DrawText(_ba,"C",anywheresoftware.b4a.keywords.Common.DipToCurrent(35),anywheresoftware.b4a.keywords.Common.DipToCurrent(23),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,14,anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255),BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pth.Initialize(0,anywheresoftware.b4a.keywords.Common.DipToCurrent(33));
_pth.LineTo(anywheresoftware.b4a.keywords.Common.DipToCurrent(25),anywheresoftware.b4a.keywords.Common.DipToCurrent(33));
_pth.LineTo(anywheresoftware.b4a.keywords.Common.DipToCurrent(25),anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
_pth.LineTo(0,anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
_pth.LineTo(0,anywheresoftware.b4a.keywords.Common.DipToCurrent(33));
_cv1.DrawPath(_pth.getObject(),(int)(Double.parseDouble(_se(_ba,_status[2].equals("1"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,239,83,80)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray)))),_preenche,_espessura+1);
_cv1.DrawText(_ba,"T",anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent(51),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,14,anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255),BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pth.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent(28),anywheresoftware.b4a.keywords.Common.DipToCurrent(33));
_pth.LineTo(anywheresoftware.b4a.keywords.Common.DipToCurrent(28),anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
_pth.LineTo(anywheresoftware.b4a.keywords.Common.DipToCurrent(53),anywheresoftware.b4a.keywords.Common.DipToCurrent(58));
_pth.LineTo(anywheresoftware.b4a.keywords.Common.DipToCurrent(53),anywheresoftware.b4a.keywords.Common.DipToCurrent(33));
_pth.LineTo(anywheresoftware.b4a.keywords.Common.DipToCurrent(28),anywheresoftware.b4a.keywords.Common.DipToCurrent(33));
_cv1.DrawPath(_pth.getObject(),(int)(Double.parseDouble(_se(_ba,_status[3].equals("1"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,53,151,118)),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray)))),_preenche,_espessura+1);
_cv1.DrawText(_ba,"R",anywheresoftware.b4a.keywords.Common.DipToCurrent(35),anywheresoftware.b4a.keywords.Common.DipToCurrent(51),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,14,anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255),BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Text starts at x=60dip, past the grid's 53dip right edge, with baselines 25dip and 50dip
// matching the two rows.
_cv1.DrawText(_ba,_descricao,anywheresoftware.b4a.keywords.Common.DipToCurrent(60),anywheresoftware.b4a.keywords.Common.DipToCurrent(25),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,16,anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,0,0),BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_cv1.DrawText(_ba,_sigla,anywheresoftware.b4a.keywords.Common.DipToCurrent(60),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,16,anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,0,0),BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vw.Invalidate();
return "";
}
/**
 * Reads the entire file into one array, so memory use grows with file size.
 */
public static byte[]  _filetobytes(anywheresoftware.b4a.BA _ba,String _directory,String _filename) throws Exception{
return anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes(anywheresoftware.b4a.keywords.Common.File.OpenInput(_directory,_filename).getObject());
}
/**
 * Re-scales a typed decimal string to fit the mask; _realvalor is expected to hold a point.
 * Exactly two decimals pass through unchanged.
 */
public static String  _formata_numero(anywheresoftware.b4a.BA _ba,String _maskvalor,String _realvalor,int _qtdcasasdecimais) throws Exception{
// moves the decimal point of the typed value according to the mask
if (_realvalor.substring(_realvalor.indexOf(".")+1).length()>2) { 
if (_maskvalor.equals("0.00")) { 
// Keeps only the last digit: "1.234" becomes "0.04".
_realvalor = "0.0"+BA.ObjectToString(_realvalor.charAt(_realvalor.length()-1));
 }else if(_maskvalor.substring(0,3).equals("0.0")) { 
// Keeps the last two digits: "1.234" becomes "0.34".
_realvalor = "0."+_realvalor.substring(_realvalor.length()-2);
 }else if(_maskvalor.substring(0,2).equals("0.")) { 
_realvalor = _realvalor.replace(".","");
// Removes the point and keeps the second digit plus the last two: "1.234" becomes "1234" and then
// "2.34".
_realvalor = _realvalor.substring(1,2)+"."+_realvalor.substring(_realvalor.length()-2);
 }else {
_realvalor = _realvalor.replace(".","");
// Removes the point and reinserts it two places from the end: "1.234" becomes "12.34".
_realvalor = _realvalor.substring(0,_realvalor.length()-2)+"."+_realvalor.substring(_realvalor.length()-2);
 };
 }else if(_realvalor.substring(_realvalor.indexOf(".")+1).length()<2) { 
// Fewer than two decimals: the point is removed and reinserted from the mask's point position.
_realvalor = _realvalor.replace(".","");
if (_maskvalor.indexOf(".")>1) { 
// With mask "00.00" the point index is 2, so "12.3" becomes "123" and then "1.23".
_realvalor = _realvalor.substring(0,_maskvalor.indexOf(".")-1)+"."+_realvalor.substring(_maskvalor.indexOf(".")-1);
 }else if(_maskvalor.indexOf(".")==1) { 
// A mask point at index 1 puts all digits after "0.": "12.3" becomes "0.123".
_realvalor = "0."+_realvalor.substring(0);
 }else if(_maskvalor.equals("0.")) { 
_realvalor = "0."+_realvalor;
 }else if(_maskvalor.equals("0.0")) { 
_realvalor = "0.00";
 };
 };
return _realvalor;
}
/**
 * Swaps the first two fields of 10-character text, for example "dd/MM/yyyy" into "MM/dd/yyyy".
 * 8-character text is returned as is, and any other length gives "".
 */
public static String  _formatadata(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
if (_data.length()==10) { 
return _mid(_ba,_data,3,3)+_mid(_ba,_data,0,3)+_mid(_ba,_data,6,4);};
if (_data.length()==8) { 
return _data;};
return "";
}
/**
 * Turns a 10-character date into "yyyy-MM-dd"; whitespace-only text gives "", and empty text gives
 * eight spaces.
 */
public static String  _formatadatainvertida(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
String _formatada = "";
String _ticks = "";
if ((_data.trim()).equals("") == false) { 
_formatada = _formatadata(_ba,_data);
// DateParse uses the current DateTime format, so the reordered text from _formatadata must match
// it or this throws.
_ticks = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_formatada));
// The ticks go through a string and back to long; year is left-padded to 4 digits, month and day
// to 2.
return _padl(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear((long) (Double.parseDouble(_ticks)))),"0",4)+"-"+_padl(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth((long) (Double.parseDouble(_ticks)))),"0",2)+"-"+_padl(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth((long) (Double.parseDouble(_ticks)))),"0",2);}
else {
if (_data.length()==0) { 
// _padl prepends a space seven times to one space, giving eight spaces.
return _padl(_ba," "," ",8);}
else {
return "";}}
}
/**
 * Returns the VALOR stored for a key in Parametro, or "" when the key is missing or the query
 * fails.
 */
public static String  _get_parametro(anywheresoftware.b4a.BA _ba,String _chave) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _val = "";
if ((mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
// Opens Database.db3 in starter's folder if needed, the same file _set_parametro uses.
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);};
// Keys are normalized exactly as in _set_parametro, so " abc" and "ABC" refer to the same row.
_chave = _chave.trim().toUpperCase();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try { 
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery2("SELECT * FROM Parametro WHERE CHAVE=?",new String[]{_chave}));
if (_cur.getRowCount()!=0) { 
_cur.setPosition(0);
// Column 1 of SELECT * is the second column, so this relies on the table's column order.
_val = _cur.GetString2(1);};
_cur.Close();
 } 
       catch (Exception e8) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e8);
// The failure is logged and _val, still "", is returned.
anywheresoftware.b4a.keywords.Common.LogImpl("73342351",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
return _val;
}
/**
 * Returns the trimmed text before the first "-", so "12 - Name" gives "12". Input without "-"
 * makes indexOf return -1 and substring throws.
 */
public static String  _getid(anywheresoftware.b4a.BA _ba,String _string) throws Exception{
int _p = 0;
_p = _string.indexOf("-");
return _string.substring(0,_p).trim();
}
/**
 * Styles an EditText from letter codes: alignment E, D, C, LC or RC, and input N, D, C or X. An
 * unknown code leaves that setting as it was.
 */
public static String  _inicializar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _edt,String _mask,int _fontsize,String _align,String _input,long _backgroundcolor,long _hintcolor,boolean _enabled) throws Exception{
_edt.setTextSize(_fontsize);
// The long color is narrowed to int, keeping its low 32 bits as the ARGB value.
_edt.setColor((int) (_backgroundcolor));
_edt.setEnabled(_enabled);
if ((_align).equals("E")) { 
_edt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 }else if((_align).equals("D")) { 
_edt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 }else if((_align).equals("C")) { 
_edt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 }else if((_align).equals("LC")) { 
_edt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 }else if((_align).equals("RC")) { 
_edt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 };
if ((_input).equals("N")) { 
_edt.setInputType(_edt.INPUT_TYPE_NUMBERS);
 }else if((_input).equals("D")) { 
_edt.setInputType(_edt.INPUT_TYPE_DECIMAL_NUMBERS);
 }else if((_input).equals("C")) { 
_edt.setInputType(_edt.INPUT_TYPE_TEXT);
 }else if((_input).equals("X")) { 
_edt.setInputType(_edt.INPUT_TYPE_NONE);
 };
return "";
}
/**
 * Returns the first _size characters, clamped to the text length; a negative _size makes substring
 * throw.
 */
public static String  _left(anywheresoftware.b4a.BA _ba,String _texto,long _size) throws Exception{
if (_size>_texto.length()) { 
_size = _texto.length();};
return _texto.substring(0,(int) (_size));
}
public static long  _len(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
return _texto.length();
}
/**
 * Returns _tamanho characters from a 0-based _start, so ("abcdef",2,3) gives "cde". Text no longer
 * than _tamanho is returned whole, ignoring _start: ("ab",1,3) gives "ab". An out-of-range start
 * records the exception and gives "".
 */
public static String  _mid(anywheresoftware.b4a.BA _ba,String _texto,int _start,int _tamanho) throws Exception{
try { 
if (_texto.length()>_tamanho) { 
return _texto.substring(_start,_start+_tamanho);}
else {
return _texto;}
 } 
       catch (Exception e10) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e10);
return "";
 }
}
/**
 * Same pressed/enabled/catch-all layout as _abcolor, but white normally and LightGray when
 * pressed.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _objetoprecionado(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _scd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White});
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,0);
_scd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_scd.Initialize();
_scd.AddState(android.R.attr.state_pressed,_cd.getObject());
_scd.AddState(android.R.attr.state_enabled,_gd.getObject());
_scd.AddCatchAllState(_gd.getObject());
return _scd;
}
/**
 * Prepends _ch one copy at a time and stops once the length equals _len, so ("7","0",3) gives
 * "007". Text already at or over _len is returned unchanged, without truncating as _padr does.
 */
public static String  _padl(anywheresoftware.b4a.BA _ba,String _string,String _ch,int _len) throws Exception{
int _i = 0;
if (_string.length()<_len) { 
{
final int step3 = 1;
final int limit3 = _len-1;
for (_i = 0 ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = (0 + _i + step3) ) {
// With a multi-character _ch the length can step past _len, and then all _len iterations run.
_string = _ch+_string;
if (_string.length()==_len) { 
return _string;};
 }
};
return _string;
 }else {
return _string;
 }
}
/**
 * Truncates through _mid or appends _ch (_len minus length) times: ("ab",4,"*") gives "ab**" and
 * ("abcdef",3,"*") gives "abc".
 */
public static String  _padr(anywheresoftware.b4a.BA _ba,String _string,int _len,String _ch) throws Exception{
int _size = 0;
int _i = 0;
_size = _string.length();
if (_size>_len) { 
_string = _mid(_ba,_string,0,_len);};
if (_size<_len) { 
{
final int step4 = 1;
final int limit4 = _len-_size;
for (_i = 1 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = (0 + _i + step4) ) {
_string = _string+_ch;
 }
};};
return _string;
}
public static String  _peganomelinha(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
String _linha = "";
// ExecQuerySingleResult2 yields null when no row matches; the next line maps that to "".
_linha = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT nome FROM linha WHERE id=?",new String[]{_id});
_linha = _se(_ba,_linha== null,"",_linha);
return _linha;
}
public static String  _peganomeprodutor(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
String _produtor = "";
// Same lookup pattern as _peganomelinha, on produtor.razaoSocial.
_produtor = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT razaoSocial FROM produtor WHERE id=?",new String[]{_id});
_produtor = _se(_ba,_produtor== null,"",_produtor);
return _produtor;
}
public static String  _peganometransportador(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
String _transportador = "";
// Same lookup pattern as _peganomelinha, on transportador.nome.
_transportador = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT nome FROM transportador WHERE id=?",new String[]{_id});
_transportador = _se(_ba,_transportador== null,"",_transportador);
return _transportador;
}
/**
 * Returns the last _size characters, clamped to the text length, so ("abc",1) gives "c" and ("",1)
 * gives "".
 */
public static String  _right(anywheresoftware.b4a.BA _ba,String _texto,long _size) throws Exception{
if (_size>_texto.length()) { 
_size = _texto.length();};
return _texto.substring((int) (_texto.length()-_size));
}
/**
 * Inserts or updates a key in Parametro inside one transaction.
 */
public static String  _set_parametro(anywheresoftware.b4a.BA _ba,String _chave,String _valor) throws Exception{
String _ret = "";
if ((mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);};
_chave = _chave.trim().toUpperCase();
mostCurrent._starter._vsql.BeginTransaction();
_ret = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM Parametro WHERE CHAVE=?",new String[]{_chave});
// COUNT(*) comes back as text, hence the comparison with "0".
if ((_ret).equals(BA.NumberToString(0))) { 
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO Parametro (CHAVE,VALOR) VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_chave,_valor}));}
else {
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE Parametro SET VALOR = ? WHERE CHAVE=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_valor,_chave}));};
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
return "";
}
/**
 * Pauses the calling thread through a Threading semaphore wait with a timeout.
 */
public static String  _sleepp(anywheresoftware.b4a.BA _ba,int _millisec) throws Exception{
anywheresoftware.b4a.agraham.threading.Threading.SemaphoreWrapper _sem = null;
// Zero or negative durations return immediately.
if (_millisec<=0) { 
return "";};
// blocks the calling thread for the given time
_sem = new anywheresoftware.b4a.agraham.threading.Threading.SemaphoreWrapper();
_sem.Initialize(anywheresoftware.b4a.keywords.Common.True);
_sem.WaitFor(_millisec);
_sem.Unlock();
return "";
}
/**
 * The module declares no process-wide variables.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Converts text such as "12.5kg" to 12.5; text with no numeric tail gives 0. Leading non-numeric
 * characters, as in "x5", make Double.parseDouble throw.
 */
public static double  _val(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
// drops trailing non-numeric characters before converting
while (anywheresoftware.b4a.keywords.Common.IsNumber(_right(_ba,_texto,1))==anywheresoftware.b4a.keywords.Common.False && _len(_ba,_texto)>0) {
_texto = _left(_ba,_texto,_len(_ba,_texto)-1);
 }
;
if (_len(_ba,_texto)>0) { 
return Double.parseDouble(_texto)+0;}
else {
return 0;}
}
/**
 * Returns false after a modal message when the last data load recorded in Configuracoes was on an
 * earlier day than today.
 */
public static boolean  _valida_conexao(anywheresoftware.b4a.BA _ba) throws Exception{
long _data_hora_sistema = 0L;
long _ultima_data = 0L;
_data_hora_sistema = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// IFNULL turns a missing date into 0 ticks, which falls on an earlier day and so fails the check.
_ultima_data = (long) (Double.parseDouble(mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT IFNULL(ULTIMA_DATA,0) FROM Configuracoes")));
// Both times become date text and are parsed back, which drops the time of day: a load yesterday
// gives 1 and fails, one today gives 0 and passes, and a future date gives a negative number and
// passes.
if (_datenod(_ba,anywheresoftware.b4a.keywords.Common.DateTime.Date(_data_hora_sistema),anywheresoftware.b4a.keywords.Common.DateTime.Date(_ultima_data))>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Você ainda não efetuou uma carga de dados hoje!"),BA.ObjectToCharSequence("Atenção"),_ba);
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Spins until the deadline, calling DoEvents so queued UI messages keep being handled while the
 * thread stays busy.
 */
public static String  _wait(anywheresoftware.b4a.BA _ba,int _millisec) throws Exception{
long _stopat = 0L;
_stopat = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_millisec;
while (!(anywheresoftware.b4a.keywords.Common.DateTime.getNow()>=_stopat)) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
/**
 * Builds a file URL a WebView can load for an asset.
 */
public static String  _webviewassetfile(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _f = null;
_f = new anywheresoftware.b4j.object.JavaObject();
_f.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
if (_f.GetField("virtualAssetsFolder")== null) { 
// Without a virtual assets folder, the standard android_asset URL is used with the name
// lowercased.
return "file:///android_asset/"+_filename.toLowerCase();};
return "file://"+anywheresoftware.b4a.keywords.Common.File.Combine(BA.ObjectToString(_f.GetField("virtualAssetsFolder")),BA.ObjectToString(_f.RunMethod("getUnpackedVirtualAssetFile",new Object[]{_filename})));
}
/**
 * Inline if/else on strings. Java evaluates both _then and _else before the call, so in
 * _drawborder3 both color strings are always built.
 */
public static String  _se(anywheresoftware.b4a.BA _ba,boolean _if,String _then,String _else) throws Exception{
if (_if) { 
return _then;}
else {
return _else;}
}
}
