/*
 * Serves the trading, consensus, mining and pool endpoints that register wires up, keeping all
 * their data in one State per Db fetched through state(db). Ads and orders are created only
 * through State.publish and State.take; the other handlers find an ad by sc_id or an order by
 * buy_id, check the caller's role and the order's status, then move coins through db.coins or
 * money through the balance map. Ads, orders and addresses draw their ids from one shared counter.
 * Rounds, machine kinds and issuance shares are read from the trade data, and round times count in
 * hours from State.start. Paged lists come ten rows to a page.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.ok;

/**
 * Trading, consensus, mining and the global pool: endpoints of the backend stand-in.
 * <p>
 * One market serves both API generations (api/software/* and api/otc/*): an ad sells coins
 * (leixing 1 "出售", its coins frozen when published) or buys them (leixing 2 "收购"). Taking an ad
 * makes an order between a buyer and a seller: 0 placed, 1 paid (voucher or balance), 2 confirmed
 * (the coins go to the buyer), 3 appealed, 4 cancelled (the coins go back). Each action checks
 * the caller's role in the order, whichever of the two endpoint names it came through.
 */
public class Trade {

    /** Order states. */
    public static final int PLACED = 0, PAID = 1, DONE = 2, APPEALED = 3, CANCELLED = 4;

    /** A published ad. */
    public static class Ad {
        public int id;
        public int owner;
        /** 1 the owner sells coins, 2 the owner buys them. */
        public int leixing;
        /** What the price is in: "1" USDT, "2" CNY. */
        public String type = "2";
        public BigDecimal price = BigDecimal.ONE;
        public int total;
        /** Coins not yet taken by an order. */
        public int left;
        /** Least and most coins one order may take. */
        public int min;
        public int max;
        /** Pay types the owner accepts, "1,3" (1 Alipay, 2 WeChat, 3 bank card). */
        public String zhifu = "";
        public boolean revoked;
    }

    /** One order on an ad. */
    public static class Order {
        public int id;
        public Ad ad;
        public int buyer;
        public int seller;
        public int num;
        public BigDecimal money;
        public int status;
        /** The path of the voucher image the buyer uploaded, "" before. */
        public String voucher = "";
        public String appeal = "";
        public int appellant;
        public long time;
    }

    /**
     * A receiving account the seller shows the buyer: type 1 Alipay, 2 WeChat, 3 bank card. kaihu
     * is the bank (or the Alipay/WeChat account), zhanghao the card number (or the path of the
     * payment code image).
     */
    public static class Account {
        public int type;
        public String name = "";
        public String kaihu = "";
        public String zhanghao = "";
    }

    public static class Address {
        public int id;
        public int owner;
        public String address;
        public String notes;
    }

    /** A user's part in a consensus round. */
    public static class Join {
        public int user;
        public int round;
        public int num;
        public long time;
    }

    /** A mining machine a user owns, of a kind from trade.json. */
    public static class Machine {
        public int owner;
        public int kind;
        public long since;
    }

    /** A payout of the global pool (全网加权) to a user, in USDT. */
    public static class Payout {
        public int user;
        public BigDecimal money;
        public long time;
    }

    /** The trading state; cleared with the rest of Db. */
    public static class State {
        public final List<Ad> ads = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final Map<Integer, List<Account>> accounts = new LinkedHashMap<>();
        /** The money balance (CNY) that orders can be paid from. */
        public final Map<Integer, BigDecimal> money = new LinkedHashMap<>();
        public final List<Address> addresses = new ArrayList<>();
        public final List<Join> joins = new ArrayList<>();
        public final List<Machine> machines = new ArrayList<>();
        /** The global pool's payouts, oldest first; the backend pays them on its own schedule. */
        public final List<Payout> payouts = new ArrayList<>();
        /** When this state began: the consensus rounds of trade.json are timed from it. */
        public final long start = System.currentTimeMillis() / 1000;
        private int nextId = 1;

        public BigDecimal money(int user) {
            return money.getOrDefault(user, BigDecimal.ZERO);
        }

