/*
 * Wraps a material time picker dialog as the B4A object TimePickerDialog. Initialize builds the
 * dialog from hour, minute and a 24-hour flag, and registers listeners that raise
 * eventname_ontimeset with hour, minute and second, plus eventname_oncancel and
 * eventname_ondismiss, logging any sub that is missing. Every other method forwards to the wrapped
 * dialog, so each one needs Initialize first. Unlike the date wrapper, the version is read back
 * from the dialog itself.
 */
package de.torviro;

import android.content.DialogInterface;
import android.support.annotation.IntRange;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.wdullaer.materialdatetimepicker.time.Timepoint;

@BA.Author("Sample Dev (wrapper)")
@BA.ShortName("TimePickerDialog")
@BA.Version(1.7f)
@BA.ActivityObject
public class TimePickerDialogWrapper extends
		AbsObjectWrapper<com.wdullaer.materialdatetimepicker.time.TimePickerDialog> {

	private BA ba;

    private String eventName;

	public void Initialize(final BA ba, String eventName, int hourOfDay, int minute, boolean is24HourMode) {
		this.eventName = eventName.toLowerCase(BA.cul);
		this.ba = ba;

        // The listener is kept in a local so the same instance can go to newInstance and then to
        // setOnTimeSetListener.
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener onTimeSet = new com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener() {

			@Override
			public void onTimeSet(com.wdullaer.materialdatetimepicker.time.TimePickerDialog view, int hourOfDay, int minute, int second) {
                // Only raises the event when the module defines the lower-case sub; otherwise the
                // missing name is logged.
                if (ba.subExists(TimePickerDialogWrapper.this.eventName + "_ontimeset")) {
                    ba.raiseEventFromDifferentThread(this, null, 0, TimePickerDialogWrapper.this.eventName + "_ontimeset", true, new Object[] { hourOfDay, minute, second });
                }
                else
                {
                    BA.Log("lib: NOTFOUND '" + TimePickerDialogWrapper.this.eventName + "_ontimeset");
                }
			}

		};

        com.wdullaer.materialdatetimepicker.time.TimePickerDialog tpd = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(onTimeSet, hourOfDay, minute, is24HourMode);

        // A final copy for the cancel and dismiss listeners, lowercased the same way as the field.
        final String evtName = eventName.toLowerCase(BA.cul);
        setObject(tpd);
        // The dialog is stored first, and then the time listener is registered with it again.
        getObject().setOnTimeSetListener(onTimeSet);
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

	public void setVersion(int version)
    {
        // Any value other than 1 selects VERSION_2, for example 0 or 3.
        if (version == 1) {
            getObject().setVersion(com.wdullaer.materialdatetimepicker.time.TimePickerDialog.Version.VERSION_1);
        }
        else {
            getObject().setVersion(com.wdullaer.materialdatetimepicker.time.TimePickerDialog.Version.VERSION_2);
        }
    }

    public int getVersion() {
        // Maps the dialog's setting back to a number, so setVersion(5) followed by getVersion
        // returns 2.
        return (getObject().getVersion() ==
                com.wdullaer.materialdatetimepicker.time.TimePickerDialog.Version.VERSION_1) ? 1 : 2;
    }

	public void show(String tag) {
		// Needs ba.activity for its fragment manager; tag is the fragment tag the dialog is shown
		// under.
		getObject().show(ba.activity.getFragmentManager(), tag);

	}

	public void setTitle(String title) {
		getObject().setTitle(title);
	}

    public String getTitle() {
        return getObject().getTitle();
    }

	public void setThemeDark(boolean isThemeDark) {
		getObject().setThemeDark(isThemeDark);
	}

	public void setAccentColor2(String accentColor) {
		getObject().setAccentColor(accentColor);
	}

	public void setAccentColor(int accentColor) {
		getObject().setAccentColor(accentColor);
	}

	public int getAccentColor(){
		return getObject().getAccentColor();
	}

	public boolean isThemeDark() {
		return getObject().isThemeDark();
	}

	public boolean is24HourMode() { return getObject().is24HourMode();}

	public void vibrate(boolean vibrate) {
		getObject().vibrate(vibrate);
	}

	public void dismissOnPause(boolean dismissOnPause) {
		getObject().dismissOnPause(dismissOnPause);
	}

	public void enableSeconds(boolean enableSeconds) {
		getObject().enableSeconds(enableSeconds);
	}

	/**
	 * Takes the lower bound as separate fields; setMinTime2 takes the same bound as one Timepoint.
	 */
	public void setMinTime(int hour, int minute, int second)
    {
        getObject().setMinTime(hour, minute, second);
    }

    public void setMinTime2(Timepoint timepoint)
    {
        getObject().setMinTime(timepoint);
    }

    /**
     * Takes the upper bound as separate fields; setMaxTime2 takes the same bound as one Timepoint.
     */
    public void setMaxTime(int hour, int minute, int second)
    {
        getObject().setMaxTime(hour, minute, second);
    }

    public void setMaxTime2(Timepoint timepoint)
    {
        getObject().setMaxTime(timepoint);
    }

    public void setSelectableTimes(Timepoint[] selectableTimes)
    {
        getObject().setSelectableTimes(selectableTimes);
    }

    /**
     * The IntRange annotations are lint hints only; values outside them are passed to the dialog
     * unchanged at run time.
     */
    public void setTimeInterval3(@IntRange(from=1, to=24) int hourInterval,
                                 @IntRange(from=1, to=60) int minuteInterval,
                                 @IntRange(from=1, to=60) int secondInterval)
    {
        getObject().setTimeInterval(hourInterval, minuteInterval, secondInterval);
    }

    public void setTimeInterval2(@IntRange(from=1, to=24) int hourInterval,
                                 @IntRange(from=1, to=60) int minuteInterval)
    {
        getObject().setTimeInterval(hourInterval, minuteInterval);
    }

    public void setTimeInterval(@IntRange(from=1, to=24) int hourInterval)
    {
        getObject().setTimeInterval(hourInterval);
    }

    /**
     * Same as setStartTime but also sets seconds.
     */
    public void setStartTime2(int hour, int minute, int second) {
        getObject().setStartTime(hour, minute, second);
    }

    public void setStartTime(int hour, int minute) {
        getObject().setStartTime(hour, minute);
    }

    public void setOkText(String txt) {
		getObject().setOkText(txt);
	}

	public void setCancelText(String txt) {
		getObject().setCancelText(txt);
	}

}
