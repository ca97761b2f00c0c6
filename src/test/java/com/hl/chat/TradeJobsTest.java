/*
 * Drives the trading screens through Robolectric while seeding and reading Trade.State, the
 * server's trading data, straight from backend.db. Every test starts with users(), which makes two
 * users with 1000 gold and pay passwords and signs in the first. Each test then hosts a fragment
 * or builds an activity, finds views by their text, taps them, and fills the dialog that opens. It
 * then polls the server until the change shows. Each touch of server data holds backend.db's
 * monitor, by way of server, until or an explicit synchronized block. The gold and balance
 * assertions are worked from the 1000 each user starts with.
 */
package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.hl.chat.activity.AddNewAddressActivity1;
import com.hl.chat.activity.AddressManagerActivity1;
import com.hl.chat.activity.GsAppointmentRecordActivity;
import com.hl.chat.activity.KuaijieBuyCoinActivity1;
import com.hl.chat.activity.MyKjActivity;
import com.hl.chat.activity.MyTransactionReleaseRecordDetailsActivity;
import com.hl.chat.activity.NewMyTransactionReleaseRecordDetailsActivity;
import com.hl.chat.activity.NewMyTransactionReleaseRecordDetailsActivity2;
import com.hl.chat.activity.NewTransactionOrderRecordActivity;
import com.hl.chat.activity.PaymentActivity;
import com.hl.chat.activity.TransactionOrderRecordActivity;
import com.hl.chat.activity.TransactionReleaseActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.fragment.C2CFragment;
import com.hl.chat.fragment.ConsensusFragment;
import com.hl.chat.fragment.KCFragment;
import com.hl.chat.fragment.NewTradeListFragment1;
import com.hl.chat.fragment.WholeNetworkFragment;
import com.hl.chat.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import backend.Db;
import backend.Trade;

