// Backend stand-in for tests and the launcher: area 07 (c) GET pharmacies/locate: the pharmacies of
// seed.json's "pharmacies" within radius metres of the given longitude/latitude whose "stock" holds
// every requested item (items[i].id, .quantity, .type sku|combo; a combo needs each of its SKUs
// times its count), nearest first, each with the requested items as {name, inventory, specs}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PharmacyRoutes {

    private static final double EARTH_RADIUS_M = 6371000;

    private PharmacyRoutes() {
    }

    public static void register(StubServer s) {
        State st = s.state();

        s.route("GET", "/pharmacies/locate", req -> {
            double lng, lat;
            try {
                lng = Double.parseDouble(req.param("longitude"));
                lat = Double.parseDouble(req.param("latitude"));
            } catch (RuntimeException e) {
                return Reply.fail("位置不正确");
            }
            long radius = req.longParam("radius", 2000);
            List<Map<String, String>> wanted = req.indexed("items");
            List<Object[]> found = new ArrayList<>();
            for (JsonElement e : st.table("pharmacies")) {
                JsonObject p = e.getAsJsonObject();
                double d = distance(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
                if (d > radius) continue;
                JsonArray items = new JsonArray();
                for (Map<String, String> w : wanted) {
                    JsonObject item = stocked(st, p, w);
                    if (item == null) break;
                    items.add(item);
                }
                if (items.size() < wanted.size()) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "name", "latitude", "longitude", "openTime", "closeTime"}) o.add(f, p.get(f));
                o.addProperty("distance", Math.round(d));
                o.add("items", items);
                found.add(new Object[]{d, o});
            }
            found.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
            List<Object> list = new ArrayList<>();
            for (Object[] f : found) list.add(f[1]);
            return Reply.ok(list);
        });
    }

    /** The wanted item as this pharmacy stocks it, or null when it has too few (or none, or no such item). */
    private static JsonObject stocked(State st, JsonObject pharmacy, Map<String, String> wanted) {
        long id, quantity;
        try {
            id = Long.parseLong(wanted.get("id"));
            quantity = wanted.get("quantity") == null ? 1 : Long.parseLong(wanted.get("quantity"));
        } catch (RuntimeException e) {
            return null;
        }
        // SKU id → units it takes to make one of the wanted item
        Map<Long, Long> parts = new LinkedHashMap<>();
        String name;
        if ("combo".equals(wanted.get("type"))) {
            JsonObject combo = st.row("combos", id);
            if (combo == null) return null;
            name = combo.get("name").getAsString();
            for (JsonElement e : combo.getAsJsonArray("skus")) {
                JsonObject part = e.getAsJsonObject();
                parts.merge(part.get("skuID").getAsLong(), part.get("quantity").getAsLong(), Long::sum);
            }
        } else {
            JsonObject sku = st.row("skus", id);
            if (sku == null) return null;
            JsonObject product = st.row("products", sku.get("productID").getAsLong());
            name = product != null ? product.get("name").getAsString() : sku.get("name").getAsString();
            parts.put(id, 1L);
        }
        long available = Long.MAX_VALUE;
        JsonArray specs = new JsonArray();
        for (Map.Entry<Long, Long> part : parts.entrySet()) {
            available = Math.min(available, inventory(pharmacy, part.getKey()) / part.getValue());
            JsonObject sku = st.row("skus", part.getKey());
            if (sku != null && sku.has("spec")) {
                for (JsonElement v : sku.getAsJsonArray("spec")) {
                    JsonObject spec = new JsonObject();
                    spec.add("value", v.getAsJsonObject().get("value"));
                    specs.add(spec);
                }
            }
        }
        if (available < quantity) return null;
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("type", "combo".equals(wanted.get("type")) ? "combo" : "sku");
        item.addProperty("name", name);
        item.addProperty("inventory", available);
        item.add("specs", specs);
        return item;
    }

    private static long inventory(JsonObject pharmacy, long skuID) {
        for (JsonElement e : pharmacy.getAsJsonArray("stock")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("skuID").getAsLong() == skuID) return s.get("inventory").getAsLong();
        }
        return 0;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }
}
