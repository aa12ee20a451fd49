package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.pdfjet.Font;
import com.pdfjet.PDF;
import com.pdfjet.Page;
import com.pdfjet.Point;

import java.io.IOException;

/**
 *
 * The Page object represents a page of a PDF document.
 * In PDF a page includes the page elements (text, graphics)
 * associated with a page.<br>
 * The Page class supports all of the important drawing methods
 * such as:
 *<ul>
 *<li>Various drawString methods for displaying text</li>
 *<li>The standard drawLine and drawRect methods</li>
 *<li>Methods for setting the pen and brush colour</li>
 *<li> Methods for setting the line width, pattern, cap style and join style</li>
 *</ul>
 *
 */
@BA.ShortName("PDFjetPage")
public class PageWrapper extends AbsObjectWrapper<Page> {
	/**
	 * Initializes the Page object.
	 * @param pdf The pdf object
	 * @param mediaBox PDF media box
	 * @throws Exception 
	 */
	public void Initialize(PDF pdf, float[] mediaBox) throws Exception{
		// This is the only place the wrapped Page is set, so every other method here needs
		// Initialize to have run first. The media box array is handed over as given and is not
		// checked here.
		setObject(new Page(pdf, mediaBox));
	}
	
	/**
	 * Returns the brush color value.
	 * @return the brush color value
	 */
	public float[] GetBrushColor(){
		// Returns a float array as the Page reports it, not the packed int form that SetBrushColor
		// takes.
		return getObject().getBrushColor();
		
	}
	
	/**
	 * Returns the page height.
	 * @return the page height
	 */
	public float GetHeight(){
		return getObject().getHeight();
	}
	
	/**
	 * Returns the page width.
	 * @return the page width
	 */
	public float GetWidth(){
		return getObject().getWidth();
	}
	
	/**
	 * Draw a string using the specified font, x and y coordinate.
	 * @param font the font to be used
	 * @param str the string to be drawn.
	 * @param x x-coord
	 * @param y y-coord
	 * @throws IOException 
	 */
	public void DrawString(Font font, String str, float x, float y) throws IOException{
		getObject().drawString(font, str, x, y);
	}
	
	/**
	 * Fills a rectangle defined by x,y (top-left corner), width and height
	 * parameters.
	 * @param x x-coord.
	 * @param y y-coord.
	 * @param w width.
	 * @param h height.
	 * @throws IOException
	 */
	public void FillRect(float x, float y, float w, float h) throws IOException{
		getObject().fillRect(x, y, w, h);
	}
	
	/**
	 * Draws a rectangle defined by x,y (top-left corner), width and height
	 * parameters.
	 * @param x x-coord.
	 * @param y y-coord.
	 * @param w width.
	 * @param h height.
	 * @throws IOException
	 */
	public void DrawRect(float x, float y, float w, float h) throws IOException{
		getObject().drawRect(x, y, w, h);
	}
	
	/**
	 * Draws a line between (x1, y1) and (x2, y2) coordinates.
	 * @param x1 x start coord.
	 * @param y1 y start coord.
	 * @param x2 x end coord.
	 * @param y2 y end coord.
	 * @throws IOException
	 */
	public void DrawLine(float x1, float y1, float x2, float y2) throws IOException{
		getObject().drawLine(x1, y1, x2, y2);
	}
	
	/**
	 * Restores Graphics State.
	 * @throws IOException
	 */
	public void Restore() throws IOException{
		// PDF keeps graphics states on a stack, so each Restore must follow a matching Save on
		// this page. An unmatched Restore leaves the content stream unbalanced.
		getObject().restore();
	}
	
	/**
	 * Saves Graphics State.
	 * @throws IOException
	 */
	public void Save() throws IOException{
		// Pair this with Restore to undo colour, width and clip changes made in between. In PDF a
		// clip can only be lifted by restoring the state saved before it.
		getObject().save();
	}
	
	/**
	 * Sets brush color. The color value is packed into a single integer in the
	 *  following order: 
     *  <ul>
     *  <li>bits 31-24 flags: 1 - color, 2 - opacity (e.g. 0x01000000)</li>
     *  <li>bits 23-16 red color value</li>
     *  <li>bits 15-8  green color value</li>
     *  <li>bits 7-0   blue color value</li>
     *  </ul>
	 * @param value
	 * @throws IOException
	 */
	public void SetBrushColor(int value) throws IOException{
		// The int is passed through unchanged, so packing it per the layout above is up to the
		// caller. For example, red 255, green 128 and blue 0 fill bits 23-0 as 0xFF8000.
		getObject().setBrushColor(value);
	}
	
