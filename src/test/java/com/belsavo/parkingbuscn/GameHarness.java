/*
 * Base for the Robolectric tests. Before each test it sends System.out into a buffer and launches
 * the package's launcher activity, found from the manifest, all the way through setup. Tests read
 * the captured Unity messages with received() and drive further lifecycle steps through
 * controller. After each test System.out is put back.
 */
package com.belsavo.parkingbuscn;

import android.app.Activity;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Launches the manifest's launcher activity as Android does, and keeps what Unity receives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {

	ActivityController<? extends Activity> controller;
	MainActivity activity;

	/**
	 * Taken when the test object is built, before launch replaces System.out, so restoreConsole
	 * can put it back.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream messages = new ByteArrayOutputStream();

	static ActivityController<? extends Activity> launchFromManifest() throws ClassNotFoundException {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.belsavo.parkingbuscn");
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup takes the activity through create, start and resume, so it is ready for the game's
		// calls.
		return Robolectric.buildActivity(type, launch).setup();
	}

	@Before
	public void launch() throws Exception {
		// Auto-flush is on, so each println reaches the buffer at once.
		System.setOut(new PrintStream(messages, true, StandardCharsets.UTF_8));
		controller = launchFromManifest();
		// The cast fails if the manifest's launcher activity is not MainActivity.
		activity = (MainActivity) controller.get();
	}

	@After
	public void restoreConsole() {
		System.setOut(console);
	}

	/** Every UnitySendMessage so far, one a line. */
	String received() {
		return messages.toString(StandardCharsets.UTF_8);
	}
}
