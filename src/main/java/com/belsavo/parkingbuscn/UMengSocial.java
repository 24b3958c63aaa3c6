/*
 * Connects a Unity game to the UMeng social SDK for sharing and platform authorization. The
 * constructor registers handlers for QQ, Qzone, Sina, Tencent Weibo, WeChat and WeChat Moments on
 * the shared controller. It also gives the QQ, Qzone and both WeChat platforms content built from
 * the message, title, target URL and app icon, and sets which platforms the share panel lists and
 * in what order. openShare rebuilds that content with a new message and opens the panel,
 * shareWithType posts straight to one platform, and setOauth and getOauth authorize a platform or
 * check it. Platforms are picked by integer code through OauthType, SDK calls are posted to the
 * Activity's UI thread, and results go back to Unity through UnitySendMessage.
 */
package com.belsavo.parkingbuscn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.unity3d.player.UnityPlayer;

public class UMengSocial {

	/**
	 * Cast to Activity in the constructor and in every share and auth call, so callers must pass
	 * an Activity.
	 */
	Context _Context;
	/**
	 * Platform code from the last setOauth call; _setOauth reads it when scheduling.
	 */
	int _OauthIndex;
	/**
	 * Copied into every content object. It is empty during construction, so the initial content
	 * has no text until openShare rebuilds it.
	 */
	String _Message = "";
	/**
	 * True after openShare (panel) and false after shareWithType (direct post).
	 */
	boolean _AllOpen = false;
	
	UMSocialService _Controller;
	UMSocialService _Controller_LoginIn;
	
	/**
	 * Platform of the last direct share, or null when the code has no mapping in OauthType.
	 */
	SHARE_MEDIA _Type;
	
	private String nAppName = "停车大师3D:大巴士";
	private String nURL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.belsavo.parking3dbuscn";
	
