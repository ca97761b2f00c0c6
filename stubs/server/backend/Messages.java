package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.ok;

/**
 * Chat, conversations, system messages and visitors: endpoints of the backend stand-in.
 * A chat message passes sendBefore, which keeps it and leaves it for the other user as a system
 * message (type 3, with a reply button) and a push link ("chat"). The other system messages of a
 * user are the platform notices of messages.json (type 1) and, found when the user's messages are
 * read, each new follower (type 7) and each comment on the user's dynamics (type 4). A visit is
 * recorded when a profile header is opened (Social's otherHome).
 */
public class Messages {

    /** The link a push carries; PushTransferActivity's manifest entry takes this scheme and host. */
    static final String PUSH_LINK = "hlchat://push?event=%s&dui=%s";

    /** A chat message that passed sendBefore: text, a picture's address or a voice message. */
    public static class Chat {
        public int from;
        public int to;
        public String text = "";
        public String image = "";
        public boolean voice;
        public long time;
    }

    /** A system message of one user (userId). */
    public static class Notice {
        public int id;
        public int userId;
        /** 1 platform notice, 3 a message left, 4 a comment on a dynamic, 7 a new follower. */
        public int type;
        /** The other user (who wrote, commented or followed). */
        public int toUserId;
        public int toDyId;
        public String title = "";
        public String subTitle = "";
        public String body = "";
        public boolean read;
        public long time;
    }

    /** One visit of a user's profile. */
    public static class Visit {
        public int visitor;
        public int host;
        public long time;
    }

    /** A push sent to a user: its event and what it opens. */
    public static class Push {
        public String dui;
        public int userId;
        public String event;
        public int target;
        public String link;
        public long time;
    }

    /** State of this area. */
    public static class State {
        public int nextId = 1;
        public final List<Chat> chats = new ArrayList<>();
        public final List<Notice> notices = new ArrayList<>();
        public final List<Visit> visits = new ArrayList<>();
        public final Map<String, Push> pushes = new LinkedHashMap<>();
        /** What has become a notice already: "p<user>" platform notices, "f<follower>:<user>", "c<comment>". */
        final Set<String> noticed = new HashSet<>();
    }

