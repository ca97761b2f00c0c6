/*
 * Drives the app's wallet, recharge, withdrawal, asset, transfer, exchange, VIP and level screens
 * under Robolectric against the in-process backend, then checks what the backend recorded. Each
 * test seeds a signed-in user with me, may add assets or orders while holding the db's monitor,
 * and opens screens by clicking through the app. For each click it builds the activity from the
 * intent that click started. It then polls with waitFor until the expected text, toast or
 * finishing state appears. Orders made on screen stay unpaid until a test calls Wallet.pay on the
 * server side, so balances are checked only after that call.
 */
package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.hl.chat.activity.AccountBindActivity;
import com.hl.chat.activity.AssetDetailsActivity;
import com.hl.chat.activity.CashWithdrawalActivity;
import com.hl.chat.activity.ExchangeActivity;
import com.hl.chat.activity.ExchangeRecordActivity;
import com.hl.chat.activity.IncomeActivity;
import com.hl.chat.activity.IncomeDetailsActivity;
import com.hl.chat.activity.MyAccountActivity1;
import com.hl.chat.activity.MyBeibaoListActivity;
import com.hl.chat.activity.MyGoldCoinsActivity;
import com.hl.chat.activity.MyLevelActivity;
import com.hl.chat.activity.RechargeListActivity;
import com.hl.chat.activity.TransferActivity;
import com.hl.chat.activity.TransferRecordActivity;
import com.hl.chat.activity.VipCenterActivity;
import com.hl.chat.activity.VipCenterActivity1;
import com.hl.chat.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;

import backend.Backend;
import backend.Db;
import backend.Wallet;

