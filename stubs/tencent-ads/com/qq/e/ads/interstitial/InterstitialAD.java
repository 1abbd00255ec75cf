// Stand-in for Tencent's ad SDK (an ad service, not rebuilt): a red dialog, received on load; a tap closes it.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Activity activity;
	private final String posId;
	private AbstractInterstitialADListener listener;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.activity = activity;
		this.posId = posId;
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		AbstractInterstitialADListener loading = listener;
		handler.post(() -> {
			if (posId == null || posId.isEmpty()) {
				loading.onNoAD(new AdError(5004, "no ad for an empty position id"));
			} else {
				loading.onADReceive();
			}
		});
	}

	/**
	 * Shows a new dialog on every call, even before any ad is received; the real SDK shows only a
	 * loaded ad.
	 */
	public void show() {
		Dialog dialog = new Dialog(activity);
		View ad = new View(activity);
		ad.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
		ad.setMinimumWidth(600);
		ad.setMinimumHeight(500);
		ad.setOnClickListener(v -> dialog.dismiss());
		dialog.setContentView(ad);
		dialog.show();
	}
}
