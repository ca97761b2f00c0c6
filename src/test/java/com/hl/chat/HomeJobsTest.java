/*
 * Drives the app's home tab, one-tap matching, paid voice calls and voice rooms through its real
 * screens under Robolectric, while reading and changing the backend's state directly through
 * backend.db, always inside a lock on it. Each test first signs a user in on this device with
 * login, adds other users with person, and may give one a device: a WebSocket that collects what
 * the server pushes to that user. The call helper sends form posts as another user's app, so a
 * test can play both sides of an invitation or a call. The helpers that find pages, rows, dialogs
 * and started screens poll with waitFor until the asynchronous UI catches up. Shared state is
 * reset around each test: sockets and the loading dialog after it, the calling manager's field
 * before it.
 */
package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.hl.chat.activity.AdvancedCertificationActivity;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.PipeiActivity;
import com.hl.chat.activity.RoomListActivity;
import com.hl.chat.activity.SettingActivity;
import com.hl.chat.activity.ZhuboDataActivity;
import com.hl.chat.fragment.HomeFragment;
import com.hl.chat.fragment.HomeJingxuanYSFragment;
import com.hl.chat.fragment.HomeMaleFragment;
import com.hl.chat.fragment.HomePeiliaoListFragment;
import com.hl.chat.fragment.HomeReMenXRFragment;
import com.hl.chat.fragment.NewHomeFragment;
import com.hl.chat.im.chat.page.TUIC2CChatActivity;
import com.hl.chat.im.chat3.TRTCAudioCallActivity;
import com.hl.chat.liteav.ui.room.VoiceRoomAnchorActivity;
import com.hl.chat.liteav.ui.room.VoiceRoomAudienceActivity;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.WebSocketManager;
import com.hl.chat.utils.floatingview.FloatingView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.trtccalling.model.impl.TUICallingImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;
import backend.Db;
import backend.Live;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Home tabs, matching, paid calls and voice rooms through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends Jobs {

    /**
     * One OkHttp client serves both the device sockets and the call requests of other users.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Every socket device opens goes here so closeSockets can shut each one; a copy-on-write list
     * tolerates being read and added to from different threads.
     */
    private final List<WebSocket> devices = new CopyOnWriteArrayList<>();

    /**
     * Runs after each test, so no socket, WebSocketManager connection or loading dialog carries
     * over into the next test.
     */
    @After
    public void closeSockets() {
        for (WebSocket ws : devices) {
            // 1000 is the WebSocket normal-closure code.
            ws.close(1000, "bye");
        }
        WebSocketManager.release();
        // Cleared here as well as before each test, so a loading dialog left open cannot block the
        // next test's dialogs.
        com.hl.chat.utils.ProgressDialogUtils.loadingDialog = null;
    }

    /** A user with a profile, logged in on this device the way the login screen leaves it. */
    private Db.User login(String nick, int sex, int gold) {
        // The phone number is fixed, so each test can log in only one user; other people need
        // different numbers.
        Db.User u = person("13800000001", nick, sex);
        synchronized (backend.db) {
            u.gold = gold;
        }
        signedIn(u);
        // These preference keys are what the app reads for its own name, avatar and sex, so
        // screens behave as if the login screen had just stored them.
        SPUtils.put(context(), "name", nick);
        SPUtils.put(context(), "avatar", u.avatar);
        // The sex is stored as a string; 1 is a man and 2 a woman in these tests.
        SPUtils.put(context(), "sex", String.valueOf(sex));
        return u;
    }

    /**
     * Every person gets the same password; only the phone number tells them apart.
     */
    private Db.User person(String phone, String nick, int sex) {
        Db.User u = user(phone, "secret1", true);
        synchronized (backend.db) {
            u.nick = nick;
            u.sex = sex;
        }
        return u;
    }

    /** Another user's phone: signed in with the app open, it keeps what the server pushes. */
    private List<String> device(Db.User u) {
        synchronized (backend.db) {
            // Logging the user in on the server gives them the token that the socket URL below
            // carries.
            backend.db.login(u);
        }
        List<String> got = new CopyOnWriteArrayList<>();
        // The token goes in the query string; each pushed text frame is kept as it arrives, in
        // order.
        devices.add(http.newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + Backend.PORT + "/ws?token=" + u.token).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket ws, String text) {
                        got.add(text);
                    }
                }));
        // Waiting until the server has registered the socket means a push sent straight after this
        // returns cannot be missed.
        waitFor("socket of " + u.nick, () -> backend.connected(u.id));
        return got;
    }

    /** A request of another user's app. */
    private String call(Db.User u, String path, String... form) throws Exception {
        // form holds alternating names and values, for example "from_id", "7" becomes one field
        // from_id=7; it needs an even number of entries.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The token header makes the server treat the request as coming from u's app;
        // try-with-resources closes the response once its body is read.
        try (Response r = http.newCall(new Request.Builder().url(Backend.url(path)).header("token", u.token)
                .post(body.build()).build()).execute()) {
            return r.body().string();
        }
    }

    /** The owner's live room: on the server and, as the owner's app opened it, its IM group. */
    private void liveRoom(Db.User owner, String name) {
        synchronized (backend.db) {
            Db.Room r = new Db.Room();
            // The room's id is the owner's id, so each owner has at most one room and putting a
            // new one replaces the old.
            r.id = owner.id;
            r.name = name;
            r.live = true;
            // The owner starts as the only member; tests check later joins and leaves against this
            // set.
            r.members.add(owner.id);
            backend.db.rooms.put(r.id, r);
        }
        imGroup(owner, name, true);
    }

    /** The owner's app opens (or has dismissed) the room's IM group. */
    private static void imGroup(Db.User owner, String name, boolean open) {
        V2TIMManager im = V2TIMManager.getInstance();
        String id = String.valueOf(owner.id);
        // The IM SDK session is logged in as the owner only for the time it takes to set up the
        // group, then logged out again below.
        im.login(id, "sig-" + id, null);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(owner.nick);
        info.setFaceUrl(owner.avatar);
        im.setSelfInfo(info, null);
        // Any group left under this id is dismissed first, so creating it again starts afresh and
        // open false leaves no group at all.
        im.dismissGroup(id, null);
        if (open) {
            // The group id is the owner's id as a string, the same value the room id holds on the
            // server.
            im.createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, id, name, null);
        }
        im.logout(null);
        // Lets the IM callbacks queued by these calls run before the test goes on.
        settle();
    }

    /**
     * setup() takes the main screen through create, start and resume, as a launch would.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tab(MainActivity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(id);
        // Switching the bottom tab posts fragment work, which settle runs before returning.
        settle();
    }

    /** A page of the home tab, once the server's tab flags have built the pager. */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // A one-slot array, because the lambda passed to waitFor cannot assign to a local
        // variable.
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            // The home pages are children of HomeFragment's own fragment manager, so both levels
            // are searched; a page counts only once its view exists, and the last match wins.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment) {
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        if (type.isInstance(c) && c.getView() != null) {
                            found[0] = c;
                        }
                    }
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Taps a home tab title. */
    private static void title(MainActivity main, String text) {
        View v = null;
        // Polls until the title is on screen, then finds it again, since a lambda cannot hand back
        // the view it found.
        waitFor("tab " + text, () -> findText(main.getWindow().getDecorView(), text) != null);
        v = findText(main.getWindow().getDecorView(), text);
        // The title text itself is often not clickable; the walk climbs to the nearest ancestor
        // that has a click listener, such as the tab view holding it.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** Row i of the list under root, once the list has that many rows. */
    private static View row(View root, int id, int i) {
        // The list is looked up once, before polling, so it must already be in the view tree under
        // root.
        RecyclerView list = root.findViewById(id);
        waitFor("row " + i, () -> {
            // A list that was never measured or laid out binds no rows; each poll lays it out at
            // 1080 by 1920 so that rows up to position i can get view holders.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog showing the text, once it shows. */
    private static Dialog dialog(String withText) {
        // When several showing dialogs contain the text, the last one in the shown list is
        // returned.
        Dialog[] found = new Dialog[1];
        waitFor("dialog " + withText, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && findText(d.getWindow().getDecorView(), withText) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Compares with the latest toast on each poll, so an earlier toast with other text does not
     * end the wait.
     */
    private static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** The screen the application context started (calls start from there). */
    private static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            // Calls start their screens from the application context, not from an activity, so the
            // application's queue of started activities is the one read here.
            Intent i = shadowOf(RuntimeEnvironmentHolder.app()).getNextStartedActivity();
            // Each poll drains the queue up to the first intent for the screen; any intents before
            // it are discarded, and so are intents with no component.
            while (i != null && (i.getComponent() == null || !screen.getName().equals(i.getComponent().getClassName()))) {
                i = shadowOf(RuntimeEnvironmentHolder.app()).getNextStartedActivity();
            }
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    /**
     * Gives the current test's application, which Robolectric creates afresh for each test.
     */
    private static final class RuntimeEnvironmentHolder {
        static android.app.Application app() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }

    /**
     * Singletons outlive a test's application: the call service keeps the application it was first
     * set up with, and a loading dialog an earlier test left open would block this test's ones.
     */
    @org.junit.Before
    public void freshSingletons() throws Exception {
        // The field is private, so reflection reaches it and nulls it on the shared instance
        // before every test.
        java.lang.reflect.Field calling = com.hl.chat.im.chat3.TUICallingManager.class.getDeclaredField("calling");
        calling.setAccessible(true);
        calling.set(com.hl.chat.im.chat3.TUICallingManager.sharedInstance(), null);
        // Cleared before each test as well as after, since the @After of the previous test may not
        // have run.
        com.hl.chat.utils.ProgressDialogUtils.loadingDialog = null;
    }

    /**
     * The live features' state kept in backend.db under its class; the tests read likes, invites
     * and calls from it.
     */
    private Live.State live() {
        return backend.db.area(Live.State.class, Live.State::new);
    }

    // The home tab builds its pages from the server's flags; a man's first page is the voice barrage.
    @Test
    public void homeTabsFollowServerFlags() {
        // Sex 1 makes this a man's login, so the first home page should be HomeMaleFragment.
        login("小明", 1, 0);
        MainActivity main = main();
        page(main, HomeMaleFragment.class);
        for (String t : new String[] {"首页", "精选声优", "热门新人", "陪聊", "陪玩推荐"}) {
            assertNotNull(t, findText(main.getWindow().getDecorView(), t));
        }
        title(main, "热门新人");
        // Tapping the title must bring that page's fragment up with a view.
        assertNotNull(page(main, HomeReMenXRFragment.class));
    }

    // A flag of 1 hides its tab (陪聊 always stays) and the footer; a woman's first page is the men's list.
    @Test
    public void hiddenTabsAndFooter() {
        login("小红", 2, 0);
        // The test edits the server's shared tab flags in place; the finally block sets them back
        // to 0 so later tests see every tab again.
        JsonObject tab1 = backend.catalog.getAsJsonObject("hides").getAsJsonObject("tab1");
        tab1.addProperty("jing_xuan_sheng_you", 1);
        tab1.addProperty("pei_wan_tui_jain", 1);
        tab1.addProperty("hide_footer", 1);
        try {
            MainActivity main = main();
            NewHomeFragment home = page(main, NewHomeFragment.class);
            View root = main.getWindow().getDecorView();
            assertNotNull(findText(root, "热门新人"));
            assertNotNull(findText(root, "陪聊"));
            assertNull(findText(root, "精选声优"));
            assertNull(findText(root, "陪玩推荐"));
            // Polled, since the footer is hidden only after the flags have been read from the
            // server.
            waitFor("footer hidden", () -> home.getView().findViewById(R.id.lienr_rl).getVisibility() == View.GONE);
        } finally {
            tab1.addProperty("jing_xuan_sheng_you", 0);
            tab1.addProperty("pei_wan_tui_jain", 0);
            tab1.addProperty("hide_footer", 0);
        }
    }

    // The barrage floats the women's voices; a like counts once on the server; the avatar opens the profile.
    @Test
    public void voiceBarrageLikesAndProfile() {
        Db.User me = login("小明", 1, 0);
        Db.User her = person("13800000002", "小红", 2);
        MainActivity main = main();
        HomeMaleFragment home = page(main, HomeMaleFragment.class);
        // The barrage adds and removes entry views over time, so a child must be caught while it
        // is attached.
        android.view.ViewGroup barrage = home.getView().findViewById(R.id.bv_voice);
        View[] item = new View[1];
        // an entry floats by for a few seconds: take the first one as it comes in
        barrage.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (item[0] == null) {
                    item[0] = child;
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Each poll moves the main looper on by 100 ms so the barrage's timed work can run; a
        // child already present is taken if the listener missed it.
        waitFor("barrage entry", () -> {
            if (item[0] == null && barrage.getChildCount() > 0) {
                item[0] = barrage.getChildAt(0);
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return item[0] != null;
        });
        item[0].performClick();
        // She has no recorded voice, so tapping the entry gives this toast rather than playback.
        waitToast("暂无语音可以播放");

        item[0].findViewById(R.id.liner_clic).performClick();
        waitFor("like shown", () -> "1".equals(text(item[0], R.id.tv_voice_like)));
        synchronized (backend.db) {
            // Likes are kept per liked user: the set under her id must hold my id after one tap.
            assertTrue(live().likes.get(her.id).contains(me.id));
        }
        item[0].findViewById(R.id.liner_clic).performClick();
        // A second like from the same user is refused, so the count shown stays at 1.
        waitToast("您已经点过赞了");

        item[0].findViewById(R.id.iv_avatar).performClick();
        assertEquals(String.valueOf(her.id), next(main, FriendUserCenterActivity.class).getStringExtra("uid"));
    }

    // A man's one-tap match invites the women who turned matching on and waits for an answer.
    @Test
    public void oneTapMatchInvitesWomen() {
        Db.User me = login("小明", 1, 0);
        Db.User her = person("13800000002", "小红", 2);
        synchronized (backend.db) {
            her.isMatch = 1;
        }
        List<String> herPhone = device(her);
        MainActivity main = main();
        HomeMaleFragment home = page(main, HomeMaleFragment.class);
        // The one-tap button sends the invitation and opens the waiting screen.
        home.getView().findViewById(R.id.tv_one_pipei).performClick();
        Intent waiting = next(main, PipeiActivity.class);
        // "num" is the number of women invited; she is the only user with matching on, so it is 1.
        assertEquals("1", waiting.getStringExtra("num"));
        // Pushes are matched as raw JSON text: code 206 is the invitation, and user_id carries the
        // inviting man's id as a string.
        waitFor("invitation", () -> herPhone.stream().anyMatch(m -> m.contains("\"code\":206") && m.contains("\"user_id\":\"" + me.id + "\"")));
    }

    // A woman's home lists the men; a row opens the profile, its button the chat.
    @Test
    public void womenBrowseMen() {
        login("小红", 2, 0);
        Db.User him = person("13800000002", "阿强", 1);
        MainActivity main = main();
        NewHomeFragment home = page(main, NewHomeFragment.class);
        // He is the only man, so he is row 0 of the woman's list.
        View r = row(home.getView(), R.id.recyclerView, 0);
        assertEquals("阿强", text(r, R.id.name_tv));
        r.performClick();
        assertEquals(String.valueOf(him.id), next(main, FriendUserCenterActivity.class).getStringExtra("uid"));
        r.findViewById(R.id.tv_say_hello).performClick();
        Intent chat = next(main, TUIC2CChatActivity.class);
        // The chat is addressed by his user id, and its title is his nickname.
        assertEquals(String.valueOf(him.id), chat.getStringExtra("chatId"));
        assertEquals("阿强", chat.getStringExtra("chatName"));
    }

    // A woman turns auto-match on from her home page; the settings switch turns it off again.
    @Test
    public void autoMatchOnAndOff() {
        Db.User me = login("小红", 2, 0);
        MainActivity main = main();
        NewHomeFragment home = page(main, NewHomeFragment.class);
        // For a woman this button switches matching on instead of inviting anyone.
        home.getView().findViewById(R.id.tv_one_pipei).performClick();
        waitToast("您已经开启一键匹配，请等待男性用户发起邀请");
        synchronized (backend.db) {
            assertEquals(1, me.isMatch);
        }
        // Puts the local flag into the state the app would hold after turning matching on, before
        // the settings screen is opened.
        SPUtils.put(context(), "isMatch", "1");
        tab(main, R.id.mine);
        click(main, R.id.iv_setting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next(main, SettingActivity.class)).setup().get();
        ((com.hl.chat.view.SwitchButton) settings.findViewById(R.id.mSbVerify_pp)).setChecked(false);
        // The switch change goes to the server asynchronously, hence the wait until her server
        // flag is 0.
        waitFor("matching off", () -> {
            synchronized (backend.db) {
                return me.isMatch == 0;
            }
        });
    }

    // An invitation shows on the woman's screen; accepting tells the man's phone to call her.
    @Test
    public void answerMatchInvitation() throws Exception {
        Db.User me = login("小红", 2, 0);
        synchronized (backend.db) {
            me.isMatch = 1;
        }
        Db.User him = person("13800000002", "阿强", 1);
        List<String> hisPhone = device(him);
        MainActivity main = main();
        // The invitation is pushed over her own app's socket, so it must be connected before he
        // asks.
        waitFor("socket", () -> backend.connected(me.id));
        // As his app would, he asks for the match count; data 1 is her, the only woman with
        // matching on, and the dialog below shows she is invited.
        assertTrue(call(him, "api/v2/homeMatchCount").contains("\"data\":1"));
        Dialog invite = dialog("阿强");
        // tv_js is the accept button of the invitation dialog.
        invite.findViewById(R.id.tv_js).performClick();
        // Code 207 tells his phone that she, whose id is in user_id, accepted.
        waitFor("accepted", () -> hisPhone.stream().anyMatch(m -> m.contains("\"code\":207") && m.contains("\"user_id\":\"" + me.id + "\"")));
        synchronized (backend.db) {
            // Accepting clears her list of pending invitations on the server.
            assertTrue(live().invites.get(me.id).isEmpty());
        }
    }

    // Once a woman accepts, the man's app asks to pay her price, calls her and sums up the call.
    @Test
    public void acceptedMatchTakesPaidCall() throws Exception {
        Db.User me = login("小明", 1, 100);
        Db.User her = person("13800000002", "小红", 2);
        synchronized (backend.db) {
            her.isMatch = 1;
            // Her price per minute; the price dialog must show it as 12 coins a minute.
            her.callPrice = 12;
        }
        device(her);
        MainActivity main = main();
        waitFor("socket", () -> backend.connected(me.id));
        HomeMaleFragment home = page(main, HomeMaleFragment.class);
        home.getView().findViewById(R.id.tv_one_pipei).performClick();
        next(main, PipeiActivity.class);
        // She accepts over HTTP from her side, which makes the server tell my app, whose price
        // dialog then appears.
        call(her, "api/v2/matchAgree", "from_id", String.valueOf(me.id));
        Dialog price = dialog("12金币/分钟");
        price.findViewById(R.id.tv_go).performClick();
        started(TRTCAudioCallActivity.class);
        // Hanging up through the calling implementation ends the call without any UI of the call
        // screen.
        TUICallingImpl.sharedInstance(context()).hangup();
        // The end-of-call summary is found by the "+0" it shows; its coin field holds what the
        // caller spent.
        Dialog end = dialog("+0");
        assertEquals("12", text(end.getWindow().getDecorView(), R.id.tv_coin));
        synchronized (backend.db) {
            // One minute is charged when the call starts: 100 - 12 = 88, logged as the first coin
            // entry, -12.
            assertEquals(88, me.gold);
            assertEquals(-12, backend.db.coinLogs.get(0).amount);
        }
    }

    // One tap takes the man into the busiest live room, named and owned as the server has it.
    @Test
    public void oneTapJoinOpensRoom() {
        Db.User me = login("小明", 1, 0);
        Db.User owner = person("13800000002", "小红", 2);
        liveRoom(owner, "夜聊电台");
        MainActivity main = main();
        HomeMaleFragment home = page(main, HomeMaleFragment.class);
        // The one-tap join button picks the room and starts the audience screen for it.
        home.getView().findViewById(R.id.tv_one_jr).performClick();
        VoiceRoomAudienceActivity room = Robolectric.buildActivity(VoiceRoomAudienceActivity.class,
                next(main, VoiceRoomAudienceActivity.class)).setup().get();
        waitFor("room shown", () -> "夜聊电台".equals(text(room.getWindow().getDecorView(), R.id.tv_room_name))
                && "房主：小红".equals(text(room.getWindow().getDecorView(), R.id.tv_owner_name)));
        // The audience screen shows 8 seat slots.
        assertEquals(8, ((RecyclerView) room.findViewById(R.id.rv_seat)).getAdapter().getItemCount());
        synchronized (backend.db) {
            // Entering the room adds the listener to the room's members on the server.
            assertTrue(backend.db.rooms.get(owner.id).members.contains(me.id));
        }
    }

    // Featured voice actors; the voice button plays the introduction, the row opens the profile.
    @Test
    public void featuredVoiceActors() {
        login("小明", 1, 0);
        Db.User actor = person("13800000002", "声优小红", 2);
        synchronized (backend.db) {
            actor.isMak = 1;
            // The voice file is a URL served by the backend; the 9-second length is what the row
            // must show.
            actor.voice = Backend.url("cos/voice/1.mp3");
            actor.voiceLength = 9;
        }
        person("13800000003", "路人", 2);
        // Registers the URL with Robolectric's media player shadow as 9000 ms long, so the player
        // can prepare it without real audio.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(actor.voice),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(9000, 0));
        MainActivity main = main();
        title(main, "精选声优");
        HomeJingxuanYSFragment list = page(main, HomeJingxuanYSFragment.class);
        View r = row(list.getView(), R.id.recyclerView, 0);
        assertEquals("声优小红", text(r, R.id.tv_name));
        assertEquals("9″", text(r, R.id.tv_voice));
        // The second person has isMak 0 and is left out, so exactly one actor is listed.
        assertEquals(1, ((RecyclerView) list.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        r.findViewById(R.id.tv_voice).performClick();
        // Playback is checked by the data source given to the app's shared player, not by any
        // sound.
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(actor.voice), playing());
        r.performClick();
        assertEquals(String.valueOf(actor.id), next(main, FriendUserCenterActivity.class).getStringExtra("uid"));
    }

    /** What the app's shared voice player was given to play. */
    private static org.robolectric.shadows.util.DataSource playing() {
        try {
            // mediaPlayer is private in MediaPlayerUtils, so reflection reads it from the
            // singleton; null means nothing was ever given to play.
            java.lang.reflect.Field f = com.hl.chat.utils.MediaPlayerUtils.class.getDeclaredField("mediaPlayer");
            f.setAccessible(true);
            android.media.MediaPlayer p = (android.media.MediaPlayer) f.get(com.hl.chat.utils.MediaPlayerUtils.getInstance());
            return p == null ? null : shadowOf(p).getDataSource();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // Hot newcomers, the newest first, with their call price; a row opens the profile.
    @Test
    public void hotNewcomers() {
        login("小明", 1, 0);
        // Created before the newcomer, so the newer user must come first in the list.
        person("13800000002", "老用户", 2);
        Db.User fresh = person("13800000003", "新来的", 2);
        synchronized (backend.db) {
            fresh.callPrice = 20;
        }
        MainActivity main = main();
        title(main, "热门新人");
        HomeReMenXRFragment list = page(main, HomeReMenXRFragment.class);
        View r = row(list.getView(), R.id.recyclerView, 0);
        assertEquals("新来的", text(r, R.id.tv_name));
        // The price field shows the callPrice set above, 20.
        assertEquals("20", text(r, R.id.tv_price));
        r.performClick();
        assertEquals(String.valueOf(fresh.id), next(main, FriendUserCenterActivity.class).getStringExtra("uid"));
    }

    // A 陪聊 anchor's card: chat, or a paid call that ends with the summary.
    @Test
    public void anchorCardCall() {
        Db.User me = login("小明", 1, 50);
        Db.User anchor = person("13800000002", "主播小红", 2);
        synchronized (backend.db) {
            anchor.isMak = 1;
            // The card must show the timbre's name for value 2.
            anchor.timbre = 2; // 御姐音
        }
        MainActivity main = main();
        title(main, "陪聊");
        HomePeiliaoListFragment list = page(main, HomePeiliaoListFragment.class);
        View r = row(list.getView(), R.id.recyclerView, 0);
        // No call price was set for the anchor, and the list shows 10.
        assertEquals("10", text(r, R.id.tv_price));
        r.performClick();
        ZhuboDataActivity card = Robolectric.buildActivity(ZhuboDataActivity.class, next(main, ZhuboDataActivity.class)).setup().get();
        assertEquals("御姐音", text(card.getWindow().getDecorView(), R.id.tv_voice));
        // Waits until the card's list has at least three rows, so the card has finished loading
        // before its buttons are used.
        row(card.getWindow().getDecorView(), R.id.recyclerView, 2);
        click(card, R.id.tv_chat);
        assertEquals(String.valueOf(anchor.id), next(card, TUIC2CChatActivity.class).getStringExtra("chatId"));

        click(card, R.id.tv_sure);
        dialog("10金币/分钟").findViewById(R.id.tv_go).performClick();
        started(TRTCAudioCallActivity.class);
        TUICallingImpl.sharedInstance(context()).hangup();
        Dialog end = dialog("+0");
        assertEquals("10", text(end.getWindow().getDecorView(), R.id.tv_coin));
        synchronized (backend.db) {
            // One minute at 10 coins: 50 - 10 = 40.
            assertEquals(40, me.gold);
        }
    }

    // The find tab shows the live rooms; the full list opens one as a listener.
    @Test
    public void browseRoomsAndJoin() {
        Db.User me = login("小明", 1, 0);
        Db.User owner = person("13800000002", "小红", 2);
        liveRoom(owner, "夜聊电台");
        MainActivity main = main();
        tab(main, R.id.find);
        View grid = null;
        // The find tab's grid is the view of the FindFragment among the main screen's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.hl.chat.fragment.FindFragment) {
                grid = f.getView();
            }
        }
        assertEquals("夜聊电台", text(row(grid, R.id.recyclerView, 0), R.id.tv_homeowner));
        click(main, R.id.ll_more_room);
        RoomListActivity rooms = Robolectric.buildActivity(RoomListActivity.class, next(main, RoomListActivity.class)).setup().get();
        // The full list has a single live room, so row 0 is the owner's.
        row(rooms.getWindow().getDecorView(), R.id.recyclerView, 0).performClick();
        VoiceRoomAudienceActivity room = Robolectric.buildActivity(VoiceRoomAudienceActivity.class,
                next(rooms, VoiceRoomAudienceActivity.class)).setup().get();
        waitFor("room shown", () -> "夜聊电台".equals(text(room.getWindow().getDecorView(), R.id.tv_room_name)));
        synchronized (backend.db) {
            assertTrue(backend.db.rooms.get(owner.id).members.contains(me.id));
        }
    }

    // Opening my own room needs real-name certification; then it is named, opened on the server and entered.
    @Test
    public void createMyRoom() throws Exception {
        Db.User me = login("小明", 1, 0);
        // Dismisses any IM group under my id and creates none, so my room starts from no group.
        imGroup(me, "", false);
        MainActivity main = main();
        tab(main, R.id.find);
        click(main, R.id.ll_more_room);
        RoomListActivity rooms = Robolectric.buildActivity(RoomListActivity.class, next(main, RoomListActivity.class)).setup().get();
        settle();
        // The menu item opens room creation; before certification it first shows a dialog leading
        // to real-name certification.
        assertTrue(shadowOf(rooms).clickMenuItem(R.id.item));
        dialog("去认证").findViewById(R.id.is_real).performClick();
        next(rooms, AdvancedCertificationActivity.class);
        // Asked directly, the server also refuses to open a room for a user without real-name
        // certification and stores no room.
        assertTrue(call(me, "api/room_open", "name", "小明的电台").contains("请先完成实名认证"));
        synchronized (backend.db) {
            assertNull(backend.db.rooms.get(me.id));
            // Setting isReal to 1 lets the second attempt pass the check.
            me.isReal = 1;
        }

        assertTrue(shadowOf(rooms).clickMenuItem(R.id.item));
        dialog("已符合").findViewById(R.id.tv_go).performClick();
        // The create dialog is found by its suggested name, the nickname followed by the room
        // suffix; the test types its own name over it.
        Dialog create = dialog("小明的房间");
        ((TextView) create.findViewById(R.id.et_room_name)).setText("小明的电台");
        create.findViewById(R.id.tv_create).performClick();
        VoiceRoomAnchorActivity room = Robolectric.buildActivity(VoiceRoomAnchorActivity.class,
                next(rooms, VoiceRoomAnchorActivity.class)).setup().get();
        waitFor("room shown", () -> "小明的电台".equals(text(room.getWindow().getDecorView(), R.id.tv_room_name)));
        synchronized (backend.db) {
            // Creating stores the room under my id, live and with the typed name.
            assertTrue(backend.db.rooms.get(me.id).live);
            assertEquals("小明的电台", backend.db.rooms.get(me.id).name);
        }
    }

    // A minimized room waits as a bubble on the main screen; tapping it returns, its close button leaves.
    @Test
    public void minimizedRoomBubble() {
        Db.User me = login("小明", 1, 0);
        Db.User owner = person("13800000002", "小红", 2);
        liveRoom(owner, "夜聊电台");
        MainActivity main = main();
        page(main, HomeMaleFragment.class).getView().findViewById(R.id.tv_one_jr).performClick();
        Intent enter = next(main, VoiceRoomAudienceActivity.class);
        org.robolectric.android.controller.ActivityController<VoiceRoomAudienceActivity> screen =
                Robolectric.buildActivity(VoiceRoomAudienceActivity.class, enter).setup();
        VoiceRoomAudienceActivity room = screen.get();
        waitFor("entered", () -> "房主：小红".equals(text(room.getWindow().getDecorView(), R.id.tv_owner_name)));
        // Minimizing goes back to the main screen and leaves a floating bubble there.
        click(room, R.id.tv_min);
        next(room, MainActivity.class);
        // The bubble counts as shown once its view has been attached to a parent.
        waitFor("bubble", () -> FloatingView.get().getView() != null && FloatingView.get().getView().getParent() != null);
        FloatingView.get().getView().performClick();
        // Tapping the bubble starts the audience screen again.
        assertEquals(VoiceRoomAudienceActivity.class.getName(), next(main, VoiceRoomAudienceActivity.class).getComponent().getClassName());

        // Delivers the entering intent again to the same room screen, as returning through the
        // bubble does, so it can be minimized a second time.
        screen.newIntent(enter);
        click(room, R.id.tv_min);
        waitFor("bubble again", () -> FloatingView.get().getView() != null);
        // The bubble's close button finishes the room screen and leaves the room, which the server
        // records by dropping me from its members.
        FloatingView.get().getView().findViewById(R.id.view_close).performClick();
        assertTrue(room.isFinishing());
        waitFor("left on the server", () -> {
            synchronized (backend.db) {
                return !backend.db.rooms.get(owner.id).members.contains(me.id);
            }
        });
    }

    // A call put aside floats over the screens; tapping it returns to the call.
    @Test
    public void minimizedCallReturns() {
        login("小明", 1, 50);
        Db.User anchor = person("13800000002", "主播小红", 2);
        synchronized (backend.db) {
            anchor.isMak = 1;
        }
        // Overlay permission is granted, so the call screen can float a window when put aside.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = main();
        title(main, "陪聊");
        row(page(main, HomePeiliaoListFragment.class).getView(), R.id.recyclerView, 0).performClick();
        ZhuboDataActivity card = Robolectric.buildActivity(ZhuboDataActivity.class, next(main, ZhuboDataActivity.class)).setup().get();
        click(card, R.id.tv_sure);
        dialog("10金币/分钟").findViewById(R.id.tv_go).performClick();
        TRTCAudioCallActivity call = Robolectric.buildActivity(TRTCAudioCallActivity.class, started(TRTCAudioCallActivity.class)).setup().get();
        // Going back from the call screen finishes it and starts the floating service instead of
        // ending the call.
        call.onBackPressed();
        assertTrue(call.isFinishing());
        Intent floating = shadowOf(RuntimeEnvironmentHolder.app()).getNextStartedService();
        // The service intent carries the text the bubble shows.
        assertEquals("通话中", floating.getStringExtra("txt"));
        // Robolectric does not run started services by itself, so the service is created and sent
        // its start command here.
        Robolectric.buildService(com.hl.chat.im.chat3.EnFloatingService.class, floating).create().startCommand(0, 1);
        View bubble = null;
        // The floating call view is added straight to the window manager, so it is found among the
        // views that window manager holds.
        for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironmentHolder.app().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews()) {
            if (v instanceof com.hl.chat.im.chat3.FloatCallView) {
                bubble = v;
            }
        }
        assertNotNull(bubble);
        bubble.performClick();
        // Tapping the bubble reopens the call screen with the anchor's id first in userIDs.
        assertEquals(String.valueOf(anchor.id), started(TRTCAudioCallActivity.class).getStringArrayExtra("userIDs")[0]);
        TUICallingImpl.sharedInstance(context()).hangup();
    }

    // Matching finds no one when no woman turned it on; an invitation answered by another is gone.
    @Test
    public void matchRules() throws Exception {
        Db.User me = login("小明", 1, 0);
        Db.User her = person("13800000002", "小红", 2);
        Db.User other = person("13800000003", "小芳", 2);
        device(her);
        MainActivity main = main();
        HomeMaleFragment home = page(main, HomeMaleFragment.class);
        home.getView().findViewById(R.id.tv_one_pipei).performClick();
        // No woman has matching on yet, so the tap ends in this toast.
        waitToast("当前暂无可匹配人数，请稍后重试");

        synchronized (backend.db) {
            her.isMatch = 1;
            other.isMatch = 1;
        }
        device(other);
        // With both women now matching, the count is 2 and both are invited.
        assertTrue(call(me, "api/v2/homeMatchCount").contains("\"data\":2"));
        // The first to accept gets code 200 and takes the invitation.
        assertTrue(call(her, "api/v2/matchAgree", "from_id", String.valueOf(me.id)).contains("\"code\":200"));
        // The invitation is then gone for the other woman, who is told it expired.
        assertTrue(call(other, "api/v2/matchAgree", "from_id", String.valueOf(me.id)).contains("该邀请已失效"));
    }

    // While my room is live I cannot enter another; a room that closed meanwhile does not exist; one room each.
    @Test
    public void roomRules() {
        Db.User me = login("小明", 1, 0);
        Db.User owner = person("13800000002", "小红", 2);
        liveRoom(owner, "夜聊电台");
        MainActivity main = main();
        tab(main, R.id.find);
        click(main, R.id.ll_more_room);
        RoomListActivity rooms = Robolectric.buildActivity(RoomListActivity.class, next(main, RoomListActivity.class)).setup().get();
        // The row is rendered while the room is still live; only then are the IM group dismissed
        // and the room marked closed, so the tap meets a room that has gone.
        View r = row(rooms.getWindow().getDecorView(), R.id.recyclerView, 0);
        imGroup(owner, "", false);
        synchronized (backend.db) {
            backend.db.rooms.get(owner.id).live = false;
        }
        r.performClick();
        waitToast("房间不存在");

        liveRoom(owner, "夜聊电台");
        liveRoom(me, "小明的房间");
        rooms.finish();
        // A fresh list screen loads both rooms; waiting for row 1 makes sure both are there.
        rooms = Robolectric.buildActivity(RoomListActivity.class, new Intent(main, RoomListActivity.class)).setup().get();
        row(rooms.getWindow().getDecorView(), R.id.recyclerView, 1);
        assertTrue(shadowOf(rooms).clickMenuItem(R.id.item));
        waitToast("你已创建房间");
        tab(main, R.id.home);
        page(main, HomeMaleFragment.class).getView().findViewById(R.id.tv_one_jr).performClick();
        waitToast("您正在开播中，不能进入他人房间");
        synchronized (backend.db) {
            assertFalse(backend.db.rooms.get(owner.id).members.contains(me.id));
        }
    }

    // A paid call is refused to oneself, to a user with do-not-disturb, and without a minute's coins.
    @Test
    public void callRules() throws Exception {
        Db.User me = login("小明", 1, 5);
        Db.User anchor = person("13800000002", "主播小红", 2);
        synchronized (backend.db) {
            anchor.isMak = 1;
        }
        MainActivity main = main();
        title(main, "陪聊");
        row(page(main, HomePeiliaoListFragment.class).getView(), R.id.recyclerView, 0).performClick();
        ZhuboDataActivity card = Robolectric.buildActivity(ZhuboDataActivity.class, next(main, ZhuboDataActivity.class)).setup().get();
        click(card, R.id.tv_sure);
        // 5 coins do not cover one minute at the card's price of 10, so the call is refused.
        waitToast("金币不足，请先充值");

        synchronized (backend.db) {
            me.gold = 100;
            anchor.isDisturb = 1;
        }
        click(card, R.id.tv_sure);
        // With do-not-disturb on, the anchor cannot be called even by a user with enough coins.
        waitToast("该用户已开启互扰");
        // The server refuses a call whose target is the caller.
        assertTrue(call(me, "api/v2/startChat", "to_id", String.valueOf(me.id)).contains("不能与自己通话"));
        synchronized (backend.db) {
            // No refusal charges anything: the gold stays at 100 and no call is recorded.
            assertEquals(100, me.gold);
            assertTrue(live().calls.isEmpty());
        }
    }
}
