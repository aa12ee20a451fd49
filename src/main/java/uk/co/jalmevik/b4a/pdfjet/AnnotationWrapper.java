/*
 * Wraps a pdfjet Annotation, built in Initialize from a URI, a key and two coordinate pairs.
 */
package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Annotation;

@BA.ShortName("PDFjetAnnotation")
public class AnnotationWrapper extends AbsObjectWrapper<Annotation> {

	public void Initialize(
			String URI, String Key, float x1, float y1, float x2, float y2) {
		setObject(new Annotation(URI, Key, x1, y1, x2, y2));
	}


}
