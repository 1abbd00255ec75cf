/*
 * Fetches this app's user info over HTTP, blocking the caller, and copies its two flags into
 * Common's static fields for the rest of the app.
 */
package com.jalnedex;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the studio's server for this app's user info and takes the ad and module flags from it.
 */
public class PlatformLoginUtil {

	private static PlatformLoginUtil instance = null;

	public static PlatformLoginUtil getInstance() {
		if (instance == null) {
			instance = new PlatformLoginUtil();
		}
		return instance;
	}

	/**
	 * Throws when the server can't be reached, answers with an error status or answers anything but
	 * JSON with both flags; the flags are then left as they were.
	 */
	public void login() throws IOException, JSONException {
		// Appends Common's APP_ID and PLAFORM_ID, for example app_id=71&platform_id=10, to the
		// address that RUN_MODE picks.
		URL url = new URL(Common.getLoginAddr() + "?app_id=" + Common.APP_ID + "&platform_id=" + Common.PLAFORM_ID);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try {
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("login answered HTTP " + status);
			}
			JSONObject info;
			try (Scanner body = new Scanner(conn.getInputStream(), "UTF-8")) {
				// The \\A delimiter makes next() return the whole body as one token.
				info = new JSONObject(body.useDelimiter("\\A").next());
			}
			// Both flags are read before either is stored, so a missing key throws with Common
			// left as it was.
			int adFlag = info.getInt("ad_flag");
			int moduleFlag = info.getInt("module_flag");
			Common.AD_FLAG = adFlag;
			Common.MODULE_FLAG = moduleFlag;
		} finally {
			conn.disconnect();
		}
	}
}
