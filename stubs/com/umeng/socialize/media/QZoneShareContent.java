// Stand-in for UMeng's social (share and sign-in) SDK, a service not rebuilt here.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneShareContent extends BaseShareContent {

	public QZoneShareContent() {
		super(SHARE_MEDIA.QZONE);
	}
}
