/*
 * Wraps a material-style date picker dialog as the B4A object DatePickerDialog. Initialize must
 * come first: it creates the dialog and registers listeners that raise eventname_ondateset with
 * year, month and day, plus eventname_oncancel and eventname_ondismiss, in the caller's module,
 * and only logs when a sub is missing. Every other method forwards to the wrapped dialog, so each
 * one needs Initialize first; show displays the dialog through the activity's fragment manager.
 */
package de.torviro;

import android.content.DialogInterface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.Calendar;

@BA.ShortName("DatePickerDialog")
@BA.ActivityObject
public class DatePickerDialogWrapper extends
		AbsObjectWrapper<com.wdullaer.materialdatetimepicker.date.DatePickerDialog> {
	
	private BA ba;
    /**
     * Set to 1 by Initialize and to the raw argument by setVersion; getVersion returns this field,
     * not the dialog's own setting.
     */
    private int version;
	
    private String eventName;

	public void Initialize(final BA ba, String eventName, int year, int monthOfYear, int dayOfMonth) {
		// Event sub names are built and looked up in lower case, so any casing of the event name
		// finds the same subs.
		this.eventName = eventName.toLowerCase(BA.cul);
		this.ba = ba;
        version = 1;

		com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // Checking subExists first means a missing handler only logs a line; the sender
                // passed to the event is this listener object, not the wrapper.
                if (ba.subExists(DatePickerDialogWrapper.this.eventName + "_ondateset")) {
                    ba.raiseEventFromDifferentThread(this, null, 0, DatePickerDialogWrapper.this.eventName + "_ondateset", true,
                    new Object[] { year, monthOfYear, dayOfMonth});
                }
                else {
                    BA.Log("lib: NOTFOUND '" + DatePickerDialogWrapper.this.eventName + "_ondateset");
                }
			}
			
		}, year, monthOfYear, dayOfMonth);
		
        // A final copy for the cancel and dismiss listeners, lowercased the same way as the field.
        final String evtName = eventName.toLowerCase(BA.cul);
        // The dialog must be stored before getObject is used to attach the listeners below.
        setObject(dpd);
        getObject().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (ba.subExists(evtName + "_oncancel")) {
                    ba.raiseEventFromDifferentThread(this, null, 0, evtName + "_oncancel", true,
                            new Object[] {});
                }
                else {
                    BA.Log("lib: NOTFOUND '" + evtName + "_oncancel");
                }
            }
        });
        getObject().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ba.subExists(evtName + "_ondismiss")) {
                    ba.raiseEventFromDifferentThread(this, null, 0, evtName + "_ondismiss", true,
                            new Object[]{ });
                }
                else {
                    BA.Log("lib: NOTFOUND '" + evtName + "_ondismiss");
                }
            }
        });
	}

    public void setVersion(int version) {
        // Any value other than 1 selects VERSION_2, yet the raw number is kept: setVersion(3)
        // shows VERSION_2 while getVersion returns 3.
        if (version == 1)
        {
            getObject().setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_1);
            this.version = version;
        }
        else
        {
            getObject().setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_2);
            this.version = version;
        }
    }
	
    public int getVersion() {
        return version;
    }
	
	public void vibrate(boolean vibrate) {
		getObject().vibrate(vibrate);
	}
	
	public void dismissOnPause(boolean dismissOnPause) {
		getObject().dismissOnPause(dismissOnPause);
	}
	
	public void autoDismiss(boolean autoDismiss) {
		getObject().autoDismiss(autoDismiss);
	}
	
	public void setThemeDark(boolean isThemeDark) {
		getObject().setThemeDark(isThemeDark);
	}
	
	public boolean isThemeDark() {
		return getObject().isThemeDark();
	}
	
	/**
	 * The String overload passes the text on for the library to parse as a colour; the int
	 * overload below takes a colour value.
	 */
	public void setAccentColor2(String accentColor) {
		getObject().setAccentColor(accentColor);
	}
	
	public void setAccentColor(int accentColor) {
		getObject().setAccentColor(accentColor);
	}
	
	public int getAccentColor() {
		return getObject().getAccentColor();
	}	
	
	public void showYearPickerFirst(boolean yearPicker) {
		getObject().showYearPickerFirst(yearPicker);
	}	
	
	public void setFirstDayOfWeek(int startOfWeek) {
		getObject().setFirstDayOfWeek(startOfWeek);
	}	
	
	public void setYearRange(int startYear, int endYear) {
		getObject().setYearRange(startYear, endYear);
	}
	
	public void setMinDate(Calendar day) {
		getObject().setMinDate(day);
	}
	
	public Calendar getMinDate() {
		return getObject().getMinDate();
	}
	
	public void setMaxDate(Calendar day) {
		getObject().setMaxDate(day);
	}
	
	public Calendar getMaxDate() {
		return getObject().getMaxDate();
	}
	
	public void setHighlightedDays(Calendar[] days) {
		getObject().setHighlightedDays(days);
	}
	
	public Calendar[] getHighlightedDays() {
		return getObject().getHighlightedDays();
	}
	
	public void setSelectableDays(Calendar[] days) {
		getObject().setSelectableDays(days);
	}
	
	public Calendar[] getSelectableDays() {
		return getObject().getSelectableDays();
	}
	
	public void setTitle(String title) {
		getObject().setTitle(title);
	}
	
	public void setOkText(String txt) {
		getObject().setOkText(txt);
	}
	
	public void setCancelText(String txt) {
		getObject().setCancelText(txt);
	}
	
	public void show(String tag) {
		// Needs ba.activity for its fragment manager; tag is the fragment tag the dialog is shown
		// under.
		getObject().show(ba.activity.getFragmentManager(), tag);
	}
}
