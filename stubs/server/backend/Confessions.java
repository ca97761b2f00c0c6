package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.ok;

/**
 * Confession wall and rankings: endpoints of the backend stand-in. A confession carries gifts that
 * the sender pays (and the loved one receives) like any gift, so the rankings, which are computed
 * from the coin and gift logs and the CP pairs over the last day, week or month, see them too.
 */
public class Confessions {

    static final JsonObject DATA = Backend.data("confessions");

    /** A confession: from uid to loveUid, with gifts, a text and/or a voice clip. */
    public static class Confession {
        public int id;
        public int uid;
        public int loveUid;
        public String content = "";
        public String record = "";
        public int recordLength;
        /** The gift ids, one entry per gift kind, and how many of each. */
        public final List<Integer> gifts = new ArrayList<>();
        public final List<Integer> numbers = new ArrayList<>();
        /** Coins of the gifts in all. */
        public int price;
        /** Seconds since the epoch. */
        public long time;
        public final Set<Integer> likes = new LinkedHashSet<>();
    }

    /** A comment; a reply has its top comment (mainId) and answers that one (level 1) or a reply in its thread (2). */
    /** State of this area. */
    public static class State {
        public int nextId = 1;
        public final Map<Integer, Confession> confessions = new LinkedHashMap<>();
        public final List<Social.Comment> comments = new ArrayList<>();
    }

    static void register(Backend b) {
        Db db = b.db;

        // The wall, newest first; with is_hot=1 the featured confession leads.
        b.route("api/v2/confessionListAll", req -> {
            Db.User me = req.me();
            List<Confession> list = new ArrayList<>(state(db).confessions.values());
            list.sort(Comparator.comparingInt((Confession c) -> -c.id));
            Confession top = featured(db);
            if (top != null && req.getInt("is_hot", 0) == 1) {
                list.remove(top);
                list.add(0, top);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Confession c : Backend.page(list, req.getInt("page", 1), req.getInt("limit", 10))) {
                Map<String, Object> row = row(db, me, c);
                row.put("id", c.id);
                row.put("end_at", c == top ? Math.max(0, c.time + featuredSeconds() - now()) : 0);
                List<Map<String, Object>> part = new ArrayList<>();
                for (Social.Comment k : state(db).comments) {
                    if (k.subjectId == c.id && k.mainId == 0 && part.size() < 3) {
                        Db.User u = db.users.get(k.uid);
                        part.add(Map.of("uid", k.uid, "content", k.content, "user_info", Map.of("name", u.nick, "avatar", u.avatar)));
                    }
                }
                row.put("comment_part", part);
                rows.add(row);
            }
            return ok(Map.of("data", rows));
        });

        // Likes or, when already liked, takes the like back.
        b.route("api/v2/giveLikeConfession", req -> {
            Db.User me = req.me();
            Confession c = confession(db, req.get("dynamic_id"));
            return ok(Social.toggle(c.likes, me.id) ? "点赞成功" : "已取消点赞", null);
        });

        // One confession as its details page reads it (a list of one).
        b.route("api/v2/lst_one", req -> {
            Db.User me = req.me();
            Confession c = confession(db, req.get("id"));
            Map<String, Object> row = row(db, me, c);
            row.put("love_uid", c.loveUid);
            return ok(Map.of("data", List.of(row)));
        });

        // The top comments of a confession, oldest first, each with its replies.
        b.route("api/v2/commentAllList", req -> {
            req.me();
            Confession c = confession(db, req.get("dynamic_id"));
            return ok(Map.of("data", Backend.page(Social.comments(db, state(db).comments, c.id), req.getInt("page", 1), req.getInt("limit", 5))));
        });

        // A comment (main_id "0"), or a reply in the thread of main_id to that comment (comment_id
        // "0") or to one of its replies (comment_id).
        b.route("api/comment_on_confession", req -> {
            Db.User me = req.me();
            Confession c = confession(db, req.get("dynamic_id"));
            Social.addComment(state(db).comments, c.id, me, req);
            return ok("评论成功", null);
        });

        // The gifts a confession may carry (type 3, confessions.json); other types as the catalogue has them.
        b.route("api/v2/giftLst", req -> {
            req.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : Social.GIFTS) {
                JsonObject g = e.getAsJsonObject();
                boolean wanted = req.get("type").equals("3") ? DATA.getAsJsonArray("gifts").contains(g.get("id"))
                        : req.get("type").equals(g.get("type").getAsString());
                if (wanted) {
                    list.add(Social.gift(g));
                }
            }
            return ok(Map.of("data", Backend.page(list, req.getInt("page", 1), req.getInt("limit", 100))));
        });

        // Whom one may confess to: one's friends, as api/friends_lst lists them.
        b.route("api/v2/friendsLst", b.handler("api/friends_lst"));

