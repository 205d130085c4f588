// Stand-in for the runtime library's ActivityWrapper (outside code): wraps an activity's root
// BALayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String name) {
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String name) {
		setObject(ba.vg);
	}

	/**
	 * Returns nothing here, unlike the library's LoadLayout, which returns the chosen variant's
	 * LayoutValues.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject());
	}

	private Activity activity() {
		return (Activity) getObject().getContext();
	}

	public void Finish() {
		activity().finish();
	}

	public String getTitle() {
		return String.valueOf(activity().getTitle());
	}

	public void setTitle(CharSequence title) {
		activity().setTitle(title);
	}
}
