package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Box;
import com.pdfjet.Page;

/**
 * The no-argument constructor wraps nothing; call Initialize or Initialize2 before any other
 * method.
 */
@BA.ShortName("PDFjetBox")
public class BoxWrapper extends AbsObjectWrapper<Box> {
	
	public BoxWrapper() {
		
	}
	
	/**
	 * Lets other code hand back an existing Box without calling Initialize.
	 */
	public BoxWrapper(Box theBox) {
		setObject(theBox);
	}

	public void Initialize() {
		setObject(new Box());
	}
	
	public void Initialize2(float x, float y, float w, float h) {
		setObject(new Box(x, y, w, h));
	}
	
	public void SetLineWidth(float lineWidth) {
		getObject().setLineWidth(lineWidth);
	}
	
	public void SetColor(int color) {
		getObject().setColor(color);
	}
	
	public void SetFillShape(boolean fill) {
		getObject().setFillShape(fill);
	}
	
	public void SetPattern(String ptn) {
		getObject().setPattern(ptn);
	}
	
	public void SetSize(float w, float h) {
		getObject().setSize(w, h);
	}
	
	/**
	 * Declared to throw because the wrapped scaleBy does.
	 */
	public void ScaleBy(float factor) throws Exception {
		getObject().scaleBy(factor);
	}
	
	/*This method can be used to set the absolute position
	of the top left corner of the box on the page.*/
	public void SetPosition(float x, float y) {
		getObject().setPosition(x, y);
	}
	
	/*If you want to set the position of the box
	with respect to some other object then use this
	method*/
	public void PlaceIn(Box theBox, float theHpos, float theVpos) throws Exception {
		getObject().placeIn(theBox, theHpos, theVpos);
	}
	
	public void DrawOn(Page thePage) throws Exception {
		getObject().drawOn(thePage);
	}
	
	public void SetGoToAction(String dest) {
		getObject().setGoToAction(dest);
	}
	
	public void SetURIAction(String uri) {
		getObject().setURIAction(uri);
	}
	
	

}
