// Stand-in for the studio's game server (a game's server, not rebuilt): answers the app's login with
// the ad and module flags it was started with. Run: java StudioServer.java PORT AD_FLAG MODULE_FLAG

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class StudioServer {
	public static void main(String[] args) throws Exception {
		byte[] userInfo = String.format("{\"ad_flag\":%d,\"module_flag\":%d}", Integer.parseInt(args[1]),
				Integer.parseInt(args[2])).getBytes("UTF-8");
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
				Integer.parseInt(args[0])), 0);
		server.createContext("/api/get_tp_user_info", exchange -> {
			System.out.println("login: " + exchange.getRequestURI());
			exchange.sendResponseHeaders(200, userInfo.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(userInfo);
			}
		});
		server.start();
	}
}
