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
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.base.IPresenter;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import backend.Db;
import backend.Trade;

/** The trading jobs (K1–K10) through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest extends Jobs {

    /** The page that holds a fragment nothing in the tree hosts, as a tab of the app would. */
    public static class Host extends BaseMvpActivity {
        @Override
        protected int getLayoutResId() {
            return R.layout.activity_address_host;
        }

        @Override
        public IPresenter createPresenter() {
            return null;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }

    private Db.User me;
    private Db.User other;

    /** Me, signed in, and another user; both with coins and a pay password. */
    private void users() {
        me = user("13800000001", "secret1", true);
        other = user("13800000002", "secret2", true);
        synchronized (backend.db) {
            me.payPassword = "123456";
            other.payPassword = "654321";
            other.nick = "老王";
            me.gold = 1000;
            other.gold = 1000;
        }
        signedIn(me);
    }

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
        synchronized (backend.db) {
            o.status = Trade.PAID;
            o.voucher = "/cos/upload/0-pay.png";
        }
    }

    private Host host(Fragment f) {
        Host h = Robolectric.buildActivity(Host.class).setup().get();
        h.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, f).commitNow();
        return h;
    }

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

    private static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    private static void type(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    private static void press(Dialog d, int id) {
        tap(d.findViewById(id));
    }

    private void until(String what, Supplier<Boolean> state) {
        waitFor(what, () -> server(state));
    }

    // K1: the old market lists another user's ads; buying by number and selling by amount place orders.
    @Test
    public void oldMarketBuyAndSell() {
        users();
        ad(other, 1, "2", 100, 10, 50, "");
        ad(other, 2, "3", 100, 5, 50, "");
        Host h = host(new C2CFragment());
        tap(text(decor(h), "买入"));
        Dialog d = dialog();
        ((RadioButton) d.findViewById(R.id.btn_two)).setChecked(true);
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
        type(d, R.id.et_buy_num, "30");
        type(d, R.id.et_pas, "123456");
        press(d, R.id.tv_sure);
        until("sell order", () -> orders().size() == 2);
        Trade.Order sold = orders().get(1);
        assertEquals(me.id, sold.seller);
        assertEquals(10, sold.num);
        assertEquals(990, (int) server(() -> me.gold));
    }
}
