package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static backend.Backend.ok;

/**
 * Invite and team: endpoints of the backend stand-in. A user who registers with someone's invite
 * code, or binds them later, becomes their apprentice (徒弟); the master's team is every apprentice
 * down the line, and the team's performance is what its members spend in coins.
 */
class Invite {

    private static final int PAGE = 10;

    static void register(Backend b) {
        Db db = b.db;
        JsonObject data = Backend.data("invite");

        // The mine tab's banner: the slides of the catalogue, their pictures and pages on this server.
        b.route("api/v2/getSlide", req -> {
            List<Map<String, Object>> slides = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("slides")) {
                JsonObject s = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", s.get("type").getAsInt());
                m.put("title", s.get("title").getAsString());
                // type 1 carries a page's text, type 2 its address
                m.put("body", s.get("type").getAsInt() == 2 ? Backend.url(s.get("body").getAsString()) : s.get("body").getAsString());
                m.put("path", Backend.url(s.get("path").getAsString()));
                slides.add(m);
            }
            return ok(slides);
        });

        b.route("api/v2/invitePage", req -> {
            Db.User me = req.me();
            int pay = data.get("invite_user_pay").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("invitation_code", me.inviteCode);
            m.put("qrcode", qrcode(me));
            m.put("invite_user_pay", String.valueOf(pay));
            m.put("invite_user_number", apprentices(db, me.id).size());
            int spent = 0;
            for (int id : apprentices(db, me.id)) {
                spent += spent(db, id);
            }
            m.put("invite_money", String.format("%.2f", spent * pay / 100.0));
            m.put("activity_rule", data.get("activity_rule"));
            m.put("activity_rule_2", data.get("activity_rule_2"));
            return ok(m);
        });

        // The poster as a data URL of a PNG drawn from the user's register link.
        b.route("api/v2/poster", req -> ok("data:image/png;base64," + Base64.getEncoder().encodeToString(poster(link(req.me())))));

        b.route("api/user/registerLink", req -> {
            Db.User me = req.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("qrcode", qrcode(me));
            m.put("url", link(me));
            return ok(m);
        });