/** The trading jobs through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest extends Jobs {

    /**
     * The signed-in user and the counterparty; users() sets both, and every test reads them.
     */
    private Db.User me;
    private Db.User other;

    /** Me, signed in, and another user; both with coins and a pay password. */
    private void users() {
        me = user("13800000001", "secret1", true);
        other = user("13800000002", "secret2", true);
        // The pay passwords differ so a test can type a wrong one and expect a refusal. The 1000
        // gold each is the base of every gold assertion, e.g. 990 after selling 10 coins.
        synchronized (backend.db) {
            me.payPassword = "123456";
            other.payPassword = "654321";
            other.nick = "老王";
            me.gold = 1000;
            other.gold = 1000;
        }
        signedIn(me);
    }

    /**
     * Runs the read under the db's monitor and hands back its value, so seeds, waits and checks
     * all hold the same lock.
     */
    private <T> T server(Supplier<T> read) {
        synchronized (backend.db) {
            return read.get();
        }
    }

    private Trade.State state() {
        return Trade.state(backend.db);
    }

    private List<Trade.Order> orders() {
        return server(() -> state().orders);
    }

    /**
     * Publishes an ad straight on the server, always with "2" as the third argument. A Refusal
     * turns into an AssertionError, so a seed the server rejects fails the test at once. In these
     * tests leixing 1 is the sale ad a buyer takes and leixing 2 the purchase ad a seller fills.
     * Publishing a sale ad costs the owner its total in gold: 1000 − 50 − 100 = 850 in
     * myAdsRevokeAndConfirm.
     */
    private Trade.Ad ad(Db.User owner, int leixing, String price, int total, int min, int max, String zhifu) {
        synchronized (backend.db) {
            try {
                return state().publish(backend.db, owner, leixing, "2", new BigDecimal(price), total, min, max, zhifu);
            } catch (backend.Backend.Refusal r) {
                throw new AssertionError(r);
            }
        }
    }

    /** The user takes num coins of the ad, as the market would place it. */
    private Trade.Order order(Db.User who, Trade.Ad ad, int num) {
        synchronized (backend.db) {
            try {
                return state().take(backend.db, who, ad, num);
            } catch (backend.Backend.Refusal r) {
                throw new AssertionError(r);
            }
        }
    }

    /** The buyer paid the order outside the app: the test marks it paid on the server. */
    private void paid(Trade.Order o) {
        // Sets the status and a voucher path directly on the order, with no request involved, so
        // screens that list paid orders have one to show.
        synchronized (backend.db) {
            o.status = Trade.PAID;
            o.voucher = "/cos/upload/0-pay.png";
        }
    }

    /**
     * Builds the screen from the intent next() gives for it, so the extras the starting screen put
     * in reach it.
     */
    private static <A extends Activity> A open(Activity from, Class<A> screen) {
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The view that shows the text once the screen has it, lists laid out on the next frames. */
    private static View text(View root, String text) {
        View[] found = new View[1];
        waitFor("\"" + text + "\"", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return (found[0] = findText(root, text)) != null && found[0].isShown();
        });
        return found[0];
    }

    /**
     * performClick returns true only when a click listener ran, so tapping a view with nothing
     * attached fails here. The idle afterwards runs whatever the click posted.
     */
    private static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so a dialog shown from a posted task exists. getLatestDialog then gives the most
     * recently shown one, which the assertion requires to be there.
     */
    private static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    /**
     * setText runs the field's text watchers, which is how the tests reach the corrections a form
     * makes while typing.
     */
    private static void type(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    private static void press(Dialog d, int id) {
        tap(d.findViewById(id));
    }

    /**
     * Polls a server condition, each try evaluated under the db's monitor.
     */
    private void until(String what, Supplier<Boolean> state) {
        waitFor(what, () -> server(state));
    }

    // The old market lists another user's ads; buying by number and selling by amount place orders.
    @Test
    public void oldMarketBuyAndSell() {
        users();
        // Other's sale ad at price 2 and purchase ad at price 3, each 100 coins with per-order
        // limits of 10 to 50.
        ad(other, 1, "2", 100, 10, 50, "");
        ad(other, 2, "3", 100, 5, 50, "");
        Host h = host(new C2CFragment());
        tap(text(decor(h), "买入"));
        Dialog d = dialog();
        ((RadioButton) d.findViewById(R.id.btn_two)).setChecked(true);
        // a lone decimal point, as typing a fraction begins, is taken as nothing yet
        type(d, R.id.et_buy_num, ".");
        // With btn_two checked the 20 counts coins, so the order holds 20 coins and 20 × 2 = 40
        // money.
        type(d, R.id.et_buy_num, "20");
        type(d, R.id.et_pas, "123456");
        press(d, R.id.tv_sure);
        until("buy order", () -> orders().size() == 1);
        Trade.Order bought = orders().get(0);
        assertEquals(me.id, bought.buyer);
        assertEquals(20, bought.num);
        assertEquals(0, new BigDecimal("40").compareTo(bought.money));

        tap(text(decor(h), "我要卖"));
        tap(text(decor(h), "卖出"));
        d = dialog();
        type(d, R.id.et_buy_num, ".");
        // Left unchecked, the typed 30 is an amount. At price 3 the order is 30 / 3 = 10 coins,
        // and my gold falls from 1000 to 990.
        type(d, R.id.et_buy_num, "30");
        type(d, R.id.et_pas, "123456");
        press(d, R.id.tv_sure);
        until("sell order", () -> orders().size() == 2);
        Trade.Order sold = orders().get(1);
        assertEquals(me.id, sold.seller);
        assertEquals(10, sold.num);
        assertEquals(990, (int) server(() -> me.gold));
    }

    // The OTC market: buying from a sale ad and selling to a purchase ad, then the list reloads.
    @Test
    public void otcMarketBuyAndSell() {
        users();
        // A sale ad at 1.5 with zhifu "1" and a purchase ad at 2 with zhifu "1,3".
        Trade.Ad sale = ad(other, 1, "1.5", 100, 10, 50, "1");
        Trade.Ad purchase = ad(other, 2, "2", 100, 10, 50, "1,3");
        // newInstance(1) gives the list where 买入 takes the sale ad. newInstance(2), below, gives
        // the one where 卖出 fills the purchase ad.
        Host buy = host(NewTradeListFragment1.newInstance(1));
        tap(text(decor(buy), "买入"));
        Dialog d = dialog();
        type(d, R.id.et_buy_num, ".");
        // A lone "." shows a trade number of 0 rather than breaking the dialog.
        assertEquals("0", ((TextView) d.findViewById(R.id.tv_trade_num)).getText().toString());
        type(d, R.id.et_buy_num, "30");
        type(d, R.id.et_pas, "123456");
        press(d, R.id.tv_sure);
        until("buy order", () -> orders().size() == 1 && orders().get(0).buyer == me.id);
        // After the order the list reloads: 100 − 30 = 70 coins are left on the sale ad.
        text(decor(buy), "70金币");

        Host sell = host(NewTradeListFragment1.newInstance(2));
        tap(text(decor(sell), "卖出"));
        d = dialog();
        ((RadioButton) d.findViewById(R.id.btn_two)).setChecked(true);
        type(d, R.id.et_buy_num, ".");
        type(d, R.id.et_buy_num, "10");
        type(d, R.id.et_pas, "123456");
        press(d, R.id.tv_sure);
        // The second order must be on the purchase ad with me as seller. Selling 10 coins leaves
        // 990 gold, and the sale ad keeps its 70.
        until("sell order", () -> orders().size() == 2 && orders().get(1).ad == purchase && orders().get(1).seller == me.id);
        assertEquals(990, (int) server(() -> me.gold));
        assertEquals(70, (int) server(() -> sale.left));
    }

    // Publishing from the market (old forms) and from the OTC records (OTC forms with pay types).
    @Test
    public void publishAds() {
        users();
        Host h = host(new C2CFragment());
        tap(text(decor(h), "发布"));
        // The old form gets 100 coins, limits 10 to 50 and price 2.5.
        TransactionReleaseActivity old = open(h, TransactionReleaseActivity.class);
        type(old, R.id.et_amount, "100");
        type(old, R.id.et_min, "10");
        type(old, R.id.et_max, "50");
        type(old, R.id.et_price, "2.5");
        click(old, R.id.tv_fabu);
        Dialog d = dialog();
        type(d, R.id.et_pas, "123456");
        press(d, R.id.tv_sure);
        until("old ad", () -> state().ads.size() == 1);
        Trade.Ad sale = server(() -> state().ads.get(0));
        assertEquals(1, sale.leixing);
        assertEquals("1", sale.type);
        assertEquals(50, sale.max);
        // The old form publishes a leixing 1 ad with type "1" and takes its 100 coins: 1000 − 100
        // = 900 gold.
        assertEquals(900, (int) server(() -> me.gold));

        KuaijieBuyCoinActivity1 quick = Robolectric.buildActivity(KuaijieBuyCoinActivity1.class).setup().get();
        click(quick, R.id.iv_transaction_order);
        NewTransactionOrderRecordActivity records = open(quick, NewTransactionOrderRecordActivity.class);
        tap(text(decor(records), "发布"));
        // The form is built from the intent the records screen started, so whatever extras it
        // passed reach the form.
        Intent form = next(records, TransactionReleaseActivity.class);
        TransactionReleaseActivity otc = Robolectric.buildActivity(TransactionReleaseActivity.class, form).setup().get();
        // The clickable tab is the text's parent. 收购 turns the pager to its second page, child 1,
        // whose fields are filled next.
        tap((View) text(decor(otc), "收购").getParent());
        android.view.ViewGroup page = (android.view.ViewGroup) ((androidx.viewpager.widget.ViewPager) otc.findViewById(R.id.viewPager)).getChildAt(1);
        ((TextView) page.findViewById(R.id.et_amount)).setText("200");
        ((TextView) page.findViewById(R.id.et_min)).setText("20");
        ((TextView) page.findViewById(R.id.et_max)).setText("100");
        ((TextView) page.findViewById(R.id.et_price)).setText("1.2");
        // Choosing 支付宝 and then 银行卡 gives zhifu "1,3" on the published ad.
        tap((View) text(page, "支付宝").getParent());
        tap((View) text(page, "银行卡").getParent());
        tap(page.findViewById(R.id.tv_fabu));
        d = dialog();
        type(d, R.id.et_pas, "123456");
        press(d, R.id.tv_sure);
        until("OTC ad", () -> state().ads.size() == 2);
        Trade.Ad purchase = server(() -> state().ads.get(1));
        assertEquals(2, purchase.leixing);
        assertEquals("1,3", purchase.zhifu);
        // A purchase ad takes no coins, so gold stays at 900; the form finishes after publishing.
        assertEquals(900, (int) server(() -> me.gold));
        waitFor("form closed", otc::isFinishing);
    }

    // My old order list: pay with a voucher on the payment screen, appeal, take the appeal back.
    @Test
    public void payWithVoucherThenAppeal() throws Exception {
        users();
        Trade.Order o = order(me, ad(other, 1, "2", 100, 10, 50, "1"), 20);
        // An account of type 1 for other. The payment screen shows it under ll_alipay, and the
        // details screen shows its kaihu value.
        Trade.Account alipay = new Trade.Account();
        alipay.type = 1;
        alipay.name = "老王";
        alipay.kaihu = "laowang@example.com";
        alipay.zhanghao = "/static/qr/laowang.png";
        server(() -> state().accounts(other.id).add(alipay));
        Host h = host(new C2CFragment());
        tap(text(decor(h), "订单"));
        // The controller is kept so the list can be paused and resumed later, which reloads it.
        ActivityController<TransactionOrderRecordActivity> records = Robolectric.buildActivity(TransactionOrderRecordActivity.class,
                next(h, TransactionOrderRecordActivity.class)).setup();
        tap(text(decor(records.get()), "去付款"));
        PaymentActivity pay = open(records.get(), PaymentActivity.class);
        // The accounts arrive after the screen loads them, hence the wait for the row to turn
        // visible.
        waitFor("Alipay account", () -> pay.findViewById(R.id.ll_alipay).getVisibility() == View.VISIBLE);
        click(pay, R.id.rl_alipay);
        assertEquals("laowang@example.com", ((TextView) open(pay, com.hl.chat.activity.PaymentDetailsActivity.class)
                .findViewById(R.id.tv_account)).getText().toString());
        // Paying before any voucher is uploaded is stopped on the screen with a toast.
        click(pay, R.id.tv_sure_pay);
        assertEquals("请上传支付凭证", toast());

        // Granting the permissions lets the upload tap go on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.needPermissions1);
        click(pay, R.id.iv_upload);
        com.luck.picture.lib.entity.LocalMedia media = picture("voucher.jpg", new byte[] {1, 2, 3});
        // The picker's result is fed in directly with the request code the screen checks, carrying
        // one LocalMedia of three bytes.
        shadowOf(pay).callOnActivityResult(188, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(media))));
        // The screen keeps the uploaded path in its private image field, which stays empty until
        // the upload answers.
        waitFor("uploaded voucher", () -> !field(pay, "image").isEmpty());
        click(pay, R.id.tv_sure_pay);
        until("paid", () -> o.status == Trade.PAID);
        // The server's voucher must be exactly the path the screen uploaded.
        assertEquals(field(pay, "image"), server(() -> o.voucher));
        waitFor("payment closed", pay::isFinishing);

        // Pausing and resuming reloads the list, which now offers 申诉 on the paid order.
        records.pause().resume();
        tap(text(decor(records.get()), "申诉"));
        Dialog d = dialog();
        press(d, R.id.tv_sure);
        assertEquals("请输入房间名", toast());
        // The typed text is what the server must keep as the appeal.
        type(d, R.id.et_content, "已付款，对方未放币");
        press(d, R.id.tv_sure);
        // An appeal moves the order to APPEALED; taking it back returns it to PAID.
        until("appealed", () -> o.status == Trade.APPEALED);
        assertEquals("已付款，对方未放币", server(() -> o.appeal));
        tap(text(decor(records.get()), "取消申诉"));
        until("appeal taken back", () -> o.status == Trade.PAID);
    }

    /** A private text field of a screen. */
    private static String field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // My OTC orders: pay one from the balance, cancel another; as the seller, confirm a paid one.
    @Test
    public void otcOrdersPayCancelConfirm() {
        users();
        Trade.Ad sale = ad(other, 1, "1.5", 100, 10, 50, "1");
        Trade.Order first = order(me, sale, 10);
        Trade.Order second = order(me, sale, 20);
        Trade.Order sold = order(me, ad(other, 2, "2", 100, 10, 50, "1"), 10);
        paid(sold);
        // My balance of 100 is what the in-app payment draws on.
        server(() -> state().money.put(me.id, new BigDecimal("100")));
        KuaijieBuyCoinActivity1 quick = Robolectric.buildActivity(KuaijieBuyCoinActivity1.class).setup().get();
        click(quick, R.id.iv_transaction_order);
        NewTransactionOrderRecordActivity records = open(quick, NewTransactionOrderRecordActivity.class);

        // The first 去付款 row shown is the later order, second. Paying it takes 20 × 1.5 = 30,
        // leaving me 70 and giving other 30.
        tap(text(decor(records), "去付款"));
        // The first dialog's rl_alipay choice leads on to the password dialog.
        press(dialog(), R.id.rl_alipay);
        Dialog d = dialog();
        type(d, R.id.et_pas, "000000");
        press(d, R.id.tv_sure);
        // The server refuses the wrong password, so the toast is polled for. The row must then be
        // tapped again for a fresh pair of dialogs.
        waitFor("refusal", () -> "支付密码错误".equals(toast()));
        tap(text(decor(records), "去付款"));
        press(dialog(), R.id.rl_alipay);
        d = dialog();
        type(d, R.id.et_pas, "123456");
        press(d, R.id.tv_sure);
        until("paid from balance", () -> second.status == Trade.PAID);
        assertEquals(0, new BigDecimal("70").compareTo(server(() -> state().money(me.id))));
        assertEquals(0, new BigDecimal("30").compareTo(server(() -> state().money(other.id))));

        // Only first is still unpaid, so once the list reloads exactly one shown 去付款 remains. The
        // visitor returns false so that every view is checked.
        waitFor("paid order off the unpaid list", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            java.util.List<View> rows = new java.util.ArrayList<>();
            find(decor(records), v -> {
                if (v instanceof TextView && v.isShown() && "去付款".contentEquals(((TextView) v).getText())) {
                    rows.add(v);
                }
                return false;
            });
            return rows.size() == 1;
        });
        tap(text(decor(records), "取消"));
        press(dialog(), R.id.tv_sure);
        until("cancelled", () -> first.status == Trade.CANCELLED);
        // Cancelling first puts its 10 coins back: 100 − 10 − 20 + 10 = 80 left on the sale ad.
        assertEquals(80, (int) server(() -> sale.left));
        settle(); // the list reloads after the cancel

        tap(text(decor(records), "待付款"));
        // The 待付款 filter opens a popup whose 已付款 item is already shown, so it is found without
        // waiting.
        tap(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "已付款"));
        settle(); // and again for the filter
        tap(text(decor(records), "确认收款"));
        press(dialog(), R.id.tv_sure);
        until("confirmed", () -> sold.status == Trade.DONE);
        // Confirming releases the 10 coins to other, the buyer: 1000 − 100 for its sale ad + 10 =
        // 910.
        assertEquals(910, (int) server(() -> other.gold));
    }

    // My published ads (old): revoke an idle one; confirm the paid order on another in its details.
    @Test
    public void myAdsRevokeAndConfirm() {
        users();
        Trade.Ad idle = ad(me, 1, "2", 50, 10, 50, "");
        // My two sale ads take 50 and 100 gold. Other takes 20 of the second, and that order is
        // marked paid.
        Trade.Order o = order(other, ad(me, 1, "2", 100, 10, 50, ""), 20);
        paid(o);
        assertEquals(850, (int) server(() -> me.gold));
        Host h = host(new C2CFragment());
        tap(text(decor(h), "订单"));
        TransactionOrderRecordActivity records = open(h, TransactionOrderRecordActivity.class);
        // The 我的发布 tab is clicked through the text's parent.
        tap((View) text(decor(records), "我的发布").getParent());
        tap(text(decor(records), "下架"));
        until("revoked", () -> idle.revoked);
        // Revoking the idle ad gives back its 50: 850 + 50 = 900.
        assertEquals(900, (int) server(() -> me.gold));

        tap(text(decor(records), "去确认"));
        MyTransactionReleaseRecordDetailsActivity details = open(records, MyTransactionReleaseRecordDetailsActivity.class);
        tap(text(decor(details), "确认收款"));
        press(dialog(), R.id.tv_sure);
        until("confirmed", () -> o.status == Trade.DONE);
        // Confirming releases the 20 coins to other: 1000 + 20 = 1020. The details screen then
        // shows the order as done.
        assertEquals(1020, (int) server(() -> other.gold));
        text(decor(details), "已完成");
    }

    // My published ads (OTC): the details screen appeals a paid order and takes it back; the
    // second details screen, which nothing starts, sends an unpaid order of my purchase ad to payment.
    @Test
    public void otcAdDetails() {
        users();
        Trade.Order o = order(other, ad(me, 1, "1.5", 100, 10, 50, "1"), 20);
        paid(o);
        KuaijieBuyCoinActivity1 quick = Robolectric.buildActivity(KuaijieBuyCoinActivity1.class).setup().get();
        click(quick, R.id.iv_transaction_order);
        NewTransactionOrderRecordActivity records = open(quick, NewTransactionOrderRecordActivity.class);
        tap((View) text(decor(records), "我的发布").getParent());
        tap(text(decor(records), "去确认"));
        NewMyTransactionReleaseRecordDetailsActivity details = open(records, NewMyTransactionReleaseRecordDetailsActivity.class);
        tap(text(decor(details), "申诉"));
        Dialog d = dialog();
        press(d, R.id.tv_sure);
        assertEquals("请输入申诉内容", toast());
        type(d, R.id.et_content, "凭证不符");
        press(d, R.id.tv_sure);
        until("appealed", () -> o.status == Trade.APPEALED && o.appellant == me.id);
        tap(text(decor(details), "取消申诉"));
        until("appeal taken back", () -> o.status == Trade.PAID);

        Trade.Ad purchase = ad(me, 2, "2", 100, 10, 50, "2");
        Trade.Order unpaid = order(other, purchase, 10);
        // Built straight from an intent with the ad id as a string extra.
        NewMyTransactionReleaseRecordDetailsActivity2 second = Robolectric.buildActivity(NewMyTransactionReleaseRecordDetailsActivity2.class,
                new Intent(context(), NewMyTransactionReleaseRecordDetailsActivity2.class).putExtra("id", String.valueOf(purchase.id))).setup().get();
        tap(text(decor(second), "去付款"));
        Intent payment = next(second, PaymentActivity.class);
        assertEquals(String.valueOf(unpaid.id), payment.getStringExtra("id"));
        // Payment gets the unpaid order's id, not the ad's, together with the "release" tag.
        assertEquals("release", payment.getStringExtra("tag"));
    }

    // Quick trade takes the best ad that fits: the cheapest sale ad to buy, a purchase ad to sell.
    @Test
    public void quickBuyAndSell() {
        users();
        ad(other, 1, "2", 100, 10, 50, "1");
        // Two sale ads at 2 and 1.5 and a purchase ad at 1.8, all of them other's.
        Trade.Ad cheaper = ad(other, 1, "1.5", 100, 10, 50, "1");
        Trade.Ad purchase = ad(other, 2, "1.8", 100, 10, 50, "1");
        KuaijieBuyCoinActivity1 quick = Robolectric.buildActivity(KuaijieBuyCoinActivity1.class).setup().get();
        // The checks run in order: a missing number first, then a missing trade password.
        click(quick, R.id.tv_sure);
        assertEquals("请输入购买数量", toast());
        type(quick, R.id.et_num, "20");
        click(quick, R.id.tv_sure);
        assertEquals("请输入交易密码", toast());
        type(quick, R.id.et_confirm_pay_pas, "123456");
        click(quick, R.id.tv_sure);
        next(quick, NewTransactionOrderRecordActivity.class);
        // Buying 20 takes the cheaper 1.5 ad, and the records screen is started.
        assertEquals(cheaper, server(() -> orders().get(0).ad));
        assertEquals(me.id, orders().get(0).buyer);

        // btn_two switches to selling. The number and password stay filled, so the same 20 coins
        // go to the purchase ad and my gold drops to 980.
        click(quick, R.id.btn_two);
        click(quick, R.id.tv_sure);
        next(quick, NewTransactionOrderRecordActivity.class);
        assertEquals(purchase, server(() -> orders().get(1).ad));
        assertEquals(me.id, orders().get(1).seller);
        assertEquals(980, (int) server(() -> me.gold));
    }

    // The withdrawal address book: add an address on the form, see it listed, delete it.
    @Test
    public void withdrawalAddresses() {
        users();
        AddressManagerActivity1 book = Robolectric.buildActivity(AddressManagerActivity1.class,
                new Intent(context(), AddressManagerActivity1.class).putExtra("pos", 1)).setup().get();
        click(book, R.id.tv_add);
        AddNewAddressActivity1 form = open(book, AddNewAddressActivity1.class);
        type(form, R.id.et_address, "TX9fWq3Lr8d2");
        click(form, R.id.tv_add);
        // The form stops an address that has no remark.
        assertEquals("请输入备注", toast());
        type(form, R.id.et_beizhu, "交易所");
        click(form, R.id.tv_add);
        waitFor("form closed", form::isFinishing);
        assertEquals("TX9fWq3Lr8d2", server(() -> state().addresses.get(0).address));
        // The row is held so its disappearance can be checked after the delete.
        View row = text(decor(book), "TX9fWq3Lr8d2");
        // The first swipe menu that has items. Its first item is tapped, and the deletion is
        // confirmed in the dialog that follows.
        View menu = find(decor(book), v -> v instanceof com.yanzhenjie.recyclerview.SwipeMenuView
                && ((android.view.ViewGroup) v).getChildCount() > 0);
        tap(((android.view.ViewGroup) menu).getChildAt(0));
        press(dialog(), R.id.tv_sure);
        until("deleted", () -> state().addresses.isEmpty());
        waitFor("row gone", () -> !row.isShown());

        // of two addresses, deleting the second takes the second row off the screen
        for (String address : new String[] {"TKa1", "TKb2"}) {
            click(book, R.id.tv_add);
            AddNewAddressActivity1 add = open(book, AddNewAddressActivity1.class);
            type(add, R.id.et_address, address);
            type(add, R.id.et_beizhu, "钱包");
            click(add, R.id.tv_add);
            waitFor("form closed", add::isFinishing);
        }
        until("two saved", () -> state().addresses.size() == 2);
        // A fresh book screen loads both saved addresses.
        AddressManagerActivity1 again = Robolectric.buildActivity(AddressManagerActivity1.class,
                new Intent(context(), AddressManagerActivity1.class).putExtra("pos", 1)).setup().get();
        View first = text(decor(again), "TKa1");
        // The swipe menu is looked for inside TKb2's own row, so the item tapped belongs to that
        // row and not the first.
        View second = rowOf(text(decor(again), "TKb2"));
        tap(((android.view.ViewGroup) find(second, v -> v instanceof com.yanzhenjie.recyclerview.SwipeMenuView
                && ((android.view.ViewGroup) v).getChildCount() > 0)).getChildAt(0));
        press(dialog(), R.id.tv_sure);
        until("second deleted", () -> state().addresses.size() == 1 && state().addresses.get(0).address.equals("TKa1"));
        // The second row may be gone or only hidden. The first row staying shown proves the list
        // took off the right one.
        waitFor("second row gone", () -> findText(decor(again), "TKb2") == null || !findText(decor(again), "TKb2").isShown());
        assertTrue(first.isShown());
    }

    /** The list row that holds the view. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    // Join the running consensus round with coins and a pay password; my records list it; a
    // full round only shows the server's message.
    @Test
    public void joinConsensusRound() {
        users();
        // the market price the app keeps from its market screen, which the tree lacks
        SPUtils.put(context(), "day_price", "0.25");
        Host h = host(new ConsensusFragment());
        // The join button of the row that names round 1.
        tap(rowOf(text(decor(h), "和氏通证第1期")).findViewById(R.id.participate_tv));
        Dialog d = dialog();
        // 全部 fills the remaining amount as a number, without the unit
        press(d, R.id.tv_all);
        assertEquals("1000.0", ((TextView) d.findViewById(R.id.et_buy_num)).getText().toString());
        // Joining 100 takes 100 gold (1000 − 100 = 900), and the round's remaining amount then
        // shows 900.
        type(d, R.id.et_buy_num, "100");
        type(d, R.id.et_pas, "123456");
        press(d, R.id.tv_sure);
        until("joined", () -> state().joins.size() == 1 && state().joins.get(0).num == 100);
        assertEquals(900, (int) server(() -> me.gold));
        text(decor(h), "余量：900");

        // The records screen lists the join with its amount and its state.
        GsAppointmentRecordActivity records = Robolectric.buildActivity(GsAppointmentRecordActivity.class).setup().get();
        text(decor(records), "金额: 100");
        text(decor(records), "共识中");

        // Another user's join of 900 for round 1, added on the server, uses up what is left, so
        // the row shows 0 after the reload.
        Trade.Join rest = new Trade.Join();
        rest.user = other.id;
        rest.round = 1;
        rest.num = 900;
        server(() -> state().joins.add(rest));
        // the other tab and back reload the rounds
        h.findViewById(R.id.btn_two).performClick();
        h.findViewById(R.id.btn_one).performClick();
        tap(rowOf(text(decor(h), "余量：0")).findViewById(R.id.participate_tv));
        // A full round is refused, with the server's message shown as a toast.
        assertEquals("本期共识已满，请参与下一期", toast());
    }

    // Everyone's machines, found by the owner's withdrawal address; mine with what they released.
    @Test
    public void miningMachines() {
        users();
        synchronized (backend.db) {
            Trade.Address address = new Trade.Address();
            address.owner = other.id;
            address.address = "TX9fWq3Lr8d2";
            address.notes = "主地址";
            state().addresses.add(address);
            Trade.Machine his = new Trade.Machine();
            his.owner = other.id;
            his.kind = 1;
            // since is in seconds: 10 days of 86400 s before now. Mine is kind 2, from 15 days
            // back.
            his.since = System.currentTimeMillis() / 1000 - 10 * 86400;
            Trade.Machine mine = new Trade.Machine();
            mine.owner = me.id;
            mine.kind = 2;
            mine.since = System.currentTimeMillis() / 1000 - 15 * 86400;
            state().machines.add(his);
            state().machines.add(mine);
        }
        Host h = host(new KCFragment());
        // Unfiltered, the list shows my id on my machine's row.
        text(decor(h), String.valueOf(me.id));
        click(h, R.id.iv_search);
        assertEquals("请输入地址搜索", toast());
        // A prefix of other's address finds his machine: my id leaves the list and his full
        // address appears.
        type(h, R.id.et_search, "TX9f");
        click(h, R.id.iv_search);
        waitFor("search", () -> findText(decor(h), String.valueOf(me.id)) == null);
        text(decor(h), "TX9fWq3Lr8d2");

        // My machines screen shows the kind-2 machine's name, the figures 300 and 900, and its
        // running state.
        MyKjActivity machines = Robolectric.buildActivity(MyKjActivity.class).setup().get();
        text(decor(machines), "中型矿机");
        text(decor(machines), "300");
        text(decor(machines), "900");
        text(decor(machines), "运行中");
    }

    // The issuance tab shows the shares from the server as figures and as the pie chart.
    @Test
    public void issuanceCharts() {
        users();
        Host h = host(new WholeNetworkFragment());
        // The tab is found by its string resource, so the test follows the app's own label.
        tap(text(decor(h), h.getString(R.string.faxing_jizhi)));
        text(decor(h), "10000000");
        text(decor(h), "50%");
        assertEquals("2000000(锁仓三年)", ((TextView) h.findViewById(R.id.tv_num_two)).getText().toString());
        PieChart pie = h.findViewById(R.id.pieChart);
        // Four slices. The asset line chart fills later, hence the wait for its six entries.
        assertEquals(4, pie.getData().getEntryCount());
        com.github.mikephil.charting.charts.LineChart line = h.findViewById(R.id.chart1);
        waitFor("the line of my assets", () -> line.getData() != null && line.getData().getEntryCount() == 6);
    }

    // The first tab, 全网加权, lists the global pool's payouts from the server, newest first,
    // and pages on to the older ones.
    @Test
    public void globalPool() {
        users();
        synchronized (backend.db) {
            for (int i = 1; i <= 11; i++) {
                Trade.Payout p = new Trade.Payout();
                // Eleven payouts: i = 11 belongs to other, with 11.5 and a time of now. i = 1
                // belongs to me, with 1.5 ten minutes back. Newest first therefore puts other's on
                // top.
                p.user = i == 11 ? other.id : me.id;
                p.money = new BigDecimal(i + ".5");
                p.time = System.currentTimeMillis() / 1000 - (11 - i) * 60;
                state().payouts.add(p);
            }
        }
        Host h = host(new WholeNetworkFragment());
        View newest = rowOf(text(decor(h), "11.5USDT"));
        assertEquals("用户ID: " + other.id, ((TextView) newest.findViewById(R.id.tv_nickname)).getText().toString());
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) newest.getParent();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.getParent()).autoLoadMore();
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 11);
        // Scrolling to the last position lays out the oldest row, 1.5USDT.
        list.scrollToPosition(10);
        text(decor(h), "1.5USDT");
    }

    // The publish forms: empty fields, a maximum above the amount (corrected while typing), a
    // maximum typed from a dot, no pay type, an empty or wrong pay password.
    @Test
    public void publishRules() {
        users();
        TransactionReleaseActivity old = Robolectric.buildActivity(TransactionReleaseActivity.class).setup().get();
        click(old, R.id.tv_fabu);
        // An empty amount is the first check.
        assertEquals("请输入发布数量", toast());
        type(old, R.id.et_amount, "100");
        type(old, R.id.et_max, "150");
        // A maximum of 150 over the amount of 100 is corrected to 100 as it is typed, with a
        // toast.
        assertEquals("最高数量不能大于发布数量", toast());
        assertEquals("100", ((TextView) old.findViewById(R.id.et_max)).getText().toString());
        click(old, R.id.tv_fabu);
        // The minimum is checked next.
        assertEquals("请输入最小金额", toast());
        type(old, R.id.et_min, "10");
        type(old, R.id.et_price, "2");
        click(old, R.id.tv_fabu);
        Dialog d = dialog();
        press(d, R.id.tv_sure);
        // An empty password is stopped on the dialog. A wrong one goes to the server and is
        // refused, so its toast is polled for.
        assertEquals("请输入交易密码", toast());
        type(d, R.id.et_pas, "111111");
        press(d, R.id.tv_sure);
        waitFor("refusal", () -> "支付密码错误".equals(toast()));
        assertTrue(server(() -> state().ads.isEmpty()));
        // Nothing is published and no gold is taken.
        assertEquals(1000, (int) server(() -> me.gold));

        // The otc extra gives the form that needs a pay type.
        TransactionReleaseActivity otc = Robolectric.buildActivity(TransactionReleaseActivity.class,
                new Intent(context(), TransactionReleaseActivity.class).putExtra("otc", true)).setup().get();
        type(otc, R.id.et_amount, "100");
        type(otc, R.id.et_max, ".5");
        assertEquals("100", ((TextView) otc.findViewById(R.id.et_amount)).getText().toString());
        // Typing ".5" into the maximum leaves the amount at 100 and shows 0.0 in the maximum.
        assertEquals("0.0", ((TextView) otc.findViewById(R.id.et_max)).getText().toString());
        type(otc, R.id.et_max, "50");
        type(otc, R.id.et_min, "10");
        type(otc, R.id.et_price, "2");
        click(otc, R.id.tv_fabu);
        // With the fields valid but no pay type chosen, publishing is stopped.
        assertEquals("请选择支付方式", toast());
    }

    // Taking an ad: no amount, no pay password, my own ad, a number outside the ad's limits.
    @Test
    public void takeRules() {
        users();
        // An ad of my own, so the list offers it to me.
        ad(me, 1, "2", 100, 10, 50, "");
        Host h = host(new C2CFragment());
        tap(text(decor(h), "买入"));
        Dialog d = dialog();
        press(d, R.id.tv_sure);
        // The empty amount is checked before the password.
        assertEquals("请输入购买金额", toast());
        type(d, R.id.et_buy_num, "40");
        press(d, R.id.tv_sure);
        assertEquals("请输入支付密码", toast());
        type(d, R.id.et_pas, "123456");
        press(d, R.id.tv_sure);
        // The own-ad rule comes from the server, so its refusal arrives as a later toast.
        waitFor("own ad refused", () -> "不能交易自己发布的挂单".equals(toast()));

        ad(other, 1, "2", 100, 10, 50, "");
        Host again = host(new C2CFragment());
        // A new host lists other's ad too; its row is found by his nick, and its buy button is
        // tapped.
        tap(rowOf(text(decor(again), "老王")).findViewById(R.id.item_buy));
        d = dialog();
        ((RadioButton) d.findViewById(R.id.btn_two)).setChecked(true);
        type(d, R.id.et_buy_num, "60");
        type(d, R.id.et_pas, "123456");
        press(d, R.id.tv_sure);
        // 60 coins is over the ad's limit of 50, so it is refused and no order exists.
        waitFor("limit refused", () -> "单笔数量须在10-50之间".equals(toast()));
        assertTrue(orders().isEmpty());
    }
}
