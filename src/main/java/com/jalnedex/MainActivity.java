/*
 * Binds AdManager's banner and interstitial setup to this screen's creation, and its release to
 * this screen's destruction, ahead of the activity's own teardown.
 */
package com.jalnedex;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen the splash opens. It sets AdManager going, so that the game's static ad calls have a
 * handler and a banner container laid bottom-centre over this screen.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdManager.getInstance().initBannerAndInterstitial(this);
	}

	@Override
	protected void onDestroy() {
		AdManager.getInstance().onDestroy();
		super.onDestroy();
	}
}
