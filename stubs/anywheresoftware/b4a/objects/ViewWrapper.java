// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers, with events and absolute position.
package anywheresoftware.b4a.objects;

import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Subclasses create the view (unless keepOldObject) and then call this to wire the events. */
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		View v = getObject();
		if (eventName.length() == 0)
			return;
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(getObject(), eventName + "_click"));
		if (ba.subExists(eventName + "_longclick"))
			v.setOnLongClickListener(x -> {
				ba.raiseEvent(getObject(), eventName + "_longclick");
				return true;
			});
		if (ba.subExists(eventName + "_focuschanged"))
			v.setOnFocusChangeListener((x, hasFocus) -> ba.raiseEvent(getObject(), eventName + "_focuschanged", hasFocus));
	}

	/**
	 * Any background is replaced by a plain colour here, so rounded corners from a ColorDrawable
	 * or GradientDrawable background are lost, while B4A keeps those corners and changes only the
	 * colour.
	 */
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setPadding(int[] p) {
		getObject().setPadding(p[0], p[1], p[2], p[3]);
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SendToBack() {
		View v = getObject();
		android.view.ViewGroup parent = (android.view.ViewGroup) v.getParent();
		parent.removeView(v);
		parent.addView(v, 0);
	}

	public void RemoveView() {
		View v = getObject();
		if (v.getParent() != null)
			((android.view.ViewGroup) v.getParent()).removeView(v);
	}

	private BALayout.LayoutParams lp() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return lp().left;
	}

	public void setLeft(int left) {
		lp().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return lp().top;
	}

	public void setTop(int top) {
		lp().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return lp().width;
	}

	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return lp().height;
	}

	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}
}
