// Stand-in for the B4A runtime's IME: hides the soft keyboard of the current screen.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import anywheresoftware.b4a.BA;

public class IME {
	/**
	 * The event name is ignored in this stub, so no IME events are ever raised, unlike B4A's IME,
	 * which raises its events under this name.
	 */
	public void Initialize(String eventName) {
	}

	public void HideKeyboard(BA ba) {
		Activity a = ba.getActivityBA().activity;
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(a.getWindow().getDecorView().getWindowToken(), 0);
	}
}
