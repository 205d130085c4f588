/*
 * Builds a bottom toolbar of eight image buttons, each with a caption label under it, inside a
 * panel supplied by the layout designer. Each button's click either starts an activity or shuts
 * the app down. The host calls _initialize, which runs innerInitialize to set up the runtime
 * context and recreate every view wrapper through _class_globals, then stores the callback and
 * event name. _designercreateview then adds and positions all views on the given panel and keeps
 * that panel in _toolbarpanel, which the exit and help handlers walk up from to reach the hosting
 * activity. Clicks reach the _..._click methods through the event name each button is initialized
 * with, and the exit and help handlers also write shared fields in main.
 */
package dudu.treeviewc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the runtime can offer calls to callSub; an instance holds no visible
 * view until _designercreateview receives the designer panel.
 */
public class bottomtoolbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Name-to-method table for this class's subs. It is static, so it is built by reflection only
     * once, during the first instance's innerInitialize, and then handed to every later BA created
     * here.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA context only when ba is still null, so later calls keep the existing one.
	 * Either way it then runs _class_globals, by reflection in shell mode or as the class_globals
	 * event otherwise, so every call replaces all view wrappers with fresh, uninitialized ones.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "dudu.treeviewc.bottomtoolbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", dudu.treeviewc.bottomtoolbar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Common's keyword methods are static, so calls such as __c.StartActivity resolve on the class
  * and do not depend on this field's value.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Callback target and event prefix given to _initialize; _class_globals resets them to a new
 * Object and an empty string.
 */
public Object _callback = null;
public String _eventname = "";
/**
 * The eight toolbar buttons, laid out left to right as diagnosis, dd, rx, imp, skin, about, help,
 * exit by _designercreateview.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _diagnosisbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ddbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rxbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _impbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _exitbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _skinbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _aboutbutton = null;
/**
 * Panel received by _designercreateview; its parent is treated as the hosting activity for width,
 * left edge, title and Finish.
 */
public anywheresoftware.b4a.objects.PanelWrapper _toolbarpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _helpbutton = null;
/**
 * Caption labels, one per button, each placed in the 20 dip strip directly under its button.
 */
public anywheresoftware.b4a.objects.LabelWrapper _diagnosislabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldd = null;
public anywheresoftware.b4a.objects.LabelWrapper _rxlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _implabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _imageslabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblabout = null;
public anywheresoftware.b4a.objects.LabelWrapper _helplabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _exitlabel = null;
public b4a.example.dateutils _dateutils = null;
public dudu.treeviewc.main _main = null;
public dudu.treeviewc.email _email = null;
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
 * Click handler for the diagnosis button, reached through the event name "btn" given in
 * _designercreateview; it starts main's activity.
 */
public String  _btn_click() throws Exception{
__c.StartActivity(ba,(Object)(dudu.treeviewc.main.getObject()));
return "";
}
/**
 * Recreates every view wrapper. Because innerInitialize runs this on each call, views added to a
 * panel earlier are no longer referenced by these fields after a re-initialize.
 */
