// Stand-in for UMeng's social (share and sign-in) SDK, a service not rebuilt here.
// A post is logged, not sent: it answers 200 for a signed-in platform and -101 for any other.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.OauthHelper;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {

	private final SocializeEntity entity;
	private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<>(SHARE_MEDIA.class);
	private UMImage image;
	private String text;

	UMSocialService(String descriptor) {
		entity = new SocializeEntity(descriptor);
	}

	public SocializeConfig getConfig() {
		return SocializeConfig.getSocializeConfig();
	}

	public void setShareMedia(UMediaObject media) {
		if (media instanceof BaseShareContent) {
			contents.put(((BaseShareContent) media).getTargetPlatform(), (BaseShareContent) media);
		} else {
			image = (UMImage) media;
		}
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	/** Shows the share board; choosing a platform posts to it. */
	public void openShare(final Activity activity, final SnsPostListener listener) {
		final List<SHARE_MEDIA> platforms = getConfig().getPlatforms();
		String[] names = new String[platforms.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = platforms.get(i).name();
		}
		new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				directShare(activity, platforms.get(which), listener);
			}
		}).show();
	}

	public void directShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		BaseShareContent content = contents.get(platform);
		Log.d("post to " + platform + ": " + (content != null ? content : "text=" + text + " image=" + image));
		// Here both callbacks run at once, before directShare returns, and the code depends only
		// on the saved sign-in flag. The real SDK sends the post over the network and reports its
		// result later.
		if (listener != null) {
			listener.onStart();
			listener.onComplete(platform, OauthHelper.isAuthenticated(context, platform) ? 200 : -101, entity);
		}
	}

	public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
		listener.onStart(platform);
		UMSsoHandler handler = getConfig().getSsoHandler(platform);
		if (handler == null) {
			listener.onError(new SocializeException("no sign-in for " + platform), platform);
		} else {
			handler.authorize((Activity) context, listener);
		}
	}
}