	/**
	 * Sets brush color.
	 * @param r red value. A value must be from 0.0 to 1.0
	 * @param g green value. A value must be from 0.0 to 1.0
	 * @param b blue value. A value must be from 0.0 to 1.0
	 */
	public void SetBrushColor2(float r, float g, float b) throws IOException{
		// Components are fractions, not bytes: an 8-bit value of 128 becomes 128 / 255, about
		// 0.502.
		getObject().setBrushColor(r, g, b);
	}
	
	/**
	 * Sets brush color.
	 * @param rgb array containing [r, g, b] values. Each value must follow the rules
	 * for the previous method (r, g, b).
	 */
	public void SetBrushColor3(float[] rgb) throws IOException{
		// Expects three entries in r, g, b order, each in the same 0.0 to 1.0 range as
		// SetBrushColor2.
		getObject().setBrushColor(rgb);
	}
	
	/**
	 * Sets the character spacing.
	 * @param value char spacing value
	 * @throws IOException
	 */
	public void SetCharSpacing(float value) throws IOException{
		// Extra space after each glyph in text space units. A value of 0 keeps the font's own
		// spacing.
		getObject().setCharSpacing(value);
	}
	
	/**
	 * Sets the default line pattern.
	 * @throws IOException
	 */
	public void SetDefaultLinePattern() throws IOException{
		// Returns to the default pattern after SetLinePattern, which in PDF is a solid line.
		getObject().setDefaultLinePattern();
	}
	
	/**
	 * Sets the default line width.
	 * @throws IOException
	 */
	public void SetDefaultLineWidth() throws IOException{
		getObject().setDefaultLineWidth();
	}
	
	/**
	 * Sets the line cap style. 
	 * @param value
	 * @throws IOException
	 */
	public void SetLineCapStyle(int value) throws IOException{
		// The int is passed straight through. PDF defines 0 butt, 1 round and 2 projecting square.
		getObject().setLineCapStyle(value);
	}
	
	/**
	 * Sets the line join style. 
	 * @param value
	 * @throws IOException
	 */
	public void SetLineJoinStyle(int value) throws IOException{
		// The int is passed straight through. PDF defines 0 miter, 1 round and 2 bevel.
		getObject().setLineJoinStyle(value);
	}

	/**
	 * Sets the line pattern. Line pattern is a string containing a set of numbers.
	 * Example: [3 5] [10] 5 means 3 units on, 5 units off, 3 on, 5 off ...
	 * 10 means 10 units on, 10 units off.
	 * For more details see <i>“Line dash patterns” in “7.4.3, “Line Styles”,
	 * PDF Reference, Second Edition”</i>
	 * @param value
	 * @throws IOException
	 */
	public void SetLinePattern(String value) throws IOException{
		// In PDF dash syntax the bracketed list gives the on and off lengths and the trailing
		// number gives the phase. For example, "[3 5] 0" starts with 3 units on.
		getObject().setLinePattern(value);
	}
	
	/**
	 * Sets pen color. The color value is packed into a single integer in the
	 *  following order: 
     *  <ul>
     *  <li>bits 31-24 flags: 1 - color, 2 - opacity (e.g. 0x01000000)</li>
     *  <li>bits 23-16 red color value</li>
     *  <li>bits 15-8  green color value</li>
     *  <li>bits 7-0   blue color value</li>
     *  </ul>
	 * @param value
	 * @throws IOException
	 */
	public void SetPenColor(int value) throws IOException{
		// Uses the same packed layout as SetBrushColor.
		getObject().setPenColor(value);
	}
	
	/**
	 * Sets pen color.
	 * @param r red value. A value must be from 0.0 to 1.0
	 * @param g green value. A value must be from 0.0 to 1.0
	 * @param b blue value. A value must be from 0.0 to 1.0
	 */
	public void SetPenColor2(float r, float g, float b) throws IOException{
		getObject().setPenColor(r, g, b);
	}
	
	/**
	 * Sets the pen width.
	 * @param value
	 * @throws IOException
	 */
	public void SetPenWidth(float value) throws IOException{
		// Width is in user space units. In PDF a width of 0 means the thinnest line the device can
		// draw.
		getObject().setPenWidth(value);
	}
	
	/**
	 * Sets the start position of the text.
	 * @param value1 x-coord
	 * @param value2 y-coord
	 * @throws IOException
	 */
	public void SetTextBegin(float value1, float value2) throws IOException{
		getObject().setTextBegin(value1, value2);
	}
	
	/**
	 * Sets the text direction. 
	 * @param value the text direction
	 * @throws Exception 
	 */
	public void SetTextDirection(int value) throws Exception{
		getObject().setTextDirection(value);
	}
	
	/**
	 * Ends a text object. 
	 * @throws IOException
	 */
	public void SetTextEnd() throws IOException{
		// Closes the text object opened by SetTextStart. PDF text objects cannot nest, so each
		// SetTextStart needs one SetTextEnd before the next.
		getObject().setTextEnd();
	}
	
