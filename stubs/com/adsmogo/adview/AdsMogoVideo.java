// Stand-in for the Adsmogo ad SDK, an ad service not rebuilt here: the rewarded video is a plain
// placeholder shown in a dialog for LENGTH_MS; closing the dialog before then stops it early.
package com.adsmogo.adview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdsMogoVideo {

	public static final long LENGTH_MS = 5000;

	public interface AdsMogoVideoListener {
		void onVideoReady();

		/** The video was watched to its end. */
		void onVideoComplete();

		void onVideoClose();
	}

	private final Activity activity;
	private final AdsMogoVideoListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean ready;

	public AdsMogoVideo(Activity activity, String appKey, AdsMogoVideoListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	/** The placeholder arrives on the main thread, after this call returns. */
	public void load() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				listener.onVideoReady();
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void play() {
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(AdsMogoLayout.placeholder(new TextView(activity), "Video", 0xFF6A1B9A));
		final Runnable end = new Runnable() {
			@Override
			public void run() {
				listener.onVideoComplete();
				dialog.dismiss();
			}
		};
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				handler.removeCallbacks(end);
				listener.onVideoClose();
			}
		});
		dialog.show();
		handler.postDelayed(end, LENGTH_MS);
	}
}
