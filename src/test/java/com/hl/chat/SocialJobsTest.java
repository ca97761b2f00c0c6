/*
 * Drives the app's social screens under Robolectric and checks each result twice: once in the
 * views and once in the server's state held in backend.db. The screens covered are other users'
 * profiles, follows, blocks, remarks, reports, gifts, the dynamics square and details, releasing
 * and deleting dynamics, the own page, the profile editor, timbre, CP and the friend list. Each
 * test seeds users, dynamics or logs straight into the db under its lock. It then builds the
 * activity from the intent the calling screen produced (taken with next after a click), acts on
 * the views, and waits for the screen and the server to agree. The helpers reach private fields by
 * reflection and force layout passes so RecyclerView rows exist to be clicked. Every test starts
 * from the same two users, with me signed in.
 */
package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hl.chat.activity.DynamicDetailsActivity;
import com.hl.chat.activity.EditUserCenterActivity;
import com.hl.chat.activity.FriendBeizhuActivity;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.JubaoActivity;
import com.hl.chat.activity.MyDynamicListActivity;
import com.hl.chat.activity.ReleaseDynamicsActivity;
import com.hl.chat.activity.SelectCpActivity;
import com.hl.chat.activity.SelectYinseActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.adapter.FindDynamicListAdapter;
import com.hl.chat.adapter.FirendUserCenterMenuListAdapter;
import com.hl.chat.fragment.FriendListFragment;
import com.hl.chat.video.VideoRecyclerViewAdapter;
import com.hl.chat.view.ExpandableTextView;
import com.hl.chat.view.dialog.RecordVioceDialog;
import com.luck.picture.lib.PictureSelector;
import com.zyyoona7.popup.EasyPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Db;
import backend.Social;

