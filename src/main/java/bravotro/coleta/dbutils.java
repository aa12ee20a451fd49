/*
 * Static SQLite helpers built on the B4A SQL wrapper. They turn Map key/value pairs into
 * parameterized INSERT, UPDATE and DELETE statements, copy query results into lists of string
 * arrays, fill a spinner from a query, and scan cursors for matching values. Most methods take the
 * connection or cursor as a parameter; _verifica_banco instead works on the shared connection in
 * starter._vsql. When the stored version differs, it replaces that database file with the packaged
 * asset copy and writes back the saved configuration row.
 */
package bravotro.coleta;

import anywheresoftware.b4a.BA;

public class dbutils {
private static dbutils mostCurrent = new dbutils();
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public digitacaocoleta _digitacaocoleta = null;
public starter _starter = null;
public utils _utils = null;
public digitacaoquilometragemsomatorio _digitacaoquilometragemsomatorio = null;
public utilscomunicacao2 _utilscomunicacao2 = null;
public locationservice _locationservice = null;
public contentchoose _contentchoose = null;
public digitacaocarregamento _digitacaocarregamento = null;
public digitacaocoletalistagem _digitacaocoletalistagem = null;
public digitacaoorigem _digitacaoorigem = null;
public digitacaoorigemlistagem _digitacaoorigemlistagem = null;
public digitacaoquilometragem _digitacaoquilometragem = null;
public digitacaorefugo _digitacaorefugo = null;
public utilsconfiguracao _utilsconfiguracao = null;
public httputils2service _httputils2service = null;
/**
 * Always throws, because this code module is used only through its static methods.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Checks every row and keeps overwriting the result, so the value comes from the last matching
 * row, not the first. For example, rows (A,1),(B,2),(A,3) with key A return "3". The match must be
 * exact. An empty cursor or no match returns "". The cursor is left on its last row.
 */
public static String  _buscadadoscursor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor,String _chave,int _coluna_busca,int _coluna_retorno) throws Exception{
String _retorno = "";
int _contadordelinhas = 0;
int _i = 0;
_retorno = "";
_contadordelinhas = 0;
_i = 0;
// With zero rows the limit becomes -1, so the loop body never runs.
_contadordelinhas = _cursor.getRowCount()-1;
{
final int step5 = 1;
final int limit5 = _contadordelinhas;
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_cursor.setPosition(_i);
if ((_cursor.GetString2(_coluna_busca)).equals(_chave)) {
_retorno = _cursor.GetString2(_coluna_retorno);
 };
 }
};
return _retorno;
}
/**
 * Builds "DELETE FROM [T] WHERE [k1] = ? AND [k2] = ?" from the map in its iteration order and
 * binds the values as parameters. For example, {ID:5, TIPO:"A"} gives "... WHERE [ID] = ? AND
 * [TIPO] = ?" with args [5, "A"]. The table and key names are inserted as text inside brackets.
 */
public static String  _deleterecord(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table,anywheresoftware.b4a.objects.collections.Map _wherefieldequals) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.collections.List _args = null;
int _i = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("DELETE FROM [").Append(_table).Append("] WHERE ");
// An empty map is logged and returns before any SQL runs, so this method never produces a DELETE
// without conditions.
if (_wherefieldequals.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("714483461","WhereFieldEquals map empty!",0);
return "";
 };
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
{
final int step10 = 1;
final int limit10 = _wherefieldequals.getSize()-1;
_i = 0 ;
for (;_i <= limit10 ;_i = _i + step10 ) {
if (_i>0) { 
_sb.Append(" AND ");};
_sb.Append("[").Append(BA.ObjectToString(_wherefieldequals.GetKeyAt(_i))).Append("] = ?");
_args.Add(_wherefieldequals.GetValueAt(_i));
 }
};
// The single statement runs inside its own transaction, which commits at EndTransaction only
// because TransactionSuccessful was reached.
_sql.BeginTransaction();
_sql.ExecNonQuery2(_sb.ToString(),_args);
_sql.TransactionSuccessful();
_sql.EndTransaction();
return "";
}
/**
 * The where text is concatenated into the SQL as is, with no parameters and no brackets. An empty
 * string deletes every row of the table. No transaction is opened here.
 */
