// Stand-in for the game's cloud server, which is not had here: in-process, on the JDK's HTTP
// server. Operator content comes from stubs/cloud-data.json; all else is kept in memory per appid.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CloudServer implements HttpHandler {

	final HttpServer server;
	final JSONObject content;
	/** Per appid, keys such as "uid:unicode", "name:uid", "score:week:tag:uid". */
	final Map<String, Map<String, String>> apps = new HashMap<>();

	public CloudServer(int port) throws IOException, JSONException {
		content = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/cloud-data.json")), "UTF-8"));
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url() {
		return "http://localhost:" + server.getAddress().getPort() + "/cloud";
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		try {
			if (path.endsWith(".png")) {
				body = Files.readAllBytes(Paths.get("stubs", path.substring(path.lastIndexOf('/') + 1)));
			} else {
				Map<String, String> q = new HashMap<>();
				for (String pair : (new String(exchange.getRequestBody().readAllBytes(), "UTF-8") + "&" + exchange.getRequestURI().getRawQuery()).split("&")) {
					String[] kv = pair.split("=", 2);
					if (kv.length == 2) {
						q.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
					}
				}
				body = answer(q, exchange.getRequestHeaders().getFirst("Host")).toString().getBytes("UTF-8");
			}
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		} catch (Exception e) {
			exchange.sendResponseHeaders(400, -1);
		}
		exchange.close();
	}

	synchronized JSONObject answer(Map<String, String> q, String host) throws JSONException {
		Map<String, String> app = apps.computeIfAbsent(q.get("appid"), k -> new HashMap<>());
		String uid = q.get("uid"), lang = q.get("lang"), action = q.get("a");
		long week = System.currentTimeMillis() / (7L * 24 * 3600 * 1000);
		JSONObject out = new JSONObject(), boards = content.getJSONObject("leaderboards");
		JSONArray mails = content.getJSONArray("mails"), extra = content.getJSONArray("extra");
		int latest = mails.getJSONObject(mails.length() - 1).getInt("v");
		JSONArray tags = q.containsKey("tag") ? new JSONArray().put(q.get("tag")) : boards.names();
		switch (action) {
		case "uid":
			app.putIfAbsent("uid:" + q.get("unicode"), UUID.randomUUID().toString());
			return out.put("uid", app.get("uid:" + q.get("unicode")));
		case "submit":
			String key = "score:" + week + ":" + q.get("tag") + ":" + uid;
			app.merge(key, q.get("score"), (old, score) -> Long.parseLong(old) < Long.parseLong(score) ? score : old);
			return status(true);
		case "prev_rank":
			week--;
		case "rank":
			for (int i = 0; i < tags.length(); i++) {
				out.put(tags.getString(i), rank(app, "score:" + week + ":" + tags.getString(i) + ":", Integer.parseInt(q.get("start")), Integer.parseInt(q.get("end"))));
			}
			return out;
		case "count":
			return out.put("count", q.containsKey("tag") ? rank(app, "score:" + week + ":" + q.get("tag") + ":", 0, 1 << 30).length() : boards.length());
		case "title":
			for (int i = 0; i < tags.length(); i++) {
				out.put(tags.getString(i), inLang(boards.optJSONObject(tags.getString(i)), lang));
			}
			return out;
		case "mail_check_sync":
			return out.put("v", latest).put("new", latest > Integer.parseInt(q.get("version")));
		case "mail_list":
			JSONArray list = new JSONArray();
			for (int i = Integer.parseInt(q.get("start")); i < Integer.parseInt(q.get("end")) && i < mails.length(); i++) {
				list.put(mails.get(i));
			}
			return out.put("v", latest).put("mails", list);
		case "mail_get":
			return status(takeOnce(app, mails, "mid", q.get("mid"), "mail:" + uid));
		case "verify":
			return status(takeOnce(app, content.getJSONArray("codes"), null, q.get("code"), "code:" + uid));
		case "notice":
			return out.put("notice", content.getString("notice"));
		case "sales":
			JSONObject sale = new JSONObject(content.getJSONArray("sales").getJSONObject(Integer.parseInt(q.get("idx"))).toString());
			return sale.put("text", inLang(sale.getJSONObject("text"), lang)).put("img", "http://" + host + "/" + sale.getString("img"));
		case "extra":
			for (int i = 0; i < extra.length(); i++) {
				JSONObject item = extra.getJSONObject(i);
				if (item.getInt("version") > Integer.parseInt(q.get("version")) && item.getString("key").equals(q.getOrDefault("key", item.getString("key")))) {
					out.put(item.getString("key"), item.get("value"));
				}
			}
			return out;
		case "msectime":
			return out.put("time", System.currentTimeMillis());
		case "feedback":
			app.put("feedback:" + app.size(), uid + " " + q.get("type") + " " + q.get("contact") + " " + q.get("data"));
			return status(true);
		case "name":
		case "userdata":
			String field = action.equals("name") ? "name" : "data";
			if (!q.containsKey(field)) {
				return out.put(field, app.getOrDefault(field + ":" + uid, ""));
			}
			if (q.get(field).length() > 0) {
				app.put(field + ":" + uid, q.get(field));
			}
			return status(q.get(field).length() > 0);
		default:
			return status(false);
		}
	}

	static JSONArray rank(Map<String, String> app, String prefix, int start, int end) throws JSONException {
		List<String> uids = new ArrayList<>();
		for (String key : app.keySet()) {
			if (key.startsWith(prefix)) {
				uids.add(key.substring(prefix.length()));
			}
		}
		uids.sort((a, b) -> Long.compare(Long.parseLong(app.get(prefix + b)), Long.parseLong(app.get(prefix + a))));
		JSONArray rows = new JSONArray();
		for (int i = start; i < end && i < uids.size(); i++) {
			String row = uids.get(i);
			rows.put(new JSONObject().put("uid", row).put("name", app.getOrDefault("name:" + row, "")).put("score", Long.parseLong(app.get(prefix + row))));
		}
		return rows;
	}

	static String inLang(JSONObject texts, String lang) {
		return texts == null ? "" : texts.optString(lang, texts.optString("en"));
	}

	/** True when value is listed (as the item, or its key) and this owner has not taken it before. */
	static boolean takeOnce(Map<String, String> app, JSONArray items, String key, String value, String owner) throws JSONException {
		for (int i = 0; i < items.length(); i++) {
			if (value.equals(key == null ? items.getString(i) : items.getJSONObject(i).getString(key))) {
				return app.put(owner + ":" + value, "taken") == null;
			}
		}
		return false;
	}

	static JSONObject status(boolean done) throws JSONException {
		return new JSONObject().put("status", done ? 1 : 0);
	}
}
