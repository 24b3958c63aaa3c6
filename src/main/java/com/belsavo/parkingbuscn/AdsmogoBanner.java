/*
 * Puts an ad banner at the bottom of the activity's content view and switches it between shown and
 * gone. initBanner builds the layout and adds it hidden. showBanner and hideBanner both go through
 * setVisibility. Every view change is sent through runOnUiThread, and calls from one thread run in
 * order there, so a show right after init finds the layout.
 */
package com.belsavo.parkingbuscn;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.adsmogo.adview.AdsMogoLayout;

/**
 * Adsmogo banner at the bottom of the activity. The game calls from its own thread, so the view is
 * touched on the UI thread.
 */
public class AdsmogoBanner {
	/**
	 * Must be an Activity, because every method casts it; any other Context fails with
	 * ClassCastException on the first call.
	 */
	Context     _Context;
	AdsMogoLayout _AdsMogoLayout;
	
	public AdsmogoBanner (Context context) {
		this._Context = context;
	}
	
	public void initBanner(){
		XQU3D.Log("initBanner");
		((Activity)_Context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_AdsMogoLayout = new AdsMogoLayout((Activity)_Context, SDKID.getInstance()._adsmogo);
				// Hidden at first, so the bar takes no room until showBanner.
				_AdsMogoLayout.setVisibility(View.GONE);
				((Activity)_Context).addContentView(_AdsMogoLayout, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
						Gravity.BOTTOM));
			}
		});
	}
	
	public void showBanner(){
		XQU3D.Log("showBanner");
		setVisibility(View.VISIBLE);
	}
	
	public void hideBanner(){
		XQU3D.Log("hideBanner");
		setVisibility(View.GONE);
	}
	
	private void setVisibility(final int visibility){
		((Activity)_Context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Null until initBanner's runnable has run; a show or hide before that does
				// nothing and is not kept for later.
				if (_AdsMogoLayout != null) {
					_AdsMogoLayout.setVisibility(visibility);
				}
			}
		});
	}
}
