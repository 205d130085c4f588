// Stand-in for the runtime library's LayoutBuilder (outside code). Layout files are JSON in the
// assets, {"views":[{"name","type","left","top","width","height","text","visible"}]}, in dip on a
// 320 x 480 dip variant. Types: Label, Button, EditText, Panel, WebView and CustomView (with
// "customType", its class). After the views, the layout's designer script LS_<name> runs where it
// exists; then each custom view lays itself out in _designercreateview, so that what it sets is
// not scaled again.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
	static final int VARIANT_WIDTH = 320, VARIANT_HEIGHT = 480;
	private static double scaleRate;
	private static float pageRatio;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Multiplies each view's place, size and text size by 1 + rate x (page / variant - 1). */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		float scale = (float) (1 + scaleRate * (pageRatio - 1));
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			vw.setLeft(Math.round(vw.getLeft() * scale));
			vw.setTop(Math.round(vw.getTop() * scale));
			vw.setWidth(Math.round(vw.getWidth() * scale));
			vw.setHeight(Math.round(vw.getHeight() * scale));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
			}
		}
	}

	public static void loadLayout(String layoutFile, BA ba, BALayout parent) throws Exception {
		String name = layoutFile.toLowerCase(BA.cul);
		JSONObject json;
		InputStream in = BA.applicationContext.getAssets().open(name + ".bal");
		try {
			json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		} finally {
			in.close();
		}
		float density = Common.Density;
		pageRatio = (parent.getWidth() + parent.getHeight()) / density / (VARIANT_WIDTH + VARIANT_HEIGHT);
		Object module = ba.activity;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		ArrayList<Object[]> customViews = new ArrayList<Object[]>();
		JSONArray array = json.getJSONArray("views");
		for (int i = 0; i < array.length(); i++) {
			JSONObject v = array.getJSONObject(i);
			String viewName = v.getString("name"), type = v.getString("type");
			// Label, Button, EditText, Panel and WebView each have their wrapper; a custom view's base is a Panel
			ViewWrapper<?> vw = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + (type.equals("CustomView") ? "Panel" : type) + "Wrapper")
					.getDeclaredConstructor().newInstance();
			vw.getClass().getMethod("Initialize", BA.class, String.class).invoke(vw, ba, viewName);
			if (vw.getObject() instanceof TextView)
				((TextView) vw.getObject()).setText(v.optString("text"));
			vw.setVisible(v.optBoolean("visible", true));
			parent.addView(vw.getObject(), new BALayout.LayoutParams(Math.round(v.getInt("left") * density), Math.round(v.getInt("top") * density),
					Math.round(v.getInt("width") * density), Math.round(v.getInt("height") * density)));
			views.put(viewName.toLowerCase(BA.cul), new ViewWrapperAndAnchor(vw));
			if (type.equals("CustomView")) {
				LabelWrapper label = new LabelWrapper();
				label.Initialize(ba, "");
				label.setText(v.optString("text"));
				Object custom = Class.forName(v.getString("customType")).getDeclaredConstructor().newInstance();
				custom.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, module, viewName);
				customViews.add(new Object[] {custom, vw, label});
			} else if (module != null) {
				try {
					Field f = module.getClass().getField("_" + viewName.toLowerCase(BA.cul));
					if (f.getType().isInstance(vw))
						f.set(module, vw);
				} catch (NoSuchFieldException e) {
					// the module keeps no field for this view
				}
			}
		}
		Class<?> script = null;
		try {
			script = Class.forName(ba.packageName + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			// this layout has no designer script
		}
		if (script != null) {
			Method general = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class);
			general.invoke(null, ba, parent, new LayoutValues(), new HashMap<Object, Object>(), views, parent.getWidth(), parent.getHeight(), density);
		}
		for (Object[] c : customViews) {
			anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
			props.setObject(new HashMap<Object, Object>());
			c[0].getClass().getMethod("_designercreateview", PanelWrapper.class, LabelWrapper.class, props.getClass()).invoke(c[0], c[1], c[2], props);
		}
	}
}