/**
 * The wallet, VIP and level jobs through the app's screens against the backend stand-in.
 * A tall screen, so that every row of the short lists is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class WalletJobsTest extends Jobs {

    /**
     * Used both as the signed-in user's login and as the number the bind screen sends its SMS code
     * to, so the test can read that code back from backend.db.sms.
     */
    private static final String PHONE = "13800000001";
    /**
     * Asset ids passed to give and assertAsset as the wallet's per-user asset key; GOLD is also
     * sent as the "pid" extra of the recharge list.
     */
    private static final int JK = 1;
    private static final int USDT = 2;
    private static final int GOLD = 4;

    /**
     * The wallet's section of the db, created on first use by Wallet.State::new, so every test
     * sees the same instance for the rest of its run.
     */
    private Wallet.State wallet() {
        return backend.db.area(Wallet.State.class, Wallet.State::new);
    }

    /**
     * Creates and signs in the test user with pay password "123456", which every payment test
     * types. A positive coins value is credited through db.coins with the reason "充值", so it shows
     * up in the coin log. Zero or a negative value credits nothing.
     */
    private Db.User me(int coins) throws Exception {
        Db.User u = user(PHONE, "secret1", true);
        // Every read or write of backend state in this class holds the db's monitor, so it cannot
        // interleave with other code that locks the same object.
        synchronized (backend.db) {
            if (coins > 0) {
                backend.db.coins(u, coins, "充值");
            }
            u.payPassword = "123456";
        }
        signedIn(u);
        return u;
    }

    /**
     * Overwrites the user's holding of one asset rather than adding to it, and creates the user's
     * asset map on first use.
     */
    private void give(Db.User u, int pid, String amount) {
        synchronized (backend.db) {
            wallet().assets.computeIfAbsent(u.id, k -> new java.util.HashMap<>()).put(pid, new BigDecimal(amount));
        }
    }

    private void assertAsset(Db.User u, int pid, String amount) {
        // Compares with compareTo, not equals, so scale is ignored. Expecting "5" passes when the
        // wallet holds 5.00, where BigDecimal.equals would fail.
        assertEquals(0, new BigDecimal(amount).compareTo(wallet().asset(u.id, pid)));
    }

    /** The records screen the menu of a screen opens. */
    private static <T extends Activity> T fromMenu(Activity a, Class<T> screen) {
        // Taps the options item with id R.id.item, then builds whichever screen of the given class
        // that tap started.
        shadowOf(a).clickMenuItem(R.id.item);
        return Robolectric.buildActivity(screen, next(a, screen)).setup().get();
    }

    /** The main screen's 我的 tab once the profile is in, then a tap on one of its rows. */
    private static <T extends Activity> T fromMine(int row, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.mine);
        // The mine tab's rows are clicked only after SPUtils holds a non-empty "isVip". That value
        // serves as the sign that the profile request has answered and been stored.
        waitFor("profile", () -> !"".equals(SPUtils.get(context(), "isVip", "")));
        click(main, row);
        return Robolectric.buildActivity(screen, next(main, screen)).setup().get();
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    private static void waitText(Activity a, int id, String text) {
        TextView v = a.findViewById(id);
        waitFor(text, () -> text.equals(v.getText().toString()));
    }

    /** Waits until the text is on screen; the clock moves on a frame each time, so lists lay out. */
    private static void waitShown(Activity a, String text) {
        // frame() always returns true, so the condition idles the main looper by 20 ms on each
        // poll and then searches the whole window for the text. Lists that lay out on later frames
        // are found this way.
        waitFor(text, () -> frame() && findText(a.getWindow().getDecorView(), text) != null);
    }

    private static boolean frame() {
        // Advances Robolectric's paused main looper clock, which runs any posted layout or
        // callback due within that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return true;
    }

    private static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    private static void clickRow(Activity a, int list, int position) {
        RecyclerView r = a.findViewById(list);
        // the list holds its data (not the empty view) and has laid the row out
        waitFor("row " + position, () -> frame() && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) r.getAdapter())
                .getData().size() > position && r.findViewHolderForAdapterPosition(position) != null);
        r.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the click's work, including any request it starts, run before the caller continues.
        settle();
    }

    /** The asset overview (an orphan: from its manifest entry), then the asset at the position. */
    private AssetDetailsActivity asset(int position) {
        // Built directly from its class with no intent, which works because the manifest registers
        // it. Position 0 is the JK asset and position 1 is USDT, as the exchange and transfer
        // tests rely on.
        MyAccountActivity1 account = Robolectric.buildActivity(MyAccountActivity1.class).setup().get();
        clickRow(account, R.id.recyclerView, position);
        return Robolectric.buildActivity(AssetDetailsActivity.class, next(account, AssetDetailsActivity.class)).setup().get();
    }

    // A recharge makes an unpaid order; billing answers unpaid and the screen says so. The coins
    // arrive once the server records the order paid.
    @Test
    public void rechargeStaysUnpaidUntilPaid() throws Exception {
        Db.User u = me(0);
        MyGoldCoinsActivity screen = fromMine(R.id.rl_jinbi, MyGoldCoinsActivity.class);
        // Picks the plan at position 1. The order checked below shows it is worth 300 coins.
        clickRow(screen, R.id.recyclerView, 1);
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(1).select();
        click(screen, R.id.tv_sure);
        waitToast("支付取消");
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(0).select();
        click(screen, R.id.tv_sure);
        waitToast("您还未安装微信客户端");
        Wallet.Order order;
        synchronized (backend.db) {
            assertEquals(2, wallet().orders.size());
            order = wallet().orders.get(0);
            assertEquals("zfb", order.way);
            assertEquals(300, order.coins);
            assertFalse(order.paid);
            assertEquals(0, u.gold);
            // Marks the zfb order paid on the server. The screen only learns the new balance of
            // 300 when it reloads.
            wallet().pay(backend.db, order);
        }
        // back on the screen, it loads the balance again
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        waitText(screen, R.id.tv_money, "300");
    }

    // WeChat's pay callback tells the recharge screen the outcome: a cancel keeps it open, a
    // finished payment closes it; only the server credits coins.
    @Test
    public void wechatPayOutcomeReachesRechargeScreen() throws Exception {
        Db.User u = me(0);
        MyGoldCoinsActivity screen = fromMine(R.id.rl_jinbi, MyGoldCoinsActivity.class);
        // A cancel outcome leaves the recharge screen open, while ERR_OK finishes it. Neither
        // outcome changes the user's coins.
        wechatPays(com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL);
        assertFalse(screen.isFinishing());
        wechatPays(com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK);
        assertTrue(screen.isFinishing());
        synchronized (backend.db) {
            assertEquals(0, u.gold);
        }
    }

    /** Plays the WeChat app: sends a pay outcome through the SDK's own channel to the pay callback. */
    private static void wechatPays(int errCode) {
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle bundle = new android.os.Bundle();
        // The response is serialised into a bundle the same way the SDK does it. The token key
        // marks the bundle as a message so the SDK's receiving side accepts it.
        resp.toBundle(bundle);
        bundle.putString(com.tencent.mm.opensdk.constants.ConstantsAPI.Token.WX_TOKEN_KEY,
                com.tencent.mm.opensdk.constants.ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = context().getPackageName();
        // Targets the app's wxapi.WXPayEntryActivity, the class the SDK routes pay responses to.
        // The content carries the app's configured APP_ID.
        args.targetClassName = context().getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=" + com.hl.chat.base.Constants.APP_ID;
        args.bundle = bundle;
        assertTrue(com.tencent.mm.opensdk.channel.MMessageActV2.send(context(), args));
        // Robolectric does not launch activities by itself, so the intent the SDK sent is taken
        // from the application and built here. That callback activity finishes as soon as it has
        // passed the result on.
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(com.hl.chat.wxapi.WXPayEntryActivity.class, intent).setup().get().isFinishing());
        // Runs whatever the callback posted to the main looper, so the recharge screen has reacted
        // before the caller checks isFinishing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // A woman binds her bank card (AccountBindActivity), then withdraws from her coins.
    @Test
    public void withdrawToBoundCard() throws Exception {
        Db.User u = me(500);
        synchronized (backend.db) {
            // The withdrawal flow is set up for a user with sex 2.
            u.sex = 2;
        }
        MyGoldCoinsActivity gold = fromMine(R.id.rl_jinbi, MyGoldCoinsActivity.class);
        CashWithdrawalActivity cash = open(gold, R.id.tv_cash, CashWithdrawalActivity.class);
        // 500 coins show as 50.00 withdrawable, so one unit costs 10 coins. The 20 withdrawn below
        // costs 200, leaving the 300 asserted at the end.
        waitText(cash, R.id.tv_can_money, "可提现50.00元");
        type(cash, R.id.et_amount, "20");
        click(cash, R.id.tv_sure);
        // Without a bound card the request is refused before any money moves.
        waitToast("请先绑定银行卡");

        AccountBindActivity bind = open(cash, R.id.iv_account, AccountBindActivity.class);
        type(bind, R.id.et_name, "王芳");
        type(bind, R.id.et_id_card, "110101199001011234");
        type(bind, R.id.et_bank, "招商银行");
        type(bind, R.id.et_card, "6225880000000001");
        type(bind, R.id.et_phone, PHONE);
        click(bind, R.id.tv_get_code);
        String[] code = new String[1];
        // The bind screen's code request stores the SMS code on the backend under the phone. It is
        // polled out through a one-slot array, because a lambda cannot assign a local variable.
        waitFor("sms", () -> {
            synchronized (backend.db) {
                return (code[0] = backend.db.sms.get(PHONE)) != null;
            }
        });
        // Lets the code request's reply reach the screen before the code is typed.
        settle();
        type(bind, R.id.et_code, code[0]);
        click(bind, R.id.tv_sure);
        waitFor("card bound", bind::isFinishing);

        // Back on the withdrawal screen, the same tap now succeeds because the card is bound. The
        // withdrawal records the card number.
        click(cash, R.id.tv_sure);
        waitFor("withdrawn", cash::isFinishing);
        synchronized (backend.db) {
            Wallet.Card card = wallet().cards.get(u.id);
            assertEquals("招商银行", card.bank);
            assertEquals("6225880000000001", card.number);
            assertEquals("王芳", card.name);
            assertEquals("110101199001011234", card.idCard);
            assertEquals(300, u.gold);
            assertEquals("6225880000000001", wallet().withdrawals.get(0).card);
        }
    }

    // No amount and a zero amount stay on the screen; more than the balance is refused.
    @Test
    public void withdrawalAmountRules() throws Exception {
        Db.User u = me(100);
        synchronized (backend.db) {
            // Binds an empty card directly, so the amount checks are reached instead of the
            // bind-card refusal.
            wallet().cards.put(u.id, new Wallet.Card());
        }
        // The balance comes from the "balance" extra. 100 coins allow at most 10.00, so 10.1 is
        // over the limit.
        Intent intent = new Intent(context(), CashWithdrawalActivity.class).putExtra("balance", "100");
        CashWithdrawalActivity cash = Robolectric.buildActivity(CashWithdrawalActivity.class, intent).setup().get();
        click(cash, R.id.tv_sure);
        // The empty and zero checks toast at once on the click, without a request, so they are
        // read without waiting.
        assertEquals(cash.getString(R.string.input_tibi_num), toast());
        type(cash, R.id.et_amount, "0");
        click(cash, R.id.tv_sure);
        assertEquals(cash.getString(R.string.tibi_num_zero), toast());
        type(cash, R.id.et_amount, "10.1");
        click(cash, R.id.tv_sure);
        // The over-balance refusal comes from the server, so it is awaited. Afterwards no coins
        // move and no withdrawal is recorded.
        waitToast("可提现余额不足");
        assertFalse(cash.isFinishing());
        synchronized (backend.db) {
            assertEquals(100, u.gold);
            assertTrue(wallet().withdrawals.isEmpty());
        }
    }

    // This month's coin log and its totals.
    @Test
    public void monthlyIncomeAndExpense() throws Exception {
        Db.User u = me(300);
        synchronized (backend.db) {
            // The totals read 300 in and 120 out. Both the credit and the debit fall in the
            // current month's log.
            backend.db.coins(u, -120, "送礼物");
        }
        MyGoldCoinsActivity gold = fromMine(R.id.rl_jinbi, MyGoldCoinsActivity.class);
        IncomeActivity income = open(gold, R.id.tv_income, IncomeActivity.class);
        waitText(income, R.id.tv_get, "300");
        waitText(income, R.id.tv_out, "120");
        waitShown(income, "送礼物");
        assertNotNull(findText(income.getWindow().getDecorView(), "充值"));
    }

    // The gifts I hold.
    @Test
    public void giftBackpack() throws Exception {
        Db.User u = me(0);
        synchronized (backend.db) {
            // Gives the user 3 of gift 1. The list shows the name joined to its count, as in 玫瑰X3.
            wallet().hold(u.id, 1, "玫瑰", Backend.url("static/gift/1.png"), 3);
        }
        MyBeibaoListActivity screen = fromMine(R.id.rl_beibao, MyBeibaoListActivity.class);
        waitShown(screen, "玫瑰X3");
        // it comes whole: pulling for more adds no second copy
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
    }

    // The asset overview, one asset's income records, and the records of all assets.
    @Test
    public void assetOverviewAndRecords() throws Exception {
        Db.User u = me(300);
        synchronized (backend.db) {
            // 300 coins credited minus 100 spent leaves 200. The gold row at position 3 shows
            // 200.00.
            backend.db.coins(u, -100, "送礼物");
        }
        give(u, USDT, "10");
        MyAccountActivity1 account = Robolectric.buildActivity(MyAccountActivity1.class).setup().get();
        // The overview's total for 200 coins and 10 USDT is 90.00 in the cny unit.
        waitText(account, R.id.tv_balance, "90.00" + account.getString(R.string.cny));
        clickRow(account, R.id.recyclerView, 3);
        AssetDetailsActivity details = Robolectric.buildActivity(AssetDetailsActivity.class,
                next(account, AssetDetailsActivity.class)).setup().get();
        assertEquals("200.00", ((TextView) details.findViewById(R.id.tv_balance)).getText().toString());
        waitShown(details, "300.00金币");
        // The asset's records list only income, so the 300 recharge shows and the 送礼物 spend does
        // not.
        assertNull(findText(details.getWindow().getDecorView(), "送礼物"));

        // Built with no intent, this screen lists the records of all assets, and the same recharge
        // appears there.
        IncomeDetailsActivity all = Robolectric.buildActivity(IncomeDetailsActivity.class).setup().get();
        waitShown(all, "300.00金币");
    }

    // A flash exchange of JK令 into USDT with the pay password, then its record.
    @Test
    public void flashExchange() throws Exception {
        Db.User u = me(0);
        give(u, JK, "100");
        ExchangeActivity exchange = open(asset(0), R.id.tv_exchange, ExchangeActivity.class);
        // With 100 JK the screen offers 1000.00 as the exchangeable total.
        waitText(exchange, R.id.tv_total_duihuan, "可兑换总数: 1000.00");
        type(exchange, R.id.et_num, "50");
        type(exchange, R.id.et_pas, "123456");
        click(exchange, R.id.tv_sure);
        // The loading dialog is captured right after the tap, so the check below can show it was
        // dismissed when the screen finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("exchanged", exchange::isFinishing);
        assertFalse("the loading dialog closes with the screen", loading.isShowing());
        synchronized (backend.db) {
            assertAsset(u, JK, "50");
            // Exchanging 50 of the 100 JK leaves 50 and yields 5 USDT, a tenth of the amount.
            assertAsset(u, USDT, "5");
        }
        ExchangeRecordActivity records = fromMenu(exchange, ExchangeRecordActivity.class);
        waitShown(records, "闪兑获得5.00USDT");
    }

    // A transfer of USDT to another user's account, then the transfer records.
    @Test
    public void transferToAnotherUser() throws Exception {
        Db.User u = me(0);
        // The recipient is found by phone, and his nick is what the sender's transfer record
        // names.
        Db.User him = user("13900000002", "secret2", true);
        synchronized (backend.db) {
            him.nick = "小红";
        }
        give(u, USDT, "10");
        TransferActivity transfer = open(asset(1), R.id.tv_transfer, TransferActivity.class);
        type(transfer, R.id.et_account, him.phone);
        type(transfer, R.id.et_num, "4");
        type(transfer, R.id.et_pas, "123456");
        click(transfer, R.id.tv_sure);
        waitFor("transferred", transfer::isFinishing);
        synchronized (backend.db) {
            assertAsset(u, USDT, "6");
            // Exactly the 4 sent moves: the sender goes from 10 to 6 and the recipient from none
            // to 4.
            assertAsset(him, USDT, "4");
        }
        TransferRecordActivity records = fromMenu(transfer, TransferRecordActivity.class);
        waitShown(records, "转出USDT给小红");
        assertNotNull(findText(records.getWindow().getDecorView(), "-4.00"));
    }

    // A wrong pay password and more than the balance move nothing.
    @Test
    public void paymentsCheckPasswordAndBalance() throws Exception {
        Db.User u = me(0);
        user("13900000002", "secret2", true);
        give(u, USDT, "10");
        AssetDetailsActivity usdt = asset(1);
        TransferActivity transfer = open(usdt, R.id.tv_transfer, TransferActivity.class);
        type(transfer, R.id.et_account, "13900000002");
        type(transfer, R.id.et_num, "4");
        // 654321 is not the pay password set in me. The second try has the right password but 11
        // is over the balance of 10.
        type(transfer, R.id.et_pas, "654321");
        click(transfer, R.id.tv_sure);
        waitToast("交易密码错误");
        type(transfer, R.id.et_num, "11");
        type(transfer, R.id.et_pas, "123456");
        click(transfer, R.id.tv_sure);
        waitToast("余额不足");

        ExchangeActivity exchange = open(usdt, R.id.tv_exchange, ExchangeActivity.class);
        type(exchange, R.id.et_num, "5");
        type(exchange, R.id.et_pas, "654321");
        click(exchange, R.id.tv_sure);
        waitToast("交易密码错误");
        // All three refusals leave both screens open. The wallet still holds 10 USDT and records
        // no transfer or exchange.
        assertFalse(transfer.isFinishing() || exchange.isFinishing());
        synchronized (backend.db) {
            assertAsset(u, USDT, "10");
            assertTrue(wallet().transfers.isEmpty() && wallet().exchanges.isEmpty());
        }
    }

    // The coin recharge records, unpaid and paid.
    @Test
    public void rechargeRecords() throws Exception {
        Db.User u = me(0);
        synchronized (backend.db) {
            for (int coins : new int[] {60, 300}) {
                // Orders are added straight to the wallet, so no payment screen is involved. Only
                // the 300-coin order is then paid.
                Wallet.Order o = new Wallet.Order();
                o.userId = u.id;
                o.kind = "gold";
                o.coins = coins;
                wallet().orders.add(o);
            }
            wallet().pay(backend.db, wallet().orders.get(1));
        }
        Intent intent = new Intent(context(), RechargeListActivity.class).putExtra("pid", String.valueOf(GOLD));
        RechargeListActivity screen = Robolectric.buildActivity(RechargeListActivity.class, intent).setup().get();
        waitShown(screen, "60金币");
        // The unpaid 60-coin order shows as 未审核 and the paid one as 已完成.
        assertNotNull(findText(screen.getWindow().getDecorView(), "未审核"));
        assertNotNull(findText(screen.getWindow().getDecorView(), "已完成"));
    }

    // A VIP plan bought through Alipay ends unpaid; the term starts once the order is paid.
    @Test
    public void vipPurchaseStaysUnpaidUntilPaid() throws Exception {
        Db.User u = me(0);
        VipCenterActivity vip = fromMine(R.id.rl_vip, VipCenterActivity.class);
        // The price row at position 1 is the 90-day plan, as the order's days confirm.
        clickRow(vip, R.id.rl_price, 1);
        click(vip, R.id.tv_sure);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The pay-way dialog must offer Alipay before its row is tapped. Cancelling leaves the
        // order unpaid and the user not VIP.
        assertNotNull(findText(d.findViewById(R.id.rl_alipay), "支付宝"));
        d.findViewById(R.id.rl_alipay).performClick();
        waitToast("支付取消");
        synchronized (backend.db) {
            Wallet.Order order = wallet().orders.get(0);
            assertEquals(90, order.days);
            assertFalse(order.paid);
            assertEquals(0, u.isVip);
            wallet().pay(backend.db, order);
            assertEquals(1, u.isVip);
            // Paying starts the term today, so the end date is 90 days from now in ISO form.
            assertEquals(LocalDate.now().plusDays(90).toString(), u.toVipAt);
        }
    }

    // A VIP sets a privacy privilege.
    @Test
    public void vipSetsPrivacy() throws Exception {
        Db.User u = me(0);
        // The screen shows this date, and only a user whose term has not ended can set privileges.
        String until = LocalDate.now().plusDays(30).toString();
        synchronized (backend.db) {
            u.isVip = 1;
            u.toVipAt = until;
        }
        // For a VIP the mine row opens VipCenterActivity1, not the purchase screen.
        VipCenterActivity1 vip = fromMine(R.id.rl_vip, VipCenterActivity1.class);
        waitText(vip, R.id.tv_des, "有效期至: " + until);
        assertNotNull(((ImageView) vip.findViewById(R.id.iv_vip_is)).getDrawable());
        assertEquals("隐藏魅力值", ((CheckBox) vip.findViewById(R.id.check_four)).getText().toString());
        ((CheckBox) vip.findViewById(R.id.check_four)).setChecked(true);
        waitFor("show_charm", () -> {
            synchronized (backend.db) {
                return Integer.valueOf(1).equals(u.privacy.get("show_charm"));
            }
        });
    }

    // Once the term has ended the privileges are refused.
    @Test
    public void endedVipCannotSetPrivacy() throws Exception {
        Db.User u = me(0);
        synchronized (backend.db) {
            u.isVip = 1;
            // A term that ended yesterday still has isVip 1. The refusal therefore depends on the
            // date, not the flag.
            u.toVipAt = LocalDate.now().minusDays(1).toString();
        }
        VipCenterActivity1 vip = fromMine(R.id.rl_vip, VipCenterActivity1.class);
        // Lets the screen load the profile first, so the check change is judged against the ended
        // term.
        settle();
        ((CheckBox) vip.findViewById(R.id.check_seven)).setChecked(true);
        waitToast("开通会员后才能使用该特权");
        synchronized (backend.db) {
            assertNull(u.privacy.get("is_traceless"));
        }
    }

    // My level follows the coins I spent.
    @Test
    public void levelFromCoinsSpent() throws Exception {
        Db.User u = me(1000);
        synchronized (backend.db) {
            backend.db.coins(u, -600, "送礼物");
            backend.db.coins(u, -200, "提现");
            // The level is worked out on the server. Only the 600 spent on gifts counts, as the
            // 豪气值 of 600 shows; the 200 withdrawal does not.
            assertEquals(3, u.level);
        }
        MyLevelActivity level = fromMine(R.id.rl_level, MyLevelActivity.class);
        waitText(level, R.id.tv_haoqi_amount, "豪气值:600");
        assertEquals("3", ((TextView) level.findViewById(R.id.tv_level)).getText().toString());
        // The next level's threshold of 2000 coins spent appears in the level list.
        waitShown(level, "消费满2000金币");
    }
}