        public List<Account> accounts(int user) {
            return accounts.computeIfAbsent(user, k -> new ArrayList<>());
        }

        /** Publishes an ad for the owner; a sell ad freezes its coins. */
        public Ad publish(Db db, Db.User owner, int leixing, String type, BigDecimal price, int total, int min, int max,
                          String zhifu) throws Backend.Refusal {
            if (total <= 0 || min <= 0 || max <= 0) {
                throw new Backend.Refusal(400, "请输入发布数量");
            }
            if (max > total) {
                throw new Backend.Refusal(400, "最高数量不能大于发布数量");
            }
            if (min > max) {
                throw new Backend.Refusal(400, "最小数量不能大于最高数量");
            }
            if (price.signum() <= 0) {
                throw new Backend.Refusal(400, "请输入单价");
            }
            if (leixing != 1 && leixing != 2) {
                throw new Backend.Refusal(400, "请选择交易类型");
            }
            if (leixing == 1) {
                db.coins(owner, -total, "发布出售");
            }
            Ad ad = new Ad();
            ad.id = nextId++;
            ad.owner = owner.id;
            ad.leixing = leixing;
            ad.type = type;
            ad.price = price;
            ad.total = total;
            ad.left = total;
            ad.min = min;
            ad.max = max;
            ad.zhifu = zhifu;
            ads.add(ad);
            return ad;
        }

        /** The user takes num coins of the ad: buys from a sell ad or sells to a buy ad. */
        public Order take(Db db, Db.User me, Ad ad, int num) throws Backend.Refusal {
            if (ad.owner == me.id) {
                throw new Backend.Refusal(400, "不能交易自己发布的挂单");
            }
            if (num <= 0) {
                throw new Backend.Refusal(400, "请输入数量");
            }
            if (num < ad.min || num > ad.max) {
                throw new Backend.Refusal(400, "单笔数量须在" + ad.min + "-" + ad.max + "之间");
            }
            if (num > ad.left) {
                throw new Backend.Refusal(400, "挂单剩余数量不足");
            }
            if (ad.leixing == 2) {
                db.coins(me, -num, "交易卖出");
            }
            ad.left -= num;
            Order o = new Order();
            o.id = nextId++;
            o.ad = ad;
            o.buyer = ad.leixing == 1 ? me.id : ad.owner;
            o.seller = ad.leixing == 1 ? ad.owner : me.id;
            o.num = num;
            o.money = ad.price.multiply(BigDecimal.valueOf(num));
            o.time = System.currentTimeMillis() / 1000;
            orders.add(o);
            return o;
        }
    }

    public static State state(Db db) {
        return db.area(State.class, State::new);
    }

