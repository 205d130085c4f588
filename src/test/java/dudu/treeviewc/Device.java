package dudu.treeviewc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric as a device would: starts each activity that the app starts,
 * closes those that finish, resumes the one below, and lets posted work and server answers arrive.
 */
public class Device {
	static final Class<?>[] MODULES = {main.class, email.class, payment.class, myweb.class, dd.class, rx.class, causes.class,
			images.class, frmabout.class, frmhelp.class};
	public final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private Activity resumed;

	/** A new process: module statics reset, the registration stand-in running, an ANDROID_ID set. */
	public Device() throws Exception {
		if (main._database != null)
			main._database.Close();
		for (Class<?> module : MODULES) {
			for (String name : new String[] {"processBA", "mostCurrent", "isFirst", "afterFirstLayout", "processGlobalsRun"}) {
				try {
					Field f = module.getDeclaredField(name);
					f.setAccessible(true);
					f.set(null, name.equals("isFirst") ? Boolean.TRUE : f.getType() == boolean.class ? Boolean.FALSE : null);
				} catch (NoSuchFieldException e) {
					// this module has no such static
				}
			}
		}
		if (System.getProperty("http.proxyPort") == null) {
			int port = (Integer) Class.forName("RegistrationServer").getMethod("start", int.class).invoke(null, 0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(port));
		}
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	public void launch(Class<? extends Activity> activity) throws Exception {
		open(Robolectric.buildActivity(activity));
		settle();
	}

	private void open(ActivityController<? extends Activity> controller) {
		if (resumed != null)
			stack.get(stack.size() - 1).pause();
		stack.add(controller);
		controller.setup();
		resumed = controller.get();
	}

	/** Runs what is due in the next 10 ms; opens a started activity or closes a finished one. */
	boolean step() throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next != null) {
			open(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
			return true;
		}
		for (ActivityController<? extends Activity> c : stack) {
			if (c.get().isFinishing()) {
				if (c.get() == resumed) {
					c.pause();
					resumed = null;
				}
				c.destroy();
				stack.remove(c);
				if (top() != null && resumed == null) {
					resumed = top();
					stack.get(stack.size() - 1).resume();
				}
				return true;
			}
		}
		return false;
	}

	/** Steps until nothing has happened for 300 ms. */
	public void settle() throws Exception {
		for (int quiet = 0; quiet < 30; quiet++) {
			if (step())
				quiet = 0;
			Thread.sleep(5);
		}
	}

	/** Steps until done holds (a server's answer has arrived), then settles. */
	public void settleUntil(BooleanSupplier done) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(5))
			step();
		assertTrue("the app did not get there", done.getAsBoolean());
		settle();
	}

	/** Presses and releases the back key on the top screen. */
	public void back() {
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The view whose event name is name, on the top screen. */
	public View view(String name) {
		return find(top().getWindow().getDecorView(), name);
	}

	private static View find(View v, String name) {
		if (name.equalsIgnoreCase(String.valueOf(v.getTag())))
			return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), name);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
