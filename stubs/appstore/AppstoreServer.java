/*
 * Stand-in for the game vendor's account and order server (sign-in and billing, not rebuilt):
 * a small HTTP server on 127.0.0.1 port 80 that answers from its input. stubs/hosts points
 * the host names that the SDK names at this machine (-Djdk.net.hosts.file).
 */
package appstore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AppstoreServer {
	private static final Map<String, String> passwords = new HashMap<>();
	private static final Map<String, JSONObject> accounts = new HashMap<>();
	private static int lastOrder = 0;

	/** Starts serving; when the port already serves (an earlier start), that server is kept. */
	public static void start() throws IOException {
		HttpServer server;
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException e) {
			return;
		}
		server.createContext("/", AppstoreServer::handle);
		server.start();
	}

	static synchronized JSONObject fastLogin(Map<String, String> in) throws JSONException {
		String username = in.get("username");
		String password = in.get("password");
		if (username == null || password == null) {
			return reply(1, "username and password required", null);
		}
		if (!accounts.containsKey(username)) {
			passwords.put(username, password);
			accounts.put(username, new JSONObject().put("userid", accounts.size() + 1)
					.put("username", username).put("token", UUID.randomUUID().toString()).put("email", ""));
		} else if (!passwords.get(username).equals(password)) {
			return reply(2, "密码错误", null);
		}
		return reply(0, "ok", accounts.get(username));
	}

	static synchronized JSONObject genOrder(Map<String, String> in) throws JSONException {
		int amount;
		try {
			amount = Integer.parseInt(in.get("amount"));
		} catch (NumberFormatException e) {
			amount = 0;
		}
		if (amount <= 0) {
			return reply(1, "invalid amount", null);
		}
		if (!accounts.containsKey(in.get("username"))) {
			return reply(2, "not signed in", null);
		}
		lastOrder++;
		return reply(0, "ok", new JSONObject().put("orderno", in.get("appid") + System.currentTimeMillis() + lastOrder));
	}

	private static JSONObject reply(int status, String msg, JSONObject data) throws JSONException {
		return new JSONObject().put("status", status).put("msg", msg).put("data", data == null ? "" : data);
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> in = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				in.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		return in;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		JSONObject reply;
		try {
			if (path.equals("/account/fastLogin.php")) {
				reply = fastLogin(form(exchange));
			} else if (path.equals("/genorder.php")) {
				reply = genOrder(form(exchange));
			} else {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}
}
