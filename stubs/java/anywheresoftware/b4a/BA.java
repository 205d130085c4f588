// Stand-in for the runtime library's BA (outside code that can't be had here), written from its
// callers: event dispatch to the subs of a module or class, resumable subs waiting in WaitFor,
// and the helpers that the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final Object eventsTarget;
	public final String packageName;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final ArrayList<Object[]> waitingSubs = new ArrayList<Object[]>();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	/** A process BA (processBA null) or an activity BA, which shares the process BA's subs. */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.packageName = packageName;
		this.eventsTarget = null;
		if (processBA == null) {
			applicationContext = context;
			activity = null;
			sharedProcessBA = new SharedProcessBA();
		} else {
			activity = (Activity) context;
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	/** A class BA: the subs of the instance eventsTarget, in the context of its parent. */
	public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parentBA.context;
		this.activity = parentBA.activity;
		this.vg = parentBA.vg;
		this.packageName = parentBA.packageName;
		this.sharedProcessBA = parentBA.sharedProcessBA;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * A resumable sub waiting for this event from this sender resumes with the params; else the
	 * SubDelegator is asked, and where it has no such sub, the sub _event is invoked.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		try {
			Object[] waiting = null;
			synchronized (sharedProcessBA.waitingSubs) {
				for (Object[] w : sharedProcessBA.waitingSubs) {
					if (w[0].equals(event) && w[1] == sender) {
						waiting = w;
						break;
					}
				}
				sharedProcessBA.waitingSubs.remove(waiting);
			}
			if (waiting != null) {
				((ResumableSub) waiting[2]).resume(this, params);
				return null;
			}
			if (eventsTarget instanceof SubDelegator) {
				Object o = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				if (o != SubDelegator.SubNotFound)
					return o;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			senderHolder.set(sender);
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public void waitFor(String event, ResumableSub rs, Object sender) {
		synchronized (sharedProcessBA.waitingSubs) {
			sharedProcessBA.waitingSubs.add(new Object[] {event.toLowerCase(cul), sender, rs});
		}
	}

	/** No hooks are registered in this stand-in. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/** Nothing here reads whether the activity is paused. */
	public void setActivityPaused(boolean value) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		Log.w("B4A", e);
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(test))
				return i;
		}
		return -1;
	}
}