    static void register(Backend b) {
        Db db = b.db;
        JsonObject data = Backend.data("trade");

        // The markets: the ads of one kind that still have coins to take, newest first.
        Backend.Handler market = req -> {
            Db.User me = req.me();
            State s = state(db);
            List<Object> rows = new ArrayList<>();
            for (int i = s.ads.size() - 1; i >= 0; i--) {
                Ad ad = s.ads.get(i);
                if (ad.revoked || ad.left <= 0 || ad.leixing != req.getInt("leixing", 1)
                        || (!req.get("type").isEmpty() && !ad.type.equals(req.get("type")))) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", ad.id);
                m.put("nickname", db.users.containsKey(ad.owner) ? db.users.get(ad.owner).nick : "");
                m.put("leixing", ad.leixing);
                m.put("type", ad.type);
                m.put("money", plain(ad.price));
                m.put("money1", String.valueOf(ad.min));
                m.put("money2", String.valueOf(ad.max));
                m.put("zongnum", String.valueOf(ad.total));
                m.put("num1", String.valueOf(ad.total - ad.left));
                m.put("num2", String.valueOf(ad.left));
                m.put("zhifu", ad.zhifu);
                rows.add(m);
            }
            return ok(list(Backend.page(rows, req.getInt("page", 1), 10)));
        };
        b.route("api/software/shichang_list", market);
        b.route("api/otc/shichang_list", market);

        // Publishing: the old form sends the price currency as type and the password as pas; the
        // OTC form sends payment_password and the accepted pay types.
        b.route("api/software/fabu", req -> {
            Db.User me = req.me();
            payPassword(me, req.get("pas"));
            publish(db, me, req, "");
            return ok("发布成功", null);
        });
        b.route("api/otc/fabu", req -> {
            Db.User me = req.me();
            if (req.get("zhifu").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请选择支付方式");
            }
            payPassword(me, req.get("payment_password"));
            publish(db, me, req, req.get("zhifu").trim());
            return ok("发布成功", null);
        });

        // Taking an ad from the market. The old buy dialog's type 1 means num is an amount of
        // money, type 2 a number of coins; the OTC dialogs send coins.
        Backend.Handler buy = req -> take(db, req, 1);
        Backend.Handler sell = req -> take(db, req, 2);
        b.route("api/software/orderbuy", buy);
        b.route("api/otc/orderbuy", buy);
        b.route("api/software/ordersell", sell);
        b.route("api/otc/ordersell", sell);

        // Quick trade: the best ad of the other side that can take the whole number.
        b.route("api/otc/orderbuy_1", req -> quick(db, req, 1));
        b.route("api/otc/ordersell_1", req -> quick(db, req, 2));

        // My orders as the one who took the ad; type 0 all, 1 to 5 by state.
        Backend.Handler myOrders = req -> {
            Db.User me = req.me();
            State s = state(db);
            int[] byType = {-1, PLACED, PAID, APPEALED, DONE, CANCELLED};
            int type = req.getInt("type", 0);
            List<Object> rows = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Order o = s.orders.get(i);
                if (o.ad.owner != me.id && (o.buyer == me.id || o.seller == me.id)
                        && (type <= 0 || type >= byType.length || o.status == byType[type])) {
                    rows.add(row(db, me, o));
                }
            }
            return ok(list(Backend.page(rows, req.getInt("page", 1), 10)));
        };
        b.route("api/software/hyjiaoyi_list", myOrders);
        b.route("api/otc/hyjiaoyi_list", myOrders);

        // My ads, by kind (1 出售, 2 收购).
        Backend.Handler myAds = req -> {
            Db.User me = req.me();
            State s = state(db);
            List<Object> rows = new ArrayList<>();
            for (int i = s.ads.size() - 1; i >= 0; i--) {
                Ad ad = s.ads.get(i);
                if (ad.owner == me.id && (req.getInt("type", 0) == 0 || ad.leixing == req.getInt("type", 0))) {
                    rows.add(adRow(s, ad));
                }
            }
            return ok(list(Backend.page(rows, req.getInt("page", 1), 10)));
        };
        b.route("api/software/myfabulist", myAds);
        b.route("api/otc/myfabulist", myAds);

