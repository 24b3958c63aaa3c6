/*
 * Exercises sharing and sign-in through MainActivity's UM_ calls, with the UMeng social stub in
 * place of the service. A sign-in starts a login activity for result, which the tests answer
 * through Robolectric's receiveResult. The stub's post succeeds only for a platform that is signed
 * in. Results are read from toasts, the UMSocial log and the Unity messages. In these tests number
 * 1 posts to SINA, 2 to TENCENT and 3 signs in the platform at board item 3, QZONE, while 0 names
 * no platform.
 */
package com.belsavo.parkingbuscn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SocialTest extends GameHarness {

	@Test
	public void shareBoardPostsToASignedInPlatform() {
		signIn(3, Activity.RESULT_OK);
		ShadowAlertDialog board = share("my score");
		assertArrayEquals(new CharSequence[] {"SINA", "TENCENT", "QQ", "QZONE", "WEIXIN", "WEIXIN_CIRCLE"},
				board.getItems());
		// Item 3 is QZONE, the platform signed in above, so the stub answers 200 and the success
		// toast and callback follow.
		board.clickOnItem(3);
		assertEquals("分享成功.", ShadowToast.getTextOfLatestToast());
		assertTrue(received().contains("UMengSocial.callback_share()"));
	}

	@Test
	public void shareToAnUnsignedPlatformFails() {
		// Item 0 is SINA, which is never signed in here, so the stub answers -101 and Unity gets
		// no callback.
		share("my score").clickOnItem(0);
		assertEquals("分享失败[-101] 没有授权", ShadowToast.getTextOfLatestToast());
		assertFalse(received().contains("UMengSocial.callback_share"));
	}

	@Test
	public void directSharePostsToThatPlatform() {
		activity.UM_shareWithType(1, "hello");
		// Matched by prefix, because the stub's line goes on with the image.
		assertTrue(ShadowLog.getLogsForTag("UMSocial").stream()
				.anyMatch(item -> item.msg.startsWith("post to SINA: text=hello")));
	}

	@Test
	public void sharesFromTheGameThreadKeepTheirOwnPlatformAndText() throws InterruptedException {
		// The shares are made off the main thread; the main looper is idled after join so that any
		// work they posted runs.
		Thread game = new Thread(() -> {
			activity.UM_shareWithType(1, "first");
			activity.UM_shareWithType(2, "second");
		});
		game.start();
		game.join();
		shadowOf(Looper.getMainLooper()).idle();
		// Each post must keep its own call's platform and text, in call order; the substring cuts
		// each line off before the image.
		assertEquals(List.of("post to SINA: text=first", "post to TENCENT: text=second"),
				ShadowLog.getLogsForTag("UMSocial").stream()
						.map(item -> item.msg.substring(0, item.msg.indexOf(" image="))).collect(Collectors.toList()));
	}

	@Test
	public void completedSignInSendsTheBindCallback() {
		// Before any sign-in, platform 3 reads as signed out and no bind callback has been sent.
		assertFalse(activity.UM_getOauth(3));
		assertFalse(received().contains("setBindScucess_callback"));
		signIn(3, Activity.RESULT_OK);
		assertEquals("授权完成", ShadowToast.getTextOfLatestToast());
		assertTrue(received().contains("UMengSocial.setBindScucess_callback(3)"));
		assertTrue(activity.UM_getOauth(3));
	}

	@Test
	public void cancelledSignInLeavesThePlatformSignedOut() {
		signIn(1, Activity.RESULT_CANCELED);
		assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.UM_getOauth(1));
	}

	@Test
	public void aLaterSignInRequestLeavesThePendingOneItsPlatform() {
		signIn(3, Activity.RESULT_OK);
		// Starts SINA's login and keeps its intent; the next request, for platform 3, which is
		// already signed in, must not change the platform that the pending result is credited to.
		activity.UM_setOauth(1);
		Intent sinaLogin = shadowOf(activity).getNextStartedActivityForResult().intent;
		activity.UM_setOauth(3);
		shadowOf(activity).receiveResult(sinaLogin, Activity.RESULT_OK, null);
		assertTrue(received().contains("UMengSocial.setBindScucess_callback(1)"));
	}

	@Test
	public void signInWithoutAPlatformIsAnError() {
		// 0 names no platform: the result is an error toast, and no login activity is started.
		activity.UM_setOauth(0);
		assertEquals("授权错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void signedInPlatformStartsNoLogin() {
		signIn(2, Activity.RESULT_OK);
		// Platform 2 is already signed in, so a second request starts no login.
		activity.UM_setOauth(2);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	/** Starts the platform's login and answers it as the login would. */
	private void signIn(int platform, int result) {
		activity.UM_setOauth(platform);
		assertEquals("授权开始", ShadowToast.getTextOfLatestToast());
		// Answers the login started by the UM_setOauth above; if none was started, this throws
		// NullPointerException.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, result, null);
	}

	private ShadowAlertDialog share(String text) {
		activity.UM_share(text);
		// The share board is the latest dialog shown, an AlertDialog whose items are the platform
		// names.
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
	}
}
