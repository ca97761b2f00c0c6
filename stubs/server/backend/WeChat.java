package backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Backend.ok;

/**
 * WeChat sign-in endpoints of the backend stand-in: a plain stand-in of the sign-in service, no real WeChat check.
 * It plays WeChat's open API (sns/oauth2/access_token, sns/userinfo, answered in WeChat's own form: the
 * fields themselves, or errcode/errmsg) over the WeChat identities it keeps, and the app's sign-in with
 * such an identity (loginV2 type=wechat, api/wx_login), which makes the account on first use. api/user_info
 * gives the signed-in user's profile, or RELOGIN_ONE (402) / RELOGIN_TWO (403) while its sex or profile is
 * missing.
 */
public class WeChat {

    /** A WeChat user; sex 0 is unknown, 1 male, 2 female, as WeChat gives it. */
    public static class Identity {
        public String openid;
        public String unionid;
        public String nickname = "";
        public String headimgurl = "";
        public int sex;
    }

    /** The WeChat identities, the codes WeChat handed out for a granted sign-in, and WeChat's access tokens. */
    public static class State {
        private final SecureRandom random = new SecureRandom();
        public final Map<String, Identity> identities = new LinkedHashMap<>();
        /** Code → openid; a code is used once. */
        final Map<String, String> codes = new HashMap<>();
        /** Access token → openid. */
        final Map<String, String> tokens = new HashMap<>();

        /** A new WeChat user. */
        public Identity identity(String nickname, String headimgurl, int sex) {
            Identity id = new Identity();
            id.openid = "o" + hex(14);
            id.unionid = "u" + hex(14);
            id.nickname = nickname;
            id.headimgurl = headimgurl;
            id.sex = sex;
            identities.put(id.openid, id);
            return id;
        }

        /** The code WeChat gives the app when the user grants the sign-in. */
        public String grant(Identity id) {
            String code = hex(16);
            codes.put(code, id.openid);
            return code;
        }

        Identity byUnionid(String unionid) {
            for (Identity id : identities.values()) {
                if (id.unionid.equals(unionid)) {
                    return id;
                }
            }
            return null;
        }

        private String hex(int bytes) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes; i++) {
                sb.append(String.format("%02x", random.nextInt(256)));
            }
            return sb.toString();
        }
    }

    static void register(Backend b) {
        Db db = b.db;

        b.route("sns/oauth2/access_token", req -> {
            State s = db.area(State.class, State::new);
            String openid = s.codes.remove(req.get("code"));
            if (openid == null) {
                return refusal(40029, "授权码无效");
            }
            String token = s.hex(16);
            s.tokens.put(token, openid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("access_token", token);
            m.put("expires_in", 7200);
            m.put("openid", openid);
            m.put("scope", "snsapi_userinfo");
            m.put("unionid", s.identities.get(openid).unionid);
            return m;
        });

        b.route("sns/userinfo", req -> {
            State s = db.area(State.class, State::new);
            String openid = s.tokens.get(req.get("access_token"));
            if (openid == null || !openid.equals(req.get("openid"))) {
                return refusal(40001, "access_token无效");
            }
            Identity id = s.identities.get(openid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("openid", id.openid);
            m.put("nickname", id.nickname);
            m.put("sex", id.sex);
            m.put("headimgurl", id.headimgurl);
            m.put("unionid", id.unionid);
            return m;
        });

        b.route("api/wx_login", req -> {
            Identity id = db.area(State.class, State::new).byUnionid(req.get("unionid"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_token", db.login(account(db, id)));
            return ok(data);
        });

        b.route("api/user_info", req -> {
            Db.User me = req.me();
            Db.User u = req.get("access_uid").isEmpty() ? me : db.users.get(req.getInt("access_uid", 0));
            if (u == null) {
                throw new Backend.Refusal(400, "用户不存在");
            }
            if (u == me && me.sex == 0) {
                throw new Backend.Refusal(402, "请选择性别");
            }
            if (u == me && !me.profileDone()) {
                throw new Backend.Refusal(403, "请完善资料");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String part : req.get("type").split(",")) {
                if (part.equals("info")) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("uid", String.valueOf(u.id));
                    info.put("name", u.nick);
                    info.put("avatar", u.avatar);
                    info.put("sex", u.sex);
                    info.put("age", u.age);
                    info.put("autograph", u.signature);
                    data.put("info", info);
                } else if (part.equals("account")) {
                    Map<String, Object> account = new LinkedHashMap<>();
                    account.put("phone", u.phone);
                    account.put("is_auth", String.valueOf(u.isReal));
                    data.put("account", account);
                } else if (part.equals("assets")) {
                    Map<String, Object> assets = new LinkedHashMap<>();
                    assets.put("money", String.valueOf(u.gold));
                    data.put("assets", assets);
                }
            }
            return ok(data);
        });
    }

    /** The account of a WeChat identity, made on its first sign-in; the identity must be one WeChat knows. */
    static Db.User account(Db db, Identity id) throws Backend.Refusal {
        if (id == null) {
            throw new Backend.Refusal(400, "微信授权失败");
        }
        Db.User u = db.byOpenid(id.openid);
        if (u == null) {
            u = db.addUser("", "");
            u.openid = id.openid;
        }
        return u;
    }

    /** Sign-in with the openid and unionid that WeChat gave the app (loginV2 type=wechat). */
    static Db.User account(Db db, String openid, String unionid) throws Backend.Refusal {
        State s = db.area(State.class, State::new);
        Identity id = s.identities.get(openid);
        return account(db, id != null && id.unionid.equals(unionid) ? id : null);
    }

    /** WeChat's own form of a refusal. */
    private static Map<String, Object> refusal(int errcode, String errmsg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", errcode);
        m.put("errmsg", errmsg);
        return m;
    }
}
