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

/** One-to-one chat, calls and the messages tab (D1–D10, E6) through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends Jobs {

    private final OkHttpClient http = new OkHttpClient();
    private Db.User me;
    private Db.User him;

    @Before
    public void people() throws Exception {
        me = user("13800000001", "secret1", true);
        him = user("13800000002", "secret2", true);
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
        calling.setAccessible(true);
        calling.set(TUICallingManager.sharedInstance(), null);
        ProgressDialogUtils.loadingDialog = null;
    }

    /** A request of his app. */
    private String call(Db.User u, String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        try (Response r = http.newCall(new Request.Builder().url(Backend.url(path)).header("token", u.token)
                .post(body.build()).build()).execute()) {
            return r.body().string();
        }
    }

    private Messages.State messages() {
        return Messages.state(backend.db);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** His profile, as the home lists open it, once its header is there. */
    private FriendUserCenterActivity profile() {
        FriendUserCenterActivity a = open(new Intent(context(), FriendUserCenterActivity.class).putExtra("uid", him.id + ""),
                FriendUserCenterActivity.class);
        waitFor("profile", () -> "小红".contentEquals(((TextView) a.findViewById(R.id.tv_name)).getText()));
        return a;
    }

    /** The chat with him, opened from his profile (私聊). */
    private TUIC2CChatActivity chat() {
        FriendUserCenterActivity p = profile();
        click(p, R.id.tv_say);
        TUIC2CChatActivity a = open(next(p, TUIC2CChatActivity.class), TUIC2CChatActivity.class);
        waitFor("chat page", () -> fragment(a) != null && fragment(a).getView() != null);
        return a;
    }

    private static TUIC2CChatFragment fragment(TUIC2CChatActivity a) {
        return (TUIC2CChatFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_chat);
    }

    private static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(tab);
        settle();
        return main;
    }

    /** The view under root that matches, once the screen has laid it out. */
    private static View shown(View root, Predicate<View> match) {
        View[] found = new View[1];
        waitFor("view", () -> {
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
        View shownText = shown(list, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        View row = shownText;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog dialog(Predicate<Dialog> match) {
        Dialog[] found = new Dialog[1];
        waitFor("dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && match.test(d)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Dialog dialog(String withText) {
        return dialog(d -> findText(d.getWindow().getDecorView(), withText) != null);
    }

    private static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** A screen the application context started (the call screen). */
    private static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent i;
            do {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (i != null && !screen.getName().equals(i.getComponent().getClassName()));
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    private void serverHas(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            synchronized (backend.db) {
                return condition.getAsBoolean();
            }
        });
    }

    private static void grantMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    // D1: a text, a picture (uploaded first) and a voice message pass the server, which keeps them for him.
    @Test
    public void chatTextPictureAndVoice() throws Exception {
        TUIC2CChatActivity a = chat();
        View page = fragment(a).getView();
        InputView input = page.findViewById(R.id.input_view);
        RecyclerView list = page.findViewById(R.id.rv_message);
        input.getInputText().setText("你好");
        findText(input, "发送").performClick();
        row(list, "你好");
        serverHas("text kept", () -> messages().chats.size() == 1);
        synchronized (backend.db) {
            Messages.Chat c = messages().chats.get(0);
            assertEquals(me.id, c.from);
            assertEquals(him.id, c.to);
            assertEquals("你好", c.text);
        }

        Object cos = field(fragment(a), "cosServiceUtils");
        waitFor("upload credentials", () -> field(cos, "cosXmlService") != null);
        File picture = new File(context().getCacheDir(), "photo.png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3, 4});
        findText(input, "图片").performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        row(list, "[图片]");
        serverHas("picture kept", () -> messages().chats.size() == 2);
        synchronized (backend.db) {
            String url = messages().chats.get(1).image;
            assertEquals(4, backend.file(url.substring(Backend.url("").length())).length);
        }

        View voice = findText(input, "按住说话");
        long t = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        voice.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        row(list, "[语音]");
        serverHas("voice kept", () -> messages().chats.size() == 3 && messages().chats.get(2).voice);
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
