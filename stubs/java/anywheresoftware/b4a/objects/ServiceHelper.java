// Stand-in for the runtime library's ServiceHelper (outside code). The app's starter service has
// no code that must run first, so an activity goes on at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean fromReceiver) {
			return true;
		}
	}
}
