package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.ok;

/**
 * Shop, cart, orders and addresses: endpoints of the backend stand-in. Goods with their specs and
 * prices come from shop.json; carts, addresses, orders and units sold are state.
 * An order is paid from the coin balance with the pay password, or by a voucher of a payment
 * outside the app that the platform still has to confirm (优选). Accompany (陪玩) orders are
 * started, finished or charged back here.
 */
public class Shop {

    /** The shop's state, cleared with the rest of Db. */
    public static class State {
        public final Map<Integer, List<CartItem>> carts = new HashMap<>();
        public final Map<Integer, List<Address>> addresses = new HashMap<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<ServiceOrder> serviceOrders = new ArrayList<>();
        /** Units sold of each spec (goods_ext id). */
        final Map<Integer, Integer> sold = new HashMap<>();
        private int nextId = 1;

        /** An accompany order the customer placed and paid with the anchor, waiting for service. */
        public ServiceOrder serviceOrder(Db.User customer, Db.User anchor, String title, int hours, int price) {
            ServiceOrder o = new ServiceOrder();
            o.id = nextId++;
            o.customer = customer.id;
            o.anchor = anchor.id;
            o.title = title;
            o.hours = hours;
            o.price = price;
            o.time = now();
            serviceOrders.add(o);
            return o;
        }

        List<CartItem> cart(Db.User u) {
            return carts.computeIfAbsent(u.id, k -> new ArrayList<>());
        }

        List<Address> addresses(Db.User u) {
            return addresses.computeIfAbsent(u.id, k -> new ArrayList<>());
        }
    }

    public static class CartItem {
        public int id;
        public int extId;
        public int num;
    }

    public static class Address {
        public int id;
        public String name = "";
        public String mobile = "";
        public String province = "";
        public String detail = "";
        public int isDefault;
    }

    public static class Order {
        public int id;
        public int userId;
        public int goodsId;
        public int extId;
        public int num;
        /** Coins of the whole order. */
        public int total;
        public int area;
        public int addressId;
        /** 0 the voucher waits for the platform, 1 paid (优选: paying back), 2 paid back in full. */
        public int status;
        /** The channel the buyer chose (1 Alipay, 2 WeChat) for a balance payment, else "". */
        public String payType = "";
        /** The uploaded payment voucher ("/cos/upload/…"), for an order paid outside the app. */
        public String voucher = "";
        /** Coins of an 优选 order already paid back. */
        public int released;
        public long time;
    }

    public static class ServiceOrder {
        public int id;
        public int customer;
        public int anchor;
        public String title = "";
        public int hours;
        public int price;
        /** 1 待服务, 3 服务中, 4 已完成, 6 已退单. */
        public int state = 1;
        public String reason = "";
        public long time;
    }

