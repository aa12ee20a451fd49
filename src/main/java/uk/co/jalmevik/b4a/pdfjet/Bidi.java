/*
 * Passes text straight to pdfjet's Bidi.reorderVisually and returns the reordered string.
 */
package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.BA;

@BA.ShortName("PDFjetBidi")
public class Bidi {
	
	public static String ReorderVisually(String thetext) {
		return com.pdfjet.Bidi.reorderVisually(thetext);
	}

}
