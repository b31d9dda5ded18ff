// Site stand-in: a small local HTTP server answering the news site's JSON API and the store page from the data files beside it.
package site;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import org.json.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SiteServer {
  static final String JSON = "application/json; charset=utf-8", NF = "{\"status\":\"error\",\"error\":\"Not found.\"}";
  final File dir;
  final Map<String, String> over = new HashMap<>();
  HttpServer srv;
  volatile String base;

  public SiteServer(File dataDir) { dir = dataDir; }

  public String start() throws IOException {
    srv = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    srv.createContext("/", this::handle);
    srv.start();
    InetSocketAddress a = srv.getAddress();
    return base = "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
  }

  public void stop() { if (srv != null) srv.stop(0); }

  public synchronized void put(String fileName, String content) { over.put(fileName, content); }

  String data(String f) throws IOException {
    String s;
    synchronized (this) { s = over.get(f); }
    if (s == null) s = new String(Files.readAllBytes(new File(dir, f).toPath()), UTF_8);
    return s.replace("{site}", base);
  }

  JSONArray posts() throws Exception { return new JSONArray(data("posts.json")); }

  static JSONObject ok() throws JSONException { return new JSONObject().put("status", "ok"); }

  JSONObject post(String key, String v) throws Exception {
    JSONArray a = posts();
    for (int i = 0; i < a.length(); i++) {
      JSONObject o = a.getJSONObject(i);
      String s = o.optString(key);
      if (key.equals("url")) s = new URI(s).getPath();
      if (s.equals(v)) return ok().put("post", o);
    }
    return null;
  }

  void handle(HttpExchange x) throws IOException {
    URI u = x.getRequestURI();
    String p = u.getPath(), type = JSON, raw = u.getRawQuery();
    Map<String, String> q = new HashMap<>();
    if (raw != null) for (String kv : raw.split("&")) {
      String[] s = kv.split("=", 2);
      q.put(URLDecoder.decode(s[0], UTF_8), s.length > 1 ? URLDecoder.decode(s[1], UTF_8) : "");
    }
    Object r = null;
    int code = 200;
    try {
      if (p.equals("/api/get_recent_posts/")) {
        JSONArray a = posts();
        // This returns every post in posts.json in one reply and ignores count and page, whereas
        // the site's JSON API pages recent posts.
        r = ok().put("count", a.length()).put("posts", a);
      } else if (p.equals("/api/get_category_posts/")) {
        String slug = q.getOrDefault("slug", "");
        JSONArray a = posts(), m = new JSONArray();
        for (int i = 0; i < a.length(); i++) {
          JSONArray c = a.getJSONObject(i).optJSONArray("categories");
          for (int j = 0; c != null && j < c.length(); j++)
            if (slug.equals(c.getJSONObject(j).optString("slug"))) { m.put(a.get(i)); break; }
        }
        if (m.length() > 0) r = ok().put("category", new JSONObject().put("slug", slug)).put("posts", m);
      } else if (p.equals("/api/get_post/")) {
        r = post("id", q.getOrDefault("id", ""));
      } else if (p.endsWith(".html") && "1".equals(q.get("json"))) {
        r = post("url", p);
      } else if (p.equals("/api/ads_config/")) {
        r = data("ads_config.json");
      } else if (p.equals("/api/personal_ad/")) {
        JSONObject ad = new JSONObject(data("personal_ads.json")).optJSONObject(q.getOrDefault("location", ""));
        r = ad == null ? "{}" : new JSONObject().put("ad", ad);
      } else if (p.equals("/api/app_config/")) {
        r = data("app_config.json");
      } else if (p.startsWith("/images/")) {
        File f = new File(dir, "images/" + new File(p).getName());
        if (f.isFile()) { r = Files.readAllBytes(f.toPath()); type = "image/png"; }
      } else if (p.equals("/store/apps/details")) {
        String v = new JSONObject(data("store.json")).optString(q.getOrDefault("id", ""), null);
        // Only the softwareVersion block is sent. An unknown id still gets status 200 with an
        // empty body, where the real store page answers 404.
        r = "<html><body>" + (v == null ? "" : "<div itemprop=\"softwareVersion\"> " + v + " </div>") + "</body></html>";
        type = "text/html; charset=utf-8";
      }
    } catch (Exception e) {
      code = 500;
      r = e.toString();
    }
    if (r == null) { code = 404; r = NF; }
    byte[] b = r instanceof byte[] ? (byte[]) r : r.toString().getBytes(UTF_8);
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(code, b.length);
    x.getResponseBody().write(b);
    x.close();
  }

  public static void main(String[] a) throws IOException {
    System.out.println(new SiteServer(new File(a.length > 0 ? a[0] : "stubs/site/data")).start());
  }
}
