// Backend stand-in for tests and the launcher: area 05 (orders, reviews) endpoints: the user's
// orders by state with drop/take paging, one order's detail, cancelling and confirming receipt
// (State.orders, rows {id, status, merchantID, addressID, items[{type, id, quantity}], couponDiscount,
// points, pointsDeduction, deliveryCost, payment, comments, invoice, createAt}), the bought items
// waiting for a review and the reviewed ones, one review, and the first and follow-up reviews
// (State.comments). The pay link and uploads are answered by CartRoutes and StubServer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class OrderRoutes {

    /** Points a first review earns. */
    static final int REVIEW_POINTS = 10;

    private OrderRoutes() {
    }

    public static void register(StubServer s) {
        State st = s.state();

        // drop, take, statuses[i] → {count, list} of the user's orders in those states, newest first.
        s.route("GET", "/product/orders/by_self", req -> {
            State.Account a = req.requireAccount();
            List<String> statuses = req.indexedValues("statuses");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : State.listFor(st.orders, a.id)) {
                if (statuses.isEmpty() || statuses.contains(o.get("status").getAsString())) found.add(o);
            }
            found.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject o : page(found, req)) {
                JsonObject out = new JsonObject();
                for (String f : new String[]{"id", "status", "payment", "deliveryCost", "createAt"}) out.add(f, o.get(f));
                out.add("items", lines(st, o));
                list.add(out);
            }
            JsonObject page = new JsonObject();
            page.addProperty("count", found.size());
            page.add("list", list);
            return Reply.ok(page);
        });

        // id → the order with its address, invoice, amounts and lines.
        s.route("GET", "/product/order", req -> {
            State.Account a = req.requireAccount();
            JsonObject o = order(st, a, req.longParam("id", -1));
            if (o == null) return Reply.fail("订单不存在");
            JsonObject out = new JsonObject();
            for (String f : new String[]{"id", "status", "couponDiscount", "deliveryCost", "payment", "comments", "invoice", "createAt"}) {
                out.add(f, o.get(f));
            }
            // Points used, a whole number (100 points = 1 yuan).
            out.add("pointsDeduction", o.get("points"));
            out.add("deliveryAddress", address(st, a, o.get("addressID").getAsLong()));
            out.add("items", lines(st, o));
            return Reply.ok(out);
        });

        // form orderID: an unpaid order is closed.
        s.route("POST", "/product/order/cancel", req -> {
            JsonObject o = order(st, req.requireAccount(), req.longParam("orderID", -1));
            if (o == null) return Reply.fail("订单不存在");
            if (!isIn(o, "pending", "failed")) return Reply.fail("该订单不能取消");
            o.addProperty("status", "canceled");
            return Reply.ok(o.get("id"));
        });

        // form orderID: a paid, shipped or delivered order is received and done.
        s.route("POST", "/product/order/done", req -> {
            JsonObject o = order(st, req.requireAccount(), req.longParam("orderID", -1));
            if (o == null) return Reply.fail("订单不存在");
            if (!isIn(o, "success", "shipped", "arrived")) return Reply.fail("该订单不能确认收货");
            o.addProperty("status", "done");
            return Reply.ok(o.get("id"));
        });

        // drop, take → {count, list}: each sku of the user's done orders that has no review yet.
        s.route("GET", "/ec/posts/pending", req -> {
            State.Account a = req.requireAccount();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : newestFirst(State.listFor(st.orders, a.id))) {
                if (!isIn(o, "done")) continue;
                for (long[] bought : skusOf(st, o)) {
                    if (comment(st, a, o.get("id").getAsLong(), bought[0]) == null) found.add(reviewRow(st, o, bought));
                }
            }
            return Reply.ok(pageOf(found, req));
        });

        // drop, take → {count, list}: the user's reviews, newest first, each with its sku.
        s.route("GET", "/ec/posts/evaluated", req -> {
            State.Account a = req.requireAccount();
            List<JsonObject> found = new ArrayList<>();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : st.comments) {
                if (c.get("userID").getAsLong() == a.id) mine.add(c);
            }
            for (JsonObject c : newestFirst(mine)) {
                JsonObject o = order(st, a, c.get("orderID").getAsLong());
                long quantity = 1;
                for (long[] bought : o == null ? new ArrayList<long[]>() : skusOf(st, o)) {
                    if (bought[0] == c.get("skuID").getAsLong()) quantity = bought[1];
                }
                JsonObject row = reviewRow(st, c, new long[]{c.get("skuID").getAsLong(), quantity});
                row.addProperty("postID", c.get("id").getAsString());
                row.addProperty("additionalPost", c.get("additionalPost").isJsonObject());
                found.add(row);
            }
            return Reply.ok(pageOf(found, req));
        });

        // id → one review with its follow-up, reply and reviewer.
        s.route("GET", "/ec/post", req -> {
            long id = req.longParam("id", -1);
            for (JsonObject c : st.comments) {
                if (c.get("id").getAsLong() != id) continue;
                JsonObject out = c.deepCopy();
                State.Account by = st.account(c.get("userID").getAsLong());
                JsonObject user = new JsonObject();
                user.addProperty("id", by.id);
                user.addProperty("name", by.name);
                user.add("portraitImage", Reply.GSON.toJsonTree(by.portraitImage));
                out.add("user", user);
                return Reply.ok(out);
            }
            return Reply.fail("评价不存在");
        });

        // form orderID, skuID, merchantID, score (1..5), post, images[i].id/.ext → the review; earns points.
        s.route("POST", "/ec/post/post", req -> {
            State.Account a = req.requireAccount();
            JsonObject o = order(st, a, req.longParam("orderID", -1));
            long skuID = req.longParam("skuID", -1);
            if (o == null || !isIn(o, "done") || !bought(st, o, skuID)) return Reply.fail("该商品不能评价");
            if (comment(st, a, o.get("id").getAsLong(), skuID) != null) return Reply.fail("该商品已评价");
            long score = req.longParam("score", 0);
            if (score < 1 || score > 5) return Reply.fail("评分须为1到5星");
            JsonObject post = post(st, req);
            if (post == null) return Reply.fail("请填写评价");
            JsonObject c = new JsonObject();
            c.addProperty("id", st.nextId());
            c.add("productID", st.row("skus", skuID).get("productID"));
            c.addProperty("skuID", skuID);
            c.add("orderID", o.get("id"));
            c.addProperty("userID", a.id);
            c.add("merchantID", o.get("merchantID"));
            c.addProperty("score", score);
            c.add("post", post);
            c.add("additionalPost", null);
            c.add("reply", null);
            st.comments.add(c);
            JsonObject log = new JsonObject();
            log.addProperty("id", st.nextId());
            log.addProperty("type", "deposit");
            log.addProperty("amount", REVIEW_POINTS);
            log.addProperty("triggerBy", "评价奖励");
            log.add("createAt", now());
            State.listFor(st.pointLogs, a.id).add(log);
            JsonObject meta = new JsonObject();
            meta.addProperty("points_received", String.valueOf(REVIEW_POINTS));
            return Reply.okMeta(c.get("id"), meta);
        });

        // form orderID, merchantID, skuID, post, images[i].id/.ext → the follow-up of the user's review.
        s.route("POST", "/ec/post/additional", req -> {
            State.Account a = req.requireAccount();
            JsonObject c = comment(st, a, req.longParam("orderID", -1), req.longParam("skuID", -1));
            if (c == null) return Reply.fail("请先评价该商品");
            if (c.get("additionalPost").isJsonObject()) return Reply.fail("已追加过评价");
            JsonObject post = post(st, req);
            if (post == null) return Reply.fail("请填写评价");
            c.add("additionalPost", post);
            return Reply.ok(c.get("id"));
        });
    }

    // ---- orders ----

    private static JsonObject order(State st, State.Account a, long id) {
        for (JsonObject o : State.listFor(st.orders, a.id)) {
            if (o.get("id").getAsLong() == id) return o;
        }
        return null;
    }

    private static boolean isIn(JsonObject o, String... statuses) {
        String status = o.get("status").getAsString();
        for (String s : statuses) {
            if (s.equals(status)) return true;
        }
        return false;
    }

    /** The order's lines as MyOrderItem reads them: {quantity, item (the sku or combo)}. */
    private static JsonArray lines(State st, JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = CartRoutes.item(st, line.get("type").getAsString(), line.get("id").getAsLong());
            if (item == null) continue;
            JsonObject l = new JsonObject();
            l.add("quantity", line.get("quantity"));
            l.add("item", item);
            out.add(l);
        }
        return out;
    }

    /** Each sku bought in the order, combos opened up: {skuID, quantity}, first appearance kept. */
    private static List<long[]> skusOf(State st, JsonObject o) {
        List<long[]> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            long quantity = line.get("quantity").getAsLong();
            if ("sku".equals(line.get("type").getAsString())) {
                add(out, line.get("id").getAsLong(), quantity);
            } else {
                JsonObject combo = st.row("combos", line.get("id").getAsLong());
                if (combo == null) continue;
                for (JsonElement u : combo.getAsJsonArray("skus")) {
                    JsonObject unit = u.getAsJsonObject();
                    add(out, unit.get("skuID").getAsLong(), quantity * unit.get("quantity").getAsLong());
                }
            }
        }
        return out;
    }

    private static void add(List<long[]> skus, long skuID, long quantity) {
        for (long[] s : skus) {
            if (s[0] == skuID) return;
        }
        skus.add(new long[]{skuID, quantity});
    }

    private static boolean bought(State st, JsonObject o, long skuID) {
        for (long[] s : skusOf(st, o)) {
            if (s[0] == skuID) return true;
        }
        return false;
    }

    private static JsonObject address(State st, State.Account a, long id) {
        for (JsonObject ad : State.listFor(st.addresses, a.id)) {
            if (ad.get("id").getAsLong() != id) continue;
            JsonObject out = ad.deepCopy();
            out.addProperty("provinceName", name(st.row("provinces", ad.get("provinceID").getAsLong())));
            out.addProperty("cityName", name(st.row("cities", ad.get("cityID").getAsLong())));
            out.addProperty("suburbName", name(st.row("suburbs", ad.get("suburbID").getAsLong())));
            return out;
        }
        return null;
    }

    private static String name(JsonObject row) {
        return row == null ? "" : row.get("name").getAsString();
    }

    // ---- reviews ----

    /** The user's review of a sku of an order, or null. */
    private static JsonObject comment(State st, State.Account a, long orderID, long skuID) {
        for (JsonObject c : st.comments) {
            if (c.get("userID").getAsLong() == a.id && c.get("orderID").getAsLong() == orderID
                    && c.get("skuID").getAsLong() == skuID) {
                return c;
            }
        }
        return null;
    }

    /**
     * A row of the review lists: orderID, merchantID and the sku (ids as text); "inventory" carries
     * the number bought, which the rows show as "X" + n.
     */
    private static JsonObject reviewRow(State st, JsonObject orderOrComment, long[] bought) {
        JsonObject sku = st.row("skus", bought[0]);
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(bought[0]));
        item.add("name", sku.get("name"));
        item.addProperty("salesPrice", sku.get("salesPrice").getAsString());
        item.addProperty("inventory", String.valueOf(bought[1]));
        item.add("image", sku.get("image"));
        JsonArray specs = new JsonArray();
        for (JsonElement spec : sku.getAsJsonArray("spec")) {
            JsonObject v = new JsonObject();
            v.add("value", spec.getAsJsonObject().get("value"));
            specs.add(v);
        }
        item.add("specs", specs);
        JsonObject row = new JsonObject();
        boolean isOrder = orderOrComment.has("status");
        row.addProperty("orderID", orderOrComment.get(isOrder ? "id" : "orderID").getAsString());
        row.addProperty("merchantID", orderOrComment.get("merchantID").getAsString());
        row.add("item", item);
        return row;
    }

    /** The post, postCreateAt and postImages of a review or follow-up; null without text. */
    private static JsonObject post(State st, Request req) {
        String text = req.param("post", "").trim();
        if (text.isEmpty()) return null;
        JsonArray images = new JsonArray();
        for (Map<String, String> img : req.indexed("images")) {
            if (!st.files.containsKey(img.get("id"))) continue;
            JsonObject i = new JsonObject();
            i.addProperty("id", img.get("id"));
            i.addProperty("ext", img.get("ext"));
            images.add(i);
        }
        JsonObject post = new JsonObject();
        post.addProperty("post", text);
        post.add("postCreateAt", now());
        post.add("postImages", images);
        return post;
    }

    // ---- paging and time ----

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsLong()).reversed());
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> rows, Request req) {
        int drop = (int) Math.max(0, req.longParam("drop", 0));
        int take = (int) Math.max(0, req.longParam("take", 10));
        return rows.subList(Math.min(drop, rows.size()), Math.min(drop + take, rows.size()));
    }

    private static JsonObject pageOf(List<JsonObject> rows, Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject r : page(rows, req)) list.add(r);
        JsonObject out = new JsonObject();
        out.addProperty("count", rows.size());
        out.add("list", list);
        return out;
    }

    private static JsonArray now() {
        LocalDateTime t = LocalDateTime.now();
        JsonArray a = new JsonArray();
        for (int v : new int[]{t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond()}) {
            a.add(v);
        }
        return a;
    }
}
