// Stand-in for the B4A runtime's Common: the language keywords (dialogs, activities, subs, units, logging).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static Bit Bit;
	public static Colors Colors;
	public static DateTime DateTime;
	public static DialogResponse DialogResponse;
	public static anywheresoftware.b4a.objects.streams.File File;
	public static Gravity Gravity;
	public static KeyCodes KeyCodes;
	public static Regex Regex;
	public static TypefaceWrapper Typeface;
	private static ProgressDialog progressDialog;

	public interface DesignerCustomView {
		void _initialize(BA ba, Object activityClass, String eventName);

		void DesignerCreateView(anywheresoftware.b4a.objects.PanelWrapper base, anywheresoftware.b4a.objects.LabelWrapper lw,
				anywheresoftware.b4a.objects.collections.Map props);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
		NumberFormat f = NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minInt);
		f.setMaximumFractionDigits(maxFrac);
		f.setMinimumFractionDigits(minFrac);
		f.setGroupingUsed(grouping);
		return f.format(number);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.getActivityBA().vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.getActivityBA().vg.getHeight() * percent / 100);
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject((ba.processBA == null ? ba : ba.processBA).getLastException());
		return e;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		Activity a = ba.getActivityBA().activity;
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		return Msgbox.showModal(b, positive, cancel, negative);
	}

	public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		final int[] answer = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener l = (dialog, which) -> {
			answer[0] = which;
			dialog.dismiss();
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivityBA().activity).setTitle(title);
		if (checkedItem >= 0)
			b.setSingleChoiceItems(texts, checkedItem, l);
		else
			b.setItems(texts, l);
		Msgbox.showModal(b.create());
		return answer[0];
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.getActivityBA().activity, "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void DoEvents() {
		Msgbox.loop(null);
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
		try {
			BitmapWrapper b = new BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in));
			return b;
		} finally {
			in.close();
		}
	}

	public static BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws IOException {
		BitmapWrapper b = LoadBitmap(dir, fileName);
		Bitmap bmp = b.getObject();
		if (keepAspectRatio) {
			float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
			width = Math.round(bmp.getWidth() * scale);
			height = Math.round(bmp.getHeight() * scale);
		}
		b.setObject(Bitmap.createScaledBitmap(bmp, width, height, true));
		return b;
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent i = intent(activity);
		BA a = ba.getActivityBA();
		if (a != null) {
			a.activity.startActivity(i);
		} else {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(i);
		}
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.startService(intent(service));
	}

	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.stopService(intent(service));
	}

	private static Intent intent(Object component) throws ClassNotFoundException {
		if (component instanceof Intent)
			return (Intent) component;
		return new Intent(BA.applicationContext, component instanceof Class ? (Class<?>) component
				: Class.forName(BA.packageName + "." + ((String) component).toLowerCase(BA.cul)));
	}

	/** Ends the app's activities; the process (the JVM) keeps running. */
	public static void ExitApplication() {
		// B4A ends the whole process at this point; this stub only finishes the activities on
		// record.
		for (Activity a : BA.activities)
			a.finish();
		BA.activities.clear();
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(() -> resume(rs, ba, null), milliseconds);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waiters.computeIfAbsent(event.toLowerCase(BA.cul), k -> new ArrayList<Object[]>()).add(new Object[] {rs, senderFilter, ba});
	}

	private static void resume(BA.ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The BA of a component: a module class (its static processBA) or a class instance (its ba). */
	private static BA target(Object component) {
		if (component instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) component).ba;
		try {
			return (BA) ((Class<?>) component).getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static Object call(Object component, String sub, Object sender, Object... args) {
		BA t = target(component);
		return t == null ? null : t.raiseEvent2(sender, true, sub, false, args);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return call(component, sub, null);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return call(component, sub, null, arg);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return call(component, sub, null, arg1, arg2);
	}

	/** Runs the sub once the target screen is no longer paused. */
	public static void CallSubDelayed(BA ba, final Object component, final String sub) {
		whenResumed(component, () -> call(component, sub, null));
	}

	public static void CallSubDelayed2(BA ba, final Object component, final String sub, final Object arg) {
		whenResumed(component, () -> call(component, sub, arg, arg));
	}

	/** Runs r once the target is no longer paused; a screen that has ended is started again first. */
	private static void whenResumed(final Object component, final Runnable r) {
		BA.handler.post(new Runnable() {
			boolean asked;
			public void run() {
				BA t = target(component);
				if (t == null || !t.isActivityPaused()) {
					r.run();
					return;
				}
				if (!asked && component instanceof Class && Activity.class.isAssignableFrom((Class<?>) component)) {
					asked = true;
					boolean alive = false;
					for (Activity a : BA.activities)
						alive |= a.getClass() == component && !a.isFinishing();
					if (!alive)
						BA.applicationContext.startActivity(new Intent(BA.applicationContext, (Class<?>) component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
				BA.handler.postDelayed(this, 10);
			}
		});
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		BA t = target(component);
		return t != null && t.subExists(sub);
	}

	public static boolean IsPaused(BA ba, Object component) {
		BA t = target(component);
		return t == null || t.isActivityPaused();
	}
}