    static void register(Backend b) {
        Db db = b.db;
        JsonObject shop = Backend.data("shop");
        JsonArray goods = shop.getAsJsonArray("goods");

        b.route("api/goods/getCategorys", req -> ok(shop.getAsJsonArray("categories")));

        b.route("api/goods/goodslist", req -> {
            State s = state(db);
            List<Object> list = new ArrayList<>();
            for (JsonElement g : goods) {
                list.add(listItem(s, g.getAsJsonObject()));
            }
            return ok(list);
        });

        // The flash sale: the goods marked for it, ten a page.
        b.route("shangcheng/public/duoshangcheng/index.php", req -> {
            if (!req.get("service").equals("Goods.miaoshalist")) {
                throw new Backend.Refusal(400, "不支持的服务");
            }
            State s = state(db);
            List<Object> list = new ArrayList<>();
            for (JsonElement g : goods) {
                if (g.getAsJsonObject().get("seckill").getAsBoolean()) {
                    list.add(listItem(s, g.getAsJsonObject()));
                }
            }
            return ok(Backend.page(list, req.getInt("page", 1), 10));
        });

        b.route("api/goods/goodsdetail", req -> {
            State s = state(db);
            JsonObject g = goods(goods, req.getInt("goodsid", 0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goods_name", g.get("goods_name").getAsString());
            m.put("cost_price", money(g.get("price").getAsInt()));
            m.put("hsbi_price", money(g.get("price").getAsInt()));
            m.put("goods_content", g.get("goods_content").getAsString());
            m.put("goods_images", g.get("goods_images"));
            m.put("zhutu", g.get("zhutu").getAsString());
            m.put("stock_num", String.valueOf(stock(s, g)));
            List<Object> specs = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("specs")) {
                JsonObject spec = e.getAsJsonObject();
                List<Object> values = new ArrayList<>();
                for (JsonElement v : spec.getAsJsonArray("values")) {
                    Map<String, Object> value = new LinkedHashMap<>();
                    value.put("spec_value", v.getAsString());
                    value.put("select", false);
                    values.add(value);
                }
                Map<String, Object> sm = new LinkedHashMap<>();
                sm.put("spec_name", spec.get("spec_name").getAsString());
                sm.put("spec_values", values);
                specs.add(sm);
            }
            m.put("specs_json", specs);
            List<Object> exts = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("ext")) {
                JsonObject x = e.getAsJsonObject();
                Map<String, Object> xm = new LinkedHashMap<>();
                xm.put("id", x.get("id").getAsInt());
                xm.put("spec_values", x.get("spec_values").getAsString());
                xm.put("cost_price", money(x.get("price").getAsInt()));
                xm.put("hsbi_price", money(x.get("price").getAsInt()));
                xm.put("stock_num", String.valueOf(stock(s, x)));
                xm.put("goods_image", x.get("goods_image").getAsString());
                exts.add(xm);
            }
            m.put("goods_ext", exts);
            return ok(m);
        });

        // The number of kinds of goods in the cart.
        b.route("api/cart/leixing", req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shuliang", String.valueOf(state(db).cart(req.me()).size()));
            return ok(m);
        });

        // goods_id names the spec (goods_ext id); the same spec again adds to its row.
        b.route("api/cart/addCart", req -> {
            Db.User me = req.me();
            State s = state(db);
            JsonObject x = ext(goods, req.getInt("goods_id", 0));
            int num = req.getInt("goods_num", 0);
            if (num < 1) {
                throw new Backend.Refusal(400, "请选择购买数量");
            }
            CartItem row = row(s.cart(me), x.get("id").getAsInt());
            if (row == null) {
                row = new CartItem();
                row.id = s.nextId++;
                row.extId = x.get("id").getAsInt();
                s.cart(me).add(row);
            }
            if (row.num + num > stock(s, x)) {
                if (row.num == 0) {
                    s.cart(me).remove(row);
                }
                throw new Backend.Refusal(400, "库存不足");
            }
            row.num += num;
            return ok("加入购物车成功", null);
        });

