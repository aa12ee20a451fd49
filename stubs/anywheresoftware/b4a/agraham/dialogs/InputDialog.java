// Stand-in for the B4A Dialogs library's InputDialog and CustomDialog: modal input and custom-view dialogs.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
	public final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;
	private int inputType = INPUT_TYPE_TEXT;
	private String input = "";
	private int response = DialogResponse.CANCEL;

	public void setInputType(int type) {
		inputType = type;
	}

	public String getInput() {
		return input;
	}

	public void setInput(String text) {
		input = text;
	}

	public int getResponse() {
		return response;
	}

	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		Activity a = ba.getActivityBA().activity;
		EditText edit = new EditText(a);
		edit.setInputType(inputType);
		edit.setText(input);
		response = Msgbox.showModal(builder(a, title, icon).setMessage(message).setView(edit), positive, cancel, negative);
		input = edit.getText().toString();
		return response;
	}

	static AlertDialog.Builder builder(Activity a, String title, Bitmap icon) {
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		return b;
	}

	public static class CustomDialog {
		private BALayout panel;

		public void AddView(View view, int left, int top, int width, int height) {
			if (panel == null)
				panel = new BALayout(view.getContext());
			panel.addView(view, new BALayout.LayoutParams(left, top, width, height));
		}

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			return Msgbox.showModal(builder(ba.getActivityBA().activity, title, icon).setView(panel), positive, cancel, negative);
		}
	}
}
