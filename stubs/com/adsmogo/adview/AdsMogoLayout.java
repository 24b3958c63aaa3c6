// Stand-in for the Adsmogo ad SDK, an ad service not rebuilt here: the banner view is a plain
// placeholder bar in place of a served ad.
package com.adsmogo.adview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdsMogoLayout extends TextView {

	public AdsMogoLayout(Activity activity, String appKey) {
		super(activity);
		placeholder(this, "Ad", 0xFF1565C0);
		setHeight((int) (50 * getResources().getDisplayMetrics().density));
	}

	/** Each ad is one solid block with a word on it, in white. */
	static TextView placeholder(TextView view, String word, int color) {
		view.setText(word);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(color);
		return view;
	}
}
