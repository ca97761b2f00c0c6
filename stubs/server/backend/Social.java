package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static backend.Backend.ok;

/**
 * Profiles, follows, blocks, reports, dynamics and CP: endpoints of the backend stand-in.
 */
class Social {

    static void register(Backend b) {
        Db db = b.db;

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
            Set<Integer> following = db.following(me.id);
            boolean now = !following.remove(him.id);
            if (now) {
                following.add(him.id);
            }
            return ok(now ? "关注成功" : "已取消关注");
        });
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
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("level", him.level);
        level.put("icon", Backend.url("static/level/" + him.level + ".png"));
        m.put("level", level);
        m.put("qin_mi", db.intimacy(me.id, him.id));
        return m;
    }
}
