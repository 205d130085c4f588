package dudu.treeviewc;

import anywheresoftware.b4a.BA;

/**
 * The app's key store: values are kept as text in a properties file, which every putValue and
 * Flush writes.
 */
public class keyvaluestore {
private java.util.Properties _values = null;
private java.io.File _file = null;
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
_values = new java.util.Properties();
_file = new java.io.File(_dir,_filename);
if (_file.exists()) { 
java.io.InputStream _in = new java.io.FileInputStream(_file);
try {
_values.load(_in);
} finally {
_in.close();
}};
return "";
}
// The stored text, or "null" for a key never stored.
public Object getValue(String _key) {
return _values.getProperty(_key,"null");
}
public void putValue(String _key,Object _value) throws Exception{
_values.setProperty(_key,BA.ObjectToString(_value));
Flush();
}
public void Flush() throws Exception{
java.io.OutputStream _out = new java.io.FileOutputStream(_file);
try {
_values.store(_out,null);
} finally {
_out.close();
}
}
}
