package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Page;
import com.pdfjet.QRCode;

import java.io.UnsupportedEncodingException;

/**
 * Encode barcodes using the QR Code 2D barcode symbology.
 * 
 *
 */
@BA.ShortName("PDFjetQRCode")
public class QRCodeWrapper extends AbsObjectWrapper<QRCode> {
	/**
	 * Initializes the QRCode with the text and the error correction level.
	 * 
	 * @param str
	 * @param ECL
	 * @throws UnsupportedEncodingException
	 */
	public void Initialize(String str, int ECL) throws UnsupportedEncodingException {
		// ECL is passed through unchecked. The declared exception comes from encoding str.
		setObject(new QRCode(str, ECL));
	}

	/**
	 * Returns a two-dimensional array of dark modules.
	 * 
	 * @return a two-dimensional array of dark modules
	 */
	public Boolean[][] GetData() {
		// Holds one entry per module, row by row, where true marks a dark module. A version 1
		// symbol gives 21 by 21.
		return getObject().getData();
	}

	/**
	 * Draws the QRCode on the specified Page.
	 * 
	 * @param page
	 * @throws Exception
	 */
	public void DrawOn(Page page) throws Exception {
		getObject().drawOn(page);
	}

	/**
	 * Sets the module length.
	 * 
	 * @param moduleLength
	 */
	public void SetModuleLength(float moduleLength) {
		// Each module is drawn as a square of this side, so 21 modules at length 2 span 42 units.
		getObject().setModuleLength(moduleLength);
	}

	/**
	 * Sets the position of QRCode.
	 * 
	 * @param x
	 * @param y
	 */
	public void SetPosition(float x, float y) {
		getObject().setPosition(x, y);
	}
}
