/*
 * Serves the social endpoints from in-memory state: register binds each route or user-setting type
 * to a lambda that reads request parameters, looks users up through user() and dynamics through
 * dynamic(), each of which turns a missing or non-numeric id into a Refusal, and answers through
 * ok(). Dynamics, comments, remarks and reports live in the State that state() takes from the Db,
 * while follows, blocks, coins, gift logs and rooms go through Db itself. Comments form one flat
 * list in which a reply points at its top comment through mainId, and comments() and comment()
 * rebuild the threads when listing.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.Backend.ok;

/**
 * Profiles, follows, blocks, remarks, reports, gifts, dynamics with their comments and likes, and
 * CP: endpoints of the backend stand-in.
 */
public class Social {

    /** The gift catalogue (gifts.json): id, name, price, type (0, 1 VIP, 2), image, effects_image. */
    static final JsonArray GIFTS = Backend.data("gifts").getAsJsonArray("gifts");

    /** A dynamic: text with pictures (type 1), a voice clip (2) or a video (3). */
    public static class Dynamic {
        public int id;
        public int uid;
        public int type;
        public String content = "";
        /** The pictures of type 1; the file of types 2 and 3 is paths.get(0). */
        public List<String> paths = new ArrayList<>();
        public int length;
        public long time;
        public int browse;
        public final Set<Integer> likes = new LinkedHashSet<>();
    }

    /** A comment on a dynamic; a reply has the top comment it belongs to and whom it answers. */
    /** A comment on a dynamic or a confession (its subject), or a reply in a comment's thread. */
    public static class Comment {
        public int id;
        /** The id of the dynamic or confession commented on. */
        public int subjectId;
        public int uid;
        /** The top comment of a reply; 0 for a top comment. */
        public int mainId;
        /** The user a reply answers. */
        public int toUid;
        /** 1 for a reply to the top comment, 2 for a reply to a reply (shown "nick > to_nick"). */
        public int level;
        public String content;
        public long time;
    }

    public static class Report {
        public int from;
        public int user;
        public String title;
        public String describe;
        public List<String> images;
    }

    /** State of this area. */
    public static class State {
        public int nextId = 1;
        public final Map<Integer, Dynamic> dynamics = new LinkedHashMap<>();
        public final List<Comment> comments = new ArrayList<>();
        /** Remark names: user id → (other user's id → remark). */
        public final Map<Integer, Map<Integer, String>> remarks = new HashMap<>();
        public final List<Report> reports = new ArrayList<>();

        /** Keeps a new dynamic under the next id. */
        public Dynamic add(Dynamic d) {
            d.id = nextId++;
            d.time = System.currentTimeMillis();
            dynamics.put(d.id, d);
            return d;
        }
    }

    static void register(Backend b) {
        Db db = b.db;
        JsonObject data = Backend.data("social");
        JsonArray timbres = data.getAsJsonArray("timbres");

        // Another user as one viewer sees them: the card, the profile header, the call and chat screens.
        b.route("api/v2/himInfo", req -> {
            Db.User me = req.me();
            Db.User him = user(db, req.get("him_id"));
            return ok(himInfo(db, me, him));
        });

        // Follows or, when already following, unfollows.
        b.route("api/v2/attention", req -> {
            Db.User me = req.me();
            Db.User him = user(db, req.get("friend_uid"));
            if (him == me) {
                throw new Backend.Refusal(400, "不能关注自己");
            }
            return ok(toggle(db.following(me.id), him.id) ? "关注成功" : "已取消关注");
        });

        // Blocks or, when already blocked, unblocks.
        b.route("api/v2/shieldingFriends", req -> {
            Db.User me = req.me();
            Db.User him = user(db, req.get("friend_uid"));
            if (him == me) {
                throw new Backend.Refusal(400, "不能拉黑自己");
            }
            return ok(toggle(db.blocked(me.id), him.id) ? "拉黑成功" : "已取消拉黑", null);
        });

        b.route("api/set_remarks", req -> {
            Db.User me = req.me();
            Db.User him = user(db, req.get("friend_uid"));
            String remark = req.get("remarks").trim();
            if (remark.isEmpty()) {
                throw new Backend.Refusal(400, "请输入备注");
            }
            state(db).remarks.computeIfAbsent(me.id, k -> new HashMap<>()).put(him.id, remark);
            return ok("设置成功", null);
        });

        // Do-not-disturb state of a user: 1 asks not to be disturbed, 0 is online.
        b.route("api/user_info6", req -> {
            req.me();
            return ok(user(db, req.get("uid")).isDisturb);
        });

        // A profile in two parts: the header (pictures, numbers) and the body (follow state, sections).
        b.route("api/v2/otherHome", req -> {
            Db.User me = req.me();
            Db.User him = user(db, req.get("id"));
            if (!req.get("type").equals("body")) {
                Messages.visit(db, me, him); // the header is opened once per visit (latelyLookMe)
            }
            return ok(req.get("type").equals("body") ? body(db, me, him) : header(db, him));
        });

        b.route("api/v2/reportType", req -> {
            req.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement t : data.getAsJsonArray("reportTypes")) {
                list.add(Map.of("title", t.getAsString()));
            }
            return ok(list);
        });

