package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.ok;

/**
 * Certification, skills, settings, feedback, help and notices: endpoints of the backend stand-in.
 * Voice labels, games and their options, the call-price range, notices and videos come from
 * settings.json; what a user applies for, chooses, records, writes or sends is kept in {@link State}.
 */
public class Settings {

    /** What this area keeps per user. */
    public static class State {
        /** Voice-actor applications waiting for review (user ids); a review sets Db.User.isMak. */
        public final Set<Integer> makPending = new LinkedHashSet<>();
        /** The voice labels each user chose. */
        public final Map<Integer, Set<Integer>> voiceLabels = new LinkedHashMap<>();
        /** Each user's game skill: game, terminal, version and rank ids. */
        public final Map<Integer, int[]> gameSkills = new LinkedHashMap<>();
        public final List<Card> cards = new ArrayList<>();
        public final List<Phrase> phrases = new ArrayList<>();
        public final List<Feedback> feedback = new ArrayList<>();
        private int nextId = 1;
    }

    /** A recorded sound card. */
    public static class Card {
        public int id;
        public int userId;
        public int duration;
        public String url;
    }

    /** A greeting phrase. */
    public static class Phrase {
        public int id;
        public int userId;
        public String body;
    }

    /** A feedback and, once answered, the reply (status 1). */
    public static class Feedback {
        public int userId;
        public String no;
        public String body;
        public List<String> imgs;
        public int status;
        public String replyTxt = "";
        public String createdAt;
    }

    static void register(Backend b) {
        Db db = b.db;
        JsonObject data = Backend.data("settings");
        JsonObject labels = data.getAsJsonObject("labels");
        JsonObject price = data.getAsJsonObject("callPrice");

        // The application waits for review; nothing certifies on its own.
        b.route("api/mak_verify", req -> {
            Db.User me = req.me();
            State s = state(db);
            if (me.sex != 2) {
                throw new Backend.Refusal(400, "仅限女生申请声优认证");
            }
            if (me.isMak == 1) {
                throw new Backend.Refusal(400, "您已通过声优认证");
            }
            if (!s.makPending.add(me.id)) {
                throw new Backend.Refusal(400, "您的申请正在审核中");
            }
            return ok("申请已提交，请等待审核", null);
        });

        // Voice labels (type 1) with the user's choice marked.
        b.route("api/v2/voiceLabel", req -> {
            Db.User me = req.me();
            Set<Integer> chosen = state(db).voiceLabels.getOrDefault(me.id, Set.of());
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : labels(labels, req.get("type"))) {
                JsonObject l = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", l.get("id").getAsInt());
                m.put("title", l.get("title").getAsString());
                m.put("image", Backend.url(l.get("image").getAsString()));
                m.put("is_choose", chosen.contains(l.get("id").getAsInt()));
                list.add(m);
            }
            return ok(list);
        });

        b.route("api/v2/voiceSubmit", req -> {
            Db.User me = req.me();
            Set<Integer> ids = new LinkedHashSet<>();
            for (String id : req.get("voice_ids").split(",")) {
                JsonObject l = find(labels(labels, "1"), id);
                if (l == null) {
                    throw new Backend.Refusal(400, "请选择语音标签");
                }
                ids.add(l.get("id").getAsInt());
            }
            state(db).voiceLabels.put(me.id, ids);
            return ok("提交成功", null);
        });

        // Games are the labels of type 3; each has its terminals (1), versions (2) and ranks (3).
        b.route("api/voice_label_type", req -> {
            req.me();
            return ok(titles(labels(labels, req.get("type"))));
        });

        b.route("api/voice_label_game_config", req -> {
            req.me();
            return ok(titles(options(data, req.get("voice_label_id"), req.get("type"))));
        });

        b.route("api/create_voice_label_gema", req -> {
            Db.User me = req.me();
            if (find(labels(labels, "3"), req.get("voice_label_id")) == null) {
                throw new Backend.Refusal(400, "请选择游戏标签");
            }
            String game = req.get("voice_label_id");
            String[] params = {"terminal", "version", "dan"};
            String[] refusals = {"请选择游戏终端", "请选择游戏版本", "请选择游戏段位"};
            int[] skill = new int[4];
            skill[0] = Integer.parseInt(game);
            for (int i = 0; i < 3; i++) {
                JsonObject o = find(options(data, game, String.valueOf(i + 1)), req.get(params[i]));
                if (o == null) {
                    throw new Backend.Refusal(400, refusals[i]);
                }
                skill[i + 1] = o.get("id").getAsInt();
            }
            state(db).gameSkills.put(me.id, skill);
            return ok("提交成功", null);
        });

        b.route("api/v2/gameShow", req -> {
            int[] skill = state(db).gameSkills.get(req.me().id);
            if (skill == null) {
                return ok(null);
            }
            String game = String.valueOf(skill[0]);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("voice_label_id_zh", title(labels(labels, "3"), skill[0]));
            m.put("terminal_zh", title(options(data, game, "1"), skill[1]));
            m.put("version_zh", title(options(data, game, "2"), skill[2]));
            m.put("dan_zh", title(options(data, game, "3"), skill[3]));
            return ok(m);
        });

