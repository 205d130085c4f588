/*
 * Keeps two process globals that _process_globals clears, and reads the device's ANDROID_ID
 * through the content resolver of the given BA's context.
 */
package dudu.treeviewc;

import anywheresoftware.b4a.BA;

public class mymod {
public static String _deviceid = "";
public static String _paymenturl = "";
// The device's ANDROID_ID, or "unknown" where the device has none.
public static String  _getdeviceid(BA _ba) throws Exception{
String _id = android.provider.Settings.Secure.getString(_ba.context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
if (_id == null) { 
return "unknown";};
return _id;
}
public static String  _process_globals() throws Exception{
_deviceid = "";
_paymenturl = "";
return "";
}
}
