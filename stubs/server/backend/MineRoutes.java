// Backend stand-in for tests and the launcher: area 06 (mine tab, favourites, coupons, points,
// footprints, addresses) endpoints; the product un-favourite is MallRoutes'. Every answer is computed from State: the signed-in account's
// favourites, coupons, point logs, footprints, orders, reviews and addresses, and the seeded
// catalogue (products, skus, brands, topics, sections, coupons, provinces, cities, suburbs).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MineRoutes {

    private MineRoutes() {
    }

    public static void register(StubServer s) {
        State st = s.state();

        // ---- counts ----

        s.route("GET", "/user/favorite/count", req -> {
            long id = req.requireAccount().id;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("product", State.setFor(st.favoriteProducts, id).size());
            m.put("topic", State.setFor(st.favoriteTopics, id).size());
            return Reply.ok(m);
        });

        // Orders by status: {pending: n, shipped: n, ...}.
        s.route("GET", "/product/orders/count", req -> {
            Map<String, Integer> m = new LinkedHashMap<>();
            for (String status : new String[]{"pending", "failed", "success", "shipped", "arrived", "done", "canceled"}) {
                m.put(status, 0);
            }
            for (JsonObject o : State.listFor(st.orders, req.requireAccount().id)) {
                m.merge(o.get("status").getAsString(), 1, Integer::sum);
            }
            return Reply.ok(m);
        });

        // SKU lines of finished orders that the user has not reviewed yet.
        s.route("GET", "/ec/posts/count", req -> {
            State.Account a = req.requireAccount();
            int pending = 0;
            for (JsonObject o : State.listFor(st.orders, a.id)) {
                if (!"done".equals(o.get("status").getAsString())) continue;
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if ("sku".equals(item.get("type").getAsString())
                            && !reviewed(st, a.id, o.get("id").getAsLong(), item.get("id").getAsLong())) {
                        pending++;
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pending", pending);
            return Reply.ok(m);
        });

        // ---- points ----

        s.route("GET", "/pay/points", req -> {
            double balance = 0, frozen = 0;
            for (JsonObject log : State.listFor(st.pointLogs, req.requireAccount().id)) {
                double amount = log.get("amount").getAsDouble();
                switch (log.get("type").getAsString()) {
                    case "deposit": balance += amount; break;
                    case "deduct": balance -= amount; break;
                    case "freeze": frozen += amount; break;
                    case "unfreeze": frozen -= amount; break;
                    default: break;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balance", balance);
            m.put("frozenBalance", frozen);
            return Reply.ok(m);
        });

        // Newest first, paged by drop/take: {list: [{createAt, triggerBy, operation, amount}]}.
        s.route("GET", "/pay/points/logs", req -> {
            List<JsonObject> logs = new ArrayList<>(State.listFor(st.pointLogs, req.requireAccount().id));
            Collections.reverse(logs);
            List<Object> list = new ArrayList<>();
            for (JsonObject log : page(logs, req)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", log.get("id"));
                m.put("createAt", log.get("createAt"));
                m.put("triggerBy", log.get("triggerBy"));
                m.put("operation", log.get("type"));
                m.put("amount", log.get("amount"));
                list.add(m);
            }
            return Reply.ok(listOf(list, logs.size()));
        });

        // ---- favourites ----

        s.route("GET", "/products/favorite", req -> {
            List<Long> ids = new ArrayList<>(State.setFor(st.favoriteProducts, req.requireAccount().id));
            List<Object> list = new ArrayList<>();
            for (Long id : page(ids, req)) {
                JsonObject p = st.row("products", id);
                if (p != null) list.add(product(st, p, true));
            }
            return Reply.ok(listOf(list, ids.size()));
        });

        s.route("GET", "/topics/favorite", req -> {
            List<Long> ids = new ArrayList<>(State.setFor(st.favoriteTopics, req.requireAccount().id));
            List<Object> list = new ArrayList<>();
            for (Long id : page(ids, req)) {
                JsonObject t = st.row("topics", id);
                if (t == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.get("id"));
                JsonObject section = st.row("sections", t.get("sectionID").getAsLong());
                m.put("sectionName", section == null ? "" : section.get("name").getAsString());
                m.put("title", t.get("title"));
                m.put("summary", t.get("summary"));
                m.put("createAt", t.get("createAt"));
                m.put("cover", t.get("cover"));
                list.add(m);
            }
            return Reply.ok(listOf(list, ids.size()));
        });

        s.route("POST", "/topic/favorite/delete", req -> unfavorite(st.favoriteTopics, req));

        // ---- coupons ----

        s.route("GET", "/product/user_coupons/count", req -> {
            Map<String, Integer> m = new LinkedHashMap<>();
            m.put("available", 0);
            m.put("consumed", 0);
            m.put("expired", 0);
            for (JsonObject c : State.listFor(st.coupons, req.requireAccount().id)) {
                m.merge(couponStatus(st, c), 1, Integer::sum);
            }
            return Reply.ok(m);
        });

        // status available | consumed | expired (all when absent), paged: {list: [coupon]}.
        s.route("GET", "/product/user_coupons", req -> {
            String status = req.param("status");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : State.listFor(st.coupons, req.requireAccount().id)) {
                if (status == null || status.equals(couponStatus(st, c))) mine.add(c);
            }
            List<Object> list = new ArrayList<>();
            for (JsonObject c : page(mine, req)) {
                JsonObject def = st.row("coupons", c.get("couponID").getAsLong());
                JsonObject m = def == null ? new JsonObject() : def.deepCopy();
                m.add("id", c.get("id"));
                m.add("acquireAt", c.get("acquireAt"));
                list.add(m);
            }
            return Reply.ok(listOf(list, mine.size()));
        });

        // ---- footprints ----

        s.route("GET", "/products/footprint", req -> {
            long user = req.requireAccount().id;
            List<Long> ids = new ArrayList<>(State.listFor(st.footprints, user));
            Collections.reverse(ids);
            List<Object> list = new ArrayList<>();
            for (Long id : page(ids, req)) {
                JsonObject p = st.row("products", id);
                if (p != null) list.add(product(st, p, State.setFor(st.favoriteProducts, user).contains(id)));
            }
            return Reply.ok(listOf(list, ids.size()));
        });

        s.route("POST", "/products/footprint/clear", req -> {
            State.listFor(st.footprints, req.requireAccount().id).clear();
            return Reply.ok(true);
        });

        // ---- header ----

        // form portraitImageID, portraitImageEXT: an uploaded file becomes the user's header.
        s.route("POST", "/user/portrait_image/update", req -> {
            State.Account a = req.requireAccount();
            State.StoredFile f = st.files.get(req.param("portraitImageID", ""));
            if (f == null || !f.ext.equalsIgnoreCase(req.param("portraitImageEXT", ""))) return Reply.fail("图片不存在");
            a.portraitImage = new State.Image(f.id, f.ext);
            return Reply.ok(f.id + "." + f.ext);
        });

        // ---- regions ----

        s.route("GET", "/region/provinces", req -> Reply.ok(idNames(st.table("provinces"))));
        s.route("GET", "/region/cities", req -> Reply.ok(idNames(st.rows("cities", "provinceID", req.longParam("provinceID", -1)))));
        s.route("GET", "/region/suburbs", req -> Reply.ok(idNames(st.rows("suburbs", "cityID", req.longParam("cityID", -1)))));

        // ---- addresses ----

        s.route("GET", "/user/addresses", req -> {
            State.Account a = req.requireAccount();
            List<Object> list = new ArrayList<>();
            for (JsonObject row : State.listFor(st.addresses, a.id)) list.add(address(st, a, row));
            return Reply.ok(list);
        });

        s.route("GET", "/user/address/default", req -> {
            State.Account a = req.requireAccount();
            for (JsonObject row : State.listFor(st.addresses, a.id)) {
                if (row.get("default").getAsBoolean()) return Reply.ok(address(st, a, row));
            }
            return new Reply(200, Reply.JSON, "{\"success\":null}".getBytes(StandardCharsets.UTF_8));
        });

        s.route("POST", "/user/address/create", req -> {
            State.Account a = req.requireAccount();
            JsonObject row = new JsonObject();
            row.addProperty("id", st.nextId());
            String refused = fill(st, row, req);
            if (refused != null) return Reply.fail(refused);
            List<JsonObject> rows = State.listFor(st.addresses, a.id);
            rows.add(row);
            if (row.get("default").getAsBoolean()) makeDefault(rows, row);
            return Reply.ok(row.get("id"));
        });

        s.route("POST", "/user/address/update", req -> {
            List<JsonObject> rows = State.listFor(st.addresses, req.requireAccount().id);
            JsonObject row = find(rows, req.longParam("id", -1));
            if (row == null) return Reply.fail("收货地址不存在");
            JsonObject changed = row.deepCopy();
            String refused = fill(st, changed, req);
            if (refused != null) return Reply.fail(refused);
            for (Map.Entry<String, JsonElement> e : changed.entrySet()) row.add(e.getKey(), e.getValue());
            if (row.get("default").getAsBoolean()) makeDefault(rows, row);
            return Reply.ok(row.get("id"));
        });

        s.route("POST", "/user/address/set_default", req -> {
            List<JsonObject> rows = State.listFor(st.addresses, req.requireAccount().id);
            JsonObject row = find(rows, req.longParam("id", -1));
            if (row == null) return Reply.fail("收货地址不存在");
            makeDefault(rows, row);
            return Reply.ok(row.get("id"));
        });

        // Deleting the default address makes the first one left the default.
        s.route("POST", "/user/address/delete", req -> {
            List<JsonObject> rows = State.listFor(st.addresses, req.requireAccount().id);
            JsonObject row = find(rows, req.longParam("id", -1));
            if (row == null) return Reply.fail("收货地址不存在");
            rows.remove(row);
            if (row.get("default").getAsBoolean() && !rows.isEmpty()) makeDefault(rows, rows.get(0));
            return Reply.ok(row.get("id"));
        });
    }

    // ---- helpers ----

    private static boolean reviewed(State st, long userId, long orderId, long skuId) {
        for (JsonObject c : st.comments) {
            if (c.get("userID").getAsLong() == userId && c.get("orderID").getAsLong() == orderId
                    && c.get("skuID").getAsLong() == skuId) {
                return true;
            }
        }
        return false;
    }

    /** The rows drop..drop+take of a list (query drop, take; take defaults to 10). */
    private static <T> List<T> page(List<T> all, Request req) {
        int drop = (int) Math.max(0, req.longParam("drop", 0));
        int take = (int) Math.max(0, req.longParam("take", 10));
        return all.subList(Math.min(drop, all.size()), Math.min(all.size(), drop + take));
    }

    private static Map<String, Object> listOf(List<Object> list, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", count);
        m.put("list", list);
        return m;
    }

    private static Reply unfavorite(Map<Long, Set<Long>> favorites, Request req) {
        long id = req.longParam("id", -1);
        if (!State.setFor(favorites, req.requireAccount().id).remove(id)) return Reply.fail("未收藏");
        return Reply.ok(id);
    }

    /** A product as the lists show it: prices from its SKUs, its brand's name. */
    static Map<String, Object> product(State st, JsonObject p, boolean favorite) {
        double min = Double.MAX_VALUE, max = 0;
        int volume = 0;
        for (JsonObject sku : st.rows("skus", "productID", p.get("id").getAsLong())) {
            double price = sku.get("salesPrice").getAsDouble();
            min = Math.min(min, price);
            max = Math.max(max, price);
            volume += sku.get("salesVolume").getAsInt();
        }
        JsonObject brand = st.row("brands", p.get("brandID").getAsLong());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.get("id"));
        m.put("name", p.get("name"));
        m.put("description", p.get("description"));
        m.put("brandName", brand == null ? "" : brand.get("name").getAsString());
        m.put("minSalesPrice", min == Double.MAX_VALUE ? 0 : min);
        m.put("maxSalesPrice", max);
        m.put("salesVolume", volume);
        m.put("favorite", favorite);
        m.put("prescription", p.get("prescription"));
        m.put("image", p.get("image"));
        return m;
    }

    /** Available, consumed, or expired once its coupon's expireAt has passed. */
    private static String couponStatus(State st, JsonObject userCoupon) {
        String status = userCoupon.get("status").getAsString();
        if (!"available".equals(status)) return status;
        JsonObject def = st.row("coupons", userCoupon.get("couponID").getAsLong());
        if (def != null && date(def.getAsJsonArray("expireAt")).isBefore(LocalDateTime.now())) return "expired";
        return status;
    }

    private static LocalDateTime date(JsonArray a) {
        int[] v = new int[6];
        for (int i = 0; i < a.size() && i < 6; i++) v[i] = a.get(i).getAsInt();
        return LocalDateTime.of(v[0], v[1], v[2], v[3], v[4], v[5]);
    }

    private static List<Object> idNames(Iterable<? extends JsonElement> rows) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.get("id"));
            m.put("name", r.get("name"));
            out.add(m);
        }
        return out;
    }

    private static String name(State st, String table, JsonElement id) {
        JsonObject r = id == null ? null : st.row(table, id.getAsLong());
        return r == null ? "" : r.get("name").getAsString();
    }

    /** An address row with its user and the names of its province, city and suburb. */
    static JsonObject address(State st, State.Account a, JsonObject row) {
        JsonObject m = row.deepCopy();
        m.addProperty("userID", a.id);
        m.addProperty("provinceName", name(st, "provinces", row.get("provinceID")));
        m.addProperty("cityName", name(st, "cities", row.get("cityID")));
        m.addProperty("suburbName", name(st, "suburbs", row.get("suburbID")));
        return m;
    }

    /** Copies the form's fields into row; returns why they are refused, or null. */
    private static String fill(State st, JsonObject row, Request req) {
        String consignee = req.param("consignee", "").trim();
        String mobile = req.param("mobile", "").trim();
        String detail = req.param("unitDetail", "").trim();
        long province = req.longParam("provinceID", 0), city = req.longParam("cityID", 0), suburb = req.longParam("suburbID", 0);
        if (consignee.isEmpty()) return "请输入姓名";
        if (!AccountRoutes.validMobile(mobile)) return "手机号格式不正确";
        if (detail.isEmpty()) return "请输入详细地址";
        JsonObject c = st.row("cities", city), sb = st.row("suburbs", suburb);
        if (st.row("provinces", province) == null || c == null || sb == null
                || c.get("provinceID").getAsLong() != province || sb.get("cityID").getAsLong() != city) {
            return "请选择省/市/区";
        }
        row.addProperty("consignee", consignee);
        row.addProperty("mobile", mobile);
        row.addProperty("provinceID", province);
        row.addProperty("cityID", city);
        row.addProperty("suburbID", suburb);
        row.addProperty("unitDetail", detail);
        row.addProperty("default", Boolean.parseBoolean(req.param("default", "false")));
        return null;
    }

    private static JsonObject find(List<JsonObject> rows, long id) {
        for (JsonObject r : rows) {
            if (r.get("id").getAsLong() == id) return r;
        }
        return null;
    }

    private static void makeDefault(List<JsonObject> rows, JsonObject chosen) {
        for (JsonObject r : rows) {
            r.addProperty("default", r == chosen);
        }
    }
}
