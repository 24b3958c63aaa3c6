// Stand-in for UMeng's social (share and sign-in) SDK, a service not rebuilt here.
// What UMSocialService.setShareMedia takes: an image or a platform's share content.
package com.umeng.socialize.media;

public interface UMediaObject {
}
