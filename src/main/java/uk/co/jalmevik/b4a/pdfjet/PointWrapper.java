package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Box;
import com.pdfjet.Page;
import com.pdfjet.Point;

@BA.ShortName("PDFjetPoint")
public class PointWrapper extends AbsObjectWrapper<Point> {
	/**
	 * Shape codes for SetShape, which passes the int through unchanged. Renumbering these changes
	 * which shape callers get.
	 */
	public static final int CIRCLE = 0;
	public static final int DIAMOND = 1;
	public static final int BOX = 2;
	public static final int PLUS = 3;
	public static final int H_DASH = 4;
	public static final int V_DASH = 5;
	public static final int MULTIPLY = 6;
	public static final int STAR = 7;
	public static final int X_MARK = 8;
	public static final int UP_ARROW = 9;
	public static final int DOWN_ARROW = 10;
	public static final int LEFT_ARROW = 11;
	public static final int RIGHT_ARROW = 12;
	public static final int INVISIBLE = -1;
	/**
	 * True, provided as a readable value for the isControlPoint argument of Initialize2.
	 */
	public static final boolean CONTROL_POINT = true;

	/**
	 * Leaves the wrapper empty until Initialize or Initialize2 runs.
	 */
	public PointWrapper() {

	}

	/**
	 * Wraps an existing Point with no Initialize call needed. GetCurvePoints in PathWrapper builds
	 * its results this way.
	 */
	public PointWrapper(Point point) {
		setObject(point);
	}

	/**
	 * Initializes the Point object where x-pos and y-pos is the absolute position
	 * of the Point.
	 * 
	 * @param x
	 * @param y
	 */
	public void Initialize(float x, float y) {
		setObject(new Point(x, y));
	}

	/**
	 * Initializes the Point object where x-pos and y-pos is the absolute position
	 * of the Point. This overload is used where the Point is a control point for a
	 * curve
	 * 
	 * @param x
	 * @param y
	 * @param isControlPoint
	 */
	public void Initialize2(float x, float y, boolean isControlPoint) {
		setObject(new Point(x, y, isControlPoint));
	}

	public void DrawOn(Page page) throws Exception {
		getObject().drawOn(page);
	}

	/**
	 * Every getter reads the wrapped Point directly, so one of the Initialize methods or the Point
	 * constructor must have run first.
	 */
	public int GetAlignment() {
		return getObject().getAlignment();
	}

	public int GetColor() {
		return getObject().getColor();
	}

	public boolean GetFillShape() {
		return getObject().getFillShape();
	}

	public String GetLinePattern() {
		return getObject().getLinePattern();
	}

	public float GetLineWidth() {
		return getObject().getLineWidth();
	}

	public float GetRadius() {
		return getObject().getRadius();
	}

	public int GetShape() {
		// Returns the stored code, which matches the constants above when it was set through
		// SetShape.
		return getObject().getShape();
	}

	public String GetText() {
		return getObject().getText();
	}

	public int GetTextColor() {
		return getObject().getTextColor();
	}

	public int GetTextDirection() {
		return getObject().getTextDirection();
	}

	public String GetURIAction() {
		return getObject().getURIAction();
	}

	public float GetX() {
		return getObject().getX();
	}

	public float GetY() {
		return getObject().getY();
	}
	
	/**
	 * Puts the Point object into the Box object.
	 * @param box
	 * @throws Exception
	 */
	public void PlaceIn(Box box) throws Exception {
		getObject().placeIn(box);
	}

	/**
	 * Puts the Point object into the Box object. Has the ability to move position
	 * of Point.
	 * @param box
	 * @throws Exception
	 */
	public void PlaceIn2(Box box, float x, float y) throws Exception {
		getObject().placeIn(box, x, y);
	}

	/**
	 * Sets the alignment of the Point object.
	 * 
	 * @param align
	 */
	public void SetAlignment(int align) {
		getObject().setAlignment(align);
	}

