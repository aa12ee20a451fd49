package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Paragraph;
import com.pdfjet.TextLine;

/**
 * Wraps a Paragraph of TextLine objects. Initialize must run before Add, RemoveLastTextLine or
 * SetAlignment, because only it sets the wrapped Paragraph.
 */
@BA.ShortName("PDFjetParagraph")
public class ParagraphWrapper extends AbsObjectWrapper<Paragraph> {
	/**
	 * adds the TextLine object
	 * @param l
	 */
	public void Add(TextLine l){
		getObject().add(l);
	}
	
	/** removes the last TextLine object */
	public void RemoveLastTextLine(){
		getObject().removeLastTextLine();
	}
	
	/** sets the alignment of this Paragraph. */
	public void SetAlignment(int alignment){
		getObject().setAlignment(alignment);
	}
	
	/**
	 * Initializes the Paragraph object.
	 */
	public void Initialize(){
		setObject(new Paragraph());
	}
}
