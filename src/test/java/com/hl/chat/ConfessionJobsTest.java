package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.hl.chat.activity.BiaoBaiDetailsActivity;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.NoticeListActivity;
import com.hl.chat.activity.RankListDetailsActivity;
import com.hl.chat.activity.RankListDetailsActivity2;
import com.hl.chat.activity.SelectBiaobaiTargetActivity;
import com.hl.chat.activity.SendBiaobaiActivity;
import com.hl.chat.adapter.BiaobaiListAdapter;
import com.hl.chat.adapter.RankListAdapter;
import com.hl.chat.fragment.RankingListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.Confessions;
import backend.Db;
import backend.Social;

/** The confession wall and the rankings through the app's screens against the backend stand-in. */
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

    /** The list on the screen whose adapter is of the kind, once it holds that many rows. */
    private static RecyclerView list(android.app.Activity a, Class<?> adapter, int rows) {
        View root = a.getWindow().getDecorView();
        View[] found = new View[1];
        waitFor("list", () -> {
            layout(root);
            found[0] = find(root, v -> v instanceof RecyclerView
                    && adapter.isInstance(((RecyclerView) v).getAdapter()) && rows((RecyclerView) v) == rows);
            return found[0] != null;
        });
        return (RecyclerView) found[0];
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

    /** The items of a list, without the empty view its adapter shows in their place. */
    private static int items(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ActivityController<MainActivity> shown;

    /** The main screen on its confession tab. */
    private static MainActivity wall() {
        shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        settle();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.biaobai);
        settle();
        return main;
    }

    // The wall lists the confessions (the featured one first), fifteen a page; a like reaches the
    // server, more load on scrolling and a row opens its details; coming back reloads the first page.
    @Test
    public void wallListsAndLikes() {
        confess(her, me, 10, "早安");
        for (int i = 0; i < 14; i++) {
            confess(me, her, 10, "第" + i + "封");
        }
        Confessions.Confession dear = confess(her, me, 520, "我喜欢你");
        synchronized (backend.db) {
            dear.likes.add(her.id);
        }
        MainActivity main = wall();
        RecyclerView list = list(main, BiaobaiListAdapter.class, 15);
        View top = row(list, 0);
        assertEquals("小红", text(top, R.id.tv_name));
        assertEquals("并对他说：我喜欢你", text(top, R.id.tv_des));
        assertEquals("520金币", text(top, R.id.tv_money));
        assertEquals(View.VISIBLE, top.findViewById(R.id.tv_zujia).getVisibility());

        top.findViewById(R.id.ll_zan).performClick();
        serverHas("like", () -> dear.likes.contains(me.id));
        waitFor("like count", () -> "2".equals(text(row(list, 0), R.id.tv_zan)));
        assertEquals(1, rows(row(list, 0).findViewById(R.id.rl_head)));

        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent().getParent();
        refresh.autoLoadMore();
        waitFor("next page", () -> rows(list) == 16);
        list.scrollToPosition(15);
        assertEquals("并对他说：早安", text(row(list, 15), R.id.tv_des));
        list.scrollToPosition(0);

        row(list, 0).performClick();
        Intent details = next(main, BiaoBaiDetailsActivity.class);
        assertEquals(String.valueOf(dear.id), details.getStringExtra("id"));
        shown.pause().resume();
        waitFor("reload on return", () -> rows(list) != 16);
        assertEquals(15, rows(list));
    }

    /** The details of a confession, opened with the intent the wall builds. */
    private static BiaoBaiDetailsActivity details(Confessions.Confession c) {
        Intent i = new Intent(context(), BiaoBaiDetailsActivity.class)
                .putExtra("id", String.valueOf(c.id)).putExtra("uid", String.valueOf(c.uid));
        BiaoBaiDetailsActivity a = Robolectric.buildActivity(BiaoBaiDetailsActivity.class, i).setup().get();
        waitFor("details", () -> !text(a.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        return a;
    }

    // The details show the confession; a comment, a reply to it and a like reach the server and
    // the page; the sender's picture opens her profile.
    @Test
    public void detailsCommentReplyAndLike() {
        Confessions.Confession c = confess(her, me, 520, "我喜欢你");
        BiaoBaiDetailsActivity a = details(c);
        View page = a.getWindow().getDecorView();
        assertEquals("小红", text(page, R.id.tv_name));
        assertEquals("并对他说：我喜欢你", text(page, R.id.tv_des));
        assertEquals("评论 0", text(page, R.id.tv_comment_num));

        type(a, R.id.et_content, "我也喜欢你");
        click(a, R.id.tv_send);
        serverHas("comment", () -> Confessions.state(backend.db).comments.size() == 1);
        RecyclerView comments = a.findViewById(R.id.rl_comment_list);
        waitFor("comment row", () -> items(comments) == 1);
        assertEquals("我也喜欢你", text(row(comments, 0), R.id.item_des));
        assertEquals("评论 1", text(page, R.id.tv_comment_num));

        row(comments, 0).findViewById(R.id.tv_hf_1).performClick();
        type(a, R.id.et_content, "谢谢");
        click(a, R.id.tv_send);
        serverHas("reply", () -> Confessions.state(backend.db).comments.size() == 2);
        Social.Comment reply = Confessions.state(backend.db).comments.get(1);
        assertEquals(Confessions.state(backend.db).comments.get(0).id, reply.mainId);
        waitFor("reply row", () -> items(row(comments, 0).findViewById(R.id.recyclerView2)) == 1);
        assertEquals("评论 2", text(page, R.id.tv_comment_num));

        click(a, R.id.tv_zan);
        serverHas("like", () -> c.likes.contains(me.id));
        waitFor("likes", () -> "等1人祝福".equals(text(page, R.id.tv_zhufu_num)));

        click(a, R.id.iv_image);
        assertEquals(String.valueOf(her.id), next(a, FriendUserCenterActivity.class).getStringExtra("uid"));
    }

    /** The confession form as the wall's send button opens it, with its gifts loaded. */
    private SendBiaobaiActivity form() {
        synchronized (backend.db) {
            backend.db.following(me.id).add(her.id);
            backend.db.following(her.id).add(me.id);
        }
        MainActivity main = wall();
        click(main, R.id.iv_release);
        SendBiaobaiActivity a = Robolectric.buildActivity(SendBiaobaiActivity.class, next(main, SendBiaobaiActivity.class)).setup().get();
        waitFor("gifts", () -> gifts(a) != null && items(gifts(a)) == 5);
        return a;
    }

    /** The first page of the form's gift grid. */
    private static RecyclerView gifts(SendBiaobaiActivity a) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        layout(pager);
        return pager.getChildCount() == 0 ? null : (RecyclerView) pager.getChildAt(0);
    }

    /** Picks the target in the friends list the form opens, and hands it back to the form. */
    private static void target(SendBiaobaiActivity a) {
        click(a, R.id.ll_select);
        Intent pick = next(a, SelectBiaobaiTargetActivity.class);
        SelectBiaobaiTargetActivity friends = Robolectric.buildActivity(SelectBiaobaiTargetActivity.class, pick).setup().get();
        RecyclerView list = friends.findViewById(R.id.recyclerView);
        waitFor("friends", () -> items(list) == 1);
        row(list, 0).findViewById(R.id.item_biaobai).performClick();
        assertTrue(friends.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
    }

    /** Records a voice clip on the form's 语音 page: a long press held until the clock shows the time. */
    private static void record(SendBiaobaiActivity a, String until) {
        View button = a.findViewById(R.id.iv_luyin);
        button.performLongClick();
        waitFor("recording", () -> until.equals(text(a.getWindow().getDecorView(), R.id.tv_record_time)));
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    // A confession with two gifts, a target and a recorded voice clip; the sender pays the
    // gifts, which she receives, and the clip is uploaded with it.
    @Test
    public void sendConfessionWithVoice() {
        synchronized (backend.db) {
            me.gold = 100;
        }
        SendBiaobaiActivity a = form();
        row(gifts(a), 0).performClick();
        row(gifts(a), 1).performClick();
        assertEquals("62.0金币", text(a.getWindow().getDecorView(), R.id.tv_gift_amount));
        target(a);
        assertEquals("小红", text(a.getWindow().getDecorView(), R.id.tv_biaobai_target));

        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        record(a, "00:00:03");
        waitFor("clip length", () -> "3″".equals(text(a.getWindow().getDecorView(), R.id.tv_time)));
        waitFor("upload", () -> !((String) field(a, "voice")).isEmpty());
        click(a, R.id.tv_release);
        serverHas("confession", () -> Confessions.state(backend.db).confessions.size() == 1);
        waitFor("sent", a::isFinishing);
        assertEquals("表白成功", toast());
        Confessions.Confession c = Confessions.state(backend.db).confessions.values().iterator().next();
        assertEquals(her.id, c.loveUid);
        assertEquals(3, c.recordLength);
        assertTrue(backend.file(c.record.substring(Backend.url("").length())).length > 44);
        synchronized (backend.db) {
            assertEquals(38, me.gold);
            assertEquals(62, her.gold);
            assertEquals(2, backend.db.giftLogs.size());
        }
    }

    // A confession needs a gift and a target, and coins for its gifts; a clip under 3 s is
    // dropped.
    @Test
    public void sendingRefusals() {
        synchronized (backend.db) {
            me.gold = 5;
        }
        SendBiaobaiActivity a = form();
        click(a, R.id.tv_release);
        assertEquals("请选择礼物", toast());
        row(gifts(a), 0).performClick();
        click(a, R.id.tv_release);
        assertEquals("请选择表白对象", toast());
        target(a);
        click(a, R.id.tv_release);
        waitFor("refused", () -> "金币不足".equals(toast()));
        assertFalse(a.isFinishing());
        synchronized (backend.db) {
            assertTrue(Confessions.state(backend.db).confessions.isEmpty());
            assertEquals(5, me.gold);
            assertEquals(0, her.gold);
        }

        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        record(a, "00:00:01");
        waitFor("short clip dropped", () -> "录音时间不得少于3秒".equals(toast()));
        settle();
        assertEquals("", field(a, "voice"));

        // a short take after a good one drops the good one's clip too: no clip goes with its length
        record(a, "00:00:03");
        waitFor("upload", () -> !((String) field(a, "voice")).isEmpty());
        org.robolectric.shadows.ShadowToast.reset();
        record(a, "00:00:01");
        waitFor("short clip dropped", () -> "录音时间不得少于3秒".equals(toast()));
        settle();
        assertEquals("", field(a, "voice"));
    }

    // An empty comment is not sent; a liked confession liked again is no longer liked.
    @Test
    public void commentAndLikeRules() {
        Confessions.Confession c = confess(her, me, 520, "我喜欢你");
        BiaoBaiDetailsActivity a = details(c);
        type(a, R.id.et_content, "   ");
        click(a, R.id.tv_send);
        assertEquals("请输入评论内容", toast());
        settle();
        assertTrue(Confessions.state(backend.db).comments.isEmpty());

        click(a, R.id.tv_zan);
        waitFor("liked", () -> "1".equals(text(a.getWindow().getDecorView(), R.id.tv_zan)));
        click(a, R.id.tv_zan);
        waitFor("like taken back", () -> "0".equals(text(a.getWindow().getDecorView(), R.id.tv_zan)));
        synchronized (backend.db) {
            assertTrue(c.likes.isEmpty());
        }
    }

    // The headline list (an orphan screen, started from its manifest entry) shows the featured
    // confession alone; it can be liked and opens its details.
    @Test
    public void featuredList() {
        Confessions.Confession dear = confess(her, me, 520, "我喜欢你");
        confess(me, her, 10, "你好");
        NoticeListActivity a = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("featured", () -> items(list) == 1);
        assertEquals("并对他说：我喜欢你", text(row(list, 0), R.id.tv_des));
        row(list, 0).findViewById(R.id.ll_zan).performClick();
        serverHas("like", () -> dear.likes.contains(me.id));
        waitFor("like count", () -> "1".equals(text(row(list, 0), R.id.tv_zan)));
        row(list, 0).performClick();
        assertEquals(String.valueOf(dear.id), next(a, BiaoBaiDetailsActivity.class).getStringExtra("id"));
    }

    /** A gift the sender paid days ago, logged as the gift endpoints log one. */
    private void gift(Db.User from, Db.User to, int cost, int daysAgo) {
        long time = System.currentTimeMillis() / 1000 - daysAgo * 86400L;
        synchronized (backend.db) {
            Db.CoinLog paid = new Db.CoinLog();
            paid.userId = from.id;
            paid.amount = -cost;
            paid.title = "送礼物";
            paid.time = time;
            backend.db.coinLogs.add(paid);
            Db.GiftLog g = new Db.GiftLog();
            g.from = from.id;
            g.to = to.id;
            g.giftId = 2;
            g.num = cost / 10;
            g.cost = cost;
            g.time = time;
            backend.db.giftLogs.add(g);
        }
    }

    /** Gifts of today and of three days ago, and a CP pair: the state the rankings are computed from. */
    private Db.User ranked() {
        Db.User third = user("13800000003", "secret3", true);
        synchronized (backend.db) {
            third.nick = "小刚";
            me.cp = her.id;
            her.cp = me.id;
        }
        gift(me, her, 520, 0);
        gift(third, her, 100, 3);
        return third;
    }

    /** The view of a page of a tabbed rank screen (日榜, 周榜, 月榜), once loaded. */
    private static View page(android.app.Activity a, int index, int id, String text) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        View v = ((com.hl.chat.adapter.SimpleFragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        waitFor("page " + index, () -> text.equals(text(v, id)));
        return v;
    }

    // The rankings tab shows each board's first three over the month; a board opens its day,
    // week and month pages, and a picture opens the profile.
    @Test
    public void rankingsByDayWeekMonth() {
        ranked();
        MainActivity main = wall();
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView boards = list(main, RankListAdapter.class, 6);
        View wealth = row(boards, 0);
        assertEquals("豪气排行榜", text(wealth, R.id.tv_meili_rank));
        assertEquals("豪气值：520", text(wealth, R.id.tv_meili_zhi_one1));
        assertEquals("小刚", text(wealth, R.id.tv_meili_nickname_two1));
        View cp = row(boards, 3);
        assertEquals("小明", text(cp, R.id.tv_cp_nickname_one));
        assertEquals("小红", text(cp, R.id.tv_cp_nickname_one_one));
        assertEquals("亲密值：520", text(cp, R.id.tv_cp_zhi_one));
        row(boards, 1).findViewById(R.id.iv_meili_head_one1).performClick();
        assertEquals(String.valueOf(her.id), next(main, FriendUserCenterActivity.class).getStringExtra("uid"));

        row(boards, 1).performClick();
        RankListDetailsActivity2 charm = Robolectric.buildActivity(RankListDetailsActivity2.class,
                next(main, RankListDetailsActivity2.class)).setup().get();
        assertEquals("魅力排行榜", text(charm.getWindow().getDecorView(), R.id.toolbar_title));
        page(charm, 0, R.id.tv_rich_num1, "魅力值：520");
        page(charm, 2, R.id.tv_rich_num1, "魅力值：620");

        row(boards, 3).performClick();
        RankListDetailsActivity2 heat = Robolectric.buildActivity(RankListDetailsActivity2.class,
                next(main, RankListDetailsActivity2.class)).setup().get();
        View day = page(heat, 0, R.id.tv_cp_zhi_two, "热度值: 520");
        assertEquals("小红", text(day, R.id.tv_cp_nickname_two_two));
    }

    // The older rankings overview (an orphan fragment, hosted where the tab would hold it) shows
    // each board; a board (charm, newcomers' wealth and charm, CP heat) opens its day, week and
    // month pages.
    @Test
    public void olderRankings() {
        ranked();
        for (int i = 4; i <= 6; i++) {
            gift(her, user("1380000000" + i, "secret" + i, true), i, 0);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, RankingListFragment.newInstance(1)).commitNow();
        View overview = main.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        waitFor("overview", () -> "豪气值: 520".equals(text(overview, R.id.tv_haoqi_zhi_two)));
        assertEquals("小刚", text(overview, R.id.tv_haoqi_nickname_one));
        assertEquals("小红", text(overview, R.id.tv_cp_nickname_two_two));
        waitFor("newcomers", () -> "小明".equals(text(overview, R.id.tv_newhaoqi_nickname_one)));
        waitFor("newcomers' charm", () -> "小红".equals(text(overview, R.id.tv_meili_nickname_one1)));

        overview.findViewById(R.id.ll_meili).performClick();
        RankListDetailsActivity charm = Robolectric.buildActivity(RankListDetailsActivity.class,
                next(main, RankListDetailsActivity.class)).setup().get();
        View day = page(charm, 0, R.id.tv_haoqi_zhi_two, "魅力值: 520");
        View fourth = row(day.findViewById(R.id.recyclerView), 0);
        assertEquals("4", text(fourth, R.id.item_num));
        assertEquals("魅力值: 4", text(fourth, R.id.item_des));
        page(charm, 2, R.id.tv_haoqi_zhi_two, "魅力值: 620");

        overview.findViewById(R.id.ll_new_haoqi).performClick();
        RankListDetailsActivity newcomers = Robolectric.buildActivity(RankListDetailsActivity.class,
                next(main, RankListDetailsActivity.class)).setup().get();
        page(newcomers, 0, R.id.tv_user_name1, "小明");
        assertEquals("小刚", text(page(newcomers, 1, R.id.tv_user_name1, "小明"), R.id.tv_user_name2));

        overview.findViewById(R.id.ll_new_meili).performClick();
        RankListDetailsActivity newCharm = Robolectric.buildActivity(RankListDetailsActivity.class,
                next(main, RankListDetailsActivity.class)).setup().get();
        View today = page(newCharm, 0, R.id.tv_rich_num1, "魅力值：520");
        assertEquals("4", text(row(today.findViewById(R.id.ry_charm_rank1), 0), R.id.tv_rich_value));

        for (int i = 0; i < 3; i++) {
            Db.User a = user("1390000000" + 2 * i, "secret", true);
            Db.User b = user("1390000000" + (2 * i + 1), "secret", true);
            synchronized (backend.db) {
                a.cp = b.id;
                b.cp = a.id;
            }
            gift(a, b, 10 + i, 0);
        }
        overview.findViewById(R.id.ll_cp).performClick();
        RankListDetailsActivity heat = Robolectric.buildActivity(RankListDetailsActivity.class,
                next(main, RankListDetailsActivity.class)).setup().get();
        View pairs = page(heat, 0, R.id.tv_haoqi_zhi_two, "热度值: 520");
        assertEquals("小明&小红", text(pairs, R.id.tv_haoqi_nickname_two));
        View fourthPair = row(pairs.findViewById(R.id.recyclerView), 0);
        assertEquals("4", text(fourthPair, R.id.item_num));
        assertEquals("热度值: 10", text(fourthPair, R.id.item_des));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