        b.route("api/v2/reportUserInfo", req -> {
            req.me();
            Db.User him = user(db, req.get("user_id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", him.nick);
            m.put("avatar", him.avatar);
            return ok(m);
        });

        b.route("api/v2/reportSubmit", req -> {
            Db.User me = req.me();
            Report r = new Report();
            r.from = me.id;
            r.user = user(db, req.get("report")).id;
            r.title = req.get("title");
            r.describe = req.get("describe").trim();
            r.images = split(req.get("images"));
            if (r.title.isEmpty()) {
                throw new Backend.Refusal(400, "选择举报内容");
            }
            if (r.describe.isEmpty()) {
                throw new Backend.Refusal(400, "请填写问题描述");
            }
            if (r.images.isEmpty()) {
                throw new Backend.Refusal(400, "请上传图片");
            }
            state(db).reports.add(r);
            return ok("举报成功，我们会尽快处理", null);
        });

        // The gift catalogue; type "0", "1" (VIP gifts) or "2", empty for all.
        b.route("api/gift_lst", req -> {
            req.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : GIFTS) {
                JsonObject g = e.getAsJsonObject();
                if (req.get("type").isEmpty() || req.get("type").equals(g.get("type").getAsString())) {
                    list.add(gift(g));
                }
            }
            return ok(Map.of("data", Backend.page(list, req.getInt("page", 1), req.getInt("limit", 100))));
        });

        // Gifts to one or more users (receive_uid, comma-separated): type "chat" from a profile or
        // a chat, "room" with room_id in a voice room. The sender pays price × nums for each
        // receiver; each receiver is credited that much and the gift is logged.
        b.route("api/v2/giveGift", req -> {
            Db.User me = req.me();
            JsonObject gift = null;
            for (JsonElement e : GIFTS) {
                if (e.getAsJsonObject().get("id").getAsString().equals(req.get("gift_ids").trim())) {
                    gift = e.getAsJsonObject();
                }
            }
            if (gift == null) {
                throw new Backend.Refusal(400, "请选择礼物");
            }
            if (gift.get("type").getAsInt() == 1 && me.isVip != 1) {
                throw new Backend.Refusal(400, "VIP礼物仅限VIP用户赠送");
            }
            int nums = req.getInt("nums", 0);
            if (nums <= 0) {
                throw new Backend.Refusal(400, "请选择礼物数量");
            }
            List<Db.User> to = new ArrayList<>();
            for (String id : split(req.get("receive_uid"))) {
                to.add(user(db, id));
            }
            if (to.isEmpty()) {
                throw new Backend.Refusal(400, "请选择赠送对象");
            }
            int roomId = req.get("type").equals("room") ? req.getInt("room_id", 0) : 0;
            int each = gift.get("price").getAsInt() * nums;
            db.coins(me, -each * to.size(), "送礼物");
            for (Db.User u : to) {
                db.coins(u, each, "收到礼物");
                Db.GiftLog log = new Db.GiftLog();
                log.from = me.id;
                log.to = u.id;
                log.giftId = gift.get("id").getAsInt();
                log.num = nums;
                log.cost = each;
                log.roomId = roomId;
                log.time = System.currentTimeMillis() / 1000;
                db.giftLogs.add(log);
            }
            return ok("赠送成功", null);
        });