        // The orders on one of my ads.
        Backend.Handler adOrders = req -> {
            Db.User me = req.me();
            State s = state(db);
            Ad ad = ad(s, req.get("sc_id"));
            if (ad.owner != me.id) {
                throw new Backend.Refusal(400, "挂单不存在");
            }
            List<Object> rows = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                if (s.orders.get(i).ad == ad) {
                    rows.add(row(db, me, s.orders.get(i)));
                }
            }
            return ok(list(Backend.page(rows, req.getInt("page", 1), 10)));
        };
        b.route("api/software/shjiaoyi_list", adOrders);
        b.route("api/otc/shjiaoyi_list", adOrders);

        // Revoking an ad with no open order; the coins it still holds go back.
        Backend.Handler revoke = req -> {
            Db.User me = req.me();
            State s = state(db);
            Ad ad = ad(s, req.get("sc_id"));
            if (ad.owner != me.id || ad.revoked) {
                throw new Backend.Refusal(400, "挂单不存在");
            }
            for (Order o : s.orders) {
                if (o.ad == ad && open(o)) {
                    throw new Backend.Refusal(400, "有未完成的订单，不能下架");
                }
            }
            ad.revoked = true;
            if (ad.leixing == 1 && ad.left > 0) {
                db.coins(me, ad.left, "挂单下架");
            }
            ad.left = 0;
            return ok("下架成功", null);
        };
        b.route("api/software/chedan", revoke);
        b.route("api/otc/chedan", revoke);

        // The buyer pays with a voucher: the path of an uploaded image.
        Backend.Handler voucher = req -> {
            Order o = order(db, req, true);
            if (req.get("tupian").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请上传支付凭证");
            }
            placed(o);
            o.voucher = req.get("tupian").trim();
            o.status = PAID;
            return ok("提交成功", null);
        };
        b.route("api/otc/buychauntu", voucher);
        b.route("api/otc/sellchauntu", voucher);
        b.route("api/software/buychauntu", voucher);
        b.route("api/software/sellchauntu", voucher);

        // The buyer pays from the money balance, with the pay password.
        b.route("api/otc/yuepay", req -> {
            Order o = order(db, req, true);
            Db.User me = req.me();
            placed(o);
            payPassword(me, req.get("payment_password"));
            State s = state(db);
            if (s.money(me.id).compareTo(o.money) < 0) {
                throw new Backend.Refusal(400, "余额不足");
            }
            s.money.put(me.id, s.money(me.id).subtract(o.money));
            s.money.put(o.seller, s.money(o.seller).add(o.money));
            o.status = PAID;
            return ok("支付成功", null);
        });

        // The seller confirms the money came: the coins go to the buyer.
        Backend.Handler confirm = req -> {
            Order o = order(db, req, false);
            if (o.seller != req.me().id || o.status != PAID) {
                throw new Backend.Refusal(400, "订单状态已改变");
            }
            o.status = DONE;
            db.coins(db.users.get(o.buyer), o.num, "交易买入");
            return ok("交易完成", null);
        };
        b.route("api/software/sellyhqueren", confirm);
        b.route("api/software/buyshqueren", confirm);
        b.route("api/otc/sellyhqueren", confirm);
        b.route("api/otc/buyshqueren", confirm);

        // Either side appeals a paid order; the one who appealed can take it back.
        Backend.Handler appeal = req -> {
            Order o = order(db, req, false);
            if (req.get("tousu").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请输入申诉内容");
            }
            if (o.status != PAID) {
                throw new Backend.Refusal(400, "订单状态已改变");
            }
            o.status = APPEALED;
            o.appeal = req.get("tousu").trim();
            o.appellant = req.me().id;
            return ok("申诉已提交", null);
        };
        Backend.Handler withdraw = req -> {
            Order o = order(db, req, false);
            if (o.status != APPEALED || o.appellant != req.me().id) {
                throw new Backend.Refusal(400, "订单状态已改变");
            }
            o.status = PAID;
            return ok("已取消申诉", null);
        };
        for (String gen : new String[]{"software", "otc"}) {
            b.route("api/" + gen + "/sellshensu", appeal);
            b.route("api/" + gen + "/buyshensu", appeal);
            b.route("api/" + gen + "/sellqxss", withdraw);
            b.route("api/" + gen + "/buyqxss", withdraw);
        }

        // The buyer cancels an unpaid order: the coins go back to the ad or to the seller.
        b.route("api/otc/quxiaodd", req -> {
            Order o = order(db, req, true);
            placed(o);
            o.status = CANCELLED;
            if (o.ad.leixing == 1 && !o.ad.revoked) {
                o.ad.left += o.num;
            } else {
                db.coins(db.users.get(o.seller), o.num, "订单取消");
            }
            return ok("订单已取消", null);
        });

        // The seller's receiving accounts of the pay types the ad accepts.
        b.route("api/otc/fukuan1", req -> {
            Order o = order(db, req, false);
            List<Object> rows = new ArrayList<>();
            for (Account a : state(db).accounts(o.seller)) {
                if (o.ad.zhifu.isEmpty() || ("," + o.ad.zhifu + ",").contains("," + a.type + ",")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("type", a.type);
                    m.put("name", a.name);
                    m.put("kaihu", a.kaihu);
                    m.put("zhanghao", a.zhanghao);
                    rows.add(m);
                }
            }
            return ok(rows);
        });

        // The coin withdrawal address book.
        b.route("api/withdraw/getWithdrawAddress", req -> {
            Db.User me = req.me();
            List<Object> rows = new ArrayList<>();
            for (Address a : state(db).addresses) {
                if (a.owner == me.id) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", a.id);
                    m.put("address", a.address);
                    m.put("notes", a.notes);
                    rows.add(m);
                }
            }
            return ok(rows);
        });
        b.route("api/withdraw/createWithdrawAddress", req -> {
            Db.User me = req.me();
            if (req.get("address").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请输入或扫描提币地址");
            }
            if (req.get("notes").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请输入备注");
            }
            State s = state(db);
            Address a = new Address();
            a.id = s.nextId++;
            a.owner = me.id;
            a.address = req.get("address").trim();
            a.notes = req.get("notes").trim();
            s.addresses.add(a);
            return ok("添加成功", null);
        });
        b.route("api/withdraw/deleteWithdrawAddress", req -> {
            Db.User me = req.me();
            if (!state(db).addresses.removeIf(a -> a.owner == me.id && String.valueOf(a.id).equals(req.get("address_id")))) {
                throw new Backend.Refusal(400, "地址不存在");
            }
            return ok("删除成功", null);
        });

        // Consensus rounds: type 1 all rounds, type 2 the rounds I joined.
        b.route("api/store/listCangs", req -> {
            Db.User me = req.me();
            State s = state(db);
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("rounds")) {
                JsonObject r = e.getAsJsonObject();
                int mine = joined(s, me.id, r.get("id").getAsInt());
                if (req.getInt("type", 1) == 2 && mine == 0) {
                    continue;
                }
                int has = joined(s, 0, r.get("id").getAsInt());
                int status = roundStatus(s, r);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.get("id").getAsInt());
                m.put("store_id", r.get("store_id").getAsInt());
                m.put("total_hsbi", r.get("total").getAsString());
                m.put("has_join", String.valueOf(has));
                m.put("last_hsbi", String.valueOf(r.get("total").getAsInt() - has));
                m.put("my_join", String.valueOf(mine));
                m.put("status", status);
                m.put("statusText", new String[]{"未开始", "进行中", "已结束"}[status]);
                m.put("end_time", Backend.time((s.start + r.get("ends").getAsLong() * 3600) * 1000));
                m.put("popText", has >= r.get("total").getAsInt() ? "本期共识已满，请参与下一期" : "");
                rows.add(m);
            }
            Map<String, Object> cangs = new LinkedHashMap<>();
            cangs.put("data", Backend.page(rows, req.getInt("page", 1), 10));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("cangs", cangs);
            return ok(out);
        });
        b.route("api/store/buy", req -> {
            Db.User me = req.me();
            State s = state(db);
            JsonObject r = null;
            for (JsonElement e : data.getAsJsonArray("rounds")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(req.get("stage_id"))) {
                    r = e.getAsJsonObject();
                }
            }
            if (r == null || roundStatus(s, r) != 1) {
                throw new Backend.Refusal(400, "本期共识未在进行中");
            }
            int num = whole(req.get("num"));
            int left = r.get("total").getAsInt() - joined(s, 0, r.get("id").getAsInt());
            if (num > left) {
                throw new Backend.Refusal(400, "超出本期剩余额度");
            }
            payPassword(me, req.get("payment_password"));
            db.coins(me, -num, "参与共识");
            Join j = new Join();
            j.user = me.id;
            j.round = r.get("id").getAsInt();
            j.num = num;
            j.time = System.currentTimeMillis() / 1000;
            s.joins.add(j);
            return ok("参与成功", null);
        });
        b.route("api/store/myJoins", req -> {
            Db.User me = req.me();
            State s = state(db);
            List<Object> rows = new ArrayList<>();
            for (int i = s.joins.size() - 1; i >= 0; i--) {
                Join j = s.joins.get(i);
                if (j.user != me.id) {
                    continue;
                }
                JsonObject r = round(data, j.round);
                boolean full = joined(s, 0, j.round) >= r.get("total").getAsInt();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("created_at", Backend.time(j.time * 1000));
                m.put("money", String.valueOf(j.num));
                m.put("store_stage_id", String.valueOf(j.round));
                m.put("status", full ? "共识成功" : roundStatus(s, r) == 2 ? "共识失败" : "共识中");
                rows.add(m);
            }
            return ok(list(Backend.page(rows, req.getInt("page", 1), 10)));
        });

        // Mining machines: everyone's, found by the owner's withdrawal address, and mine.
        b.route("api/store/getFenBu", req -> {
            req.me();
            State s = state(db);
            List<Object> rows = new ArrayList<>();
            for (int i = s.machines.size() - 1; i >= 0; i--) {
                Machine mc = s.machines.get(i);
                String address = "";
                for (Address a : s.addresses) {
                    if (a.owner == mc.owner) {
                        address = a.address;
                        break;
                    }
                }
                if (!address.contains(req.get("address").trim())) {
                    continue;
                }
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", mc.owner);
                user.put("address", address);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("created_at", Backend.time(mc.since * 1000));
                m.put("balance", machine(data, mc.kind).get("money").getAsString());
                m.put("user", user);
                rows.add(m);
            }
            return ok(Backend.page(rows, req.getInt("page", 1), 10));
        });
        b.route("api/order/orderList", req -> {
            Db.User me = req.me();
            State s = state(db);
            List<Object> rows = new ArrayList<>();
            for (Machine mc : s.machines) {
                if (mc.owner != me.id) {
                    continue;
                }
                JsonObject kind = machine(data, mc.kind);
                BigDecimal money = kind.get("money").getAsBigDecimal();
                long days = (System.currentTimeMillis() / 1000 - mc.since) / 86400;
                BigDecimal released = money.multiply(BigDecimal.valueOf(Math.min(days, kind.get("days").getAsLong())))
                        .divide(kind.get("days").getAsBigDecimal(), 2, RoundingMode.DOWN);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", kind.get("name").getAsString());
                m.put("money", plain(money));
                m.put("has_release", plain(released));
                m.put("last", plain(money.subtract(released)));
                m.put("status", released.compareTo(money) < 0 ? 1 : 2);
                rows.add(m);
            }
            return ok(list(Backend.page(rows, req.getInt("page", 1), 10)));
        });

        // The global pool: everyone's payouts, newest first.
        b.route("api/store/globalPool", req -> {
            req.me();
            State s = state(db);
            List<Object> rows = new ArrayList<>();
            for (int i = s.payouts.size() - 1; i >= 0; i--) {
                Payout p = s.payouts.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", String.valueOf(p.user));
                m.put("money", plain(p.money));
                m.put("created_at", Backend.time(p.time * 1000));
                rows.add(m);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list(Backend.page(rows, req.getInt("page", 1), 10)));
            return ok(out);
        });

        // Issuance: the shares from trade.json, and the day's market from the confirmed orders.
        b.route("api/store/getFaXing", req -> {
            req.me();
            JsonObject f = data.getAsJsonObject("issuance");
            int total = 0;
            for (String k : new String[]{"project", "market", "jijin", "jishu"}) {
                total += f.get(k).getAsInt();
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("faxing", String.valueOf(total));
            for (String k : new String[]{"project", "market", "jijin", "jishu"}) {
                m.put(k, f.get(k).getAsInt() * 100 / total + "%");
                m.put(("project".equals(k) ? "peoject" : k) + "_num", f.get(k).getAsString());
            }
            BigDecimal high = null, low = null;
            int volume = 0;
            for (Order o : state(db).orders) {
                if (o.status == DONE) {
                    high = high == null || o.ad.price.compareTo(high) > 0 ? o.ad.price : high;
                    low = low == null || o.ad.price.compareTo(low) < 0 ? o.ad.price : low;
                    volume += o.num;
                }
            }
            m.put("high", high == null ? "0" : plain(high));
            m.put("low", low == null ? "0" : plain(low));
            m.put("volumn", String.valueOf(volume));
            return ok(m);
        });
    }

    private static void publish(Db db, Db.User me, Backend.Req req, String zhifu) throws Backend.Refusal {
        state(db).publish(db, me, req.getInt("leixing", 0), req.get("type"), number(req.get("jiage"), "请输入单价"),
                whole(req.get("zongnum")), whole(req.get("money1")), whole(req.get("money2")), zhifu);
    }

    private static Object take(Db db, Backend.Req req, int side) throws Backend.Refusal {
        Db.User me = req.me();
        State s = state(db);
        Ad ad = ad(s, req.get("sc_id"));
        if (ad.revoked || ad.leixing != side) {
            throw new Backend.Refusal(400, "挂单已下架");
        }
        payPassword(me, req.get("payment_password"));
        int num;
        if ("1".equals(req.get("type"))) {
            num = number(req.get("num"), "请输入金额").divide(ad.price, 0, RoundingMode.DOWN).intValue();
        } else {
            num = whole(req.get("num"));
        }
        s.take(db, me, ad, num);
        return ok("下单成功", null);
    }

    private static Object quick(Db db, Backend.Req req, int side) throws Backend.Refusal {
        Db.User me = req.me();
        State s = state(db);
        payPassword(me, req.get("payment_password"));
        int num = whole(req.get("num"));
        Ad best = null;
        for (Ad ad : s.ads) {
            if (!ad.revoked && ad.leixing == side && ad.owner != me.id && ad.type.equals(req.get("type"))
                    && num >= ad.min && num <= ad.max && num <= ad.left
                    && (best == null || (side == 1 ? ad.price.compareTo(best.price) < 0 : ad.price.compareTo(best.price) > 0))) {
                best = ad;
            }
        }
        if (best == null) {
            throw new Backend.Refusal(400, "暂无可匹配的挂单");
        }
        s.take(db, me, best, num);
        return ok("下单成功", null);
    }

    /** An order as the viewer sees it, with the buttons of the viewer's role. */
    private static Map<String, Object> row(Db db, Db.User me, Order o) {
        boolean buyer = o.buyer == me.id;
        String one = "", two = "", text;
        switch (o.status) {
            case PLACED:
                one = buyer ? "去付款" : "";
                two = buyer ? "取消" : "";
                text = buyer ? "待付款" : "等待对方付款";
                break;
            case PAID:
                one = buyer ? "" : "确认收款";
                two = "申诉";
                text = buyer ? "等待对方确认" : "对方已付款";
                break;
            case APPEALED:
                one = o.appellant == me.id ? "取消申诉" : "";
                text = "申诉中";
                break;
            case DONE:
                text = "已完成";
                break;
            default:
                text = "已取消";
        }
        Db.User other = db.users.get(buyer ? o.seller : o.buyer);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("status", o.status);
        m.put("leixing", buyer ? 1 : 2);
        m.put("type", o.ad.type);
        m.put("num", String.valueOf(o.num));
        m.put("money", plain(o.money));
        m.put("zhanghao", other == null ? "" : other.phone);
        m.put("tupian", o.voucher);
        m.put("miaoshu", text);
        m.put("anniu1", one);
        m.put("anniu2", two);
        m.put("created_at", Backend.time(o.time * 1000));
        return m;
    }

    /** One of my ads: what is left and frozen, and the button its orders call for. */
    private static Map<String, Object> adRow(State s, Ad ad) {
        boolean confirm = false, pay = false, open = false;
        int frozen = ad.leixing == 1 ? ad.left : 0;
        BigDecimal owed = BigDecimal.ZERO;
        for (Order o : s.orders) {
            if (o.ad == ad && open(o)) {
                open = true;
                confirm |= o.status == PAID && o.seller == ad.owner;
                pay |= o.status == PLACED && o.buyer == ad.owner;
                frozen += o.num;
                owed = owed.add(o.money);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", ad.id);
        m.put("type", ad.type);
        m.put("zhifu", ad.zhifu);
        m.put("zongnum", String.valueOf(ad.total));
        m.put("num1", String.valueOf(ad.total - ad.left));
        m.put("num2", String.valueOf(ad.left));
        m.put("dongjie", String.valueOf(frozen));
        m.put("dongusdt", plain(owed));
        m.put("anniu1", confirm ? "去确认" : pay ? "去付款" : !open && !ad.revoked && ad.left > 0 ? "下架" : "");
        m.put("miaoshu", ad.revoked ? "已下架" : ad.left == 0 && !open ? "已完成" : "进行中");
        return m;
    }

    private static boolean open(Order o) {
        return o.status == PLACED || o.status == PAID || o.status == APPEALED;
    }

    private static void placed(Order o) throws Backend.Refusal {
        if (o.status != PLACED) {
            throw new Backend.Refusal(400, "订单状态已改变");
        }
    }

    /** The order buy_id names, of which the caller is a party (the buyer, if asked). */
    private static Order order(Db db, Backend.Req req, boolean buyer) throws Backend.Refusal {
        Db.User me = req.me();
        for (Order o : state(db).orders) {
            if (String.valueOf(o.id).equals(req.get("buy_id")) && (o.buyer == me.id || (!buyer && o.seller == me.id))) {
                return o;
            }
        }
        throw new Backend.Refusal(400, "订单不存在");
    }

    private static Ad ad(State s, String id) throws Backend.Refusal {
        for (Ad ad : s.ads) {
            if (String.valueOf(ad.id).equals(id)) {
                return ad;
            }
        }
        throw new Backend.Refusal(400, "挂单不存在");
    }

    static void payPassword(Db.User me, String given) throws Backend.Refusal {
        if (given.trim().isEmpty()) {
            throw new Backend.Refusal(400, "请输入支付密码");
        }
        if (me.payPassword.isEmpty()) {
            throw new Backend.Refusal(400, "请先设置支付密码");
        }
        if (!me.payPassword.equals(given.trim())) {
            throw new Backend.Refusal(400, "支付密码错误");
        }
    }

    private static BigDecimal number(String text, String empty) throws Backend.Refusal {
        try {
            BigDecimal n = new BigDecimal(text.trim());
            if (n.signum() > 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Backend.Refusal(400, empty);
    }

    /** A positive whole number of coins. */
    private static int whole(String text) throws Backend.Refusal {
        BigDecimal n = number(text, "请输入数量");
        if (n.stripTrailingZeros().scale() > 0) {
            throw new Backend.Refusal(400, "数量须为整数");
        }
        return n.intValueExact();
    }

    private static int joined(State s, int user, int round) {
        int n = 0;
        for (Join j : s.joins) {
            if (j.round == round && (user == 0 || j.user == user)) {
                n += j.num;
            }
        }
        return n;
    }

    /** 0 before the round starts, 1 while it runs, 2 after; its hours count from the state's start. */
    private static int roundStatus(State s, JsonObject r) {
        long now = System.currentTimeMillis() / 1000;
        if (now < s.start + r.get("starts").getAsLong() * 3600) {
            return 0;
        }
        return now < s.start + r.get("ends").getAsLong() * 3600 ? 1 : 2;
    }

    private static JsonObject round(JsonObject data, int id) {
        for (JsonElement e : data.getAsJsonArray("rounds")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("round " + id);
    }

    private static JsonObject machine(JsonObject data, int kind) {
        for (JsonElement e : data.getAsJsonArray("machines")) {
            if (e.getAsJsonObject().get("id").getAsInt() == kind) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("machine " + kind);
    }

    /** The answers that wrap their rows as {"data": [...]}. */
    private static Map<String, Object> list(List<Object> rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", rows);
        return m;
    }

    private static String plain(BigDecimal n) {
        return n.stripTrailingZeros().toPlainString();
    }

}