	public UMengSocial(Context context,UMSocialService control, UMSocialService loginIn ){
		Log.LOG = true;
		_Context = context;
		_Controller_LoginIn = loginIn;
		_Controller = control;
		
		// One icon image is shared by every platform's content and by the controller's default
		// media.
		UMImage mUMImgBitmap = new UMImage((Activity)_Context, R.drawable.app_icon);
		
		_Controller.setShareMedia(mUMImgBitmap);
		
		// 添加QQ平台
		addQQ(mUMImgBitmap);
		// 添加QQ空间平台
		addQzone(mUMImgBitmap);
		// 添加新浪微博平台
		addSina(mUMImgBitmap);
		// 添加腾讯微博平台
		addTencent(mUMImgBitmap);
		// 添加微信平台
		addWeiXin(mUMImgBitmap);
		addWeiXin_Circle(mUMImgBitmap);
		
		
		// Drops RENREN and DOUBAN from the panel, then lists Sina first and WeChat Moments last.
		_Controller.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
		_Controller.getConfig().setPlatformOrder(
				SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE);
	}
	
	
	/**
	 * Registers the QQ handler with the app ID and key from SDKID, then attaches QQ content so the
	 * panel has a title, image and link for QQ.
	 */
	private void addQQ(UMImage image) {
		// 添加QQ支持
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity)_Context,
				SDKID.getInstance()._QQ_AppID, SDKID.getInstance()._QQ_AppKey);
		qqSsoHandler.addToSocialSDK();
		// 添加QQ分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(_Message);
		qqShareContent.setTitle(nAppName);
		qqShareContent.setShareImage(image);
		qqShareContent.setTargetUrl(nURL);
		_Controller.setShareMedia(qqShareContent);
	}
	
	
	/**
	 * @功能描述 : 添加QQ空间平台支持及分享内容
	 */
	private void addQzone(UMImage image) {
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler((Activity)_Context,
				SDKID.getInstance()._QQ_AppID, SDKID.getInstance()._QQ_AppKey);
		qZoneSsoHandler.addToSocialSDK();

		// 设置QQ空间分享内容

		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(_Message);
		qzone.setTargetUrl(nURL);
		qzone.setTitle(nAppName);
		qzone.setShareImage(image);
		_Controller.setShareMedia(qzone);
	}

	/**
	 * @功能描述 : 添加新浪SSO授权
	 */
	private void addSina(UMImage image) {
		// Sina gets an SSO handler on the controller config but no content object of its own.
		_Controller.getConfig().setSsoHandler(new SinaSsoHandler());
	}
	
	/**
	 * @功能描述 : 添加腾讯微博SSO授权
	 */
	private void addTencent(UMImage image) {
		// Tencent Weibo, like Sina, is set up only as an SSO handler.
		_Controller.getConfig().setSsoHandler(new TencentWBSsoHandler());
	}
	
	/**
	 * @功能描述 : 添加微信平台分享
	 */
	private void addWeiXin(UMImage image) {
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler((Activity)_Context,SDKID.getInstance()._WX_appID, SDKID.getInstance()._WX_appSecret);
		wxHandler.addToSocialSDK();
		
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(_Message);
		    weixinContent.setTitle(nAppName);
		    weixinContent.setTargetUrl(nURL);
		    weixinContent.setShareImage(image);
		    _Controller.setShareMedia(weixinContent);
	}
	
	
	/**
	 * @功能描述 : 添加微信朋友圈分享
	 */
	private void addWeiXin_Circle(UMImage image) {
		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler((Activity) _Context,
				SDKID.getInstance()._WX_appID, SDKID.getInstance()._WX_appSecret);
		// Marks this second WeChat handler for Moments, so chat and Moments are registered as
		// separate targets with the same credentials.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		
		
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(_Message);
		circleMedia.setTitle(nAppName);
		circleMedia.setShareImage(image);
	    circleMedia.setTargetUrl(nURL);
	    _Controller.setShareMedia(circleMedia);
	}
	
	
	/////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////
	/**
	 * @功能描述 : 更新各平台的分享内容
	 */
	private void setQQ(UMImage image) {
		// 添加QQ分享内容
		QQShareContent qqShareContent = new QQShareContent();
		// Unlike addQQ, this registers no handler and only replaces the content, so it carries the
		// current _Message.
		qqShareContent.setShareContent(_Message);
		qqShareContent.setTitle(nAppName);
		qqShareContent.setShareImage(image);
		qqShareContent.setTargetUrl(nURL);
		_Controller.setShareMedia(qqShareContent);
	}
	

	private void setQzone(UMImage image) {
		// 设置QQ空间分享内容

		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(_Message);
		qzone.setTargetUrl(nURL);
		qzone.setTitle(nAppName);
		qzone.setShareImage(image);
		_Controller.setShareMedia(qzone);
	}

	private void setWeiXin(UMImage image) {

		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(_Message);
		weixinContent.setTitle(nAppName);
		weixinContent.setTargetUrl(nURL);
		weixinContent.setShareImage(image);
		_Controller.setShareMedia(weixinContent);
	}

	private void setWeiXin_Circle(UMImage image) {

		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(_Message);
		circleMedia.setTitle(nAppName);
		circleMedia.setShareImage(image);
		circleMedia.setTargetUrl(nURL);
		_Controller.setShareMedia(circleMedia);
	}
	////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////

	
	/**************************************************
	 * 获取授权平台
	 */

	public SHARE_MEDIA OauthType(int wbType) {
		// Maps a game-side code to a platform; for example, 3 gives QZONE. Any code outside 1–8
		// falls through the switch and returns null.
		SHARE_MEDIA nType = null;
		switch (wbType) {

		case 1:
			nType = SHARE_MEDIA.SINA;
			break;
		case 2:
			nType = SHARE_MEDIA.TENCENT;
			break;
		case 3:
			nType = SHARE_MEDIA.QZONE;
			break;
		case 4:
			nType = SHARE_MEDIA.RENREN;
			break;
		case 5:
			nType = SHARE_MEDIA.FACEBOOK;
			break;
		case 6:
			nType = SHARE_MEDIA.TWITTER;
			break;
		case 7:
			nType = SHARE_MEDIA.SMS;
			break;
		case 8:
			nType = SHARE_MEDIA.EMAIL;
			break;
		}

		return nType;
	}
	
	
	public void openShare(String message) {
		// Logs through the Unity GUILog object before anything else happens.
		UnityPlayer.UnitySendMessage("GUILog", "Log", "openShare:" + message);
		_Message = message;
		// A fresh icon image is rebuilt and pushed to the four content objects, so they pick up
		// the message just stored.
		UMImage mUMImgBitmap = new UMImage((Activity)_Context, R.drawable.app_icon);
		_Controller.setShareMedia(mUMImgBitmap);
		setQQ(mUMImgBitmap);
		setQzone(mUMImgBitmap);
		setWeiXin(mUMImgBitmap);
		setWeiXin_Circle(mUMImgBitmap);
		
		_AllOpen = true;
		((Activity)_Context).runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				// Reads the _Message field when the task runs, not when it is scheduled.
				_Controller.setShareContent(_Message);
				// The panel reports back through UmengSnsPostListener, which shows toasts and
				// notifies Unity on success.
				_Controller.openShare(((Activity)_Context), new UmengSnsPostListener());
			}
		});
		
	}
	
	/**
	 * Posts the message to one platform with no panel; for example, type 1 with "hi" sets the text
	 * and shares directly to SINA.
	 */
	public void shareWithType(int type,String message) {
		// OauthType runs twice, once for the log line and once for _Type, and gives the same
		// result both times.
		XQU3D.Log("share-" + OauthType(type) + ":" + message);
		_Type = OauthType(type);
		_Message = message;
		_AllOpen = false;
		// The UI task runs later, so it keeps this call's platform and message.
		final SHARE_MEDIA shareType = _Type;
		final String shareMessage = _Message;
		((Activity)_Context).runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				_Controller.setShareContent(shareMessage);
				// Passing a null listener means a direct share shows no toast and sends Unity no
				// callback.
				_Controller.directShare(_Context, shareType, null);
			}
		});
		
	}


	/**
	 * Stores the code and then schedules the auth flow on the UI thread.
	 */
	public void setOauth(int type){
		XQU3D.Log("setOauth " + type);
		_OauthIndex = type;
		_setOauth();
	}
	/**
	 * Keeps _OauthIndex as it is when scheduled, for the auth and its callback. If the platform
	 * is already authorized, nothing happens and no callback is sent.
	 */
	public void _setOauth() {
		final int oauthIndex = _OauthIndex;
		((Activity)_Context).runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				XQU3D.Log("_setOauth Start");
				final SHARE_MEDIA wbType = OauthType(oauthIndex);

				// Only an unauthorized platform goes on to doOauthVerify.
				boolean authenticated = OauthHelper.isAuthenticated(_Context,wbType);
				// 如果没有授权，则检测授权
				if (!authenticated) {
					XQU3D.Log("_setOauth Start 0");
					_Controller.doOauthVerify(_Context, wbType,
							new SocializeListeners.UMAuthListener() {
								@Override
								public void onStart(SHARE_MEDIA platform) {
									Toast.makeText(_Context, "授权开始",
											Toast.LENGTH_SHORT).show();
								}

								@Override
								public void onError(SocializeException exception,
										SHARE_MEDIA platform) {
									Toast.makeText(_Context, "授权错误",
											Toast.LENGTH_SHORT).show();
								}

								@Override
								public void onComplete(Bundle value, SHARE_MEDIA platform) {
									Toast.makeText(_Context, "授权完成",
											Toast.LENGTH_SHORT).show();
									UnityPlayer.UnitySendMessage("GUILog", "Log","授权完成:"+oauthIndex);
									// Unity receives the captured code as a string, for example
									// "2" for Tencent Weibo.
									UnityPlayer.UnitySendMessage("UMengSocial",
											"setBindScucess_callback", oauthIndex + "");
								}

								@Override
								public void onCancel(SHARE_MEDIA platform) {
									Toast.makeText(_Context, "授权取消",
											Toast.LENGTH_SHORT).show();
								}
							});
					XQU3D.Log("_setOauth Start 1");
				}
			}
		});
	}
	/**
	 * Checks authorization at once on the calling thread and returns the result.
	 */
	public boolean getOauth(int type){
		SHARE_MEDIA wbType = OauthType(type);
		boolean oauth = OauthHelper.isAuthenticated(_Context,wbType);
		if (oauth) {
		// On an already authorized platform, sends the same callback as a completed auth, so Unity
		// handles both cases alike.
		UnityPlayer.UnitySendMessage("UMengSocial",
				"setBindScucess_callback",  type + "");
		}
		return oauth;
	}

	/**
	 * Turns share results into toasts, and tells Unity only about successful shares.
	 */
	private class UmengSnsPostListener implements SocializeListeners.SnsPostListener {

		/**
		 * @功能描述 : 开始分享.
		 */
		@Override
		public void onStart() {
			Toast.makeText(_Context, "开始分享.", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
			// 200 counts as success and sends Unity callback_share with an empty message.
			if (eCode == 200) {
				Toast.makeText(_Context, "分享成功.", Toast.LENGTH_SHORT).show();
				XQU3D.SendMessage("UMengSocial", "callback_share", "");
			} else {
				String eMsg = "";
				// -101 gets a "not authorized" label, and any other failure code is shown with an
				// empty label.
				if (eCode == -101) {
					eMsg = "没有授权";
				}
				Toast.makeText(_Context,
						"分享失败[" + eCode + "] " + eMsg, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

}
