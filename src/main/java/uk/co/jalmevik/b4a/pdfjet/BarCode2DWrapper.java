/*
 * Wraps a pdfjet BarCode2D. Initialize builds it from the data string, and SetPosition and DrawOn
 * then forward to it, so Initialize must come first.
 */
package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.BarCode2D;
import com.pdfjet.Page;

@BA.ShortName("PDFjetBarCode2D")
public class BarCode2DWrapper extends AbsObjectWrapper<BarCode2D> {

	public void Initialize(String theData) {
		setObject(new BarCode2D(theData));
	}
	
	public void SetPosition(float x, float y) {
		getObject().setPosition(x, y);
	}
	
	public void DrawOn(Page thePage) throws Exception {
		getObject().drawOn(thePage);
	}

}
