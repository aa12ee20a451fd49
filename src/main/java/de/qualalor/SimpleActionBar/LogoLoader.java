/*
 * Finds a logo drawable for a context: for an Activity it asks the package manager for that
 * activity's logo and falls back to the application's logo; any other kind of context yields null.
 */
package de.qualalor.SimpleActionBar;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

final class LogoLoader {
	public static Drawable loadLogo(Context c) {
		Drawable logo = null;
		if (c instanceof Activity) {
			Activity a = (Activity) c;
			try {
				// A missing component is ignored, so logo stays null and the application logo
				// below is tried.
				logo = c.getPackageManager().getActivityLogo(
						a.getComponentName()	);
			} catch (PackageManager.NameNotFoundException e1) {				
			}
			//fallback to application logo
			if (logo == null) {
				logo = a.getApplicationInfo().loadLogo(
						c.getPackageManager());
			}			
		}
		return logo;
	}
}
