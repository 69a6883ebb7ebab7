/* Part of the replacement shop server (stubs/server): one request, its parameters and the member it comes from. */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Call {

    /** A file sent in a multipart body. */
    public static class Upload {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final ShopServer server;
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form = new LinkedHashMap<>();
    public final List<Upload> uploads = new ArrayList<>();
    public JsonObject json;
    final Map<String, String> outHeaders = new LinkedHashMap<>();
    private final HttpExchange ex;

    Call(ShopServer server, HttpExchange ex, byte[] body) {
        this.server = server;
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        this.query = ShopServer.parseQuery(ex.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/json")) {
            json = ShopServer.parseJson(body);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(ShopServer.parseQuery(new String(body, StandardCharsets.UTF_8)));
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9), body);
        }
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** A parameter from the query string, the form, a multipart text part or the JSON body (null when absent). */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    /** The parameter, or "" when absent. */
    public String str(String name) {
        String v = param(name);
        return v == null ? "" : v.trim();
    }

    /** A required parameter: refused with the message when absent or blank. */
    public String need(String name, String msg) {
        String v = str(name);
        if (v.isEmpty()) {
            throw new ShopServer.Refuse(msg);
        }
        return v;
    }

    /** The member: by the Token header, then a Token/token parameter, then the session cookie; null if none. */
    public Store.Member member() {
        String token = header("Token");
        if (empty(token)) {
            token = param("Token");
        }
        if (empty(token)) {
            token = param("token");
        }
        Store.Member m = empty(token) ? null : server.store.sessions.get(token);
        if (m == null) {
            m = server.store.sessions.get(cookie(ShopServer.SESSION_COOKIE));
        }
        return m;
    }

    /** The member, or a refusal "请先登录" (with the given empty Data shape). */
    public Store.Member requireMember(Object emptyData) {
        Store.Member m = member();
        if (m == null) {
            throw new ShopServer.Refuse("请先登录", emptyData);
        }
        return m;
    }

    public Store.Member requireMember() {
        return requireMember(null);
    }

    public String cookie(String name) {
        List<String> all = ex.getRequestHeaders().get("Cookie");
        if (all == null) {
            return null;
        }
        for (String line : all) {
            for (String c : line.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    public void setCookie(String name, String value) {
        outHeaders.put("Set-Cookie", name + "=" + value + "; Path=/");
    }

    /** An absolute URL on this server (as the client reached it) for a path. */
    public String url(String path) {
        String host = header("Host");
        return "http://" + (host == null ? "127.0.0.1:" + server.port() : host) + path;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private void parseMultipart(String boundary, byte[] body) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName == null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String ct = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        ct = line.substring(13).trim();
                    }
                }
                uploads.add(new Upload(name, fileName, ct, content));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
