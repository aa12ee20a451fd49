// Stand-in for the B4A runtime's Phone library: data state, settings and device id over TelephonyManager and Settings.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {

	public static String GetDataState() {
		switch (telephony().getDataState()) {
			case TelephonyManager.DATA_CONNECTED:
				return "CONNECTED";
			case TelephonyManager.DATA_CONNECTING:
				return "CONNECTING";
			case TelephonyManager.DATA_SUSPENDED:
				return "SUSPENDED";
			default:
				return "DISCONNECTED";
		}
	}

	/** Reads Settings.Secure, then Settings.System; "" when neither holds the name. */
	public static String GetSettings(String name) {
		String value = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
		if (value == null)
			value = Settings.System.getString(BA.applicationContext.getContentResolver(), name);
		return value == null ? "" : value;
	}

	private static TelephonyManager telephony() {
		return (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static class PhoneId {
		/** Throws SecurityException without the READ_PHONE_STATE permission. */
		@SuppressWarnings("deprecation")
		public static String GetDeviceId() {
			return telephony().getDeviceId();
		}
	}

	/**
	 * Initialize keeps no event name, unlike B4A's ContentChooser, which stores it to raise the
	 * Result event once Show returns a choice.
	 */
	public static class ContentChooser {
		/** Nothing to prepare: the app never shows the chooser (it opens its own contentchoose screen). */
		public void Initialize(String EventName) {
		}
	}
}
