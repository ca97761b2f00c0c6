/*
 * These tests drive the app's chat, call, gift, follow, search, notice and visitor screens under
 * Robolectric as the signed-in user "me", talking to a backend whose state in backend.db they seed
 * and check. Every read or write of that state happens inside synchronized (backend.db). Each test
 * builds screens with the helpers, clicks through them, and polls with waitFor for views, dialogs,
 * toasts or started intents before asserting. people() runs before each test: it creates both
 * users and resets process-wide singletons (calling service, loading dialog, IM listeners and
 * history), so no test sees another's leftovers.
 */
package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.PushTransferActivity;
import com.hl.chat.activity.RecentVisitorsActivity;
import com.hl.chat.activity.SearchActivity;
import com.hl.chat.activity.WebViewActivity;
import com.hl.chat.activity.notice.sys.PlatformNoticeActivity;
import com.hl.chat.activity.notice.sys.SysNoticeActivity;
import com.hl.chat.activity.notice.sys.SysNoticeActivity2;
import com.hl.chat.fragment.NewsFragmentOne;
import com.hl.chat.im.TUIUtils;
import com.hl.chat.im.chat.page.TUIC2CChatActivity;
import com.hl.chat.im.chat.page.TUIC2CChatFragment;
import com.hl.chat.im.chat3.TRTCAudioCallActivity;
import com.hl.chat.im.chat3.TUICallingManager;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.view.dialog.OpenVipDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.trtccalling.model.impl.TUICallingImpl;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.FriendProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Predicate;

