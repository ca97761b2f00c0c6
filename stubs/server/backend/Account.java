/*
 * Registers the account routes on a Backend, and the handlers share its Db and its catalog JSON.
 * Each handler reads request fields and throws Backend.Refusal with a code and message when a
 * check fails; otherwise it changes Db records and returns ok(...). Password, SMS-code and WeChat
 * logins all end in db.login, whose result is returned as the token; a code login for an unknown
 * phone first adds a user with an empty password. Registration, phone binding, password reset and
 * cancellation each check the code with db.checkSms, and cancellation moves the user from db.users
 * to db.revoked. Avatar, nickname, rule, page, notice and version data come from the catalog, and
 * userSet defers to b.userSetTypes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Backend.ok;

/**
 * Account endpoints of the backend stand-in: SMS codes, registration, the three logins, the
 * profile, rules and version, and cancelling the account.
 */
class Account {

    static void register(Backend b) {
        Db db = b.db;
        JsonObject cat = b.catalog;

        Backend.Handler sendSms = req -> {
            String phone = req.get("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Backend.Refusal(400, "手机号不正确");
            }
            db.sendSms(phone);
            return ok(null);
        };
        b.route("api/v2/sendSms", sendSms);
        b.route("api/send_sms", sendSms);

        b.route("api/v2/registerV2", req -> {
            String phone = req.get("username");
            if (db.byPhone(phone) != null) {
                throw new Backend.Refusal(400, "该手机号已注册");
            }
            if (req.get("password").length() < 6) {
                throw new Backend.Refusal(400, "密码长度不能少于6位");
            }
            if (!req.get("password").equals(req.get("affirm_password"))) {
                throw new Backend.Refusal(400, "两次密码不一致");
            }
            Db.User master = Invite.byCode(db, req.get("invitation_code").trim());
            if (!db.checkSms(phone, req.get("code"))) {
                throw new Backend.Refusal(400, "验证码错误");
            }
            Invite.bind(db, db.addUser(phone, req.get("password")), master);
            return ok(null);
        });

        b.route("api/v2/loginV2", req -> {
            Db.User u;
            switch (req.get("type")) {
                case "password":
                    u = db.byPhone(req.get("username"));
                    if (u == null || !u.password.equals(req.get("password"))) {
                        throw new Backend.Refusal(399, "账号或密码错误");
                    }
                    break;
                case "code":
                    if (!db.checkSms(req.get("username"), req.get("code"))) {
                        throw new Backend.Refusal(400, "验证码错误");
                    }
                    u = db.byPhone(req.get("username"));
                    if (u == null) {
                        u = db.addUser(req.get("username"), "");
                    }
                    break;
                case "wechat":
                    u = WeChat.account(db, req.get("openid"), req.get("unionid"));
                    break;
                default:
                    throw new Backend.Refusal(400, "不支持的登录方式");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", db.login(u));
            return ok(data);
        });

        b.route("api/v2/loginAfter", req -> {
            Db.User u = req.me();
            u.pushToken = req.get("push_token");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("nick", u.nick);
            info.put("avatar", u.avatar);
            info.put("sex", u.sex);
            info.put("age", u.age);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("next", u.profileDone() ? "index" : "edit_info");
            data.put("info", info);
            return ok(data);
        });

        b.route("api/v2/userInfo", req -> ok(userInfo(req.me())));

        // One user setting; the setter of each type is registered by its area in b.userSetTypes.
        b.route("api/v2/userSet", req -> {
            req.me();
            Backend.Handler setter = b.userSetTypes.get(req.get("type"));
            if (setter == null) {
                throw new Backend.Refusal(400, "不支持的设置");
            }
            return setter.handle(req);
        });

        b.route("api/v2/randomAvatar", req -> {
            req.me();
            JsonArray list = cat.getAsJsonObject("avatars").getAsJsonArray(req.getInt("sex", 1) == 2 ? "2" : "1");
            return ok(Backend.url(list.get(db.randomIndex(list.size())).getAsString()));
        });

        b.route("api/v2/randomNick", req -> {
            req.me();
            JsonArray first = cat.getAsJsonArray("nickFirst");
            JsonArray last = cat.getAsJsonObject("nickLast").getAsJsonArray(req.getInt("sex", 1) == 2 ? "2" : "1");
            return ok(first.get(db.randomIndex(first.size())).getAsString()
                    + last.get(db.randomIndex(last.size())).getAsString());
        });

        b.route("api/v2/saveInfo", req -> {
            Db.User u = req.me();
            if (req.get("nick").trim().isEmpty() || req.get("avatar").isEmpty()) {
                throw new Backend.Refusal(400, "请完善资料");
            }
            int sex = req.getInt("sex", 0);
            if (sex != 1 && sex != 2) {
                throw new Backend.Refusal(400, "请选择性别");
            }
            u.nick = req.get("nick").trim();
            u.avatar = req.get("avatar");
            u.age = req.getInt("age", u.age);
            u.sex = sex;
            return ok(null);
        });

        b.route("api/edit_user_sex", req -> {
            Db.User u = req.me();
            int sex = req.getInt("sex", 0);
            if (sex != 1 && sex != 2) {
                throw new Backend.Refusal(400, "请选择性别");
            }
            u.sex = sex;
            return ok(null);
        });

        b.route("api/v2/getKey", req -> {
            Db.User u = req.me();
            Map<String, Object> credentials = new LinkedHashMap<>();
            credentials.put("tmpSecretId", "tmp-" + u.id);
            credentials.put("tmpSecretKey", Integer.toHexString(u.token.hashCode()));
            credentials.put("sessionToken", u.token);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("credentials", credentials);
            data.put("expiredTime", System.currentTimeMillis() / 1000 + 1800);
            return ok(data);
        });

        // Uploads through the Retrofit client: the file part named "file", stored by Backend.
        Backend.Handler upload = req -> {
            req.me();
            String path = req.get("file");
            if (path.isEmpty()) {
                throw new Backend.Refusal(400, "请选择文件");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", Backend.url(path));
            data.put("id", path.substring(path.lastIndexOf('/') + 1, path.indexOf('-', path.lastIndexOf('/'))));
            data.put("lujing", "/" + path);
            return ok(data);
        };
        b.route("api/upload_image", upload);
        b.route("api/upload_voice", upload);
        b.route("api/upload_video", upload);

        b.route("api/v2/rule", req -> {
            JsonElement text = cat.getAsJsonObject("rules").get(req.get("type"));
            if (text == null) {
                throw new Backend.Refusal(400, "没有该规则");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", req.get("type"));
            data.put("content", text.getAsString());
            return ok(data);
        });

        b.route("api/h5", req -> {
            JsonObject page = cat.getAsJsonObject("h5").getAsJsonObject(req.get("type"));
            if (page == null) {
                throw new Backend.Refusal(400, "没有该页面");
            }
            return ok(page);
        });

        b.route("api/app_notice_content", req -> {
            JsonElement text = cat.getAsJsonObject("notices").get(req.get("type"));
            // The app's client posts for the text as data (RegisterAgreementResult); a WebView gets the page.
            if (req.method.equals("POST")) {
                if (text == null) {
                    throw new Backend.Refusal(400, "暂无内容");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("content", text.getAsString());
                return ok(data);
            }
            return "<html><body>" + (text == null ? "暂无内容" : text.getAsString()) + "</body></html>";
        });

        b.route("api/v2/getUserRule", req -> {
            req.me();
            return ok(cat.get("userRule"));
        });

        b.route("api/v2/logoutUserSubmit", req -> {
            Db.User u = req.me();
            if (req.get("revoke_text").isEmpty()) {
                throw new Backend.Refusal(400, "请选择注销原因");
            }
            if (!db.checkSms(u.phone, req.get("code"))) {
                throw new Backend.Refusal(400, "验证码错误");
            }
            u.revokeText = req.get("revoke_text");
            u.token = null;
            db.users.remove(u.id);
            db.revoked.add(u);
            return ok(null);
        });

        b.route("api/v2/appVersion", req -> ok(cat.get("appVersion")));

        b.route("api/hides", req -> ok(cat.get("hides")));

        b.route("api/set_phone", req -> {
            Db.User u = req.me();
            String phone = req.get("phone");
            Db.User other = db.byPhone(phone);
            if (other != null && other != u) {
                throw new Backend.Refusal(400, "该手机号已被绑定");
            }
            if (!db.checkSms(phone, req.get("code"))) {
                throw new Backend.Refusal(400, "验证码错误");
            }
            u.phone = phone;
            return ok(null);
        });

        b.route("api/user/forgetPassword", req -> {
            Db.User u = db.byPhone(req.get("phone"));
            if (u == null) {
                throw new Backend.Refusal(400, "账号不存在");
            }
            if (req.get("password").length() < 6) {
                throw new Backend.Refusal(400, "密码长度不能少于6位");
            }
            if (!req.get("password").equals(req.get("password_confirmation"))) {
                throw new Backend.Refusal(400, "两次密码不一致");
            }
            if (!db.checkSms(u.phone, req.get("code"))) {
                throw new Backend.Refusal(400, "验证码错误");
            }
            u.password = req.get("password");
            return ok(null);
        });
    }

    /** The user as the app's UserInfoBean reads it. */
    static Map<String, Object> userInfo(Db.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("phone", u.phone);
        m.put("name", u.nick);
        m.put("avatar", u.avatar);
        m.put("sex", u.sex);
        m.put("age", u.age);
        m.put("gold", String.valueOf(u.gold));
        m.put("signature", u.signature);
        m.put("is_vip", u.isVip);
        m.put("to_vip_at", u.toVipAt);
        m.put("is_disturb", u.isDisturb);
        m.put("is_personal_recommend", u.isPersonalRecommend);
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("level", u.level);
        m.put("level", level);
        m.put("user_privacy", u.privacy);
        m.put("is_mak", u.isMak);
        m.put("is_match", u.isMatch);
        m.put("invite_code", u.inviteCode);
        return m;
    }
}
