package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.ok;

/**
 * Wallet, recharge, withdrawal, VIP and level: endpoints of the backend stand-in. Coins are
 * Db.User.gold (changed through db.coins, which logs them); the other assets, the orders, the bank
 * card, exchanges, transfers and the gift backpack are kept in {@link State}. Payments never
 * succeed here: an order stays unpaid until a test marks it paid with {@link State#pay}.
 */
public class Wallet {

    static final JsonObject DATA = Backend.data("wallet");
    /** Coin log titles of coins that leave the wallet without being spent (not counted for the level). */
    static final String WITHDRAW = "提现";
    static final String TRANSFER_OUT = "转出";
    static final String TRANSFER_IN = "转入";
    static final String EXCHANGE = "闪兑";
    static final int GOLD = DATA.get("goldPid").getAsInt();

    /** One recharge or VIP order. */
    public static class Order {
        public String no;
        public int userId;
        /** "gold" or "vip". */
        public String kind;
        public String way;
        public String price;
        public int coins;
        public int days;
        public boolean paid;
        public long time;
    }

    /** The bank card withdrawals are paid to. */
    public static class Card {
        public String bank;
        public String number;
        public String name;
        public String idCard;
        public String phone;
    }

    public static class Withdrawal {
        public int userId;
        public String amount;
        public int coins;
        public String card;
        public long time;
    }

    /** One change of an asset other than coins (those are in db.coinLogs). */
    public static class AssetLog {
        public int userId;
        public int pid;
        public BigDecimal amount;
        public String mark;
        public long time;
    }

    public static class Exchange {
        public int userId;
        public int pid;
        public BigDecimal num;
        public String mark;
        public long time;
    }

    public static class Transfer {
        public int from;
        public int to;
        public int pid;
        public BigDecimal money;
        public long time;
    }

    /** A gift the user holds, with what the backpack shows of it. */
    public static class Held {
        public int giftId;
        public String name;
        public String image;
        public int amount;
    }

    /** The state of this area, reached with db.area(State.class, State::new). */
    public static class State {
        public final List<Order> orders = new ArrayList<>();
        public final Map<Integer, Card> cards = new HashMap<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        /** User id → asset pid → balance (coins excepted). */
        public final Map<Integer, Map<Integer, BigDecimal>> assets = new HashMap<>();
        public final List<AssetLog> assetLogs = new ArrayList<>();
        public final List<Exchange> exchanges = new ArrayList<>();
        public final List<Transfer> transfers = new ArrayList<>();
        public final Map<Integer, List<Held>> backpacks = new HashMap<>();

        /**
         * Records an order paid, as the payment provider's notice would: the coins or the VIP term
         * are credited. Billing: only the tests call this.
         */
        public void pay(Db db, Order order) throws Backend.Refusal {
            if (order.paid) {
                return;
            }
            order.paid = true;
            Db.User u = db.users.get(order.userId);
            if (order.kind.equals("gold")) {
                db.coins(u, order.coins, "充值");
            } else {
                LocalDate from = LocalDate.now();
                if (vip(u)) {
                    from = until(u);
                }
                u.isVip = 1;
                u.toVipAt = from.plusDays(order.days).toString();
            }
        }

        public BigDecimal asset(int userId, int pid) {
            return assets.computeIfAbsent(userId, k -> new HashMap<>()).getOrDefault(pid, BigDecimal.ZERO);
        }

        /** Puts gifts in the user's backpack. */
        public void hold(int userId, int giftId, String name, String image, int amount) {
            List<Held> list = backpacks.computeIfAbsent(userId, k -> new ArrayList<>());
            for (Held h : list) {
                if (h.giftId == giftId) {
                    h.amount += amount;
                    return;
                }
            }
            Held h = new Held();
            h.giftId = giftId;
            h.name = name;
            h.image = image;
            h.amount = amount;
            list.add(h);
        }
    }

