/*
 * Launches the app's launcher activity, waits for the background login, runs the splash's timers
 * and opens the screen it hands on to, printing the flags and that screen.
 */
package com.jalnedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app's start under Robolectric (not in the test suite): the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/**
	 * Resolves the intent's target class by name and drives it through create, start and resume.
	 */
	static Activity open(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	static Activity launch() throws ClassNotFoundException {
		return open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.jalnedex"));
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Activity splash = launch();
		// Waits at most 50 × 100 ms = 5 s for the login to move AD_FLAG off -1, then goes on
		// regardless.
		for (int i = 0; i < 50 && Common.AD_FLAG == -1; i++) {
			Thread.sleep(100);
		}
		System.out.println("after login: ad flag " + Common.getAdFlag() + ", module flag " + Common.getModuleFlag());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("on screen: " + open(shadowOf(splash).getNextStartedActivity()).getClass().getSimpleName());
	}
}