        b.route("api/user/myTeam", req -> {
            Db.User me = req.me();
            List<Integer> direct = apprentices(db, me.id);
            Set<Integer> team = team(db, me.id);
            int teamSpent = 0;
            for (int id : team) {
                teamSpent += spent(db, id);
            }
            List<Map<String, Object>> users = new ArrayList<>();
            for (int id : Backend.page(direct, req.getInt("page", 1), PAGE)) {
                Db.User u = db.users.get(id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("dir_num", String.valueOf(apprentices(db, id).size()));
                row.put("account", u.phone);
                row.put("level", String.valueOf(u.level));
                row.put("total_consume", String.valueOf(spent(db, id)));
                // the app puts its own address before it
                row.put("avatar", u.avatar.startsWith(Backend.url("")) ? "/" + u.avatar.substring(Backend.url("").length()) : u.avatar);
                users.add(row);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("zhitui_num", String.valueOf(direct.size()));
            m.put("team_num", String.valueOf(team.size()));
            m.put("person_yj", String.valueOf(spent(db, me.id)));
            m.put("team_yj", String.valueOf(teamSpent));
            m.put("users", users);
            return ok(m);
        });

        // The coins spent, newest first: type 1 my own, otherwise my team's.
        b.route("api/user/liuShui", req -> {
            Db.User me = req.me();
            Set<Integer> whose = "1".equals(req.get("type")) ? Set.of(me.id) : team(db, me.id);
            List<Map<String, Object>> rows = new ArrayList<>();
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (int i = db.coinLogs.size() - 1; i >= 0; i--) {
                Db.CoinLog log = db.coinLogs.get(i);
                if (log.amount < 0 && whose.contains(log.userId) && db.users.containsKey(log.userId)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("account", db.users.get(log.userId).phone);
                    row.put("money", String.valueOf(-log.amount));
                    row.put("pname", "金币");
                    row.put("mark", log.title);
                    row.put("created_at", time.format(new Date(log.time * 1000)));
                    rows.add(row);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("current_page", req.getInt("page", 1));
            m.put("data", Backend.page(rows, req.getInt("page", 1), PAGE));
            return ok(m);
        });

        b.route("api/master_detail", req -> {
            Db.User me = req.me();
            Db.User master = db.users.get(me.master);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_bind", master == null ? 0 : 1);
            if (master != null) {
                m.put("name", master.nick);
                m.put("avatar", master.avatar);
                m.put("age", master.age);
                m.put("sex", master.sex);
                m.put("autograph", master.signature);
                m.put("master_time", me.masterTime);
                m.put("is_online", b.connected(master.id) ? 1 : 0);
            }
            return ok(m);
        });

        b.route("api/bind_master", req -> {
            Db.User me = req.me();
            Db.User master = byCode(db, req.get("account").trim());
            if (master == null) {
                throw new Backend.Refusal(400, "请输入师傅的邀请码");
            }
            if (master == me) {
                throw new Backend.Refusal(400, "不能绑定自己");
            }
            if (me.master != 0) {
                throw new Backend.Refusal(400, "您已绑定师傅");
            }
            bind(db, me, master);
            return ok("绑定成功", null);
        });
    }

    /** The owner of an invite code; null for an empty code, a refusal for an unknown one. */
    static Db.User byCode(Db db, String code) throws Backend.Refusal {
        if (code.isEmpty()) {
            return null;
        }
        for (Db.User u : db.users.values()) {
            if (u.inviteCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        throw new Backend.Refusal(400, "邀请码不存在");
    }

    /** Makes the user the master's apprentice (no master: nothing). */
    static void bind(Db db, Db.User user, Db.User master) {
        if (master != null) {
            user.master = master.id;
            user.masterTime = System.currentTimeMillis() / 1000;
        }
    }

    /** The user's direct apprentices, in the order they joined. */
    static List<Integer> apprentices(Db db, int id) {
        List<Integer> list = new ArrayList<>();
        for (Db.User u : db.users.values()) {
            if (u.master == id) {
                list.add(u.id);
            }
        }
        return list;
    }

    /** Every apprentice down the line. */
    static Set<Integer> team(Db db, int id) {
        Set<Integer> team = new LinkedHashSet<>();
        List<Integer> next = apprentices(db, id);
        while (!next.isEmpty()) {
            int u = next.remove(0);
            if (u != id && team.add(u)) {
                next.addAll(apprentices(db, u));
            }
        }
        return team;
    }

    /** The coins the user has spent. */
    static int spent(Db db, int id) {
        int sum = 0;
        for (Db.CoinLog log : db.coinLogs) {
            if (log.userId == id && log.amount < 0) {
                sum -= log.amount;
            }
        }
        return sum;
    }

    /** The registration page that carries the user's invite code. */
    static String link(Db.User u) {
        return Backend.url("register?invitation_code=" + u.inviteCode);
    }

    private static String qrcode(Db.User u) {
        return Backend.url("static/qrcode/" + u.inviteCode + ".png");
    }

    /** A poster: a pale card with a square block pattern drawn from the link's digest. */
    static byte[] poster(String link) {
        byte[] bits;
        try {
            bits = MessageDigest.getInstance("SHA-256").digest(link.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        int cell = 12;
        int n = 16;
        BufferedImage img = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int cx = (x - 84) / cell;
                int cy = (y - 200) / cell;
                boolean inside = x >= 84 && y >= 200 && cx < n && cy < n;
                int i = cy * n + cx;
                boolean dark = inside && (bits[(i / 8) % bits.length] >> (i % 8) & 1) == 1;
                img.setRGB(x, y, dark ? 0x222222 : inside ? 0xFFFFFF : 0xFFE0B2);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
