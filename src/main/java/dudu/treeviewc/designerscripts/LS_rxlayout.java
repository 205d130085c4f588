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

public class LS_rxlayout{

public static void LS_general(BA ba, View view, LayoutValues lv, Map userDefinedValuesByUser, Map<String, LayoutBuilder.ViewWrapperAndAnchor> allViewsAndAnchors, int width, int height, float scale) throws Exception{
// Set before scaling so scaleAll picks up 0.3; changing this number changes only this layout,
// since each script sets its own rate.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(allViewsAndAnchors);
}
}
