/*
 * Wraps a pdfjet Cell for B4A, forwarding every getter and setter to the wrapped cell. Getters
 * that return fonts, images, points or composite text lines build a fresh wrapper around whatever
 * the cell returns, on each call, rather than caching one. The cell comes either from Initialize
 * or Initialize2, or from the constructor that takes an existing Cell.
 */
package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Cell;
import com.pdfjet.CompositeTextLine;
import com.pdfjet.Font;
import com.pdfjet.Image;
import com.pdfjet.Point;

@BA.ShortName("PDFjetCell")
public class CellWrapper extends AbsObjectWrapper<Cell> {

	/**
	 * Leaves the wrapper empty; Initialize or Initialize2 must set the cell before any other
	 * method is used.
	 */
	public CellWrapper() {
		
	}
	
	/**
	 * Wraps an existing cell without creating a new one, so changes made through this wrapper
	 * reach that same cell.
	 */
	public CellWrapper(Cell theCell) {
		setObject(theCell);
	}
	
	public void Initialize(Font theFont) {
		setObject(new Cell(theFont));
	}
	
	public void Initialize2(Font theFont, String theContent) {
		setObject(new Cell(theFont, theContent));
	}
	
	/**
	 * Each call returns a new FontWrapper, so comparing two results with == gives false even for
	 * the same font.
	 */
	public FontWrapper GetFont() {
		return new FontWrapper(getObject().getFont());
	}
	
	public void SetFont(Font theFont) {
		getObject().setFont(theFont);
	}
	
	public float GetWidth() {
		return getObject().getWidth();
	}
	
	public void SetWidth(float width) {
		getObject().setWidth(width);
	}
	
	public float GetHeight() {
		return getObject().getHeight();
	}
	
	public void SetRightPadding(float pad) {
		getObject().setRightPadding(pad);
	}
	
	public void SetLeftPadding(float pad) {
		getObject().setLeftPadding(pad);
	}
	
	public void SetTopPadding(float pad) {
		getObject().setTopPadding(pad);
	}
	
	public void SetBottomPadding(float pad) {
		getObject().setBottomPadding(pad);
	}
	
	public String GetText() {
		return getObject().getText();
	}
	
	public void SetText(String text) {
		getObject().setText(text);
	}
	
	public void SetImage(Image image) {
		getObject().setImage(image);
	}
	
	public ImageWrapper GetImage() {
		return new ImageWrapper(getObject().getImage());
	}
	
	public void SetPenColor(int color) {
		getObject().setPenColor(color);
	}
	
	public int GetPenColor() {
		return getObject().getPenColor();
	}

	public void SetLineWidth(float width) {
		getObject().setLineWidth(width);
	}
	
	public float GetLineWidth() {
		return getObject().getLineWidth();
	}
	
	public void SetBrushColor(int color) {
		getObject().setBrushColor(color);
	}
	
	public int GetBrushColor() {
		return getObject().getBrushColor();
	}
	
	public void SetPoint(Point p) {
		getObject().setPoint(p);
	}
	
	public PointWrapper GetPoint() {
		return new PointWrapper(getObject().getPoint());
	}
	
	public void SetStrikeout(boolean strikeout) {
		getObject().setStrikeout(strikeout);
	}
	
	public boolean GetStrikeout() {
		return getObject().getStrikeout();
	}
	
	public void SetUnderline(boolean underline) {
		getObject().setUnderline(underline);
	}
	
	public boolean GetUnderline() {
		return getObject().getUnderline();
	}

	public void SetTextAlignment(int alignment) {
		getObject().setTextAlignment(alignment);
	}
	
	/**
	 * The column span is stored on the cell as given; this wrapper does no range check.
	 */
	public void SetColSpan(int colspan) {
		getObject().setColSpan(colspan);
	}
	
	public int GetColSpan() {
		return getObject().getColSpan();
	}
	
    public void SetCompositeTextLine(CompositeTextLine ctl) {
		getObject().setCompositeTextLine(ctl);
    }
    
    public CompositeTextLineWrapper GetCompositeTextLine(){
    	return new CompositeTextLineWrapper(getObject().getCompositeTextLine());
    }
    
    /**
     * The position int is passed straight to the cell's getBorder; this wrapper defines no
     * position constants of its own.
     */
    public boolean GetBorder(int position) {
    	return getObject().getBorder(position);
    }
    
    /**
     * A single call with no position argument, as opposed to SetBorder's per-position flag.
     */
    public void SetNoBorders() {
    	getObject().setNoBorders();
    }
    
    public int GetTextAlignment() {
    	return getObject().getTextAlignment();
    }
    
    public int GetBgColor() {
    	return getObject().getBgColor();
    }
    
    /**
     * Only a setter exists here for the foreground colour, while the background colour has both
     * GetBgColor and SetBgColor.
     */
    public void SetFgColor(int color) {
    	getObject().setFgColor(color);
    }
    
    public void SetBorder(int position, boolean flag) {
    	getObject().setBorder(position, flag);
    }
    
    public void SetBgColor(int color) {
    	getObject().setBgColor(color);
    }

}
