/*
 * Runs a single GET and reports back. _download starts a thread that stores the body in _response
 * on a 2xx code, or a message in _errormessage otherwise. It then posts jobdone through the BA
 * passed to _initialize, so _initialize must be called first. Callers read _success, _errormessage
 * and _getresponse in the jobdone handler.
 */
package dudu.treeviewc;

import anywheresoftware.b4a.BA;

/**
 * One HTTP request: _download fetches the link on a background thread, then raises jobdone with
 * the job itself on the main thread.
 */
public class httpjob {
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
private BA ba = null;
private String _response = "";
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
_jobname = _name;
this._target = _target;
return "";
}
public String  _download(final String _link) throws Exception{
new Thread(new Runnable() {
public void run() {
try {
java.net.HttpURLConnection _conn = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
int _code = _conn.getResponseCode();
// A 404, for example, reads the error stream and gives an _errormessage of the form HTTP 404 Not
// Found followed by the body.
java.io.InputStream _in = _code >= 200 && _code < 300 ? _conn.getInputStream() : _conn.getErrorStream();
String _body = _in == null ? "" : new String(_in.readAllBytes(),"UTF-8");
if (_code >= 200 && _code < 300) { 
_response = _body;
_success = true;}
else { 
_errormessage = "HTTP " + _code + " " + _conn.getResponseMessage() + " " + _body;};
} catch (Exception e) {
_errormessage = e.toString();
}
BA.handler.post(new Runnable() {
public void run() {
ba.raiseEvent(httpjob.this,"jobdone",httpjob.this);
}
});
}
}).start();
return "";
}
public String  _getresponse() throws Exception{
return _response;
}
public String  _release() throws Exception{
_response = "";
return "";
}
}
