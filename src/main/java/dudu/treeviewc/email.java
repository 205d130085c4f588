/*
 * Runs an email-verification and payment-registration screen as an Android activity on the B4A
 * runtime. onCreate builds one process-wide BA and polls with WaitForLayout until the layout has a
 * size; afterFirstLayout then raises globals, activity_create and activity_resume in that order.
 * Activity_Create reads the kvs.dat key-value store to pick which group of widgets to show, and
 * may ask the registration server for the state of the stored email. The cmdCode, cmdVerify and
 * cmdSend handlers each send one HTTP job, wait for jobdone in a ResumableSub state machine, and
 * turn the reply text into widget visibility and stored keys. Static handlers reach the widgets
 * through the shared mostCurrent and processBA, and share state through store keys such as
 * username, deviceid, firstGUID, FinalGUID and CodeSent.
 */
package dudu.treeviewc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class email extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. Every static event handler below reads widgets through
	 * it, so a handler that runs while it is null fails with a NullPointerException.
	 */
	public static email mostCurrent;
	/**
	 * Static flag that makes WaitForLayout stop once the first layout pass has been handled. Each
	 * onCreate resets it to false so the new instance gets its own afterFirstLayout call.
	 */
	static boolean afterFirstLayout;
	/**
	 * Starts true and is passed as FirstTime to the first activity_create raised in the process.
	 * afterFirstLayout then sets it false for good, so later instances get false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance. Event
	 * raising, hooks, sub lookups and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs, which is how onResume tells that creation is still
	 * waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive, so no two copies of this screen stay on the stack.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag as
     * they are.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first creation in the process builds the shared BA on the application context and
        // loads its sub table. Any later creation reuses that BA and only tears down the stale
        // previous instance.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "dudu.treeviewc", "dudu.treeviewc.email");
            processBA.loadHtSubs(this.getClass());
	        // The screen density is handed to BALayout once per process, so later scaling uses the
	        // density of the first creating context.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps an instance from finishing itself when Android recreates
			// the same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (email).");
				p.finish();
			}
		}
        // Events are held off as paused until afterFirstLayout clears this flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Clears the shared activity BA so nothing reaches the old instance's BA before this
		// instance builds its own.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // If the starter helper returns true, the layout wait is scheduled here 5 ms later. The
        // same Runnable is also passed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the shared handler until the root layout has a nonzero width. It then
	 * pins the layout params to the measured size and calls afterFirstLayout exactly once per
	 * instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A stale post from an earlier pass, or one running after onPause cleared mostCurrent,
			// stops here without re-posting.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the view yet, so the check is posted
			// again instead of building views against a zero-size parent.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel height and width into the layout params, so the layout
			// keeps the size measured on the first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once the layout has a size. It builds the per-instance BA and activity wrapper, runs
	 * the main module's process globals and this activity's globals, raises activity_create, and
	 * then raises activity_resume itself.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending. In that
        // case nothing is created for this one.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dudu.treeviewc", "dudu.treeviewc.email");
        
        // A weak reference, so the shared process BA does not keep this activity alive after it is
        // destroyed.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: it raises SHELL the first time and CREATE with the runtime objects,
        // then re-initializes the wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dudu.treeviewc.email", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Must run before activity_create. The globals event reaches _globals, which creates the
        // wrapper objects that LoadLayout("frmEmail") in Activity_Create fills with views.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (email) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Activity_Create can start another activity. If a new instance has become mostCurrent in
		// the meantime, the resume steps below are skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (email) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection only from Honeycomb on, so menu items
        // added during create get rebuilt. Any failure is printed and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only if an
            // activity_actionbarhomeclick sub exists. Reflection errors are printed and the menu
            // is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely and the stored items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items ever added it returns false, so Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // setShowAsAction is used only for items flagged addToBar, and only on API
                    // levels that have it. Failures are printed and the item stays in the overflow
                    // menu.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime culture, so a click raises
			// "<name>_click" in lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home id is turned into the activity_actionbarhomeclick event. Every other
    // item goes to the base class.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown. The hook can only change the menu, not veto it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, so the lookup cost is the only overhead
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Each menu item gets its own listener that carries the lowercased event name. A click raises
	 * "<name>_click" with the item title as sender and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object. StartActivity and httpjob initialization use it to name this
     * activity as target or event receiver.
     */
    public static Class<?> getObject() {
		return email.class;
	}

	/**
	 * Cached results of the sub-existence lookups. They stay null until the first key event and
	 * are then reused for the life of the instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order: a hook that returns true wins. Otherwise, if activity_keypress exists, the back
        // key on Jelly Bean MR2 and later is deferred to the handler and reported as handled at
        // once. Other keys are handled synchronously and fall through to Android only when the sub
        // returns false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress with the key code, either directly or later when posted to the
     * handler through kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result counts as consumed. A false result with the back key finishes
            // the activity, so back still closes the screen when the sub declines it.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Like onKeyDown without deferral. A null or true result from activity_keyup consumes the
		// event, and false passes it to Android.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that first
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when creation never reached afterFirstLayout (the wrapper is still null) or when
        // a newer instance owns the screen.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (email) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (email) Pause event (activity is not paused). **");
        // isFinishing is passed as UserClosed, so _activity_pause can tell a real close from a
        // temporary pause.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, only the event is raised and this instance stays mostCurrent.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate of this
        // activity can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so a destroyed instance is never finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Takes ownership again. Static handlers used after a pause then reach this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume. It raises activity_resume only if the activity it captured is still
     * mostCurrent when it runs, so a resume queued before a newer instance took over is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            email current = mostCurrent;
			if (current == null || current != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (email) Resume **");
		    // Checked again after logging, in case mostCurrent changed in between.
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to the runtime first. The hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises activity_permissionresult once per requested permission, with the permission name
        // and whether the entry at the same index in grantResults equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Uses reflection to call initializeProcessGlobals on the class named "<application
     * package>.main". Any failure, including a missing class or method, is rethrown unchecked and
     * stops afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Widget wrappers. _globals creates them for each new instance and the frmEmail layout fills them.
 * The handlers below switch them between three groups: email entry, code entry, and payment
 * reference/gateway entry.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdverify = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdcode = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcode = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemail = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelemail = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelotp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrefid = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtrefid = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtgateway = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgateway = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdsend = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelgateway = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelrefid = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdpay = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdclear = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdclearpayid = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdcleargate = null;
/**
 * Other modules reached through these fields, such as _mymod for _deviceid and _paymenturl, _main
 * for _cancelled, and _payment for its activity class.
 */
