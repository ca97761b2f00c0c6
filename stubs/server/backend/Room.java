package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.ok;

/**
 * Inside a voice room: members with their roles (the owner, managers), bans and the room's
 * blacklist, backgrounds, the notice, reports, the room's gift list and the mini-game pages.
 * Registered from Live.register. A room's id is its owner's id; the owner and the room's managers
 * manage its members, only the owner names managers, changes the background and the notice.
 */
public class Room {

    /** What a room keeps besides Db.Room: its managers, banned members and blacklist. */
    public static class Roles {
        public final Set<Integer> managers = new HashSet<>();
        /** Members who may not speak (禁言). */
        public final Set<Integer> banned = new HashSet<>();
        /** Blacklisted users → when (seconds since the epoch); they may not enter. */
        public final Map<Integer, Long> blacklist = new LinkedHashMap<>();
    }

    public static class Report {
        public int from;
        public int roomId;
        public String title;
        public String body;
        public String imgs;
    }

    /** State of this area. */
    public static class State {
        public final Map<Integer, Roles> roles = new HashMap<>();
        /** Backgrounds each user uploaded, newest last. */
        public final Map<Integer, List<String>> uploads = new HashMap<>();
        public final List<Report> reports = new ArrayList<>();

        public Roles roles(int roomId) {
            return roles.computeIfAbsent(roomId, k -> new Roles());
        }
    }

    static State state(Db db) {
        return db.area(State.class, State::new);
    }

    /** True when the user is on the room's blacklist. */
    static boolean blacklisted(Db db, int roomId, int userId) {
        return state(db).roles(roomId).blacklist.containsKey(userId);
    }

    static void register(Backend b) {
        Db db = b.db;
        JsonObject data = Backend.data("live");

        // The members in the room now (the blacklisted left out), found by nick or id.
        b.route("api/v2/usersRoom", req -> {
            req.me();
            Db.Room room = room(db, req.get("room_id"));
            Roles roles = state(db).roles(room.id);
            String search = req.get("search").trim();
            List<Object> list = new ArrayList<>();
            for (int id : room.members) {
                Db.User u = db.users.get(id);
                if (u == null || roles.blacklist.containsKey(id)
                        || !(search.isEmpty() || u.nick.contains(search) || String.valueOf(id).contains(search))) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", u.id);
                m.put("nick", u.nick);
                m.put("avatar", u.avatar);
                m.put("sex", u.sex);
                m.put("is_manage", roles.managers.contains(id) ? 1 : 0);
                m.put("is_speak", roles.banned.contains(id) ? 1 : 0);
                list.add(m);
            }
            return ok(list);
        });

        // 1 when I am one of the room's managers (the owner is not).
        b.route("api/v2/isManageRoom", req -> {
            Db.User me = req.me();
            Db.Room room = room(db, req.get("room_id"));
            return ok(state(db).roles(room.id).managers.contains(me.id) ? 1 : 0);
        });

        // Status 0 blacklists the user, who leaves the room and may not come back; 1 takes him off.
        b.route("api/v2/setBlackRoom", req -> {
            Db.User me = req.me();
            Db.Room room = room(db, req.get("room_id"));
            Db.User him = target(db, me, room, req.get("black_id"));
            Roles roles = state(db).roles(room.id);
            if (req.get("status").equals("0")) {
                roles.blacklist.put(him.id, System.currentTimeMillis() / 1000);
                roles.managers.remove(him.id);
                roles.banned.remove(him.id);
                room.members.remove(him.id);
                return ok("拉黑成功", null);
            }
            roles.blacklist.remove(him.id);
            return ok("已移出黑名单", null);
        });

        // Status 0 bans the member from speaking, 1 lifts the ban.
        b.route("api/v2/setBannedRoom", req -> {
            Db.User me = req.me();
            Db.Room room = room(db, req.get("room_id"));
            Db.User him = target(db, me, room, req.get("black_id"));
            if (!room.members.contains(him.id)) {
                throw new Backend.Refusal(400, "该用户不在房间内");
            }
            Set<Integer> banned = state(db).roles(room.id).banned;
            if (req.get("status").equals("0")) {
                banned.add(him.id);
                return ok("禁言成功", null);
            }
            banned.remove(him.id);
            return ok("已解除禁言", null);
        });

        // Only the owner names managers: status 1 names, 0 dismisses.
        b.route("api/v2/setManageRoom", req -> {
            Db.User me = req.me();
            Db.Room room = room(db, req.get("room_id"));
            if (room.id != me.id) {
                throw new Backend.Refusal(400, "只有房主可以设置房管");
            }
            Db.User him = target(db, me, room, req.get("user_id"));
            Set<Integer> managers = state(db).roles(room.id).managers;
            if (req.get("status").equals("1")) {
                if (!room.members.contains(him.id)) {
                    throw new Backend.Refusal(400, "该用户不在房间内");
                }
                managers.add(him.id);
                return ok("设置房管成功", null);
            }
            managers.remove(him.id);
            return ok("已取消房管", null);
        });

        b.route("api/v2/blackListRoom", req -> {
            Db.User me = req.me();
            Db.Room room = room(db, req.get("room_id"));
            manager(db, me, room);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : state(db).roles(room.id).blacklist.entrySet()) {
                Db.User u = db.users.get(e.getKey());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", u.id);
                m.put("nick", u.nick);
                m.put("avatar", u.avatar);
                m.put("at", Backend.time(e.getValue() * 1000));
                list.add(m);
            }
            return ok(list);
        });

