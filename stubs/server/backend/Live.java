package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.ok;

/**
 * Home lists, matching, voice rooms and paid calls: endpoints of the backend stand-in.
 * Matching: a man's one-tap match (homeMatchCount) invites every reachable woman who turned
 * auto-match on (code 206 over the WebSocket); the first to accept (matchAgree) is pushed back to
 * him (code 207) and he goes on to the paid call. A call costs the caller the callee's price a
 * minute: the first minute when it starts, the rest when it ends.
 */
public class Live {

    /** State only this area keeps. */
    public static class State {
        /** Who liked whose voice: liked user id → the likers. */
        public final Map<Integer, Set<Integer>> likes = new HashMap<>();
        /** Open match invitations: invited user id → the ids of those who invited. */
        public final Map<Integer, Set<Integer>> invites = new HashMap<>();
        /** Paid calls by their id (dui). */
        public final Map<String, Call> calls = new LinkedHashMap<>();
    }

    /** One paid voice call. */
    public static class Call {
        public String dui;
        public int from;
        public int to;
        /** Coins a minute, fixed when the call started. */
        public int price;
        /** Seconds since the epoch. */
        public long start;
        public boolean ended;
        /** Length in seconds and coins paid in all, once ended. */
        public long seconds;
        public int coin;
    }