        // Sends a confession: the sender pays the gifts, which the loved one receives.
        b.route("api/v2/confession", req -> {
            Db.User me = req.me();
            List<String> ids = Social.split(req.get("gift_ids"));
            List<String> numbers = Social.split(req.get("numbers"));
            if (ids.isEmpty()) {
                throw new Backend.Refusal(400, "请选择礼物");
            }
            if (req.get("love_uid").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请选择表白对象");
            }
            Db.User him = Social.user(db, req.get("love_uid"));
            Confession c = new Confession();
            c.uid = me.id;
            c.loveUid = him.id;
            c.content = req.get("content").trim();
            c.record = req.get("record").trim();
            c.recordLength = req.getInt("record_length", 0);
            if (!c.record.isEmpty() && c.recordLength < 3) {
                throw new Backend.Refusal(400, "录音时间不得少于3秒");
            }
            List<Integer> costs = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                JsonObject gift = gift(ids.get(i));
                int n = i < numbers.size() ? parse(numbers.get(i)) : 1;
                if (gift == null || n <= 0) {
                    throw new Backend.Refusal(400, "请选择礼物");
                }
                c.gifts.add(gift.get("id").getAsInt());
                c.numbers.add(n);
                costs.add(gift.get("price").getAsInt() * n);
                c.price += costs.get(i);
            }
            db.coins(me, -c.price, "表白");
            c.time = now();
            for (int i = 0; i < c.gifts.size(); i++) {
                db.coins(him, costs.get(i), "收到礼物");
                Db.GiftLog log = new Db.GiftLog();
                log.from = me.id;
                log.to = him.id;
                log.giftId = c.gifts.get(i);
                log.num = c.numbers.get(i);
                log.cost = costs.get(i);
                log.time = c.time;
                db.giftLogs.add(log);
            }
            State s = state(db);
            c.id = s.nextId++;
            s.confessions.put(c.id, c);
            return ok("表白成功", null);
        });

        // The boards with their first three (over the last month).
        b.route("api/v2/listsRank", req -> {
            req.me();
            List<Map<String, Object>> boards = new ArrayList<>();
            for (JsonElement e : DATA.getAsJsonArray("boards")) {
                JsonObject board = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("index", board.get("index").getAsInt());
                m.put("title", board.get("title").getAsString());
                m.put("text", board.get("text").getAsString());
                m.put("data", Backend.page(entries(db, board, 30), 1, 3));
                boards.add(m);
            }
            return ok(boards);
        });

        // One board (index) over the last day, week or month (type 1, 2, 3).
        b.route("api/v2/detailRank", req -> {
            req.me();
            int type = req.getInt("type", 1);
            return ok(entries(db, board(req.getInt("index", 0)), type == 3 ? 30 : type == 2 ? 7 : 1));
        });

        // The older rankings: the overview over the month, and each board over the days that "type"
        // names (1, 7, 30).
        b.route("api/rank_po", req -> {
            req.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("heroic_spirit", Backend.page(entries(db, board(1), 30), 1, 3));
            m.put("charm", Backend.page(entries(db, board(2), 30), 1, 3));
            m.put("intimacy", Backend.page(entries(db, board(3), 30), 1, 3));
            m.put("cp", Backend.page(entries(db, board(4), 30), 1, 3));
            return ok(m);
        });
        rank(b, "api/rank_heroic_spirit", 1);
        rank(b, "api/rank_charm", 2);
        rank(b, "api/rank_intimacy", 3);
        rank(b, "api/rank_cp", 4);
        rank(b, "api/rank_heroic_spirit_new", 7);
        rank(b, "api/rank_charm_new", 8);
    }

    public static State state(Db db) {
        return db.area(State.class, State::new);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long featuredSeconds() {
        return DATA.get("featuredHours").getAsLong() * 3600;
    }

    /** The featured (最佳) confession: the dearest of the last hours (featuredHours), the earlier on a tie. */
    static Confession featured(Db db) {
        Confession top = null;
        for (Confession c : state(db).confessions.values()) {
            if (c.time + featuredSeconds() > now() && (top == null || c.price > top.price)) {
                top = c;
            }
        }
        return top;
    }

    static Confession confession(Db db, String id) throws Backend.Refusal {
        Confession c = state(db).confessions.get(parse(id));
        if (c == null) {
            throw new Backend.Refusal(400, "表白不存在");
        }
        return c;
    }

    private static int parse(String n) {
        try {
            return Integer.parseInt(n.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject gift(String id) {
        for (JsonElement e : Social.GIFTS) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id) && DATA.getAsJsonArray("gifts").contains(e.getAsJsonObject().get("id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user as the confession beans read them (send_user, receive_user). */
    private static Map<String, Object> person(Db.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", u.nick);
        m.put("avatar", u.avatar);
        m.put("age", u.age);
        m.put("sex", u.sex);
        m.put("is_vip", u.isVip);
        return m;
    }

    /** The fields the wall and the details page share. */
    private static Map<String, Object> row(Db db, Db.User me, Confession c) {
        int comments = 0;
        for (Social.Comment k : state(db).comments) {
            comments += k.subjectId == c.id ? 1 : 0;
        }
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (int id : c.gifts) {
            gifts.add(Map.of("image", Social.gift(gift(String.valueOf(id))).get("image")));
        }
        List<Map<String, Object>> likes = new ArrayList<>();
        for (int id : c.likes) {
            likes.add(Map.of("uid", id, "user_info", Map.of("avatar", db.users.get(id).avatar)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", c.uid);
        m.put("content", c.content);
        m.put("price", String.valueOf(c.price));
        m.put("fabulous", c.likes.size());
        m.put("is_zan", c.likes.contains(me.id) ? 1 : 0);
        m.put("comment_number", comments);
        m.put("is_optimum", c == featured(db) ? 1 : 0);
        m.put("send_user", person(db.users.get(c.uid)));
        m.put("receive_user", person(db.users.get(c.loveUid)));
        m.put("gift_lst", gifts);
        m.put("like_part", likes);
        return m;
    }

    /** An older board's path: the board over the last days that "type" names. */
    private static void rank(Backend b, String path, int index) {
        b.route(path, req -> {
            req.me();
            return ok(entries(b.db, board(index), Math.max(1, req.getInt("type", 1))));
        });
    }

    private static JsonObject board(int index) throws Backend.Refusal {
        for (JsonElement e : DATA.getAsJsonArray("boards")) {
            if (e.getAsJsonObject().get("index").getAsInt() == index) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Refusal(400, "榜单不存在");
    }

    /**
     * A board over the last days, best first: each user's coins spent (wealth), the coins of the
     * gifts received (charm) or exchanged (intimacy), or each CP pair's gifts to each other (cp).
     */
    static List<Map<String, Object>> entries(Db db, JsonObject board, int days) {
        long since = now() - days * 86400L;
        String kind = board.get("kind").getAsString();
        Map<Integer, Integer> values = new LinkedHashMap<>();
        if (kind.equals("wealth")) {
            for (Db.CoinLog l : db.coinLogs) {
                if (l.time >= since && l.amount < 0 && !l.title.equals(Wallet.WITHDRAW) && !l.title.equals(Wallet.TRANSFER_OUT)) {
                    values.merge(l.userId, -l.amount, Integer::sum);
                }
            }
        }
        for (Db.GiftLog g : db.giftLogs) {
            if (g.time < since) {
                continue;
            }
            Db.User from = db.users.get(g.from);
            boolean pair = from != null && from.cp == g.to;
            if (kind.equals("charm") || kind.equals("intimacy")) {
                values.merge(g.to, g.cost, Integer::sum);
            }
            if (kind.equals("intimacy")) {
                values.merge(g.from, g.cost, Integer::sum);
            }
            if (kind.equals("cp") && pair) {
                values.merge(Math.min(g.from, g.to), g.cost, Integer::sum);
            }
        }
        boolean newcomers = board.has("newcomers");
        long joined = now() - DATA.get("newcomerDays").getAsLong() * 86400;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : values.entrySet()) {
            Db.User u = db.users.get(e.getKey());
            if (u == null || (newcomers && u.registered < joined)) {
                continue;
            }
            list.add(kind.equals("cp") ? pair(u, db.users.get(u.cp), e.getValue()) : entry(u, kind, e.getValue()));
        }
        list.sort(Comparator.comparingInt((Map<String, Object> m) -> -(Integer) m.get("numerical")));
        return list;
    }

    /** One user on a board, with the fields the rank beans read (value, numerical and the kind's own). */
    private static Map<String, Object> entry(Db.User u, String kind, int value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("uid", u.id);
        m.put("nick", u.nick);
        m.put("name", u.nick);
        m.put("avatar", u.avatar);
        m.put("sex", u.sex);
        m.put("age", u.age);
        m.put("value", String.valueOf(value));
        m.put("numerical", value);
        m.put(kind.equals("wealth") ? "heroic_spirit" : kind, value);
        return m;
    }

    /** A CP pair on the heat board: the users left and right (by both bean shapes) and their heat. */
    private static Map<String, Object> pair(Db.User left, Db.User right, int value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", left.id);
        m.put("intimate_uid", right.id);
        m.put("value", String.valueOf(value));
        m.put("numerical", value);
        m.put("intimacy", value);
        m.put("left_user", Map.of("id", left.id, "nick", left.nick, "avatar", left.avatar, "sex", left.sex));
        m.put("right_user", Map.of("id", right.id, "nick", right.nick, "avatar", right.avatar, "sex", right.sex));
        m.put("left", Map.of("name", left.nick, "avatar", left.avatar, "sex", left.sex));
        m.put("right", Map.of("name", right.nick, "avatar", right.avatar, "sex", right.sex));
        return m;
    }
}
