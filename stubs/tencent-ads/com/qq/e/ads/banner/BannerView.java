// Stand-in for Tencent's ad SDK (an ad service, not rebuilt): a green banner, received on load.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String posId;
	private AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
		this.posId = posId;
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (320 * density));
		setMinimumHeight((int) (50 * density));
	}

	/** The stand-in serves one placeholder, so there is nothing to refresh. */
	public void setRefresh(int seconds) {
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	/**
	 * Succeeds for any non-empty id on the next looper turn, without the network request the real
	 * SDK makes, which can also fail.
	 */
	public void loadAD() {
		handler.post(() -> {
			if (posId == null || posId.isEmpty()) {
				listener.onNoAD(new AdError(5004, "no ad for an empty position id"));
				return;
			}
			setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
			listener.onADReceiv();
		});
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
		setBackground(null);
	}
}
