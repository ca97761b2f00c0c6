package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hl.chat.activity.BiaoBaiDetailsActivity;
import com.hl.chat.adapter.BiaobaiListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Confessions;
import backend.Db;

/** The confession wall and the rankings (F1–F4, G1–G2) through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConfessionJobsTest extends Jobs {

    private Db.User me;
    private Db.User her;

    @Before
    public void people() {
        me = user("13800000001", "secret1", true);
        her = user("13800000002", "secret2", true);
        synchronized (backend.db) {
            her.nick = "小红";
            her.sex = 2;
        }
        signedIn(me);
    }

    /** A confession of one rose (gift 2) for each 10 coins of its price, made in the server's state. */
    private Confessions.Confession confess(Db.User from, Db.User to, int price, String text) {
        synchronized (backend.db) {
            Confessions.State s = Confessions.state(backend.db);
            Confessions.Confession c = new Confessions.Confession();
            c.id = s.nextId++;
            c.uid = from.id;
            c.loveUid = to.id;
            c.content = text;
            c.gifts.add(2);
            c.numbers.add(price / 10);
            c.price = price;
            c.time = System.currentTimeMillis() / 1000;
            s.confessions.put(c.id, c);
            return c;
        }
    }

    private void serverHas(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            synchronized (backend.db) {
                return condition.getAsBoolean();
            }
        });
    }

    /** Measures and lays the view out as a screen would. */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }

    /** The first view under root that matches, once the screen has laid it out. */
    private static View shown(View root, java.util.function.Predicate<View> match) {
        View[] found = new View[1];
        waitFor("view", () -> {
            layout(root);
            found[0] = find(root, match);
            return found[0] != null;
        });
        return found[0];
    }

    /** The row at the adapter position, laid out. */
    private static View row(RecyclerView list, int position) {
        View[] found = new View[1];
        waitFor("row " + position, () -> {
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            found[0] = holder == null ? null : holder.itemView;
            return found[0] != null;
        });
        return found[0];
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The main screen on its confession tab. */
    private static MainActivity wall() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.biaobai);
        settle();
        return main;
    }

    // F1: the wall lists the confessions (the featured one first), a like reaches the server, more load
    // on scrolling and a row opens its details.
    @Test
    public void wallListsAndLikes() {
        confess(her, me, 10, "早安");
        Confessions.Confession dear = confess(her, me, 520, "我喜欢你");
        MainActivity main = wall();
        RecyclerView list = (RecyclerView) shown(main.getWindow().getDecorView(), v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof BiaobaiListAdapter && rows((RecyclerView) v) == 1);
        View top = row(list, 0);
        assertEquals("小红", text(top, R.id.tv_name));
        assertEquals("并对他说：我喜欢你", text(top, R.id.tv_des));
        assertEquals("520金币", text(top, R.id.tv_money));
        assertEquals(View.VISIBLE, top.findViewById(R.id.tv_zujia).getVisibility());

        top.findViewById(R.id.ll_zan).performClick();
        serverHas("like", () -> dear.likes.contains(me.id));
        waitFor("like count", () -> "1".equals(text(row(list, 0), R.id.tv_zan)));

        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent().getParent();
        refresh.autoLoadMore();
        waitFor("next page", () -> rows(list) == 2);
        assertEquals("并对他说：早安", text(row(list, 1), R.id.tv_des));

        row(list, 0).performClick();
        Intent details = next(main, BiaoBaiDetailsActivity.class);
        assertEquals(String.valueOf(dear.id), details.getStringExtra("id"));
    }
}
