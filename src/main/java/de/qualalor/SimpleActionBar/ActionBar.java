/*
 * Builds a horizontal LinearLayout bar whose title TextView takes the free width, with image
 * actions on either side. It keeps a map from action id to its view, so visibility and width can
 * later be changed by id. Taps become BA events that carry the id.
 */
package de.qualalor.SimpleActionBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.HashMap;

/**
 * A horizontal bar: the home action at the left, then the title, then the added actions at the
 * right. A tap on an action raises <event>_ItemClicked(id) while the bar is enabled.
 */
public class ActionBar extends LinearLayout {
	private final BA ba;
	private final String eventName;
	private final TextView title;
	private final HashMap<Integer, ImageView> actions = new HashMap<Integer, ImageView>();
	private int actionWidth;

	public ActionBar(Context context, BA ba, String eventName) {
		super(context);
		this.ba = ba;
		this.eventName = eventName;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		title = new TextView(context);
		title.setTextColor(Color.WHITE);
		title.setTextSize(18);
		title.setSingleLine(true);
		title.setEllipsize(TextUtils.TruncateAt.END);
		title.setPadding(8, 0, 8, 0);
		// Width 0 with weight 1 lets the title take all the space the actions leave, which pushes
		// appended actions to the right edge.
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	/** Without an icon the home action shows the activity's or application's logo. */
	public void addHomeAction(int id, Drawable icon) {
		// Index 0 places the home action before the title.
		addView(newAction(id, icon != null ? icon : LogoLoader.loadLogo(getContext())), 0);
	}

	public void addAction(int id, Drawable icon) {
		addView(newAction(id, icon));
	}

	private ImageView newAction(final int id, Drawable icon) {
		ImageView iv = new ImageView(getContext());
		iv.setImageDrawable(icon);
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// Uses the width current at creation; a later setActionWidth call rewrites it for every
		// action in the map.
		iv.setLayoutParams(new LayoutParams(actionWidth, LayoutParams.MATCH_PARENT));
		iv.setOnClickListener(v -> {
			// The event name is eventName plus _itemclicked, with the id as its only argument;
			// taps on a disabled bar raise nothing.
			if (isEnabled())
				ba.raiseEvent(null, eventName + "_itemclicked", id);
		});
		// A repeated id replaces the map entry, but the earlier view stays in the bar and keeps
		// raising events.
		actions.put(id, iv);
		return iv;
	}

	public void setActionVisibility(int id, boolean visible) {
		// The id must have been added; an unknown id gets null from the map and throws a
		// NullPointerException.
		actions.get(id).setVisibility(visible ? VISIBLE : GONE);
	}

	public boolean getActionVisibility(int id) {
		return actions.get(id).getVisibility() == VISIBLE;
	}

	public void setActionWidth(int width) {
		actionWidth = width;
		for (ImageView iv : actions.values())
			iv.getLayoutParams().width = width;
		requestLayout();
	}

	public void setTitle(CharSequence text) {
		title.setText(text);
	}
}
