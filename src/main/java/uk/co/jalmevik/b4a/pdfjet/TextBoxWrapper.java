package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Font;
import com.pdfjet.Page;
import com.pdfjet.TextBox;

@BA.ShortName("PDFjetTextBox")
public class TextBoxWrapper extends AbsObjectWrapper<TextBox> {
	/**
	 * Wraps a TextBox with only a font. Text, position and size come from the setters before
	 * DrawOn.
	 */
	public void Initialize(Font font){
		setObject(new TextBox(font));
	}
	
	/**
	 * Creates a new TextBox object with the specified x and y coordinates and text.
	 * @param font
	 * @param text
	 * @param x
	 * @param y
	 */
	public void Initialize2(Font font, String text, float x, float y){
		// Same as Initialize, but also sets the text and the x and y position in one step.
		setObject(new TextBox(font, text, x, y));
	}
	
    /**
     * Draws this TextBox on the specified Page.
     * @param page the page to draw on.
     * @throws Exception
     */
    public void DrawOn(Page page) throws Exception {
    	// Needs one of the Initialize methods first, as does every accessor here, because only
    	// they set the wrapped TextBox.
    	getObject().drawOn(page);
    }
    
    /**
     * Returns the background color of the TextBox.
     * @return the background color of the TextBox
     */
    public int GetBgColor() {
    	return getObject().getBgColor();
    }
    
    /**
     * Returns true if the position line is set.
     * See drawOn() method.
     * @return true if the position line is set.
     */
    public boolean GetBorder(int position){
    	// Takes the same position codes as SetBorder.
    	return getObject().getBorder(position);
    }
    
    /**
     * Returns the brush color.
     * @return the brush color
     */
    public int GetBrushColor(){
    	return getObject().getBrushColor();
    }
    
    /**
     * Returns the Font object used by this TextBox.
     * @return the Font object used by this TextBox
     */
    public FontWrapper GetFont(){
    	// Builds a new FontWrapper on every call, so two calls return distinct wrappers.
    	return new FontWrapper(getObject().getFont());
    }

    /**
     * Returns height of the TextBox.
     * @return height of the TextBox
     */
    public float GetHeight(){
    	return getObject().getHeight();
    }

    /**
     * Returns the line width.
     * @return the line width
     */
    public float GetLineWidth(){
    	return getObject().getLineWidth();
    }

    /**
     * Returns the current margin.
     * @return the current margin
     */
    public float GetMargin(){
    	return getObject().getMargin();
    }
    
    /**
     * Returns the pen color.
     * @return the pen color
     */
    public int GetPenColor(){
    	return getObject().getPenColor();
    }
    
    /**
     * Returns the spacing between the lines (leading).
     * @return the spacing between the lines (leading).
     */
    public float GetSpacing(){
    	return getObject().getSpacing();
    }
    /**
     * Returns a value (true or false) which is assigned to the strikeOut text. If true
     * is returned that means strikeOut text is switched on.
     * @return true if the text is strikeout.
     */
    public boolean GetStrikeout(){
    	return getObject().getStrikeout();
    }

    /**
     * Returns text inserted into the text box.
     * @return text inserted into the text box.
     */
    public String GetText(){
    	return getObject().getText();
    }

    /**
     * Returns number value of the text alignment. TextBox.LEFT, TextBox.CENTER
     * or TextBox.RIGHT is returned.
     * @return the number value of the text alignment
     */
    public int GetTextAlignment(){
    	return getObject().getTextAlignment();
    }
    
    /**
     * Returns a value (true or false) which is assigned to the underlined text. If true
     * is returned that means underline text is switched on.
     * @return true if the text is under lined.
     */
    public boolean GetUnderline(){
    	return getObject().getUnderline();
    }
    
    /**
     * Returns number value of the vertical alignment. TextBox.TOP, TextBox.MIDDLE
     * or TextBox.BOTTOM is returned.
     * @return the number value of the vertical alignment
     */
    public int GetVerticalAlignment(){
    	return getObject().getVerticalAlignment();
    }
    
    /**
     * Returns the width of the TextBox.
     * @return the width of the TextBox
     */
    public float GetWidth(){
    	return getObject().getWidth();
    }
    