    public static void register(Backend b) {
        Db db = b.db;

        // Recharge prices and the balance; an order for one price, paid through WeChat or Alipay.
        b.route("api/v2/goldShow", req -> {
            Db.User me = req.me();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gold", String.valueOf(me.gold));
            data.put("config", DATA.get("recharge"));
            return ok(data);
        });
        b.route("api/v2/goldPay", req -> {
            Db.User me = req.me();
            JsonObject price = null;
            for (JsonElement e : DATA.getAsJsonArray("recharge")) {
                if (same(e.getAsJsonObject().get("price").getAsString(), req.get("amount"))) {
                    price = e.getAsJsonObject();
                }
            }
            if (price == null) {
                throw new Backend.Refusal(400, "请选择充值金额");
            }
            Order o = order(db, me, "gold", req.get("way"), price.get("price").getAsString());
            o.coins = price.get("num").getAsInt();
            return ok(payment(o, "金币充值"));
        });

        // The bank card, the withdrawal rules and a withdrawal from the coins.
        b.route("api/financial_bind_bank_card", req -> {
            Db.User me = req.me();
            Card c = new Card();
            c.bank = req.get("bank").trim();
            c.number = req.get("bank_card").trim();
            c.name = req.get("name").trim();
            c.idCard = req.get("id_card_no").trim();
            c.phone = req.get("phone").trim();
            if (c.bank.isEmpty() || c.number.isEmpty() || c.name.isEmpty() || c.idCard.isEmpty()) {
                throw new Backend.Refusal(400, "请完善银行卡信息");
            }
            if (!db.checkSms(c.phone, req.get("code"))) {
                throw new Backend.Refusal(400, "验证码错误");
            }
            state(db).cards.put(me.id, c);
            return ok("绑定成功", null);
        });
        b.route("api/v2/ruleWithdraw", req -> {
            Db.User me = req.me();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gold", String.valueOf(me.gold));
            data.put("can_money", money(BigDecimal.valueOf(me.gold).divide(coinsPerYuan(), 2, RoundingMode.DOWN)));
            data.put("rule", DATA.getAsJsonObject("withdraw").get("rule"));
            return ok(data);
        });
        b.route("api/v2/submitWithdraw", req -> {
            Db.User me = req.me();
            BigDecimal amount = positive(req.get("amount"), "请输入提现金额");
            if (!req.get("type").equals("3")) {
                throw new Backend.Refusal(400, "暂不支持该提现方式");
            }
            Card card = state(db).cards.get(me.id);
            if (card == null) {
                throw new Backend.Refusal(400, "请先绑定银行卡");
            }
            int coins = amount.multiply(coinsPerYuan()).setScale(0, RoundingMode.CEILING).intValueExact();
            if (coins > me.gold) {
                throw new Backend.Refusal(400, "可提现余额不足");
            }
            db.coins(me, -coins, WITHDRAW);
            Withdrawal w = new Withdrawal();
            w.userId = me.id;
            w.amount = money(amount);
            w.coins = coins;
            w.card = card.number;
            w.time = now();
            state(db).withdrawals.add(w);
            return ok(null);
        });

        // The coin log of one month and its totals.
        b.route("api/v2/balanceLog", req -> {
            Db.User me = req.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.CoinLog l : month(db, me, req)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("amount", String.valueOf(l.amount));
                m.put("type_zh", l.title);
                m.put("created_at", Backend.time(l.time * 1000));
                rows.add(m);
            }
            return ok(newestFirst(rows, req.getInt("page", 1), req.getInt("limit", 10)));
        });
        b.route("api/v2/balanceStatistics", req -> {
            Db.User me = req.me();
            int in = 0;
            int out = 0;
            for (Db.CoinLog l : month(db, me, req)) {
                if (l.amount > 0) {
                    in += l.amount;
                } else {
                    out -= l.amount;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("get", String.valueOf(in));
            data.put("out", String.valueOf(out));
            return ok(data);
        });

        // The gifts the user holds.
        b.route("api/gift_backpack", req -> {
            Db.User me = req.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Held h : state(db).backpacks.getOrDefault(me.id, Collections.emptyList())) {
                if (h.amount > 0) {
                    Map<String, Object> gift = new LinkedHashMap<>();
                    gift.put("name", h.name);
                    gift.put("image", h.image);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("gift", gift);
                    m.put("amount", String.valueOf(h.amount));
                    rows.add(m);
                }
            }
            return ok(rows);
        });

        // The assets and the records of one asset (or of all), income (type 1) or expense (2).
        b.route("api/userAssets/assetInfo", req -> {
            Db.User me = req.me();
            BigDecimal total = BigDecimal.ZERO;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : DATA.getAsJsonArray("assets")) {
                int pid = e.getAsJsonObject().get("pid").getAsInt();
                BigDecimal balance = balance(db, me, pid);
                BigDecimal cny = balance.multiply(cny(pid)).setScale(2, RoundingMode.HALF_UP);
                total = total.add(cny);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("pid", pid);
                m.put("pname", pname(pid));
                m.put("balance", money(balance));
                m.put("cny", money(cny));
                m.put("frost", "0.00");
                m.put("can", money(exchangeable(db, me, pid)));
                rows.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_usdt", money(total));
            data.put("assests", rows);
            return ok(data);
        });
        b.route("api/user/qianbaomingxi", req -> {
            Db.User me = req.me();
            String pid = req.get("pid");
            List<Object[]> all = new ArrayList<>();
            if (pid.isEmpty() || pid.equals(String.valueOf(GOLD))) {
                for (Db.CoinLog l : db.coinLogs) {
                    if (l.userId == me.id) {
                        all.add(new Object[] {l.time, GOLD, BigDecimal.valueOf(l.amount), l.title});
                    }
                }
            }
            for (AssetLog l : state(db).assetLogs) {
                if (l.userId == me.id && (pid.isEmpty() || pid.equals(String.valueOf(l.pid)))) {
                    all.add(new Object[] {l.time, l.pid, l.amount, l.mark});
                }
            }
            all.sort((x, y) -> Long.compare((Long) x[0], (Long) y[0]));
            List<Map<String, Object>> rows = new ArrayList<>();
            String type = req.get("type");
            for (Object[] l : all) {
                int sign = ((BigDecimal) l[2]).signum();
                if ((type.equals("1") && sign < 0) || (type.equals("2") && sign > 0)) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("money", money((BigDecimal) l[2]));
                m.put("pname", pname((Integer) l[1]));
                m.put("mark", l[3]);
                m.put("created_at", Backend.time(((Long) l[0]) * 1000));
                rows.add(m);
            }
            return ok(newestFirst(rows, req.getInt("page", 1), 10));
        });

        // Today's exchange quota, an exchange from one asset to the other and the records.
        b.route("api/userAssets/todayExchange", req -> {
            Db.User me = req.me();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("usdt", rate(1, 2).toPlainString());
            data.put("jk", rate(2, 1).toPlainString());
            data.put("total", money(dailyJk()));
            data.put("has_exchange", money(exchangedToday(db, me)));
            return ok(data);
        });
        b.route("api/userAssets/exchangeAsset", req -> {
            Db.User me = req.me();
            BigDecimal num = positive(req.get("num"), "请输入闪兑数量");
            Db.checkPayPassword(me, req.get("payment_password"));
            JsonElement to = DATA.getAsJsonObject("exchange").get(req.get("type"));
            if (to == null) {
                throw new Backend.Refusal(400, "该资产不支持闪兑");
            }
            int from = Integer.parseInt(req.get("type"));
            if (num.compareTo(balance(db, me, from)) > 0) {
                throw new Backend.Refusal(400, "余额不足");
            }
            if (num.compareTo(exchangeable(db, me, from)) > 0) {
                throw new Backend.Refusal(400, "超出今日可兑换额度");
            }
            BigDecimal got = num.multiply(rate(from, to.getAsInt())).setScale(2, RoundingMode.DOWN);
            move(db, me, from, num.negate(), EXCHANGE);
            move(db, me, to.getAsInt(), got, EXCHANGE);
            Exchange x = new Exchange();
            x.userId = me.id;
            x.pid = from;
            x.num = num;
            x.mark = "闪兑获得" + money(got) + pname(to.getAsInt());
            x.time = now();
            state(db).exchanges.add(x);
            return ok(null);
        });
        b.route("api/userAssets/exchangeList", req -> {
            Db.User me = req.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Exchange x : state(db).exchanges) {
                if (x.userId == me.id) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("money", money(x.num.negate()));
                    m.put("pname", pname(x.pid));
                    m.put("mark", x.mark);
                    m.put("created_at", Backend.time(x.time * 1000));
                    rows.add(m);
                }
            }
            return ok(newestFirst(rows, req.getInt("page", 1), 10));
        });

        // A transfer of one asset to another user (by phone, email or id) and the records.
        b.route("api/user/transfer", req -> {
            Db.User me = req.me();
            Db.User him = account(db, req.get("email").trim());
            if (him == null) {
                throw new Backend.Refusal(400, "对方账号不存在");
            }
            if (him == me) {
                throw new Backend.Refusal(400, "不能转账给自己");
            }
            BigDecimal money = positive(req.get("money"), "请输入划转数量");
            int pid = req.getInt("pid", 0);
            if (pname(pid) == null) {
                throw new Backend.Refusal(400, "资产不存在");
            }
            Db.checkPayPassword(me, req.get("pay_password"));
            if (pid == GOLD && money.stripTrailingZeros().scale() > 0) {
                throw new Backend.Refusal(400, "金币数量须为整数");
            }
            if (money.compareTo(balance(db, me, pid)) > 0) {
                throw new Backend.Refusal(400, "余额不足");
            }
            move(db, me, pid, money.negate(), TRANSFER_OUT);
            move(db, him, pid, money, TRANSFER_IN);
            Transfer t = new Transfer();
            t.from = me.id;
            t.to = him.id;
            t.pid = pid;
            t.money = money;
            t.time = now();
            state(db).transfers.add(t);
            return ok(null);
        });
        b.route("api/user/transferList", req -> {
            Db.User me = req.me();
            String pid = req.get("pid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Transfer t : state(db).transfers) {
                if ((t.from == me.id || t.to == me.id) && (pid.isEmpty() || pid.equals(String.valueOf(t.pid)))) {
                    boolean out = t.from == me.id;
                    Db.User other = db.users.get(out ? t.to : t.from);
                    String name = other == null ? "" : other.nick.isEmpty() ? other.phone : other.nick;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("memo", (out ? "转出" + pname(t.pid) + "给" : "收到" + pname(t.pid) + "来自") + name);
                    m.put("money", money(out ? t.money.negate() : t.money));
                    m.put("created_at", Backend.time(t.time * 1000));
                    rows.add(m);
                }
            }
            return ok(newestFirst(rows, req.getInt("page", 1), 10));
        });

        // The coin recharge orders (the coins are the asset GOLD), paid or not.
        b.route("api/recharge/index", req -> {
            Db.User me = req.me();
            String pid = req.get("pid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : state(db).orders) {
                if (o.userId == me.id && o.kind.equals("gold") && (pid.isEmpty() || pid.equals(String.valueOf(GOLD)))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("usdt", String.valueOf(o.coins));
                    m.put("pname", pname(GOLD));
                    m.put("created_at", Backend.time(o.time * 1000));
                    m.put("status", o.paid ? 2 : 1);
                    rows.add(m);
                }
            }
            return ok(newestFirst(rows, req.getInt("page", 1), 10));
        });

        // VIP plans and privileges; an order for one plan.
        b.route("api/v2/openVipBefore", req -> {
            req.me();
            JsonObject vip = DATA.getAsJsonObject("vip");
            JsonArray desc = new JsonArray();
            for (JsonElement e : vip.getAsJsonArray("desc")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.addProperty("img", Backend.url(d.get("img").getAsString()));
                desc.add(d);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("price", vip.get("price"));
            data.put("desc", desc);
            return ok(data);
        });
        b.route("api/v2/payVipSubmit", req -> {
            Db.User me = req.me();
            JsonObject plan = null;
            for (JsonElement e : DATA.getAsJsonObject("vip").getAsJsonArray("price")) {
                if (e.getAsJsonObject().get("day").getAsString().equals(req.get("duration"))) {
                    plan = e.getAsJsonObject();
                }
            }
            if (plan == null) {
                throw new Backend.Refusal(400, "请选择会员套餐");
            }
            Order o = order(db, me, "vip", req.get("way"), plan.get("price").getAsString());
            o.days = plan.get("day").getAsInt();
            return ok(payment(o, "开通会员"));
        });

        // A privacy privilege, for VIPs only.
        b.route("api/v2/setUserPrivacy", req -> {
            Db.User me = req.me();
            String key = req.get("key");
            boolean known = false;
            for (JsonElement e : DATA.getAsJsonObject("vip").getAsJsonArray("privacy")) {
                known |= e.getAsString().equals(key);
            }
            if (!known) {
                throw new Backend.Refusal(400, "不支持的设置");
            }
            if (!vip(me)) {
                throw new Backend.Refusal(400, "开通会员后才能使用该特权");
            }
            me.privacy.put(key, req.getInt("value", 0) == 1 ? 1 : 0);
            return ok(null);
        });

        // The levels, and where the user stands (coins spent).
        b.route("api/v2/gradeLists", req -> {
            Db.User me = req.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : DATA.getAsJsonArray("levels")) {
                JsonObject l = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("level", l.get("level").getAsInt());
                m.put("value", l.get("value").getAsInt());
                m.put("desc", l.get("desc").getAsString());
                m.put("icon", Backend.url("static/level/" + l.get("level").getAsInt() + ".png"));
                rows.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("text", "豪气值");
            data.put("value", spent(db, me.id));
            data.put("now_level_icon", Backend.url("static/level/" + me.level + ".png"));
            data.put("list", rows);
            return ok(data);
        });
    }

    /** The level that the coins the user spent reach (the thresholds of wallet.json). */
    static int level(Db db, int userId) {
        int spent = spent(db, userId);
        int level = 1;
        for (JsonElement e : DATA.getAsJsonArray("levels")) {
            if (spent >= e.getAsJsonObject().get("value").getAsInt()) {
                level = Math.max(level, e.getAsJsonObject().get("level").getAsInt());
            }
        }
        return level;
    }

    /** Coins the user spent: what left the balance, withdrawals and transfers to others excepted. */
    static int spent(Db db, int userId) {
        int sum = 0;
        for (Db.CoinLog l : db.coinLogs) {
            if (l.userId == userId && l.amount < 0 && !l.title.equals(WITHDRAW) && !l.title.equals(TRANSFER_OUT)) {
                sum -= l.amount;
            }
        }
        return sum;
    }

    /** True while the user's VIP term runs. */
    static boolean vip(Db.User u) {
        return u.isVip == 1 && !u.toVipAt.isEmpty() && !until(u).isBefore(LocalDate.now());
    }

    /** The last day of the VIP term (toVipAt, a date that may carry a time). */
    private static LocalDate until(Db.User u) {
        return LocalDate.parse(u.toVipAt.substring(0, 10));
    }

    static State state(Db db) {
        return db.area(State.class, State::new);
    }

    private static Order order(Db db, Db.User me, String kind, String way, String price) throws Backend.Refusal {
        if (!way.equals("wx") && !way.equals("zfb")) {
            throw new Backend.Refusal(400, "暂不支持该支付方式");
        }
        State s = state(db);
        Order o = new Order();
        o.no = String.format("%d%06d", now(), s.orders.size() + 1);
        o.userId = me.id;
        o.kind = kind;
        o.way = way;
        o.price = price;
        o.time = now();
        s.orders.add(o);
        return o;
    }

    /** What the app hands to the payment SDK: WeChat's signed request or Alipay's order string. */
    private static Map<String, Object> payment(Order o, String subject) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (o.way.equals("wx")) {
            Map<String, Object> url = new LinkedHashMap<>();
            url.put("appid", DATA.get("wxAppId").getAsString());
            url.put("partnerid", DATA.get("wxPartnerId").getAsString());
            url.put("prepayid", "wx" + o.no);
            url.put("noncestr", Integer.toHexString((o.no + o.userId).hashCode()));
            url.put("timestamp", o.time);
            url.put("package", "Sign=WXPay");
            // The sign in this stub is the hex of Java's hashCode of the map's text. WeChat Pay
            // instead expects an MD5 or HMAC-SHA256 signature over the sorted parameters and the
            // merchant key, and its prepayid comes from its own unified order call, so the WeChat
            // SDK would not accept this request.
            url.put("sign", Integer.toHexString(url.toString().hashCode()).toUpperCase());
            data.put("url", url);
        } else {
            String order = "out_trade_no=" + o.no + "&total_amount=" + o.price + "&subject=" + subject;
            // Alipay expects an RSA signature made with the merchant's private key, not the hex
            // hashCode this stub appends. The stub's order string also lacks the app id, method
            // and other fields Alipay requires.
            data.put("url", order + "&sign=" + Integer.toHexString(order.hashCode()));
        }
        return data;
    }

    private static Db.User account(Db db, String account) {
        for (Db.User u : db.users.values()) {
            if (!account.isEmpty() && (account.equals(u.phone) || account.equals(u.email) || account.equals(String.valueOf(u.id)))) {
                return u;
            }
        }
        return null;
    }

    private static BigDecimal balance(Db db, Db.User u, int pid) {
        return pid == GOLD ? BigDecimal.valueOf(u.gold) : state(db).asset(u.id, pid);
    }

    /** Changes an asset and logs it; coins go through db.coins. */
    private static void move(Db db, Db.User u, int pid, BigDecimal amount, String mark) throws Backend.Refusal {
        if (pid == GOLD) {
            db.coins(u, amount.intValueExact(), mark);
            return;
        }
        State s = state(db);
        BigDecimal now = s.asset(u.id, pid).add(amount);
        s.assets.get(u.id).put(pid, now);
        AssetLog l = new AssetLog();
        l.userId = u.id;
        l.pid = pid;
        l.amount = amount;
        l.mark = mark;
        l.time = now();
        s.assetLogs.add(l);
    }

    /** How much of the asset may be exchanged now: JK令 within today's quota, others as far as they exchange. */
    private static BigDecimal exchangeable(Db db, Db.User u, int pid) {
        if (!DATA.getAsJsonObject("exchange").has(String.valueOf(pid))) {
            return BigDecimal.ZERO;
        }
        BigDecimal balance = balance(db, u, pid);
        return pid == 1 ? balance.min(dailyJk().subtract(exchangedToday(db, u)).max(BigDecimal.ZERO)) : balance;
    }

    private static BigDecimal exchangedToday(Db db, Db.User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Exchange x : state(db).exchanges) {
            if (x.userId == u.id && x.pid == 1 && date(x.time).equals(LocalDate.now())) {
                sum = sum.add(x.num);
            }
        }
        return sum;
    }

    private static BigDecimal dailyJk() {
        return new BigDecimal(DATA.get("dailyJk").getAsString());
    }

    /** Units of asset {@code to} one unit of {@code from} buys, by their yuan values. */
    private static BigDecimal rate(int from, int to) {
        return cny(from).divide(cny(to), 4, RoundingMode.DOWN);
    }

    private static JsonObject asset(int pid) {
        for (JsonElement e : DATA.getAsJsonArray("assets")) {
            if (e.getAsJsonObject().get("pid").getAsInt() == pid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String pname(int pid) {
        JsonObject a = asset(pid);
        return a == null ? null : a.get("pname").getAsString();
    }

    private static BigDecimal cny(int pid) {
        return new BigDecimal(asset(pid).get("cny").getAsString());
    }

    private static BigDecimal coinsPerYuan() {
        return DATA.getAsJsonObject("withdraw").get("coinsPerYuan").getAsBigDecimal();
    }

    /** A positive number, or a refusal with the message. */
    private static BigDecimal positive(String text, String refusal) throws Backend.Refusal {
        try {
            BigDecimal n = new BigDecimal(text.trim());
            if (n.signum() > 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Backend.Refusal(400, refusal);
    }

    private static boolean same(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b.trim())) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The user's coin log entries in the request's year and month. */
    private static List<Db.CoinLog> month(Db db, Db.User me, Backend.Req req) {
        List<Db.CoinLog> list = new ArrayList<>();
        for (Db.CoinLog l : db.coinLogs) {
            LocalDate d = date(l.time);
            if (l.userId == me.id && d.getYear() == req.getInt("year", 0) && d.getMonthValue() == req.getInt("month", 0)) {
                list.add(l);
            }
        }
        return list;
    }

    /** One page of the rows (kept oldest first), newest first, as the record lists read it: {data: […]}. */
    private static Map<String, Object> newestFirst(List<Map<String, Object>> rows, int page, int size) {
        List<Map<String, Object>> all = new ArrayList<>(rows);
        Collections.reverse(all);
        int from = Math.max(0, (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size)));
        return data;
    }

    private static String money(BigDecimal n) {
        return n.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static LocalDate date(long seconds) {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault()).toLocalDate();
    }

}