	/**
	 * Sets the font of the text.
	 * @param font
	 * @throws IOException
	 */
	public void SetTextFont(Font font) throws IOException{
		getObject().setTextFont(font);
	}

	/**
	 * Sets a line space of a paragraph.
	 * @param value
	 * @throws IOException
	 */
	public void SetTextLeading(float value) throws IOException{
		// PrintLn moves down by this amount. For example, 12-point text with leading 14 leaves 2
		// units between lines.
		getObject().setTextLeading(value);
	}
	
	/**
	 * Moves the cursor (x, y) to write a text.
	 * @param value1 x-coord
	 * @param value2 y-coord
	 * @throws IOException
	 */
	public void SetTextLocation(float value1, float value2) throws IOException{
		getObject().setTextLocation(value1, value2);
	}
	
	/**
	 * Sets a text mode in PDF. 
	 * @param value
	 * @throws Exception 
	 */
	public void SetTextRenderingMode(int value) throws Exception{
		// PDF defines modes 0 to 7: 0 fill, 1 stroke, 2 fill and stroke, 3 invisible, and 4 to 7
		// the same plus clipping.
		getObject().setTextRenderingMode(value);
	}
	
	/**
	 * Sets the text rise.
	 * @param value
	 * @throws IOException 
	 */
	public void SetTextRise(float value) throws IOException{
		// A positive rise lifts the baseline, as for superscript; a negative rise lowers it.
		getObject().setTextRise(value);
	}
	
	/**
	 * Sets the text scaling. e.g. a value of 200 means that the text will be twice
	 * as wide compared to the current character width.
	 * @param value
	 * @throws IOException 
	 */
	public void SetTextScaling(float value) throws IOException{
		// This is a percentage of normal width: 100 leaves glyphs unchanged and 50 halves them.
		getObject().setTextScaling(value);
	}
	
	/**
	 * Starts a text object. 
	 * @throws IOException
	 */
	public void SetTextStart() throws IOException{
		// Opens a PDF text object. Print and PrintLn calls belong between this and the matching
		// SetTextEnd.
		getObject().setTextStart();
	}
	
	/**
	 * Sets the word spacing. 
	 * @param value
	 * @throws IOException
	 */
	public void SetWordSpacing(float value) throws IOException{
		// In PDF, word spacing is added only to the single-byte space code 32.
		getObject().setWordSpacing(value);
	}
	
	/**
	 * Strokes a path. See also <i>fillPath</i> method.
	 * @throws IOException
	 */
	public void StrokePath() throws IOException{
		// Painting ends the path built with MoveTo, LineTo and BezierCurveTo, so a new path starts
		// with MoveTo.
		getObject().strokePath();
	}

	/**
	 * Fills a path. See also <i>drawPath</i> method.
	 * @throws IOException
	 */
	public void FillPath() throws IOException{
		getObject().fillPath();
	}
	
	/**
	 * Sets the current path closed. 
	 * @throws IOException
	 */
	public void ClosePath() throws IOException{
		getObject().closePath();
	}
	
	/**
	 * Clips path. 
	 * @throws IOException
	 */
	public void ClipPath() throws IOException{
		// The clip lasts until the graphics state is restored, so wrap it in Save and Restore to
		// limit its reach.
		getObject().clipPath();
	}
	
	/**
	 * Clips rect. 
	 * @param x Top-left x-coord
	 * @param y Top-left y-coord
	 * @param w Width
	 * @param h Height
	 * @throws IOException
	 */
	public void ClipRect(float x, float y, float w, float h) throws IOException{
		// Like ClipPath, this lasts until a Restore undoes the matching Save.
		getObject().clipRect(x, y, w, h);
	}
	
	/**
	 * Draws a line from the current point.
	 * @param x x-coord
	 * @param y y-coord
	 * @throws IOException
	 */
	public void LineTo(float x, float y) throws IOException{
		// Needs a current point, normally set first by MoveTo.
		getObject().lineTo(x, y);
	}

	/**
	 * Moves the current point to (x, y).
	 * @param value1 x-coord
	 * @param value2 y-coord
	 * @throws IOException
	 */
	public void MoveTo(float value1, float value2) throws IOException{
		getObject().moveTo(value1, value2);
	}
	
	/**
	 * Draws a bezier curve from the current point.
	 * @param value1 first control point
	 * @param value2 second control point
	 * @param value3 end point
	 * @throws IOException
	 */
	public void BezierCurveTo(Point value1, Point value2, Point value3) throws IOException{
		// value1 and value2 only steer the curve. It passes through the current point and value3
		// alone.
		getObject().bezierCurveTo(value1, value2, value3);
	}

	/**
	 * Prints the string at the current text position.
	 * @param str
	 * @throws IOException
	 */
	public void Print(String str) throws IOException{
		getObject().print(str);
	}
	
