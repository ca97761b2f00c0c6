package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's state. Callers hold the lock of this object (Backend does for every request).
 */
public class Db {

    public static class User {
        public int id;
        public String phone = "";
        public String password = "";
        public String token;
        public String openid = "";
        public String nick = "";
        public String avatar = "";
        public int sex;
        public int age;
        public String signature = "";
        public String pushToken = "";
        public int gold;
        public int isVip;
        public String toVipAt = "";
        public int isDisturb;
        public int isPersonalRecommend = 1;
        /** Privacy switches, by the names the app reads (show_charm, is_traceless …). */
        public final Map<String, Integer> privacy = new LinkedHashMap<>();
        public int isMak;
        public int isMatch;
        public int level = 1;
        public String email = "";
        public String inviteCode = "";
        public String revokeText;

        /** The profile is complete once it has a nick, an avatar and a sex. */
        public boolean profileDone() {
            return !nick.isEmpty() && !avatar.isEmpty() && sex != 0;
        }
    }

    private final SecureRandom random = new SecureRandom();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> sms = new HashMap<>();
    public final List<User> revoked = new ArrayList<>();
    private int nextId = 10001;

    /** Forgets everything, as a new server would. */
    public void clear() {
        users.clear();
        sms.clear();
        revoked.clear();
        nextId = 10001;
    }

    public User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User byOpenid(String openid) {
        for (User u : users.values()) {
            if (!u.openid.isEmpty() && u.openid.equals(openid)) {
                return u;
            }
        }
        return null;
    }

    public User addUser(String phone, String password) {
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.password = password;
        u.inviteCode = Integer.toString(u.id, 36).toUpperCase();
        users.put(u.id, u);
        return u;
    }

    /** A new random token for the user; the old one stops working. */
    public String login(User u) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        u.token = sb.toString();
        return u.token;
    }

    /** Makes and keeps a six-digit code for the phone. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        return code;
    }

    /** True when the code is the one last sent to the phone; a matched code is used up. */
    public boolean checkSms(String phone, String code) {
        String sent = sms.get(phone);
        if (sent != null && sent.equals(code)) {
            sms.remove(phone);
            return true;
        }
        return false;
    }

    public int randomIndex(int size) {
        return random.nextInt(size);
    }
}
