// Working replacement for UMeng's game analytics SDK, whose server can't be had here: each call is
// recorded in android.util.Log, and the online parameters are read from the URL in the system
// property umeng.onlineconfig.url (a file: URL or a server on this machine).
package com.umeng.analytics.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class UMGameAgent {

	private static final String TAG = "UMGameAgent";

	private static volatile UmengOnlineConfigureListener onlineConfigureListener;

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "event id=" + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.i(TAG, "event id=" + eventId + " label=" + label);
	}

	public static void pay(double money, int coin, int source) {
		Log.i(TAG, "pay money=" + money + " coin=" + coin + " source=" + source);
	}

	public static void buy(String item, int amount, double price) {
		Log.i(TAG, "buy item=" + item + " amount=" + amount + " price=" + price);
	}

	public static void use(String item, int amount, double price) {
		Log.i(TAG, "use item=" + item + " amount=" + amount + " price=" + price);
	}

	public static void bonus(int coin, int source) {
		Log.i(TAG, "bonus coin=" + coin + " source=" + source);
	}

	public static void startLevel(String level) {
		Log.i(TAG, "startLevel level=" + level);
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "finishLevel level=" + level);
	}

	public static void failLevel(String level) {
		Log.i(TAG, "failLevel level=" + level);
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
		onlineConfigureListener = listener;
	}

	/**
	 * Fetches on a thread of its own and hands the result on the main thread to the listener set
	 * by then.
	 */
	public static void updateOnlineConfig(Context context) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final JSONObject data = fetch(System.getProperty("umeng.onlineconfig.url"));
				main.post(new Runnable() {
					@Override
					public void run() {
						if (onlineConfigureListener != null) {
							onlineConfigureListener.onDataReceived(data);
						}
					}
				});
			}
		}).start();
	}

	private static JSONObject fetch(String url) {
		if (url == null) {
			Log.w(TAG, "online config: umeng.onlineconfig.url is not set");
			return null;
		}
		try (InputStream in = new URL(url).openStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (Exception e) {
			Log.w(TAG, "online config not read from " + url + ": " + e);
			return null;
		}
	}
}
