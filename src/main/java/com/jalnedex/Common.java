/*
 * Holds the app's ad and platform configuration as static fields and picks server endpoints by run
 * mode. Each address getter indexes its two-entry array with RUN_MODE, so 0 selects the first
 * entry and 1 the second; any other value throws ArrayIndexOutOfBoundsException. The flag getters
 * fall back to the defaults whenever the stored value is not positive.
 */
package com.jalnedex;

public class Common {

	public final static String PLATFORM_AD_ID = "YOUR_AD_APP_ID";
	public final static String SPLASH_AD_DESC = "休闲游戏首选";
	public static int APP_ID = 71;
	public static int PLAFORM_ID = 10;
	public static int STORE_TYPE = 2;
	public static int EXIT_TYPE = 1;

	public static int DEFAULT_AD_FLAG = 1;
	public static int DEFAULT_MODULE_FLAG = 1;

	/**
	 * -1 means no value has been set; getAdFlag and getModuleFlag then return the defaults.
	 */
	public static int AD_FLAG = -1;
	public static int MODULE_FLAG = -1;

	public static String textException = "";

	public static String BANNER_ID = "YOUR_BANNER_POS_ID";

	public static String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_POS_ID";

	public static String SPLASH_ID = "YOUR_SPLASH_POS_ID";

	// RUN_MODE 作为下面地址数组的下标：0测试；1正式
	public static int RUN_MODE=1;
	public static int DEBUG_MODE=0;

	private static final String[] LOGIN_ADDR = {
			"http://test.studio.example/api/get_tp_user_info",
			"http://game.studio.example/api/get_tp_user_info", };

	private static final String[] NOTICE_ADDR = {
			"http://test.studio.example/api/get_notice",
			"http://game.studio.example/api/get_notice", };

	private static final String[] EXCEPTION_ADDR = {
			"http://test.studio.example/api/event",
			"http://game.studio.example/api/event", };

	private static final String[] CALLBACK_ADDR = {
			"http://test.studio.example/api/pay_tp_cb",
			"http://game.studio.example/api/pay_tp_cb", };

	public static int getCodeMode() {
		return RUN_MODE;
	}

	public static int getDebugMode() {
		return DEBUG_MODE;
	}

	public static String getLoginAddr() {
		return LOGIN_ADDR[getCodeMode()];
	}

	public static String getNoticeAddr() {
		return NOTICE_ADDR[getCodeMode()];
	}

	public static String getExceptionAddr() {
		return EXCEPTION_ADDR[getCodeMode()];
	}

	public static void setTextException(String str) {
		textException = str;
	}

	public static String getTextException() {
		return textException;
	}

	public static String getCallBackUrl() {
		return CALLBACK_ADDR[getCodeMode()];
	}

	public static int getAdFlag() {
		// With AD_FLAG at -1 or 0 this returns DEFAULT_AD_FLAG, 1; with AD_FLAG at 2 it returns 2,
		// which makes AdManager drop banner and interstitial requests.
		return AD_FLAG>0 ? AD_FLAG : DEFAULT_AD_FLAG;
	}
	
	public static int getModuleFlag() {
		return MODULE_FLAG>0 ? MODULE_FLAG : DEFAULT_MODULE_FLAG;
	}
}