        b.route("api/v2/releaseDynamic", req -> {
            Db.User me = req.me();
            Dynamic d = new Dynamic();
            d.type = req.getInt("type", 1);
            d.content = req.get("content").trim();
            d.paths = split(req.get("path"));
            if (d.type < 1 || d.type > 3) {
                throw new Backend.Refusal(400, "不支持的动态类型");
            }
            if (d.type != 1 && d.paths.isEmpty()) {
                throw new Backend.Refusal(400, d.type == 2 ? "请先录制语音" : "请先选择视频");
            }
            if (d.content.isEmpty() && d.paths.isEmpty()) {
                throw new Backend.Refusal(400, "请输入动态内容");
            }
            if (d.type == 2) {
                d.length = req.getInt("length", 0);
                if (d.length < 3) {
                    throw new Backend.Refusal(400, "录音时间不得少于3秒");
                }
            }
            d.uid = me.id;
            state(db).add(d);
            return ok("发布成功", null);
        });

        // The square: "推荐" (type 1) by likes, "动态" (type 0) newest first; without the posts of
        // users the viewer blocked.
        b.route("api/v2/SquareDynamic", req -> {
            Db.User me = req.me();
            List<Dynamic> list = new ArrayList<>();
            for (Dynamic d : state(db).dynamics.values()) {
                if (!db.blocked(me.id).contains(d.uid) && db.users.containsKey(d.uid)) {
                    list.add(d);
                }
            }
            Comparator<Dynamic> newest = Comparator.comparingInt(d -> -d.id);
            list.sort(req.getInt("type", 0) == 1 ? Comparator.<Dynamic>comparingInt(d -> -d.likes.size()).thenComparing(newest) : newest);
            return ok(dynamicPage(db, me, list, req));
        });

        // One user's dynamics (uid), or the viewer's own without it.
        b.route("api/v2/lstDynamic", req -> {
            Db.User me = req.me();
            int uid = req.get("uid").isEmpty() ? me.id : user(db, req.get("uid")).id;
            List<Dynamic> list = new ArrayList<>();
            for (Dynamic d : state(db).dynamics.values()) {
                if (d.uid == uid) {
                    list.add(0, d);
                }
            }
            return ok(dynamicPage(db, me, list, req));
        });

        // Likes or, when already liked, takes the like back.
        b.route("api/v2/zanDynamic", req -> {
            Db.User me = req.me();
            Dynamic d = dynamic(db, req.get("id"));
            return ok(toggle(d.likes, me.id) ? "点赞成功" : "已取消点赞", null);
        });

        b.route("api/v2/deleteDynamic", req -> {
            Db.User me = req.me();
            Dynamic d = dynamic(db, req.get("id"));
            if (d.uid != me.id) {
                throw new Backend.Refusal(400, "只能删除自己的动态");
            }
            State s = state(db);
            s.dynamics.remove(d.id);
            s.comments.removeIf(c -> c.subjectId == d.id);
            return ok("删除成功", null);
        });