public b4a.example.dateutils _dateutils = null;
public dudu.treeviewc.main _main = null;
public dudu.treeviewc.causes _causes = null;
public dudu.treeviewc.dd _dd = null;
public dudu.treeviewc.frmabout _frmabout = null;
public dudu.treeviewc.frmhelp _frmhelp = null;
public dudu.treeviewc.images _images = null;
public dudu.treeviewc.mymod _mymod = null;
public dudu.treeviewc.myweb _myweb = null;
public dudu.treeviewc.payment _payment = null;
public dudu.treeviewc.rx _rx = null;
public dudu.treeviewc.starter _starter = null;
public dudu.treeviewc.httputils2service _httputils2service = null;
/**
 * When the user closed the screen, it sets the main module's _cancelled flag and finishes the
 * activity. An exception is recorded on processBA and shown as a short toast instead of being
 * thrown.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
		if (_userclosed) {
			try {
				mostCurrent._main._cancelled = anywheresoftware.b4a.keywords.Common.True;// tells the app that close was clicked
				Common.LogImpl("0851972","Closing",0);
				mostCurrent._activity.Finish();// closes the window
			}
			catch (Exception e) {
				processBA.setLastException(e);

				Common.ToastMessageShow(BA.ObjectToCharSequence("Woops... something went wrong!"), false); 
			}
		}
		return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The state machine is built with a null parent. parent.mostCurrent still works because Java
 * evaluates static field access through a null reference without dereferencing it.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
// State machine of Activity_Create; resumes at state 82 once the jobdone event arrives.
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
/**
 * Holds the FirstTime flag and the locals that must survive across the wait for jobdone, since
 * resume is re-entered from the top of its switch each time.
 */
public ResumableSub_Activity_Create(dudu.treeviewc.email parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
dudu.treeviewc.email parent;
boolean _firsttime;
dudu.treeviewc.keyvaluestore _mykvs = null;
String _mytme = "";
String _myguid = "";
String _myfirst = "";
String _myresponse = "";
String _myuser = "";
dudu.treeviewc.httpjob _j = null;
String _mydt = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass of the loop runs one state and sets the next one. A return suspends or ends the
    // sub. The catch sends any exception to catchState, or rethrows it when catchState is 0.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// The first assignment is overwritten at once. What matters is catchState 80, which sends any
// exception in the body to the toast state.
this.state = 81;
this.catchState = 80;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 80;
// Loads the frmEmail layout into the current instance's wrappers and opens kvs.dat in internal
// storage, the store shared with the click handlers.
parent.mostCurrent._activity.LoadLayout("frmEmail",mostCurrent.activityBA);
_mykvs = new dudu.treeviewc.keyvaluestore();
_mykvs._initialize(processBA,File.getDirInternal(),"kvs.dat");
_mytme = "";
_mytme = BA.ObjectToString(_mykvs.getValue("tme"));
break;

case 4:
this.state = 9;
// A missing value reads as the text "null", which has 4 characters. Four characters or fewer
// therefore counts as unset, and the current time is stored once.
if (_mytme.length()<=4) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
_mykvs.putValue("tme",DateTime.getNow());
break;

case 9:
this.state = 10;
_mytme = BA.ObjectToString(_mykvs.getValue("tme"));
_myguid = "";
_myguid = BA.ObjectToString(_mykvs.getValue("FinalGUID"));
_myfirst = "";
_myresponse = "";
_myfirst = BA.ObjectToString(_mykvs.getValue("firstGUID"));
_myuser = BA.ObjectToString(_mykvs.getValue("username"));
// The stored device id is copied into the module variable used in every server query.
parent.mostCurrent._mymod._deviceid = BA.ObjectToString(_mykvs.getValue("deviceid"));
break;

case 10:
this.state = 13;
// If no id is stored, one is computed through _getdeviceid and saved, so later runs reuse the same
// value.
if (parent.mostCurrent._mymod._deviceid.equals("null")) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
parent.mostCurrent._mymod._deviceid = parent.mostCurrent._mymod._getdeviceid(mostCurrent.activityBA);
_mykvs.putValue("deviceid",parent.mostCurrent._mymod._deviceid);
break;

case 13:
this.state = 78;
// Only a store without FinalGUID goes through registration. With a final code present, the flow
// goes straight to the end and the bare layout stays.
if (_myguid.equals("null")) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 77;
// Without a stored username the flow ends here and the server is not asked. The user has to press
// cmdCode.
if (_myuser.equals("null") == false) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
parent.mostCurrent._txtemail.setText(BA.ObjectToCharSequence(_myuser));
break;

case 19:
this.state = 26;
// A stored firstGUID means the email was verified before, so the payment screen is shown instead
// of asking the server.
if (_myfirst.equals("null") == false) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 25;
// A device id of "unknown" (any case) blocks registration: a message box is shown, the store is
// flushed, and the sub ends.
if (parent.mostCurrent._mymod._deviceid.toLowerCase().equals("unknown")) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Sorry.Application can not be registered on this device"),BA.ObjectToCharSequence("SkinAPP"),processBA);
_mykvs.Flush();
return;

case 25:
this.state = 26;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Email is verified.Please do the payment and write paymentID and gateway method"));
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panelotp.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdclearpayid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcleargate.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdsend.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtemail.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdpay.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._mymod._paymenturl = "https://pages.razorpay.com/PAYMENT_LINK_ID/view/?email="+java.net.URLEncoder.encode(parent.mostCurrent._txtemail.getText(),"UTF8");
_mykvs.Flush();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._payment.getObject()));
return;