import backend.Backend;
import backend.Db;
import backend.Live;
import backend.Messages;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** One-to-one chat, calls and the messages tab through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends Jobs {

    /**
     * One client serves the requests call() makes as another user's app.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * The user on this device; every screen runs signed in as him.
     */
    private Db.User me;
    /**
     * The other party, named "小红" in people(), whom me chats with, calls, follows and finds.
     */
    private Db.User him;

    @Before
    public void people() throws Exception {
        me = user("13800000001", "secret1", true);
        him = user("13800000002", "secret2", true);
        // The nickname and sex change is made under the backend.db lock, as is every touch of the
        // server's state in this class.
        synchronized (backend.db) {
            him.nick = "小红";
            him.sex = 2;
            backend.db.login(him);
        }
        signedIn(me);
        // as the login screen leaves it: signed in to IM too
        TUIUtils.login(String.valueOf(me.id), "sig", null);
        // a call service and a loading dialog an earlier test left behind would serve this one
        java.lang.reflect.Field calling = TUICallingManager.class.getDeclaredField("calling");
        // setAccessible lets the write through whatever access the field declares; the manager
        // itself is kept and only its field is emptied.
        calling.setAccessible(true);
        calling.set(TUICallingManager.sharedInstance(), null);
        ProgressDialogUtils.loadingDialog = null;
        // Robolectric gives each test a fresh application, so the blankj utilities are bound to it
        // again here; chatRules needs them for its permission request.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // the IM stand-in is one for the process: the chat pages of earlier tests would still
        // listen (and read what arrives), and their messages, between users of the same ids, would
        // still be kept; each test starts with an empty IM, as the server is emptied
        V2TIMManager im = V2TIMManager.getInstance();
        ((java.util.List<?>) field(im, "msgListeners")).clear();
        ((java.util.List<?>) field(im.getConversationManager(), "history")).clear();
    }

    /** A request of his app. */
    private String call(Db.User u, String path, String... form) throws Exception {
        // The form holds alternating names and values: ("id", "7", "type", "header") posts id=7
        // and type=header, so an odd count would fail at form[i + 1].
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The request carries the user's token in the "token" header, and the try block closes the
        // response once its body has been read.
        try (Response r = http.newCall(new Request.Builder().url(Backend.url(path)).header("token", u.token)
                .post(body.build()).build()).execute()) {
            // The raw body is returned; the tests ignore it and check the server's state instead.
            return r.body().string();
        }
    }

    /**
     * A view of the message state inside backend.db; callers read it only while holding that lock,
     * directly or through serverHas.
     */
    private Messages.State messages() {
        return Messages.state(backend.db);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** His profile, as the home lists open it, once its header is there. */
    private FriendUserCenterActivity profile() {
        // The uid extra is sent as a string, built from his numeric id.
        FriendUserCenterActivity a = open(new Intent(context(), FriendUserCenterActivity.class).putExtra("uid", him.id + ""),
                FriendUserCenterActivity.class);
        // The profile loads asynchronously; its name field showing his nickname marks that the
        // header data has arrived.
        waitFor("profile", () -> "小红".contentEquals(((TextView) a.findViewById(R.id.tv_name)).getText()));
        return a;
    }

    /** The chat with him, opened from his profile (私聊). */
    private TUIC2CChatActivity chat() {
        FriendUserCenterActivity p = profile();
        // tv_say is the profile's 私聊 button.
        click(p, R.id.tv_say);
        // Robolectric does not launch started activities itself, so the intent the profile started
        // is built here into a live chat screen.
        TUIC2CChatActivity a = open(next(p, TUIC2CChatActivity.class), TUIC2CChatActivity.class);
        // The fragment is attached and inflated after the activity is set up, so both the fragment
        // and its view are polled.
        waitFor("chat page", () -> fragment(a) != null && fragment(a).getView() != null);
        return a;
    }

    private static TUIC2CChatFragment fragment(TUIC2CChatActivity a) {
        // The chat page is the fragment hosted in the fl_chat container.
        return (TUIC2CChatFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_chat);
    }

    private static MainActivity main(int tab) {
        // The main screen opens on its default tab and is then switched to the requested one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(tab);
        // settle() runs before return so the chosen tab has been created when callers look for it.
        settle();
        return main;
    }

    /** The view under root that matches, once the screen has laid it out. */
    private static View shown(View root, Predicate<View> match) {
        // A one-element array lets the polling lambda hand back the view it found.
        View[] found = new View[1];
        waitFor("view", () -> {
            // Robolectric lays nothing out by itself, so each poll measures and lays out the tree
            // at an exact 1080 by 4000; a RecyclerView then binds rows for data that has just
            // arrived.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            found[0] = find(root, match);
            return found[0] != null;
        });
        return found[0];
    }

    /** The row of the list that shows the text. */
    private static View row(View list, String text) {
        // The text is waited for first, since list rows appear only once their data loads.
        View shownText = shown(list, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        View row = shownText;
        // Parents are climbed until the direct child of the list is reached: a title inside a
        // layout inside the row yields that row, the view the list's click listener is set on.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog dialog(Predicate<Dialog> match) {
        // Shown dialogs are scanned on each poll; without a break, the last match in the list wins
        // when several match.
        Dialog[] found = new Dialog[1];
        waitFor("dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // isShowing() skips dialogs already dismissed, which the shadow still lists.
                if (d.isShowing() && match.test(d)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Dialog dialog(String withText) {
        // A dialog matches when its decor view holds a view showing the text.
        return dialog(d -> findText(d.getWindow().getDecorView(), withText) != null);
    }

    private static void waitToast(String text) {
        // Toasts come after a server reply, so the latest toast text is polled until it matches.
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** A screen the application context started (the call screen). */
    private static Intent started(Class<?> screen) {
        // Activities started from the application context land in the application's queue, not the
        // activity's.
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent i;
            // Intents are taken off the queue until one names the wanted class; any others taken
            // on the way are dropped.
            do {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (i != null && !screen.getName().equals(i.getComponent().getClassName()));
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    private void serverHas(String what, java.util.function.BooleanSupplier condition) {
        // The condition runs under the backend.db lock on each poll, so it never sees state that a
        // server request is still changing.
        waitFor(what, () -> {
            synchronized (backend.db) {
                return condition.getAsBoolean();
            }
        });
    }

    private static void grantMicrophone() {
        // RECORD_AUDIO is granted so the voice call passes its permission check; chatRules denies
        // it first and grants it only later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    // A text, a picture (uploaded first) and a voice message pass the server, which keeps them for him.
    @Test
    public void chatTextPictureAndVoice() throws Exception {
        TUIC2CChatActivity a = chat();
        View page = fragment(a).getView();
        InputView input = page.findViewById(R.id.input_view);
        RecyclerView list = page.findViewById(R.id.rv_message);
        // The message is typed into the input view's text field and sent with its "发送" button.
        input.getInputText().setText("你好");
        findText(input, "发送").performClick();
        // The bubble showing in the message list proves the page shows the sent text.
        row(list, "你好");
        serverHas("text kept", () -> messages().chats.size() == 1);
        synchronized (backend.db) {
            Messages.Chat c = messages().chats.get(0);
            assertEquals(me.id, c.from);
            assertEquals(him.id, c.to);
            assertEquals("你好", c.text);
        }

        // The picture is uploaded through this helper; picking it before its service exists would
        // find no upload path.
        Object cos = field(fragment(a), "cosServiceUtils");
        waitFor("upload credentials", () -> field(cos, "cosXmlService") != null);
        File picture = new File(context().getCacheDir(), "photo.png");
        // Four known bytes let the server copy be checked by its length.
        Files.write(picture.toPath(), new byte[] {1, 2, 3, 4});
        findText(input, "图片").performClick();
        // The "图片" button asks for a picture with ACTION_GET_CONTENT and a result, which the
        // shadow records instead of opening a gallery.
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The result hands the cached file back as if the user had picked it.
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        row(list, "[图片]");
        serverHas("picture kept", () -> messages().chats.size() == 2);
        synchronized (backend.db) {
            String url = messages().chats.get(1).image;
            // The stored URL starts with the server's base URL; stripping it leaves the path the
            // backend keeps the file under, which must hold the 4 bytes.
            assertEquals(4, backend.file(url.substring(Backend.url("").length())).length);
        }

        View voice = findText(input, "按住说话");
        // Down and up share one down time, so the two events form a single press on "按住说话".
        long t = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The main looper advances two seconds between them, so the hold records two seconds of
        // voice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        voice.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        row(list, "[语音]");
        // The third message kept is flagged as voice.
        serverHas("voice kept", () -> messages().chats.size() == 3 && messages().chats.get(2).voice);
    }

    // The chat's 资料 button opens his IM profile, which his app set when it signed in.
    @Test
    public void profileFromChat() {
        MyApplication.initSdk(); // as the login screen leaves it: TUIKit's screens routed
        // Sending as him first sets his IM nickname, which the profile opened from the chat then
        // shows.
        imMessage("在吗");
        TUIC2CChatActivity a = chat();
        // tv_right is the chat's 资料 button.
        fragment(a).getView().findViewById(R.id.tv_right).performClick();
        // The IM profile is started from the application context, so started() takes it from the
        // application's queue.
        View p = open(started(FriendProfileActivity.class), FriendProfileActivity.class).getWindow().getDecorView();
        waitFor("his profile", () -> "小红".equals(text(p, R.id.tv_name)));
        // The ID label uses a full-width colon, as the app writes it.
        assertEquals("ID：" + him.id, text(p, R.id.tv_id));
    }

    // A gift from the chat needs a chosen gift and enough coins; it moves the coins and shows in the chat.
    @Test
    public void giftInChat() {
        synchronized (backend.db) {
            // Fifteen coins pay for one 10-coin gift and leave 5, too few for a second.
            me.gold = 15;
        }
        TUIC2CChatActivity a = chat();
        View page = fragment(a).getView();
        page.findViewById(R.id.ic_gift).performClick();
        // The gift sheet is the shown dialog that has a tv_give button.
        View sheet = dialog(d -> d.findViewById(R.id.tv_give) != null).getWindow().getDecorView();
        sheet.findViewById(R.id.tv_give).performClick();
        // Giving with no gift chosen is refused on the spot, so the toast is read without waiting.
        assertEquals("请选择礼物", toast());
        giveSecondGift(sheet);
        // The gift shows in the chat as a row reading "x1".
        row(page.findViewById(R.id.rv_message), "x1");
        synchronized (backend.db) {
            // 15 - 10 = 5 is left to me, and the 10 coins reach him; the log records him as
            // receiver.
            assertEquals(5, me.gold);
            assertEquals(10, him.gold);
            assertEquals(him.id, backend.db.giftLogs.get(0).to);
        }

        page.findViewById(R.id.ic_gift).performClick();
        // A new sheet opens; its decor view must differ from the first sheet's so the old one is
        // not used again.
        giveSecondGift(dialog(d -> d.findViewById(R.id.tv_give) != null && d.getWindow().getDecorView() != sheet).getWindow().getDecorView());
        // With 5 coins the 10-coin gift is refused: the coins stay and no second log entry is
        // made.
        waitToast("金币不足");
        synchronized (backend.db) {
            assertEquals(5, me.gold);
            assertEquals(1, backend.db.giftLogs.size());
        }
    }

    /** Chooses the second gift of the sheet (10 coins) and gives it. */
    private static void giveSecondGift(View sheet) {
        // The pager may hold several views; the one searched for is a RecyclerView with at least
        // two gifts, so position 1 exists.
        RecyclerView gifts = (RecyclerView) shown(sheet.findViewById(R.id.view_pager), v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 1);
        // shown() has laid the list out, so a holder exists for position 1 and its click selects
        // that gift.
        gifts.findViewHolderForAdapterPosition(1).itemView.performClick();
        sheet.findViewById(R.id.tv_give).performClick();
    }

    /** Confirms the price, takes the call screen, hangs up and gives the summary dialog. */
    private static Dialog paidCall(String price) {
        // The price dialog names the price per minute, "10金币/分钟" for a price of "10"; tv_go
        // confirms it.
        dialog(price + "金币/分钟").findViewById(R.id.tv_go).performClick();
        // The call screen is started from the application context; it is only waited for, not
        // built.
        started(TRTCAudioCallActivity.class);
        // Hanging up through the calling service ends the call and brings the summary dialog,
        // found by its "+0" text.
        TUICallingImpl.sharedInstance(context()).hangup();
        return dialog("+0");
    }

    // A voice call from the chat: the price, the call, and the minute charged when it ends.
    @Test
    public void paidCallFromChat() {
        synchronized (backend.db) {
            // Fifty coins with one minute at 10 leave 40.
            me.gold = 50;
        }
        grantMicrophone();
        TUIC2CChatActivity a = chat();
        fragment(a).getView().findViewById(R.id.ic_yuyin).performClick();
        Dialog end = paidCall("10");
        // The summary's coin field shows the 10 charged for the minute.
        assertEquals("10", text(end.getWindow().getDecorView(), R.id.tv_coin));
        findText(end.getWindow().getDecorView(), "确定").performClick();
        // Its "确定" button dismisses it.
        assertFalse(end.isShowing());
        synchronized (backend.db) {
            assertEquals(40, me.gold);
            // Only one call is made, so the first call in the live state is that one: ended, and
            // addressed to him.
            Live.Call c = backend.db.area(Live.State.class, Live.State::new).calls.values().iterator().next();
            assertTrue(c.ended);
            assertEquals(him.id, c.to);
        }
    }

    // The same call from his profile (连麦); the profile's week of calls then counts its minute.
    @Test
    public void paidCallFromProfile() {
        synchronized (backend.db) {
            me.gold = 50;
        }
        FriendUserCenterActivity p = profile();
        // tv_lianmai is the profile's 连麦 button, which leads to the same price dialog.
        click(p, R.id.tv_lianmai);
        Dialog end = paidCall("10");
        assertEquals("10", text(end.getWindow().getDecorView(), R.id.tv_coin));
        synchronized (backend.db) {
            assertEquals(40, me.gold);
        }
        // A new profile is opened so its pager loads the call that has just ended; its week of
        // calls then shows "1分钟".
        ViewPager pager = profile().findViewById(R.id.viewPager);
        assertNotNull(shown(pager, v -> v instanceof TextView && "1分钟".contentEquals(((TextView) v).getText())));
    }

    // The chat shows the intimacy of their gifts; following from it reaches the server.
    @Test
    public void followFromChatWithIntimacy() {
        synchronized (backend.db) {
            // A gift log from him to me of cost 20 is what the chat shows as their intimacy, "20"
            // in tv_qinmidu.
            Db.GiftLog g = new Db.GiftLog();
            g.from = him.id;
            g.to = me.id;
            g.giftId = 2;
            g.num = 2;
            g.cost = 20;
            backend.db.giftLogs.add(g);
        }
        TUIC2CChatActivity a = chat();
        View page = fragment(a).getView();
        TextView follow = page.findViewById(R.id.iv_add);
        // Intimacy and follow state come from separate replies, so both are awaited before the
        // button text is read.
        waitFor("intimacy and follow state", () -> "20".equals(text(page, R.id.tv_qinmidu)) && follow.isShown());
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The button turning to "已关注" shows the follow reply arrived; the server's following list
        // then holds him.
        waitFor("followed", () -> "已关注".contentEquals(follow.getText()));
        synchronized (backend.db) {
            assertTrue(backend.db.following(me.id).contains(him.id));
        }
    }

    /** His app sends the text over IM to this device's user (IM keeps it until read). */
    private void imMessage(String text) {
        // One IM instance serves the process, so his app is acted out by switching its login.
        V2TIMManager im = V2TIMManager.getInstance();
        im.login(String.valueOf(him.id), "sig", null);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        // The nickname is set before sending so the message carries him as "小红".
        info.setNickname(him.nick);
        im.setSelfInfo(info, null);
        im.sendC2CTextMessage(text, String.valueOf(me.id), null);
        // Logging back in as me is needed; otherwise the screens opened afterwards would run as
        // him.
        im.login(String.valueOf(me.id), "sig", null);
    }

    private static TextView counter(MainActivity main, int id) {
        // Counters are looked up inside the messages tab's view, not the whole screen.
        return news(main).findViewById(id);
    }

    private static View news(MainActivity main) {
        // The tab is the NewsFragmentOne among the main screen's fragments; if it has not been
        // created, the test fails with an AssertionError.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragmentOne) {
                return f.getView();
            }
        }
        throw new AssertionError("no messages tab");
    }

    // The messages tab counts unread system messages, visitors and the message centre, lists the
    // chats with his unread message, and badges the tab; opening the chat reads it.
    @Test
    public void messagesTab() throws Exception {
        // His opening of my home header counts as a visit, the "1" in tv_num2.
        call(him, "api/v2/otherHome", "id", me.id + "", "type", "header");
        // sendBefore passes his message through the server, which records notices for me; the IM
        // message below is the chat itself.
        call(him, "api/v2/sendBefore", "to_user_id", me.id + "", "text", "在吗");
        imMessage("在吗");
        // The controller is kept so the screen can later be paused and resumed.
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.news);
        // All three counters come from server replies, so they are awaited together.
        waitFor("counters", () -> "2".contentEquals(counter(main, R.id.tv_num1).getText())
                && "1".contentEquals(counter(main, R.id.tv_num2).getText())
                && "2".contentEquals(counter(main, R.id.tv_num3).getText()));
        // The bottom bar's badge exists only once the count arrives, hence the null check.
        waitFor("badge", () -> {
            View badge = main.findViewById(R.id.tv_badge);
            return badge != null && badge.isShown() && "2".contentEquals(((TextView) badge).getText());
        });
        RecyclerView chats = news(main).findViewById(R.id.recyclerView);
        View r = row(chats, "小红");
        assertEquals("在吗", text(r, R.id.tv_content));
        // The row shows his last message and one unread.
        assertEquals("1", text(r, R.id.tv_num));

        // the chat read, and the system messages read elsewhere: all clear once the tab shows again
        synchronized (backend.db) {
            // Marking every notice read on the server stands for reading them elsewhere, so the
            // system counter must clear too.
            Messages.state(backend.db).notices.forEach(n -> n.read = true);
        }
        r.performClick();
        Intent open = next(main, TUIC2CChatActivity.class);
        // The row opens the chat by his id.
        assertEquals(String.valueOf(him.id), open.getStringExtra("chatId"));
        open(open, TUIC2CChatActivity.class);
        // The tab refreshes on resume, so pausing and resuming the main screen makes it reload the
        // counts.
        c.pause().resume();
        // All read means the row's unread count is gone, the badge is hidden and the system
        // counter is hidden.
        waitFor("all read", () -> row(chats, "小红").findViewById(R.id.tv_num).getVisibility() == View.GONE
                && !main.findViewById(R.id.tv_badge).isShown() && !counter(main, R.id.tv_num1).isShown());
    }

    // The search box finds him by ID; following turns its button into a chat; the row opens his profile.
    @Test
    public void searchById() {
        MainActivity main = main(R.id.news);
        click(main, R.id.tv_search);
        SearchActivity s = open(next(main, SearchActivity.class), SearchActivity.class);
        // The search is by his numeric id.
        type(s, R.id.et_name, String.valueOf(him.id));
        click(s, R.id.iv_search);
        RecyclerView list = s.findViewById(R.id.recyclerView);
        // A user not yet followed shows a "关注" button.
        TextView button = row(list, "小红").findViewById(R.id.tv_add_friend);
        assertEquals("关注", button.getText().toString());
        button.performClick();
        // The row is looked up again on each poll, since the list may rebind it with new views
        // after the follow.
        waitFor("chat button", () -> "聊天".contentEquals(((TextView) row(list, "小红").findViewById(R.id.tv_add_friend)).getText()));
        synchronized (backend.db) {
            assertTrue(backend.db.following(me.id).contains(him.id));
        }
        // Once followed, the same button opens the chat, passing his id and nickname.
        row(list, "小红").findViewById(R.id.tv_add_friend).performClick();
        Intent chat = next(s, TUIC2CChatActivity.class);
        assertEquals(String.valueOf(him.id), chat.getStringExtra("chatId"));
        assertEquals("小红", chat.getStringExtra("chatName"));
        // The rl area of the row opens his profile instead.
        row(list, "小红").findViewById(R.id.rl).performClick();
        assertEquals(String.valueOf(him.id), next(s, FriendUserCenterActivity.class).getStringExtra("uid"));
    }

    // An empty search asks for an ID; an unknown ID is refused and lists nobody.
    @Test
    public void searchRules() {
        SearchActivity s = open(new Intent(context(), SearchActivity.class), SearchActivity.class);
        // An empty search is refused at once, before any request, so the toast is read without
        // waiting.
        click(s, R.id.iv_search);
        assertEquals("输入好友ID", toast());
        // 99999 is an id no user has; the server refuses it and the list stays empty.
        type(s, R.id.et_name, "99999");
        click(s, R.id.iv_search);
        waitToast("用户不存在");
        assertTrue(((com.hl.chat.adapter.SearchFriendListAdapter) ((RecyclerView) s.findViewById(R.id.recyclerView)).getAdapter()).getData().isEmpty());
    }

    // System messages (a platform notice, his message, his follow) open their targets; all can be marked read.
    @Test
    public void systemMessages() throws Exception {
        // His follow and his message each leave a notice; with the platform notice that makes the
        // three unread in tv_num1.
        call(him, "api/v2/attention", "friend_uid", me.id + "");
        call(him, "api/v2/sendBefore", "to_user_id", me.id + "", "text", "在吗");
        MainActivity main = main(R.id.news);
        waitFor("unread", () -> "3".contentEquals(counter(main, R.id.tv_num1).getText()));
        click(main, R.id.rl_system_notification);
        SysNoticeActivity2 s = open(next(main, SysNoticeActivity2.class), SysNoticeActivity2.class);
        RecyclerView list = s.findViewById(R.id.recyclerView);

        View message = row(list, "在吗");
        // His message is listed under "小红给你发来消息".
        assertEquals("小红给你发来消息", text(message, R.id.tv_type));
        // tv_dzh opens the chat with him and marks that message notice, type 3, read on the
        // server.
        message.findViewById(R.id.tv_dzh).performClick();
        Intent chat = next(s, TUIC2CChatActivity.class);
        assertEquals(String.valueOf(him.id), chat.getStringExtra("chatId"));
        assertEquals("小红", chat.getStringExtra("chatName"));
        serverHas("message read", () -> messages().notices.stream().anyMatch(n -> n.type == 3 && n.read));

        // The follow notice's content opens his profile.
        row(list, "小红关注了你").findViewById(R.id.tv_content).performClick();
        assertEquals(String.valueOf(him.id), next(s, FriendUserCenterActivity.class).getStringExtra("uid"));

        // The platform notice's content opens it on its own screen, titled as the notice.
        row(list, "欢迎来到语音交友").findViewById(R.id.tv_content).performClick();
        PlatformNoticeActivity notice = open(next(s, PlatformNoticeActivity.class), PlatformNoticeActivity.class);
        assertEquals("欢迎来到语音交友", text(notice.getWindow().getDecorView(), R.id.tv_title));

        // tv_clear_all marks all notices read; the server is then polled until none is unread.
        click(s, R.id.tv_clear_all);
        waitToast("已全部设为已读");
        serverHas("all read", () -> messages().notices.stream().allMatch(n -> n.read));
    }

    // The message centre (消息中心) lists the platform notices in its first tab; one opens as a page and is read.
    @Test
    public void messageCentre() throws Exception {
        call(him, "api/v2/sendBefore", "to_user_id", me.id + "", "text", "在吗");
        MainActivity main = main(R.id.news);
        // The message centre's counter shows two before anything is read.
        waitFor("unread", () -> "2".contentEquals(counter(main, R.id.tv_num3).getText()));
        click(main, R.id.rl_news);
        SysNoticeActivity centre = open(next(main, SysNoticeActivity.class), SysNoticeActivity.class);
        View root = centre.getWindow().getDecorView();
        // The centre has one tab for each of these three kinds.
        for (String t : new String[] {"平台公告", "充值通知", "中奖通知"}) {
            assertNotNull(t, findText(root, t));
        }
        ViewPager pager = centre.findViewById(R.id.view_pager);
        // The first tab's list is told from the others by its PlatformNoticeAdapter.
        row(shown(pager, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof com.hl.chat.adapter.notice.sys.PlatformNoticeAdapter),
                "欢迎来到语音交友").performClick();
        // The notice opens as a web page with its title in the "title" extra.
        Intent page = next(centre, WebViewActivity.class);
        assertEquals("欢迎来到语音交友", page.getStringExtra("title"));
        open(page, WebViewActivity.class);
        // Opening one notice reads only it: the platform notice, type 1, is read while his
        // message, type 3, is still unread.
        serverHas("notice read", () -> messages().notices.stream().anyMatch(n -> n.type == 1 && n.read)
                && messages().notices.stream().anyMatch(n -> n.type == 3 && !n.read));
        click(centre, R.id.tv_clear_all);
        serverHas("all read", () -> messages().notices.stream().allMatch(n -> n.read));

        // left before the notice's page comes: its answer opens nothing, and nothing crashes
        org.robolectric.android.controller.ActivityController<SysNoticeActivity> left =
                Robolectric.buildActivity(SysNoticeActivity.class).setup();
        row(shown(left.get().findViewById(R.id.view_pager), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof com.hl.chat.adapter.notice.sys.PlatformNoticeAdapter),
                "欢迎来到语音交友").performClick();
        // The screen is paused, stopped and destroyed right after the click.
        left.pause().stop().destroy();
        // The loading dialog is emptied when the late reply is handled, which shows the reply came
        // back to a destroyed screen without a crash.
        waitFor("notice answered", () -> ProgressDialogUtils.loadingDialog == null);
    }

    // Recent visitors: without VIP the list stays behind the blur and the offer, whose close leaves;
    // a VIP (so made in the server's state) sees who looked and opens the profile.
    @Test
    public void recentVisitorsNeedVip() throws Exception {
        // His visit makes the one visitor that tv_num2 counts.
        call(him, "api/v2/otherHome", "id", me.id + "", "type", "header");
        MainActivity main = main(R.id.news);
        waitFor("visitor counted", () -> "1".contentEquals(counter(main, R.id.tv_num2).getText()));
        click(main, R.id.rl_fangke);
        Intent visitors = next(main, RecentVisitorsActivity.class);
        RecentVisitorsActivity v = open(visitors, RecentVisitorsActivity.class);
        // Without VIP the visitors screen shows the OpenVipDialog offer.
        Dialog offer = dialog(d -> d instanceof OpenVipDialog);
        // iv_record, the blur over the list, is visible, yet the row for him is still there
        // beneath it.
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_record).getVisibility());
        row(v.findViewById(R.id.recyclerView), "小红");
        // Closing the offer finishes the visitors screen.
        offer.findViewById(R.id.iv_close).performClick();
        assertTrue(v.isFinishing());

        synchronized (backend.db) {
            // me is made VIP on the server, so the same intent now opens an unblurred list.
            me.isVip = 1;
        }
        RecentVisitorsActivity vip = open(visitors, RecentVisitorsActivity.class);
        row(vip.findViewById(R.id.recyclerView), "小红").performClick();
        // The row opens his profile by uid.
        assertEquals(String.valueOf(him.id), next(vip, FriendUserCenterActivity.class).getStringExtra("uid"));
        assertEquals(View.GONE, vip.findViewById(R.id.iv_record).getVisibility());
        // No VIP offer is showing on the VIP's screen.
        assertFalse(ShadowDialog.getLatestDialog() instanceof OpenVipDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    // The link of the push his message left opens the chat with him, though it names only the push.
    @Test
    public void pushLinkOpensChat() throws Exception {
        call(him, "api/v2/sendBefore", "to_user_id", me.id + "", "text", "在吗");
        String link;
        synchronized (backend.db) {
            // The one push his message left carries a link.
            link = messages().pushes.values().iterator().next().link;
        }
        // A browsable VIEW intent for that link resolves through the manifest to
        // PushTransferActivity.
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(PushTransferActivity.class.getName(),
                context().getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        // The intent is made explicit to build the screen, which starts the chat with him.
        PushTransferActivity push = open(tap.setClass(context(), PushTransferActivity.class), PushTransferActivity.class);
        TUIC2CChatActivity a = open(next(push, TUIC2CChatActivity.class), TUIC2CChatActivity.class);
        // The toolbar showing his nickname marks that the chat has loaded whom it is with.
        waitFor("chat with him", () -> fragment(a) != null && fragment(a).getView() != null
                && "小红".equals(text(fragment(a).getView(), R.id.toolbar_title)));
        assertEquals(String.valueOf(him.id), fragment(a).getChatInfo().getId());
    }

    // A send he refuses (he blocked me) stays out; a call needs the microphone and is
    // refused while he does not want to be disturbed.
    @Test
    public void chatRules() {
        synchronized (backend.db) {
            // Being in his blocked list makes the server refuse my messages to him.
            backend.db.blocked(him.id).add(me.id);
            me.gold = 50;
        }
        TUIC2CChatActivity a = chat();
        View page = fragment(a).getView();
        InputView input = page.findViewById(R.id.input_view);
        input.getInputText().setText("你好");
        findText(input, "发送").performClick();
        waitToast("对方已将你拉黑，无法发送消息");
        // A refused send adds no item to the message list.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_message)).getAdapter().getItemCount());

        page.findViewById(R.id.ic_yuyin).performClick();
        // Without the microphone the call asks for it through the blankj permission activity,
        // started from the application context.
        Intent ask = started(com.blankj.utilcode.util.UtilsTransActivity.class);
        Activity asking = Robolectric.buildActivity(com.blankj.utilcode.util.UtilsTransActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        // The request is answered with a denial, which brings the microphone toast.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        waitToast("请开启麦克风权限");

        synchronized (backend.db) {
            // isDisturb = 1 makes the server refuse calls to him.
            him.isDisturb = 1;
        }
        grantMicrophone();
        page.findViewById(R.id.ic_yuyin).performClick();
        waitToast("该用户已开启互扰");
        synchronized (backend.db) {
            // A refused call creates no call and charges nothing: the 50 coins stay.
            assertTrue(backend.db.area(Live.State.class, Live.State::new).calls.isEmpty());
            assertEquals(50, me.gold);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) {
        try {
            // getDeclaredField looks only at the target's own class, so a field declared in a
            // superclass is not found.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // The cast is unchecked, so the caller's expected type is trusted; a reflection
            // failure becomes an AssertionError that fails the test.
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
