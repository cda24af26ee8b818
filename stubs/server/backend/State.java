// Backend stand-in for tests and the launcher: all in-memory state. The read-only catalogue comes
// from stubs/server/seed.json (kept as Gson JSON trees, field names as on the wire); accounts,
// sessions, SMS codes and each user's carts, orders, addresses, ... are plain maps, reseeded by
// reset(). Handlers run one at a time while holding this object's lock.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class State {

    public static final class Image {
        public String id;
        public String ext;

        public Image(String id, String ext) {
            this.id = id;
            this.ext = ext;
        }
    }

    /** A user. Seeded from seed.json "accounts" (extra fields there seed the per-user maps below). */
    public static final class Account {
        public long id;
        public String mobile;
        public String password;
        public String name;
        /** The long-lived sign-in token (GET account/token, POST account/token/signin). */
        public String token;
        public String rongToken;
        public Image portraitImage;
        /** Doctor details {name, gender, department, grade, hospital}, or null for a customer. */
        public JsonObject doctor;
        public boolean disabled;
    }

    /** An SMS code sent to a phone for one purpose (signin, signup, password_reset, mobile_update). */
    public static final class Code {
        public final String code;
        public final String purpose;
        public final long expiresAt;

        Code(String code, String purpose, long expiresAt) {
            this.code = code;
            this.purpose = purpose;
            this.expiresAt = expiresAt;
        }
    }

    /** An uploaded file, served back under file/public/<id>.<ext>. */
    public static final class StoredFile {
        public String id;
        public String ext;
        public String contentType;
        public String name;
        public String group;
        public byte[] data;
    }

    public static final long CODE_TTL_MS = 10 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();

    /** The whole of seed.json as loaded. Use table(name) for its lists. */
    public JsonObject seed;
    /** Published app version (GET environment/android/ec/latest_version); tests may set it. */
    public String latestVersion;

    public final Map<Long, Account> accounts = new LinkedHashMap<>();
    /** SID → account id. */
    public final Map<String, Long> sessions = new HashMap<>();
    /** Mobile → the last code sent to it. */
    public final Map<String, Code> codes = new HashMap<>();

    // Per user (account id → rows). Rows are JSON objects with wire field names.
    public final Map<Long, List<JsonObject>> carts = new HashMap<>();
    public final Map<Long, List<JsonObject>> orders = new HashMap<>();
    public final Map<Long, List<JsonObject>> addresses = new HashMap<>();
    public final Map<Long, List<JsonObject>> coupons = new HashMap<>();
    public final Map<Long, List<JsonObject>> pointLogs = new HashMap<>();
    /** Friend requests sent to the user: {userID (the sender), accepted}. */
    public final Map<Long, List<JsonObject>> friendRequests = new HashMap<>();
    /** The user's friend groups: {id, name, friendIDs[]}. */
    public final Map<Long, List<JsonObject>> groups = new HashMap<>();
    /** Friends, both ways. */
    public final Map<Long, Set<Long>> friends = new HashMap<>();
    public final Map<Long, Set<Long>> favoriteProducts = new HashMap<>();
    public final Map<Long, Set<Long>> favoriteTopics = new HashMap<>();
    /** Product ids the user viewed, newest last. */
    public final Map<Long, List<Long>> footprints = new HashMap<>();
    /** Product reviews (all users): {id, productID, skuID, orderID, userID, merchantID, score, post, additionalPost, reply}. */
    public final List<JsonObject> comments = new ArrayList<>();
    /** Uploaded files by id. */
    public final Map<String, StoredFile> files = new HashMap<>();
    /** Anything else an area keeps; see area(). */
    public final Map<String, Object> extra = new HashMap<>();

    private long nextId;

    public State() {
        reset();
    }

    /** Drops all state and reloads seed.json. */
    public synchronized void reset() {
        seed = loadSeed();
        latestVersion = seed.get("latestVersion").getAsString();
        accounts.clear();
        sessions.clear();
        codes.clear();
        carts.clear();
        orders.clear();
        addresses.clear();
        coupons.clear();
        pointLogs.clear();
        friendRequests.clear();
        groups.clear();
        friends.clear();
        favoriteProducts.clear();
        favoriteTopics.clear();
        footprints.clear();
        comments.clear();
        files.clear();
        extra.clear();
        nextId = 1000;
        for (JsonElement e : table("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = Reply.GSON.fromJson(o, Account.class);
            accounts.put(a.id, a);
            copyRows(o, "cart", carts, a.id);
            copyRows(o, "orders", orders, a.id);
            copyRows(o, "addresses", addresses, a.id);
            copyRows(o, "coupons", coupons, a.id);
            copyRows(o, "pointLogs", pointLogs, a.id);
            copyRows(o, "friendRequests", friendRequests, a.id);
            copyRows(o, "groups", groups, a.id);
            for (long id : ids(o, "favoriteProducts")) setFor(favoriteProducts, a.id).add(id);
            for (long id : ids(o, "favoriteTopics")) setFor(favoriteTopics, a.id).add(id);
            for (long id : ids(o, "footprints")) listFor(footprints, a.id).add(id);
            for (long id : ids(o, "friends")) {
                setFor(friends, a.id).add(id);
                setFor(friends, id).add(a.id);
            }
        }
        for (JsonElement e : table("posts")) comments.add(e.getAsJsonObject().deepCopy());
    }

    // ---- catalogue ----

    /** A top-level list of seed.json ("products", "skus", "combos", "advertisements", ...); empty if absent. */
    public JsonArray table(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The row of a seed list whose "id" is id, or null. */
    public JsonObject row(String table, long id) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsLong() == id) return o;
        }
        return null;
    }

    /** The rows of a seed list whose field equals value (compared as text: 3 matches "3"). */
    public List<JsonObject> rows(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            JsonElement f = o.get(field);
            if (f != null && f.isJsonPrimitive() && f.getAsString().equals(String.valueOf(value))) out.add(o);
        }
        return out;
    }

    // ---- accounts, sessions, codes ----

    public Account account(long id) {
        return accounts.get(id);
    }

    public Account accountByMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (a.mobile != null && a.mobile.equals(mobile)) return a;
        }
        return null;
    }

    /** A new account for a phone, named after its last four digits, with fresh tokens. */
    public Account createAccount(String mobile) {
        Account a = new Account();
        a.id = nextId();
        a.mobile = mobile;
        a.name = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        a.token = randomHex(16);
        a.rongToken = randomHex(16);
        accounts.put(a.id, a);
        return a;
    }

    /** Opens a session for the account and returns its SID. */
    public String openSession(Account a) {
        String sid = randomHex(16);
        sessions.put(sid, a.id);
        return sid;
    }

    public Account sessionAccount(String sid) {
        Long id = sid == null ? null : sessions.get(sid);
        return id == null ? null : accounts.get(id);
    }

    /** Sends (keeps) a new random 6-digit code for the phone and purpose; it replaces any earlier one. */
    public String issueCode(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new Code(code, purpose, System.currentTimeMillis() + CODE_TTL_MS));
        return code;
    }

    /** True if code is the live code last sent to the phone for this purpose; it is then used up. */
    public boolean useCode(String mobile, String purpose, String code) {
        Code c = mobile == null ? null : codes.get(mobile);
        if (c == null || code == null || !c.purpose.equals(purpose) || !c.code.equals(code.trim())
                || c.expiresAt < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    /** The last code sent to the phone (for tests), or null. */
    public synchronized String codeFor(String mobile) {
        Code c = codes.get(mobile);
        return c == null ? null : c.code;
    }

    // ---- helpers ----

    /** A fresh id, above every seeded one. */
    public long nextId() {
        return ++nextId;
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public static <K, V> List<V> listFor(Map<K, List<V>> map, K key) {
        return map.computeIfAbsent(key, k -> new ArrayList<>());
    }

    public static <K, V> Set<V> setFor(Map<K, Set<V>> map, K key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    /** State an area keeps for itself, made on first use and dropped by reset(). */
    @SuppressWarnings("unchecked")
    public <T> T area(String key, Supplier<T> init) {
        return (T) extra.computeIfAbsent(key, k -> init.get());
    }

    private static void copyRows(JsonObject account, String field, Map<Long, List<JsonObject>> into, long id) {
        JsonElement e = account.get(field);
        if (e == null || !e.isJsonArray()) return;
        for (JsonElement r : e.getAsJsonArray()) listFor(into, id).add(r.getAsJsonObject().deepCopy());
    }

    private static List<Long> ids(JsonObject account, String field) {
        List<Long> out = new ArrayList<>();
        JsonElement e = account.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsLong());
        }
        return out;
    }

    // ---- seed file ----

    /** seed.json: the system property backend.seed, else stubs/server/seed.json above the classes or the working directory. */
    static File seedFile() {
        String prop = System.getProperty("backend.seed");
        if (prop != null) return new File(prop);
        List<File> starts = new ArrayList<>();
        try {
            starts.add(new File(State.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
            // no code source: fall back to the working directory
        }
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        for (File start : starts) {
            for (File d = start; d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/server/seed.json");
                if (f.isFile()) return f;
            }
        }
        throw new IllegalStateException("stubs/server/seed.json not found (set -Dbackend.seed=PATH)");
    }

    private static JsonObject loadSeed() {
        File f = seedFile();
        try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
    }
}
