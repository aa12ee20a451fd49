package bravotro.coleta.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_frm_timepickerdialog{

public static void LS_general(BA ba, View Root, LayoutValues LV, Map userData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// Center both views horizontally in the parent
views.get("as_timerpicker1").vw.setLeft((int)(0.5d * width - views.get("as_timerpicker1").vw.getWidth() / 2));
// With a parent width of 400 and a view width of 200, left becomes 100; getWidth() / 2 is integer
// division, so odd widths drop the half pixel.
views.get("xpnl_timepickerbackground").vw.setLeft((int)(0.5d * width - views.get("xpnl_timepickerbackground").vw.getWidth() / 2));
}
}