        b.route("api/cart/getCart", req -> {
            Db.User me = req.me();
            List<Object> rows = new ArrayList<>();
            for (CartItem c : state(db).cart(me)) {
                JsonObject x = ext(goods, c.extId);
                JsonObject g = goodsOf(goods, c.extId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("goods_ext_id", c.extId);
                m.put("goods_num", String.valueOf(c.num));
                m.put("area", g.get("area").getAsInt());
                m.put("goods_cny_price", money(x.get("price").getAsInt()));
                m.put("goods_name", g.get("goods_name").getAsString());
                m.put("attribute", attribute(g, x));
                m.put("goods_image", image(g, x));
                m.put("choosed", false);
                rows.add(m);
            }
            return ok(rows(rows, req.getInt("page", 1), 20));
        });

        // goods_id names the cart row by its spec; type 1 adds one, 2 takes one away.
        b.route("api/cart/updateNum", req -> {
            Db.User me = req.me();
            State s = state(db);
            CartItem row = row(s.cart(me), req.getInt("goods_id", 0));
            if (row == null) {
                throw new Backend.Refusal(400, "购物车中没有该商品");
            }
            if (req.get("type").equals("1")) {
                if (row.num + 1 > stock(s, ext(goods, row.extId))) {
                    throw new Backend.Refusal(400, "库存不足");
                }
                row.num++;
            } else if (req.get("type").equals("2")) {
                if (row.num <= 1) {
                    throw new Backend.Refusal(400, "数量不能少于1");
                }
                row.num--;
            } else {
                throw new Backend.Refusal(400, "操作错误");
            }
            return ok("修改成功", null);
        });

        // goods_id: the cart rows' ids, comma-joined.
        b.route("api/cart/delCart", req -> {
            Db.User me = req.me();
            List<CartItem> cart = state(db).cart(me);
            List<CartItem> gone = new ArrayList<>();
            for (String id : ids(req.get("goods_id"))) {
                for (CartItem c : cart) {
                    if (String.valueOf(c.id).equals(id)) {
                        gone.add(c);
                    }
                }
            }
            if (gone.isEmpty()) {
                throw new Backend.Refusal(400, "请选择要删除的商品");
            }
            cart.removeAll(gone);
            return ok("删除成功", null);
        });

        // What an order would hold: one spec bought now (goods_num given) or the cart rows of the
        // specs named (goods_num empty), with the default address.
        b.route("api/goods/jiesuan", req -> {
            Db.User me = req.me();
            State s = state(db);
            List<int[]> lines = lines(s, goods, me, req.get("goodsid"), req.get("goods_num"));
            List<Object> list = new ArrayList<>();
            int total = 0;
            for (int[] l : lines) {
                JsonObject x = ext(goods, l[0]);
                JsonObject g = goodsOf(goods, l[0]);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("goods_num", String.valueOf(l[1]));
                m.put("goods_cny_price", money(x.get("price").getAsInt()));
                m.put("goods_name", g.get("goods_name").getAsString());
                m.put("goods_image", image(g, x));
                m.put("goods_atribute", attribute(g, x));
                list.add(m);
                total += x.get("price").getAsInt() * l[1];
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goods", list);
            Address a = defaultAddress(s, me);
            data.put("address", a == null ? null : address(a));
            data.put("total_cny_price", money(total));
            return ok(data);
        });

        // Buy now, paid from the balance with the pay password; type is the channel chosen.
        b.route("api/goods/tijiaoorder1", req -> {
            Db.User me = req.me();
            State s = state(db);
            List<int[]> lines = lines(s, goods, me, req.get("goods_id"), req.get("goods_num"));
            return ok("支付成功", buy(db, s, goods, me, lines, req, true));
        });

        // Buy now, paid outside the app: the order waits until the platform confirms the voucher.
        b.route("api/goods/tijiaoorder", req -> {
            Db.User me = req.me();
            State s = state(db);
            List<int[]> lines = lines(s, goods, me, req.get("goods_id"), req.get("goods_num"));
            voucher(b, req.get("pingzheng"));
            return ok("提交成功，等待平台确认", buy(db, s, goods, me, lines, req, false));
        });

        // The cart rows of the specs named, paid from the balance; they leave the cart.
        b.route("api/cart/submitOrder1", req -> {
            Db.User me = req.me();
            State s = state(db);
            List<int[]> lines = lines(s, goods, me, req.get("goods_ids"), "");
            Map<String, Object> data = buy(db, s, goods, me, lines, req, true);
            emptyCart(s, me, lines);
            return ok("支付成功", data);
        });

        b.route("api/cart/submitOrder", req -> {
            Db.User me = req.me();
            State s = state(db);
            List<int[]> lines = lines(s, goods, me, req.get("goods_ids"), "");
            voucher(b, req.get("pingzheng"));
            Map<String, Object> data = buy(db, s, goods, me, lines, req, false);
            emptyCart(s, me, lines);
            return ok("提交成功，等待平台确认", data);
        });

        // The platform's accounts that an order paid outside the app goes to.
        b.route("api/user/pingtaizh", req -> {
            req.me();
            return ok(shop.getAsJsonObject("platform"));
        });

        b.route("api/goods/dizhilist", req -> {
            Db.User me = req.me();
            List<Object> list = new ArrayList<>();
            for (Address a : state(db).addresses(me)) {
                list.add(address(a));
            }
            return ok(list);
        });

        // Adds an address, or changes the one addressid names. The first address is the default.
        b.route("api/goods/adddizhi", req -> {
            Db.User me = req.me();
            State s = state(db);
            if (req.get("name").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请输入收货人");
            }
            if (!req.get("mobile").trim().matches("1\\d{10}")) {
                throw new Backend.Refusal(400, "手机号格式不正确");
            }
            if (req.get("province").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请选择所在地区");
            }
            if (req.get("detail_address").trim().isEmpty()) {
                throw new Backend.Refusal(400, "请输入详细地址");
            }
            List<Address> list = s.addresses(me);
            Address a;
            if (req.get("addressid").isEmpty()) {
                a = new Address();
                a.id = s.nextId++;
                list.add(a);
            } else {
                a = address(s, me, req.get("addressid"));
            }
            a.name = req.get("name").trim();
            a.mobile = req.get("mobile").trim();
            a.province = req.get("province").trim();
            a.detail = req.get("detail_address").trim();
            if (req.getInt("is_default", 0) == 1 || list.size() == 1) {
                makeDefault(list, a);
            } else {
                a.isDefault = 0;
            }
            return ok(req.get("addressid").isEmpty() ? "添加成功" : "修改成功", null);
        });

        b.route("api/goods/morendizhi", req -> {
            Db.User me = req.me();
            State s = state(db);
            makeDefault(s.addresses(me), address(s, me, req.get("addressid")));
            return ok("设置成功", null);
        });

        // Deleting the default makes the first remaining address the default.
        b.route("api/goods/deldizhi", req -> {
            Db.User me = req.me();
            State s = state(db);
            Address a = address(s, me, req.get("addressid"));
            List<Address> list = s.addresses(me);
            list.remove(a);
            if (a.isDefault == 1 && !list.isEmpty()) {
                makeDefault(list, list.get(0));
            }
            return ok("删除成功", null);
        });

        // The user's 优选 orders, newest first, ten a page.
        b.route("api/goods/youXuanOrderList", req -> {
            Db.User me = req.me();
            List<Object> rows = new ArrayList<>();
            List<Order> orders = state(db).orders;
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.userId != me.id || o.area != 2) {
                    continue;
                }
                JsonObject g = goods(goods, o.goodsId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.id);
                m.put("goods_name", g.get("goods_name").getAsString());
                m.put("zhutu", g.get("zhutu").getAsString());
                m.put("money", money(o.total));
                m.put("last", money(o.total - o.released));
                m.put("rate", g.has("rate") ? g.get("rate").getAsString() : "");
                m.put("created_at", Backend.time(o.time * 1000));
                m.put("status", o.status);
                m.put("can_fu", o.status == 1 ? 1 : 0);
                rows.add(m);
            }
            return ok(rows(rows, req.getInt("page", 1), 10));
        });

