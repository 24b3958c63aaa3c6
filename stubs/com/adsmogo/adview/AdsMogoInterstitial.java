// Stand-in for the Adsmogo ad SDK, an ad service not rebuilt here: the interstitial is a plain
// placeholder shown in a dialog.
package com.adsmogo.adview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdsMogoInterstitial {

	public interface AdsMogoInterstitialListener {
		void onInterstitialReady();

		void onInterstitialClose();
	}

	private final Activity activity;
	private final AdsMogoInterstitialListener listener;
	private boolean ready;

	public AdsMogoInterstitial(Activity activity, String appKey, AdsMogoInterstitialListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	/** The placeholder arrives on the main thread, after this call returns. */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				listener.onInterstitialReady();
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(AdsMogoLayout.placeholder(new TextView(activity), "Ad", 0xFF2E7D32));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.onInterstitialClose();
			}
		});
		dialog.show();
	}
}
