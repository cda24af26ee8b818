// Backend stand-in for tests and the launcher: area 04 (cart, order building, payment) endpoints:
// the online and offline carts (list, quantity, delete, move), the offline pick-up token, order
// lines from cart entries or from one product, the coupons that apply to them, the default
// address, the points balance, the saved invoice, order creation (into State.orders, in the shape
// the orders screens read) and the pay link with the page it leads to (which never takes money).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CartRoutes {

    private CartRoutes() {
    }

    public static void register(StubServer s) {
        State st = s.state();

        // q type=online|offline → the entries of that cart, each with its sku or combo.
        s.route("GET", "/shopping_cart", req -> {
            State.Account a = req.requireAccount();
            String type = req.param("type");
            if (!"online".equals(type) && !"offline".equals(type)) return Reply.fail("购物车类型错误");
            JsonArray out = new JsonArray();
            for (JsonObject row : State.listFor(st.carts, a.id)) {
                if (!type.equals(row.get("type").getAsString())) continue;
                JsonObject e = new JsonObject();
                e.add("id", row.get("id"));
                e.add("quantity", row.get("quantity"));
                e.add("itemType", row.get("itemType"));
                e.addProperty("userID", a.id);
                e.add("createAt", row.get("createAt"));
                e.add("item", item(st, row.get("itemType").getAsString(), row.get("itemID").getAsLong()));
                out.add(e);
            }
            return Reply.ok(out);
        });

        // form id, quantity (at least 1)
        s.route("POST", "/shopping_cart/update", req -> {
            JsonObject row = cartRow(st, req.requireAccount(), req.longParam("id", -1));
            long quantity = req.longParam("quantity", 0);
            if (row == null) return Reply.fail("购物车中没有该商品");
            if (quantity < 1) return Reply.fail("商品数量至少为1");
            row.addProperty("quantity", quantity);
            return Reply.ok(quantity);
        });

        // form ids (repeated)
        s.route("POST", "/shopping_cart/delete", req -> {
            State.Account a = req.requireAccount();
            List<JsonObject> rows = cartRows(st, a, req.indexedValues("ids"));
            if (rows == null || rows.isEmpty()) return Reply.fail("购物车中没有这些商品");
            State.listFor(st.carts, a.id).removeAll(rows);
            return Reply.ok(rows.size());
        });

        // form ids (repeated), type=online|offline; an entry meeting the same item there is merged into it.
        s.route("POST", "/shopping_cart/move_to", req -> {
            State.Account a = req.requireAccount();
            String type = req.param("type");
            if (!"online".equals(type) && !"offline".equals(type)) return Reply.fail("购物车类型错误");
            List<JsonObject> rows = cartRows(st, a, req.indexedValues("ids"));
            if (rows == null || rows.isEmpty()) return Reply.fail("购物车中没有这些商品");
            List<JsonObject> cart = State.listFor(st.carts, a.id);
            for (JsonObject row : rows) {
                if (type.equals(row.get("type").getAsString())) continue;
                JsonObject same = null;
                for (JsonObject other : cart) {
                    if (other != row && type.equals(other.get("type").getAsString())
                            && other.get("itemType").equals(row.get("itemType")) && other.get("itemID").equals(row.get("itemID"))) {
                        same = other;
                    }
                }
                if (same != null) {
                    same.addProperty("quantity", same.get("quantity").getAsLong() + row.get("quantity").getAsLong());
                    cart.remove(row);
                } else {
                    row.addProperty("type", type);
                }
            }
            return Reply.ok(rows.size());
        });

        // form ids[i] = offline cart entries → a token the pharmacy scans (kept with those lines).
        s.route("POST", "/items/exchange_offline_token_by_shopping_cart_ids", req -> {
            State.Account a = req.requireAccount();
            List<JsonObject> rows = cartRows(st, a, req.indexedValues("ids"));
            if (rows == null || rows.isEmpty()) return Reply.fail("请选择商品");
            JsonArray lines = new JsonArray();
            for (JsonObject row : rows) {
                if (!"offline".equals(row.get("type").getAsString())) return Reply.fail("只有药店取药购物车的商品可以到药店取货");
                lines.add(row.deepCopy());
            }
            String token = st.randomHex(12);
            JsonObject pickup = new JsonObject();
            pickup.addProperty("userID", a.id);
            pickup.add("lines", lines);
            offlineTokens(st).put(token, pickup);
            return Reply.ok(token);
        });

        // raw q ids[k] = online cart entries → their order lines and the delivery terms.
        s.route("GET", "/items/online/by_shopping_cart_item", req -> {
            State.Account a = req.requireAccount();
            List<JsonObject> rows = cartRows(st, a, req.indexedValues("ids"));
            if (rows == null || rows.isEmpty()) return Reply.fail("请选择商品");
            JsonArray lines = new JsonArray();
            for (JsonObject row : rows) {
                if (!"online".equals(row.get("type").getAsString())) return Reply.fail("药店取药的商品不能在线下单");
                JsonObject line = new JsonObject();
                line.add("quantity", row.get("quantity"));
                line.add("shoppingCartID", row.get("id"));
                line.add("item", item(st, row.get("itemType").getAsString(), row.get("itemID").getAsLong()));
                lines.add(line);
            }
            return Reply.okMeta(lines, deliveryMeta(st));
        });

        // raw q items[k].type/id/quantity (buy now) → the order lines and the delivery terms.
        s.route("GET", "/items/online", req -> {
            req.requireAccount();
            JsonArray lines = new JsonArray();
            for (Map<String, String> it : req.indexed("items")) {
                JsonObject item = item(st, it.get("type"), parseLong(it.get("id")));
                long quantity = parseLong(it.get("quantity"));
                if (item == null) return Reply.fail("商品不存在");
                if (quantity < 1) return Reply.fail("商品数量至少为1");
                JsonObject line = new JsonObject();
                line.addProperty("quantity", quantity);
                line.add("item", item);
                lines.add(line);
            }
            if (lines.size() == 0) return Reply.fail("请选择商品");
            return Reply.okMeta(lines, deliveryMeta(st));
        });

        // raw q items[k].type/id/quantity[/shoppingCartID] → the user's usable coupons for those products.
        s.route("GET", "/product/user_coupons/available_with_items", req -> {
            State.Account a = req.requireAccount();
            Set<String> productIDs = new LinkedHashSet<>();
            for (Map<String, String> it : req.indexed("items")) {
                JsonObject item = item(st, it.get("type"), parseLong(it.get("id")));
                if (item != null) productIDs.add(item.get("productID").getAsString());
            }
            JsonArray out = new JsonArray();
            for (JsonObject owned : State.listFor(st.coupons, a.id)) {
                JsonObject coupon = usableCoupon(st, owned);
                if (coupon != null && "product".equals(coupon.get("module").getAsString())
                        && productIDs.contains(coupon.get("moduleID").getAsString())) {
                    out.add(couponJson(owned, coupon));
                }
            }
            return Reply.ok(out);
        });

        s.route("GET", "/user/address/default", req -> {
            State.Account a = req.requireAccount();
            for (JsonObject address : State.listFor(st.addresses, a.id)) {
                if (address.has("default") && address.get("default").getAsBoolean()) return Reply.ok(addressJson(st, a, address));
            }
            return Reply.ok(null);
        });

        s.route("GET", "/pay/points", req -> {
            Map<String, Object> score = new LinkedHashMap<>();
            score.put("balance", points(st, req.requireAccount()));
            score.put("frozenBalance", 0);
            return Reply.ok(score);
        });

        s.route("GET", "/product/invoice", req -> {
            JsonObject invoice = invoices(st).get(req.requireAccount().id);
            return invoice == null ? Reply.fail("尚未保存发票信息") : Reply.ok(invoice);
        });

        // form type (personal|company), name, taxIdentification (company) → the invoice id
        s.route("POST", "/product/invoice/save", req -> {
            State.Account a = req.requireAccount();
            String problem = invoiceProblem(req.param("type"), req.param("name"), req.param("taxIdentification"));
            if (problem != null) return Reply.fail(problem);
            JsonObject invoice = new JsonObject();
            invoice.addProperty("id", st.nextId());
            invoice.addProperty("type", req.param("type"));
            invoice.addProperty("name", req.param("name"));
            invoice.addProperty("taxIdentification", req.param("taxIdentification", ""));
            invoices(st).put(a.id, invoice);
            return Reply.ok(invoice.get("id").getAsLong());
        });

        s.route("POST", "/product/order/create", req -> createOrder(st, req));

        // form orderID → the link of the page that takes the payment of an unpaid order.
        s.route("POST", "/product/order/pay", req -> {
            State.Account a = req.requireAccount();
            JsonObject order = null;
            for (JsonObject o : State.listFor(st.orders, a.id)) {
                if (o.get("id").getAsLong() == req.longParam("orderID", -1)) order = o;
            }
            if (order == null) return Reply.fail("订单不存在");
            String status = order.get("status").getAsString();
            if (!"pending".equals(status) && !"failed".equals(status)) return Reply.fail("该订单无需支付");
            String token = st.randomHex(12);
            payTokens(st).put(token, order);
            return Reply.ok("http://api.shop.example/product/order/cashier?token=" + token);
        });

        // The page behind a pay link: the order and its amount; nothing is charged here.
        s.route("GET", "/product/order/cashier", req -> {
            JsonObject order = payTokens(st).get(req.param("token", ""));
            if (order == null) return Reply.bytes(404, "text/html;charset=UTF-8", html("支付链接已失效"));
            String body = String.format("订单号 %08d<br/>应付金额 ￥%.2f<br/>%s", order.get("id").getAsLong(),
                    order.get("payment").getAsDouble(), "pending".equals(order.get("status").getAsString()) ? "待支付" : "支付失败");
            return Reply.bytes(200, "text/html;charset=UTF-8", html(body));
        });
    }

    /**
     * form invoice.type/name/taxNumber, comments, items[i].{type,id,quantity,shoppingCartID},
     * coupons[j], points, addressID, payment. The payment the app shows must equal the one
     * computed here: goods − coupons − points, plus the delivery cost when that is under the
     * free-delivery threshold.
     */
    private static Reply createOrder(State st, Request req) {
        State.Account a = req.requireAccount();
        JsonObject address = null;
        for (JsonObject ad : State.listFor(st.addresses, a.id)) {
            if (ad.get("id").getAsLong() == req.longParam("addressID", -1)) address = ad;
        }
        if (address == null) return Reply.fail("请选择收货地址");

        JsonArray items = new JsonArray();
        List<JsonObject> lineItems = new ArrayList<>();
        List<Long> quantities = new ArrayList<>();
        List<JsonObject> usedCartRows = new ArrayList<>();
        double goods = 0;
        for (Map<String, String> it : req.indexed("items")) {
            JsonObject item = item(st, it.get("type"), parseLong(it.get("id")));
            long quantity = parseLong(it.get("quantity"));
            if (item == null) return Reply.fail("商品不存在");
            if (!item.get("onShelf").getAsBoolean()) return Reply.fail(item.get("name").getAsString() + "已下架");
            if (quantity < 1) return Reply.fail("商品数量至少为1");
            if (it.containsKey("shoppingCartID")) {
                JsonObject row = cartRow(st, a, parseLong(it.get("shoppingCartID")));
                if (row == null) return Reply.fail("购物车中没有该商品");
                usedCartRows.add(row);
            }
            goods += item.get("salesPrice").getAsDouble() * quantity;
            lineItems.add(item);
            quantities.add(quantity);
            JsonObject line = new JsonObject();
            line.addProperty("type", it.get("type"));
            line.addProperty("id", item.get("id").getAsLong());
            line.addProperty("quantity", quantity);
            items.add(line);
        }
        if (items.size() == 0) return Reply.fail("请选择商品");

        JsonElement invoice = null;
        String invoiceType = req.param("invoice.type");
        if (invoiceType != null) {
            String problem = invoiceProblem(invoiceType, req.param("invoice.name"), req.param("invoice.taxNumber"));
            if (problem != null) return Reply.fail(problem);
            JsonObject inv = new JsonObject();
            inv.addProperty("type", invoiceType);
            inv.addProperty("name", req.param("invoice.name"));
            inv.addProperty("taxNumber", req.param("invoice.taxNumber", ""));
            invoice = inv;
        }

        // Each coupon takes its value off every matching line, once per item.
        List<JsonObject> usedCoupons = new ArrayList<>();
        JsonArray couponIDs = new JsonArray();
        double couponDiscount = 0;
        for (String id : new LinkedHashSet<>(req.indexedValues("coupons"))) {
            JsonObject owned = null;
            for (JsonObject c : State.listFor(st.coupons, a.id)) {
                if (c.get("id").getAsString().equals(id)) owned = c;
            }
            JsonObject coupon = owned == null ? null : usableCoupon(st, owned);
            if (coupon == null) return Reply.fail("优惠券不可用");
            double off = 0;
            for (int i = 0; i < lineItems.size(); i++) {
                if ("product".equals(coupon.get("module").getAsString()) && "each_item".equals(coupon.get("deductionRule").getAsString())
                        && coupon.get("moduleID").getAsString().equals(lineItems.get(i).get("productID").getAsString())) {
                    off += coupon.get("value").getAsDouble() * quantities.get(i);
                }
            }
            if (off == 0) return Reply.fail("优惠券不适用于所选商品");
            couponDiscount += off;
            usedCoupons.add(owned);
            couponIDs.add(owned.get("id"));
        }

        long points = req.longParam("points", 0);
        if (points < 0 || points > points(st, a)) return Reply.fail("积分不足");
        double pointsDeduction = points / 100.0;

        JsonObject delivery = deliveryMeta(st);
        double payable = Math.max(0, goods - couponDiscount - pointsDeduction);
        double deliveryCost = payable < delivery.get("free_at").getAsDouble() ? delivery.get("cost").getAsDouble() : 0;
        double payment = Math.round((payable + deliveryCost) * 100) / 100.0;
        String claimed = req.param("payment");
        if (claimed == null || !(Math.abs(parseDouble(claimed) - payment) <= 0.005)) {
            return Reply.fail(String.format("订单金额有误，应付￥%.2f", payment));
        }

        JsonObject order = new JsonObject();
        order.addProperty("id", st.nextId());
        order.addProperty("status", "pending");
        order.addProperty("merchantID", 1);
        order.add("addressID", address.get("id"));
        order.add("items", items);
        order.add("couponIDs", couponIDs);
        order.addProperty("couponDiscount", couponDiscount);
        order.addProperty("points", points);
        order.addProperty("pointsDeduction", pointsDeduction);
        order.addProperty("deliveryCost", deliveryCost);
        order.addProperty("payment", payment);
        order.addProperty("comments", req.param("comments", ""));
        order.add("invoice", invoice);
        order.add("createAt", now());
        State.listFor(st.orders, a.id).add(order);

        for (JsonObject c : usedCoupons) c.addProperty("status", "consumed");
        if (points > 0) {
            JsonObject log = new JsonObject();
            log.addProperty("id", st.nextId());
            log.addProperty("type", "deduct");
            log.addProperty("amount", points);
            log.addProperty("triggerBy", "订单抵扣");
            log.add("createAt", now());
            State.listFor(st.pointLogs, a.id).add(log);
        }
        State.listFor(st.carts, a.id).removeAll(usedCartRows);

        Map<String, Object> created = new LinkedHashMap<>();
        created.put("id", order.get("id").getAsLong());
        return Reply.ok(created);
    }

    // ---- catalogue items in the wire shape ----

    /** A sku ("sku") or combo (any other type) with the fields the cart and order screens read; null if unknown. */
    static JsonObject item(State st, String type, long id) {
        return "sku".equals(type) ? sku(st, id) : combo(st, id);
    }

    private static JsonObject sku(State st, long id) {
        JsonObject sku = st.row("skus", id);
        if (sku == null) return null;
        JsonObject product = st.row("products", sku.get("productID").getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("type", "sku");
        o.add("id", sku.get("id"));
        o.add("name", sku.get("name"));
        o.add("barCode", sku.get("barCode"));
        o.add("brandID", product.get("brandID"));
        o.add("productID", sku.get("productID"));
        o.add("salesVolume", sku.get("salesVolume"));
        o.add("salesPrice", sku.get("salesPrice"));
        o.add("inventory", sku.get("inventory"));
        o.add("prescription", product.get("prescription"));
        o.add("onShelf", product.get("onShelf"));
        o.add("createAt", sku.get("createAt"));
        JsonArray specs = new JsonArray();
        for (JsonElement spec : sku.getAsJsonArray("spec")) {
            JsonObject v = new JsonObject();
            v.add("value", spec.getAsJsonObject().get("value"));
            specs.add(v);
        }
        o.add("specs", specs);
        o.add("image", sku.get("image"));
        return o;
    }

    /** A combo: its price is the sum of its units' combo prices times their quantities. */
    private static JsonObject combo(State st, long id) {
        JsonObject combo = st.row("combos", id);
        if (combo == null) return null;
        JsonObject product = st.row("products", combo.get("productID").getAsLong());
        JsonArray units = new JsonArray();
        double price = 0;
        boolean onShelf = combo.get("onShelf").getAsBoolean();
        for (JsonElement e : combo.getAsJsonArray("skus")) {
            JsonObject unit = e.getAsJsonObject();
            JsonObject u = sku(st, unit.get("skuID").getAsLong());
            u.add("comboID", combo.get("id"));
            u.add("productSKUComboID", combo.get("id"));
            u.add("comboPrice", unit.get("comboPrice"));
            u.add("quantity", unit.get("quantity"));
            price += unit.get("comboPrice").getAsDouble() * unit.get("quantity").getAsLong();
            onShelf &= u.get("onShelf").getAsBoolean();
            units.add(u);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", "combo");
        o.add("id", combo.get("id"));
        o.add("name", combo.get("name"));
        o.add("brandID", product.get("brandID"));
        o.add("productID", combo.get("productID"));
        o.add("prescription", product.get("prescription"));
        o.addProperty("salesPrice", Math.round(price * 100) / 100.0);
        o.addProperty("onShelf", onShelf);
        o.add("skus", units);
        return o;
    }

    // ---- per-user data ----

    private static JsonObject cartRow(State st, State.Account a, long id) {
        for (JsonObject row : State.listFor(st.carts, a.id)) {
            if (row.get("id").getAsLong() == id) return row;
        }
        return null;
    }

    /** The user's cart entries with these ids, or null if any is not in the user's carts. */
    private static List<JsonObject> cartRows(State st, State.Account a, List<String> ids) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : new LinkedHashSet<>(ids)) {
            JsonObject row = cartRow(st, a, parseLong(id));
            if (row == null) return null;
            rows.add(row);
        }
        return rows;
    }

    /** The catalogue coupon of an owned one that can still be used, or null. */
    private static JsonObject usableCoupon(State st, JsonObject owned) {
        if (!"available".equals(owned.get("status").getAsString())) return null;
        JsonObject coupon = st.row("coupons", owned.get("couponID").getAsLong());
        if (coupon == null) return null;
        return dateOf(coupon.getAsJsonArray("expireAt")).isBefore(LocalDateTime.now()) ? null : coupon;
    }

    private static JsonObject couponJson(JsonObject owned, JsonObject coupon) {
        JsonObject o = new JsonObject();
        o.add("id", owned.get("id"));
        o.add("couponID", coupon.get("id"));
        for (String f : new String[]{"name", "description", "module", "moduleID", "deductionRule", "value", "expireAt"}) {
            o.add(f, coupon.get(f));
        }
        o.add("acquireAt", owned.get("acquireAt"));
        return o;
    }

    /** The address with its region names, as AddressBean reads it. */
    private static JsonObject addressJson(State st, State.Account a, JsonObject address) {
        JsonObject o = address.deepCopy();
        o.addProperty("userID", a.id);
        o.addProperty("provinceName", name(st.row("provinces", address.get("provinceID").getAsLong())));
        o.addProperty("cityName", name(st.row("cities", address.get("cityID").getAsLong())));
        o.addProperty("suburbName", name(st.row("suburbs", address.get("suburbID").getAsLong())));
        return o;
    }

    private static String name(JsonObject row) {
        return row == null ? "" : row.get("name").getAsString();
    }

    /** Points balance: deposits less deductions. */
    static long points(State st, State.Account a) {
        long balance = 0;
        for (JsonObject log : State.listFor(st.pointLogs, a.id)) {
            long amount = log.get("amount").getAsLong();
            balance += "deduct".equals(log.get("type").getAsString()) ? -amount : amount;
        }
        return balance;
    }

    private static String invoiceProblem(String type, String name, String taxNumber) {
        if (!"personal".equals(type) && !"company".equals(type)) return "发票类型错误";
        if (name == null || name.trim().isEmpty()) return "请输入发票抬头";
        if ("company".equals(type)) {
            int n = taxNumber == null ? 0 : taxNumber.trim().length();
            if (n != 15 && n != 18 && n != 20) return "纳税识别号长度错误";
        }
        return null;
    }

    /** seed "delivery": free_at is the free-delivery threshold, cost the delivery fee. */
    private static JsonObject deliveryMeta(State st) {
        JsonObject d = st.seed.getAsJsonObject("delivery");
        JsonObject meta = new JsonObject();
        meta.add("free_at", d.get("freeAt"));
        meta.add("cost", d.get("cost"));
        return meta;
    }

    private static Map<String, JsonObject> offlineTokens(State st) {
        return st.area("cart.offlineTokens", HashMap::new);
    }

    private static Map<String, JsonObject> payTokens(State st) {
        return st.area("cart.payTokens", HashMap::new);
    }

    private static Map<Long, JsonObject> invoices(State st) {
        return st.area("cart.invoices", HashMap::new);
    }

    // ---- small helpers ----

    private static JsonArray now() {
        LocalDateTime t = LocalDateTime.now();
        JsonArray a = new JsonArray();
        for (int v : new int[]{t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond()}) {
            a.add(v);
        }
        return a;
    }

    private static LocalDateTime dateOf(JsonArray a) {
        int[] v = new int[6];
        for (int i = 0; i < v.length && i < a.size(); i++) v[i] = a.get(i).getAsInt();
        return LocalDateTime.of(v[0], v[1], v[2], v[3], v[4], v[5]);
    }

    private static long parseLong(String s) {
        try {
            return s == null ? -1 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static byte[] html(String body) {
        return ("<html><head><meta charset=\"utf-8\"><title>收银台</title></head><body>" + body + "</body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