case 26:
this.state = 27;
_j = new dudu.treeviewc.httpjob();
_j._initialize(processBA,"",email.getObject());
// Asks the server about the stored email, passing the device id as pwd. The sub suspends until
// jobdone arrives for this job and resumes in state 82 with the job in result[0].
_j._download("http://registration-server.example//dermatology/frmgetguid.aspx?username="+java.net.URLEncoder.encode(parent.mostCurrent._txtemail.getText(),"UTF8")+"&pwd="+parent.mostCurrent._mymod._deviceid);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 82;
return;
case 82:
this.state = 27;
_j = (dudu.treeviewc.httpjob) result[0];
break;

case 27:
this.state = 76;
// A failed download skips all reply checks and only releases the job.
if (_j._success) { 
this.state = 29;
}
break;

case 29:
this.state = 30;
anywheresoftware.b4a.keywords.Common.LogImpl("0720955",_j._getresponse(),0);
_myresponse = _j._getresponse();
break;

case 30:
this.state = 37;
// Example: the reply "This Email address is already registered on this device:ABC123" leaves
// "ABC123" after the prefix is removed. That is stored as FinalGUID and the main activity is
// started. An empty remainder stores nothing.
if (_myresponse.toLowerCase().contains("This Email address is already registered on this device:".toLowerCase())) { 
this.state = 32;
}
break;

case 32:
this.state = 33;
_myresponse = _myresponse.replace("This Email address is already registered on this device:","");
break;

case 33:
this.state = 36;
if (_myresponse.equals("") == false) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
_mykvs.putValue("FinalGUID",_myresponse);
_myguid = _myresponse;
_j._release();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._main.getObject()));
return;

case 36:
this.state = 37;
break;

case 37:
this.state = 44;
// "Code is already sent." shows the code-entry widgets, but only when a username is stored.
// Otherwise the flow goes on to the CodeSent time check.
if (_myresponse.toLowerCase().contains("Code is already sent.".toLowerCase())) { 
this.state = 39;
}
break;

case 39:
this.state = 40;
break;

case 40:
this.state = 43;
if (_mykvs.getValue("username").equals("null") == false) { 
this.state = 42;
}
break;

case 42:
this.state = 43;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Code is already sent"));
_myuser = BA.ObjectToString(_mykvs.getValue("username"));
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_myresponse));
parent.mostCurrent._txtemail.setText(BA.ObjectToCharSequence(_myuser));
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelotp.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdverify.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtrefid.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdclearpayid.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdcleargate.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblgateway.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtgateway.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdsend.setVisible(anywheresoftware.b4a.keywords.Common.False);
return;

case 43:
this.state = 44;
break;

case 44:
this.state = 45;
_mydt = "";
_myuser = "";
// CodeSent holds the time the last code was requested, as stored by cmdCode.
_mydt = BA.ObjectToString(_mykvs.getValue("CodeSent"));
break;

case 45:
this.state = 50;
if (_mykvs.getValue("username").equals("null") == false) { 
this.state = 47;
}
break;

case 47:
this.state = 50;
_myuser = BA.ObjectToString(_mykvs.getValue("username"));
break;

case 50:
this.state = 51;
parent.mostCurrent._txtemail.setText(BA.ObjectToCharSequence(_myuser));
break;

case 51:
this.state = 64;
// a stored send time means a code was already sent
if (anywheresoftware.b4a.keywords.Common.IsNumber(_mydt)) { 
this.state = 53;
}
break;

case 53:
this.state = 54;
break;