public static String  _deleterecords(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table,String _wherefield) throws Exception{
if (_wherefield.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_sql.ExecNonQuery("DELETE FROM "+_table+" Where "+_wherefield);
 }else {
_sql.ExecNonQuery("DELETE FROM "+_table);
 };
return "";
}
/**
 * Uses ExecQuery2 when args is non-null, otherwise ExecQuery. Each row is copied into a String[]
 * indexed by column position, and the cursor is closed before the list is returned. max_rows above
 * zero caps the row count; zero or negative returns all rows. For example, 3 result rows with
 * max_rows 2 give two arrays, and with max_rows 10 give three.
 */
public static anywheresoftware.b4a.objects.collections.List  _executememorytable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _query,String[] _args,int _max_rows) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.List _returnlist = null;
String[] _record = null;
int _rowcount = 0;
int _i = 0;
int _j = 0;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (_args!= null) { 
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery2(_query,_args));
}else {
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery(_query));
};
anywheresoftware.b4a.keywords.Common.LogImpl("714811143","ExecuteMemoryTable: "+_query,0);
_returnlist = new anywheresoftware.b4a.objects.collections.List();
_returnlist.Initialize();
if (_max_rows>0) { 
// Min works on doubles, so its result is cast back to int.
_rowcount = (int) (anywheresoftware.b4a.keywords.Common.Min(_max_rows,_cursor.getRowCount()));}
else {
_rowcount = _cursor.getRowCount();};
{
final int step7 = 1;
final int limit7 = _rowcount-1;
_i = 0 ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_cursor.setPosition(_i);
// each row gets its own array
_record = new String[_cursor.getColumnCount()];
// Every slot starts as "", then the column loop overwrites each one with the cursor value.
java.util.Arrays.fill(_record,"");
{
final int step9 = 1;
final int limit9 = _cursor.getColumnCount()-1;
_j = 0 ;
for (;_j <= limit9 ;_j = _j + step9 ) {
_record[_j] = _cursor.GetString2(_j);
 }
};
_returnlist.Add(_record);
 }
};
_cursor.Close();
return _returnlist;
}
/**
 * Runs the query through _executememorytable and adds only the first column of each row to the
 * spinner. Any other selected columns are ignored, and items already in the spinner are kept.
 */
public static String  _executespinner(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _strsql,String[] _args,int _max_rows,anywheresoftware.b4a.objects.SpinnerWrapper _spinnertarget) throws Exception{
anywheresoftware.b4a.objects.collections.List _keyvaluelist = null;
String[] _rsrow = null;
int _i = 0;
_keyvaluelist = new anywheresoftware.b4a.objects.collections.List();
_keyvaluelist = _executememorytable(_ba,_sql,_strsql,_args,_max_rows);
_rsrow = new String[1];
java.util.Arrays.fill(_rsrow,"");
{
final int step4 = 1;
final int limit4 = _keyvaluelist.getSize()-1;
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_rsrow = (String[])(_keyvaluelist.Get(_i));
_spinnertarget.Add(_rsrow[0]);
 }
};
return "";
}
/**
 * Issues one INSERT per map, all inside a single transaction. Keys become bracketed column names
 * and values are bound as parameters. For example, {NOME:"X", KM:10} gives "INSERT INTO [T]
 * ([NOME], [KM]) VALUES (?, ?)". Maps may have different key sets, since each statement is built
 * separately.
 */
