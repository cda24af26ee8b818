// Backend stand-in for tests and the launcher: area 07 (a) health endpoints: the sections of a
// forum code, one topic (article) with the caller's favourite flag, and adding a topic favourite;
// read from seed.json's "sections" and "topics", favourites kept in State.favoriteTopics. The paged
// topic list (GET topics) is HomeRoutes', cancelling a favourite (POST topic/favorite/delete) is
// MineRoutes'.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class HealthRoutes {

    private HealthRoutes() {
    }

    public static void register(StubServer s) {
        State st = s.state();

        // query bbsCode → [{id, name, cover}], in seed order
        s.route("GET", "/sections", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sec : st.rows("sections", "bbsCode", req.param("bbsCode", ""))) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "name", "cover"}) o.add(f, sec.get(f));
                list.add(o);
            }
            return Reply.ok(list);
        });

        // query id → the topic with its content and whether the signed-in user keeps it
        s.route("GET", "/topic", req -> {
            long id = req.longParam("id", -1);
            JsonObject t = st.row("topics", id);
            if (t == null) return Reply.fail("文章不存在");
            JsonObject o = t.deepCopy();
            State.Account a = req.account();
            o.addProperty("favorite", a != null && State.setFor(st.favoriteTopics, a.id).contains(id));
            return Reply.ok(o);
        });

        // form id → adds the topic to the user's favourites
        s.route("POST", "/topic/favorite", req -> {
            long user = req.requireAccount().id;
            long id = req.longParam("id", -1);
            if (st.row("topics", id) == null) return Reply.fail("文章不存在");
            if (!State.setFor(st.favoriteTopics, user).add(id)) return Reply.fail("已收藏");
            return Reply.ok(id);
        });
    }
}