case 54:
this.state = 63;
// Compares the Minutes field of the period from the stored send time to now. Example: a code sent
// 3 minutes ago gives 3, which is under 10, so code entry is shown. 12 goes to state 62, which
// resets CodeSent to "null" and asks for a new code.
if (parent.mostCurrent._dateutils._periodbetween(mostCurrent.activityBA,(long) (Double.parseDouble(_mydt)),DateTime.getNow()).Minutes<10) { 
this.state = 56;
}else {
this.state = 62;
}
break;

case 56:
this.state = 57;
break;

case 57:
this.state = 60;
// Code entry is restored only when the stored username contains "@". Otherwise the flow continues
// to the reply checks.
if (_myuser.contains("@")) { 
this.state = 59;
}
break;

case 59:
this.state = 60;
parent.mostCurrent._txtemail.setText(BA.ObjectToCharSequence(_myuser));
parent.mostCurrent._txtemail.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelotp.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdverify.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mykvs.Flush();
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Write the code"));
return;

case 60:
this.state = 63;
break;

case 62:
this.state = 63;
_mykvs.putValue("CodeSent","null");
parent.mostCurrent._txtemail.setText(BA.ObjectToCharSequence(_myuser));
parent.mostCurrent._panelemail.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcode.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panelotp.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdverify.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Ask for the code again"));
return;

case 63:
this.state = 64;
break;

case 64:
this.state = 71;
// The code-entry layout is used only when the reply contains both "An Email is sent with" and
// "verification code", compared without case.
if (_myresponse.toLowerCase().contains("An Email is sent with".toLowerCase())) { 
this.state = 66;
}
break;

case 66:
this.state = 67;
break;

case 67:
this.state = 70;
if (_myresponse.toLowerCase().contains("verification code".toLowerCase())) { 
this.state = 69;
}
break;

case 69:
this.state = 70;
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_myresponse));
parent.mostCurrent._txtemail.setText(BA.ObjectToCharSequence(_myuser));
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdverify.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtrefid.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdclearpayid.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdcleargate.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblgateway.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtgateway.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdsend.setVisible(anywheresoftware.b4a.keywords.Common.False);
return;

case 70:
this.state = 71;
break;

case 71:
this.state = 72;
// Any other reply is shown as is. If the label then reads "email is already verified" (compared in
// lower case), firstGUID is stored, the payment fields are shown, and the payment activity starts.
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_myresponse));
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 72:
this.state = 75;
if (parent.mostCurrent._lblstatus.getText().toLowerCase().equals("email is already verified")) { 
this.state = 74;
}
break;

case 74:
this.state = 75;
parent.mostCurrent._txtemail.setText(BA.ObjectToCharSequence(_myuser));
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdclearpayid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcleargate.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdsend.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtemail.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mykvs.putValue("firstGUID",parent.mostCurrent._mymod._deviceid);
parent.mostCurrent._mymod._paymenturl = "https://pages.razorpay.com/PAYMENT_LINK_ID/view/?email="+java.net.URLEncoder.encode(parent.mostCurrent._txtemail.getText(),"UTF8");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._payment.getObject()));
return;

case 75:
this.state = 76;
break;

case 76:
this.state = 77;
// Every path that reaches here after a download releases the job. Paths that returned earlier did
// not pass this state.
_j._release();
break;

case 77:
this.state = 78;
break;

case 78:
this.state = 81;
break;

case 80:
// Entered only through the catch block. catchState is reset to 0 first, so an exception thrown
// while showing the toast propagates instead of looping.
this.state = 81;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Woops... something went wrong!"),false);
break;

