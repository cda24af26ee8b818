// Backend stand-in for tests and the launcher: one parsed HTTP request (host, path, query, form or
// multipart body, headers, cookie) and the signed-in account its session cookie names.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class Request {

    public final String method;
    /** Host of the full URL the proxied request names (or of the Host header), lower case, no port. */
    public final String host;
    /** Decoded path, starting with "/". */
    public final String path;
    public final String rawQuery;
    public final Map<String, List<String>> query;
    /** Fields of an application/x-www-form-urlencoded body (multipart text parts too). */
    public final Map<String, List<String>> form;
    /** Header names in lower case. */
    public final Map<String, List<String>> headers;
    public final byte[] body;
    /** Values of {name} segments of the matched route. */
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final State state;
    private Map<String, Part> parts;

    Request(HttpExchange ex, State state) throws IOException {
        this.state = state;
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        URI uri = ex.getRequestURI();
        headers = new TreeMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            headers.computeIfAbsent(h.getKey().toLowerCase(Locale.ROOT), k -> new ArrayList<>()).addAll(h.getValue());
        }
        String h = uri.getHost();
        if (h == null) {
            h = header("host");
            if (h != null && h.indexOf(':') >= 0) h = h.substring(0, h.indexOf(':'));
        }
        host = h == null ? "" : h.toLowerCase(Locale.ROOT);
        String p = uri.getPath();
        path = p == null || p.isEmpty() ? "/" : p;
        rawQuery = uri.getRawQuery();
        query = parseUrlEncoded(rawQuery);
        body = readAll(ex.getRequestBody());
        String type = header("content-type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            form = parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else {
            form = new LinkedHashMap<>();
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                for (Part part : parts().values()) {
                    if (part.filename == null) form.computeIfAbsent(part.name, k -> new ArrayList<>()).add(part.text());
                }
            }
        }
    }

    // ---- parameters ----

    /** A path parameter, else a form field, else a query parameter; null if none. */
    public String param(String name) {
        String v = pathParams.get(name);
        if (v == null) v = form(name);
        if (v == null) v = query(name);
        return v;
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    /** The parameter as a number; def when it is missing or not a number. */
    public long longParam(String name, long def) {
        String v = param(name);
        try {
            return v == null ? def : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int intParam(String name, int def) {
        return (int) longParam(name, def);
    }

    public String query(String name) {
        List<String> l = query.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    public String form(String name) {
        List<String> l = form.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    /** Every value of a repeated field (form first, then query), e.g. ids=1&ids=2. */
    public List<String> all(String name) {
        List<String> out = new ArrayList<>();
        out.addAll(form.getOrDefault(name, Collections.emptyList()));
        out.addAll(query.getOrDefault(name, Collections.emptyList()));
        return out;
    }

    /**
     * Values of name[0], name[1], ... (form and query), in index order, followed by any plain
     * repeated name=... values: ids[0]=4&ids[1]=7 → ["4","7"].
     */
    public List<String> indexedValues(String name) {
        TreeMap<Integer, String> byIndex = new TreeMap<>();
        for (Map<String, List<String>> src : bothSources()) {
            for (Map.Entry<String, List<String>> e : src.entrySet()) {
                Integer i = index(e.getKey(), name);
                if (i != null && !e.getValue().isEmpty() && e.getKey().endsWith("]")) byIndex.put(i, e.getValue().get(0));
            }
        }
        List<String> out = new ArrayList<>(byIndex.values());
        out.addAll(all(name));
        return out;
    }

    /**
     * Indexed records: items[0].type=sku&items[0].id=3&items[1].type=combo... →
     * [{type:sku,id:3},{type:combo,...}], in index order.
     */
    public List<Map<String, String>> indexed(String name) {
        TreeMap<Integer, Map<String, String>> byIndex = new TreeMap<>();
        for (Map<String, List<String>> src : bothSources()) {
            for (Map.Entry<String, List<String>> e : src.entrySet()) {
                String key = e.getKey();
                Integer i = index(key, name);
                int dot = key.indexOf("].");
                if (i == null || dot < 0 || e.getValue().isEmpty()) continue;
                byIndex.computeIfAbsent(i, k -> new LinkedHashMap<>()).put(key.substring(dot + 2), e.getValue().get(0));
            }
        }
        return new ArrayList<>(byIndex.values());
    }

    private List<Map<String, List<String>>> bothSources() {
        List<Map<String, List<String>>> l = new ArrayList<>();
        l.add(form);
        l.add(query);
        return l;
    }

    private static Integer index(String key, String name) {
        if (!key.startsWith(name + "[")) return null;
        int close = key.indexOf(']', name.length());
        if (close < 0) return null;
        try {
            return Integer.parseInt(key.substring(name.length() + 1, close).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- headers, cookie, session ----

    public String header(String name) {
        List<String> l = headers.get(name.toLowerCase(Locale.ROOT));
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    /**
     * A cookie by name, from every "cookie" header. The app may send back the whole Set-Cookie
     * value ("SID=...; Path=/"), so attributes are skipped like other pairs.
     */
    public String cookie(String name) {
        for (String line : headers.getOrDefault("cookie", Collections.emptyList())) {
            if (line == null) continue;
            for (String pair : line.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(name)) return pair.substring(eq + 1).trim();
            }
        }
        return null;
    }

    public String sid() {
        return cookie("SID");
    }

    /** The account of this request's session, or null. */
    public State.Account account() {
        return state.sessionAccount(sid());
    }

    /** The account of this request's session; without one the request is answered 401. */
    public State.Account requireAccount() {
        State.Account a = account();
        if (a == null) throw Reply.halt(Reply.unauthorized());
        return a;
    }

    // ---- body ----

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** Parts of a multipart/form-data body by name (empty for other bodies). */
    public Map<String, Part> parts() {
        if (parts != null) return parts;
        parts = new LinkedHashMap<>();
        String type = header("content-type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = type.substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = find(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = find(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = find(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = null, filename = null, ctype = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) parts.put(name, new Part(name, filename, ctype, data));
            pos = next;
        }
        return parts;
    }

    private static String attribute(String line, String attr) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(attr + "=")) {
                String v = piece.substring(attr.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int find(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static Map<String, List<String>> parseUrlEncoded(String s) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return method + " http://" + host + path + (rawQuery == null ? "" : "?" + rawQuery);
    }
}
