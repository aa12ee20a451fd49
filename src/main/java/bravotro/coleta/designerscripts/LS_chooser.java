/*
 * Lays out the chooser screen: every view is scaled first, then panel1 is made 200 scaled units
 * high and centred vertically, and panel2 and panel3 take its height and half the width.
 */
package bravotro.coleta.designerscripts;

public class LS_chooser {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
        // Scaling runs first so the explicit sizes set afterwards take effect.
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        (views.get("panel1").vw).setHeight((int)(200d*scale));
        (views.get("panel1").vw).setTop((int)(height*0.5d-100d*scale));

        (views.get("panel3").vw).setHeight((views.get("panel1").vw).getHeight());
        (views.get("panel3").vw).setWidth((int)(width*0.5d));
        (views.get("panel2").vw).setHeight((views.get("panel1").vw).getHeight());
        (views.get("panel2").vw).setWidth((int)(width*0.5d));

    }
}
