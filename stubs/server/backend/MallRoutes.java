// Backend stand-in for tests and the launcher: area 03 (mall tab, search, product page) endpoints:
// the product list (brand, category, keyword, sort 0..5 = price/sales/popularity ascending/
// descending, drop/take paging), categories, one product (info, images, detail, instruction,
// properties; a signed-in view is added to State.footprints), its SKUs and SKU combos, its
// comments with paging, adding a SKU or a combo to the signed-in user's cart (State.carts, plain
// rows {id, type, itemType, itemID, quantity, createAt}) and the user's product favourites
// (State.favoriteProducts). Catalogue from seed.json's "products", "skus", "combos", "categories",
// "brands"; comments from State.comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public final class MallRoutes {

    private MallRoutes() {
    }

    public static void register(StubServer s) {
        State st = s.state();

        // brand, category, text, drop, take, sort → {list, count}; only products on the shelf
        s.route("GET", "/products", req -> {
            String brand = req.param("brand");
            String category = req.param("category");
            String text = req.param("text", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.table("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("onShelf").getAsBoolean()) continue;
                if (brand != null && !brand.equals(p.get("brandID").getAsString())) continue;
                if (category != null && !inCategory(st, p, category)) continue;
                if (!text.isEmpty() && !(p.get("name").getAsString().contains(text)
                        || p.get("description").getAsString().contains(text)
                        || brandName(st, p).contains(text))) continue;
                found.add(bean(req, p));
            }
            Comparator<JsonObject> order = order(req.param("sort", ""));
            if (order != null) found.sort(order);
            int drop = (int) Math.max(0, req.longParam("drop", 0));
            int take = req.intParam("take", 10);
            JsonArray list = new JsonArray();
            for (int i = drop; i < found.size() && i < drop + take; i++) list.add(found.get(i));
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("count", found.size());
            return Reply.ok(page);
        });

        // parentID (0 or missing: the top level) → that level's categories
        s.route("POST", "/categories", req -> Reply.ok(st.rows("categories", "parentID", req.longParam("parentID", 0))));

        // A signed-in view also records the product in the account's footprints: once each, the
        // newest last (the footprint list shows them newest first).
        s.route("GET", "/product", req -> {
            JsonObject p = product(st, req.param("id"));
            State.Account me = req.account();
            if (me != null) {
                Long id = p.get("id").getAsLong();
                List<Long> footprints = State.listFor(st.footprints, me.id);
                footprints.remove(id);
                footprints.add(id);
            }
            return Reply.ok(bean(req, p));
        });

        s.route("GET", "/product/images", req -> {
            JsonObject p = product(st, req.param("id"));
            return Reply.ok(p.has("images") ? p.get("images") : new JsonArray());
        });

        s.route("GET", "/product/detail", req -> Reply.ok(text(product(st, req.param("id")), "detail")));

        s.route("GET", "/product/instruction", req -> Reply.ok(text(product(st, req.param("id")), "instruction")));

        s.route("GET", "/properties/by_product", req -> {
            JsonObject p = product(st, req.param("productID"));
            return Reply.ok(p.has("properties") ? p.get("properties") : new JsonArray());
        });

        s.route("GET", "/product/skus/by_product", req -> {
            JsonObject p = product(st, req.param("productID"));
            return Reply.ok(st.rows("skus", "productID", p.get("id").getAsLong()));
        });

        // as = cot / standard (missing: both) → the combos on the shelf that hold one of the product's SKUs
        s.route("GET", "/product/sku_combos/by_product", req -> {
            long productID = product(st, req.param("productID")).get("id").getAsLong();
            String as = req.param("as");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.table("combos")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("onShelf").getAsBoolean() || (as != null && !as.equals(c.get("as").getAsString()))) continue;
                boolean holds = c.get("productID").getAsLong() == productID;
                double price = 0;
                JsonArray skus = new JsonArray();
                for (JsonElement u : c.getAsJsonArray("skus")) {
                    JsonObject unit = u.getAsJsonObject();
                    JsonObject sku = st.row("skus", unit.get("skuID").getAsLong());
                    holds |= sku.get("productID").getAsLong() == productID;
                    JsonObject item = sku.deepCopy();
                    item.add("quantity", unit.get("quantity"));
                    item.add("comboPrice", unit.get("comboPrice"));
                    price += unit.get("comboPrice").getAsDouble() * unit.get("quantity").getAsInt();
                    skus.add(item);
                }
                if (!holds) continue;
                JsonObject combo = new JsonObject();
                combo.add("id", c.get("id"));
                combo.add("name", c.get("name"));
                combo.add("as", c.get("as"));
                combo.addProperty("salesPrice", round(price));
                combo.add("skus", skus);
                out.add(combo);
            }
            return Reply.ok(out);
        });

        // productID, drop, take → {list, count}, newest first
        s.route("GET", "/ec/posts/by_product", req -> {
            long productID = product(st, req.param("productID")).get("id").getAsLong();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : st.comments) {
                if (c.get("productID").getAsLong() == productID) found.add(c);
            }
            found.sort(Comparator.comparing((JsonObject c) -> stamp(c.getAsJsonObject("post"))).reversed());
            int drop = (int) Math.max(0, req.longParam("drop", 0));
            int take = req.intParam("take", 10);
            JsonArray list = new JsonArray();
            for (int i = drop; i < found.size() && i < drop + take; i++) {
                JsonObject c = found.get(i).deepCopy();
                State.Account a = st.account(c.get("userID").getAsLong());
                JsonObject user = new JsonObject();
                user.addProperty("id", a.id);
                user.addProperty("name", a.name);
                user.add("portraitImage", Reply.GSON.toJsonTree(a.portraitImage));
                c.add("user", user);
                list.add(c);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("count", found.size());
            return Reply.ok(page);
        });

        // form productSKUID, quantity → a line of the user's online cart (added to a line of the same SKU)
        s.route("POST", "/shopping_cart/sku_item/add", req -> {
            State.Account a = req.requireAccount();
            JsonObject sku = st.row("skus", req.longParam("productSKUID", -1));
            if (sku == null) return Reply.fail("商品不存在");
            if (!st.row("products", sku.get("productID").getAsLong()).get("onShelf").getAsBoolean()) return Reply.fail("商品已下架");
            int quantity = req.intParam("quantity", 0);
            if (quantity < 1) return Reply.fail("请添加数量");
            JsonObject line = cartLine(st, a.id, "sku", sku.get("id").getAsLong());
            int total = quantity + (line == null ? 0 : line.get("quantity").getAsInt());
            if (total > sku.get("inventory").getAsInt()) return Reply.fail("库存不足");
            return Reply.ok(addToCart(st, a.id, line, "sku", sku.get("id").getAsLong(), total));
        });

        // form productSKUComboID, quantity → a line of the user's online cart
        s.route("POST", "/shopping_cart/combo_item/add", req -> {
            State.Account a = req.requireAccount();
            JsonObject combo = st.row("combos", req.longParam("productSKUComboID", -1));
            if (combo == null || !combo.get("onShelf").getAsBoolean()) return Reply.fail("套餐不存在");
            int quantity = req.intParam("quantity", 0);
            if (quantity < 1) return Reply.fail("请添加数量");
            JsonObject line = cartLine(st, a.id, "combo", combo.get("id").getAsLong());
            int total = quantity + (line == null ? 0 : line.get("quantity").getAsInt());
            return Reply.ok(addToCart(st, a.id, line, "combo", combo.get("id").getAsLong(), total));
        });

        s.route("POST", "/product/favorite", req -> {
            State.Account a = req.requireAccount();
            State.setFor(st.favoriteProducts, a.id).add(product(st, req.param("id")).get("id").getAsLong());
            return Reply.ok(true);
        });

        s.route("POST", "/product/favorite/delete", req -> {
            State.Account a = req.requireAccount();
            State.setFor(st.favoriteProducts, a.id).remove(product(st, req.param("id")).get("id").getAsLong());
            return Reply.ok(true);
        });
    }

    /** The seed product with this id; an unknown id answers "商品不存在" at once. */
    static JsonObject product(State st, String id) {
        JsonObject p = null;
        try {
            p = id == null ? null : st.row("products", Long.parseLong(id.trim()));
        } catch (NumberFormatException ignored) {
            // not an id
        }
        if (p == null) throw Reply.halt(Reply.fail("商品不存在"));
        return p;
    }

    /** The product as the app's ProductBean reads it, with its prices and sales from its SKUs. */
    private static JsonObject bean(Request req, JsonObject p) {
        State st = req.state;
        long id = p.get("id").getAsLong();
        double min = 0, max = 0;
        int sales = 0;
        List<JsonObject> skus = st.rows("skus", "productID", id);
        for (int i = 0; i < skus.size(); i++) {
            double price = skus.get(i).get("salesPrice").getAsDouble();
            min = i == 0 ? price : Math.min(min, price);
            max = i == 0 ? price : Math.max(max, price);
            sales += skus.get(i).get("salesVolume").getAsInt();
        }
        JsonObject brand = st.row("brands", p.get("brandID").getAsLong());
        State.Account me = req.account();
        Set<Long> favourites = me == null ? null : st.favoriteProducts.get(me.id);
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.add("name", p.get("name"));
        b.add("description", p.get("description"));
        b.add("image", p.get("image"));
        b.add("categoryID", p.get("categoryID"));
        b.addProperty("brandName", brandName(st, p));
        b.add("brandLogoImage", brand == null ? null : brand.get("logo"));
        b.addProperty("minSalesPrice", min);
        b.addProperty("maxSalesPrice", max);
        b.addProperty("salesVolume", sales);
        b.addProperty("popularity", popularity(st, id));
        b.add("prescription", p.get("prescription"));
        b.add("onShelf", p.get("onShelf"));
        b.addProperty("favorite", favourites != null && favourites.contains(id));
        return b;
    }

    /** Sort 0/1 price, 2/3 sales volume, 4/5 popularity (favourites and comments), ascending/descending. */
    private static Comparator<JsonObject> order(String sort) {
        String[] keys = {"minSalesPrice", "salesVolume", "popularity"};
        int n;
        try {
            n = Integer.parseInt(sort.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        if (n < 0 || n > 5) return null;
        String key = keys[n / 2];
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> o.get(key).getAsDouble());
        return n % 2 == 0 ? c : c.reversed();
    }

    private static int popularity(State st, long productID) {
        int n = 0;
        for (Set<Long> favourites : st.favoriteProducts.values()) {
            if (favourites.contains(productID)) n++;
        }
        for (JsonObject c : st.comments) {
            if (c.get("productID").getAsLong() == productID) n++;
        }
        return n;
    }

    private static boolean inCategory(State st, JsonObject p, String category) {
        String own = p.get("categoryID").getAsString();
        if (own.equals(category)) return true;
        JsonObject row = st.row("categories", p.get("categoryID").getAsLong());
        return row != null && row.get("parentID").getAsString().equals(category);
    }

    private static String brandName(State st, JsonObject p) {
        JsonObject brand = st.row("brands", p.get("brandID").getAsLong());
        return brand == null ? "" : brand.get("name").getAsString();
    }

    private static String text(JsonObject p, String field) {
        return p.has(field) && !p.get(field).isJsonNull() ? p.get(field).getAsString() : "";
    }

    private static JsonObject cartLine(State st, long userID, String itemType, long itemID) {
        for (JsonObject line : State.listFor(st.carts, userID)) {
            if ("online".equals(line.get("type").getAsString()) && itemType.equals(line.get("itemType").getAsString())
                    && line.get("itemID").getAsLong() == itemID) {
                return line;
            }
        }
        return null;
    }

    private static long addToCart(State st, long userID, JsonObject line, String itemType, long itemID, int quantity) {
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", st.nextId());
            line.addProperty("type", "online");
            line.addProperty("itemType", itemType);
            line.addProperty("itemID", itemID);
            LocalDateTime t = LocalDateTime.now();
            JsonArray at = new JsonArray();
            for (int v : new int[]{t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond()}) at.add(v);
            line.add("createAt", at);
            State.listFor(st.carts, userID).add(line);
        }
        line.addProperty("quantity", quantity);
        return line.get("id").getAsLong();
    }

    /** A [y, M, d, H, m, s] date as one comparable number. */
    private static long stamp(JsonObject post) {
        long v = 0;
        for (JsonElement e : post.getAsJsonArray("postCreateAt")) v = v * 100 + e.getAsLong();
        return v;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
