// Stand-in for UMeng's social (share and sign-in) SDK, a service not rebuilt here.
// LOG turns the stand-in's log lines on.
package com.umeng.socialize.utils;

public class Log {

	public static boolean LOG = false;

	public static void d(String message) {
		if (LOG) {
			android.util.Log.d("UMSocial", message);
		}
	}
}