    static void register(Backend b) {
        Db db = b.db;
        JsonObject data = Backend.data("messages");

        // Every message goes through here first; text, image (its address) or neither (voice).
        b.route("api/v2/sendBefore", req -> {
            Db.User me = req.me();
            Db.User him = Social.user(db, req.get("to_user_id"));
            if (him == me) {
                throw new Backend.Refusal(400, "不能给自己发消息");
            }
            if (db.blocked(him.id).contains(me.id)) {
                throw new Backend.Refusal(400, "对方已将你拉黑，无法发送消息");
            }
            State s = state(db);
            Chat c = new Chat();
            c.from = me.id;
            c.to = him.id;
            c.text = req.get("text");
            c.image = req.get("image");
            c.voice = c.text.isEmpty() && c.image.isEmpty();
            c.time = System.currentTimeMillis();
            s.chats.add(c);
            String shown = !c.text.isEmpty() ? c.text : !c.image.isEmpty() ? "[图片]" : "[语音]";
            Notice n = null;
            for (Notice o : s.notices) {
                if (o.userId == him.id && o.type == 3 && o.toUserId == me.id && !o.read) {
                    n = o;
                }
            }
            if (n == null) {
                n = notice(s, him.id, 3, me.nick + "给你发来消息");
                n.toUserId = me.id;
            }
            n.subTitle = shown;
            n.body = shown;
            n.time = c.time;
            push(s, him, "chat", me.id);
            return ok(null);
        });

        b.route("api/intimate_friends", req -> {
            Db.User me = req.me();
            return ok(Map.of("intimacy", db.intimacy(me.id, Social.user(db, req.get("intimate_uid")).id)));
        });

        // 0 while not following, 1 following.
        b.route("api/friends_follow", req -> {
            Db.User me = req.me();
            return ok(Map.of("status", db.following(me.id).contains(Social.user(db, req.get("friend_uid")).id) ? 1 : 0));
        });

        // Follows from the chat page.
        b.route("api/add_buddy", req -> {
            Db.User me = req.me();
            Db.User him = Social.user(db, req.get("account"));
            if (him == me) {
                throw new Backend.Refusal(400, "不能关注自己");
            }
            db.following(me.id).add(him.id);
            return ok("关注成功", null);
        });

        b.route("api/init", req -> ok(data.get("init")));

        // A user by the exact ID; the button follows while not following, else chats.
        b.route("api/v2/friendSearch", req -> {
            Db.User me = req.me();
            if (req.get("id").trim().isEmpty()) {
                throw new Backend.Refusal(400, "输入好友ID");
            }
            Db.User u = Social.user(db, req.get("id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("name", u.nick);
            m.put("avatar", u.avatar);
            m.put("address", u.address);
            m.put("sign", u.signature);
            m.put("age", u.age);
            m.put("sex", u.sex);
            m.put("in_line", b.connected(u.id) ? 1 : 0);
            m.put("is_show_add_btn", db.following(me.id).contains(u.id) ? 1 : 0);
            m.put("voice_introduction", u.voice);
            m.put("voice_introduction_length", u.voiceLength);
            return ok(List.of(m));
        });

        // My system messages, the newest first; type limits them to one kind.
        b.route("api/v2/listsMessage", req -> {
            Db.User me = req.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Notice n : inbox(db, data, me)) {
                if (req.get("type").isEmpty() || req.getInt("type", 0) == n.type) {
                    list.add(notice(db, n));
                }
            }
            return ok(Map.of("data", Backend.page(list, req.getInt("page", 1), req.getInt("limit", 15))));
        });

        // Marks one of my messages read, or all of them with id 0.
        b.route("api/v2/readMessage", req -> {
            Db.User me = req.me();
            List<Notice> mine = inbox(db, data, me);
            if (req.getInt("id", -1) == 0) {
                mine.forEach(n -> n.read = true);
                return ok("已全部设为已读", null);
            }
            mine(mine, req.getInt("id", -1)).read = true;
            return ok(null);
        });

        // One message in full; reading it marks it read.
        b.route("api/v2/detailMessage", req -> {
            Db.User me = req.me();
            Notice n = mine(inbox(db, data, me), req.getInt("id", -1));
            n.read = true;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("title", n.title);
            m.put("body", n.body);
            m.put("created_at", Backend.time(n.time));
            return ok(m);
        });

        // The number of my unread messages (the badge of the messages tab).
        b.route("api/v2/countMessage", req -> {
            Db.User me = req.me();
            int unread = 0;
            for (Notice n : inbox(db, data, me)) {
                unread += n.read ? 0 : 1;
            }
            return ok(unread);
        });

        b.route("api/v2/getUserBaseInfo", req -> {
            req.me();
            return ok(Map.of("nick", Social.user(db, req.get("id")).nick));
        });

        // Who looked at my profile, each once with the latest visit, the newest first.
        b.route("api/v2/latelyLookMe", req -> {
            Db.User me = req.me();
            Map<Integer, Visit> latest = new LinkedHashMap<>();
            List<Visit> visits = state(db).visits;
            for (int i = visits.size() - 1; i >= 0; i--) {
                Visit v = visits.get(i);
                if (v.host == me.id && db.users.containsKey(v.visitor)) {
                    latest.putIfAbsent(v.visitor, v);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Visit v : latest.values()) {
                Db.User u = db.users.get(v.visitor);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", u.id);
                m.put("name", u.nick);
                m.put("avatar", u.avatar);
                m.put("age", u.age);
                m.put("sex", u.sex);
                m.put("created_at", Backend.time(v.time));
                list.add(m);
            }
            return ok(Map.of("data", Backend.page(list, req.getInt("page", 1), req.getInt("limit", 15))));
        });

        // What a push of mine opens: the user who wrote (chat), or the dynamic or confession.
        b.route("api/v2/getPushEventDat", req -> {
            Db.User me = req.me();
            Push p = state(db).pushes.get(req.get("dui"));
            if (p == null || p.userId != me.id) {
                throw new Backend.Refusal(400, "该消息已失效");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            if (p.event.equals("chat")) {
                m.put("id", user(Social.user(db, String.valueOf(p.target))));
            } else {
                m.put("id", String.valueOf(p.target));
            }
            return ok(m);
        });
    }

    public static State state(Db db) {
        return db.area(State.class, State::new);
    }

    /** Records that the visitor opened the host's profile; not for oneself, nor with traceless browsing on. */
    static void visit(Db db, Db.User visitor, Db.User host) {
        if (visitor == host || visitor.privacy.getOrDefault("is_traceless", 0) == 1) {
            return;
        }
        Visit v = new Visit();
        v.visitor = visitor.id;
        v.host = host.id;
        v.time = System.currentTimeMillis();
        state(db).visits.add(v);
    }

    /** Minutes of the user's calls this week (since Monday), each as many as it was charged. */
    static long callMinutes(Db db, int userId) {
        long monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long minutes = 0;
        for (Live.Call c : db.area(Live.State.class, Live.State::new).calls.values()) {
            if (c.ended && c.start >= monday && (c.from == userId || c.to == userId)) {
                minutes += Math.max(1, (c.seconds + 59) / 60);
            }
        }
        return minutes;
    }

    private static Notice notice(State s, int userId, int type, String title) {
        Notice n = new Notice();
        n.id = s.nextId++;
        n.userId = userId;
        n.type = type;
        n.title = title;
        n.time = System.currentTimeMillis();
        s.notices.add(n);
        return n;
    }

    /** A push to the user, kept under a new dui with the link it carries. */
    private static void push(State s, Db.User to, String event, int target) {
        Push p = new Push();
        p.dui = to.id + "-" + (s.pushes.size() + 1);
        p.userId = to.id;
        p.event = event;
        p.target = target;
        p.link = String.format(PUSH_LINK, event, p.dui);
        p.time = System.currentTimeMillis();
        s.pushes.put(p.dui, p);
    }

    /** The user's messages, the newest first, after turning what happened since into messages. */
    private static List<Notice> inbox(Db db, JsonObject data, Db.User me) {
        State s = state(db);
        if (s.noticed.add("p" + me.id)) {
            for (JsonElement e : data.getAsJsonArray("platform")) {
                Notice n = notice(s, me.id, 1, e.getAsJsonObject().get("title").getAsString());
                n.body = e.getAsJsonObject().get("body").getAsString();
            }
        }
        for (Map.Entry<Integer, Set<Integer>> f : db.follows.entrySet()) {
            Db.User follower = db.users.get(f.getKey());
            if (follower != null && f.getValue().contains(me.id) && s.noticed.add("f" + follower.id + ":" + me.id)) {
                Notice n = notice(s, me.id, 7, follower.nick + "关注了你");
                n.toUserId = follower.id;
                n.body = n.title;
            }
        }
        Social.State social = Social.state(db);
        for (Social.Comment c : social.comments) {
            Social.Dynamic d = social.dynamics.get(c.subjectId);
            Db.User author = db.users.get(c.uid);
            if (d != null && d.uid == me.id && c.uid != me.id && author != null && s.noticed.add("c" + c.id)) {
                Notice n = notice(s, me.id, 4, author.nick + "评论了你的动态");
                n.toUserId = author.id;
                n.toDyId = d.id;
                n.subTitle = c.content;
                n.body = c.content;
                n.time = c.time;
            }
        }
        List<Notice> mine = new ArrayList<>();
        for (Notice n : s.notices) {
            if (n.userId == me.id) {
                mine.add(n);
            }
        }
        mine.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : b.id - a.id);
        return mine;
    }

    private static Notice mine(List<Notice> mine, int id) throws Backend.Refusal {
        for (Notice n : mine) {
            if (n.id == id) {
                return n;
            }
        }
        throw new Backend.Refusal(400, "消息不存在");
    }

    /** A message as NoticeBean and MessageNoticeBean read it. */
    private static Map<String, Object> notice(Db db, Notice n) {
        Map<String, Object> extend = new LinkedHashMap<>();
        extend.put("id", String.valueOf(n.toUserId));
        extend.put("dy_id", String.valueOf(n.toDyId));
        extend.put("dy_user_id", n.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("type", n.type);
        m.put("user_id", n.userId);
        m.put("to_user_id", n.toUserId);
        m.put("to_dy_id", n.toDyId);
        m.put("title", n.title);
        m.put("sub_title", n.subTitle);
        m.put("is_read", n.read ? 1 : 0);
        m.put("created_at", Backend.time(n.time));
        m.put("extend", extend);
        return m;
    }

    /** The user as GetPushEventDataBean's record reads it. */
    private static Map<String, Object> user(Db.User u) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", u.id);
        info.put("avatar", u.avatar);
        info.put("name", u.nick);
        info.put("age", u.age);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nick", u.nick);
        m.put("sex", u.sex);
        m.put("is_vip", u.isVip);
        m.put("is_disturb", u.isDisturb);
        m.put("info", info);
        return m;
    }
}
