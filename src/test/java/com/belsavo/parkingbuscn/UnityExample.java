package com.belsavo.parkingbuscn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.adsmogo.adview.AdsMogoVideo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android launches MainActivity from the manifest, then the game makes a few of its
 * calls, one per part. Each "UnitySendMessage" line is what the game receives. Not a test: run it
 * with mvn -q test -Dtest=UnityExample -Dumeng.onlineconfig.url=file:stubs/onlineconfig.json
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		MainActivity game = (MainActivity) GameHarness.launchFromManifest().get();
		ShadowActivity android = shadowOf(game);

		game.UM_OnEvent("example_start");

		game.UM_updateOnLineConfig();
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}

		// QZone's login answers OK; then the player shares and picks QZone on the board.
		game.UM_setOauth(3);
		android.receiveResult(android.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		game.UM_share("I parked the bus!");
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);

		game.AD_initBanner();
		game.AD_showBanner();

		// The player watches the video to its end.
		game.AD_initMedia();
		shadowOf(Looper.getMainLooper()).idle();
		game.AD_playMedia_Relive();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdsMogoVideo.LENGTH_MS));
	}
}