        // 复投: the same goods again, for the same coins, from the balance.
        b.route("api/goods/fuTou", req -> {
            Db.User me = req.me();
            State s = state(db);
            Order old = null;
            for (Order o : s.orders) {
                if (String.valueOf(o.id).equals(req.get("id").trim()) && o.userId == me.id) {
                    old = o;
                }
            }
            if (old == null) {
                throw new Backend.Refusal(400, "订单不存在");
            }
            if (old.status != 1) {
                throw new Backend.Refusal(400, "该订单不能复投");
            }
            if (me.gold < old.total) {
                throw new Backend.Refusal(400, "余额不足");
            }
            db.coins(me, -old.total, "复投");
            Order o = order(s, me, goodsOf(goods, old.extId), old.extId, old.num, old.total);
            o.addressId = old.addressId;
            o.status = 1;
            return ok("复投成功", null);
        });

        // The user's accompany orders, as customer or anchor, and the goods orders paid from the
        // balance (the 优选 ones have their own list), newest first; state "" for all. A goods order
        // shows its goods for the service, its count for the length, and 1 (待服务) while paid.
        b.route("api/order_lst", req -> {
            Db.User me = req.me();
            List<Object> rows = new ArrayList<>();
            List<ServiceOrder> orders = state(db).serviceOrders;
            for (int i = orders.size() - 1; i >= 0; i--) {
                ServiceOrder o = orders.get(i);
                if ((o.customer != me.id && o.anchor != me.id)
                        || (!req.get("state").isEmpty() && !req.get("state").equals(String.valueOf(o.state)))) {
                    continue;
                }
                Db.User other = db.users.get(o.customer == me.id ? o.anchor : o.customer);
                rows.add(orderRow(o.id, o.title, o.hours + "小时", other == null ? "" : other.nick,
                        other == null ? "" : other.avatar, o.time, String.valueOf(o.price), o.state));
            }
            for (Order o : state(db).orders) {
                if (!inOrderList(o, me) || (!req.get("state").isEmpty() && !req.get("state").equals("1"))) {
                    continue;
                }
                JsonObject g = goods(goods, o.goodsId);
                rows.add(orderRow(o.id, g.get("goods_name").getAsString(), String.valueOf(o.num), "",
                        Backend.url(g.get("zhutu").getAsString()), o.time, money(o.total), 1));
            }
            rows.sort((x, y) -> (Integer) ((Map<?, ?>) y).get("id") - (Integer) ((Map<?, ?>) x).get("id"));
            return ok(rows(rows, req.getInt("page", 1), Math.max(1, req.getInt("limit", 10))));
        });