public static String  _insertmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table,anywheresoftware.b4a.objects.collections.List _maps) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbcolumns = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbvalues = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _q = null;
anywheresoftware.b4a.objects.collections.List _parameters = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
int _i = 0;
int _j = 0;
String _key = "";
Object _value = null;
_sbcolumns = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbvalues = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_q = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sql.BeginTransaction();
try {
{
final int step5 = 1;
final int limit5 = _maps.getSize()-1;
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// The builders and parameter list are reset for every map, so each INSERT holds only that map's
// columns.
_sbcolumns.Initialize();
_sbvalues.Initialize();
_q.Initialize();
_parameters = new anywheresoftware.b4a.objects.collections.List();
_parameters.Initialize();
_q.Append("INSERT INTO ["+_table+"] (");
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_maps.Get(_i)));
{
final int step14 = 1;
final int limit14 = _map.getSize()-1;
_j = 0 ;
for (;_j <= limit14 ;_j = _j + step14 ) {
_key = BA.ObjectToString(_map.GetKeyAt(_j));
_value = _map.GetValueAt(_j);
if (_j>0) { 
_sbcolumns.Append(", ");
_sbvalues.Append(", ");};
_sbcolumns.Append("[").Append(_key).Append("]");
_sbvalues.Append("?");
_parameters.Add(_value);
 }
};
_q.Append(_sbcolumns.ToString()).Append(") VALUES (").Append(_sbvalues.ToString()).Append(")");
_sql.ExecNonQuery2(_q.ToString(),_parameters);
 }
};
// Reached only when every insert succeeded. If any insert throws, the catch shows the message and
// this is skipped, so EndTransaction rolls back the earlier maps too.
_sql.TransactionSuccessful();
 } 
       catch (Exception e37) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("714352417",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
// Placed after the try/catch so the transaction is closed on both the success path and the failure
// path.
_sql.EndTransaction();
return "";
}
/**
 * Returns the index of the first row whose named column, after trimming, equals valor; otherwise
 * -1. Only the stored value is trimmed: " 12 " matches "12", but a valor with spaces never
 * matches. The cursor stays on the matching row.
 */
public static int  _pesquisacursor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor,String _coluna,String _valor) throws Exception{
int _rowindex = 0;
int _i = 0;
_rowindex = -1;
if (_cursor.getRowCount()>0) { 
{
final int step3 = 1;
final int limit3 = _cursor.getRowCount()-1;
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_cursor.setPosition(_i);
if ((_cursor.GetString(_coluna).trim()).equals(_valor)) {
_rowindex = _cursor.getPosition();
return _rowindex;
 };
 }
};
 };
return _rowindex;
}
/**
 * Only the first map in the list is used. It builds "UPDATE [T] SET [a]=?, [b]=?" and appends the
 * raw where text. For example, {KM:5, PLACA:"X"} with "ID=1" gives "UPDATE [T] SET [KM]=?,
 * [PLACA]=? WHERE ID=1". An empty where updates every row. An empty list makes Get(0) throw inside
 * the try, which shows a toast and rolls back.
 */
public static String  _updatemaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _table,anywheresoftware.b4a.objects.collections.List _maps,String _where) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbquery = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbset = null;
anywheresoftware.b4a.objects.collections.List _parameters = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
int _j = 0;
String _key = "";
Object _value = null;
_sbquery = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbset = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sql.BeginTransaction();
try {
_sbquery.Initialize();
_sbset.Initialize();
_parameters = new anywheresoftware.b4a.objects.collections.List();
_parameters.Initialize();
_sbquery.Append("UPDATE ["+_table+"] SET ");
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_maps.Get(0)));
{
final int step7 = 1;
final int limit7 = _map.getSize()-1;
_j = 0 ;
for (;_j <= limit7 ;_j = _j + step7 ) {
_key = BA.ObjectToString(_map.GetKeyAt(_j));
_value = _map.GetValueAt(_j);
_sbset.Append("[").Append(_key).Append("]").Append("=?");
_parameters.Add(_value);
// The separator is added after every pair except the last, so the SET list never ends with a
// comma.
if (_j<_map.getSize()-1) { 
_sbset.Append(", ");};
 }
};
_sbquery.Append(_sbset.ToString());
if (_where.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_sbquery.Append(" WHERE "+_where);
 };
_sql.ExecNonQuery2(_sbquery.ToString(),_parameters);
_sql.TransactionSuccessful();
 } 
       catch (Exception e28) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e28);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
