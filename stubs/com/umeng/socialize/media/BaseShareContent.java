// Stand-in for UMeng's social (share and sign-in) SDK, a service not rebuilt here.
// One platform's share content: text, title, image and target url.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent implements UMediaObject {

	private final SHARE_MEDIA platform;
	private String text;
	private String title;
	private UMImage image;
	private String targetUrl;

	protected BaseShareContent(SHARE_MEDIA platform) {
		this.platform = platform;
	}

	public SHARE_MEDIA getTargetPlatform() {
		return platform;
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setShareImage(UMImage image) {
		this.image = image;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	@Override
	public String toString() {
		return "text=" + text + " title=" + title + " image=" + image + " url=" + targetUrl;
	}
}
