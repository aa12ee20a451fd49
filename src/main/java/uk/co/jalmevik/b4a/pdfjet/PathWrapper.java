package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Box;
import com.pdfjet.Page;
import com.pdfjet.Path;
import com.pdfjet.Point;

import java.util.List;

/**
 * Used to hold a path that is made up of coordinates and control points. When
 * drawn this path object can be set to draw the individual vertices, lines and
 * curves, with control over the shape and colour of the vertices, and the
 * colour pattern and thickness of line.
 * 
 * Paths can be used for constructing line segments and curves based on anchor
 * points and control points for each line segment.
 * 
 * 
 */
@BA.ShortName("PDFjetPath")
public class PathWrapper extends AbsObjectWrapper<Path> {
	/**
	 * Returns the list of Point objects if you want to move a point along a path.
	 * 
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param amount
	 * @return
	 * @throws Exception
	 */
	public static PointWrapper[] GetCurvePoints(float x1, float y1, float x2, float y2, int amount) throws Exception {
		// Static, so it needs no initialized Path. The list comes straight from the library.
		List<Point> l = Path.getCurvePoints(x1, y1, x2, y2, amount);
		// The array matches the list length, so an empty list gives an empty array rather than
		// null.
		PointWrapper[] p = new PointWrapper[l.size()];

		// Points are wrapped in list order, so index i of the array holds index i of the list.
		for (int i = 0; i < p.length; i++)
			p[i] = new PointWrapper(l.get(i));

		return p;
	}

	/**
	 * Initializes the Path object.
	 */
	public void Initialize() {
		// This is the only place the Path is set, so every instance method here needs it first.
		setObject(new Path());
	}

	/**
	 * Adds the Point object to the Path object.
	 * 
	 * @param p
	 */
	public void Add(Point p) {
		getObject().add(p);
	}

	/**
	 * Draws the Path object on the specified Page.
	 * 
	 * @param page
	 * @throws Exception
	 */
	public void DrawOn(Page page) throws Exception {
		getObject().drawOn(page);
	}

	/**
	 * Returns the line cap style.
	 * 
	 * @return the line cap style
	 */
	public int GetLineCapStyle() {
		return getObject().getLineCapStyle();
	}

	/**
	 * Returns the line join style.
	 * 
	 * @return the line join style
	 */
	public int GetLineJoinStyle() {
		return getObject().getLineJoinStyle();
	}

	/**
	 * Puts the Path object into the Box object.
	 * 
	 * @param box
	 * @throws Exception
	 */
	public void PlaceIn(Box box) throws Exception {
		getObject().placeIn(box);
	}

	/**
	 * Puts the Path object into the Box object. Has the ability to move position
	 * of Path.
	 * 
	 * @param box
	 * @throws Exception
	 */
	public void PlaceIn2(Box box, float x, float y) throws Exception {
		getObject().placeIn(box, x, y);
	}
	
	/**
	 * Scales the path by the specified scale factor.
	 * @param factor
	 * @throws Exception
	 */
	public void ScaleBy(float factor) throws Exception{
		getObject().scaleBy(factor);
	}

	/**
	 * true to draw a line around the shape.
	 * 
	 * @param b
	 */
	public void SetClosePath(boolean b) {
		getObject().setClosePath(b);
	}

	/**
	 * Changes the closed path color. Colors are denoted in a 6-character
	 * representation, e.g. <i>15FF39</i> or <i>6983D2</i>.
	 * 
	 * @param color
	 *            value representing a color stored as an integer
	 */
	public void SetColor(int color) {
		// The int reads as RRGGBB hex: 0x6983D2 is red 105, green 131 and blue 210.
		getObject().setColor(color);
	}

	/**
	 * true to fill the shape in with the color.
	 * 
	 * @param b
	 */
	public void SetFillShape(boolean b) {
		getObject().setFillShape(b);
	}

	/**
	 * Sets the line cap style. The function provides three different line end
	 * styles.
	 * <ul>
	 * <li>Cap.BUTT = 0</li>
	 * <li>Cap.ROUND = 1</li>
	 * <li>Cap.SQUARE_BUTT = 2</li>
	 * </ul>
	 * 
	 * @param capStyle
	 *            possible values (butt, round, projecting_square)
	 */
	public void SetLineCapStyle(int capStyle) {
		// Not checked here; values outside 0 to 2 reach the Path unchanged.
		getObject().setLineCapStyle(capStyle);
	}

	/**
	 * Sets the line join style. The function sets the style for joining lines in a
	 * path. For example, if you draw a rectangle (a closed path), by default, the
	 * lines that make the rectangle meet at sharp corners. Use this function when
	 * you want to change the appearance of the joins
	 * <ul>
	 * <li>miter = 0</li>
	 * <li>round = 1</li>
	 * <li>bevel = 2</li>
	 * </ul>
	 * 
	 * @param joinStyle
	 *            possible values (miter, round, bevel)
	 */
	public void SetLineJoinStyle(int joinStyle) {
		getObject().setLineJoinStyle(joinStyle);
	}

	/**
	 * Sets the line pattern. Line pattern is a string containing a set of numbers.
	 * Example: [3 5] [10] 5 means 3 units on, 5 units off, 3 on, 5 off ... 10 means
	 * 10 units on, 10 units off. For more details see <i>“Line dash patterns” in
	 * “7.4.3, “Line Styles”, PDF Reference, Second Edition”</i>
	 * 
	 * @param pattern
	 */
	public void SetPattern(String pattern) {
		getObject().setPattern(pattern);
	}

	/**
	 * Changes the border drawn border Width.
	 * 
	 * @param width
	 *            line thickness
	 */
	public void SetWidth(float width) {
		getObject().setWidth(width);
	}
}
