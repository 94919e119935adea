package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop's two servers, /ECServer_D/ and /SelreRixService/, on loopback, for the
 * start and the tests. Its lists come from the tab-separated files in stubs/data, read on every
 * request, filtered by the request's parameters that name a column, and sent as JSON in GBK; a
 * column whose name holds "pic" names a picture in stubs/data, served under /SelreRixService/.
 * /ECServer_D/register takes its fields from the address or a form body, keeps new accounts and
 * refuses a user name that it keeps already.
 */
public class ShopServer {
	private static final Path DATA = Paths.get("stubs", "data");
	private static final Charset GBK = Charset.forName("GBK");
	/** The accounts that signed up: user name to {email, password}. */
	public final Map<String, String[]> accounts = new ConcurrentHashMap<>();
	/** The address of each request, as it came. */
	public final List<String> addresses = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public ShopServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Where it listens, as http://host:port. */
	public String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		addresses.add(exchange.getRequestURI().toString());
		Matcher m = Pattern.compile("/(ECServer_D|SelreRixService)/+([^/]+)").matcher(exchange.getRequestURI().getPath());
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String name = m.matches() ? m.group(1) + "/" + m.group(2) : "";
		byte[] body = null;
		String type = "application/json; charset=GBK";
		if (name.equals("ECServer_D/shop_list")) {
			body = list("shop_list.tsv", "shoplist", query);
		} else if (name.equals("ECServer_D/goods_list")) {
			body = list("goods_list.tsv", "goodslist", query);
		} else if (name.equals("SelreRixService/newgoods.json")) {
			body = list("newgoods.tsv", "newgoods", query);
		} else if (name.equals("ECServer_D/register")) {
			query.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			String[] account = {query.get("email"), query.get("password")};
			boolean kept = accounts.putIfAbsent(query.getOrDefault("username", ""), account) == null;
			body = ("{\"result\":\"" + (kept ? "ok" : "exists") + "\"}").getBytes(GBK);
		} else if (name.startsWith("SelreRixService/") && name.endsWith(".png") && Files.isRegularFile(DATA.resolve(m.group(2)))) {
			body = Files.readAllBytes(DATA.resolve(m.group(2)));
			type = "image/png";
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(body == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (body != null) {
				out.write(body);
			}
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		return query;
	}

	/** {"key":[one object a row of the file whose columns match the query's]}. */
	private byte[] list(String file, String key, Map<String, String> query) throws IOException {
		List<String> lines = Files.readAllLines(DATA.resolve(file), StandardCharsets.UTF_8);
		List<String> columns = Arrays.asList(lines.get(0).split("\t"));
		StringBuilder json = new StringBuilder("{\"" + key + "\":[");
		rows:
		for (String line : lines.subList(1, lines.size())) {
			if (line.isEmpty()) {
				continue;
			}
			String[] cells = line.split("\t", -1);
			for (Map.Entry<String, String> q : query.entrySet()) {
				int i = columns.indexOf(q.getKey());
				if (i >= 0 && !cells[i].equals(q.getValue())) {
					continue rows;
				}
			}
			json.append(json.charAt(json.length() - 1) == '[' ? "{" : ",{");
			for (int i = 0; i < columns.size(); i++) {
				String value = columns.get(i).toLowerCase().contains("pic")
						? base() + "/SelreRixService/" + cells[i] : cells[i];
				json.append(i == 0 ? "\"" : ",\"").append(columns.get(i)).append("\":\"")
						.append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
			}
			json.append('}');
		}
		return json.append("]}").toString().getBytes(GBK);
	}
}
