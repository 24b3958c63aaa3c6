// Stand-in for UMeng's social (share and sign-in) SDK, a service not rebuilt here.
// A platform's sign-in: starts the platform's login for a result under the handler's request
// code; the result, handed back through authorizeCallBack, signs the platform in or cancels.
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.OauthHelper;

public abstract class UMSsoHandler {

	public static final String ACTION_LOGIN = "com.umeng.socialize.action.LOGIN";

	protected SHARE_MEDIA platform;
	private Activity activity;
	private UMAuthListener listener;

	protected UMSsoHandler(SHARE_MEDIA platform) {
		this.platform = platform;
	}

	public SHARE_MEDIA getPlatform() {
		return platform;
	}

	public int getRequestCode() {
		return 5650 + platform.ordinal();
	}

	public void addToSocialSDK() {
		SocializeConfig.getSocializeConfig().setSsoHandler(this);
	}

	public void authorize(Activity activity, UMAuthListener listener) {
		this.activity = activity;
		this.listener = listener;
		Log.d("login to " + platform + " started, request code " + getRequestCode());
		activity.startActivityForResult(
				new Intent(ACTION_LOGIN).putExtra("platform", platform.name()), getRequestCode());
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		UMAuthListener pending = listener;
		listener = null;
		if (pending == null) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			OauthHelper.setAuthenticated(activity, platform);
			Log.d("login to " + platform + " completed");
			pending.onComplete(data == null || data.getExtras() == null ? new Bundle() : data.getExtras(), platform);
		} else {
			pending.onCancel(platform);
		}
	}
}