        b.route("api/v2/cancelBlackRoom", req -> {
            Db.User me = req.me();
            Db.Room room = room(db, req.get("room_id"));
            manager(db, me, room);
            if (state(db).roles(room.id).blacklist.remove(req.getInt("id", 0)) == null) {
                throw new Backend.Refusal(400, "该用户不在黑名单中");
            }
            return ok("已移出黑名单", null);
        });

        // The backgrounds to choose from: the catalogue's, then the ones I uploaded.
        b.route("api/v2/getBackgroundRoom", req -> {
            Db.User me = req.me();
            List<Object> list = new ArrayList<>();
            for (String url : backgrounds(db, data, me)) {
                list.add(Map.of("image_url", url));
            }
            return ok(list);
        });

        // A picture I put on the file store becomes one of my backgrounds.
        b.route("api/v2/upBackgroundRoom", req -> {
            Db.User me = req.me();
            owner(me, room(db, req.get("room_id")));
            String path = req.get("path");
            if (!path.startsWith(Backend.url("cos/")) || b.file(path.substring(Backend.url("").length())) == null) {
                throw new Backend.Refusal(400, "图片上传失败");
            }
            state(db).uploads.computeIfAbsent(me.id, k -> new ArrayList<>()).add(path);
            return ok(null);
        });

        b.route("api/v2/setBackgroundRoom", req -> {
            Db.User me = req.me();
            Db.Room room = room(db, req.get("room_id"));
            owner(me, room);
            String path = req.get("image_path");
            if (!backgrounds(db, data, me).contains(path)) {
                throw new Backend.Refusal(400, "背景不存在");
            }
            room.background = path;
            return ok("设置成功", null);
        });

        // The notice of my room.
        b.route("api/room_notice_edit", req -> {
            Db.User me = req.me();
            Db.Room room = db.rooms.get(me.id);
            if (room == null) {
                throw new Backend.Refusal(400, "您还没有房间");
            }
            String notice = req.get("notice").trim();
            if (notice.isEmpty()) {
                throw new Backend.Refusal(400, "请输入公告内容");
            }
            room.notice = notice;
            return ok("修改成功", null);
        });

        b.route("api/v2/reportRoom", req -> {
            Db.User me = req.me();
            Report r = new Report();
            r.from = me.id;
            r.roomId = room(db, req.get("room_id")).id;
            r.title = req.get("title").trim();
            r.body = req.get("body").trim();
            r.imgs = req.get("imgs");
            if (r.title.isEmpty()) {
                throw new Backend.Refusal(400, "选择举报内容");
            }
            if (r.body.isEmpty()) {
                throw new Backend.Refusal(400, "请填写问题描述");
            }
            state(db).reports.add(r);
            return ok("举报成功，我们会尽快处理", null);
        });

        // The gift catalogue of a room's gift tab (type "0", "1" VIP or "2").
        b.route("api/v2/roomGiftList", req -> {
            req.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : Social.GIFTS) {
                if (e.getAsJsonObject().get("type").getAsString().equals(req.get("type"))) {
                    list.add(Social.gift(e.getAsJsonObject()));
                }
            }
            return ok(Map.of("data", Backend.page(list, req.getInt("page", 1), req.getInt("limit", 100))));
        });

        // The mini-games' pages (Constants.GAME_URL): the game's name and rules, and the coins of
        // the player the page names (usertoken).
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("games").entrySet()) {
            JsonObject game = e.getValue().getAsJsonObject();
            b.route("game/" + e.getKey(), req -> {
                Db.User player = db.byToken(req.get("usertoken"));
                return "<html><head><meta charset=\"utf-8\"><title>" + game.get("title").getAsString() + "</title></head><body>"
                        + "<h3>" + game.get("title").getAsString() + "</h3><p>" + game.get("rule").getAsString() + "</p>"
                        + (player == null ? "" : "<p>" + player.nick + "，您的金币：" + player.gold + "</p>")
                        + "</body></html>";
            });
        }
    }

    /** The live room an id names, or a refusal. */
    private static Db.Room room(Db db, String id) throws Backend.Refusal {
        Db.Room room;
        try {
            room = db.rooms.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            room = null;
        }
        if (room == null || !room.live) {
            throw new Backend.Refusal(400, "房间不存在");
        }
        return room;
    }

    private static void owner(Db.User me, Db.Room room) throws Backend.Refusal {
        if (room.id != me.id) {
            throw new Backend.Refusal(400, "只有房主可以设置");
        }
    }

    /** Refuses anyone but the owner and the room's managers. */
    private static void manager(Db db, Db.User me, Db.Room room) throws Backend.Refusal {
        if (room.id != me.id && !state(db).roles(room.id).managers.contains(me.id)) {
            throw new Backend.Refusal(400, "您没有权限");
        }
    }

    /** The member a manager acts on: not the owner, not oneself, and for a manager not another manager. */
    private static Db.User target(Db db, Db.User me, Db.Room room, String id) throws Backend.Refusal {
        manager(db, me, room);
        Db.User him = Social.user(db, id);
        if (him.id == room.id || him == me) {
            throw new Backend.Refusal(400, "不能对房主或自己操作");
        }
        if (room.id != me.id && state(db).roles(room.id).managers.contains(him.id)) {
            throw new Backend.Refusal(400, "您没有权限");
        }
        return him;
    }

    private static List<String> backgrounds(Db db, JsonObject data, Db.User me) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("backgrounds")) {
            list.add(Backend.url(e.getAsString()));
        }
        list.addAll(state(db).uploads.getOrDefault(me.id, new ArrayList<>()));
        return list;
    }
}
