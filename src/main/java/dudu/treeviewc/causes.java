/*
 * Shows one screen built from a layout file. onCreate puts an empty BALayout on screen and posts
 * WaitForLayout. That task waits for the first measurement, then afterFirstLayout creates the
 * activity BA, runs main's process globals and raises activity_create. processBA, isFirst and
 * mostCurrent are statics that outlive any one instance. mostCurrent is set to the newest
 * instance, and only that instance gets the layout work.
 */
package dudu.treeviewc;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class causes extends Activity{
	public static causes mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in a process creates processBA, loads the class's subs into it
        // and sets the device scale; later instances reuse all three.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "dudu.treeviewc", "dudu.treeviewc.causes");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
        }
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not run yet, so the task reposts itself
			// every 5 ms; once the view is measured, its size is written into the layout params.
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
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dudu.treeviewc", "dudu.treeviewc.causes");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Exit on a screen above set main._cancelled: this screen closes too, then main.
        if (main._cancelled)
            finish();
	}
    public static Class<?> getObject() {
		return causes.class;
	}

// Loads the layout implayout, which holds the bottom toolbar.
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("implayout",mostCurrent.activityBA);
return "";
}
}