	/**
	 * Moves to the next text line.
	 * @throws IOException
	 */
	public void PrintLn() throws IOException{
		// Moves down by the leading set with SetTextLeading.
		getObject().println();
	}

	/**
	 * Prints the string and moves to the next text line.
	 * @param str
	 * @throws IOException
	 */
	public void PrintLn2(String str) throws IOException{
		getObject().println(str);
	}
	
	/**
	 * Appends raw PDF data to the Page content.
	 * @param value
	 * @throws IOException
	 */
	public void Append(byte[] value) throws IOException{
		// No check is made here, so the bytes must already be valid content-stream syntax, or the
		// page content is corrupted.
		getObject().append(value);
	}
	
	/**
	 * Adds a named destination at the given y position.
	 * @param name
	 * @param y
	 */
	public void AddDestination(String name, float y){
		getObject().addDestination(name, y);
	}
	
	/**
	 * Sets the art box of the page.
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	public void SetArtBox(float x1, float y1, float x2, float y2){
		// Per PDF, the bleed, trim and art boxes default to the crop box when not set, and the
		// crop box defaults to the media box.
		getObject().setArtBox(x1, y1, x2, y2);
	}
	
	/**
	 * Sets the bleed box of the page.
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	public void SetBleedBox(float x1, float y1, float x2, float y2){
		getObject().setBleedBox(x1, y1, x2, y2);
	}
	
	/**
	 * Sets the crop box of the page.
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	public void SetCropBox(float x1, float y1, float x2, float y2){
		getObject().setCropBox(x1, y1, x2, y2);
	}
	
	/**
	 * Sets the trim box of the page.
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	public void SetTrimBox(float x1, float y1, float x2, float y2){
		getObject().setTrimBox(x1, y1, x2, y2);
	}
	
	/**
	 * Draws a circle at specified x and y coordinates, with a given size (defined by the final parameter r.
	 * @param x x-coord
	 * @param y y-coord
	 * @param r radius of the circle.
	 * @throws Exception
	 */
	public void DrawCircle(float x, float y, float r) throws Exception{
		getObject().drawCircle(x, y, r);
	}
	
	/**
	 * Draws a circle at specified x and y coordinates, with a given size (defined by the final parameter r. The `option` parameter selects stroking or filling the circle.
	 * @param x x-coord.
	 * @param y y-coord.
	 * @param r radius of the circle.
	 * @param option
	 * @throws Exception
	 */
	public void DrawCircle2(double x, double y, double r, char option) throws Exception{
		// Takes doubles where DrawCircle takes floats. The option char is passed through
		// unchanged.
		getObject().drawCircle(x, y, r, option);
	}
	
	/**
	 * Draws an ellipse at specified x and y coordinates, with a width and a height given by the `w` and `h`  parameters respectively.
	 * @param x x-coord.
	 * @param y y-coord.
	 * @param w width.
	 * @param h height.
	 * @throws Exception
	 */
	public void DrawEllipse(float x, float y, float w, float h) throws Exception{
		getObject().drawEllipse(x, y, w, h);
	}
	
	/**
	 * Draws a path made of the Points in the list. The `option` parameter selects stroking and/or filling the path.
	 * @param l
	 * @param option
	 * @throws Exception
	 */
	public void DrawPath(List l, char option) throws Exception{
		getObject().drawPath((java.util.List) l.getObject(), option);
	}
	
	/**
	 * Draws a point.
	 * @param point
	 * @throws Exception
	 */
	public void DrawPoint(Point point) throws Exception{
		getObject().drawPoint(point);
	}
	
	/**
	 * Draws a rect defined by parameters (x, y) - top-left corner, and then width and height. In addition to these parameters there are other two parameters; `cornerRadiusX` and 'cornerRadiusY` that can be used to round the rect's corners. The `option` parameter selects stroking and/or filling the rect.
	 * @param x x-coord.
	 * @param y y-coord.
	 * @param w width.
	 * @param h height.
	 * @param cornerRadiusX
	 * @param cornerRadiusY
	 * @param option
	 * @throws Exception
	 */
	public void DrawRectRoundCorners(float x, float y, float w, float h, float cornerRadiusX, float cornerRadiusY, char option) throws Exception{
		getObject().drawRectRoundCorners(x, y, w, h, cornerRadiusX, cornerRadiusY, option);
	}
	
	/**
	 * Only fills an ellipse at specified x and y coordinates, with a width and a height given by the `w` and `h` parameters respectively.
	 * @param x x-coord.
	 * @param y y-coord.
	 * @param w width.
	 * @param h height.
	 * @throws Exception
	 */
	public void FillEllipse(float x, float y, float w, float h) throws Exception{
		getObject().fillEllipse(x, y, w, h);
	}
	
	
}
