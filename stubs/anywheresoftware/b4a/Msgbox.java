// Stand-in for the B4A runtime's Msgbox: modal dialogs through a nested loop over the main looper's queue.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void dismiss(boolean closing) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
	}

	public static void showModal(Dialog d) {
		open.add(d);
		try {
			d.show();
			loop(d);
		} finally {
			open.remove(d);
		}
	}

	/** Adds the non-empty buttons to b, shows it modally and returns the button pressed (CANCEL if none). */
	public static int showModal(AlertDialog.Builder b, String positive, String cancel, String negative) {
		final int[] answer = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener l = (dialog, which) -> answer[0] = which;
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		showModal(b.create());
		return answer[0];
	}

	/**
	 * Dispatches the main looper's messages until d is no longer showing; with a null d, only
	 * those already due. A message due later first moves the clock there with SystemClock.sleep.
	 */
	public static void loop(Dialog d) {
		try {
			MessageQueue queue = Looper.getMainLooper().getQueue();
			Field head = MessageQueue.class.getDeclaredField("mMessages");
			head.setAccessible(true);
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (d == null ? head.get(queue) != null && ((Message) head.get(queue)).when <= SystemClock.uptimeMillis() : d.isShowing()) {
				Message first = (Message) head.get(queue);
				if (first != null && first.when > SystemClock.uptimeMillis())
					SystemClock.sleep(first.when - SystemClock.uptimeMillis());
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					return;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
