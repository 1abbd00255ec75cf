/*
 * Drives AdManager's static ad calls against a MainActivity under Robolectric with the stub SDK,
 * checking how AD_FLAG gates the banner and interstitial.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Common's fields are static, so each test's changes are undone here.
	 */
	@After
	public void restoreSettings() {
		Common.AD_FLAG = -1;
		Common.INTERSTITIAL_ID = "YOUR_INTERSTITIAL_POS_ID";
	}

	/**
	 * Runs an ad call, then drains the main looper so anything posted has finished before the
	 * asserts.
	 */
	private static void game(Runnable call) {
		call.run();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bannerShowsAndClosesOnlyForAdFlagOne() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup container = (ViewGroup) ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0);
		View banner = container.getChildAt(0);

		// With AD_FLAG 2 both calls do nothing: the container stays shown and the banner is never
		// loaded, so it has no colour.
		Common.AD_FLAG = 2;
		game(AdManager::closeBannerStatic);
		game(AdManager::showBannerStatic);
		assertEquals(View.VISIBLE, container.getVisibility());
		assertNull(banner.getBackground());

		// With -1, close hides the container, and show reveals it and loads the banner, which the
		// stub colours on receipt.
		Common.AD_FLAG = -1;
		game(AdManager::closeBannerStatic);
		assertEquals(View.INVISIBLE, container.getVisibility());
		game(AdManager::showBannerStatic);
		assertEquals(View.VISIBLE, container.getVisibility());
		assertNotNull(banner.getBackground());

		main.destroy();
		assertNull(banner.getBackground());
	}

	@Test
	public void interstitialShowsOnceReceivedAndOnlyInsertIsGated() {
		Robolectric.buildActivity(MainActivity.class).setup();
		game(AdManager::showInsertStatic);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// Flag 2 blocks only showInsertStatic: the other three each show a dialog, four in all
		// with the first.
		Common.AD_FLAG = 2;
		game(AdManager::showInsertStatic);
		game(AdManager::showNativeStatic);
		game(AdManager::showNativeStaticHall);
		game(AdManager::showVideoStatic);
		assertEquals(4, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void failedInterstitialLoadIsOnlyLogged() {
		// An empty id fails the stub's load, which is only logged.
		Common.INTERSTITIAL_ID = "";
		Robolectric.buildActivity(MainActivity.class).setup();
		game(AdManager::showInsertStatic);
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		assertTrue(ShadowLog.getLogsForTag(AdManager.TAG).stream().anyMatch(log -> log.msg.startsWith("LoadInterstitialAd Fail")));
	}
}