	/**
	 * Sets the color of the Point. Colors are denoted in a 6-character
	 * representation, e.g. <i>15FF39</i> or <i>6983D2</i>.
	 * 
	 * @param color
	 */
	public void SetColor(int color) {
		// The int reads as RRGGBB hex: 0x15FF39 is red 21, green 255 and blue 57.
		getObject().setColor(color);
	}

	/**
	 * Sets where a line is drawn to this object or not, if it needs drawing to
	 * somewhere ie not the beginning of the path
	 * 
	 * @param dline
	 */
	public void SetDrawLineTo(boolean dline) {
		getObject().setDrawLineTo(dline);
	}

	/**
	 * Sets if any object is a filled shape, or not - such as DIAMOND, CIRCLE, BOX.
	 * 
	 * @param filled
	 */
	public void SetFillShape(boolean filled) {
		getObject().setFillShape(filled);
	}

	/**
	 * Sets the line pattern. Line pattern is a string containing a set of numbers.
	 * Example: [3 5] [10] 5 means 3 units on, 5 units off, 3 on, 5 off ... 10 means
	 * 10 units on, 10 units off. For more details see <i>“Line dash patterns” in
	 * “7.4.3, “Line Styles”, PDF Reference, Second Edition”</i>
	 */
	public void SetLinePattern(String pattern) {
		getObject().setLinePattern(pattern);
	}

	/**
	 * Sets the line width.
	 * 
	 * @param lineWidth
	 */
	public void SetLineWidth(float lineWidth) {
		getObject().setLineWidth(lineWidth);
	}

	/**
	 * Sets the position of the Point.
	 * 
	 * @param x
	 * @param y
	 */
	public void SetPosition(float x, float y) {
		// Sets both coordinates in one call, whereas SetX and SetY each change one.
		getObject().setPosition(x, y);
	}

	/**
	 * Sets the radius of the point (particularly useful for circles).
	 * 
	 * @param r
	 */
	public void SetRadius(float r) {
		getObject().setRadius(r);
	}

	/**
	 * Sets how the point shape should be drawn. Use the named constants defined
	 * in this class (eg, STAR, CIRCLE) to choose the shape to use
	 * 
	 * @param shape
	 */
	public void SetShape(int shape) {
		// Codes outside the constants above are not rejected here.
		getObject().setShape(shape);
	}

	/**
	 * Sets as the start of a path, so no line is drawn to it (if it needs drawing
	 * to anything else)
	 */
	public void SetStartOfPath() {
		getObject().setStartOfPath();
	}

	/**
	 * Sets the text for this object, which can then be used elsewhere, such as by
	 * Path to draw a label for the point.
	 * 
	 * @param t
	 */
	public void SetText(String t) {
		getObject().setText(t);
	}

	/**
	 * Sets the color of the text for any label that this point has attached.
	 * 
	 * @param color
	 *            text color
	 */
	public void SetTextColor(int color) {
		getObject().setTextColor(color);
	}

	/**
	 * Sets the text direction.
	 * 
	 * @param direction
	 */
	public void SetTextDirection(int direction) {
		getObject().setTextDirection(direction);
	}

	/**
	 * Sets a web url for the link action for the hyperlinking. URI stands for
	 * uniform resource identifier.
	 * 
	 * This action causes the specified uniform resource identifier to be resolved
	 * (typically by being opened in a web browser) when a hyperlink is activated.
	 * 
	 * @param uriAction
	 */
	public void SetURIAction(String uriAction) {
		getObject().setURIAction(uriAction);
	}

	/**
	 * Sets the x position of the Point.
	 * 
	 * @param x
	 */
	public void SetX(float x) {
		getObject().setX(x);
	}

	/**
	 * Sets the y position of the Point.
	 * 
	 * @param y
	 */
	public void SetY(float y) {
		getObject().setY(y);
	}
}
