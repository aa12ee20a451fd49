// Stand-in for the GoogleProgressBar wrapper library's view: a ProgressBar showing one of the served AAR's drawables.
package com.jpardogo.googleprogressbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.jpardogo.android.googleprogressbar.library.ChromeFloatingCirclesDrawable;
import com.jpardogo.android.googleprogressbar.library.FoldingCirclesDrawable;
import com.jpardogo.android.googleprogressbar.library.GoogleMusicDicesDrawable;
import com.jpardogo.android.googleprogressbar.library.NexusRotationCrossDrawable;

public class GoogleProgressBar extends ProgressBar {

	/** type: 0 folding circles, 1 music dices (own colours), 2 nexus rotation cross, 3 chrome floating circles. */
	public GoogleProgressBar(Context context, int type, int[] colors) {
		super(context);
		setIndeterminate(true);
		setIndeterminateDrawable(buildDrawable(context, type, colors));
	}

	private static Drawable buildDrawable(Context context, int type, int[] colors) {
		switch (type) {
			case 1:
				return new GoogleMusicDicesDrawable.Builder().build();
			case 2:
				return new NexusRotationCrossDrawable.Builder(context).colors(colors).build();
			case 3:
				return new ChromeFloatingCirclesDrawable.Builder(context).colors(colors).build();
			default:
				return new FoldingCirclesDrawable.Builder(context).colors(colors).build();
		}
	}
}
