/*
 * Runs the splash screen: it requests a splash ad into the layout's container, starts the platform
 * login on a background thread, and moves on to MainActivity when the ad is dismissed or fails to
 * load. The static login field lets finishActivity close this screen from elsewhere, and it is
 * cleared there after finishing. Back and Home key presses are swallowed so the user cannot leave
 * while the splash is up.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity implements SplashADListener {
	private SplashAD splashAD;
	private ViewGroup container;
	private ImageView splashHolder;
	private TextView text;
	private static String TAG=LoginActivity.class.getSimpleName();
	private static Activity login = null;

	public static void finishActivity() {
		if (login != null) {
			login.finish();
			login = null;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		container = this.findViewById(R.id.splash_container);
		splashHolder = findViewById(R.id.splashBg);
		text = findViewById(R.id.text_desc);
		text.setText(Common.SPLASH_AD_DESC);
		// The SplashAD is built with this activity as its listener, so the outcome arrives through
		// onADPresent, onADDismissed or onNoAD.
		fetchSplashAD(this, container,  Common.PLATFORM_AD_ID, Common.SPLASH_ID, this);
		MobclickAgent.setScenarioType(LoginActivity.this, MobclickAgent.EScenarioType.E_UM_NORMAL);
		new Thread() {// 在后台线程登录
			@Override
			public void run() {
				// Login failures are only logged; the splash flow continues regardless.
				try {
					PlatformLoginUtil.getInstance().login();
				} catch (Exception e) {
					Log.e(TAG, e.toString());
				}
			};
		}.start();
		// Set after the login thread starts, so a finishActivity call made before this point has
		// nothing to finish.
		login = LoginActivity.this;
	}
	private void fetchSplashAD(Activity activity, ViewGroup container,String appId, String posId, SplashADListener adListener) {
		splashAD = new SplashAD(activity, container, appId, posId, adListener);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(LoginActivity.this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(LoginActivity.this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode== KeyEvent.KEYCODE_BACK||keyCode== KeyEvent.KEYCODE_HOME) {
			// Returning true consumes the key, so the default back handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 开屏广告消失时的回调
	 */
	public void onADDismissed() {
		Log.i(TAG, "SplashADDismissed");
		next();
	}

	private void next() {
		Intent intent = new Intent(LoginActivity.this, MainActivity.class);
		startActivity(intent);
		// Finishing removes the splash from the back stack, so going back from MainActivity does
		// not return here.
		finish();
	}

	/**
	 * 开屏广告加载失败时的回调
	 */
	public void onNoAD(AdError error) {
		Log.i(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",error.getErrorCode(), error.getErrorMsg()));
		Intent intent = new Intent(LoginActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 开屏广告成功展示时的回调
	 */
	public void onADPresent() {
		Log.i(TAG, "SplashADPresent");
		// The placeholder background is hidden once the ad itself is on screen.
		splashHolder.setVisibility(View.INVISIBLE);
	}

	/**
	 * 开屏广告点击时的回调
	 */
	public void onADClicked() {
		Log.i(TAG, "SplashADClicked");
	}

	/**
	 * 开屏广告倒计时的回调
	 */
	public void onADTick(long l) {
		Log.i(TAG, "SplashADTick " + l + "ms");
	}

	/**
	 * 开屏广告曝光时的回调
	 */
	public void onADExposure() {
		Log.i(TAG, "SplashADExposure");
	}

}