public String  _class_globals() throws Exception{
_callback = new Object();
_eventname = "";
_diagnosisbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_ddbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_rxbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_impbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_exitbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_skinbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_aboutbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_toolbarpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_helpbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_diagnosislabel = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldd = new anywheresoftware.b4a.objects.LabelWrapper();
_rxlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_implabel = new anywheresoftware.b4a.objects.LabelWrapper();
_imageslabel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblabout = new anywheresoftware.b4a.objects.LabelWrapper();
_helplabel = new anywheresoftware.b4a.objects.LabelWrapper();
_exitlabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Handler for the button initialized with event name cmdAbout; starts frmabout.
 */
public String  _cmdabout_click() throws Exception{
__c.StartActivity(ba,(Object)(dudu.treeviewc.frmabout.getObject()));
return "";
}
/**
 * Handler for event name cmdDD; starts the activity from dd.getObject().
 */
public String  _cmddd_click() throws Exception{
__c.StartActivity(ba,(Object)(dudu.treeviewc.dd.getObject()));
return "";
}
/**
 * Exit button handler, reached through event name cmdExit.
 */
public String  _cmdexit_click() throws Exception{
try {
 // Flag the shutdown, close the database and finish the activity hosting the toolbar
dudu.treeviewc.main._cancelled = anywheresoftware.b4a.keywords.Common.True;
// _cancelled is assigned before Close, so it is already True even if Close throws; in that case
// Finish is skipped and only the toast appears.
dudu.treeviewc.main._database.Close();
anywheresoftware.b4a.objects.ActivityWrapper _act = new anywheresoftware.b4a.objects.ActivityWrapper();
// The panel's parent is cast to BALayout and wrapped as an activity. This needs
// _designercreateview to have run, so that _toolbarpanel is set and sits directly in the
// activity's layout.
_act = (anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_toolbarpanel.getParent())));
_act.Finish();
 } 
       catch (Exception e7) {
			// Any failure is recorded as the last exception and shown as a short toast instead of
			// propagating to the caller.
			ba.setLastException(e7);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Woops... something went wrong!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Help button handler: stores the host activity's title in main._state, then opens frmhelp.
 */
public String  _cmdhelp_click() throws Exception{
try {
 // Title of the activity that hosts the toolbar (button -> panel -> activity)
dudu.treeviewc.main._state = BA.ObjectToString(((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_helpbutton.getParent())))).getParent())))).getTitle());
// Example: a title such as "SkinApp:Trial - Rash" contains the marker, so _state becomes
// "Dilemma"; any other title is stored unchanged. The check runs before StartActivity, so _state
// already holds its final value when frmhelp is started.
if (dudu.treeviewc.main._state.contains("SkinApp:Trial")==anywheresoftware.b4a.keywords.Common.True) { 
dudu.treeviewc.main._state = "Dilemma";};
// frmhelp is started whether or not the marker matched; only the stored string differs.
__c.StartActivity(ba,(Object)(dudu.treeviewc.frmhelp.getObject()));
 } 
       catch (Exception e9) {
			// A parent chain that is not button, panel, activity fails the casts above and lands
			// here, so frmhelp is not started.
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Woops... something went wrong!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Handler for event name cmdImp; starts the causes activity.
 */
public String  _cmdimp_click() throws Exception{
__c.StartActivity(ba,(Object)(dudu.treeviewc.causes.getObject()));
return "";
}
/**
 * Handler for event name cmdRx; starts the activity from rx.getObject().
 */
public String  _cmdrx_click() throws Exception{
__c.StartActivity(ba,(Object)(dudu.treeviewc.rx.getObject()));
return "";
}
/**
 * Handler for event name cmdSkin; starts the images activity.
 */
public String  _cmdskin_click() throws Exception{
__c.StartActivity(ba,(Object)(dudu.treeviewc.images.getObject()));
return "";
}
/**
 * Builds the toolbar inside _base, the designer's panel. Each button is PerXToCurrent(12), 12% of
 * the activity width, wide and _base height minus 20 dip tall, and each later button starts 2 dip
 * right of its neighbour's right edge. Example: on a 1000 px wide screen at density 2, buttons are
 * 120 px wide with 4 px gaps, so lefts run 0, 124, 248 up to 868, and the eighth ends at 988.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
try {
_diagnosisbutton.Initialize(ba,"btn");
// The diagnosis button is added first because every later left edge is chained from it, and every
// label top is read from its height.
_base.AddView((android.view.View)(_diagnosisbutton.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba),(int) (_base.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// Kept for later, since _cmdexit_click and width setup below find the activity through this
// panel's parent.
_toolbarpanel = _base;
_base.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 // Stretch the toolbar across the hosting activity
_toolbarpanel.setWidth(((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_toolbarpanel.getParent())))).getWidth());
// Left is also copied from the activity, so together with setWidth the white panel spans the full
// width while the buttons use 96% of it plus seven 2 dip gaps.
_toolbarpanel.setLeft(((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_toolbarpanel.getParent())))).getLeft());
_diagnosisbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_diagnosisbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_diagnosisbutton.setText(BA.ObjectToCharSequence(""));
_diagnosisbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_diagnosisbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_diagnosisbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The image is loaded from the APK assets; a missing file throws, jumps to the catch below and
// skips every button after this one.
_diagnosisbutton.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"diagnosis.jpg").getObject()));
_diagnosisbutton.setTop((int) (0));
_diagnosislabel.Initialize(ba,"lblDx");
// These label bounds are replaced by the bounds passed to AddView further down.
_diagnosislabel.setTop((int) (_diagnosisbutton.getHeight()));
_diagnosislabel.setWidth((int) (_diagnosisbutton.getWidth()));
_diagnosislabel.setText(BA.ObjectToCharSequence("Dilemma"));
_diagnosislabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_diagnosislabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_diagnosislabel.setTextSize((float) (10));
_diagnosislabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// The label starts at the button's height from the top, matches its width and is 20 dip tall, so
// it exactly fills the strip the button height left free.
_base.AddView((android.view.View)(_diagnosislabel.getObject()),(int) (0),(int) (_diagnosisbutton.getHeight()),_diagnosisbutton.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_ddbutton.Initialize(ba,"cmdDD");
// Left edge is the diagnosis width plus 2 dip. The button's height is the height it was added
// with, which the label placement below reads.
_base.AddView((android.view.View)(_ddbutton.getObject()),(int) (_diagnosisbutton.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba),(int) (_base.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_ddbutton.setTextSize((float) (12));
_ddbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_ddbutton.setText(BA.ObjectToCharSequence(""));
_ddbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_ddbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Fill color is white for the diagnosis and imp buttons and orange RGB(242,157,59) for the other
// six.
_ddbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (242),(int) (157),(int) (59)));
_ddbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_ddbutton.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"DD.jpg").getObject()));
_lbldd.Initialize(ba,"lblDD");
_lbldd.setTop((int) (_diagnosisbutton.getHeight()));
_lbldd.setWidth((int) (_diagnosisbutton.getWidth()));
_lbldd.setText(BA.ObjectToCharSequence("D/D"));
_lbldd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbldd.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_lbldd.setTextSize((float) (10));
_lbldd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_base.AddView((android.view.View)(_lbldd.getObject()),_ddbutton.getLeft(),(int) (_ddbutton.getHeight()),_ddbutton.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_rxbutton.Initialize(ba,"cmdRx");
// Each following button chains off its left neighbour: left plus width plus 2 dip.
_base.AddView((android.view.View)(_rxbutton.getObject()),(int) (_ddbutton.getLeft()+_ddbutton.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba),(int) (_base.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_rxbutton.setTextSize((float) (12));
_rxbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_rxbutton.setGravity(_lbl.getGravity());
_rxbutton.setText(BA.ObjectToCharSequence(""));
_rxbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
// OR-ing the two gravity flags centers the content both ways; this value replaces the gravity
// copied from _lbl two lines up.
_rxbutton.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_rxbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (242),(int) (157),(int) (59)));
_rxbutton.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rx.jpg").getObject()));
_rxbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_rxlabel.Initialize(ba,"lblRx");
_rxlabel.setTop((int) (_diagnosisbutton.getHeight()));
_rxlabel.setWidth((int) (_diagnosisbutton.getWidth()));
_rxlabel.setText(BA.ObjectToCharSequence("Rx"));
_rxlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_rxlabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_rxlabel.setTextSize((float) (10));
_rxlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// Placed from the rx button's own left and height; all buttons share one height, so every label
// lands at the same top.
_base.AddView((android.view.View)(_rxlabel.getObject()),_rxbutton.getLeft(),(int) (_rxbutton.getHeight()),_rxbutton.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_impbutton.Initialize(ba,"cmdImp");
_base.AddView((android.view.View)(_impbutton.getObject()),(int) (_rxbutton.getLeft()+_rxbutton.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba),(int) (_base.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_impbutton.setTextSize((float) (12));
_impbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_impbutton.setGravity(_lbl.getGravity());
_impbutton.setText(BA.ObjectToCharSequence(""));
_impbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_impbutton.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_impbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_impbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_impbutton.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"information.jpg").getObject()));
_implabel.Initialize(ba,"lblImp");
_implabel.setTop((int) (_diagnosisbutton.getHeight()));
_implabel.setWidth((int) (_diagnosisbutton.getWidth()));
_implabel.setText(BA.ObjectToCharSequence("Useful"));
_implabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_implabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_implabel.setTextSize((float) (10));
_implabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_base.AddView((android.view.View)(_implabel.getObject()),_impbutton.getLeft(),(int) (_impbutton.getHeight()),_impbutton.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_skinbutton.Initialize(ba,"cmdSkin");
_base.AddView((android.view.View)(_skinbutton.getObject()),(int) (_impbutton.getLeft()+_impbutton.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba),(int) (_base.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_skinbutton.setTextSize((float) (12));
_skinbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_skinbutton.setGravity(_lbl.getGravity());
_skinbutton.setText(BA.ObjectToCharSequence(""));
_skinbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_skinbutton.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_skinbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (242),(int) (157),(int) (59)));
_skinbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_skinbutton.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rash.jpg").getObject()));
_imageslabel.Initialize(ba,"lblImages");
_imageslabel.setTop((int) (_diagnosisbutton.getHeight()));
_imageslabel.setWidth((int) (_diagnosisbutton.getWidth()));
_imageslabel.setText(BA.ObjectToCharSequence("Images"));
_imageslabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_imageslabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_imageslabel.setTextSize((float) (10));
_imageslabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_base.AddView((android.view.View)(_imageslabel.getObject()),_skinbutton.getLeft(),(int) (_skinbutton.getHeight()),_skinbutton.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_aboutbutton.Initialize(ba,"cmdAbout");
_base.AddView((android.view.View)(_aboutbutton.getObject()),(int) (_skinbutton.getLeft()+_skinbutton.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba),(int) (_base.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_aboutbutton.setTextSize((float) (12));
_aboutbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_aboutbutton.setGravity(_lbl.getGravity());
_aboutbutton.setText(BA.ObjectToCharSequence(""));
_aboutbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_aboutbutton.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_aboutbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (242),(int) (157),(int) (59)));
_aboutbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_aboutbutton.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"About.jpg").getObject()));
_lblabout.Initialize(ba,"lblAbout");
_lblabout.setTop((int) (_diagnosisbutton.getHeight()));
_lblabout.setWidth((int) (_diagnosisbutton.getWidth()));
_lblabout.setText(BA.ObjectToCharSequence("About"));
_lblabout.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblabout.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_lblabout.setTextSize((float) (10));
_lblabout.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_base.AddView((android.view.View)(_lblabout.getObject()),_aboutbutton.getLeft(),(int) (_aboutbutton.getHeight()),_aboutbutton.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_helpbutton.Initialize(ba,"cmdHelp");
_base.AddView((android.view.View)(_helpbutton.getObject()),(int) (_aboutbutton.getLeft()+_aboutbutton.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba),(int) (_base.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_helpbutton.setTextSize((float) (12));
_helpbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_helpbutton.setGravity(_lbl.getGravity());
_helpbutton.setText(BA.ObjectToCharSequence(""));
_helpbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_helpbutton.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_helpbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (242),(int) (157),(int) (59)));
_helpbutton.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.jpg").getObject()));
_helpbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_helplabel.Initialize(ba,"lblhelp");
_helplabel.setTop((int) (_diagnosisbutton.getHeight()));
_helplabel.setWidth((int) (_diagnosisbutton.getWidth()));
_helplabel.setText(BA.ObjectToCharSequence("Help"));
_helplabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_helplabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_helplabel.setTextSize((float) (10));
_helplabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_base.AddView((android.view.View)(_helplabel.getObject()),_helpbutton.getLeft(),(int) (_helpbutton.getHeight()),_helpbutton.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Exit is the last and rightmost button, wired to _cmdexit_click through event name cmdExit.
_exitbutton.Initialize(ba,"cmdExit");
_base.AddView((android.view.View)(_exitbutton.getObject()),(int) (_helpbutton.getLeft()+_helpbutton.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba),(int) (_base.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_exitbutton.setTextSize((float) (12));
_exitbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_exitbutton.setGravity(_lbl.getGravity());
_exitbutton.setText(BA.ObjectToCharSequence(""));
_exitbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_exitbutton.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_exitbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (242),(int) (157),(int) (59)));
_exitbutton.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.jpg").getObject()));
_exitbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_exitlabel.Initialize(ba,"lblExit");
_exitlabel.setTop((int) (_diagnosisbutton.getHeight()));
_exitlabel.setWidth((int) (_diagnosisbutton.getWidth()));
_exitlabel.setText(BA.ObjectToCharSequence("Exit"));
_exitlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_exitlabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_exitlabel.setTextSize((float) (10));
_exitlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_base.AddView((android.view.View)(_exitlabel.getObject()),_exitbutton.getLeft(),(int) (_exitbutton.getHeight()),_exitbutton.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 } 
       catch (Exception e267) {
			// A failure anywhere above leaves the toolbar partly built, since views added before
			// it stay in _base.
			ba.setLastException(e267);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Woops... something went wrong!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * innerInitialize must run first. It resets _callback and _eventname, so assigning them before
 * it would lose the values.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1) throws Exception{
// Calling _initialize again on a used instance reruns _class_globals, so the view fields no longer
// point at views already added to a panel.
innerInitialize(_ba);
_callback = _callback1;
_eventname = _eventname1;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then returns SubNotFound for every name, so no sub is run from this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
