/*
 * Extends pdfjet's PDF with an event name kept alongside the output stream. The two-argument and
 * compliance constructors set it, while the no-argument constructor leaves getEventName returning
 * null.
 */
package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.BA;

import com.pdfjet.PDF;

import java.io.OutputStream;

@BA.Hide
public class B4APDF extends PDF {
	
	private String mEventName;
	
	public B4APDF() throws Exception {
		super();
	}

	public B4APDF(String pEventName, OutputStream pOutputStream)
			throws Exception {
		super(pOutputStream);
		mEventName = pEventName;
	}
	
	public B4APDF(String pEventName, OutputStream pOutputStream, int compliance)
			throws Exception {
		super(pOutputStream, compliance);
		mEventName = pEventName;
	}
	
	public String getEventName() {
		return mEventName;
	}

}