case 81:
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}
public static String  _cmdcancel_click() throws Exception{
// Marks the main module as cancelled and closes the screen, like a user close in _activity_pause.
mostCurrent._main._cancelled = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
public static String  _cmdclear_click() throws Exception{
// Each clear button empties one text box: the code, the gateway or the payment reference.
mostCurrent._txtcode.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _cmdcleargate_click() throws Exception{
mostCurrent._txtgateway.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _cmdclearpayid_click() throws Exception{
mostCurrent._txtrefid.setText(BA.ObjectToCharSequence(""));
return "";
}
public static void  _cmdcode_click() throws Exception{
// Starts the request-code state machine with a null parent, as in _activity_create.
ResumableSub_cmdCode_Click rsub = new ResumableSub_cmdCode_Click(null);
rsub.resume(processBA, null);
}
// State machine of cmdCode_Click; resumes at state 41 once the jobdone event arrives.
public static class ResumableSub_cmdCode_Click extends BA.ResumableSub {
/**
 * Keeps the typed email, the job and the store across the wait for jobdone.
 */
public ResumableSub_cmdCode_Click(dudu.treeviewc.email parent) {
this.parent = parent;
}
dudu.treeviewc.email parent;
String _mystr = "";
dudu.treeviewc.httpjob _j = null;
dudu.treeviewc.keyvaluestore _mykvs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 40;
this.catchState = 39;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 39;
// The status label is hidden while the request is checked and sent. Later states show it again
// where needed.
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 4:
this.state = 7;
// Empty input and input without "@" each show a message box, focus the email box, and end the sub
// before any request is sent.
if (parent.mostCurrent._txtemail.getText().equals("")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please write a valid email address"),BA.ObjectToCharSequence("Registration"),processBA);
parent.mostCurrent._txtemail.RequestFocus();
return;

case 7:
this.state = 8;
_mystr = parent.mostCurrent._txtemail.getText();
break;

case 8:
this.state = 11;
if (_mystr.contains("@")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please write a valid Email Address"),BA.ObjectToCharSequence("Registration"),processBA);
parent.mostCurrent._txtemail.RequestFocus();
return;

case 11:
this.state = 12;
_j = new dudu.treeviewc.httpjob();
_j._initialize(processBA,"",email.getObject());
// Sends the typed email with the device id as pwd. The sub resumes in state 41 with the finished
// job.
_j._download("http://registration-server.example//dermatology/frmgetguid.aspx?username="+java.net.URLEncoder.encode(parent.mostCurrent._txtemail.getText(),"UTF8")+"&pwd="+parent.mostCurrent._mymod._deviceid);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 41;
return;
case 41:
this.state = 12;
_j = (dudu.treeviewc.httpjob) result[0];
break;

case 12:
this.state = 37;
if (_j._success) { 
this.state = 14;
}else {
this.state = 36;
}
break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("0917523",_j._getresponse(),0);
_mykvs = new dudu.treeviewc.keyvaluestore();
_mykvs._initialize(processBA,File.getDirInternal(),"kvs.dat");
// The typed email is stored as username for every successful reply, before the reply is inspected.
_mykvs.putValue("username",parent.mostCurrent._txtemail.getText());
break;

case 15:
this.state = 34;
// switchObjectToInt returns the index of the exact, case-sensitive match among the eight phrases,
// or goes to default. Example: "Email Is Verified" gives index 6, which goes to state 29. Any
// other text, such as an actual send confirmation, goes to state 33.
switch (BA.switchObjectToInt(_j._getresponse(),"Please write your email address","Please write a valid email address","Sorry.SkinApp can Not be registered on this device","Please write the code in Number","This Email address Is already registered on a device","Proceed For Final Registration","Email Is Verified","Email is already Verified")) {
case 0: {
this.state = 17;
break;
}
case 1: {
this.state = 19;
break;
}
case 2: {
this.state = 21;
break;
}
case 3: {
this.state = 23;
break;
}
case 4: {
this.state = 25;
break;
}
case 5: {
this.state = 27;
break;
}
case 6: {
this.state = 29;
break;
}
case 7: {
this.state = 31;
break;
}
default: {
this.state = 33;
break;
}
}
break;

case 17:
this.state = 34;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_j._getresponse()));
parent.mostCurrent._txtemail.RequestFocus();
break;

case 19:
this.state = 34;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_j._getresponse()));
parent.mostCurrent._txtemail.RequestFocus();
break;

case 21:
this.state = 34;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_j._getresponse()));
break;

case 23:
this.state = 34;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Something went wrong"));
break;

case 25:
this.state = 34;
// "Already registered on a device" and "Proceed For Final Registration" both store the device id
// as pwd, deviceid and firstGUID. Only the label text differs.
_mykvs.putValue("pwd",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("deviceid",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("firstGUID",parent.mostCurrent._mymod._deviceid);
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_j._getresponse()));
break;

case 27:
this.state = 34;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("We will send activation code soon"));
_mykvs.putValue("pwd",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("deviceid",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("firstGUID",parent.mostCurrent._mymod._deviceid);
break;

case 29:
this.state = 34;
// A verified email stores the identity keys and the username, shows the payment fields, sets the
// payment link and opens the payment activity, ending the sub without releasing the job.
_mykvs.putValue("pwd",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("deviceid",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("firstGUID",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("username",parent.mostCurrent._txtemail.getText());
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_j._getresponse()));
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdclearpayid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcleargate.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdsend.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtemail.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._mymod._paymenturl = "https://pages.razorpay.com/PAYMENT_LINK_ID/view/?email="+java.net.URLEncoder.encode(parent.mostCurrent._txtemail.getText(),"UTF8");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._payment.getObject()));
return;

case 31:
this.state = 34;
// For "Email is already Verified", deviceid is not written again. The reply is extended with
// instructions and the same payment screen is opened.
_mykvs.putValue("pwd",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("firstGUID",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("username",parent.mostCurrent._txtemail.getText());
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_j._getresponse()+" so please do payment and write ReferenceID/PaymentID and Payment via"));
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdclearpayid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcleargate.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdsend.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtemail.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._mymod._paymenturl = "https://pages.razorpay.com/PAYMENT_LINK_ID/view/?email="+java.net.URLEncoder.encode(parent.mostCurrent._txtemail.getText(),"UTF8");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._payment.getObject()));
return;

