package bravotro.coleta.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_frm_timepickerdialog{

public static void LS_general(BA ba, View Root, LayoutValues LV, Map userData, Map<String, LayoutBuilder.ViewWrapperAndAnchor> IIDRV, int PW, int PH, float BWF) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// Center both views horizontally in the parent
IIDRV.get("as_timerpicker1").vw.setLeft((int)(0.5d * PW - IIDRV.get("as_timerpicker1").vw.getWidth() / 2));
// With PW 400 and width 200, left becomes 100; getWidth() / 2 is integer division, so odd widths
// drop the half pixel.
IIDRV.get("xpnl_timepickerbackground").vw.setLeft((int)(0.5d * PW - IIDRV.get("xpnl_timepickerbackground").vw.getWidth() / 2));
}
}
