// Stand-in for the B4A runtime's ListViewWrapper: a ListView of two-line rows with a bitmap, styled from a template layout.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private TwoLinesAndBitmapLayout twoLinesAndBitmap;
	private BaseAdapter adapter;

	public static class TwoLinesAndBitmapLayout {
		public LabelWrapper Label = new LabelWrapper();
		public LabelWrapper SecondLabel = new LabelWrapper();
		public ImageViewWrapper ImageView = new ImageViewWrapper();
		final BALayout layout;
		final int itemHeight = Common.DipToCurrent(60);

		TwoLinesAndBitmapLayout(BA ba) {
			layout = new BALayout(ba.context);
			Label.Initialize(ba, "");
			SecondLabel.Initialize(ba, "");
			ImageView.Initialize(ba, "");
			Label.getObject().setGravity(android.view.Gravity.CENTER_VERTICAL);
			SecondLabel.getObject().setGravity(android.view.Gravity.CENTER_VERTICAL);
			int d5 = Common.DipToCurrent(5), d65 = Common.DipToCurrent(65);
			layout.addView(Label.getObject(), new BALayout.LayoutParams(d65, d5, ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(25)));
			layout.addView(SecondLabel.getObject(), new BALayout.LayoutParams(d65, Common.DipToCurrent(30), ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(25)));
			layout.addView(ImageView.getObject(), new BALayout.LayoutParams(d5, d5, Common.DipToCurrent(50), Common.DipToCurrent(50)));
		}
	}

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ListView(ba.context));
		twoLinesAndBitmap = new TwoLinesAndBitmapLayout(ba);
		adapter = new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position)[3];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				Object[] item = items.get(position);
				BALayout row = new BALayout(ba.context);
				row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, twoLinesAndBitmap.itemHeight));
				addText(row, twoLinesAndBitmap.Label.getObject(), (CharSequence) item[0], parent.getWidth());
				addText(row, twoLinesAndBitmap.SecondLabel.getObject(), (CharSequence) item[1], parent.getWidth());
				ImageViewWrapper image = new ImageViewWrapper();
				image.Initialize(ba, "");
				image.setBitmap((Bitmap) item[2]);
				BALayout.LayoutParams lp = (BALayout.LayoutParams) twoLinesAndBitmap.ImageView.getObject().getLayoutParams();
				row.addView(image.getObject(), new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
				return row;
			}
		};
		getObject().setAdapter(adapter);
		if (eventName.length() > 0)
			getObject().setOnItemClickListener((parent, view, position, id) ->
					ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position)[3]));
		super.innerInitialize(ba, "", true);
	}

	private static void addText(BALayout row, TextView template, CharSequence text, int rowWidth) {
		TextView t = new TextView(row.getContext());
		t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
		t.setTextColor(template.getTextColors());
		t.setGravity(template.getGravity());
		t.setTypeface(template.getTypeface());
		t.setText(text);
		BALayout.LayoutParams lp = (BALayout.LayoutParams) template.getLayoutParams();
		row.addView(t, new BALayout.LayoutParams(lp.left, lp.top, lp.width < 0 ? rowWidth - lp.left : lp.width, lp.height));
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	/** The first text is also the item's value, as the ItemClick event reports it. */
	public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
		items.add(new Object[] {text1, text2, bitmap, text1});
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public void setFastScrollEnabled(boolean enabled) {
		getObject().setFastScrollEnabled(enabled);
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}
}
