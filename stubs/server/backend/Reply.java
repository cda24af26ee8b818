// Backend stand-in for tests and the launcher: an HTTP reply (status, headers, body), with the
// JSON shapes the app reads: {"success": ...}, {"success": ..., "meta": ...}, {"error": {"message": ...}}.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String JSON = "application/json;charset=UTF-8";

    public final int status;
    public final String contentType;
    public final byte[] body;
    public final List<String[]> headers = new ArrayList<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** 200 {"success": success}. */
    public static Reply ok(Object success) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        return json(200, m);
    }

    /** 200 {"success": success, "meta": meta}. */
    public static Reply okMeta(Object success, Object meta) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("meta", meta);
        return json(200, m);
    }

    /** {"error": {"message": message}} with the given status. */
    public static Reply error(int status, String message) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("message", message);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", e);
        return json(status, m);
    }

    /**
     * A refused request (wrong code, taken phone, ...): 200 {"error": {"message": ...}}. The app's
     * Retrofit calls hand only 2xx bodies to their callbacks (anything else becomes an "HTTP nnn"
     * error text), and the screens show error.message from such bodies.
     */
    public static Reply fail(String message) {
        return error(200, message);
    }

    /** 401: no signed-in user; the app treats "401" in the error text as logged out. */
    public static Reply unauthorized() {
        return error(401, "401 未登录");
    }

    public static Reply json(int status, Object body) {
        String text = body instanceof JsonElement ? GSON.toJson((JsonElement) body) : GSON.toJson(body);
        return new Reply(status, JSON, text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(int status, String contentType, byte[] data) {
        return new Reply(status, contentType, data);
    }

    public Reply header(String name, String value) {
        headers.add(new String[]{name, value});
        return this;
    }

    /** Sets the session cookie, as the app's clients store it: "SID=<sid>; Path=/". */
    public Reply cookie(String sid) {
        return header("Set-Cookie", "SID=" + sid + "; Path=/");
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** Thrown by a handler (or Request.requireAccount) to answer with the reply at once. */
    public static final class Halt extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final Reply reply;

        public Halt(Reply reply) {
            super(reply.status + " " + reply.text(), null, false, false);
            this.reply = reply;
        }
    }

    public static Halt halt(Reply reply) {
        return new Halt(reply);
    }
}
