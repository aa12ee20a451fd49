// Stand-in for the B4A runtime's ServiceHelper: starts the starter service before the first activity builds.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	public static class StarterHelper {
		private static boolean startedOnce;
		private static boolean starting;
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

		/** True when the starter service has run; else keeps waitForLayout until it has and starts it once. */
		public static boolean startFromActivity(Activity a, BA processBA, Runnable waitForLayout, boolean unused) {
			if (startedOnce)
				return true;
			waitForLayouts.add(waitForLayout);
			if (!starting) {
				starting = true;
				try {
					a.startService(new Intent(a, Class.forName(BA.packageName + ".starter")));
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
			return false;
		}

		/** Called by the starter service once its create sub has run. */
		public static void runWaitForLayouts() {
			startedOnce = true;
			for (Runnable r : waitForLayouts)
				BA.handler.post(r);
			waitForLayouts.clear();
		}
	}
}
