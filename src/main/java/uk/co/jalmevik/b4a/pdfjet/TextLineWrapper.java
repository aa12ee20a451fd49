package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Box;
import com.pdfjet.Font;
import com.pdfjet.Page;
import com.pdfjet.TextLine;

/**
 * <p>A text line to be placed on the Page. Create a TextLine object by calling either Initialize
 * or Initialize2. Then set the coordinates of the text line with
 * the SetPosition() method.</p>
 * <p>Using a TextLine object you get a single line of text regardless of the amount of text put into it.</p> 
 * 
 *
 */
@BA.ShortName("PDFjetTextLine")
public class TextLineWrapper extends AbsObjectWrapper<TextLine> {
	/**
	 * Leaves the wrapper empty, so Initialize or Initialize2 must run before any other method.
	 */
	public TextLineWrapper() {

	}

	/**
	 * Wraps the given TextLine instead of creating one, so no Initialize call is needed
	 * afterwards.
	 */
	public TextLineWrapper(TextLine line) {
		setObject(line);
	}

	/**
	 * Create a TextLine object with the font parameter only. Set the text using the setText() method.
	 * @param font a Font object to be used for the text
	 */
	public void Initialize(Font font){
		// No text is set here; SetText supplies it later.
		setObject(new TextLine(font));
	}

	/**
	 * Create a TextLine object for the given font and text. This method is most useful when
	 * the text is known ahead of time.
	 * @param font a Font object to be used for the text
	 * @param text the text to be displayed
	 */
	public void Initialize2(Font font, String text){
		setObject(new TextLine(font, text));
	}

	/**
     * Draws this TextLine on the specified Page.
     * @param page the page to draw on.
     * @throws Exception the exception
     */
    public void DrawOn(Page page) throws Exception {
    	// Draws at the point given by SetPosition, as one line however long the text is.
    	getObject().drawOn(page);
    }

    /**
     * Returns the color value, representing a color stored as an integer.
     * @return the color
     */
    public int GetColor(){
        return getObject().getColor();
    }

    /**
     * Returns the destination Y-value.
     * @return the destination Y-value
     */
    public float GetDestinationY(){
    	return getObject().getDestinationY();
    }

    /**
     * Returns a reference to the Font object defined in this TextLine.
     * @return a reference to the Font object defined in this TextLine
     */
    public FontWrapper GetFont() {
        // Builds a new FontWrapper on every call, so two calls return distinct wrappers.
        return new FontWrapper(getObject().getFont());
    }

    /**
     * Returns the goToAction.
     * @return the goToAction
     */
    public String GetGoToAction() {
        return getObject().getGoToAction();
    }

    /**
     * Returns the height of the TextLine.
     * @return the height of the TextLine
     */
    public float GetHeight(){
        return getObject().getHeight();
    }

    /**
     * Returns a value (true or false) which is assigned to the strikeOut text. If true
     * is returned that means strikeOut text is switched on.
     * @return true if the text is strikeout
     */
    public boolean GetStrikeout() {
        return getObject().getStrikeout();
    }

    /**
     * Returns the text in the TextLine.
     * @return the text in the TextLine
     */
    public String GetText(){
    	return getObject().getText();
    }

    /**
     * Returns text effect;
     * @return the text effect
     */
    public int GetTextEffect() {
        return getObject().getTextEffect();
    }

    /**
     * Returns a value (true or false) which is assigned to the underlined text. If true
     * is returned that means underline text is switched on.
     * @return true if the text is underlined
     */
    public boolean GetUnderline() {
        return getObject().getUnderline();
    }

    /**
     * Returns a URI that represents the current URI that is associated with this TextLine.
     * @return a URI that represents the current URI that is associated with this TextLine
     */
    public String GetURIAction(){
        return getObject().getURIAction();
    }

    /**
     * Returns the width of the TextLine.
     * @return the width of the TextLine
     */
    public float GetWidth(){
    	return getObject().getWidth();
    }

    /**
     * Puts the TextLine into the Box object.
     * @param box the box
     * @throws Exception the exception
     */
    public void PlaceIn(Box box) throws Exception {
        getObject().placeIn(box);
    }

    /**
     * Puts the TextLine into the Box object, offset by x and y.
     * @param box the box to place it on
     * @param x the x-coord to place it
     * @param y the y-coord to place it
     * @throws Exception
     */
    public void PlaceIn(Box box, float x, float y) throws Exception {
        // Shares the PlaceIn name with the box-only form, whereas PathWrapper and PointWrapper
        // call their offset form PlaceIn2.
        getObject().placeIn(box, x, y);
    }

    /**
     * Sets the color of the text using an integer value.
     * @param color the color
     */
    public void SetColor(int color) {
    	getObject().setColor(color);
    }

    /**
     * Sets a fallback font that will be used when part of the text cannot be written in the original
     * font that it is defined in.
     * @param font the fallback font
     */
    public void SetFallbackFont(Font font) {
    	// Used only for the characters the main font cannot write.
    	getObject().setFallbackFont(font);
    }

    /**
     * Sets the font used in this TextLine
     * @param font the font to use
     */
    public void SetFont(Font font) {
        getObject().setFont(font);
    }

    /**
     * Sets the action to perform when this TextLine is clicked. The TextLine gets hyperlinked to the specified view.
     * The view value parameter must contain the path to the destination view within the current PDF document.
     * @param view the path of the view
     */
    public void SetGoToAction(String view){
    	// No check is made here that the named view exists in the document.
    	getObject().setGoToAction(view);
    }

    /**
     * Sets the required location/position for the TextLine on the PDF
     * @param x the x-coord for the position
     * @param y the y-coord for the position
     */
    public void SetPosition(float x, float y) {
        getObject().setPosition(x, y);
    }

    /**
     * Sets the text struck out or not.
     * @param strikeOut true to strike out the text
     */
    public void SetStrikeout(boolean strikeOut) {
        getObject().setStrikeout(strikeOut);
    }

    /**
     * Sets the text displayed in this TextLine
     * @param text the text to display
     */
    public void SetText(String text){
    	getObject().setText(text);
    }

    /**
     * Sets the text direction.
     * @param direction the text direction
     */
    public void SetTextDirection(int direction){
    	getObject().setTextDirection(direction);
    }

    /**
     * Sets the text effect, e.g. UNDERLINE_TEXT or STRIKEOUT_TEXT
     * @param textEffect the text effect
     */
    public void SetTextEffect(int textEffect) {
        getObject().setTextEffect(textEffect);
    }

    /**
     * Sets the text underlined
     * @param underline true to draw a line under the text and false to leave as is
     */
    public void SetUnderline(boolean underline) {
        getObject().setUnderline(underline);
    }

    /**
     * Sets the URI of the TextLine
     * @param url the uri
     */
    public void SetURIAction(String url) {
        getObject().setURIAction(url);
    }
}
