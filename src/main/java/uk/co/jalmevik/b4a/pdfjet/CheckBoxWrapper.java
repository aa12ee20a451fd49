/*
 * Wraps a pdfjet CheckBox for B4A. It is created by one of three Initialize overloads and is then
 * sized, coloured, checked, positioned and drawn through forwarding methods, with GetX, GetY,
 * GetWidth and GetHeight reading back what the box reports.
 */
package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.CheckBox;
import com.pdfjet.Font;
import com.pdfjet.Page;

@BA.ShortName("PDFjetCheckBox")
public class CheckBoxWrapper extends AbsObjectWrapper<CheckBox> {

	/**
	 * Initialize and Initialize2 take only the checked state (and, for Initialize2, a check
	 * colour); Initialize3 builds the box from a font and a value string instead.
	 */
	public void Initialize(boolean check) {
		setObject(new CheckBox(check));
	}
	
	public void Initialize2(boolean check, int checkColor) {
		setObject(new CheckBox(check, checkColor));
	}

	public void Initialize3(Font theFont, String theValue) {
		setObject(new CheckBox(theFont, theValue));
	}

	public void SetSize(float size) {
		getObject().setSize(size);
	}
	
	public float GetHeight() {
		return getObject().getHeight();
	}

	public float GetWidth() {
		return getObject().getWidth();
	}

	public void SetCheckColor(int checkColor) {
		getObject().setCheckColor(checkColor);
	}
	
	public void SetBoxColor(int boxColor) {
		getObject().setBoxColor(boxColor);
	}

	public void SetChecked(boolean checked) {
		getObject().setChecked(checked);
	}
	
	/**
	 * The mark type int is forwarded unchanged; this class defines no mark constants.
	 */
	public void SetMarkType(int markType) {
		getObject().setMarkType(markType);
	}

	public void SetPosition(float x, float y) {
		getObject().setPosition(x, y);
	}
	
	public float GetX() {
		return getObject().getX();
	}
	
	public float GetY() {
		return getObject().getY();
	}

	public void DrawOn(Page thePage) throws Exception {
		getObject().drawOn(thePage);
	}

}
