// Backend stand-in for tests and the launcher: area 02 (home tab) endpoints: advertisement materials
// by collection (1 banners, 2 notices, 3 product cards, 4 welfare, 10 mall banners), one material's
// detail, and the health topics list; all read from seed.json's "advertisements", "topics" and
// "sections".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class HomeRoutes {

    private HomeRoutes() {
    }

    public static void register(StubServer s) {
        State st = s.state();

        // query collectionID → the collection's materials, in seed order
        s.route("GET", "/advertisement/materials/by_collection", req -> {
            String collection = req.param("collectionID");
            if (collection == null || collection.isEmpty()) return Reply.fail("collectionID 不能为空");
            return Reply.ok(st.rows("advertisements", "collectionID", collection));
        });

        // query id → one material
        s.route("GET", "/advertisement/material/detail", req -> {
            JsonObject ad = st.row("advertisements", req.longParam("id", -1));
            return ad == null ? Reply.fail("素材不存在") : Reply.ok(ad);
        });

        // query bbsCode, sectionID (optional), drop, take → {list}, newest first
        s.route("GET", "/topics", req -> {
            String section = req.param("sectionID");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : st.rows("topics", "bbsCode", req.param("bbsCode", ""))) {
                if (section != null && !section.isEmpty() && !section.equals(t.get("sectionID").getAsString())) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "title", "summary", "cover", "createAt"}) o.add(f, t.get(f));
                JsonObject sec = st.row("sections", t.get("sectionID").getAsLong());
                if (sec != null) o.add("sectionName", sec.get("name"));
                all.add(o);
            }
            all.sort((a, b) -> compareDates(b.getAsJsonArray("createAt"), a.getAsJsonArray("createAt")));
            int drop = Math.max(0, req.intParam("drop", 0));
            int take = Math.max(0, req.intParam("take", all.size()));
            JsonArray page = new JsonArray();
            for (int i = drop; i < all.size() && i < drop + take; i++) page.add(all.get(i));
            JsonObject success = new JsonObject();
            success.add("list", page);
            return Reply.ok(success);
        });
    }

    private static int compareDates(JsonArray a, JsonArray b) {
        for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
            int c = Integer.compare(a.get(i).getAsInt(), b.get(i).getAsInt());
            if (c != 0) return c;
        }
        return Integer.compare(a.size(), b.size());
    }
}
