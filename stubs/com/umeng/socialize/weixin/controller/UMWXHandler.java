// Stand-in for UMeng's social (share and sign-in) SDK, a service not rebuilt here.
package com.umeng.socialize.weixin.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

	public UMWXHandler(Activity activity, String appId, String appSecret) {
		super(SHARE_MEDIA.WEIXIN);
	}

	/** Call before addToSocialSDK: the handler then stands for WeChat Moments. */
	public void setToCircle(boolean circle) {
		platform = circle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
	}
}