case 33:
this.state = 34;
// A reply that matches no phrase is taken as a sent code. The send time is stored in CodeSent,
// which starts the 10-minute window checked in Activity_Create and cmdVerify, and the code-entry
// widgets are shown.
_mykvs.putValue("CodeSent",DateTime.getNow());
_mykvs.putValue("pwd",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("deviceid",parent.mostCurrent._mymod._deviceid);
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Code sent to your email address:"+parent.mostCurrent._txtemail.getText()));
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtemail.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdverify.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelotp.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtcode.RequestFocus();
break;

case 34:
this.state = 37;
break;

case 36:
// A failed download only reports a generic message. Nothing is written to the store.
this.state = 37;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Something went wrong"));
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 37:
this.state = 40;
_j._release();
break;

case 39:
this.state = 40;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Woops... something went wrong!"),false);
break;

case 40:
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}
public static String  _cmdok_click() throws Exception{
// Does the same as _cmdcancel_click: sets the cancelled flag and finishes.
mostCurrent._main._cancelled = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
public static String  _cmdpay_click() throws Exception{
// Builds the payment link from the current email box and opens the payment activity without asking
// the server.
mostCurrent._mymod._paymenturl = "https://pages.razorpay.com/PAYMENT_LINK_ID/view/?email="+java.net.URLEncoder.encode(mostCurrent._txtemail.getText(),"UTF8");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._payment.getObject()));
return "";
}
public static void  _cmdsend_click() throws Exception{
// Starts the payment-submission state machine with a null parent.
ResumableSub_cmdSend_Click rsub = new ResumableSub_cmdSend_Click(null);
rsub.resume(processBA, null);
}
// State machine of cmdSend_Click; resumes at state 40 once the jobdone event arrives.
public static class ResumableSub_cmdSend_Click extends BA.ResumableSub {
/**
 * Keeps the job, the reply and the phrase currently being matched across the wait for jobdone.
 */
public ResumableSub_cmdSend_Click(dudu.treeviewc.email parent) {
this.parent = parent;
}
dudu.treeviewc.email parent;
dudu.treeviewc.httpjob _j = null;
String _myresponse = "";
String _myfinal = "";
String _myanswer = "";
dudu.treeviewc.keyvaluestore _mykvs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 39;
this.catchState = 38;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 38;
break;

case 4:
this.state = 7;
// Both the payment reference and the gateway must be non-empty. Each missing one shows a message
// box, gets focus, and ends the sub.
if (parent.mostCurrent._txtrefid.getText().equals("")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please write the paymentID you got in your browser or in email"),BA.ObjectToCharSequence("Payment"),processBA);
parent.mostCurrent._txtrefid.RequestFocus();
return;

case 7:
this.state = 10;
if (parent.mostCurrent._txtgateway.getText().equals("")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please write the payment gatweay through which you paid"),BA.ObjectToCharSequence("Payment"),processBA);
parent.mostCurrent._txtgateway.RequestFocus();
return;

case 10:
this.state = 11;
_j = new dudu.treeviewc.httpjob();
_j._initialize(processBA,"",email.getObject());
// Sends email, device id, payment reference and gateway to the server. The sub resumes in state
// 40.
_j._download("http://registration-server.example//dermatology/frmgetguid.aspx?username="+java.net.URLEncoder.encode(parent.mostCurrent._txtemail.getText(),"UTF8")+"&pwd="+parent.mostCurrent._mymod._deviceid+"&refid="+java.net.URLEncoder.encode(parent.mostCurrent._txtrefid.getText(),"UTF8")+"&gateway="+java.net.URLEncoder.encode(parent.mostCurrent._txtgateway.getText(),"UTF8"));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 40;
return;
case 40:
this.state = 11;
_j = (dudu.treeviewc.httpjob) result[0];
_myresponse = "";
break;

case 11:
this.state = 16;
// On failure, the job's error message is shown and the sub ends. On success, the reply is kept and
// the job released before the phrases are checked.
if (_j._success) { 
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 16;
_myresponse = _j._getresponse();
_j._release();
break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_j._errormessage),BA.ObjectToCharSequence("Payment"),processBA);
_j._release();
return;

case 16:
this.state = 17;
_myfinal = "";
anywheresoftware.b4a.keywords.Common.LogImpl("01179674",_myresponse,0);
_myanswer = "";
_mykvs = new dudu.treeviewc.keyvaluestore();
_mykvs._initialize(processBA,File.getDirInternal(),"kvs.dat");
// The reply is checked against a fixed sequence of phrases, each compared without case. The first
// two success phrases store the final code. The other matches show a message and end the sub.
_myanswer = "The SkinApp Application Is registered successfully And your Final Code Is:";
break;

case 17:
this.state = 20;
if (_myresponse.toLowerCase().contains(_myanswer.toLowerCase())) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
// Example: a reply that is the success phrase followed by "XYZ" leaves "XYZ". That is stored as
// FinalGUID with the username and firstGUID, the store is flushed, main is started, and this
// screen finishes.
_myfinal = _myresponse.replace(_myanswer,"");
_mykvs.putValue("username",parent.mostCurrent._txtemail.getText());
_mykvs.putValue("firstGUID",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("FinalGUID",_myfinal);
_mykvs.Flush();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._main.getObject()));
parent.mostCurrent._activity.Finish();
return;

case 20:
this.state = 21;
// The phrase includes the typed payment reference, so it matches only when the server names that
// same reference.
_myanswer = "This Payment ID:"+parent.mostCurrent._txtrefid.getText()+" Is Not found in the database";
break;

case 21:
this.state = 24;
if (_myresponse.toLowerCase().contains(_myanswer.toLowerCase())) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_myanswer),BA.ObjectToCharSequence("Payment"),processBA);
return;

case 24:
this.state = 25;
_myanswer = "This paymentID is already used up in this mobile and the Final code is:";
break;

case 25:
this.state = 28;
if (_myresponse.toLowerCase().contains(_myanswer.toLowerCase())) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
// A reference already used on this device also recovers the final code and opens main, but this
// screen is not finished.
_myfinal = _myresponse.replace("This paymentID is already used up in this mobile and the Final code is:","");
_mykvs.putValue("username",parent.mostCurrent._txtemail.getText());
_mykvs.putValue("firstGUID",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("FinalGUID",_myfinal);
_mykvs.Flush();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._main.getObject()));
return;

