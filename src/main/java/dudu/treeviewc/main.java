/*
 * Runs the app's first screen and owns the process-wide state the other screens read. It uses the
 * same wait-for-layout start as the other activities, but afterFirstLayout also raises
 * activity_resume after create, and onResume raises it on later returns. initializeProcessGlobals
 * resets the globals of main, email and mymod once per process, whichever activity starts first.
 * _activity_create then opens the database and checks the key store.
 */
package dudu.treeviewc;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Set by the first initializeProcessGlobals call in the process, whichever activity makes it.
     */
    private static boolean processGlobalsRun;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "dudu.treeviewc", "dudu.treeviewc.main");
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
		activityBA = new BA(this, layout, processBA, "dudu.treeviewc", "dudu.treeviewc.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Must come before activity_create, because _process_globals creates the _database object
        // that _activity_create tests and opens.
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Rechecked because a newer main instance may have become mostCurrent while the create
		// event ran; only the current one raises activity_resume.
		if (this != mostCurrent)
			return;
        processBA.raiseEvent(null, "activity_resume");
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	final main current = this;
        	// Posted rather than raised at once, so it runs after onResume returns and only if
        	// this instance is still mostCurrent by then.
        	BA.handler.post(new Runnable() {
				public void run() {
					if (current == mostCurrent)
						processBA.raiseEvent(current._activity, "activity_resume");
				}
			});
        }
	}
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
	        // The flag is set before the calls, so a _process_globals that throws is not retried
	        // in the same process.
	        main.processGlobalsRun = true;
		    try {
		        main._process_globals();
		        email._process_globals();
		        mymod._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    public static Class<?> getObject() {
		return main.class;
	}

public static boolean _cancelled = false;
/**
 * One SQL object per process, created by _process_globals and opened on the first create of main.
 */
public static anywheresoftware.b4a.objects.sql.SQL _database = null;
/**
 * Read by frmhelp, which shows it as its label text.
 */
public static String _state = "";
// Opens the database and loads the layout treeview, which holds the bottom toolbar. Without the
// final code in the key store the app is unregistered: it shows the trial title and opens the
// registration screen.
public static String  _activity_create(boolean _firsttime) throws Exception{
// Opened only when not yet initialized, so a new main instance in the same process reuses the open
// database.
if (_database.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"treeview.db",anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._activity.LoadLayout("treeview",mostCurrent.activityBA);
dudu.treeviewc.keyvaluestore _mykvs = null;
_mykvs = new dudu.treeviewc.keyvaluestore();
_mykvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kvs.dat");
// getValue returns the text null for a missing key, so a FinalGUID that was never stored takes
// this branch.
if (BA.ObjectToString(_mykvs.getValue("FinalGUID")).equals("null")) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("SkinApp:Trial"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(dudu.treeviewc.email.getObject()));};
return "";
}
// A screen that closes the app sets _cancelled; main clears it and closes too.
public static String  _activity_resume() throws Exception{
if (_cancelled) { 
_cancelled = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();};
return "";
}
public static String  _process_globals() throws Exception{
_cancelled = false;
_database = new anywheresoftware.b4a.objects.sql.SQL();
_state = "";
return "";
}
}
