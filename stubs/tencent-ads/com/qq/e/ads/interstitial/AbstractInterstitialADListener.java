// Stand-in for Tencent's ad SDK (an ad service, not rebuilt).
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {
	public abstract void onNoAD(AdError adError);

	public abstract void onADReceive();
}
