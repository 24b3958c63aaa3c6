/*
 * Drives the three ad wrappers through MainActivity's AD_ calls, with the ad SDK stub behind them.
 * Loads finish only when the main looper is idled, so the tests idle between init and show or
 * play. The video tests then advance the clock by AdsMogoVideo.LENGTH_MS so that the stub's
 * completion can fire. Rewards are checked in the Unity messages that GameHarness captures.
 */
package com.belsavo.parkingbuscn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adsmogo.adview.AdsMogoVideo;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends GameHarness {

	@Test
	public void bannerIsAddedAtTheBottomHiddenThenShownAndHidden() {
		activity.AD_initBanner();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is taken as the last child of the content view, where addContentView appends
		// it.
		View banner = content.getChildAt(content.getChildCount() - 1);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(View.GONE, banner.getVisibility());
		activity.AD_showBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
		activity.AD_hideBanner();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void interstitialShowsOnceLoaded() {
		activity.AD_initInsert();
		activity.AD_showInsert();
		// The load posted by init has not run yet, so isReady is false and no dialog appears.
		assertNull(ShadowDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idle();
		activity.AD_showInsert();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void videoWatchedToItsEndGivesTheReward() {
		activity.AD_initMedia();
		shadowOf(Looper.getMainLooper()).idle();
		activity.AD_playMedia_UnLock();
		// Advancing the clock by the whole length fires the stub's delayed completion, which sends
		// the reward.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdsMogoVideo.LENGTH_MS));
		assertTrue(received().contains("AdsmogoMedia.callback_unlock()"));
	}

	@Test
	public void videoClosedEarlyOrNotLoadedGivesNoReward() {
		// This play comes before initMedia, while the video is still null, so it only logs.
		activity.AD_playMedia_Relive();
		activity.AD_initMedia();
		shadowOf(Looper.getMainLooper()).idle();
		activity.AD_playMedia_Relive();
		// Dismissing before the end removes the stub's pending completion, so the idle that
		// follows sends no reward.
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdsMogoVideo.LENGTH_MS));
		assertFalse(received().contains("AdsmogoMedia.callback_relive"));
	}
}