        // The two status lines of the skill overview: voice labels, then the game.
        b.route("api/v2/vocieShowTitle", req -> {
            Db.User me = req.me();
            State s = state(db);
            List<String> voice = new ArrayList<>();
            for (int id : s.voiceLabels.getOrDefault(me.id, Set.of())) {
                voice.add(title(labels(labels, "1"), id));
            }
            int[] skill = s.gameSkills.get(me.id);
            List<String> lines = new ArrayList<>();
            lines.add(voice.isEmpty() ? "未认证" : String.join("、", voice));
            lines.add(skill == null ? "未认证" : title(labels(labels, "3"), skill[0]));
            return ok(lines);
        });

        // A voice uploaded as type 2 becomes a sound card of its uploader.
        Backend.Handler upload = b.handler("api/upload_voice");
        b.route("api/upload_voice", req -> {
            Object answer = upload.handle(req);
            if (req.getInt("type", 0) == 2) {
                State s = state(db);
                Card c = new Card();
                c.id = s.nextId++;
                c.userId = req.me().id;
                c.duration = req.getInt("duration", 0);
                c.url = Backend.url(req.get("file"));
                s.cards.add(c);
            }
            return answer;
        });

        b.route("api/user_info_voice_lst", req -> {
            Db.User me = req.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Card c : state(db).cards) {
                if (c.userId == me.id) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.id);
                    m.put("duration", c.duration);
                    m.put("url", c.url);
                    list.add(m);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", Backend.page(list, req.getInt("page", 1), req.getInt("limit", 20)));
            return ok(m);
        });

        b.route("api/v2/delVoice", req -> {
            Db.User me = req.me();
            if (!state(db).cards.removeIf(c -> c.userId == me.id && String.valueOf(c.id).equals(req.get("id")))) {
                throw new Backend.Refusal(400, "声音卡片不存在");
            }
            return ok("删除成功", null);
        });

        // Real name and a valid mainland ID-card number certify at once.
        b.route("api/user_card", req -> {
            Db.User me = req.me();
            if (me.isReal == 1) {
                throw new Backend.Refusal(400, "您已完成实名认证");
            }
            if (req.get("name").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请输入真实姓名");
            }
            if (!idCard(req.get("id_card").trim())) {
                throw new Backend.Refusal(400, "身份证号码有误");
            }
            me.isReal = 1;
            return ok("认证成功", null);
        });

        // The do-not-disturb and recommendation switches send their value under their type.
        for (String type : new String[] {"is_disturb", "is_personal_recommend"}) {
            b.userSetTypes.put(type, req -> {
                Db.User me = req.me();
                int on = switchValue(req.get(type));
                if (type.equals("is_disturb")) {
                    me.isDisturb = on;
                } else {
                    me.isPersonalRecommend = on;
                }
                return ok(null);
            });
        }

        // My blacklist (the app also sends its own id as friend_uid) and taking one off it (type 0).
        b.route("api/blacklist_lst", req -> {
            Db.User me = req.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : db.blocked(me.id)) {
                Db.User him = db.users.get(id);
                if (him == null) {
                    continue;
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("name", him.nick);
                info.put("avatar", him.avatar);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("friend_uid", him.id);
                m.put("remarks", "");
                m.put("friend_info", info);
                // Db keeps no time for a block.
                m.put("put_in_time", "");
                list.add(m);
            }
            return ok(Backend.page(list, req.getInt("page", 1), req.getInt("limit", 10)));
        });

        b.route("api/shielding_friends", req -> {
            Db.User me = req.me();
            if (!db.blocked(me.id).remove(Social.user(db, req.get("friend_uid")).id)) {
                throw new Backend.Refusal(400, "该用户不在黑名单中");
            }
            return ok("已移出黑名单", null);
        });

        // Greeting phrases.
        b.route("api/v2/getCallTitles", req -> {
            Db.User me = req.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Phrase p : state(db).phrases) {
                if (p.userId == me.id) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", p.id);
                    m.put("body", p.body);
                    list.add(m);
                }
            }
            return ok(list);
        });

        b.route("api/v2/addCallTitle", req -> {
            Db.User me = req.me();
            State s = state(db);
            Phrase p = new Phrase();
            p.id = s.nextId++;
            p.userId = me.id;
            p.body = body(req);
            s.phrases.add(p);
            return ok("添加成功", null);
        });

        b.route("api/v2/updateCallTitle", req -> {
            phrase(db, req).body = body(req);
            return ok("修改成功", null);
        });

        b.route("api/v2/delCallTitle", req -> {
            state(db).phrases.remove(phrase(db, req));
            return ok("删除成功", null);
        });

        // The price a caller pays a minute, inside the range the platform allows.
        b.route("api/voice_label_salary_value", req -> {
            Db.User me = req.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("min", price.get("min").getAsInt());
            m.put("max", price.get("max").getAsInt());
            m.put("now", me.callPrice > 0 ? me.callPrice : price.get("default").getAsInt());
            return ok(m);
        });

        b.route("api/update_voice_label_salary", req -> {
            Db.User me = req.me();
            int min = price.get("min").getAsInt();
            int max = price.get("max").getAsInt();
            int salary = req.getInt("salary", -1);
            if (salary < min || salary > max) {
                throw new Backend.Refusal(400, "价格需在" + min + "-" + max + "金币之间");
            }
            me.callPrice = salary;
            return ok("设置成功", null);
        });

        // Feedback with the pictures put on this server's file store.
        b.route("api/v2/addFeedback", req -> {
            Db.User me = req.me();
            List<String> imgs = new ArrayList<>();
            for (String img : req.get("imgs").split(",")) {
                String path = img.startsWith(Backend.url("")) ? img.substring(Backend.url("").length()) : "";
                if (!img.isEmpty() && b.file(path) == null) {
                    throw new Backend.Refusal(400, "图片上传失败");
                }
                if (!img.isEmpty()) {
                    imgs.add(img);
                }
            }
            if (imgs.isEmpty()) {
                throw new Backend.Refusal(400, "请上传图片");
            }
            if (req.get("body").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请填写您的反馈意见");
            }
            State s = state(db);
            Feedback f = new Feedback();
            f.userId = me.id;
            f.no = String.format("FK%d%04d", me.id, s.nextId++);
            f.body = req.get("body").trim();
            f.imgs = imgs;
            f.createdAt = now();
            s.feedback.add(f);
            return ok("提交成功，感谢您的反馈", null);
        });

        b.route("api/v2/feedbackList", req -> {
            Db.User me = req.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Feedback f : state(db).feedback) {
                if (f.userId == me.id) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("no", f.no);
                    m.put("body", f.body);
                    m.put("imgs", f.imgs);
                    m.put("status", f.status);
                    m.put("reply_txt", f.replyTxt);
                    m.put("created_at", f.createdAt);
                    list.add(0, m);
                }
            }
            return ok(list);
        });

        // The customer-service page, told who asks.
        b.route("api/v2/getKefuUrl", req -> ok(Backend.url(data.get("kefuUrl").getAsString()) + "?uid=" + req.me().id));

        // Notices of one list (1 headlines, 2 tutorials), ten a page.
        b.route("api/app_notice_lst", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("notices")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(req.get("type"))) {
                    list.add(e);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", Backend.page(list, req.getInt("page", 1), 10));
            return ok(m);
        });

        // Short videos whose name holds the keyword (sent as "rate"), ten a page.
        b.route("api/video/videoList", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("videos")) {
                if (e.getAsJsonObject().get("video_name").getAsString().contains(req.get("rate").trim())) {
                    list.add(e);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", Backend.page(list, req.getInt("page", 1), 10));
            return ok(m);
        });
    }

    public static State state(Db db) {
        return db.area(State.class, State::new);
    }

    private static JsonArray labels(JsonObject labels, String type) {
        JsonArray list = labels.getAsJsonArray(type);
        return list == null ? new JsonArray() : list;
    }

    /** The options of one kind (1 terminal, 2 version, 3 rank) of a game. */
    private static JsonArray options(JsonObject data, String game, String type) {
        JsonObject config = data.getAsJsonObject("gameConfig").getAsJsonObject(game);
        JsonArray list = config == null ? null : config.getAsJsonArray(type);
        return list == null ? new JsonArray() : list;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String title(JsonArray list, int id) {
        JsonObject o = find(list, String.valueOf(id));
        return o == null ? "" : o.get("title").getAsString();
    }

    /** Id and title of each entry, as VoiceSkillData and GameSkillData read them. */
    private static List<Map<String, Object>> titles(JsonArray list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.getAsJsonObject().get("id").getAsInt());
            m.put("title", e.getAsJsonObject().get("title").getAsString());
            out.add(m);
        }
        return out;
    }

    private static int switchValue(String value) throws Backend.Refusal {
        if (!value.equals("0") && !value.equals("1")) {
            throw new Backend.Refusal(400, "参数错误");
        }
        return Integer.parseInt(value);
    }

    private static String body(Backend.Req req) throws Backend.Refusal {
        String body = req.get("body").trim();
        if (body.isEmpty()) {
            throw new Backend.Refusal(400, "请输入内容");
        }
        return body;
    }

    /** The caller's phrase that the "id" parameter names. */
    private static Phrase phrase(Db db, Backend.Req req) throws Backend.Refusal {
        Db.User me = req.me();
        for (Phrase p : state(db).phrases) {
            if (p.userId == me.id && String.valueOf(p.id).equals(req.get("id"))) {
                return p;
            }
        }
        throw new Backend.Refusal(400, "招呼语不存在");
    }

    /** An 18-character ID-card number whose last character is the check digit of the first 17. */
    static boolean idCard(String no) {
        if (!no.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(no.charAt(17));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
