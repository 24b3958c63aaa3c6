/*
 * Checks MainActivity's startup, its back key and its Pay_ entry points. Launch must set the
 * keep-screen-on flag and register six sharing platforms in a fixed order, each with a sign-in
 * handler. A back event with repeat count 1 is consumed without a dialog. One with repeat 0 opens
 * a confirm dialog: its negative button keeps the game open, and its positive button finishes the
 * activity. The Pay_ calls are checked as an exact sequence of log messages sent to Unity.
 */
package com.belsavo.parkingbuscn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends GameHarness {

	@Test
	public void launchKeepsScreenOnAndRegistersTheSixPlatforms() {
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		SocializeConfig config = activity.m_UMSocial_Controller.getConfig();
		List<SHARE_MEDIA> six = Arrays.asList(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT, SHARE_MEDIA.QQ,
				SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
		// List equality compares position by position, so the registration order matters too.
		assertEquals(six, config.getPlatforms());
		for (SHARE_MEDIA platform : six) {
			assertNotNull(platform.name(), config.getSsoHandler(platform));
		}
	}

	@Test
	public void backAsksBeforeQuitting() {
		// The last argument, repeat count 1, marks a key that is held down; it is consumed but
		// opens no dialog.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK, 1)));
		assertNull(ShadowDialog.getLatestDialog());

		AlertDialog dialog = pressBack();
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals("提示", shadow.getTitle().toString());
		assertEquals("确定要退出游戏？", shadow.getMessage().toString());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		click(pressBack(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void payTestCallsWriteTheirLogLines() {
		activity.Pay_init();
		activity.Pay_payGold(2);
		// The expected text starts partway through a line, so its first message has no
		// UnitySendMessage prefix; each later message starts its own line.
		assertTrue(received().contains("GUILog.Log(Java -- Pay_init 0)\n"
				+ "UnitySendMessage GUILog.Log(Java -- Pay_init 1)\n"
				+ "UnitySendMessage GUILog.Log(Java -- Pay_payGold index = 2)\n"
				+ "UnitySendMessage GUILog.Log(Java -- Pay_payGold index = 2  -- end)"));
	}

	private static void click(AlertDialog dialog, int button) {
		// Idles the main looper after the click so that the dismissal, or the finish, has run
		// before the test checks it.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AlertDialog pressBack() {
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// The back press must be consumed, and the confirm dialog is taken as the latest dialog
		// shown.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}
}