    static void register(Backend b) {
        Db db = b.db;
        JsonObject data = Backend.data("live");
        // What happens inside a room (members, roles, backgrounds, notice, reports …).
        Room.register(b);

        // The home lists; tab_1 depends on who asks: men get the women's voice barrage, women the men.
        b.route("api/v2/homeList", req -> {
            Db.User me = req.me();
            State st = db.area(State.class, State::new);
            List<Object> list = new ArrayList<>();
            switch (req.get("type")) {
                case "tab_1":
                    if (me.sex == 1) {
                        for (Db.User u : visible(db, me, u -> u.sex == 2)) {
                            Map<String, Object> m = card(u);
                            m.put("zan_num", likes(st, u));
                            list.add(m);
                        }
                    } else {
                        List<Db.User> men = visible(db, me, u -> u.sex == 1);
                        men.sort(Comparator.comparingInt((Db.User u) -> -gifts(db, u.id, true)));
                        for (Db.User u : men) {
                            Map<String, Object> m = card(u);
                            m.put("hao_value", String.valueOf(gifts(db, u.id, true)));
                            m.put("charm", gifts(db, u.id, false));
                            list.add(m);
                        }
                    }
                    return ok(list);
                case "tab_2":
                    List<Db.User> actors = visible(db, me, u -> u.isMak == 1);
                    actors.sort(Comparator.comparingInt((Db.User u) -> -likes(st, u)));
                    for (Db.User u : actors) {
                        Map<String, Object> m = card(u);
                        m.put("is_online", online(b, st, u));
                        list.add(m);
                    }
                    return ok(list);
                case "tab_3":
                    List<Db.User> newest = visible(db, me, u -> true);
                    newest.sort(Comparator.comparingInt((Db.User u) -> -u.id));
                    for (Db.User u : newest.subList(0, Math.min(newest.size(), data.get("newcomers").getAsInt()))) {
                        Map<String, Object> m = card(u);
                        m.put("minute_price", String.valueOf(price(data, u)));
                        list.add(m);
                    }
                    return ok(paged(list));
                case "tab_4":
                case "tab_5":
                    boolean games = req.get("type").equals("tab_5");
                    for (Db.User u : visible(db, me, u -> games ? !u.gameTitle.isEmpty() : u.isMak == 1)) {
                        Map<String, Object> m = card(u);
                        m.put("sign", u.signature);
                        m.put("timbre_zh", Social.timbreName(u));
                        m.put("minute_price", String.valueOf(price(data, u)));
                        m.put("in_line_zh", online(b, st, u));
                        m.put("xiao_fei", callers(st, u));
                        m.put("ji_neng", u.skill);
                        Map<String, Object> game = new LinkedHashMap<>();
                        game.put("sign", u.gameSign);
                        game.put("son_title", u.gameTitle);
                        m.put("game_config", game);
                        list.add(m);
                    }
                    return ok(paged(list));
                default:
                    throw new Backend.Refusal(400, "参数错误");
            }
        });

        // The footer of the home page: when matching is busiest and what a call costs.
        b.route("api/v2/getConfigHome", req -> {
            req.me();
            List<String> texts = new ArrayList<>();
            texts.add(data.get("matchHours").getAsString());
            texts.add(data.get("priceText").getAsString().replace("{price}", data.get("callPrice").getAsString()));
            return ok(texts);
        });

        // A like of someone's voice; each user likes a voice once.
        b.route("api/v2/homeVoice", req -> {
            Db.User me = req.me();
            Db.User him = Social.user(db, req.get("to_user_id"));
            if (!db.area(State.class, State::new).likes.computeIfAbsent(him.id, k -> new HashSet<>()).add(me.id)) {
                throw new Backend.Refusal(400, "您已经点过赞了");
            }
            return ok(null);
        });

        // A man's one-tap match: counts the women who can be matched and invites each of them.
        b.route("api/v2/homeMatchCount", req -> {
            Db.User me = req.me();
            State st = db.area(State.class, State::new);
            List<Db.User> found = visible(db, me, u -> u.isMatch == 1 && u.isDisturb == 0 && u.sex != 0
                    && u.sex != me.sex && b.connected(u.id));
            for (Db.User u : found) {
                st.invites.computeIfAbsent(u.id, k -> new HashSet<>()).add(me.id);
                b.push(u.id, push(206, me.nick + "邀请你语音聊天", me));
            }
            return ok(found.size());
        });

        // A woman turns auto-match on: men's one-tap matches reach her from now on.
        b.route("api/v2/autoCall", req -> {
            Db.User me = req.me();
            me.isMatch = 1;
            return ok("您已经开启一键匹配，请等待男性用户发起邀请", null);
        });

        b.userSetTypes.put("set_match", req -> {
            String value = req.get("value");
            if (!value.equals("0") && !value.equals("1")) {
                throw new Backend.Refusal(400, "参数错误");
            }
            req.me().isMatch = Integer.parseInt(value);
            return ok(null);
        });

        // Accepting an invitation: the first to accept gets the man, who is told to call her (207).
        b.route("api/v2/matchAgree", req -> {
            Db.User me = req.me();
            State st = db.area(State.class, State::new);
            Db.User him = Social.user(db, req.get("from_id"));
            Set<Integer> mine = st.invites.get(me.id);
            if (mine == null || !mine.contains(him.id)) {
                throw new Backend.Refusal(400, "该邀请已失效");
            }
            for (Set<Integer> from : st.invites.values()) {
                from.remove(him.id);
            }
            b.push(him.id, push(207, "匹配成功", me));
            return ok(null);
        });

        // Paid calls: the price, the start (first minute paid) and the end (the other minutes).
        b.route("api/v2/beforeChat", req -> {
            Db.User me = req.me();
            Db.User him = Social.user(db, req.get("to_id"));
            int price = checkCall(data, me, him);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("minute_price", String.valueOf(price));
            return ok(m);
        });

        b.route("api/v2/startChat", req -> {
            Db.User me = req.me();
            Db.User him = Social.user(db, req.get("to_id"));
            State st = db.area(State.class, State::new);
            int price = checkCall(data, me, him);
            db.coins(me, -price, "语音通话");
            Call call = new Call();
            call.dui = me.id + "-" + him.id + "-" + (st.calls.size() + 1);
            call.from = me.id;
            call.to = him.id;
            call.price = price;
            call.coin = price;
            call.start = System.currentTimeMillis() / 1000;
            st.calls.put(call.dui, call);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dui", call.dui);
            return ok(m);
        });

        b.route("api/v2/endChat", req -> {
            Db.User me = req.me();
            Call call = db.area(State.class, State::new).calls.get(req.get("dui"));
            if (call == null || (call.from != me.id && call.to != me.id)) {
                throw new Backend.Refusal(400, "通话不存在");
            }
            if (!call.ended) {
                call.ended = true;
                call.seconds = System.currentTimeMillis() / 1000 - call.start;
                long minutes = Math.max(1, (call.seconds + 59) / 60);
                Db.User caller = db.users.get(call.from);
                if (caller != null) {
                    // the rest of the minutes, as far as the balance goes
                    int rest = (int) Math.min((minutes - 1) * call.price, caller.gold);
                    if (rest > 0) {
                        db.coins(caller, -rest, "语音通话");
                        call.coin += rest;
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("time", call.seconds);
            m.put("coin", String.valueOf(call.coin));
            m.put("qin_mi", db.intimacy(call.from, call.to));
            return ok(m);
        });

        b.route("api/voice_duration", req -> ok(data.get("durations")));

        // Rooms: the live ones, busiest first.
        b.route("api/v2/listRoom", req -> {
            req.me();
            List<Db.Room> live = liveRooms(db);
            int limit = Math.max(1, req.getInt("limit", 15));
            int from = Math.max(0, (req.getInt("page", 1) - 1) * limit);
            List<Object> list = new ArrayList<>();
            for (Db.Room r : live.subList(Math.min(from, live.size()), Math.min(from + limit, live.size()))) {
                Db.User owner = db.users.get(r.id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("room_id", r.id);
                m.put("uid", r.id);
                m.put("name", r.name);
                m.put("background", r.background);
                m.put("people_number", r.members.size());
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("avatar", owner == null ? "" : owner.avatar);
                info.put("sex", owner == null ? 0 : owner.sex);
                m.put("user_info", info);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", list);
            return ok(m);
        });

        // One-tap join: the busiest live room of someone else, else one's own.
        b.route("api/v2/getRoomId", req -> {
            Db.User me = req.me();
            Db.Room pick = null;
            for (Db.Room r : liveRooms(db)) {
                if (r.id != me.id) {
                    pick = r;
                    break;
                }
            }
            if (pick == null) {
                pick = live(db, me.id);
            }
            if (pick == null) {
                throw new Backend.Refusal(400, "暂无开播的房间");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("room_id", pick.id);
            m.put("name", pick.name);
            m.put("background", pick.background);
            return ok(m);
        });

        b.route("api/v2/joinBeforeLive", req -> {
            Db.User me = req.me();
            Db.Room room = live(db, req.getInt("room_id", 0));
            if (room == null) {
                throw new Backend.Refusal(400, "房间不存在");
            }
            if (room.id != me.id && live(db, me.id) != null) {
                throw new Backend.Refusal(400, "您正在开播中，不能进入他人房间");
            }
            if (Room.blacklisted(db, room.id, me.id)) {
                throw new Backend.Refusal(400, "您已被房主拉黑，无法进入该房间");
            }
            leave(db, me.id);
            room.members.add(me.id);
            return ok(null);
        });

        // Before opening one's room: real-name state and the name to propose.
        b.route("api/v2/openRoomBefore", req -> {
            Db.User me = req.me();
            Db.Room room = db.rooms.get(me.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_real", me.isReal);
            m.put("room_name", room != null && !room.name.isEmpty() ? room.name
                    : data.get("roomName").getAsString().replace("{nick}", me.nick));
            return ok(m);
        });

        // Opening one's room under the chosen name; it needs real-name certification.
        b.route("api/room_open", req -> {
            Db.User me = req.me();
            String name = req.get("name").trim();
            if (me.isReal != 1) {
                throw new Backend.Refusal(400, "请先完成实名认证");
            }
            if (name.isEmpty()) {
                throw new Backend.Refusal(400, "请输入房间名");
            }
            leave(db, me.id);
            Db.Room room = db.rooms.computeIfAbsent(me.id, k -> new Db.Room());
            room.id = me.id;
            room.name = name;
            room.live = true;
            room.members.add(me.id);
            return ok(null);
        });

        // Leaving a room: the owner's leaving closes it.
        b.route("api/v2/closeRoom", req -> {
            Db.User me = req.me();
            Db.Room mine = db.rooms.get(me.id);
            if (mine != null) {
                mine.live = false;
                mine.members.clear();
            }
            leave(db, me.id);
            return ok(null);
        });
    }

    /** Refuses a call to oneself, to a user who does not want to be disturbed, or without a minute's coins. */
    private static int checkCall(JsonObject data, Db.User me, Db.User him) throws Backend.Refusal {
        if (him == me) {
            throw new Backend.Refusal(400, "不能与自己通话");
        }
        if (him.isDisturb == 1) {
            throw new Backend.Refusal(400, "该用户已开启互扰");
        }
        int price = price(data, him);
        if (me.gold < price) {
            throw new Backend.Refusal(400, "金币不足，请先充值");
        }
        return price;
    }

    /** Coins a minute for a call to the user: the user's own price, else the default. */
    static int price(JsonObject data, Db.User u) {
        return u.callPrice > 0 ? u.callPrice : data.get("callPrice").getAsInt();
    }

    /** Other users with a profile, neither blocking the other, that match; in id order. */
    private static List<Db.User> visible(Db db, Db.User me, java.util.function.Predicate<Db.User> match) {
        List<Db.User> list = new ArrayList<>();
        for (Db.User u : db.users.values()) {
            if (u != me && u.profileDone() && !db.blocked(me.id).contains(u.id) && !db.blocked(u.id).contains(me.id)
                    && match.test(u)) {
                list.add(u);
            }
        }
        return list;
    }

    /** What every home card shows of a user. */
    private static Map<String, Object> card(Db.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nick", u.nick);
        m.put("avatar", u.avatar);
        m.put("age", u.age);
        m.put("sex", u.sex);
        m.put("address", u.address);
        m.put("voice_tag", u.voiceTag);
        m.put("voice_introduction", u.voice);
        m.put("voice_introduction_length", u.voiceLength);
        return m;
    }

    private static Map<String, Object> paged(List<Object> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", list);
        return m;
    }

    private static int likes(State st, Db.User u) {
        Set<Integer> s = st.likes.get(u.id);
        return s == null ? 0 : s.size();
    }

    /** Coins of the gifts the user gave (or, with given false, received). */
    private static int gifts(Db db, int userId, boolean given) {
        int sum = 0;
        for (Db.GiftLog g : db.giftLogs) {
            if ((given ? g.from : g.to) == userId) {
                sum += g.cost;
            }
        }
        return sum;
    }

    /** How many users have paid for a call to the user. */
    private static int callers(State st, Db.User u) {
        Set<Integer> from = new HashSet<>();
        for (Call c : st.calls.values()) {
            if (c.to == u.id) {
                from.add(c.from);
            }
        }
        return from.size();
    }

    /** 繁忙 in a call, 在线 with the app open, else 不在线. */
    private static String online(Backend b, State st, Db.User u) {
        for (Call c : st.calls.values()) {
            if (!c.ended && (c.from == u.id || c.to == u.id)) {
                return "繁忙";
            }
        }
        return b.connected(u.id) ? "在线" : "不在线";
    }

    /** A WebSocket message of the match: the other user in data.data. */
    private static Map<String, Object> push(int code, String msg, Db.User other) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("user_id", String.valueOf(other.id));
        user.put("nick", other.nick);
        user.put("avatar", other.avatar);
        Map<String, Object> outer = new LinkedHashMap<>();
        outer.put("data", user);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", outer);
        return m;
    }

    private static Db.Room live(Db db, int id) {
        Db.Room r = db.rooms.get(id);
        return r != null && r.live ? r : null;
    }

    /** The live rooms, the busiest first. */
    private static List<Db.Room> liveRooms(Db db) {
        List<Db.Room> list = new ArrayList<>();
        for (Db.Room r : db.rooms.values()) {
            if (r.live) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingInt((Db.Room r) -> -r.members.size()));
        return list;
    }

    /** Takes the user out of every room they are in. */
    private static void leave(Db db, int userId) {
        for (Db.Room r : db.rooms.values()) {
            r.members.remove(userId);
        }
    }
}
