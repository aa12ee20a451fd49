// Stand-in for materialdatetimepicker's TimePickerDialog: a DialogFragment over Android's own TimePickerDialog.
package com.wdullaer.materialdatetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

public class TimePickerDialog extends DialogFragment {

	public interface OnTimeSetListener {
		void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
	}

	public enum Version { VERSION_1, VERSION_2 }

	private OnTimeSetListener onTimeSet;
	private DialogInterface.OnCancelListener onCancel;
	private DialogInterface.OnDismissListener onDismiss;
	private int hour, minute;
	private boolean is24HourMode, themeDark, dismissOnPause;
	private String title, okText, cancelText;
	private int accentColor;
	private Version version = Version.VERSION_2;

	public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourMode) {
		TimePickerDialog d = new TimePickerDialog();
		d.onTimeSet = callback;
		d.hour = hourOfDay;
		d.minute = minute;
		d.is24HourMode = is24HourMode;
		return d;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		android.app.TimePickerDialog d = new android.app.TimePickerDialog(getActivity(),
				themeDark ? android.R.style.Theme_DeviceDefault_Dialog : android.R.style.Theme_DeviceDefault_Light_Dialog,
				(picker, h, m) -> {
					if (onTimeSet != null)
						onTimeSet.onTimeSet(this, h, m, 0);
				}, hour, minute, is24HourMode);
		if (title != null)
			d.setTitle(title);
		if (okText != null)
			d.setButton(DialogInterface.BUTTON_POSITIVE, okText, d);
		if (cancelText != null)
			d.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, d);
		return d;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (onCancel != null)
			onCancel.onCancel(dialog);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (onDismiss != null)
			onDismiss.onDismiss(dialog);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (dismissOnPause)
			dismiss();
	}

	public void setOnTimeSetListener(OnTimeSetListener listener) { onTimeSet = listener; }
	public void setOnCancelListener(DialogInterface.OnCancelListener listener) { onCancel = listener; }
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) { onDismiss = listener; }
	/**
	 * The version is only stored and read back, and the dialog looks the same for both, whereas
	 * the library lays out its picker differently for each.
	 */
	public void setVersion(Version version) { this.version = version; }
	public Version getVersion() { return version; }
	public void setTitle(String title) { this.title = title; }
	public String getTitle() { return title; }
	public void setThemeDark(boolean dark) { themeDark = dark; }
	public boolean isThemeDark() { return themeDark; }
	/**
	 * Both setters only store the colour, which this dialog never uses; the library paints its
	 * header and buttons with it.
	 */
	public void setAccentColor(String color) { accentColor = Color.parseColor(color); }
	public void setAccentColor(int color) { accentColor = color; }
	public int getAccentColor() { return accentColor; }
	public boolean is24HourMode() { return is24HourMode; }
	public void dismissOnPause(boolean dismiss) { dismissOnPause = dismiss; }
	public void setStartTime(int hourOfDay, int minute) { setStartTime(hourOfDay, minute, 0); }
	/**
	 * The second is dropped, where the library keeps it as part of the start time.
	 */
	public void setStartTime(int hourOfDay, int minute, int second) { hour = hourOfDay; this.minute = minute; }
	public void setOkText(String text) { okText = text; }
	public void setCancelText(String text) { cancelText = text; }

	// The platform picker has no seconds, limits, intervals or vibration: these settings are accepted and not applied.
	public void vibrate(boolean vibrate) { }
	public void enableSeconds(boolean enable) { }
	public void setMinTime(int hour, int minute, int second) { }
	public void setMinTime(Timepoint time) { }
	public void setMaxTime(int hour, int minute, int second) { }
	public void setMaxTime(Timepoint time) { }
	public void setSelectableTimes(Timepoint[] times) { }
	public void setTimeInterval(int hourInterval) { }
	public void setTimeInterval(int hourInterval, int minuteInterval) { }
	public void setTimeInterval(int hourInterval, int minuteInterval, int secondInterval) { }
}
