/*
 * Runs the general designer script for this layout: it sets a scale rate on LayoutBuilder, then
 * rescales every view in allViewsAndAnchors using that rate.
 */
package dudu.treeviewc.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_frmemail{

public static void LS_general(BA ba, View view, LayoutValues lv, Map userDefinedValuesByUser, Map<String, LayoutBuilder.ViewWrapperAndAnchor> allViewsAndAnchors, int width, int height, float scale) throws Exception{
// The rate is set on the LayoutBuilder class rather than passed in, so it must be set here before
// scaleAll reads it.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(allViewsAndAnchors);
}
}
