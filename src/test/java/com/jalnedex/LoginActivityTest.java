/*
 * Drives the splash from launch through its stubbed ad: the shown ad path, the empty-id fallback,
 * key handling and the static finish hook.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private static void assertHandedOnToMain(LoginActivity splash) {
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashShowsAdThenHandsOnToMainWhenDismissed() throws Exception {
		LoginActivity splash = (LoginActivity) AppStart.launch();
		// Right after launch the description shows, the stub splash has put one view in the
		// container and the background is hidden.
		assertEquals(Common.SPLASH_AD_DESC, ((TextView) splash.findViewById(R.id.text_desc)).getText().toString());
		assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.splashBg).getVisibility());
		assertFalse(splash.isFinishing());

		// Three seconds of looper time reach the stub's onADDismissed at 3000 ms, which must start
		// MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertHandedOnToMain(splash);
	}

	@Test
	public void noAdHandsOnToMain() throws Exception {
		Common.SPLASH_ID = "";
		try {
			LoginActivity splash = (LoginActivity) AppStart.launch();
			// There is no idling here, so the no-ad hand-on must already have happened during
			// launch, leaving the background shown.
			assertEquals(View.VISIBLE, splash.findViewById(R.id.splashBg).getVisibility());
			assertHandedOnToMain(splash);
		} finally {
			// Common's fields are static, so the id is put back for the later tests.
			Common.SPLASH_ID = "YOUR_SPLASH_POS_ID";
		}
	}

	@Test
	public void backAndHomeAreConsumedOtherKeysAreNot() throws Exception {
		LoginActivity splash = (LoginActivity) AppStart.launch();
		// Back and home are consumed even with a null event; key A goes to the default handling,
		// which returns false.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, null));
		assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void finishActivityClosesTheSplashOnce() throws Exception {
		LoginActivity splash = (LoginActivity) AppStart.launch();
		LoginActivity.finishActivity();
		assertTrue(splash.isFinishing());
		LoginActivity.finishActivity();
	}
}
