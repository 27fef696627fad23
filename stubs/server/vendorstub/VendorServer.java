/*
 * Stand-in for the vendor API server (the api, site and help-page hosts of ApiUrls), which can't be
 * had here: a small in-memory HTTP server on 127.0.0.1 (free port, JDK com.sun.net.httpserver).
 * Its answers come from what the app sent and what it holds: uploaded tags and their pictures,
 * item numbers ("name") and brands, signed-in users and their bound platforms, favourites per
 * user, notifications, the latest app version and its file, the ad, and the product catalogue in
 * stubs/server/catalogue.tsv (read from the working directory).
 * The tag rule (no image recognition): upload gives status 3; recognition takes a while, so a
 * tag at 3 answers 3 to its first two polls and is decided from its third, or when refreshed,
 * and at once whenever update_tag or search tell its brand/item number:
 * 5 = neither known, 4 = some catalogue product has every known value, else 6 = only a brand known,
 * 7 = an item number known.
 */
package vendorstub;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class VendorServer {
	private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
	private static VendorServer running;

	private final HttpServer http;
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "vendor-stub");
		t.setDaemon(true);
		return t;
	});
	private final String base;
	private final List<String[]> catalogue = new ArrayList<>();
	private final Map<Integer, User> users = new LinkedHashMap<>();
	private final Map<Integer, Integer> tickets = new LinkedHashMap<>();
	private final List<Note> notes = new ArrayList<>();
	private int seq;
	private String latestVersion, latestDesc, adMsg, adUrl, adPicPath;
	private byte[] apk, adPic;

	/** When true, upload answers HTTP 500. */
	public volatile boolean failUploads;
	/** When true, every answer is gzip-compressed (Content-Encoding: gzip). */
	public volatile boolean gzip;
	/** When true, every answer is sent chunked, without a Content-Length. */
	public volatile boolean chunked;
	/** Last params (query, form or multipart text parts) per URL without its query, e.g. ApiUrls.uploadUrl. */
	public final Map<String, Map<String, String>> received = new ConcurrentHashMap<>();
	/** Last HTTP method per URL without its query. */
	public final Map<String, String> methods = new ConcurrentHashMap<>();
	/** Number of requests per URL without its query. */
	public final Map<String, Integer> hits = new ConcurrentHashMap<>();
	/** Tags by tagId in the order they were made (uploaded, or made by search without a picture). */
	public final Map<String, Tag> tags = Collections.synchronizedMap(new LinkedHashMap<>());

	/** A tag the server holds; fields may be read or set by tests. */
	public static final class Tag {
		public final String id;
		public final byte[] pic;
		public String name = "", brand = "";
		public int status = 3;
		int polls;
		public long saveTime = System.currentTimeMillis(), updateTime = saveTime;

		Tag(String id, byte[] pic) {
			this.id = id;
			this.pic = pic;
		}
	}

	private static final class User {
		final int uid;
		final String nickname;
		final Set<Integer> platforms = new TreeSet<>(), follows = new TreeSet<>();
		final List<String> favourites = new ArrayList<>();

		User(int uid, String nickname) {
			this.uid = uid;
			this.nickname = nickname;
		}
	}

	private record Note(long time, String text) {
	}

	private record Reply(int status, String type, byte[] data, String location) {
	}

	private VendorServer() throws IOException {
		for (String line : Files.readAllLines(Path.of("stubs/server/catalogue.tsv"), UTF_8)) {
			if (!line.isBlank() && !line.startsWith("#")) {
				catalogue.add(line.split("\t"));
			}
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		http.createContext("/", this::exchange);
		http.setExecutor(pool);
		http.start();
	}

	/** Starts the server once per class loader (later calls return it) and points ApiUrls at it. */
	public static synchronized VendorServer start() {
		if (running == null) {
			try {
				running = new VendorServer();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		System.setProperty("ppg.site.url", running.base);
		System.setProperty("ppg.api.url", running.base);
		System.setProperty("ppg.help.url", running.base + "/page/help");
		return running;
	}

	/** Runs the stand-in until the process ends and prints the settings that point the app at it. */
	public static void main(String[] args) {
		start();
		for (String key : new String[] {"ppg.site.url", "ppg.api.url", "ppg.help.url"}) {
			System.out.println("-D" + key + "=" + System.getProperty(key));
		}
	}

	/** http://127.0.0.1:PORT, the base of every URL this server answers. */
	public String baseUrl() {
		return base;
	}

	/** Stops this server; the next start() makes a new one. */
	public synchronized void stop() {
		http.stop(0);
		pool.shutdownNow();
		if (running == this) {
			running = null;
		}
	}

	/** Forgets everything the app sent and every test setting. */
	public synchronized void reset() {
		users.clear();
		tickets.clear();
		notes.clear();
		tags.clear();
		received.clear();
		methods.clear();
		hits.clear();
		latestVersion = latestDesc = adMsg = adUrl = adPicPath = null;
		apk = adPic = null;
		failUploads = gzip = chunked = false;
	}

	/** Adds a notification dated time (ms); has_notify and the list_notify page show it. */
	public synchronized void addNotify(long time, String text) {
		notes.add(new Note(time, text));
		notes.sort(Comparator.comparingLong(Note::time));
	}

	/** Sets the version update offers to apps older than it, with its text and apk file. */
	public synchronized void setLatestVersion(String version, String desc, byte[] apkFile) {
		latestVersion = version;
		latestDesc = desc;
		apk = apkFile;
	}

	/** Sets the ad that ad answers: its text, its link and its picture, at an address of its own. */
	public synchronized void setAd(String msg, String url, byte[] pic) {
		adMsg = msg;
		adUrl = url;
		adPic = pic;
		adPicPath = "/pic/ad" + (++seq) + ".jpg";
	}

	/** Signs nickname in through platform (new users get the next uid) and returns the user JSON. */
	public synchronized String signIn(String nickname, int platform) {
		User u = null;
		for (User each : users.values()) {
			if (each.nickname.equals(nickname)) {
				u = each;
			}
		}
		if (u == null) {
			u = new User(1001 + users.size(), nickname);
			users.put(u.uid, u);
		}
		u.platforms.add(platform);
		List<String> bound = new ArrayList<>();
		for (int p : u.platforms) {
			bound.add(String.valueOf(p));
		}
		return obj("uid", u.uid, "nickname", u.nickname, "platform", arr(bound));
	}

	private void exchange(HttpExchange ex) throws IOException {
		byte[] body = ex.getRequestBody().readAllBytes();
		String path = ex.getRequestURI().getPath();
		Map<String, String> p = new LinkedHashMap<>();
		byte[][] file = new byte[1][];
		form(ex.getRequestURI().getRawQuery(), p);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/")) {
			multipart(type, body, p, file);
		} else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			form(new String(body, ISO_8859_1), p);
		}
		received.put(base + path, p);
		methods.put(base + path, ex.getRequestMethod());
		hits.merge(base + path, 1, Integer::sum);
		Reply r;
		try {
			synchronized (this) {
				r = answer(path, p, file[0], ex.getRequestHeaders());
			}
		} catch (RuntimeException e) {
			r = new Reply(500, "text/plain", String.valueOf(e).getBytes(UTF_8), null);
		}
		byte[] data = r.data;
		if (gzip) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (GZIPOutputStream z = new GZIPOutputStream(out)) {
				z.write(data);
			}
			data = out.toByteArray();
			ex.getResponseHeaders().set("Content-Encoding", "gzip");
		}
		ex.getResponseHeaders().set("Content-Type", r.type);
		if (r.location != null) {
			ex.getResponseHeaders().set("Location", r.location);
		}
		ex.sendResponseHeaders(r.status, data.length == 0 ? -1 : chunked ? 0 : data.length);
		ex.getResponseBody().write(data);
		ex.close();
	}

	private Reply answer(String path, Map<String, String> p, byte[] file, Headers headers) throws IOException {
		String s = path.startsWith("/ppg/") ? path.substring(5) : path;
		Tag t = tags.get(p.get("tagId"));
		User u = users.get(toInt(p.containsKey("uid") ? p.get("uid") : p.get("userId")));
		switch (s) {
		case "upload":
			if (failUploads) {
				return new Reply(500, "text/plain", new byte[0], null);
			}
			if (file == null) {
				return json(code(1, "no file"));
			}
			t = newTag(file);
			return json(tag(t, null));
		case "polling":
		case "refresh": {
			List<String> out = new ArrayList<>();
			int changed = 0;
			for (Tag each : s.equals("refresh") ? new ArrayList<>(tags.values()) : named(p.get("tagId"))) {
				int before = each.status;
				if (before == 3 && (s.equals("refresh") || ++each.polls > 2)) {
					decide(each);
				}
				changed += before == each.status ? 0 : 1;
				out.add(tag(each, null));
			}
			return json(s.equals("refresh") ? obj("responseCode", 0, "changed", changed)
					: obj("poll", System.currentTimeMillis(), "tags", arr(out)));
		}
		case "list_tag": {
			List<String> out = new ArrayList<>();
			for (Tag each : tags.values()) {
				out.add(0, tag(each, null));
			}
			return json(obj("tags", arr(page(out, p))));
		}
		case "update_tag":
		case "search":
			if (t == null && s.equals("search")) {
				t = newTag(null);
			} else if (t == null) {
				return json(code(1, "no such tag"));
			}
			t.name = p.getOrDefault("name", t.name).trim();
			t.brand = p.getOrDefault("brand", t.brand).trim();
			t.updateTime = System.currentTimeMillis();
			decide(t);
			return json(s.equals("search") ? tag(t, p) : obj("responseCode", 0, "status", t.status));
		case "query":
			return json(t == null ? code(1, "no such tag") : tag(t, p));
		case "del_tag": {
			int deleted = 0;
			for (Tag each : named(p.get("tagId"))) {
				tags.remove(each.id);
				deleted++;
			}
			return json(obj("responseCode", 0, "deleted", deleted));
		}
		case "oauth_url": {
			int platform = toInt(p.get("openplatform"));
			if (platform != 2 && platform != 8 && platform != 16) {
				return json(code(1, "unknown platform " + p.get("openplatform")));
			}
			tickets.put(++seq, platform);
			return json(obj("oauth_url", base + "/oauth?ticket=" + seq));
		}
		case "/oauth":
			if (!tickets.containsKey(toInt(p.get("ticket")))) {
				return new Reply(302, "text/html", new byte[0], base + "/login/error");
			}
			return html("Sign in", "<form action=\"/userinfo\"><input type=\"hidden\" name=\"ticket\" value=\""
					+ toInt(p.get("ticket")) + "\"/><input name=\"nickname\"/><input type=\"submit\"/></form>");
		case "/userinfo": {
			Integer platform = tickets.get(toInt(p.get("ticket")));
			String nickname = p.getOrDefault("nickname", "").trim();
			if (platform == null || nickname.isEmpty()) {
				return new Reply(302, "text/html", new byte[0], base + "/login/error");
			}
			return html(signIn(nickname, platform), esc(nickname));
		}
		case "/login/error":
			return html("Sign-in failed", "Sign-in failed");
		case "share_ppg":
		case "share_product":
		case "attention": {
			int platform = toInt(p.get("platform"));
			String content = p.getOrDefault("content", "");
			if (u == null) {
				return json(code(2, "unknown user"));
			} else if (!u.platforms.contains(platform)) {
				return json(code(4, "platform " + platform + " not bound"));
			} else if (s.equals("attention") && !u.follows.add(platform)) {
				return json(code(1, "-20506"));
			} else if (s.equals("share_product") && (item(p.get("iid")) == null || content.isBlank()
					|| content.length() > 140)) {
				return json(code(3, "no such item or bad content"));
			}
			return json(code(0, "ok"));
		}
		case "add_favorite":
		case "has_favorite":
		case "list_favorite": {
			String[] item = item(p.get("iid"));
			if (u == null) {
				return json(code(2, "unknown user"));
			} else if (s.equals("has_favorite")) {
				return json(obj("hasFavorite", item != null && u.favourites.contains(item[0])));
			} else if (s.equals("list_favorite")) {
				List<String> out = new ArrayList<>();
				for (String iid : u.favourites) {
					out.add(item(item(iid)));
				}
				return json(obj("total_results", out.size(), "items", arr(page(out, p))));
			} else if (item == null) {
				return json(code(3, "no such item"));
			} else if (u.favourites.contains(item[0])) {
				return json(code(1, "already a favourite"));
			}
			u.favourites.add(0, item[0]);
			return json(code(0, "ok"));
		}
		case "has_notify": {
			boolean newer = false;
			for (Note n : notes) {
				newer |= n.time > toLong(p.get("time"));
			}
			return json(obj("notify", newer));
		}
		case "list_notify": {
			StringBuilder list = new StringBuilder();
			long last = 0;
			for (Note n : notes) {
				last = Math.max(last, n.time);
				list.insert(0, "<p>" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(n.time)) + " "
						+ esc(n.text) + "</p>");
			}
			return html("Notifications", "<script>function getTime(){return \"" + (last > 0 ? last : "")
					+ "\";}</script>" + list);
		}
		case "update":
			if (latestVersion != null && newer(latestVersion, headers.getFirst("version"))) {
				return json(obj("state", 1, "version", latestVersion, "desc", latestDesc,
						"url", base + "/apk/" + latestVersion + ".apk"));
			}
			return json(obj("state", 0));
		case "/market":
			return html("Apps", latestVersion == null ? "" : "<a href=\"javascript:window.local_obj.download('"
					+ base + "/apk/" + latestVersion + ".apk')\">" + esc(latestVersion) + "</a>"
					+ " <a href=\"javascript:window.local_obj.startMarket('market://details?id=com.syrezo.ppg')\">market</a>");
		case "ad":
			return json(adPic == null ? code(1, "no ad")
					: obj("pic_url", base + adPicPath, "url", adUrl, "msg", adMsg));
		case "advice":
			return json(p.getOrDefault("content", "").isBlank() ? code(1, "empty advice") : code(0, "thanks"));
		case "/page/help": {
			Path help = Path.of("src/main/assets/ppg_help.html");
			return Files.exists(help) ? new Reply(200, "text/html; charset=UTF-8", Files.readAllBytes(help), null)
					: notFound();
		}
		default:
			break;
		}
		if (s.startsWith("/apk/") && apk != null && s.equals("/apk/" + latestVersion + ".apk")) {
			return new Reply(200, "application/vnd.android.package-archive", apk, null);
		} else if (adPic != null && s.equals(adPicPath)) {
			return new Reply(200, "image/jpeg", adPic, null);
		} else if (s.startsWith("/pic/") && s.endsWith(".jpg")) {
			Tag pic = tags.get(s.substring(5, s.length() - 4));
			return pic == null || pic.pic == null ? notFound() : new Reply(200, "image/jpeg", pic.pic, null);
		} else if (s.startsWith("/item/") && item(s.substring(6)) != null) {
			String[] c = item(s.substring(6));
			return html(c[3], "<h1>" + esc(c[3]) + "</h1><p>" + c[4] + "</p><p>" + esc(c[6]) + "</p>");
		}
		return notFound();
	}

	private Tag newTag(byte[] pic) {
		Tag t = new Tag("t" + (++seq), pic);
		tags.put(t.id, t);
		return t;
	}

	/** The known tags among the comma-separated ids. */
	private List<Tag> named(String ids) {
		List<Tag> out = new ArrayList<>();
		for (String id : (ids == null ? "" : ids).split(",")) {
			if (tags.containsKey(id.trim())) {
				out.add(tags.get(id.trim()));
			}
		}
		return out;
	}

	private List<String[]> matches(Tag t) {
		List<String[]> out = new ArrayList<>();
		for (String[] c : catalogue) {
			if (!(t.name.isEmpty() && t.brand.isEmpty()) && (t.brand.isEmpty() || c[1].equalsIgnoreCase(t.brand))
					&& (t.name.isEmpty() || c[2].equalsIgnoreCase(t.name))) {
				out.add(c);
			}
		}
		return out;
	}

	private void decide(Tag t) {
		int status = t.name.isEmpty() && t.brand.isEmpty() ? 5 : !matches(t).isEmpty() ? 4 : t.name.isEmpty() ? 6 : 7;
		if (status != t.status) {
			t.status = status;
			t.updateTime = System.currentTimeMillis();
		}
	}

	/** The tag's JSON; with paging params also its catalogue matches as "items". */
	private String tag(Tag t, Map<String, String> paging) {
		List<String> items = new ArrayList<>();
		for (String[] c : matches(t)) {
			items.add(item(c));
		}
		return obj("tagId", t.id, "name", t.name, "brand", t.brand.isEmpty() ? null : t.brand,
				"pic_url", t.pic == null ? "" : base + "/pic/" + t.id + ".jpg", "status", t.status,
				"save_time", t.saveTime, "update_time", t.updateTime,
				"total_results", t.status == 4 ? items.size() : null,
				"items", paging == null ? null : arr(page(items, paging)));
	}

	private String[] item(String iid) {
		for (String[] c : catalogue) {
			if (c[0].equals(iid)) {
				return c;
			}
		}
		return null;
	}

	/** Catalogue columns: num_iid brand item_no title price commission item_location seller_credit_score volume. */
	private String item(String[] c) {
		return obj("num_iid", c[0], "title", c[3], "price", Double.valueOf(c[4]), "commission", Double.valueOf(c[5]),
				"item_location", c[6], "seller_credit_score", Integer.valueOf(c[7]), "volume", Integer.valueOf(c[8]),
				"wap_detail_url", base + "/item/" + c[0]);
	}

	/** Page pageNo (from 1) of pageSize items; all items without pageSize. */
	private static List<String> page(List<String> all, Map<String, String> p) {
		long size = Math.max(0, p.containsKey("pageSize") ? toLong(p.get("pageSize")) : all.size());
		long from = Math.max(0, (Math.max(1, toLong(p.getOrDefault("pageNo", "1"))) - 1) * size);
		return all.subList((int) Math.min(from, all.size()), (int) Math.min(from + size, all.size()));
	}

	private static boolean newer(String latest, String sent) {
		String[] a = latest.split("\\."), b = String.valueOf(sent).split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int d = Integer.compare(i < a.length ? toInt(a[i]) : 0, i < b.length ? toInt(b[i]) : 0);
			if (d != 0) {
				return d > 0;
			}
		}
		return false;
	}

	private static void form(String s, Map<String, String> p) {
		if (s != null && !s.isEmpty()) {
			for (String kv : s.split("&")) {
				int i = kv.indexOf('=');
				p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
						i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
			}
		}
	}

	/** Text parts go to p, the part with a filename to file[0]. */
	private static void multipart(String type, byte[] body, Map<String, String> p, byte[][] file) {
		String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
		for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
			if (name.find()) {
				byte[] data = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
				if (part.substring(0, split).contains("filename=")) {
					file[0] = data;
				} else {
					p.put(name.group(1), new String(data, UTF_8));
				}
			}
		}
	}

	private static int toInt(String s) {
		return (int) toLong(s);
	}

	private static long toLong(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	private static Reply json(String s) {
		return new Reply(200, "application/json; charset=UTF-8", s.getBytes(UTF_8), null);
	}

	/** A page whose title is given as HTML text. */
	private static Reply html(String title, String body) {
		return new Reply(200, "text/html; charset=UTF-8", ("<html><head><title>" + esc(title)
				+ "</title></head><body>" + body + "</body></html>").getBytes(UTF_8), null);
	}

	private static Reply notFound() {
		return new Reply(404, "text/plain", "not found".getBytes(UTF_8), null);
	}

	private static String code(int code, String msg) {
		return obj("responseCode", code, "responseMsg", msg);
	}

	/** A JSON object of key/value pairs: Strings are quoted, null values left out, others written as they print. */
	private static String obj(Object... kv) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < kv.length; i += 2) {
			if (kv[i + 1] != null) {
				sb.append(sb.length() > 1 ? "," : "").append(q((String) kv[i])).append(':')
						.append(kv[i + 1] instanceof String ? q((String) kv[i + 1]) : kv[i + 1]);
			}
		}
		return sb.append('}').toString();
	}

	/** A JSON array of already written JSON values. */
	private static StringBuilder arr(Collection<String> values) {
		return new StringBuilder("[").append(String.join(",", values)).append(']');
	}

	private static String q(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		}
		return sb.append('"').toString();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
