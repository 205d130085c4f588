// Stand-in for the app's registration server (a server that can't be had here). It keeps its state
// in memory and answers with the texts that the registration screen compares. The code that the
// real server would email is printed on this console. The payment ID step is the licence step: it
// always refuses. Run alone: java stubs/server/RegistrationServer.java PORT; the app reaches it
// through the JVM's http.proxyHost and http.proxyPort settings.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RegistrationServer {
	private final Map<String, String> codes = new HashMap<>();
	private final Set<String> verified = new HashSet<>();
	private final SecureRandom random = new SecureRandom();

	/** Starts a server on this machine's loopback address and answers its port (0: a free one). */
	public static int start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		RegistrationServer registration = new RegistrationServer();
		server.createContext("/", registration::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public static void main(String[] args) throws Exception {
		System.out.println("Registration server on port " + start(Integer.parseInt(args[0])));
	}

	private void handle(HttpExchange exchange) throws java.io.IOException {
		int status = 200;
		String answer;
		if (!exchange.getRequestURI().getPath().endsWith("/dermatology/frmgetguid.aspx")) {
			status = 404;
			answer = "Not found";
		} else {
			answer = answer(query(exchange.getRequestURI().getRawQuery()));
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> params = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	synchronized String answer(Map<String, String> params) {
		String username = params.getOrDefault("username", "");
		if (username.isEmpty())
			return "Please write your email address";
		if (!username.contains("@"))
			return "Please write a valid email address";
		if (params.containsKey("refid"))
			return "This Payment ID:" + params.get("refid") + " Is Not found in the database";
		if (params.containsKey("vcode")) {
			if (params.get("vcode").equals(codes.get(username))) {
				codes.remove(username);
				verified.add(username);
				return "Email Is Verified";
			}
			return "The code is wrong. Please write the code sent to " + username;
		}
		if (verified.contains(username))
			return "Email is already Verified";
		if (codes.containsKey(username))
			return "Code is already sent.";
		String code = String.valueOf(1000 + random.nextInt(9000));
		codes.put(username, code);
		System.out.println("Registration server: the verification code for " + username + " is " + code);
		return "An Email is sent with the verification code to " + username;
	}
}
