// Stand-in for UMeng's social (share and sign-in) SDK, a service not rebuilt here.
// Sign-in state is kept in the app's SharedPreferences, one flag per platform.
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class OauthHelper {

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("umeng_socialize_oauth", Context.MODE_PRIVATE);
	}

	public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
		return platform != null && preferences(context).getBoolean(platform.name(), false);
	}

	public static void setAuthenticated(Context context, SHARE_MEDIA platform) {
		preferences(context).edit().putBoolean(platform.name(), true).apply();
	}
}
