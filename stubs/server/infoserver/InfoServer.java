package infoserver;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.StringJoiner;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's info server: HTTP on this machine, data from info.txt beside this file.
 * Run from the project folder: java stubs/server/infoserver/InfoServer.java [port]
 */
public class InfoServer {

	public static void main(String[] args) throws Exception {
		List<String> rows = Files.readAllLines(Path.of("stubs/server/infoserver/info.txt"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8765), 0);
		server.createContext("/info", exchange -> {
			HashMap<String, String> q = new HashMap<>();
			for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
				String[] kv = pair.split("=", 2);
				q.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
			}
			String funcid = q.get("funcid"), user = null;
			StringJoiner items = new StringJoiner(",", "[", "]");
			for (String row : rows) {
				String json = row.substring(Math.max(row.indexOf('{'), 0));
				if (row.startsWith("item|" + q.get("product_id") + "|" + q.get("publish_date") + "|")) {
					items.add(json);
				} else if (row.startsWith("user|" + q.get("phone") + "|" + q.get("password") + "|")) {
					user = json;
				}
			}
			String body = "205008".equals(funcid) ? items.toString() : "100001".equals(funcid) ? user : null;
			byte[] bytes = body == null ? new byte[0] : body.getBytes(UTF_8);
			exchange.sendResponseHeaders(body != null ? 200 : "100001".equals(funcid) ? 403 : 400, body == null ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
	}
}
