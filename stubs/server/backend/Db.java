package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
        /** 1 once real-name certification passed (rooms need it). */
        public int isReal;
        /** Coins a minute that a voice call to this user costs, as the user set it; 0 until set. */
        public int callPrice;
        /** The pay (transaction) password that payments from the balance check; "" until set. */
        public String payPassword = "";
        /** The master: the user whose invite code this one registered with or bound later; 0 for none. */
        public int master;
        /** Seconds since the epoch when the master was bound. */
        public long masterTime;
        /** Profile: album pictures, address, voice introduction, main timbre, CP (Social.java). */
        public final List<String> album = new ArrayList<>();
        public String address = "";
        /** The voice introduction's URL and its length in seconds; empty until recorded. */
        public String voice = "";
        public int voiceLength;
        /** Index of the main timbre in social.json's "timbres"; -1 until chosen. */
        public int timbre = -1;
        /** The id of the user's CP; 0 without one. */
        public int cp;
        // Home lists and anchor cards (Live.java).
        /** The voice's tag (萝莉音 …) as the cards show it. */
        public String voiceTag = "";
        /** What a 陪聊 anchor offers (ji_neng). */
        public String skill = "";
        /** A 陪玩 anchor's game card (game_config son_title and sign); empty for others. */
        public String gameTitle = "";
        public String gameSign = "";
        // Rankings (Confessions.java).
        /** Seconds since the epoch when the account was made; the 新人 boards rank the newest. */
        public long registered = System.currentTimeMillis() / 1000;

        /** The profile is complete once it has a nick, an avatar and a sex. */
        public boolean profileDone() {
            return !nick.isEmpty() && !avatar.isEmpty() && sex != 0;
        }
    }

    /** One change of a user's coins: what the balance logs, statistics and rankings read. */
    public static class CoinLog {
        public int userId;
        /** Positive in, negative out. */
        public int amount;
        /** What the change was for, as the log shows it ("送礼物", "充值" …). */
        public String title;
        /** Seconds since the epoch. */
        public long time;
    }

    /** One gift given: the sender, the receiver, what and how many, where (0 outside a room), when. */
    public static class GiftLog {
        public int from;
        public int to;
        public int giftId;
        public int num;
        /** Coins the sender paid in all. */
        public int cost;
        public int roomId;
        public long time;
    }

    /** A voice room. Its id is its owner's id, as the app compares them. */
    public static class Room {
        public int id;
        public String name = "";
        public String cover = "";
        public String background = "";
        public String notice = "";
        /** True while the owner is live in it. */
        public boolean live;
        /** Who is in the room now, in the order they came. */
        public final Set<Integer> members = new LinkedHashSet<>();
    }

    private final SecureRandom random = new SecureRandom();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> sms = new HashMap<>();
    public final List<User> revoked = new ArrayList<>();
    /** Who follows whom: follower id → the ids followed, in order. */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** Who blocked whom: user id → the ids blocked. */
    public final Map<Integer, Set<Integer>> blocks = new HashMap<>();
    public final List<CoinLog> coinLogs = new ArrayList<>();
    public final List<GiftLog> giftLogs = new ArrayList<>();
    /** Voice rooms by id (= owner id). */
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** State of one area of endpoints (dynamics, shop …), kept by that area's own file. */
    private final Map<Class<?>, Object> areas = new HashMap<>();
    private int nextId = 10001;

    /** Forgets everything, as a new server would. */
    public void clear() {
        users.clear();
        sms.clear();
        revoked.clear();
        follows.clear();
        blocks.clear();
        coinLogs.clear();
        giftLogs.clear();
        rooms.clear();
        areas.clear();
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

    /** The ids the user follows (a live set). */
    public Set<Integer> following(int userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** The ids the user blocked (a live set). */
    public Set<Integer> blocked(int userId) {
        return blocks.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Changes the user's coins and logs it; a take that the balance doesn't cover is refused. */
    public void coins(User u, int amount, String title) throws Backend.Refusal {
        if (u.gold + amount < 0) {
            throw new Backend.Refusal(400, "金币不足");
        }
        u.gold += amount;
        CoinLog log = new CoinLog();
        log.userId = u.id;
        log.amount = amount;
        log.title = title;
        log.time = System.currentTimeMillis() / 1000;
        coinLogs.add(log);
        if (amount < 0) {
            // the level follows the coins spent (thresholds in wallet.json)
            u.level = Wallet.level(this, u.id);
        }
    }

    /** Refuses a payment from the balance without the user's pay password. */
    public static void checkPayPassword(User u, String given) throws Backend.Refusal {
        if (u.payPassword.isEmpty()) {
            throw new Backend.Refusal(400, "请先设置交易密码");
        }
        if (!u.payPassword.equals(given)) {
            throw new Backend.Refusal(400, "交易密码错误");
        }
    }

    /** The state an area keeps in its own class, made on first use; cleared with the rest. */
    public <T> T area(Class<T> type, java.util.function.Supplier<T> make) {
        return type.cast(areas.computeIfAbsent(type, k -> make.get()));
    }

    /** Intimacy of two users: the coins of the gifts between them, both ways. */
    public int intimacy(int a, int b) {
        int sum = 0;
        for (GiftLog g : giftLogs) {
            if ((g.from == a && g.to == b) || (g.from == b && g.to == a)) {
                sum += g.cost;
            }
        }
        return sum;
    }

    /** The user's followers. */
    public int followers(int userId) {
        int n = 0;
        for (Set<Integer> f : follows.values()) {
            if (f.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    public int randomIndex(int size) {
        return random.nextInt(size);
    }
}
