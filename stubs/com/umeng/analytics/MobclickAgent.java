// Working replacement for UMeng's analytics SDK, whose server can't be had here: MobclickAgent
// records each session's start and its end, with its length, in android.util.Log.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	private static long sessionStart;

	public static void onResume(Context context) {
		sessionStart = SystemClock.elapsedRealtime();
		Log.i(TAG, "session start activity=" + context.getClass().getName());
	}

	public static void onPause(Context context) {
		long length = SystemClock.elapsedRealtime() - sessionStart;
		Log.i(TAG, "session end activity=" + context.getClass().getName() + " length=" + length + "ms");
	}
}
