// Backend stand-in for tests and the launcher: area 07 (b) doctor-patient contacts: friends (list,
// one friend, search, delete), friend requests (add, pending, accept), friend groups (list, members,
// create with friends, add/remove members, rename, delete), user and doctor cards, the doctor's
// coupons, and the IM profile sync. Friends, requests and groups are the State maps; seed.json
// seeds them per account, and its "doctorCoupons" names the coupons each doctor hands out.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContactRoutes {

    private ContactRoutes() {
    }

    public static void register(StubServer s) {
        State st = s.state();

        // IM profile sync: the stand-in has no IM server to push the profile to.
        s.route("POST", "/rongcloud/fresh", req -> {
            req.requireAccount();
            return Reply.ok(true);
        });

        s.route("GET", "/user/friends", req -> {
            State.Account me = req.requireAccount();
            List<Object> out = new ArrayList<>();
            for (long id : friendsOf(st, me.id)) out.add(hero(st, me, st.account(id)));
            return Reply.ok(out);
        });

        // q text: friends whose name or phone contains it
        s.route("GET", "/user/friends/search", req -> {
            State.Account me = req.requireAccount();
            String text = req.param("text", "").trim();
            List<Object> out = new ArrayList<>();
            for (long id : friendsOf(st, me.id)) {
                State.Account a = st.account(id);
                if (contains(a.name, text) || contains(a.mobile, text)) out.add(hero(st, me, a));
            }
            return Reply.ok(out);
        });

        // q friendID → {success: Hero, meta: {doctor: {...}}} (meta empty for a customer)
        s.route("GET", "/user/friend", req -> {
            State.Account me = req.requireAccount();
            State.Account a = st.account(req.longParam("friendID", -1));
            if (a == null || !friendsOf(st, me.id).contains(a.id)) return Reply.fail("对方不是您的好友");
            return Reply.okMeta(hero(st, me, a), meta(a));
        });

        // q userID → any user's card, with meta.doctor for a doctor
        s.route("GET", "/user", req -> {
            State.Account me = req.requireAccount();
            State.Account a = st.account(req.longParam("userID", -1));
            if (a == null) return Reply.fail("用户不存在");
            return Reply.okMeta(hero(st, me, a), meta(a));
        });

        // form userIDTo → a friend request to that user, answered with the request's id
        s.route("POST", "/user/friend/add", req -> {
            State.Account me = req.requireAccount();
            State.Account to = st.account(req.longParam("userIDTo", -1));
            if (to == null) return Reply.fail("用户不存在");
            if (to.id == me.id) return Reply.fail("不能添加自己为好友");
            if (friendsOf(st, me.id).contains(to.id)) return Reply.fail("对方已是您的好友");
            for (JsonObject r : State.listFor(st.friendRequests, to.id)) {
                if (r.get("userID").getAsLong() == me.id && !r.get("accepted").getAsBoolean()) {
                    return Reply.fail("已发送好友请求，请等待对方确认");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", st.nextId());
            r.addProperty("userID", me.id);
            r.addProperty("accepted", false);
            r.add("createAt", now());
            State.listFor(st.friendRequests, to.id).add(r);
            return Reply.ok(r.get("id").getAsLong());
        });

        // requests sent to me: [{id (the sender), name, portraitImage, accepted}]
        s.route("GET", "/user/friends/wait_accept", req -> {
            State.Account me = req.requireAccount();
            List<Object> out = new ArrayList<>();
            for (JsonObject r : State.listFor(st.friendRequests, me.id)) {
                State.Account from = st.account(r.get("userID").getAsLong());
                if (from == null) continue;
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("id", from.id);
                p.put("name", from.name);
                p.put("portraitImage", from.portraitImage);
                p.put("accepted", r.get("accepted").getAsBoolean());
                out.add(p);
            }
            return Reply.ok(out);
        });

        // form userIDFrom: accepts that user's pending request; both become friends
        s.route("POST", "/user/friend/accept", req -> {
            State.Account me = req.requireAccount();
            long from = req.longParam("userIDFrom", -1);
            for (JsonObject r : State.listFor(st.friendRequests, me.id)) {
                if (r.get("userID").getAsLong() == from && !r.get("accepted").getAsBoolean()) {
                    r.addProperty("accepted", true);
                    State.setFor(st.friends, me.id).add(from);
                    State.setFor(st.friends, from).add(me.id);
                    return Reply.ok(true);
                }
            }
            return Reply.fail("没有待确认的好友请求");
        });

        // form friendID: ends the friendship both ways and drops each from the other's groups
        s.route("POST", "/user/friend/delete", req -> {
            State.Account me = req.requireAccount();
            long id = req.longParam("friendID", -1);
            if (!friendsOf(st, me.id).contains(id)) return Reply.fail("对方不是您的好友");
            State.setFor(st.friends, me.id).remove(id);
            State.setFor(st.friends, id).remove(me.id);
            for (JsonObject g : State.listFor(st.groups, me.id)) removeMember(g, id);
            for (JsonObject g : State.listFor(st.groups, id)) removeMember(g, me.id);
            return Reply.ok(true);
        });

        s.route("GET", "/user/friend/groups", req -> {
            State.Account me = req.requireAccount();
            List<Object> out = new ArrayList<>();
            for (JsonObject g : State.listFor(st.groups, me.id)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.get("id").getAsLong());
                m.put("name", g.get("name").getAsString());
                out.add(m);
            }
            return Reply.ok(out);
        });

        // q groupID → the group's members as Heroes
        s.route("GET", "/user/friends/by_group", req -> {
            State.Account me = req.requireAccount();
            JsonObject g = group(st, me, req.longParam("groupID", -1));
            List<Object> out = new ArrayList<>();
            for (JsonElement id : g.getAsJsonArray("friendIDs")) out.add(hero(st, me, st.account(id.getAsLong())));
            return Reply.ok(out);
        });

        // form name, friendIDs (repeated) → the new group's id
        s.route("POST", "/user/friend/group/create_with_friends", req -> {
            State.Account me = req.requireAccount();
            String name = req.param("name", "").trim();
            if (name.isEmpty()) return Reply.fail("请填写组名");
            JsonObject g = new JsonObject();
            g.addProperty("id", st.nextId());
            g.addProperty("name", name);
            g.add("friendIDs", new JsonArray());
            addMembers(st, me, g, req.indexedValues("friendIDs"));
            State.listFor(st.groups, me.id).add(g);
            return Reply.ok(g.get("id").getAsLong());
        });

        // form groupID, friendIDs (repeated)
        s.route("POST", "/user/friend/group/add_friends", req -> {
            State.Account me = req.requireAccount();
            addMembers(st, me, group(st, me, req.longParam("groupID", -1)), req.indexedValues("friendIDs"));
            return Reply.ok(true);
        });

        s.route("POST", "/user/friend/group/remove_friends", req -> {
            State.Account me = req.requireAccount();
            JsonObject g = group(st, me, req.longParam("groupID", -1));
            for (String id : req.indexedValues("friendIDs")) removeMember(g, parseId(id));
            return Reply.ok(true);
        });

        // form id, name
        s.route("POST", "/user/friend/group/update", req -> {
            State.Account me = req.requireAccount();
            JsonObject g = group(st, me, req.longParam("id", -1));
            String name = req.param("name", "").trim();
            if (name.isEmpty()) return Reply.fail("请先填写分组名称");
            g.addProperty("name", name);
            return Reply.ok(true);
        });

        s.route("POST", "/user/friend/group/delete", req -> {
            State.Account me = req.requireAccount();
            State.listFor(st.groups, me.id).remove(group(st, me, req.longParam("id", -1)));
            return Reply.ok(true);
        });

        // The doctor's coupons (seed "doctorCoupons") go to the user's coupons, once each.
        s.route("GET", "/doctor/{doctorUserID}/take_coupon", req -> {
            State.Account me = req.requireAccount();
            State.Account doctor = st.account(req.longParam("doctorUserID", -1));
            if (doctor == null || doctor.doctor == null) return Reply.fail("医生不存在");
            List<JsonObject> owned = State.listFor(st.coupons, me.id);
            List<Object> taken = new ArrayList<>();
            for (JsonObject offer : st.rows("doctorCoupons", "doctorID", doctor.id)) {
                long couponID = offer.get("couponID").getAsLong();
                boolean has = false;
                for (JsonObject c : owned) has |= c.get("couponID").getAsLong() == couponID;
                if (has || st.row("coupons", couponID) == null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("id", st.nextId());
                c.addProperty("couponID", couponID);
                c.addProperty("status", "available");
                c.add("acquireAt", now());
                owned.add(c);
                taken.add(c);
            }
            if (taken.isEmpty()) return Reply.fail("您已领取过该医生的优惠券");
            return Reply.ok(taken);
        });
    }

    private static Set<Long> friendsOf(State st, long id) {
        return State.setFor(st.friends, id);
    }

    /** A user as the viewer sees it: {id, name, mobile, portraitImage, disabled, groupName}. */
    private static Map<String, Object> hero(State st, State.Account viewer, State.Account a) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("id", a.id);
        h.put("name", a.name);
        h.put("mobile", a.mobile);
        h.put("portraitImage", a.portraitImage);
        h.put("disabled", a.disabled);
        for (JsonObject g : State.listFor(st.groups, viewer.id)) {
            if (hasMember(g, a.id)) {
                h.put("groupName", g.get("name").getAsString());
                break;
            }
        }
        return h;
    }

    private static Map<String, Object> meta(State.Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (a.doctor != null) m.put("doctor", a.doctor);
        return m;
    }

    /** One of the user's groups; any other id answers "分组不存在". */
    private static JsonObject group(State st, State.Account me, long id) {
        for (JsonObject g : State.listFor(st.groups, me.id)) {
            if (g.get("id").getAsLong() == id) return g;
        }
        throw Reply.halt(Reply.fail("分组不存在"));
    }

    /** Adds the ids to the group; each must be a friend. */
    private static void addMembers(State st, State.Account me, JsonObject g, List<String> ids) {
        Set<Long> add = new LinkedHashSet<>();
        for (String s : ids) {
            long id = parseId(s);
            if (!friendsOf(st, me.id).contains(id)) throw Reply.halt(Reply.fail("只能将好友加入分组"));
            add.add(id);
        }
        for (long id : add) {
            if (!hasMember(g, id)) g.getAsJsonArray("friendIDs").add(id);
        }
    }

    private static boolean hasMember(JsonObject g, long id) {
        for (JsonElement e : g.getAsJsonArray("friendIDs")) {
            if (e.getAsLong() == id) return true;
        }
        return false;
    }

    private static void removeMember(JsonObject g, long id) {
        Iterator<JsonElement> it = g.getAsJsonArray("friendIDs").iterator();
        while (it.hasNext()) {
            if (it.next().getAsLong() == id) it.remove();
        }
    }

    private static long parseId(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean contains(String value, String text) {
        return value != null && value.contains(text);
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