    /**
     * Returns x() position
     * @return x() position
     */
    public float GetX(){
    	return getObject().getX();
    }
    
    /**
     * Returns y() position
     * @return y() position
     */
    public float GetY(){
    	return getObject().getY();
    }
    
	/**
	 * Sets a background color.
	 * @param color color value.
	 */
	public void SetBgColor(int color){
		getObject().setBgColor(color);
	}
	
	/**
     * Sets a border to the TextBox at the specified positions. The parameters are
     * described in the <i>drawOn</i> method.
     * @param position position of the border.
     * @param visible true if the border should be drawn.
     */
    public void SetBorder(int position, boolean visible){
    	// The position code is passed through unchecked. SetNoBorders is the way to clear every
    	// border at once.
    	getObject().setBorder(position, visible);
    }
    
    /**
	 * Sets brush color.
	 * @param color
	 */
	public void SetBrushColor(int color){
		getObject().setBrushColor(color);
	}
    
	/**
	 * Sets a font to be used for characters that cannot be displayed with the
	 * main font. See also <i>getFont</i> method.
	 * @param font alternative font
	 */
	public void SetFallbackFont(Font font){
		// Used only for characters the main font cannot show. The main font comes from Initialize
		// or SetFont.
		getObject().setFallbackFont(font);
	}
	
    /**
     * Sets a foreground color.
     * @param color color value.
     */
    public void SetFgColor(int color){
    	getObject().setFgColor(color);
    }
    
    /**
     * Sets font, which is used to write the text on the screen.
     * @param font font to be set on a text
     */
    public void SetFont(Font font){
    	getObject().setFont(font);
    }
    
    /**
     * Sets the height of the text box.
     * @param height height of the text box.
     */
    public void SetHeight(float height){
    	getObject().setHeight(height);
    }
    
    /**
     * Sets line width.
     * @param width line width
     */
    public void SetLineWidth(float width){
    	getObject().setLineWidth(width);
    }
    
    /**
     * Sets a margin used inside the text box.
     * @param margin space margin between the text and the text box.
     */
    public void SetMargin(float margin){
    	getObject().setMargin(margin);
    }
    
    /**
     * Hides all borders.
     */
    public void SetNoBorders(){
    	getObject().setNoBorders();
    }
    
    /**
     * Sets pen color.
     * @param color color value.
     */
    public void SetPenColor(int color){
    	getObject().setPenColor(color);
    }
    
    /**
     * Sets the x and y coordinates of the text box on the page.
     * @param x x-value.
     * @param y y-value.
     */
    public void SetPosition(float x, float y){
    	getObject().setPosition(x, y);
    }
    /**
     * Sets a space between the lines of the text.
     * @param spacing space between the lines of the text.
     */
    public void SetSpacing(float spacing){
    	// GetSpacing reads this back and reports it as the leading.
    	getObject().setSpacing(spacing);
    }
    
    /**
	 * Sets strikeOut to the text.
	 * @param strikeout true, if we want to strikeout the text.
	 */
	public void SetStrikeOut(boolean strikeout){
		getObject().setStrikeout(strikeout);
	}
    
    /**
     * Sets text used for layout and for display.
     * @param text text used for layout and for display.
     */
    public void SetText(String text){
    	getObject().setText(text);
    }
    
    /**
     * Sets a text alignment inside the text box.
     * @param align text alignment.
     */
    public void SetTextAlignment(int align){
    	// Takes TextBox.LEFT, CENTER or RIGHT, the same values GetTextAlignment reports.
    	getObject().setTextAlignment(align);
    }
    
    /**
	 * Sets the underline to the text.
	 * @param underline should the text be underlined.
	 */
	public void SetUnderline(boolean underline){
		getObject().setUnderline(underline);
	}
    
    /**
     * Sets a vertical alignment inside the text box.
     * @param valign vertical alignment.
     */
    public void SetVerticalAlignment(int valign){
    	// Takes TextBox.TOP, MIDDLE or BOTTOM, the same values GetVerticalAlignment reports.
    	getObject().setVerticalAlignment(valign);
    }
    
    /**
     * Sets text box width.
     * @param width text box width
     */
    public void SetWidth(float width){
    	getObject().setWidth(width);
    }
}
