/*
 * Wraps a pdfjet BarCode built from a type code and a data string; the setters forward styling and
 * position to it before DrawOn renders it on a page.
 */
package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.BarCode;
import com.pdfjet.Font;
import com.pdfjet.Page;

@BA.ShortName("PDFjetBarCode")
public class BarCodeWrapper extends AbsObjectWrapper<BarCode> {
	
	/**
	 * These ints are passed through unchanged. The type constants and the direction constants
	 * reuse the values 0 to 2, so passing one set where the other is expected is not caught.
	 */
	public static final int UPC = 0;
	public static final int CODE128 = 1;
	public static final int CODE39 = 2;
	public static final int LEFT_TO_RIGHT = 0;
	public static final int TOP_TO_BOTTOM = 1;
	public static final int BOTTOM_TO_TOP = 2;

	public void Initialize(int theType, String theData) {
		setObject(new BarCode(theType, theData));
	}
	
	public void SetFont(Font theFont) {
		getObject().setFont(theFont);
	}
	
	public void SetDirection(int direction) {
		getObject().setDirection(direction);
	}
	
	public void SetModuleLength(float moduleLength) {
		getObject().setModuleLength(moduleLength);
	}
	
	public void SetBarHeightFactor(float Factor) {
		getObject().setBarHeightFactor(Factor);
	}
	
	public void SetPosition(float x, float y) {
		getObject().setPosition(x, y);
	}
	
	public void DrawOn(Page thePage) throws Exception {
		getObject().drawOn(thePage);
	}

}
