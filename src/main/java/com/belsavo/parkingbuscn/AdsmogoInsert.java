/*
 * Loads one interstitial ad and shows it on request, touching the ad object only on the UI thread.
 * initInsert creates it with this object as listener and starts the load. showInsert shows it only
 * once isReady is true and otherwise only logs. The ready and close callbacks only log.
 */
package com.belsavo.parkingbuscn;

import android.app.Activity;
import android.content.Context;

import com.adsmogo.adview.AdsMogoInterstitial;

/**
 * Adsmogo interstitial: loaded by initInsert, shown by showInsert once it has loaded.
 */
public class AdsmogoInsert implements AdsMogoInterstitial.AdsMogoInterstitialListener {
	Context     _Context;
	AdsMogoInterstitial _AdsMogoInterstitial;
	
	public AdsmogoInsert (Context context) {
		this._Context = context;
	}
	
	public void initInsert(){
		XQU3D.Log("initInsert");
		((Activity)_Context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_AdsMogoInterstitial = new AdsMogoInterstitial((Activity)_Context,
						SDKID.getInstance()._adsmogo, AdsmogoInsert.this);
				_AdsMogoInterstitial.loadAd();
			}
		});
	}
	
	public void showInsert(){
		((Activity)_Context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A show asked for before the load has finished is dropped, not queued; the caller
				// has to ask again, as AdsTest does after idling the main looper.
				if (_AdsMogoInterstitial != null && _AdsMogoInterstitial.isReady()) {
					XQU3D.Log("showInsert");
					_AdsMogoInterstitial.show();
				} else {
					XQU3D.Log("showInsert: not loaded");
				}
			}
		});
	}
	
	@Override
	public void onInterstitialReady() {
		XQU3D.Log("Insert ready");
	}
	
	@Override
	public void onInterstitialClose() {
		XQU3D.Log("Insert closed");
	}
}
