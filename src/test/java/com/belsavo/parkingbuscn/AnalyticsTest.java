/*
 * Checks that MainActivity passes session, event, economy and level calls to the UMeng analytics
 * stubs, reading them back from Robolectric's log by tag. It also checks how the online config
 * reply becomes Unity messages. updateOnlineConfig serves the JSON from a temp file through the
 * umeng.onlineconfig.url property. It then polls until a new "updateOnLineConfig Received" line
 * appears. With a 360_version other than 1.0, every entry is sent as key|value. With 1.0 only
 * INVIEW|true is sent, and with no version or no data nothing reaches UMengMobclick.
 */
package com.belsavo.parkingbuscn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLog;

public class AnalyticsTest extends GameHarness {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void clearOnlineConfig() {
		// The property is JVM-wide, so it is cleared after each test to keep one test's URL out of
		// the next.
		System.clearProperty("umeng.onlineconfig.url");
	}

	@Test
	public void sessionIsRecordedFromResumeToPause() {
		// Launch has already resumed the activity, so this pause produces both the start line and
		// the end line.
		controller.pause();
		assertLogged("MobclickAgent", "session start activity=com.belsavo.parkingbuscn.MainActivity");
		// Matched by prefix, because the length in ms varies from run to run.
		assertLogged("MobclickAgent", "session end activity=com.belsavo.parkingbuscn.MainActivity length=");
	}

	@Test
	public void eventsAreRecordedWithTheirLabels() {
		activity.UM_OnEvent("start");
		activity.UM_OnEventWithLabel("share", "qq");
		assertLogged("UMGameAgent", "event id=start");
		assertLogged("UMGameAgent", "event id=share label=qq");
	}

	@Test
	public void economyIsRecordedWithEveryValue() {
		activity.UM_gamePay(6f, 2, 600);
		activity.UM_gameBuy("bus", 1, 300);
		activity.UM_gameUse("fuel", 2, 10);
		activity.UM_gameBonus(50, 3);
		// The second argument of UM_gamePay becomes source and the third becomes coin: (6f, 2,
		// 600) logs money=6.0 coin=600 source=2, with money as a double.
		assertLogged("UMGameAgent", "pay money=6.0 coin=600 source=2");
		assertLogged("UMGameAgent", "buy item=bus amount=1 price=300.0");
		assertLogged("UMGameAgent", "use item=fuel amount=2 price=10.0");
		assertLogged("UMGameAgent", "bonus coin=50 source=3");
	}

	@Test
	public void levelsAreRecorded() {
		activity.UM_gameStartLevel("1");
		activity.UM_gameFinishLevel("1");
		activity.UM_gameFailLevel("2");
		assertLogged("UMGameAgent", "startLevel level=1");
		assertLogged("UMGameAgent", "finishLevel level=1");
		assertLogged("UMGameAgent", "failLevel level=2");
	}

	@Test
	public void onlineConfigOfAnotherVersionSendsEveryEntry() throws Exception {
		updateOnlineConfig("{\"360_version\":\"2.0\",\"ad\":\"on\"}");
		assertTrue(received().contains("UMengMobclick.SetConfigParams(360_version|2.0)"));
		assertTrue(received().contains("UMengMobclick.SetConfigParams(ad|on)"));
		// With 360_version 2.0 there is no INVIEW message at all.
		assertFalse(received().contains("INVIEW"));
	}

	@Test
	public void onlineConfigOfThisVersionSendsOnlyInView() throws Exception {
		updateOnlineConfig("{\"360_version\":\"1.0\",\"ad\":\"on\"}");
		assertTrue(received().contains("UMengMobclick.SetConfigParams(INVIEW|true)"));
		assertFalse(received().contains("ad|on"));
	}

	@Test
	public void onlineConfigWithoutVersionOrDataSendsNothing() throws Exception {
		updateOnlineConfig("{\"ad\":\"on\"}");
		// Null clears the property, so the stub's fetch returns null and the listener gets null
		// data.
		updateOnlineConfig(null);
		assertTrue(received().contains("updateOnLineConfig data = null"));
		assertFalse(received().contains("UMengMobclick"));
	}

	/** Serves the JSON from a file, or sets no URL for null, and waits for the answer. */
	private void updateOnlineConfig(String json) throws Exception {
		if (json != null) {
			File file = folder.newFile();
			Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
			System.setProperty("umeng.onlineconfig.url", file.toURI().toString());
		} else {
			System.clearProperty("umeng.onlineconfig.url");
		}
		// With limit -1, split keeps trailing empty pieces, so the count is always the number of
		// occurrences plus one, even when the text ends with the marker.
		int before = received().split("updateOnLineConfig Received", -1).length;
		activity.UM_updateOnLineConfig();
		// The fetch runs on its own thread and posts its answer to the main looper, which runs
		// only when idled; this loop waits up to 250 × 20 ms, about five seconds.
		for (int i = 0; i < 250 && received().split("updateOnLineConfig Received", -1).length == before; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails if no new reply arrived within the wait.
		assertTrue(received().split("updateOnLineConfig Received", -1).length > before);
	}

	/**
	 * Passes on the first line under the tag that starts with the prefix; on failure it reports
	 * every line logged under that tag.
	 */
	private static void assertLogged(String tag, String start) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(start)) {
				return;
			}
		}
		throw new AssertionError(tag + " has no line " + start + ": " + ShadowLog.getLogsForTag(tag));
	}
}