case 28:
this.state = 29;
_myanswer = "This paymentID Is already used up on another mobile";
break;

case 29:
this.state = 32;
if (_myresponse.toLowerCase().contains(_myanswer.toLowerCase())) { 
this.state = 31;
}
break;

case 31:
this.state = 32;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_myanswer),BA.ObjectToCharSequence("Payment"),processBA);
return;

case 32:
this.state = 33;
_myanswer = "Is Not registered on this device";
break;

case 33:
this.state = 36;
if (_myresponse.toLowerCase().contains(_myanswer.toLowerCase())) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
// Replacing the phrase with "" leaves an empty string. The message therefore becomes " associated
// with this payment:<reference> is not registered on this device".
_myanswer = _myanswer.replace(_myanswer,"");
_myanswer = _myanswer+" associated with this payment:"+parent.mostCurrent._txtrefid.getText()+" is not registered on this device";
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_myanswer),BA.ObjectToCharSequence("Payment"),processBA);
return;

case 36:
// A reply that matches none of the phrases ends the sub without any message.
this.state = 39;
break;

case 38:
this.state = 39;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Woops... something went wrong!"),false);
break;

case 39:
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}
public static void  _cmdverify_click() throws Exception{
// Starts the code-verification state machine with a null parent.
ResumableSub_cmdVerify_Click rsub = new ResumableSub_cmdVerify_Click(null);
rsub.resume(processBA, null);
}
// State machine of cmdVerify_Click; resumes at state 54 once the jobdone event arrives.
public static class ResumableSub_cmdVerify_Click extends BA.ResumableSub {
/**
 * Keeps the store, the send time, the parsed code and the job across the wait for jobdone.
 */
public ResumableSub_cmdVerify_Click(dudu.treeviewc.email parent) {
this.parent = parent;
}
dudu.treeviewc.email parent;
dudu.treeviewc.keyvaluestore _mykvs = null;
String _mydt = "";
long _myno = 0L;
dudu.treeviewc.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 53;
this.catchState = 52;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 52;
_mykvs = new dudu.treeviewc.keyvaluestore();
_mykvs._initialize(processBA,File.getDirInternal(),"kvs.dat");
_mydt = "";
_mydt = BA.ObjectToString(_mykvs.getValue("CodeSent"));
break;

case 4:
this.state = 11;
// The expiry check runs only when CodeSent holds a number. A reset value such as "null" skips
// straight to the input checks.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_mydt)) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
// Example: 12 in the Minutes field means expired. CodeSent is cleared, the request button and an
// editable email box come back, and the sub ends. A value of exactly 10 still passes here.
if (parent.mostCurrent._dateutils._periodbetween(mostCurrent.activityBA,(long) (Double.parseDouble(_mydt)),DateTime.getNow()).Minutes>10) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Time limit is over.Ask for new code"),BA.ObjectToCharSequence("SkinApp"),processBA);
_mykvs.putValue("CodeSent",anywheresoftware.b4a.keywords.Common.Null);
parent.mostCurrent._cmdcode.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panelotp.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdverify.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtemail.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Time limit is over.Ask for new code"));
return;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
if (parent.mostCurrent._txtcode.getText().equals("")) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please write the code received in your email address:"+parent.mostCurrent._txtemail.getText()),BA.ObjectToCharSequence("SkinApp"),processBA);
parent.mostCurrent._txtcode.RequestFocus();
return;

case 14:
this.state = 15;
// The code is trimmed and written back into the box, so the number checks and the box see the same
// text.
parent.mostCurrent._txtcode.setText(BA.ObjectToCharSequence(parent.mostCurrent._txtcode.getText().trim()));
break;

case 15:
this.state = 18;
if (anywheresoftware.b4a.keywords.Common.IsNumber(parent.mostCurrent._txtcode.getText())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please write the code in numbers"),BA.ObjectToCharSequence("SkinApp"),processBA);
parent.mostCurrent._txtcode.RequestFocus();
return;

case 18:
this.state = 19;
_myno = 0L;
// Parsed as a double and truncated, so "0042" gives 42 and is sent as "42", and "12.9" gives 12.
_myno = (long) (Double.parseDouble(parent.mostCurrent._txtcode.getText()));
break;

case 19:
this.state = 22;
// Any value above 9999 is rejected as more than four digits. Smaller values, including ones typed
// with fewer digits, are accepted.
if (_myno>9999L) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Number must be in 4 digits only"),BA.ObjectToCharSequence("SkinApp"),processBA);
parent.mostCurrent._txtcode.RequestFocus();
return;

case 22:
this.state = 23;
_j = new dudu.treeviewc.httpjob();
_j._initialize(processBA,"",email.getObject());
// Sends the email, the device id and the numeric code as vcode. The sub resumes in state 54.
_j._download("http://registration-server.example//dermatology/frmgetguid.aspx?username="+java.net.URLEncoder.encode(parent.mostCurrent._txtemail.getText(),"UTF8")+"&pwd="+parent.mostCurrent._mymod._deviceid+"&vcode="+BA.NumberToString(_myno));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 54;
return;
case 54:
this.state = 23;
_j = (dudu.treeviewc.httpjob) result[0];
break;

case 23:
this.state = 50;
if (_j._success) { 
this.state = 25;
}else {
this.state = 49;
}
break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.LogImpl("0983084",_j._getresponse(),0);
_mykvs = new dudu.treeviewc.keyvaluestore();
_mykvs._initialize(processBA,File.getDirInternal(),"kvs.dat");
// Any successful reply restarts the CodeSent window at the current time, whatever the reply says.
_mykvs.putValue("CodeSent",DateTime.getNow());
break;

case 26:
this.state = 47;
// Exact-match dispatch over seven phrases. The first three only show the reply and end the sub.
switch (BA.switchObjectToInt(_j._getresponse(),"Please write your email address","Please write a valid email address","Sorry.SkinApp can Not be registered on this device","Please write the code in Number","This Email address Is already registered on a device","Proceed For Final Registration","Email Is Verified")) {
case 0: {
this.state = 28;
break;
}
case 1: {
this.state = 30;
break;
}
case 2: {
this.state = 32;
break;
}
case 3: {
this.state = 34;
break;
}
case 4: {
this.state = 36;
break;
}
case 5: {
this.state = 38;
break;
}
case 6: {
this.state = 40;
break;
}
default: {
this.state = 42;
break;
}
}
break;

case 28:
this.state = 47;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_j._getresponse()));
return;

