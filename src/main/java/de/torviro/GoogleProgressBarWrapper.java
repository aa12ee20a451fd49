/*
 * Exposes a progress bar view to B4A, either by code (Initialize, then AddToParent) or as a
 * designer custom view, where DesignerCreateView puts the bar in the place of the placeholder
 * panel. pType and pColors are read only when _initialize builds the view, so Initialize sets them
 * first, and the designer path gets the defaults. The left and top overrides edit BALayout
 * parameters directly, so the view must already have been added with those parameters.
 */
package de.torviro;

import android.graphics.Color;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("GoogleProgressBar")
@BA.Version(1.00f)
public class GoogleProgressBarWrapper extends ViewWrapper<com.jpardogo.googleprogressbar.GoogleProgressBar> implements Common.DesignerCustomView {

    private BA ba;

    private int pType = 0;
    /**
     * Defaults for the designer path, which never calls Initialize; Initialize replaces them with
     * the caller's array.
     */
    private int[] pColors = {Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE};
    private String eventName;

    public void Initialize(final BA ba, String EventName, int type, int[] colorArray) {
        this.pType = type;
        this.pColors = colorArray;
        // No existing view is passed; _initialize creates a new one from the type and colours just
        // set.
        _initialize(ba, null, EventName);
    }

    @Override
    @BA.Hide
    public void _initialize(final BA ba, Object vw, String EventName) {
        this.eventName = EventName.toLowerCase(BA.cul);
        this.ba = ba;
        setObject(new com.jpardogo.googleprogressbar.GoogleProgressBar(ba.context, pType, pColors));
    }

    public void AddToParent(ViewGroup parent, @BA.Pixel int left, @BA.Pixel int top,
                            @BA.Pixel int width, @BA.Pixel int height) {
        parent.addView(getObject(), new BALayout.LayoutParams(left, top, width, height));
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // The bar is added to the placeholder's own parent at the same bounds, so it takes the
        // panel's place in the layout.
        ViewGroup parent = (ViewGroup) base.getObject().getParent();
        AddToParent(parent, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        // The placeholder is removed only after the bar has been added.
        base.RemoveView();
    }

    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams) getObject().getLayoutParams()).left = left;
        // The changed parameters only take effect once the parent lays out again.
        getObject().getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        return ((BALayout.LayoutParams) getObject().getLayoutParams()).left;
    }

    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams) getObject().getLayoutParams()).top = top;
        getObject().getParent().requestLayout();
    }

    @Override
    public int getTop() {
        return ((BALayout.LayoutParams) getObject().getLayoutParams()).top;
    }



}