        // An accompany order, or a goods order that api/order_lst lists, with the values of its row.
        b.route("api/order_detail", req -> {
            Db.User me = req.me();
            for (Order o : state(db).orders) {
                if (String.valueOf(o.id).equals(req.get("order_id").trim()) && inOrderList(o, me)) {
                    JsonObject g = goods(goods, o.goodsId);
                    return ok(orderDetail("", 1, o.time, g.get("goods_name").getAsString(), String.valueOf(o.num), money(o.total), 0));
                }
            }
            ServiceOrder o = serviceOrder(state(db), me, req.get("order_id"));
            Db.User other = db.users.get(o.customer == me.id ? o.anchor : o.customer);
            return ok(orderDetail(other == null ? "" : other.nick, o.state, o.time, o.title, o.hours + "小时",
                    String.valueOf(o.price), o.anchor == me.id ? 1 : 0));
        });

        // state 1 starts the service of an order waiting for it, 3 finishes one in service (the
        // anchor is paid), 2 charges back an order not yet started (the customer is refunded).
        b.route("api/order_meet", req -> {
            Db.User me = req.me();
            ServiceOrder o = serviceOrder(state(db), me, req.get("order_id"));
            switch (req.get("state")) {
                case "1":
                    if (o.state != 1) {
                        throw new Backend.Refusal(400, "订单状态已变更");
                    }
                    o.state = 3;
                    return ok("服务已开始", null);
                case "3":
                    if (o.state != 3) {
                        throw new Backend.Refusal(400, "订单状态已变更");
                    }
                    o.state = 4;
                    db.coins(db.users.get(o.anchor), o.price, "陪玩收入");
                    return ok("服务已完成", null);
                case "2":
                    if (o.state != 1) {
                        throw new Backend.Refusal(400, "服务已开始，不能退单");
                    }
                    o.state = 6;
                    o.reason = req.get("reason");
                    db.coins(db.users.get(o.customer), o.price, "退单退款");
                    return ok("退单成功", null);
                default:
                    throw new Backend.Refusal(400, "操作错误");
            }
        });
    }

    public static State state(Db db) {
        return db.area(State.class, State::new);
    }

    /**
     * Makes the orders of the lines after the checks: an address of the buyer, the pay password,
     * stock, and for a balance payment the coins, which are taken.
     */
    private static Map<String, Object> buy(Db db, State s, JsonArray goods, Db.User me, List<int[]> lines,
                                           Backend.Req req, boolean fromBalance) throws Backend.Refusal {
        if (req.get("addressid").isEmpty()) {
            throw new Backend.Refusal(400, "请选择收货地址");
        }
        Address a = address(s, me, req.get("addressid"));
        Db.checkPayPassword(me, req.get("payment_password"));
        int total = 0;
        for (int[] l : lines) {
            JsonObject x = ext(goods, l[0]);
            if (l[1] > stock(s, x)) {
                throw new Backend.Refusal(400, "库存不足");
            }
            total += x.get("price").getAsInt() * l[1];
        }
        if (fromBalance) {
            if (me.gold < total) {
                throw new Backend.Refusal(400, "余额不足");
            }
            db.coins(me, -total, "购买商品");
        }
        List<Integer> ids = new ArrayList<>();
        for (int[] l : lines) {
            Order o = order(s, me, goodsOf(goods, l[0]), l[0], l[1], ext(goods, l[0]).get("price").getAsInt() * l[1]);
            o.addressId = a.id;
            o.status = fromBalance ? 1 : 0;
            o.payType = fromBalance ? req.get("type") : "";
            o.voucher = fromBalance ? "" : req.get("pingzheng");
            ids.add(o.id);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_ids", ids);
        data.put("total", money(total));
        return data;
    }

    private static Order order(State s, Db.User me, JsonObject g, int extId, int num, int total) {
        Order o = new Order();
        o.id = s.nextId++;
        o.userId = me.id;
        o.goodsId = g.get("id").getAsInt();
        o.extId = extId;
        o.num = num;
        o.total = total;
        o.area = g.get("area").getAsInt();
        o.time = now();
        s.orders.add(o);
        s.sold.merge(extId, num, Integer::sum);
        return o;
    }

    /**
     * The spec ids and counts an order is made of: the spec and count given, or with no count the
     * buyer's cart rows of the specs named.
     */
    private static List<int[]> lines(State s, JsonArray goods, Db.User me, String specs, String num)
            throws Backend.Refusal {
        List<int[]> lines = new ArrayList<>();
        if (!num.trim().isEmpty()) {
            int n;
            try {
                n = Integer.parseInt(num.trim());
            } catch (NumberFormatException e) {
                n = 0;
            }
            if (n < 1) {
                throw new Backend.Refusal(400, "请选择购买数量");
            }
            int id;
            try {
                id = Integer.parseInt(specs.trim());
            } catch (NumberFormatException e) {
                id = 0;
            }
            lines.add(new int[] {ext(goods, id).get("id").getAsInt(), n});
            return lines;
        }
        for (String id : ids(specs)) {
            for (CartItem c : s.cart(me)) {
                if (String.valueOf(c.extId).equals(id)) {
                    lines.add(new int[] {c.extId, c.num});
                }
            }
        }
        if (lines.isEmpty()) {
            throw new Backend.Refusal(400, "请选择要结算的商品");
        }
        return lines;
    }

    private static void emptyCart(State s, Db.User me, List<int[]> lines) {
        for (int[] l : lines) {
            s.cart(me).remove(row(s.cart(me), l[0]));
        }
    }

    /** The voucher must be a file uploaded to this server. */
    private static void voucher(Backend b, String path) throws Backend.Refusal {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.isEmpty() || b.file(p) == null) {
            throw new Backend.Refusal(400, "请上传支付凭证");
        }
    }

    private static Map<String, Object> listItem(State s, JsonObject g) {
        int sold = 0;
        for (JsonElement e : g.getAsJsonArray("ext")) {
            sold += s.sold.getOrDefault(e.getAsJsonObject().get("id").getAsInt(), 0);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.get("id").getAsInt());
        m.put("goods_name", g.get("goods_name").getAsString());
        m.put("cost_price", money(g.get("price").getAsInt()));
        m.put("sell_num", String.valueOf(g.get("sell_num").getAsInt() + sold));
        m.put("stock_num", String.valueOf(stock(s, g)));
        m.put("zhutu", g.get("zhutu").getAsString());
        m.put("area", g.get("area").getAsInt());
        return m;
    }

    /** Units left of a spec, or of all specs of a goods. */
    private static int stock(State s, JsonObject goodsOrExt) {
        if (goodsOrExt.has("ext")) {
            int n = 0;
            for (JsonElement e : goodsOrExt.getAsJsonArray("ext")) {
                n += stock(s, e.getAsJsonObject());
            }
            return n;
        }
        return goodsOrExt.get("stock_num").getAsInt() - s.sold.getOrDefault(goodsOrExt.get("id").getAsInt(), 0);
    }

    /** A row of api/order_lst in the fields MineOrderAdapter reads. */
    private static Map<String, Object> orderRow(int id, String title, String length, String name, String avatar,
                                                long time, String salary, int state) {
        Map<String, Object> label = new LinkedHashMap<>();
        label.put("voice_label_title", title);
        Map<String, Object> who = new LinkedHashMap<>();
        who.put("name", name);
        who.put("avatar", avatar);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("voice_label_user", label);
        m.put("time_length", length);
        m.put("user_info", who);
        m.put("created_at", Backend.time(time * 1000));
        m.put("salary", salary);
        m.put("state", state);
        return m;
    }

    /** Whether api/order_lst lists this goods order of the user: paid, and not 优选. */
    private static boolean inOrderList(Order o, Db.User me) {
        return o.userId == me.id && o.area != 2 && o.status == 1;
    }

    /** The answer of api/order_detail in the fields OrderDetailsActivity reads. */
    private static Map<String, Object> orderDetail(String name, int state, long time, String title, String length,
                                                   String money, int isMeet) {
        Map<String, Object> who = new LinkedHashMap<>();
        who.put("name", name);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_info", who);
        m.put("state_name", stateName(state));
        m.put("created_at", Backend.time(time * 1000));
        m.put("title", title);
        m.put("time_length_name", length);
        m.put("total_money", money);
        m.put("is_meet", isMeet);
        return m;
    }

    private static JsonObject goods(JsonArray goods, int id) throws Backend.Refusal {
        for (JsonElement g : goods) {
            if (g.getAsJsonObject().get("id").getAsInt() == id) {
                return g.getAsJsonObject();
            }
        }
        throw new Backend.Refusal(400, "商品不存在");
    }

    private static JsonObject goodsOf(JsonArray goods, int extId) throws Backend.Refusal {
        for (JsonElement g : goods) {
            for (JsonElement x : g.getAsJsonObject().getAsJsonArray("ext")) {
                if (x.getAsJsonObject().get("id").getAsInt() == extId) {
                    return g.getAsJsonObject();
                }
            }
        }
        throw new Backend.Refusal(400, "商品不存在");
    }

    private static JsonObject ext(JsonArray goods, int extId) throws Backend.Refusal {
        for (JsonElement x : goodsOf(goods, extId).getAsJsonArray("ext")) {
            if (x.getAsJsonObject().get("id").getAsInt() == extId) {
                return x.getAsJsonObject();
            }
        }
        throw new Backend.Refusal(400, "商品不存在");
    }

    /** "颜色:白色 容量:350ml" for the spec's values, "" for goods without specs. */
    private static String attribute(JsonObject g, JsonObject x) {
        String[] values = x.get("spec_values").getAsString().split(",");
        JsonArray specs = g.getAsJsonArray("specs");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < specs.size() && i < values.length; i++) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(specs.get(i).getAsJsonObject().get("spec_name").getAsString()).append(':').append(values[i]);
        }
        return sb.toString();
    }

    private static String image(JsonObject g, JsonObject x) {
        String image = x.get("goods_image").getAsString();
        return image.isEmpty() ? g.get("zhutu").getAsString() : image;
    }

    private static CartItem row(List<CartItem> cart, int extId) {
        for (CartItem c : cart) {
            if (c.extId == extId) {
                return c;
            }
        }
        return null;
    }

    private static Address address(State s, Db.User me, String id) throws Backend.Refusal {
        for (Address a : s.addresses(me)) {
            if (String.valueOf(a.id).equals(id.trim())) {
                return a;
            }
        }
        throw new Backend.Refusal(400, "地址不存在");
    }

    private static Address defaultAddress(State s, Db.User me) {
        for (Address a : s.addresses(me)) {
            if (a.isDefault == 1) {
                return a;
            }
        }
        return null;
    }

    private static void makeDefault(List<Address> list, Address a) {
        for (Address other : list) {
            other.isDefault = other == a ? 1 : 0;
        }
    }

    private static Map<String, Object> address(Address a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("name", a.name);
        m.put("mobile", a.mobile);
        m.put("province", a.province);
        m.put("detail_address", a.detail);
        m.put("is_default", a.isDefault);
        return m;
    }

    private static ServiceOrder serviceOrder(State s, Db.User me, String id) throws Backend.Refusal {
        for (ServiceOrder o : s.serviceOrders) {
            if (String.valueOf(o.id).equals(id.trim()) && (o.customer == me.id || o.anchor == me.id)) {
                return o;
            }
        }
        throw new Backend.Refusal(400, "订单不存在");
    }

    private static String stateName(int state) {
        switch (state) {
            case 1:
                return "待服务";
            case 3:
                return "服务中";
            case 4:
                return "已完成";
            default:
                return "已退单";
        }
    }

    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** A page of rows in the {"data": […]} the list beans read. */
    private static Map<String, Object> rows(List<Object> rows, int page, int size) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", Backend.page(rows, page, size));
        return data;
    }

    private static String money(int coins) {
        return coins + ".00";
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

}