_sql.EndTransaction();
return "";
}
// Recreates the database from the assets when its version differs, keeping the stored configuration.
public static String  _verifica_banco(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads the configuration through the shared connection; only the first row is consulted.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT * FROM Configuracoes"));
if (_c.getRowCount()>0) { 
_c.setPosition(0);
anywheresoftware.b4a.keywords.Common.LogImpl("714417926",_c.GetString("NR_SERIALVERSAO"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("714417927",starter._vbdversao /*String*/ ,0);
// Compares the stored NR_SERIALVERSAO with starter._vbdversao. When they are equal, nothing is
// changed.
if ((_c.GetString("NR_SERIALVERSAO")).equals(starter._vbdversao /*String*/ ) == false) { 
// The connection is closed before the file is deleted and replaced, so the old file is not left
// open under the new copy.
starter._vsql.Close();
if (anywheresoftware.b4a.keywords.Common.File.Exists(starter._vpathdb /*String*/ ,"Database.db3")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(starter._vpathdb /*String*/ ,"Database.db3");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Database.db3",starter._vpathdb /*String*/ ,"Database.db3");
// Reopens the same shared starter._vsql object, so code using that connection works against the
// fresh copy.
starter._vsql.Initialize(starter._vpathdb /*String*/ ,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
if (starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Banco de dados Recriado!"),anywheresoftware.b4a.keywords.Common.True);
 };
if (_c.getRowCount()>0) { 
_c.setPosition(0);
try {
// Copies the saved values onto every row of the new Configuracoes table (the statement has no
// WHERE). NR_SERIALVERSAO is set to the current version, so the next check finds them equal.
starter._vsql.ExecNonQuery2("UPDATE Configuracoes SET CD_USUARIO=?, DS_SENHA=?, NR_CPF =?, NOME_MOTORISTA =?, NM_USUARIO=?, ID_AMBIENTE=?, NR_SERIALVERSAO=?, ULT_PLACA=?, ULT_POSTO=?, TELEFONE_MOTORISTA=?, DISTANCIA_POSTO=?, ULT_KM =?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_c.GetString("CD_USUARIO"),_c.GetString("DS_SENHA"),_c.GetString("NR_CPF"),_c.GetString("NOME_MOTORISTA"),_c.GetString("NM_USUARIO"),_c.GetString("ID_AMBIENTE"),starter._vbdversao /*String*/ ,_c.GetString("ULT_PLACA"),_c.GetString("ULT_POSTO"),_c.GetString("TELEFONE_MOTORISTA"),_c.GetString("DISTANCIA_POSTO"),_c.GetString("ULT_KM")}));
 } 
       catch (Exception e17) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e17);
// Runs when the first update throws, such as when ULT_KM is missing in either table. It writes the
// same values without ULT_KM.
starter._vsql.ExecNonQuery2("UPDATE Configuracoes SET CD_USUARIO=?, DS_SENHA=?, NR_CPF =?, NOME_MOTORISTA =?, NM_USUARIO=?, ID_AMBIENTE=?, NR_SERIALVERSAO=?, ULT_PLACA=?, ULT_POSTO=?, TELEFONE_MOTORISTA=?, DISTANCIA_POSTO=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_c.GetString("CD_USUARIO"),_c.GetString("DS_SENHA"),_c.GetString("NR_CPF"),_c.GetString("NOME_MOTORISTA"),_c.GetString("NM_USUARIO"),_c.GetString("ID_AMBIENTE"),starter._vbdversao /*String*/ ,_c.GetString("ULT_PLACA"),_c.GetString("ULT_POSTO"),_c.GetString("TELEFONE_MOTORISTA"),_c.GetString("DISTANCIA_POSTO")}));
 };
 };
 };
 };
_c.Close();
return "";
}
/**
 * Both globals routines are empty and return "", since the module keeps no variables of its own
 * beyond the fields above.
 */
public static String  _globals(anywheresoftware.b4a.BA _ba) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