        // A dynamic as its details page shows it; each view counts.
        b.route("api/dynamic_detail", req -> {
            Db.User me = req.me();
            Dynamic d = dynamic(db, req.get("dynamic_id"));
            d.browse++;
            Db.User author = db.users.get(d.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", author.nick);
            m.put("avatar", author.avatar);
            m.put("age", author.age);
            m.put("sex", author.sex);
            m.put("type", d.type);
            m.put("content", d.content);
            m.put("content_images", d.type == 1 ? d.paths : new ArrayList<>());
            m.put("content_voice", d.type == 2 ? d.paths.get(0) : "");
            m.put("content_video", d.type == 3 ? d.paths.get(0) : "");
            m.put("length", d.length);
            m.put("fabulous", d.likes.size());
            m.put("is_zan", d.likes.contains(me.id) ? 1 : 0);
            m.put("comment_number", commentCount(db, d.id));
            m.put("updated_at", Backend.time(d.time));
            return ok(m);
        });

        // The top comments of a dynamic, oldest first, each with its replies.
        b.route("api/v2/commentDyAllList", req -> {
            req.me();
            Dynamic d = dynamic(db, req.get("dynamic_id"));
            return ok(Map.of("data", Backend.page(comments(db, state(db).comments, d.id), req.getInt("page", 1), req.getInt("limit", 5))));
        });

        // A comment (main_id "0"), or a reply in the thread of main_id to that comment
        // (comment_id "0") or to one of its replies (comment_id).
        b.route("api/comment_on_dynamic", req -> {
            Db.User me = req.me();
            Dynamic d = dynamic(db, req.get("dynamic_id"));
            addComment(state(db).comments, d.id, me, req);
            return ok("评论成功", null);
        });

        b.route("api/v2/getEcho", req -> {
            Db.User me = req.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("timbre_zh", timbreName(me));
            m.put("album", me.album);
            m.put("voice_introduction", me.voice.isEmpty() ? "未设置" : "已设置");
            m.put("address", me.address);
            return ok(m);
        });

        b.route("api/v2/getTimbre", req -> {
            req.me();
            return ok(timbres);
        });

        Backend.Handler setTimbre = req -> {
            int index = req.getInt(req.params.containsKey("timbre") ? "timbre" : "index", -1);
            if (index < 0 || index >= timbres.size()) {
                throw new Backend.Refusal(400, "请选择音色");
            }
            req.me().timbre = index;
            return ok("设置成功", null);
        };
        b.userSetTypes.put("set_tonal", setTimbre);
        // The older editor's path; of its fields the profile editor sends the timbre.
        b.route("api/edit_user_info", setTimbre);

        b.userSetTypes.put("avatar", req -> {
            Db.User me = req.me();
            String avatar = req.get("avatar");
            if (avatar.isEmpty()) {
                throw new Backend.Refusal(400, "请上传头像");
            }
            if (avatar.toLowerCase(Locale.ROOT).endsWith(".gif") && me.isVip != 1) {
                throw new Backend.Refusal(400, "只有vip用户可以上传动态头像");
            }
            me.avatar = avatar;
            return ok(null);
        });
        b.userSetTypes.put("photo", req -> {
            Db.User me = req.me();
            if (req.get("album").isEmpty()) {
                throw new Backend.Refusal(400, "请上传图片");
            }
            if (me.album.size() >= 9) {
                throw new Backend.Refusal(400, "相册最多9张");
            }
            me.album.add(req.get("album"));
            return ok(null);
        });
        b.userSetTypes.put("del_photo", req -> {
            Db.User me = req.me();
            int index = req.getInt("index", -1);
            if (index < 0 || index >= me.album.size()) {
                throw new Backend.Refusal(400, "图片不存在");
            }
            me.album.remove(index);
            return ok(null);
        });
        b.userSetTypes.put("nick", req -> {
            String nick = req.get("nick").trim();
            if (nick.isEmpty()) {
                throw new Backend.Refusal(400, "昵称内容不能为空");
            }
            req.me().nick = nick;
            return ok(null);
        });
        b.userSetTypes.put("set_age", req -> {
            int age = req.getInt("age", 0);
            if (age < 18 || age > 60) {
                throw new Backend.Refusal(400, "年龄不正确");
            }
            req.me().age = age;
            return ok(null);
        });
        b.userSetTypes.put("set_sign", req -> {
            req.me().signature = req.get("sign").trim();
            return ok(null);
        });
        b.userSetTypes.put("set_voice_desc", req -> {
            Db.User me = req.me();
            if (req.get("path").isEmpty()) {
                throw new Backend.Refusal(400, "请先录制语音");
            }
            if (req.getInt("length", 0) < 3) {
                throw new Backend.Refusal(400, "录音时间不得少于3秒");
            }
            me.voice = req.get("path");
            me.voiceLength = req.getInt("length", 0);
            return ok(null);
        });
        b.userSetTypes.put("address", req -> {
            req.me().address = req.get("address").trim();
            return ok(null);
        });

        // Those the viewer may make a CP: users they exchanged gifts with, closest first.
        b.route("api/v2/listsCp", req -> {
            Db.User me = req.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.User u : db.users.values()) {
                int intimacy = db.intimacy(me.id, u.id);
                if (u != me && intimacy > 0) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("intimate_uid", u.id);
                    m.put("intimacy", intimacy);
                    m.put("is_cp", me.cp == u.id ? 1 : 0);
                    m.put("right", Map.of("name", u.nick, "avatar", u.avatar));
                    list.add(m);
                }
            }
            list.sort(Comparator.comparingInt(m -> -(Integer) m.get("intimacy")));
            return ok(Map.of("list", list));
        });

        b.route("api/v2/submitCp", req -> {
            Db.User me = req.me();
            Db.User him = user(db, req.get("to_id"));
            if (db.intimacy(me.id, him.id) <= 0) {
                throw new Backend.Refusal(400, "你们还没有亲密度");
            }
            if (me.cp != 0) {
                throw new Backend.Refusal(400, "您已有CP，请先解除");
            }
            if (him.cp != 0) {
                throw new Backend.Refusal(400, "对方已有CP");
            }
            me.cp = him.id;
            him.cp = me.id;
            return ok("绑定成功", null);
        });

        b.route("api/v2/cancelCp", req -> {
            Db.User me = req.me();
            Db.User him = user(db, req.get("to_id"));
            if (me.cp != him.id) {
                throw new Backend.Refusal(400, "你们还不是CP");
            }
            me.cp = 0;
            him.cp = 0;
            return ok("已解除CP", null);
        });

        // Friends: those who follow the viewer back, found by name or remark.
        b.route("api/friends_lst", req -> {
            Db.User me = req.me();
            String name = req.get("name").trim();
            Map<Integer, String> remarks = state(db).remarks.getOrDefault(me.id, Map.of());
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : db.following(me.id)) {
                Db.User u = db.users.get(id);
                String remark = remarks.getOrDefault(id, "");
                if (u != null && db.following(id).contains(me.id) && (u.nick.contains(name) || remark.contains(name))) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("name", u.nick);
                    info.put("avatar", u.avatar);
                    info.put("age", u.age);
                    info.put("sex", u.sex);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("friend_uid", u.id);
                    m.put("friend_info", info);
                    m.put("remarks", remark);
                    list.add(m);
                }
            }
            return ok(list);
        });
    }

    public static State state(Db db) {
        return db.area(State.class, State::new);
    }

    /** Takes the id out of the set or, when it was not there, puts it in; true when it is in now. */
    static boolean toggle(Set<Integer> set, int id) {
        boolean now = !set.remove(id);
        if (now) {
            set.add(id);
        }
        return now;
    }

    /** The user an id parameter names, or a refusal. */
    static Db.User user(Db db, String id) throws Backend.Refusal {
        Db.User u;
        try {
            u = db.users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            u = null;
        }
        if (u == null) {
            throw new Backend.Refusal(400, "用户不存在");
        }
        return u;
    }

    static Dynamic dynamic(Db db, String id) throws Backend.Refusal {
        Dynamic d;
        try {
            d = state(db).dynamics.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            d = null;
        }
        if (d == null) {
            throw new Backend.Refusal(400, "动态不存在");
        }
        return d;
    }

    /** A comment of the subject, or a refusal. */
    static Comment comment(List<Comment> comments, int subjectId, int id) throws Backend.Refusal {
        for (Comment c : comments) {
            if (c.id == id && c.subjectId == subjectId) {
                return c;
            }
        }
        throw new Backend.Refusal(400, "评论不存在");
    }

    /**
     * Adds the comment the request makes on the subject (main_id "0"), or a reply in the thread of
     * main_id to that comment (comment_id "0") or to one of its replies (comment_id).
     */
    static void addComment(List<Comment> comments, int subjectId, Db.User me, Backend.Req req) throws Backend.Refusal {
        String content = req.get("content").trim();
        if (content.isEmpty()) {
            throw new Backend.Refusal(400, "请输入评论内容");
        }
        Comment c = new Comment();
        c.subjectId = subjectId;
        c.uid = me.id;
        c.content = content;
        c.time = System.currentTimeMillis();
        int mainId = req.getInt("main_id", 0);
        if (mainId != 0) {
            Comment main = comment(comments, subjectId, mainId);
            int answered = req.getInt("comment_id", 0);
            c.mainId = main.id;
            c.level = answered == 0 ? 1 : 2;
            c.toUid = answered == 0 ? main.uid : comment(comments, subjectId, answered).uid;
        }
        for (Comment k : comments) {
            c.id = Math.max(c.id, k.id);
        }
        c.id++;
        comments.add(c);
    }

    /** The subject's top comments, oldest first, each with its replies. */
    static List<Map<String, Object>> comments(Db db, List<Comment> comments, int subjectId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.subjectId == subjectId && c.mainId == 0) {
                list.add(comment(db, comments, c));
            }
        }
        return list;
    }

    /** The non-empty parts of a comma-separated list. */
    static List<String> split(String list) {
        List<String> parts = new ArrayList<>(Arrays.asList(list.split(",")));
        parts.replaceAll(String::trim);
        parts.removeIf(String::isEmpty);
        return parts;
    }

    /** A catalogue gift as the gift beans read it, its pictures on this server. */
    static Map<String, Object> gift(JsonObject g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.get("id").getAsInt());
        m.put("name", g.get("name").getAsString());
        m.put("price", g.get("price").getAsString());
        m.put("type", g.get("type").getAsInt());
        m.put("image", Backend.url(g.get("image").getAsString()));
        m.put("effects_image", Backend.url(g.get("effects_image").getAsString()));
        return m;
    }

    static Map<String, Object> level(Db.User u) {
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("level", u.level);
        level.put("icon", Backend.url("static/level/" + u.level + ".png"));
        return level;
    }

    /** The fields of HimInfoBean: him as me sees him. */
    static Map<String, Object> himInfo(Db db, Db.User me, Db.User him) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(him.id));
        m.put("name", him.nick);
        m.put("avatar", him.avatar);
        m.put("age", him.age);
        m.put("sex", him.sex);
        m.put("sign", him.signature);
        m.put("is_vip", him.isVip);
        m.put("is_guan_zhu", db.following(me.id).contains(him.id) ? 1 : 0);
        m.put("guan_zhu", db.followers(him.id));
        m.put("is_blacklist", db.blocked(me.id).contains(him.id) ? 1 : 0);
        Db.Room room = db.rooms.get(him.id);
        boolean live = room != null && room.live;
        m.put("room_id", live ? String.valueOf(room.id) : "0");
        m.put("room_name", live ? room.name : "");
        m.put("room_background", live ? room.background : "");
        m.put("level", level(him));
        m.put("qin_mi", db.intimacy(me.id, him.id));
        return m;
    }

    /** MyOtherHomeBean: the pictures (the album, if any) and the numbers of a profile. */
    static Map<String, Object> header(Db db, Db.User him) {
        int sent = 0;
        int received = 0;
        for (Db.GiftLog g : db.giftLogs) {
            sent += g.from == him.id ? g.cost : 0;
            received += g.to == him.id ? g.cost : 0;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", him.id);
        info.put("name", him.nick);
        info.put("avatar", him.avatar);
        info.put("agx", him.age);
        info.put("sex", him.sex);
        info.put("is_vip", him.isVip);
        info.put("fen_si", db.followers(him.id));
        info.put("guan_zhu", db.following(him.id).size());
        info.put("hao_value", String.valueOf(sent));
        info.put("mei_value", String.valueOf(received));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("slide", him.album.isEmpty() ? null : him.album);
        m.put("info", info);
        return m;
    }

    /** BodyOtherHomeBean: follow state, privacy, voice and CP, the basic facts, album and gifts. */
    /** The name of the user's main timbre, or "" before one is chosen. */
    static String timbreName(Db.User u) {
        JsonArray timbres = Backend.data("social").getAsJsonArray("timbres");
        return u.timbre < 0 ? "" : timbres.get(u.timbre).getAsString();
    }

    static Map<String, Object> body(Db db, Db.User me, Db.User him) {
        boolean follow = db.following(me.id).contains(him.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_guan_zhu", !follow ? 0 : db.following(him.id).contains(me.id) ? 2 : 1);
        Map<String, Object> privacy = new LinkedHashMap<>();
        privacy.put("is_vip", him.isVip);
        privacy.put("show_charm", him.privacy.getOrDefault("show_charm", 0));
        privacy.put("show_level_integral", him.privacy.getOrDefault("show_level_integral", 0));
        m.put("user_privacy", privacy);
        Map<String, Object> voice = new LinkedHashMap<>();
        voice.put("name", timbreName(him));
        voice.put("path", him.voice.isEmpty() ? null : him.voice);
        voice.put("length", him.voiceLength);
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("voice", voice);
        Db.User cp = db.users.get(him.cp);
        if (cp != null) {
            header.put("cp", Map.of("avatar", cp.avatar, "nick", cp.nick, "qin_mi", db.intimacy(him.id, cp.id)));
        }
        m.put("header", header);
        List<Map<String, Object>> base = new ArrayList<>();
        for (String value : new String[] {him.sex == 1 ? "男" : him.sex == 2 ? "女" : "", him.address,
                him.age + "岁", Messages.callMinutes(db, him.id) + "分钟", him.signature}) {
            base.add(Map.of("value", value, "is_hide", 0));
        }
        m.put("base", base);
        m.put("photo", him.album);
        m.put("gift_giv", gifts(db, him.id, true));
        m.put("accept_gift", gifts(db, him.id, false));
        return m;
    }

    /** The gifts a user gave (or received), one row per gift with the number in all. */
    static List<Map<String, Object>> gifts(Db db, int userId, boolean given) {
        Map<Integer, Integer> amounts = new LinkedHashMap<>();
        for (Db.GiftLog g : db.giftLogs) {
            if ((given ? g.from : g.to) == userId) {
                amounts.merge(g.giftId, g.num, Integer::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : GIFTS) {
            Map<String, Object> gift = gift(e.getAsJsonObject());
            Integer amount = amounts.get((Integer) gift.get("id"));
            if (amount != null) {
                list.add(Map.of("name", gift.get("name"), "image", gift.get("image"), "amount", amount));
            }
        }
        return list;
    }

    static int commentCount(Db db, int dynamicId) {
        int n = 0;
        for (Comment c : state(db).comments) {
            n += c.subjectId == dynamicId ? 1 : 0;
        }
        return n;
    }

    /** A top comment with its replies, as CommentDyAllBean reads them. */
    /** A top comment with its replies, as the comment beans read them. */
    static Map<String, Object> comment(Db db, List<Comment> comments, Comment c) {
        Db.User author = db.users.get(c.uid);
        List<Map<String, Object>> son = new ArrayList<>();
        for (Comment r : comments) {
            if (r.mainId == c.id && r.subjectId == c.subjectId) {
                Db.User from = db.users.get(r.uid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.id);
                m.put("son_user_id", r.uid);
                m.put("level", r.level);
                m.put("nick", from.nick);
                m.put("to_nick", db.users.get(r.toUid).nick);
                m.put("avatar", from.avatar);
                m.put("content", r.content);
                m.put("created_at", Backend.time(r.time));
                son.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("user_id", c.uid);
        m.put("nick", author.nick);
        m.put("avatar", author.avatar);
        m.put("content", c.content);
        m.put("created_at", Backend.time(c.time));
        m.put("son", son);
        return m;
    }

    /** A page of dynamics as DynamicListBean reads them, liked or not by the viewer. */
    static Map<String, Object> dynamicPage(Db db, Db.User me, List<Dynamic> list, Backend.Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Dynamic d : Backend.page(list, req.getInt("page", 1), req.getInt("limit", 10))) {
            Db.User u = db.users.get(d.uid);
            Map<String, Object> dyn = new LinkedHashMap<>();
            dyn.put("id", d.id);
            dyn.put("type", d.type);
            dyn.put("content", d.content);
            dyn.put("body", d.type == 1 ? d.paths : d.paths.get(0));
            dyn.put("length", d.length);
            dyn.put("fabulous", d.likes.size());
            dyn.put("is_zan", d.likes.contains(me.id) ? 1 : 0);
            dyn.put("comment_number", commentCount(db, d.id));
            dyn.put("browse", d.browse);
            dyn.put("status_zh", "审核成功");
            dyn.put("created_at", Backend.time(d.time));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", u.id);
            row.put("nick", u.nick);
            row.put("avatar", u.avatar);
            row.put("sex", u.sex);
            row.put("age", u.age);
            row.put("is_vip", u.isVip);
            row.put("level", level(u));
            row.put("dynamic", dyn);
            rows.add(row);
        }
        return Map.of("data", rows);
    }
}
