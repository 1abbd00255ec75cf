/*
 * Runs login() against a local HttpServer posing as the proxy, so each test sets the status and
 * body and reads back the full request.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Properties;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The splash's background login against a server on a free loopback port, and the settings it rests on. */
public class PlatformLoginUtilTest {
	/**
	 * System properties are global; this copy is restored after each test to drop the proxy
	 * settings.
	 */
	private final Properties saved = (Properties) System.getProperties().clone();
	private HttpServer server;
	private String request;
	private int status;
	private String answer;

	@Before
	public void serveLogin() throws IOException {
		// Port 0 takes any free port, which then becomes the proxy port.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/api/get_tp_user_info", exchange -> {
			request = exchange.getRequestURI().toString();
			exchange.sendResponseHeaders(status, answer.length());
			exchange.getResponseBody().write(answer.getBytes());
			exchange.close();
		});
		server.start();
		// Routing HTTP through this server as a proxy keeps the real host unreached, and a proxy
		// receives the absolute URI, so request holds host and query.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		server.stop(0);
		System.setProperties(saved);
		Common.RUN_MODE = 1;
		Common.AD_FLAG = -1;
		Common.MODULE_FLAG = -1;
	}

	@Test
	public void loginSetsTheFlagsFromTheServer() throws Exception {
		status = 200;
		answer = "{\"ad_flag\":2,\"module_flag\":3}";
		PlatformLoginUtil.getInstance().login();
		assertEquals("http://game.studio.example/api/get_tp_user_info?app_id=71&platform_id=10", request);
		assertEquals(2, Common.getAdFlag());
		assertEquals(3, Common.getModuleFlag());
	}

	@Test
	public void errorStatusOrNonJsonAnswerThrowsAndLeavesTheFlags() {
		status = 500;
		answer = "{\"ad_flag\":2,\"module_flag\":3}";
		// A 500 fails at the status check, before the body is read.
		assertThrows(IOException.class, () -> PlatformLoginUtil.getInstance().login());
		status = 200;
		answer = "<html>maintenance</html>";
		// An HTML body fails in the JSONObject constructor, so neither flag is stored.
		assertThrows(JSONException.class, () -> PlatformLoginUtil.getInstance().login());
		assertEquals(-1, Common.AD_FLAG);
		assertEquals(-1, Common.MODULE_FLAG);
	}

	@Test
	public void addressesFollowRunModeAndFlagsFallBackToDefaults() {
		Common.RUN_MODE = 0;
		assertEquals("http://test.studio.example/api/get_tp_user_info", Common.getLoginAddr());
		Common.RUN_MODE = 1;
		assertEquals("http://game.studio.example/api/get_notice", Common.getNoticeAddr());
		// AD_FLAG 0 falls back to the default; MODULE_FLAG, left at its reset value, does too.
		Common.AD_FLAG = 0;
		assertEquals(Common.DEFAULT_AD_FLAG, Common.getAdFlag());
		assertEquals(Common.DEFAULT_MODULE_FLAG, Common.getModuleFlag());
	}
}
