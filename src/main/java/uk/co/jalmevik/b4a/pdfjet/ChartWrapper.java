/*
 * Wraps a pdfjet Chart for B4A, translating between B4A List objects and the java.util.List the
 * chart uses. SetData, Slope and Intercept unwrap a B4A List to its inner list. GetData copies the
 * chart's data back out as a jagged array of PointWrapper.
 */
package uk.co.jalmevik.b4a.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.pdfjet.Chart;
import com.pdfjet.Font;
import com.pdfjet.Page;
import com.pdfjet.Point;

import java.util.List;

@BA.ShortName("PDFjetChart")
public class ChartWrapper extends AbsObjectWrapper<Chart> {
	
	public void Initialize(Font XFont, Font YFont) {
		setObject(new Chart(XFont, YFont));
	}
	
	public void SetData(anywheresoftware.b4a.objects.collections.List Points) {
		getObject().setData((List) Points.getObject());
	}
	
	/**
	 * Treats the data as a list of series, each a list of Point, and wraps every point. Example:
	 * series of 3 and 5 points give pw[0] of length 3 and pw[1] of length 5; an empty data list
	 * gives a zero-length array.
	 */
	public PointWrapper[][] GetData() {
		List pointsList = getObject().getData();
		PointWrapper[][] pw;
		int i, j;
		//two-dimension array
		int pointListLength = pointsList.size();
		pw = new PointWrapper[pointListLength][];
		for (i=0; i<pointListLength; i++) {
			int listlength = ((List<Point>) pointsList.get(i)).size();
			pw[i] = new PointWrapper[listlength];
			
			for (j=0; j<listlength; j++) {
				pw[i][j] = new PointWrapper(((List<Point>) pointsList.get(i)).get(j));
			}
		}
		
		return pw;
	}
	
	public void SetPosition(int x, int y) {
		getObject().setPosition(x, y);
	}
	
	public void SetSize(float w, float h) {
		getObject().setSize(w, h);
	}
	
	public void DrawOn(Page thePage) throws Exception {
		getObject().drawOn(thePage);
	}
	
	public void SetTitle(String XYTitle) {
		getObject().setTitle(XYTitle);
	}
	
	public void SetXAxisTitle(String XTitle) {
		getObject().setXAxisTitle(XTitle);
	}
	
	public void SetYAxisTitle(String YTitle) {
		getObject().setYAxisTitle(YTitle);
	}
	
	public float Slope(anywheresoftware.b4a.objects.collections.List points) {
		return getObject().slope((List) points.getObject());
	}
	
	/**
	 * The slope is passed in rather than computed here, so Slope can be called first and its
	 * result reused.
	 */
	public float Intercept(anywheresoftware.b4a.objects.collections.List points, float slope) {
		return getObject().intercept((List) points.getObject(), slope);
	}
	
	public void SetMinimumFractionDigits(int num) {
		getObject().setMinimumFractionDigits(num);
	}
	
	public void SetMaximumFractionDigits(int num) {
		getObject().setMaximumFractionDigits(num);
	}

}
