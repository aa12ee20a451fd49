/*
 * Exposes ActionBar to B4A code under the short name ActionBar. Initialize creates the view and
 * every other member forwards to it, so Initialize must be called first.
 */
package de.qualalor.SimpleActionBar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Wraps the ActionBar view; raises <EventName>_ItemClicked(id) when an action is tapped.
 */
@BA.ShortName("ActionBar")
public class ActionBarWrapper extends AbsObjectWrapper<ActionBar> {

	public void Initialize(BA ba, String EventName) {
		// The event name is lower-cased, so ACB raises acb_itemclicked.
		setObject(new ActionBar(ba.context, ba, EventName.toLowerCase(BA.cul)));
	}

	public void AddHomeAction(int id, Drawable icon) {
		getObject().addHomeAction(id, icon);
	}

	public void AddAction(int id, Drawable icon) {
		getObject().addAction(id, icon);
	}

	public void SetActionVisibility(int id, boolean visible) {
		getObject().setActionVisibility(id, visible);
	}

	public boolean GetActionVisibility(int id) {
		return getObject().getActionVisibility(id);
	}

	/** Applies to the actions already added and to those added later. */
	public void setActionWidth(int width) {
		getObject().setActionWidth(width);
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public void setTitle(CharSequence title) {
		getObject().setTitle(title);
	}

	/** The height given when the bar was added to a layout, else its measured height. */
	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		// A view added through AddView carries BALayout params, for example the 60 dip height from
		// carregaactionbar, and this returns that height even before layout. Otherwise it returns
		// the measured height, which is 0 before the first layout.
		if (lp instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) lp).height;
		return getObject().getHeight();
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}
}