case 30:
this.state = 47;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_j._getresponse()));
return;

case 32:
this.state = 47;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_j._getresponse()));
return;

case 34:
this.state = 47;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Something went wrong"));
parent.mostCurrent._txtcode.RequestFocus();
return;

case 36:
this.state = 47;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("This Email address Is already registered on this device"));
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panelotp.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdverify.setVisible(anywheresoftware.b4a.keywords.Common.False);
// An email already registered on a device hides code entry and loads the treeview layout onto the
// activity.
parent.mostCurrent._activity.LoadLayout("treeview",mostCurrent.activityBA);
return;

case 38:
this.state = 47;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_j._getresponse()));
// "Proceed For Final Registration" stores the device id under pwd, firstGUID and deviceid. The
// store is flushed in state 47.
_mykvs.putValue("pwd",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("firstGUID",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("deviceid",parent.mostCurrent._mymod._deviceid);
break;

case 40:
this.state = 47;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_j._getresponse()+" on this device"));
// A verified code stores the identity keys, switches to the payment fields, sets the payment link,
// flushes, and opens the payment activity.
_mykvs.putValue("pwd",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("deviceid",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("firstGUID",parent.mostCurrent._mymod._deviceid);
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdclearpayid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcleargate.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdsend.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtemail.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panelotp.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdverify.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Email is verified on this device. Please do the payment and write the paymentID and payment gateway below"));
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._mymod._paymenturl = "https://pages.razorpay.com/PAYMENT_LINK_ID/view/?email="+java.net.URLEncoder.encode(parent.mostCurrent._txtemail.getText(),"UTF8");
_mykvs.Flush();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._payment.getObject()));
return;

case 42:
this.state = 43;
break;

case 43:
this.state = 46;
// Replies that match no exact phrase are searched for the payment prompt, without case. A match
// stores all identity keys, including the username, and opens the payment activity. Any other text
// is just shown in state 46.
if (_j._getresponse().toLowerCase().contains("You may do payment to activate the product".toLowerCase())) { 
this.state = 45;
}
break;

case 45:
this.state = 46;
_mykvs.putValue("username",parent.mostCurrent._txtemail.getText());
_mykvs.putValue("pwd",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("deviceid",parent.mostCurrent._mymod._deviceid);
_mykvs.putValue("firstGUID",parent.mostCurrent._mymod._deviceid);
_mykvs.Flush();
parent.mostCurrent._txtcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panelotp.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdverify.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdclear.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdclearpayid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcleargate.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._txtgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelgateway.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblrefid.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdsend.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._cmdcode.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._txtemail.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cmdpay.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Email is verified. Please do the payment and write paymentID and gateway method here"));
parent.mostCurrent._mymod._paymenturl = "https://pages.razorpay.com/PAYMENT_LINK_ID/view/?email="+java.net.URLEncoder.encode(parent.mostCurrent._txtemail.getText(),"UTF8");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._payment.getObject()));
_mykvs.Flush();
return;

case 46:
this.state = 47;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_j._getresponse()));
break;

case 47:
this.state = 50;
// Branches that use break end here and flush the store once before the job is released.
_mykvs.Flush();
break;

case 49:
this.state = 50;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Something went wrong"));
parent.mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 50:
this.state = 53;
_j._release();
break;

case 52:
this.state = 53;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Woops... something went wrong!"),false);
break;

case 53:
this.state = -1;
this.catchState = 0;
break;

default:
break;
}
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}
public static String  _globals() throws Exception{
// Raised through the globals event before activity_create. It gives each new instance fresh
// wrappers, which LoadLayout then binds to views.
mostCurrent._lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cmdverify = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdcode = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtcode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panelemail = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelotp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblcode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrefid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtrefid = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtgateway = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblgateway = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cmdsend = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelgateway = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelrefid = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cmdpay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdclear = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdclearpayid = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdcleargate = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Left empty. The state machines receive jobdone through WaitFor instead.
 */
public static void  _jobdone(dudu.treeviewc.httpjob _j) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
}
