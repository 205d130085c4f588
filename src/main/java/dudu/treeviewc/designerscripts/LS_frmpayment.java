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

public class LS_frmpayment{

public static void LS_general(BA ba, View view, LayoutValues lv, Map userDefinedValuesByUser, Map<String, LayoutBuilder.ViewWrapperAndAnchor> allViewsAndAnchors, int width, int height, float scale) throws Exception{
// Has to come before scaleAll, which reads the rate already set; every script in this package sets
// the same 0.3.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(allViewsAndAnchors);
}
}