/** Profiles, follows and the dynamics square through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest extends Jobs {

    /**
     * The signed-in user; every action in the tests is made as this user.
     */
    private Db.User me;
    /**
     * The other user, whose profile, dynamics and follow state most tests look at.
     */
    private Db.User him;

    /**
     * Runs before each test. The profile helper depends on the nick set here, because it waits
     * until the header shows exactly that name.
     */
    @Before
    public void people() {
        me = user("13800000001", "secret1", true);
        him = user("13800000002", "secret2", true);
        // Writes to the db go through the same lock that serverHas takes, so a check never reads a
        // user while it is only partly set.
        synchronized (backend.db) {
            him.nick = "小红";
            him.sex = 2;
        }
        signedIn(me);
    }

    /** A dynamic of the user with a text and one picture, made in the server's state. */
    private Social.Dynamic post(Db.User u, String content) {
        // The returned dynamic is the object the server keeps, so tests can later read its likes
        // list directly. Type 1 with one path is the picture kind.
        synchronized (backend.db) {
            Social.Dynamic d = new Social.Dynamic();
            d.uid = u.id;
            d.type = 1;
            d.content = content;
            d.paths.add(Backend.url("static/photo/1.png"));
            return Social.state(backend.db).add(d);
        }
    }

    /** The profile of him, opened with the intent its callers build. */
    private FriendUserCenterActivity profile() {
        // The uid extra is passed as a String (the id plus an empty string), not as a number.
        FriendUserCenterActivity a = Robolectric.buildActivity(FriendUserCenterActivity.class,
                new Intent(context(), FriendUserCenterActivity.class).putExtra("uid", him.id + "")).setup().get();
        TextView name = a.findViewById(R.id.tv_name);
        // Blocks until the first load has filled the header, so later assertions see server data
        // rather than the layout's defaults.
        waitFor("profile", () -> "小红".contentEquals(name.getText()));
        return a;
    }

    /** The profile's menu (拉黑, 备注, 举报), shown once the server said whether he is blocked. */
    private static EasyPopup menu(FriendUserCenterActivity a) {
        // The popup lives in a private field, so it is read by reflection. Calling this again
        // reopens the same popup, which then shows the labels for the new block state.
        click(a, R.id.iv_other);
        EasyPopup pop = field(a, "easyPopup");
        waitFor("menu", pop::isShowing);
        return pop;
    }

    /** Measures and lays the view out as a screen would. */
    private static void layout(View v) {
        // Uses exact specs of 1080 by 6000 pixels. The tall height lets a RecyclerView bind rows
        // that would sit below a phone screen; unbound rows have no views to click.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }

    /** The first view under root that matches, once the screen has laid it out. */
    private static View shown(View root, java.util.function.Predicate<View> match) {
        // The one-slot array lets the lambda hand back the view it found. Layout is repeated on
        // every check because data loaded later adds views after the first pass.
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
            // This returns null until a layout pass has bound the row, so the loop keeps laying
            // out until the holder appears.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            found[0] = holder == null ? null : holder.itemView;
            return found[0] != null;
        });
        return found[0];
    }

    /** The list of gifts on the first page of the gift sheet. */
    private static RecyclerView gifts(View sheet) {
        // The first RecyclerView inside the sheet's pager is the list on the page that is
        // currently built.
        return (RecyclerView) shown(sheet.findViewById(R.id.view_pager), v -> v instanceof RecyclerView);
    }

    private static int rows(RecyclerView list) {
        // Returns 0 while no adapter is attached, so wait conditions can compare counts before the
        // screen sets its adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The dialog showing now, with its views. */
    private static View dialog() {
        // Idles the main looper first, so a dialog posted by the last click is already shown when
        // the latest one is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** A picture picked in the gallery, handed to the screen as PictureSelector hands it. */
    private static void pick(Activity a, int request, String name, byte[] bytes) throws Exception {
        // Waits until the screen's upload helper has its service client before delivering the
        // pick, so the upload the result starts has a client to use.
        Object cos = field(a, "cosServiceUtils");
        waitFor("upload credentials", () -> field(cos, "cosXmlService") != null);
        // Delivers a RESULT_OK with PictureSelector's own result intent, carrying one file built
        // from the name and bytes. 188 is the image request code the tests use, and 999 the video
        // one.
        shadowOf(a).callOnActivityResult(request, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(picture(name, bytes)))));
    }

    /** The main screen on one of its tabs. */
    private static MainActivity main(int tab) {
        // Settles after setup and again after the tab switch, so the selected tab's page has done
        // its first load before the test reads it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((BottomNavigationView) main.findViewById(R.id.navigation))
                .setSelectedItemId(tab);
        settle();
        return main;
    }

    private static void grant(String... permissions) {
        // Grants through the application shadow, so the screen's permission checks pass without a
        // system prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(permissions);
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

    /**
     * Evaluates the condition under the db lock on every poll, so server fields are read
     * consistently.
     */
    private void serverHas(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            synchronized (backend.db) {
                return condition.getAsBoolean();
            }
        });
    }

    // Another user's profile shows his header, online state, info and his dynamics, which can be liked.
    @Test
    public void profileShowsUserAndDynamics() {
        // Posted before the profile opens, so the profile's first load already includes this
        // dynamic.
        Social.Dynamic d = post(him, "今天天气不错");
        FriendUserCenterActivity a = profile();
        // The id line is the fixed prefix followed by the numeric id.
        assertEquals("ID:" + him.id, ((TextView) a.findViewById(R.id.tv_id)).getText().toString());
        TextView state = a.findViewById(R.id.tv_type);
        waitFor("online state", () -> "在线".contentEquals(state.getText()));

        ViewPager pager = a.findViewById(R.id.viewPager);
        // The first pager page is the info list, found by its adapter type; it holds five rows.
        RecyclerView info = (RecyclerView) shown(pager, v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof FirendUserCenterMenuListAdapter);
        assertEquals(5, rows(info));

        // The second page holds his dynamics, again found by adapter type. It is searched only
        // after switching, because the pager builds that page then.
        pager.setCurrentItem(1);
        RecyclerView dynamics = (RecyclerView) shown(pager, v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof FindDynamicListAdapter);
        waitFor("his dynamic", () -> rows(dynamics) == 1);
        row(dynamics, 0).findViewById(R.id.ll_zan).performClick();
        // The like is first checked on the server, then the row is looked up again, because a
        // refresh may rebind the row with new views.
        serverHas("like", () -> d.likes.contains(me.id));
        TextView likes = row(dynamics, 0).findViewById(R.id.tv_zan);
        waitFor("like count", () -> "1".contentEquals(likes.getText()));
    }

    // Following and unfollowing from the profile.
    @Test
    public void followFromProfile() {
        // The follow button cycles through three labels. The first click follows him. After him is
        // made to follow me, the second click unfollows and the third shows the mutual label.
        FriendUserCenterActivity a = profile();
        TextView follow = a.findViewById(R.id.tv_follow);
        click(a, R.id.tv_follow);
        waitFor("followed", () -> "已关注".contentEquals(follow.getText()));
        synchronized (backend.db) {
            assertTrue(backend.db.following(me.id).contains(him.id));
            // Makes him follow me directly in the db, so that following him again on the third
            // click gives a mutual follow.
            backend.db.following(him.id).add(me.id);
        }
        click(a, R.id.tv_follow);
        waitFor("unfollowed", () -> "关注".contentEquals(follow.getText()));
        click(a, R.id.tv_follow);
        waitFor("mutual", () -> "互相关注".contentEquals(follow.getText()));
    }

    // Blocking through the profile menu, and a remark name.
    @Test
    public void blockAndRemarkFromProfile() {
        FriendUserCenterActivity a = profile();
        EasyPopup pop = menu(a);
        // Before blocking, the first menu entry carries the block label.
        assertEquals("拉黑", pop.<TextView>findViewById(R.id.tv_one).getText().toString());
        pop.findViewById(R.id.tv_one).performClick();
        // Blocking asks for confirmation in a dialog; its sure button sends the request.
        dialog().findViewById(R.id.tv_sure).performClick();
        serverHas("blocked", () -> backend.db.blocked(me.id).contains(him.id));
        waitFor("message", () -> "拉黑成功".equals(toast()));
        // Reopening the menu after the server recorded the block shows the unblock label in the
        // same slot.
        assertEquals("取消拉黑", menu(a).<TextView>findViewById(R.id.tv_one).getText().toString());

        // The popup from the first menu call is reused; its second entry opens the remark screen.
        pop.findViewById(R.id.tv_two).performClick();
        // next returns the intent the profile started, so the remark screen gets the same extras
        // it would get in the app.
        FriendBeizhuActivity remark = Robolectric.buildActivity(FriendBeizhuActivity.class, next(a, FriendBeizhuActivity.class)).setup().get();
        type(remark, R.id.et_beizhu, "同事小红");
        click(remark, R.id.tv_sure);
        serverHas("remark", () -> "同事小红".equals(Social.state(backend.db).remarks.getOrDefault(me.id, java.util.Map.of()).get(him.id)));
        waitFor("closed", remark::isFinishing);
    }

    // A report needs a reason, a description and a picture; then the server keeps it.
    @Test
    public void reportFromProfile() throws Exception {
        // Submitting is checked step by step: with no reason, with no description, and with no
        // picture. Each gives its own toast, in that order.
        FriendUserCenterActivity a = profile();
        menu(a).findViewById(R.id.tv_three).performClick();
        JubaoActivity report = Robolectric.buildActivity(JubaoActivity.class, next(a, JubaoActivity.class)).setup().get();
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        // Six reasons load. Row 2, the third, is the one whose title is asserted on the saved
        // report.
        waitFor("reasons", () -> rows(reasons) == 6);
        TextView name = report.findViewById(R.id.tv_name);
        waitFor("reported user", () -> "小红".contentEquals(name.getText()));
        click(report, R.id.tv_submit);
        assertEquals("选择举报内容", toast());
        row(reasons, 2).performClick();
        click(report, R.id.tv_submit);
        assertEquals("请填写问题描述", toast());
        type(report, R.id.et_content, "冒充客服骗钱");
        click(report, R.id.tv_submit);
        assertEquals("请上传图片", toast());

        pick(report, 188, "proof.jpg", new byte[] {1, 2, 3});
        // The screen collects uploaded URLs in this private list; a non-empty list means the
        // upload returned.
        List<String> uploaded = field(report, "imageList1");
        waitFor("upload", () -> !uploaded.isEmpty());
        click(report, R.id.tv_submit);
        serverHas("report", () -> Social.state(backend.db).reports.size() == 1);
        Social.Report r = Social.state(backend.db).reports.get(0);
        assertEquals(him.id, r.user);
        assertEquals("诈骗欺诈", r.title);
        // Stripping the Backend.url("") prefix turns the URL into the file key. The stored file
        // has 3 bytes, matching the picked {1, 2, 3}.
        assertEquals(3, backend.file(r.images.get(0).substring(Backend.url("").length())).length);
        waitFor("closed", report::isFinishing);
    }

    // A gift from the profile costs the sender and reaches him; without enough coins it is refused.
    @Test
    public void giftFromProfile() {
        synchronized (backend.db) {
            // Starts with 15 coins. The gift at row 1 moves 10: me goes 15 to 5 and him 0 to 10. A
            // second try with 5 coins is refused.
            me.gold = 15;
        }
        FriendUserCenterActivity a = profile();
        click(a, R.id.tv_giving_gifts);
        View sheet = dialog();
        // the sheet shows what it first loads (gift type 0) and sends (switch 1)
        assertTrue(((android.widget.RadioButton) sheet.findViewById(R.id.btn_one)).isChecked());
        assertTrue(((android.widget.CompoundButton) sheet.findViewById(R.id.sw)).isChecked());
        // Giving before any gift is picked is refused on the client with a toast.
        sheet.findViewById(R.id.tv_give).performClick();
        assertEquals("请选择礼物", toast());
        RecyclerView page = gifts(sheet);
        // The first gift tab lists six gifts. Row 1 is logged on the server as gift id 2.
        waitFor("gift list", () -> rows(page) == 6);
        row(page, 1).performClick();
        sheet.findViewById(R.id.tv_give).performClick();
        waitFor("sent", () -> "赠送成功".equals(toast()));
        synchronized (backend.db) {
            assertEquals(5, me.gold);
            assertEquals(10, him.gold);
            assertEquals(2, backend.db.giftLogs.get(0).giftId);
        }

        // A new sheet is opened for the second try. The refusal leaves my coins at 5 and adds no
        // second gift log.
        click(a, R.id.tv_giving_gifts);
        View again = dialog();
        RecyclerView page2 = gifts(again);
        row(page2, 1).performClick();
        again.findViewById(R.id.tv_give).performClick();
        waitFor("refused", () -> "金币不足".equals(toast()));
        synchronized (backend.db) {
            assertEquals(5, me.gold);
            assertEquals(1, backend.db.giftLogs.size());
        }
        // a gift picked on one tab is not given from another
        click(a, R.id.tv_giving_gifts);
        View third = dialog();
        row(gifts(third), 1).performClick();
        third.findViewById(R.id.btn_two).performClick();
        // Waits until the second tab's list has reloaded to its two gifts before giving, so the
        // give runs against that tab.
        waitFor("second tab", () -> rows(gifts(third)) == 2);
        third.findViewById(R.id.tv_give).performClick();
        assertEquals("请选择礼物", toast());
    }

    // The square lists the dynamics; a like reaches the server and a row opens its details.
    @Test
    public void squareListsAndLikes() {
        Social.Dynamic d = post(him, "周末去爬山");
        // The square is the find tab. Its list is the RecyclerView with the video adapter that
        // holds exactly the one seeded dynamic.
        MainActivity main = main(R.id.find);
        RecyclerView list = (RecyclerView) shown(main.getWindow().getDecorView(), v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof VideoRecyclerViewAdapter && rows((RecyclerView) v) == 1);
        assertEquals("小红", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // a picture post shows neither the video's play button nor the voice's progress
        assertFalse(row(list, 0).findViewById(R.id.prepare_view).isShown());
        assertFalse(row(list, 0).findViewById(R.id.progress_01).isShown());
        row(list, 0).findViewById(R.id.ll_zan).performClick();
        serverHas("like", () -> d.likes.contains(me.id));
        // The count view is looked up through row each time, because the row may be rebound after
        // the like.
        waitFor("like count", () -> "1".contentEquals(((TextView) row(list, 0).findViewById(R.id.tv_zan)).getText()));
        // The comment button opens the details screen. The dynamic id and the author's uid travel
        // as String extras.
        row(list, 0).findViewById(R.id.ll_pinglun).performClick();
        Intent details = next(main, DynamicDetailsActivity.class);
        assertEquals(String.valueOf(d.id), details.getStringExtra("id"));
        assertEquals(String.valueOf(him.id), details.getStringExtra("uid"));
    }

    // A dynamic's details with its comments; an empty comment is refused, a reply and a like are kept.
    @Test
    public void detailsCommentReplyAndLike() {
        Social.Dynamic d = post(him, "周末去爬山");
        // The comment takes its id from the state's shared nextId counter, the same sequence the
        // server uses for new entries.
        Social.Comment his = new Social.Comment();
        synchronized (backend.db) {
            his.subjectId = d.id;
            his.uid = him.id;
            his.content = "一起吗";
            his.id = Social.state(backend.db).nextId++;
            Social.state(backend.db).comments.add(his);
        }
        // The details screen gets both ids as Strings, the same way the square's intent carries
        // them.
        DynamicDetailsActivity a = Robolectric.buildActivity(DynamicDetailsActivity.class, new Intent(context(), DynamicDetailsActivity.class)
                .putExtra("uid", him.id + "").putExtra("id", d.id + "")).setup().get();
        TextView text = a.findViewById(R.id.tv_des);
        waitFor("details", () -> "周末去爬山".contentEquals(text.getText()));
        RecyclerView comments = a.findViewById(R.id.recyclerView);
        waitFor("comments", () -> "一起吗".contentEquals(((TextView) row(comments, 0).findViewById(R.id.item_des)).getText()));

        // Sending with an empty field is refused before anything reaches the server.
        click(a, R.id.tv_send);
        assertEquals("请输入评论内容", toast());
        // The reply button on the first comment points the next send at that comment. That is why
        // the saved reply carries his comment's id as mainId and him as toUid.
        row(comments, 0).findViewById(R.id.tv_hf_1).performClick();
        type(a, R.id.et_content, "好呀");
        click(a, R.id.tv_send);
        serverHas("reply", () -> Social.state(backend.db).comments.size() == 2);
        Social.Comment reply = Social.state(backend.db).comments.get(1);
        assertEquals(his.id, reply.mainId);
        assertEquals(him.id, reply.toUid);
        // Replies show in a nested list inside the comment row; it is found by id once it holds
        // one row.
        RecyclerView replies = (RecyclerView) shown(comments, v -> v.getId() == R.id.recyclerView2 && rows((RecyclerView) v) == 1);
        assertEquals("好呀", ((TextView) find(row(replies, 0), v -> v instanceof TextView && "好呀".contentEquals(((TextView) v).getText()))).getText().toString());
        // The counter shows 2: the seeded comment plus the reply.
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_comment)).getText().toString());

        click(a, R.id.ll_zan);
        serverHas("like", () -> d.likes.contains(me.id));
        TextView likes = a.findViewById(R.id.tv_zan);
        waitFor("like count", () -> "1".contentEquals(likes.getText()));
    }

    // A dynamic with text and a picture, posted from the 我的 tab.
    @Test
    public void releaseWithPicture() throws Exception {
        // Storage permissions are granted first, so the image picker's check passes. The mine
        // tab's sure button opens the release screen.
        grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = main(R.id.mine);
        click(main, R.id.tv_sure);
        ReleaseDynamicsActivity a = Robolectric.buildActivity(ReleaseDynamicsActivity.class,
                next(main, ReleaseDynamicsActivity.class)).setup().get();
        type(a, R.id.et_content, "新的一天");
        click(a, R.id.tv_image);
        pick(a, 188, "day.jpg", new byte[] {7, 7});
        List<String> urls = field(a, "imageList1");
        waitFor("upload", () -> !urls.isEmpty());
        click(a, R.id.tv_sure);
        serverHas("posted", () -> Social.state(backend.db).dynamics.size() == 1);
        // Dynamics are held in a map keyed by id. With exactly one entry, the first value is the
        // new post.
        Social.Dynamic d = Social.state(backend.db).dynamics.values().iterator().next();
        assertEquals(me.id, d.uid);
        assertEquals("新的一天", d.content);
        // The posted paths must equal, in order, the URLs the screen collected from its uploads.
        assertEquals(urls, d.paths);
        waitFor("closed", a::isFinishing);
    }

    // Two pictures, the first deleted while both still upload: only the second is posted.
    @Test
    public void releaseDropsPictureDeletedWhileUploading() throws Exception {
        // Two pictures are picked, and the first is deleted before any upload's answer is handled.
        // The posted dynamic must then hold only the second, 2-byte picture.
        grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReleaseDynamicsActivity a = Robolectric.buildActivity(ReleaseDynamicsActivity.class,
                new Intent(context(), ReleaseDynamicsActivity.class)).setup().get();
        type(a, R.id.et_content, "两张");
        click(a, R.id.tv_image);
        Object cos = field(a, "cosServiceUtils");
        waitFor("upload credentials", () -> field(cos, "cosXmlService") != null);
        shadowOf(a).callOnActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(
                new ArrayList<>(List.of(picture("one.jpg", new byte[] {1}), picture("two.jpg", new byte[] {2, 2})))));
        // the grid is laid out by hand, so that no upload's answer is taken before the delete
        RecyclerView grid = a.findViewById(R.id.rl_image);
        // The height uses AT_MOST, so the grid measures to its content and binds both picture
        // cells.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        // Child 0 is the first picked picture; its delete button removes it from the grid.
        grid.getChildAt(0).findViewById(R.id.ll_del).performClick();
        // Reads the upload service's OkHttp client, so the test can wait on its dispatcher.
        okhttp3.OkHttpClient http = ((com.tencent.cos.xml.CosXmlService) field(cos, "cosXmlService")).getHttpClient();
        // Waits until neither upload is running or queued. The settle after it lets their answers
        // reach the screen before posting.
        waitFor("uploads", () -> http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() == 0);
        settle();
        click(a, R.id.tv_sure);
        serverHas("posted", () -> Social.state(backend.db).dynamics.size() == 1);
        List<String> paths = Social.state(backend.db).dynamics.values().iterator().next().paths;
        assertEquals(1, paths.size());
        // One path is left, and its file has the second picture's 2 bytes.
        assertEquals(2, backend.file(paths.get(0).substring(Backend.url("").length())).length);
    }

    // A video picked from the gallery is uploaded and posted.
    @Test
    public void releaseVideo() throws Exception {
        ReleaseDynamicsActivity a = Robolectric.buildActivity(ReleaseDynamicsActivity.class,
                new Intent(context(), ReleaseDynamicsActivity.class)).setup().get();
        // The video button opens a picker that must be confirmed before the gallery result is
        // accepted.
        click(a, R.id.tv_video);
        confirmPicker();
        pick(a, 999, "trip.mp4", new byte[] {0, 0, 0, 24});
        // The screen stores the uploaded video's URL in a private String field, which is empty
        // until the upload returns.
        waitFor("upload", () -> !((String) field(a, "videoUrl")).isEmpty());
        click(a, R.id.tv_sure);
        serverHas("posted", () -> Social.state(backend.db).dynamics.size() == 1);
        Social.Dynamic d = Social.state(backend.db).dynamics.values().iterator().next();
        // Type 3 marks a video dynamic; its only path is the uploaded URL.
        assertEquals(3, d.type);
        assertEquals(field(a, "videoUrl"), d.paths.get(0));
    }

    // A voice clip under 3 s is thrown away; a 3 s clip is uploaded and posted with its length.
    @Test
    public void voiceDynamicNeedsThreeSeconds() {
        // The first recording is stopped at once, so it is under three seconds. It is dropped with
        // a toast and the state label returns to its idle text.
        grant(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReleaseDynamicsActivity a = Robolectric.buildActivity(ReleaseDynamicsActivity.class,
                new Intent(context(), ReleaseDynamicsActivity.class)).setup().get();
        click(a, R.id.tv_voice);
        TextView state = a.findViewById(R.id.tv_ly_str);
        click(a, R.id.iv_ly);
        waitFor("recording", () -> "点击停止".contentEquals(state.getText()));
        click(a, R.id.iv_ly);
        waitFor("too short", () -> "录音时间不得少于3秒".equals(toast()));
        assertEquals("点击录音", state.getText().toString());

        TextView time = a.findViewById(R.id.tv_time_yy);
        click(a, R.id.iv_ly);
        // The second recording runs until the timer shows 3 and is then stopped, which leaves the
        // label on play.
        waitFor("3 s", () -> "3”".contentEquals(time.getText()));
        click(a, R.id.iv_ly);
        waitFor("recorded", () -> "点击播放".contentEquals(state.getText()));
        // The voice upload waits for the upload client, as pick does for pictures.
        Object cos = field(a, "cosServiceUtils");
        waitFor("upload credentials", () -> field(cos, "cosXmlService") != null);
        click(a, R.id.iv_sure_yy);
        waitFor("uploaded", () -> !((String) field(a, "voice")).isEmpty());
        click(a, R.id.tv_sure);
        serverHas("posted", () -> Social.state(backend.db).dynamics.size() == 1);
        Social.Dynamic d = Social.state(backend.db).dynamics.values().iterator().next();
        // Type 2 marks a voice dynamic, and its length is the recorded 3 seconds. The stored file
        // is more than 44 bytes long.
        assertEquals(2, d.type);
        assertEquals(3, d.length);
        assertTrue(backend.file(d.paths.get(0).substring(Backend.url("").length())).length > 44);

        // leaving the screen while it records: the recording stops and lands on no closed screen
        org.robolectric.android.controller.ActivityController<ReleaseDynamicsActivity> left = Robolectric.buildActivity(
                ReleaseDynamicsActivity.class, new Intent(context(), ReleaseDynamicsActivity.class)).setup();
        click(left.get(), R.id.tv_voice);
        TextView leftState = left.get().findViewById(R.id.tv_ly_str);
        click(left.get(), R.id.iv_ly);
        waitFor("recording", () -> "点击停止".contentEquals(leftState.getText()));
        left.pause().stop().destroy();
        for (int i = 0; i < 4; i++) {
            settle();
        }
    }

    // My dynamics from the 我的 tab; deleting one of mine, while the server keeps someone else's.
    @Test
    public void deleteOnlyMyDynamic() {
        // One dynamic each for me and him. The my-dynamics list must show only mine.
        Social.Dynamic mine = post(me, "我的动态");
        Social.Dynamic his = post(him, "他的动态");
        MainActivity main = main(R.id.mine);
        click(main, R.id.tv_my_dynamic);
        MyDynamicListActivity a = Robolectric.buildActivity(MyDynamicListActivity.class,
                next(main, MyDynamicListActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("my dynamic", () -> rows(list) == 1 && "我的动态".contentEquals(((ExpandableTextView) row(list, 0).findViewById(R.id.tv_des)).getText()));
        // Delete needs a confirmation dialog before the request is sent.
        row(list, 0).findViewById(R.id.iv_del).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        serverHas("deleted", () -> !Social.state(backend.db).dynamics.containsKey(mine.id));
        waitFor("message", () -> "删除成功".equals(toast()));

        // Calls the screen's delete method directly with his dynamic's id. The server refuses it,
        // and the dynamic stays in the map.
        a.deleteDynamic(his.id);
        waitFor("refused", () -> "只能删除自己的动态".equals(toast()));
        synchronized (backend.db) {
            assertTrue(Social.state(backend.db).dynamics.containsKey(his.id));
        }
    }

    // My own page from the 我的 tab, with my fans, voice introduction and no CP yet.
    @Test
    public void ownProfilePage() {
        synchronized (backend.db) {
            // Him following me gives the header one fan. Timbre 1 shows the same label that
            // chooseTimbre expects for row 1. The voice length of 5 shows as the number with its
            // mark.
            backend.db.following(him.id).add(me.id);
            me.timbre = 1;
            me.voice = Backend.url("cos/useraudio/1.mp3");
            me.voiceLength = 5;
        }
        UserCenterActivity a = myPage();
        TextView fans = a.findViewById(R.id.tv_fans);
        waitFor("header", () -> "粉丝: 1".contentEquals(fans.getText()));
        assertEquals("小明", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        TextView voice = a.findViewById(R.id.tv_voice_type);
        waitFor("voice", () -> "少女音".contentEquals(voice.getText()));
        assertEquals("5″", ((TextView) a.findViewById(R.id.tv_vocie)).getText().toString());
        // The select-CP entry is visible because no CP is bound yet.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_select).getVisibility());
        RecyclerView menu = a.findViewById(R.id.recyclerView);
        // The menu holds four rows, counting the gift rows.
        waitFor("menu with gift rows", () -> rows(menu) == 4);
        click(a, R.id.tv_sure);
        next(a, EditUserCenterActivity.class);
        // back from the editor, the page keeps its gift rows
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        waitFor("header again", () -> "粉丝: 1".contentEquals(fans.getText()));
        assertEquals(4, rows(menu));
    }

    /** My own page as the 我的 tab opens it. */
    private static UserCenterActivity myPage() {
        MainActivity main = main(R.id.mine);
        // Tapping the avatar on the mine tab opens my own page.
        click(main, R.id.iv_head_image);
        return Robolectric.buildActivity(UserCenterActivity.class, next(main, UserCenterActivity.class)).setup().get();
    }

    /** The profile editor as the 我的 tab opens it. */
    private EditUserCenterActivity editor() {
        MainActivity main = main(R.id.mine);
        // The edit entry on the mine tab opens the editor, which is ready once my nick is shown.
        click(main, R.id.tv_edit);
        EditUserCenterActivity a = Robolectric.buildActivity(EditUserCenterActivity.class,
                next(main, EditUserCenterActivity.class)).setup().get();
        TextView nick = a.findViewById(R.id.tv_nick_name);
        waitFor("profile", () -> "小明".contentEquals(nick.getText()));
        return a;
    }

    // Nickname (not empty), signature, age, avatar and voice introduction, each kept by the server.
    @Test
    public void editProfile() throws Exception {
        EditUserCenterActivity a = editor();
        click(a, R.id.ll_nick_name);
        View sheet = dialog();
        ((TextView) sheet.findViewById(R.id.et_nicheng)).setText(" ");
        sheet.findViewById(R.id.tv_sure).performClick();
        assertEquals("昵称内容不能为空", toast());
        ((TextView) sheet.findViewById(R.id.et_nicheng)).setText("阿明");
        sheet.findViewById(R.id.tv_sure).performClick();
        TextView nick = a.findViewById(R.id.tv_nick_name);
        waitFor("nickname", () -> "阿明".contentEquals(nick.getText()));

        // The signature sheet uses the same input id as the nick sheet.
        click(a, R.id.ll_qianming);
        View sign = dialog();
        ((TextView) sign.findViewById(R.id.et_nicheng)).setText("爱唱歌");
        sign.findViewById(R.id.tv_sure).performClick();
        TextView signature = a.findViewById(R.id.tv_qianming);
        waitFor("signature", () -> "爱唱歌".contentEquals(signature.getText()));
        // Lets pending work finish before the age picker opens. Accepting the picker's default
        // leaves age 18 on the server.
        settle();
        click(a, R.id.ll_age);
        confirmPicker();
        serverHas("saved", () -> me.nick.equals("阿明") && me.signature.equals("爱唱歌") && me.age == 18);

        grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO);
        click(a, R.id.iv_head_image);
        // The bytes start with the PNG signature. The saved avatar URL sits under the cos path and
        // ends in .png.
        pick(a, 188, "face.png", new byte[] {(byte) 0x89, 'P', 'N', 'G', 0, 0});
        serverHas("avatar", () -> me.avatar.contains("/cos/") && me.avatar.endsWith(".png"));

        click(a, R.id.ll_yuyin_jieshao);
        dialog();
        // the avatar's save may still reload the profile behind a loading dialog shown after it
        Dialog recorder = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof RecordVioceDialog).reduce((first, last) -> last).get();
        View record = recorder.findViewById(R.id.iv_record);
        // A long press starts recording, and the timer is awaited until it shows three seconds.
        // The ACTION_UP event stops it and triggers the upload.
        record.performLongClick();
        TextView time = recorder.findViewById(R.id.tv_record_time);
        waitFor("3 s", () -> "00:00:03".contentEquals(time.getText()));
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        serverHas("voice introduction", () -> me.voiceLength == 3 && !me.voice.isEmpty());
        TextView voice = a.findViewById(R.id.tv_add_yuyin);
        waitFor("shown", () -> "已设置".contentEquals(voice.getText()));
    }

    // A GIF avatar is for VIPs only.
    @Test
    public void gifAvatarNeedsVip() throws Exception {
        grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The bytes start with the GIF89a signature. With isVip unset, the pick is refused with a
        // toast and the avatar stays non-GIF.
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 0, 0};
        EditUserCenterActivity a = editor();
        click(a, R.id.iv_head_image);
        pick(a, 188, "move.gif", gif);
        assertEquals("只有vip用户可以上传动态头像", toast());
        settle();
        synchronized (backend.db) {
            assertFalse(me.avatar.endsWith(".gif"));
            me.isVip = 1;
        }
        // A new editor is built after the flag changes, so it loads the VIP profile before the
        // second pick.
        EditUserCenterActivity vip = editor();
        click(vip, R.id.iv_head_image);
        pick(vip, 188, "move.gif", gif);
        serverHas("gif avatar", () -> me.avatar.endsWith(".gif"));
    }

    // The main timbre is chosen from the server's list and handed back to the editor.
    @Test
    public void chooseTimbre() {
        EditUserCenterActivity edit = editor();
        click(edit, R.id.ll_zhuyinse);
        SelectYinseActivity a = Robolectric.buildActivity(SelectYinseActivity.class,
                next(edit, SelectYinseActivity.class)).setup().get();
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // Six timbres load. Submitting with none picked is refused; row 1 saves timbre 1.
        waitFor("timbres", () -> rows(grid) == 6);
        click(a, R.id.tv_sure);
        assertEquals("请选择音色", toast());
        row(grid, 1).performClick();
        click(a, R.id.tv_sure);
        serverHas("timbre", () -> me.timbre == 1);
        waitFor("closed", a::isFinishing);
        // Robolectric does not route results between separately built activities. So the chooser's
        // result code and intent are handed to the editor by hand, under request code 2.
        shadowOf(edit).callOnActivityResult(2, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        TextView timbre = edit.findViewById(R.id.tv_add_yinse);
        waitFor("shown", () -> "少女音".contentEquals(timbre.getText()));
    }

    // A CP is chosen among those with intimacy, from my page, and can be cancelled.
    @Test
    public void bindAndCancelCp() {
        // A gift from him to me is seeded so that he has intimacy with me and appears as a CP
        // candidate.
        synchronized (backend.db) {
            Db.GiftLog g = new Db.GiftLog();
            g.from = him.id;
            g.to = me.id;
            g.giftId = 3;
            g.num = 1;
            g.cost = 52;
            backend.db.giftLogs.add(g);
        }
        UserCenterActivity page = myPage();
        click(page, R.id.ll_cp);
        Intent select = next(page, SelectCpActivity.class);
        SelectCpActivity a = Robolectric.buildActivity(SelectCpActivity.class, select).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("candidates", () -> rows(list) == 1);
        TextView choose = row(list, 0).findViewById(R.id.item_select);
        assertEquals("选择CP", choose.getText().toString());
        choose.performClick();
        // Binding sets cp on both users to each other's id; cancelling sets both back to 0.
        serverHas("bound", () -> me.cp == him.id && him.cp == me.id);

        // The same intent builds a fresh chooser. With the bond in place, his row now carries the
        // cancel label.
        SelectCpActivity again = Robolectric.buildActivity(SelectCpActivity.class, select).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        waitFor("candidates", () -> rows(list2) == 1);
        TextView cancel = row(list2, 0).findViewById(R.id.item_select);
        assertEquals("取消CP", cancel.getText().toString());
        cancel.performClick();
        serverHas("cancelled", () -> me.cp == 0 && him.cp == 0);
    }

    // The friend list (a fragment nothing hosts; here on the main screen) shows mutual follows with remarks.
    @Test
    public void friendListShowsMutualFollows() {
        // Me and him follow each other. The fan's follow of me is added and then removed, leaving
        // only me following the fan, so only him counts as a friend.
        Db.User fan = user("13800000003", "secret3", true);
        synchronized (backend.db) {
            backend.db.following(me.id).add(him.id);
            backend.db.following(him.id).add(me.id);
            backend.db.following(fan.id).add(me.id);
            backend.db.following(me.id).add(fan.id);
            backend.db.following(fan.id).remove(me.id);
            // The remark map for me is created if absent; the friend row then shows the remark
            // under his name.
            Social.state(backend.db).remarks.computeIfAbsent(me.id, k -> new java.util.HashMap<>()).put(him.id, "同事小红");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FriendListFragment f = FriendListFragment.newInstance(0);
        // commitNow attaches the fragment at once, so its view and list exist on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        waitFor("friends", () -> rows(list) == 1 && row(list, 0).findViewById(R.id.item_des) != null && "同事小红".contentEquals(((TextView) row(list, 0).findViewById(R.id.item_des)).getText()));
        assertEquals("小红", ((TextView) row(list, 0).findViewById(R.id.item_name)).getText().toString());
        row(list, 0).performClick();
        // Clicking the friend opens his profile, with his id passed as a String uid.
        assertEquals(String.valueOf(him.id), next(main, FriendUserCenterActivity.class).getStringExtra("uid"));
    }
}
