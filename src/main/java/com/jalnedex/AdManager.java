/*
 * Turns static ad requests into handler messages that run the banner and interstitial logic on one
 * thread. initBannerAndInterstitial must run first with an Activity: it saves the context,
 * overlays a bottom-centred banner container, creates the interstitial, and only then creates the
 * handler that the static methods post to. Banner, interstitial and close requests are dropped
 * unless Common.getAdFlag() returns 1. Native, hall and video requests skip that check, and all of
 * them load an interstitial.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

public class AdManager {

	public static final String TAG = "ADManager";

	/**
	 * Message codes for AdHandler; each static request method posts one of them.
	 */
	private static final int SHOW_BANNER = 0x3F1;
	private static final int SHOW_INTERSTITIAL = 0x3F2;
	private static final int CLOSE_BANNER = 0x3F3;
	private static final int SHOW_NATIVEAD = 0x3F5;
	private static final int SHOW_NATIVEAD_HALL = 0x3F6;
	private static final int SHOW_VIDEOAD = 0x3F7;

	private static AdManager adsManager = null;
	private static Handler handler = null;

	private Context ctx;

	private BannerView banner;
	private InterstitialAD interstitial;
	private FrameLayout bannerContainer;

	public static AdManager getInstance() {
		if (adsManager == null) {
			adsManager = new AdManager();
		}
		return adsManager;
	}

	public static void showBannerStatic() {
		// Any flag value other than 1, such as 2, drops the request before a message is posted.
		if(Common.getAdFlag()!=1) {
			return ;
		}
		Message msg = new Message();
		msg.what = SHOW_BANNER;
		handler.sendMessage(msg);
	}

	public static void showInsertStatic() {
		if(Common.getAdFlag()!=1) {
			return ;
		}
		Message msg = new Message();
		msg.what = SHOW_INTERSTITIAL;
		handler.sendMessage(msg);
	}

	public static void showNativeStatic() {
		Message msg = new Message();
		msg.what = SHOW_NATIVEAD;
		handler.sendMessage(msg);
	}

	public static void showNativeStaticHall() {
		Message msg = new Message();
		msg.what = SHOW_NATIVEAD_HALL;
		handler.sendMessage(msg);
	}

	public static void showVideoStatic() { // 视频广告
		Message msg = new Message();
		msg.what = SHOW_VIDEOAD;
		handler.sendMessage(msg);
	}

	public static void closeBannerStatic() {
		if(Common.getAdFlag()!=1) {
			return ;
		}
		Message msg = new Message();
		msg.what = CLOSE_BANNER;
		handler.sendMessage(msg);
	}

	public void initBannerAndInterstitial(Context act) {
		ctx=act;
		initBannar(act);
		initInsert(act);
		// The no-argument constructor binds the handler to the calling thread's looper, so that
		// thread handles every request.
		handler = new AdHandler();
	}

	public void initBannar(Context act) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		bannerContainer = new FrameLayout(act);
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) act;
		activity.addContentView(bannerContainer, params);
		banner = new BannerView(activity, ADSize.BANNER, Common.PLATFORM_AD_ID, Common.BANNER_ID);
		banner.setRefresh(30);
		banner.setADListener(new AbstractBannerADListener() {
			public void onNoAD(AdError error) {
				Log.i(TAG, "BannerNoADCode=" + error.getErrorCode());
			}
			public void onADReceiv() { Log.i(TAG, "ONBannerReceive"); }
		});
		bannerContainer.addView(banner);

	}

	public void initInsert(Context act) {
		interstitial = new InterstitialAD((Activity) act, Common.PLATFORM_AD_ID, Common.INTERSTITIAL_ID);
	}

	public void closeBanner() {
		Log.d(TAG, "on close banner");
		// Hiding only changes visibility; the banner stays attached, so showBannar can make it
		// visible again.
		if (bannerContainer!=null){
			bannerContainer.setVisibility(View.INVISIBLE);
		}
	}

	public void showBannar(Context act) {
		Log.d(TAG, "on show banner");
		if(bannerContainer==null) {
			Log.d(TAG, "on show banner bannerContainer is null");
			return ;
		}
		bannerContainer.setVisibility(View.VISIBLE);
		// Each show request asks the banner for a fresh ad after making the container visible.
		banner.loadAD();
		Log.d(TAG, "on show banner end");
	}

	public void showInsert(Context act) {
		// A new listener replaces the previous one on every call; the ad is shown only after it
		// has loaded, and a load failure is just logged.
		interstitial.setADListener(new AbstractInterstitialADListener() {
			@Override
            public void onNoAD(AdError adError) {
                Log.i(TAG, String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
            }

            @Override
            public void onADReceive() {
                interstitial.show();
            }
        });
        interstitial.loadAD();
		Log.d(TAG, "on show insert");
	}

	public void showVideo() { // 视频广告
		// Video requests reuse the interstitial flow with the context saved at init.
		showInsert(ctx);
	}

	public void onDestroy() {
		// Releases only the banner; the interstitial is not touched.
		if (banner != null) {
			banner.destroy();
		}
	}

	private class AdHandler extends Handler {
		public void handleMessage(Message msg) {
			// Native and hall codes also take the interstitial path; unknown codes are ignored.
			switch (msg.what) {
			case SHOW_BANNER:
				showBannar(ctx);
				break;
			case SHOW_INTERSTITIAL:
				showInsert(ctx);
				break;
			case CLOSE_BANNER:
				closeBanner();
				break;
			case SHOW_NATIVEAD:
				showInsert(ctx);
				break;
			case SHOW_NATIVEAD_HALL:
				showInsert(ctx);
				break;
			case SHOW_VIDEOAD:
				showVideo();
				break;
			}
		}
	}
}
