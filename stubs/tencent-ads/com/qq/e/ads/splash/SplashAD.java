// Stand-in for Tencent's ad SDK (an ad service, not rebuilt): a purple splash that presents, ticks each
// second of a 3 s countdown and is then dismissed; a tap is a click.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
	private static final long COUNTDOWN_MS = 3000;
	private static final long TICK_MS = 1000;

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Places its ad at once with no network fetch and always counts down a fixed 3 s; the real SDK
	 * loads the ad remotely first.
	 */
	public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
		if (posId == null || posId.isEmpty()) {
			handler.post(() -> listener.onNoAD(new AdError(5004, "no ad for an empty position id")));
			return;
		}
		View ad = new View(activity);
		ad.setBackgroundColor(Color.rgb(0x4A, 0x14, 0x8C));
		ad.setOnClickListener(v -> listener.onADClicked());
		container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		handler.post(() -> {
			listener.onADPresent();
			listener.onADExposure();
		});
		for (long left = COUNTDOWN_MS; left > 0; left -= TICK_MS) {
			long millisUntilFinished = left;
			handler.postDelayed(() -> listener.onADTick(millisUntilFinished), COUNTDOWN_MS - left);
		}
		handler.postDelayed(listener::onADDismissed, COUNTDOWN_MS);
	}
}
