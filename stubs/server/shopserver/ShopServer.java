/*
 * Replacement shop server: a stand-in for the shop's real backend, which can't be had here.
 * A small in-memory HTTP server (JDK com.sun.net.httpserver) answering every path the app calls,
 * computing each answer from the state earlier requests built (Store) and the catalogue data file
 * beside it (catalogue.json). Tests start it in-process on a free port; `main` runs it on its own.
 * What the shop's staff or the phone network would do is reached through plain calls under /backoffice/.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class ShopServer {

    /** One path's handler: answers an envelope (envelope()/ok()) or a Raw body. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** A refused request: answered as HTTP 200 with IsSuccess false, ErrorMsg and Data (never null). */
    public static class Refuse extends RuntimeException {
        final Object data;

        public Refuse(String msg) {
            this(msg, null);
        }

        public Refuse(String msg, Object data) {
            super(msg);
            this.data = data;
        }
    }

    /** A non-JSON answer (HTML page, image). */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }

        public static Raw html(String html) {
            return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final String SESSION_COOKIE = "JSSESSION";

    public final Store store = Store.load();
    private final Map<String, Route> routes = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer http;

    public ShopServer() {
        new AccountApi(this);
        new MemberApi(this);
        new FinanceApi(this);
        new SignInApi(this);
        new CatalogApi(this);
        new CartApi(this);
        new AddressApi(this);
        new OrderApi(this);
        new GroupApi(this);
    }

    public void route(String method, String path, Route route) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), route);
    }

    public ShopServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new ShopServer().start(port);
        System.out.println("shop server on http://127.0.0.1:" + port + "/");
    }

    // ---- envelope ----

    public static JsonObject envelope(boolean success, String msg, Object data) {
        JsonObject o = new JsonObject();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        o.addProperty("IsSuccess", success);
        o.add("Data", data == null ? new JsonObject() : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        o.add("RedirectUrl", null);
        o.addProperty("StartTime", now);
        o.addProperty("EndTime", now);
        o.addProperty("ErrorCode", success ? 0 : 1);
        o.addProperty("ErrorMsg", msg);
        o.addProperty("Times", 0);
        o.addProperty("RemoteIp", "127.0.0.1");
        return o;
    }

    public static JsonObject ok(String msg, Object data) {
        return envelope(true, msg, data);
    }

    /** A Data object built from key/value pairs, e.g. data("List", list, "TotalPageCount", 1). */
    public static JsonObject data(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return GSON.toJsonTree(m).getAsJsonObject();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Call call;
        Object answer;
        try {
            call = new Call(this, ex, readAll(ex.getRequestBody()));
            Route route = routes.get(ex.getRequestMethod() + " " + call.path.toLowerCase(Locale.ROOT));
            if (route == null) {
                route = routes.get("ANY " + call.path.toLowerCase(Locale.ROOT));
            }
            if (route == null) {
                byte[] b = ("no such path: " + call.path).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(404, b.length);
                ex.getResponseBody().write(b);
                ex.close();
                return;
            }
            synchronized (store) {
                try {
                    answer = route.handle(call);
                } catch (Refuse r) {
                    answer = envelope(false, r.getMessage(), r.data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = envelope(false, "服务器错误：" + e, null);
            call = null;
        }
        byte[] body;
        String type;
        if (answer instanceof Raw) {
            body = ((Raw) answer).body;
            type = ((Raw) answer).contentType;
        } else {
            body = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (call != null) {
            for (Map.Entry<String, String> h : call.outHeaders.entrySet()) {
                ex.getResponseHeaders().add(h.getKey(), h.getValue());
            }
        }
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) {
            return m;
        }
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static JsonObject parseJson(byte[] body) {
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
