// Stand-in for the B4A runtime's BA: event dispatch by sub name, over Android's main-looper Handler.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.keywords.Common;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Application applicationContext;
	public static final Locale cul = Locale.US;
	public static String packageName;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** The activities the app has built a BA on, so that ExitApplication can finish them. */
	public static final ArrayList<Activity> activities = new ArrayList<Activity>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public BA processBA;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;
	/** Pending WaitFor calls by event name: {ResumableSub, sender filter, BA}. */
	public final HashMap<String, ArrayList<Object[]>> waiters;
	private final Object eventsTarget;
	private Exception lastException;

	public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		applicationContext = (Application) context.getApplicationContext();
		packageName = pkg;
		Common.Density = context.getResources().getDisplayMetrics().density;
		if (processBA != null) {
			htSubs = processBA.htSubs;
			sharedProcessBA = processBA.sharedProcessBA;
			eventsTarget = processBA.eventsTarget;
			waiters = processBA.waiters;
		} else {
			sharedProcessBA = new SharedProcessBA();
			eventsTarget = null;
			waiters = new HashMap<String, ArrayList<Object[]>>();
		}
		if (activity != null) {
			activities.removeIf(Activity::isDestroyed);
			activities.add(activity);
		}
	}

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = parent.processBA == null ? parent : parent.processBA;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.waiters = new HashMap<String, ArrayList<Object[]>>();
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1), m);
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		event = event.toLowerCase(cul);
		try {
			ArrayList<Object[]> list = waiters.get(event);
			if (list != null) {
				for (Object[] w : list) {
					if (w[1] == null || w[1] == sender || (params != null && params.length > 0 && w[1] == params[0])) {
						list.remove(w);
						((ResumableSub) w[0]).resume((BA) w[2], params);
						return null;
					}
				}
			}
			if (!allowDuringPause && isActivityPaused())
				return null;
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null)
				return null;
			senderHolder.set(sender);
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
		return null;
	}

	public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissing, params));
		return null;
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public BA getActivityBA() {
		if (activity != null)
			return this;
		return sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.paused;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	public boolean runHook(String name, Object target, Object[] args) {
		return false;
	}

	public void startActivityForResult(IOnActivityResult r, Intent i) {
		int code = ++sharedProcessBA.lastRequestCode;
		sharedProcessBA.onResults.put(code, r);
		getActivityBA().activity.startActivityForResult(i, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult r = sharedProcessBA.onResults.remove(requestCode);
		if (r != null)
			r.ResultArrived(resultCode, data);
	}

	/**
	 * Always false in this stub; in B4A it tells whether the app runs in the debugger's shell
	 * mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void Log(String s) {
		Log.i("B4A", s);
	}

	public static void LogInfo(String s) {
		Log.i("B4A", s);
	}

	public static String NumberToString(int n) {
		return Integer.toString(n);
	}

	public static String NumberToString(long n) {
		return Long.toString(n);
	}

	public static String NumberToString(double d) {
		if (d == (long) d)
			return Long.toString((long) d);
		if (Double.isNaN(d) || Double.isInfinite(d))
			return Double.toString(d);
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number
					? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : test.equals(values[i]))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean paused;
		int lastRequestCode;
		final HashMap<Integer, IOnActivityResult> onResults = new HashMap<Integer, IOnActivityResult>();
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String method, Object sender, Object[] args) throws Exception;
	}

	public @interface ShortName {
		String value();
	}

	public @interface Version {
		float value();
	}

	public @interface Author {
		String value();
	}

	public @interface Hide {
	}

	public @interface Pixel {
	}

	public @interface ActivityObject {
	}
}
