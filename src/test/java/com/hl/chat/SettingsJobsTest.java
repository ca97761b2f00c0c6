/*
 * Robolectric tests that drive the app's settings, certification, feedback, help and media screens
 * against an in-process backend, checking both what each screen shows and what the backend
 * records. Each test signs in its own user through me(), then reaches a screen either by clicking
 * from another one (open, which builds the activity from the intent the click started) or directly
 * (start). It waits with waitFor for server replies to land. Backend state is read through state()
 * and written inside synchronized(backend.db), the same lock, so test code and backend access to
 * that object do not interleave. The update test changes the shared catalog and restores it in a
 * finally block.
 */
package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hl.chat.activity.AboutUsActivity;
import com.hl.chat.activity.AdvancedCertificationActivity;
import com.hl.chat.activity.AnchorAuthenticationDataActivity;
import com.hl.chat.activity.ApplyListActivity;
import com.hl.chat.activity.BlackListActivity;
import com.hl.chat.activity.EnlargeVideoActivity;
import com.hl.chat.activity.FeedbackActivity;
import com.hl.chat.activity.FeedbackDetailActivity;
import com.hl.chat.activity.FeedbackListActivity;
import com.hl.chat.activity.GameSkillAuthenticationActivity;
import com.hl.chat.activity.GameXinziActivity;
import com.hl.chat.activity.HelpCenterDetailActivity;
import com.hl.chat.activity.NewHandListActivity;
import com.hl.chat.activity.SettingActivity;
import com.hl.chat.activity.ShengyouAuthenticationActivity;
import com.hl.chat.activity.SkillAuthenticationActivity;
import com.hl.chat.activity.SoundCardActivity;
import com.hl.chat.activity.SystemNoticeActivity;
import com.hl.chat.activity.VedioListActivity;
import com.hl.chat.activity.VoiceSkillCertificationActivity;
import com.hl.chat.activity.WebViewActivity;
import com.hl.chat.activity.ZhSetActivity;
import com.hl.chat.activity.gold.voice.VoiceGoldActivity;
import com.hl.chat.activity.image.ImagePreviewActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.VoiceLabelBean;
import com.hl.chat.utils.DaohangUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.view.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import backend.Backend;
import backend.Db;
import backend.Settings;

/** Certification and skills, settings, feedback and help, and the rest. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends Jobs {

    /**
     * The sign-in number for each test's own user; a second user in a test needs a different
     * number, as the blacklist test's 13800000002 shows.
     */
    private static final String PHONE = "13800000001";

    /**
     * Returns the very Db.User the backend holds, so tests can later change its fields (isMak,
     * isDisturb) or read them (isReal, callPrice) directly. Tests for women's features pass 2 and
     * the others pass 1.
     */
    private Db.User me(int sex) {
        Db.User u = user(PHONE, "secret1", true);
        u.sex = sex;
        signedIn(u);
        return u;
    }

    /** The main screen on the 我的 tab, once it has loaded the profile. */
    private static MainActivity mine(Db.User u) {
        // setup() runs create, start and resume, so the navigation view exists before the tab is
        // switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.navigation))
                .setSelectedItemId(R.id.mine);
        // The profile counts as loaded once SPUtils holds the user's sex. The default "" makes get
        // return a String, so sex 2 must read back as "2". Tests then read views that the loaded
        // profile fills.
        waitFor("profile", () -> String.valueOf(u.sex).equals(SPUtils.get(context(), "sex", "")));
        return main;
    }

    /**
     * The settings screen is reached the way a user reaches it: the gear on the 我的 tab.
     */
    private static SettingActivity settings(Db.User u) {
        MainActivity main = mine(u);
        click(main, R.id.iv_setting);
        return open(main, SettingActivity.class);
    }

    /** The screen that the last click on a screen started. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Building from the intent that the click started keeps the extras the source screen put
        // on it; start, which uses a bare intent, would lose them.
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    /**
     * For screens that need no extras, or whose behaviour without extras is what the test checks.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(context(), screen)).setup().get();
    }

    /**
     * The reader runs while the backend.db lock is held, so it sees one consistent state. Objects
     * it returns, such as a Card or a Feedback, are used after the lock is released.
     */
    private <T> T state(Function<Settings.State, T> read) {
        synchronized (backend.db) {
            return read.apply(Settings.state(backend.db));
        }
    }

    /** The row of a list at a position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView only binds rows after a measure and a layout pass. An exact 1080×1920
        // size lays rows out as a phone screen would, so holders exist for the rows on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Throws NullPointerException if the position is past the data or falls below the laid-out
        // area.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows of a list's data (an empty list shows one row: its empty view). */
    private static int count(Activity a, int list) {
        RecyclerView view = a.findViewById(list);
        // A SwipeRecyclerView wraps the adapter in its own to add the swipe menus;
        // getOriginAdapter returns the BaseQuickAdapter underneath.
        Object adapter = view instanceof com.yanzhenjie.recyclerview.SwipeRecyclerView
                ? ((com.yanzhenjie.recyclerview.SwipeRecyclerView) view).getOriginAdapter() : view.getAdapter();
        // getData() counts only data items, so a list that shows just its empty view reads 0.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().size();
    }

    private static Dialog dialog() {
        // Dialogs shown from posted work appear only after the main looper runs, so the looper is
        // idled before taking the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the picker whose first row is the option, then takes it. */
    private static void pickFirst(String option) {
        // The poll waits for a showing dialog that holds a NumberPicker whose first value is the
        // option. This both waits for the picker and shows it was filled from the right list; for
        // example, after 王者荣耀 is chosen, the terminal picker starts with 安卓.
        waitFor(option, () -> {
            View picker = dialog() == null || !dialog().isShowing() ? null
                    : find(dialog().getWindow().getDecorView(), v -> v instanceof android.widget.NumberPicker);
            return picker != null && option.equals(((android.widget.NumberPicker) picker).getDisplayedValues()[0]);
        });
        confirmPicker();
    }

    private static Object field(Object o, String name) {
        // Walks up from the runtime class, because private fields declared in a superclass are not
        // visible through getDeclaredField on a subclass.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when no class up to Object declares the name.
        throw new AssertionError("no field " + name);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // A woman applies to be a voice actor from the 我的 tab; the application waits for review.
    @Test
    public void voiceActorApplicationWaitsForReview() {
        // The 声优 entry on the 我的 tab is offered to this female user.
        Db.User u = me(2);
        MainActivity main = mine(u);
        assertTrue(main.findViewById(R.id.tv_renzheng).isShown());
        click(main, R.id.tv_renzheng);
        ShengyouAuthenticationActivity screen = open(main, ShengyouAuthenticationActivity.class);
        click(screen, R.id.tv_sure);
        waitFor("application sent", screen::isFinishing);
        assertEquals("申请已提交，请等待审核", toast());
        // The submitted application is recorded as pending under the user's id.
        assertTrue(state(s -> s.makPending.contains(u.id)));

        // A fresh screen is refused while the first application is still pending, and it stays
        // open.
        ShengyouAuthenticationActivity again = start(ShengyouAuthenticationActivity.class);
        click(again, R.id.tv_sure);
        waitFor("refusal", () -> "您的申请正在审核中".equals(toast()));
        assertFalse(again.isFinishing());

        // Once the review passes, the entry is gone.
        synchronized (backend.db) {
            // Marks the review as passed. A new main screen must reload the profile for the entry
            // to disappear.
            u.isMak = 1;
        }
        MainActivity after = mine(u);
        waitFor("entry hidden", () -> !after.findViewById(R.id.tv_renzheng).isShown());
    }

    // The chosen voice labels are saved and come back chosen.
    @Test
    public void voiceSkillLabelsAreSaved() {
        Db.User u = me(2);
        // The title extra becomes the toolbar title, as the next assertion checks.
        Intent intent = new Intent(context(), VoiceSkillCertificationActivity.class).putExtra("title", "语音技能");
        VoiceSkillCertificationActivity screen = Robolectric.buildActivity(VoiceSkillCertificationActivity.class, intent).setup().get();
        assertEquals("语音技能", text(screen, R.id.toolbar_title));
        waitFor("labels", () -> count(screen, R.id.recyclerView) == 6);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Clicking positions 0 and 2 saves ids {1, 3}, so with the backend's labels the id is the
        // position plus one.
        row(list, 0).performClick();
        row(list, 2).performClick();
        click(screen, R.id.tv_sure);
        waitFor("saved", screen::isFinishing);
        assertEquals(Set.of(1, 3), state(s -> s.voiceLabels.get(u.id)));

        // Reopened with the same intent, the server's saved choices mark the label at position 2
        // as chosen and the one at position 1 as not chosen.
        VoiceSkillCertificationActivity again = Robolectric.buildActivity(VoiceSkillCertificationActivity.class, intent).setup().get();
        waitFor("labels", () -> count(again, R.id.recyclerView) == 6);
        List<?> labels = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter()).getData();
        assertTrue(((VoiceLabelBean.DataBean) labels.get(2)).isIs_choose());
        assertFalse(((VoiceLabelBean.DataBean) labels.get(1)).isIs_choose());
    }

    // Game, terminal, version and rank are picked from the server's lists and certified.
    @Test
    public void gameSkillIsCertified() {
        Db.User u = me(2);
        Intent intent = new Intent(context(), GameSkillAuthenticationActivity.class).putExtra("title", "游戏技能");
        GameSkillAuthenticationActivity screen = Robolectric.buildActivity(GameSkillAuthenticationActivity.class, intent).setup().get();
        // mList holds the games from the server. Waiting for both keeps the later picker clicks
        // from meeting an empty list.
        waitFor("games", () -> ((List<?>) field(screen, "mList")).size() == 2);
        click(screen, R.id.tv_sure);
        // The missing game is refused before any request, so the toast can be read right after the
        // click.
        assertEquals("请选择游戏标签", toast());

        click(screen, R.id.ll_select_game);
        // Each pick fills the next level. The terminal, version and rank pickers only get their
        // lists once the level above is chosen.
        pickFirst("王者荣耀");
        click(screen, R.id.ll_game_zd);
        pickFirst("安卓");
        click(screen, R.id.ll_game_version);
        pickFirst("QQ区");
        click(screen, R.id.tv_sure);
        // Game, terminal and version are set, but a missing rank is still refused.
        assertEquals("请选择游戏段位", toast());
        click(screen, R.id.ll_game_dd);
        pickFirst("钻石");
        click(screen, R.id.tv_sure);
        waitFor("certified", screen::isFinishing);
        // The stored ids are in the order game, terminal, version, rank.
        assertEquals("[101, 1011, 1021, 1031]", state(s -> java.util.Arrays.toString(s.gameSkills.get(u.id))));

        GameSkillAuthenticationActivity again = Robolectric.buildActivity(GameSkillAuthenticationActivity.class, intent).setup().get();
        // A new screen shows the saved skill by name, loaded from the server.
        waitFor("saved skill shown", () -> text(again, R.id.tv_status_three).equals("钻石"));
        assertEquals("王者荣耀", text(again, R.id.tv_status));
    }

    // A woman records sound cards (a take under 3 s is dropped), lists and deletes them.
    @Test
    public void soundCardsAreRecordedAndDeleted() {
        Db.User u = me(2);
        // Recording permissions are granted up front so no permission prompt interrupts the long
        // press.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.needPermissions3);
        MainActivity main = mine(u);
        click(main, R.id.ll_kapian);
        SoundCardActivity screen = open(main, SoundCardActivity.class);
        click(screen, R.id.tv_sure);
        Dialog recorder = dialog();
        View button = recorder.findViewById(R.id.iv_record);

        // A long press starts recording, and lift() stops it. The dialog's timer text shows how
        // long the take has run.
        button.performLongClick();
        waitFor("recording", () -> text(recorder, R.id.tv_record_time).equals("00:00:01"));
        lift(button);
        waitFor("short take dropped", () -> "录音时间不得少于3秒".equals(toast()));
        // A take of 1 second is dropped with a toast, but the recorder stays open for another try.
        assertTrue(recorder.isShowing());

        button.performLongClick();
        // Lifting at 3 seconds keeps the take; 3 s itself is allowed, as the saved duration of 3
        // confirms.
        waitFor("three seconds", () -> text(recorder, R.id.tv_record_time).equals("00:00:03"));
        lift(button);
        waitFor("card listed", () -> count(screen, R.id.recyclerView) == 1);
        Settings.Card card = state(s -> s.cards.get(0));
        assertEquals(3, card.duration);
        // Stripping the backend's base address turns the card's URL into the stored file's path.
        // The file must be longer than 44 bytes.
        assertTrue(backend.file(card.url.substring(Backend.url("").length())).length > 44);

        // the row's swipe menu: the 删除 item holds its title
        ((View) findText(row(screen.findViewById(R.id.recyclerView), 0), "删除").getParent()).performClick();
        // The swipe menu's delete removes the card on the server, not only from the list.
        waitFor("card deleted", () -> state(s -> s.cards.isEmpty()));
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The finger leaves the record button. */
    private static void lift(View button) {
        // An ACTION_UP at the current uptime, with the down time equal to the event time, at
        // position 0,0 and with no meta state. The button reads only the action.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    // Real-name certification checks the ID-card number on the server.
    @Test
    public void realNameIsCertified() {
        Db.User u = me(1);
        AdvancedCertificationActivity screen = start(AdvancedCertificationActivity.class);
        type(screen, R.id.et_name, "张三");
        // This number and the accepted one differ only in the last character: the server refuses 1
        // and accepts X.
        type(screen, R.id.et_card, "110105194912310021");
        click(screen, R.id.tv_sure);
        waitFor("refusal", () -> "身份证号码有误".equals(toast()));
        // A refused check leaves isReal at 0; a successful one sets it to 1.
        assertEquals(0, u.isReal);

        type(screen, R.id.et_card, "11010519491231002X");
        click(screen, R.id.tv_sure);
        waitFor("certified", screen::isFinishing);
        assertEquals("认证成功", toast());
        assertEquals(1, u.isReal);
    }

    // The skill overview shows what is certified and leads to the skills; the anchor data
    // screen and the salary picker open.
    @Test
    public void skillOverviewShowsStatus() {
        Db.User u = me(2);
        synchronized (backend.db) {
            // The ids 3 and 4 are saved in insertion order. The overview shows their names in that
            // order, joined with 、.
            Settings.state(backend.db).voiceLabels.put(u.id, new java.util.LinkedHashSet<>(List.of(3, 4)));
        }
        SkillAuthenticationActivity screen = start(SkillAuthenticationActivity.class);
        waitFor("status", () -> text(screen, R.id.tv_status).equals("御姐音、温柔音"));
        assertEquals("未认证", text(screen, R.id.tv_status_one));
        click(screen, R.id.ll_game_skill);
        // Clicking ll_game_skill starts the game skill screen; next takes the intent that click
        // started, as it does in open.
        next(screen, GameSkillAuthenticationActivity.class);

        AnchorAuthenticationDataActivity anchor = start(AnchorAuthenticationDataActivity.class);
        assertEquals("主播认证资料", text(anchor, R.id.toolbar_title));
        GameXinziActivity salary = start(GameXinziActivity.class);
        click(salary, R.id.tv_sure);
        assertTrue(salary.isFinishing());
        // Confirming the salary picker with nothing chosen finishes with an empty "bean" extra.
        assertEquals("", shadowOf(salary).getResultIntent().getStringExtra("bean"));
    }

    // The do-not-disturb and recommendation switches show and set the server's state.
    @Test
    public void switchesAreSaved() {
        Db.User u = me(1);
        synchronized (backend.db) {
            // With do-not-disturb already on in the backend, the switch must come up checked from
            // the server's reply.
            u.isDisturb = 1;
        }
        SettingActivity screen = settings(u);
        // The voice price row is hidden for this male user; voicePriceIsSaved shows it to a woman.
        assertFalse(screen.findViewById(R.id.ll_voice_gold).isShown());
        SwitchButton disturb = screen.findViewById(R.id.mSbVerify);
        waitFor("server state", disturb::isChecked);
        // settle runs after the switch shows the server state and before the clicks, so pending
        // work finishes before the toggles.
        settle();
        // Both switches are toggled, and the test passes once both flags are 0 in the backend.
        disturb.performClick();
        screen.findViewById(R.id.mSbgx).performClick();
        waitFor("saved", () -> {
            synchronized (backend.db) {
                return u.isDisturb == 0 && u.isPersonalRecommend == 0;
            }
        });
    }

    // My blacklist lists the blocked user; removing them unblocks on the server.
    @Test
    public void blacklistRemovesUser() {
        Db.User u = me(1);
        Db.User other = user("13800000002", "secret2", true);
        synchronized (backend.db) {
            other.nick = "小红";
            // The block is set straight in the backend, so the list's only source is the server.
            backend.db.blocked(u.id).add(other.id);
        }
        SettingActivity settings = settings(u);
        click(settings, R.id.ll_black_list);
        BlackListActivity screen = open(settings, BlackListActivity.class);
        waitFor("blocked user", () -> count(screen, R.id.recyclerView) == 1);
        View row = row(screen.findViewById(R.id.recyclerView), 0);
        assertEquals("小红", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        row.findViewById(R.id.item_cancel).performClick();
        // The count falls to 0 even though the empty view still shows one row.
        waitFor("list emptied", () -> count(screen, R.id.recyclerView) == 0);
        assertTrue(backend.db.blocked(u.id).isEmpty());
    }

    // Clearing the cache empties the cache folder and shows the new size.
    @Test
    public void cacheIsCleared() throws Exception {
        Db.User u = me(1);
        java.io.File file = new java.io.File(context().getCacheDir(), "old.bin");
        // 4096 bytes in the cache folder are shown as "4KB".
        java.nio.file.Files.write(file.toPath(), new byte[4096]);
        SettingActivity screen = settings(u);
        assertEquals("4KB", text(screen, R.id.tv_cache_num));
        click(screen, R.id.ll_huancun);
        dialog().findViewById(R.id.tv_sure).performClick();
        // Clearing happens inside the confirm click, so the file is gone and the label reads "0K"
        // with no wait.
        assertFalse(file.exists());
        assertEquals("0K", text(screen, R.id.tv_cache_num));
    }

    // 检查更新 offers the version the server names, and 立即更新 opens its download address.
    @Test
    public void updateIsOffered() {
        Db.User u = me(1);
        signedIn(u);
        // The catalog object is changed in place. ContrastVersionNum compares part by part, so
        // 2.0.0 counts as newer, and the dialog names that version.
        com.google.gson.JsonObject android = backend.catalog.getAsJsonObject("appVersion").getAsJsonObject("android");
        android.addProperty("android_version", "2.0.0");
        try {
            SettingActivity screen = start(SettingActivity.class);
            click(screen, R.id.ll_banben);
            waitFor("update dialog", () -> dialog() != null && dialog().isShowing()
                    && findText(dialog().getWindow().getDecorView(), "发现新版本 2.0.0") != null);
            dialog().findViewById(R.id.tv_update_update).performClick();
            // 立即更新 starts an activity whose data is the catalog's android_down_url.
            assertEquals(android.get("android_down_url").getAsString(), shadowOf(screen).getNextStartedActivity().getDataString());
        } finally {
            // Restored so that later tests sharing the catalog are not offered an update.
            android.addProperty("android_version", "1.0.0");
        }
    }

    // A woman adds, edits and deletes greeting phrases.
    @Test
    public void greetingPhrasesAreManaged() {
        Db.User u = me(2);
        SettingActivity settings = settings(u);
        // The greeting phrase row is shown to this female user.
        assertTrue(settings.findViewById(R.id.ll_zh_list).isShown());
        click(settings, R.id.ll_zh_list);
        ZhSetActivity screen = open(settings, ZhSetActivity.class);
        click(screen, R.id.tv_add);
        // The add dialog's text is set straight on et_content and then confirmed.
        Dialog add = dialog();
        ((TextView) add.findViewById(R.id.et_content)).setText("你好呀");
        add.findViewById(R.id.tv_sure).performClick();
        waitFor("phrase listed", () -> count(screen, R.id.recyclerView) == 1);
        assertEquals("你好呀", state(s -> s.phrases.get(0).body));

        // iv_zh_bj opens the edit dialog, filled with the current text.
        row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_zh_bj).performClick();
        Dialog edit = dialog();
        assertEquals("你好呀", text(edit, R.id.et_content));
        ((TextView) edit.findViewById(R.id.et_content)).setText("晚上好");
        edit.findViewById(R.id.tv_sure).performClick();
        waitFor("phrase changed", () -> state(s -> s.phrases.get(0).body).equals("晚上好"));

        // Waiting for the reloaded row means the delete below acts on the edited phrase's row and
        // not on a stale one.
        waitFor("list reloaded", () -> "晚上好".equals(((TextView) row(screen.findViewById(R.id.recyclerView), 0)
                .findViewById(R.id.edit_title)).getText().toString()));
        // iv_zh_sc deletes the phrase on the server, and the list then empties.
        row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_zh_sc).performClick();
        waitFor("phrase deleted", () -> count(screen, R.id.recyclerView) == 0);
        assertTrue(state(s -> s.phrases.isEmpty()));
    }

    // A woman sets her voice-call price inside the offered range.
    @Test
    public void voicePriceIsSaved() {
        Db.User u = me(2);
        SettingActivity settings = settings(u);
        click(settings, R.id.ll_voice_gold);
        VoiceGoldActivity screen = open(settings, VoiceGoldActivity.class);
        // The allowed range comes from the server. The field starts at 30 before the user types.
        waitFor("range", () -> text(screen, R.id.tv_range).contains("10-200"));
        assertEquals("30", text(screen, R.id.et_price));
        type(screen, R.id.et_price, "50");
        click(screen, R.id.tv_sure);
        waitFor("saved", screen::isFinishing);
        assertEquals(50, u.callPrice);
    }

    // About us shows the text the server keeps.
    @Test
    public void aboutUsShowsText() {
        Db.User u = me(1);
        SettingActivity settings = settings(u);
        click(settings, R.id.ll_about_us);
        AboutUsActivity screen = open(settings, AboutUsActivity.class);
        assertEquals("关于我们", text(screen, R.id.toolbar_title));
        WebView web = screen.findViewById(R.id.web);
        // The text is loaded with loadDataWithBaseURL, so it is the data and not a URL that is
        // checked.
        waitFor("text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("一款语音交友应用"));
    }

    // Feedback with a screenshot, then the history and the reply.
    @Test
    public void feedbackIsSentAndListed() throws Exception {
        Db.User u = me(1);
        SettingActivity settings = settings(u);
        click(settings, R.id.ll_feed_back);
        FeedbackActivity screen = open(settings, FeedbackActivity.class);
        // Uploads need the storage client, which exists only once the credentials request has
        // filled cosXmlService.
        waitFor("upload credentials", () -> field(field(screen, "cosServiceUtils"), "cosXmlService") != null);
        // Two screenshots are picked together; the pick is made again until both uploads begin
        // in one millisecond, the time that their keys are made from.
        List<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        // Pictures of 3 and 5 bytes let each stored upload be told apart later by its length.
        for (int size : new int[] {3, 5}) {
            picked.add(picture("shot" + size + ".jpg", new byte[size]));
        }
        List<String> urls = new ArrayList<>();
        // The first pass always runs because urls is empty. Later passes stop when both URLs share
        // a millisecond, or after 50 tries.
        for (int tries = 0; tries < 50 && (urls.isEmpty() || !millis(urls.get(0)).equals(millis(urls.get(1)))); tries++) {
            // Request code 188 with PictureSelector's result intent delivers the two pictures as
            // if the picker had returned them.
            shadowOf(screen).callOnActivityResult(188, Activity.RESULT_OK,
                    com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(picked)));
            waitFor("uploaded", () -> ((List<?>) field(screen, "imageList1")).size() == 2);
            urls = new ArrayList<>((List<String>) field(screen, "imageList1"));
        }
        click(screen, R.id.tv_sure);
        // An empty text is refused first, even with pictures uploaded.
        assertEquals("请填写您的反馈意见", toast());
        type(screen, R.id.et_content, "声音卡片播放没有声音");
        click(screen, R.id.tv_sure);
        // liner_2 becoming visible marks the feedback as sent.
        waitFor("sent", () -> screen.findViewById(R.id.liner_2).getVisibility() == View.VISIBLE);
        Settings.Feedback sent = state(s -> s.feedback.get(0));
        assertEquals("声音卡片播放没有声音", sent.body);
        java.util.Set<Integer> sizes = new java.util.TreeSet<>();
        for (String img : sent.imgs) {
            sizes.add(backend.file(img.substring(Backend.url("").length())).length);
        }
        // Both lengths present means the two uploads made in one millisecond were stored as two
        // separate files.
        assertEquals(java.util.Set.of(3, 5), sizes);

        synchronized (backend.db) {
            // The reply is written straight to the backend, so the history must fetch it again to
            // show it.
            sent.status = 1;
            sent.replyTxt = "已修复，请更新";
        }
        // tv_clear_all leads to the feedback history.
        click(screen, R.id.tv_clear_all);
        FeedbackListActivity list = open(screen, FeedbackListActivity.class);
        waitFor("history", () -> count(list, R.id.recyclerView) == 1);
        row(list.findViewById(R.id.recyclerView), 0).performClick();
        FeedbackDetailActivity detail = open(list, FeedbackDetailActivity.class);
        assertEquals("声音卡片播放没有声音", text(detail, R.id.tv_body));
        assertEquals("已修复，请更新", text(detail, R.id.tv_hf));
    }

    private static String millis(String url) {
        // Takes the digits right after the last slash, up to the first non-digit in the file name;
        // "…/upload/123456.jpg" gives "123456". A URL that does not match is returned unchanged.
        return url.replaceAll(".*/(\\d+)\\D[^/]*$", "$1");
    }

    // Customer service opens the page the server names for this user.
    @Test
    public void customerServiceOpens() {
        Db.User u = me(1);
        SettingActivity settings = settings(u);
        click(settings, R.id.ll_kefu);
        HelpCenterDetailActivity screen = open(settings, HelpCenterDetailActivity.class);
        WebView web = screen.findViewById(R.id.web);
        waitFor("page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The page address carries the signed-in user's id as the uid query.
        assertEquals(Backend.url("static/kefu.html") + "?uid=" + u.id, shadowOf(web).getLastLoadedUrl());
    }

    // The tutorial and headline lists each show their own notices; a notice opens its text.
    @Test
    public void noticeListsOpenNotices() {
        me(1);
        NewHandListActivity tutorials = start(NewHandListActivity.class);
        // Three tutorials come from the server. The first row's title and its page text are
        // checked below.
        waitFor("tutorials", () -> count(tutorials, R.id.recyclerView) == 3);
        View first = row(tutorials.findViewById(R.id.recyclerView), 0);
        assertEquals("如何完善个人资料", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.performClick();
        WebViewActivity page = open(tutorials, WebViewActivity.class);
        WebView web = page.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("上传头像并填写昵称"));

        ApplyListActivity headlines = start(ApplyListActivity.class);
        // The headline list loads its own two notices, not the three tutorials.
        waitFor("headlines", () -> count(headlines, R.id.recyclerView) == 2);

        SystemNoticeActivity notices = start(SystemNoticeActivity.class);
        assertEquals("系统通知", text(notices, R.id.toolbar_title));
    }

    // A picture opens full screen at the one tapped; a tap closes it.
    @Test
    public void picturePreview() {
        ArrayList<String> pictures = new ArrayList<>(List.of(Backend.url("static/a.png"), Backend.url("static/b.png")));
        // Asks to open at index 1 of two pictures. The started intent is then used to build the
        // screen.
        ImagePreviewActivity.intoImagePreview(context(), 1, pictures);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.vp_image);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getItemCount());
        // A ViewPager2's first child is its inner RecyclerView; position 1 is the page on show.
        row((RecyclerView) pager.getChildAt(0), 1).findViewById(R.id.iv_preview).performClick();
        assertTrue(screen.isFinishing());
    }

    // A video plays enlarged from its address.
    @Test
    public void videoIsEnlarged() {
        String url = Backend.url("cos/upload/v.mp4");
        // ShadowMediaPlayer needs media info for a data source before it can prepare it. Here that
        // is 5000 ms of duration and no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        EnlargeVideoActivity screen = Robolectric.buildActivity(EnlargeVideoActivity.class,
                new Intent(context(), EnlargeVideoActivity.class).putExtra("videoUrl", url)).setup().get();
        xyz.doikki.videoplayer.player.VideoView video = screen.findViewById(R.id.video_view);
        waitFor("playing", () -> video.getCurrentPlayState() == xyz.doikki.videoplayer.player.VideoView.STATE_PLAYING);
        // The player holds the exact address that was passed as the videoUrl extra.
        assertEquals(url, field(video, "mUrl"));
    }

    // Short videos, and a search by name (an empty search is refused).
    @Test
    public void shortVideosAreSearched() {
        me(1);
        VedioListActivity screen = start(VedioListActivity.class);
        waitFor("videos", () -> count(screen, R.id.recyclerView) == 3);
        // An empty search is refused with a toast before any request.
        click(screen, R.id.iv_search);
        assertEquals("输入搜索内容", toast());
        type(screen, R.id.et_goods_name, "声优");
        click(screen, R.id.iv_search);
        // The search for 声优 narrows three videos to one.
        waitFor("found", () -> count(screen, R.id.recyclerView) == 1);
        assertEquals("声优配音示范", ((TextView) row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_title)).getText().toString());
    }

    // Without a maps app each choice says which one is missing and opens nothing.
    @Test
    public void mapsChooserWithoutMapsApps() {
        Activity host = start(SystemNoticeActivity.class);
        // No maps apps are installed under Robolectric, so each call ends with its toast.
        DaohangUtils.openGaoDeNavi(host, 31.2, 121.4, "起点", 31.3, 121.5, "终点");
        assertEquals("您尚未安装高德地图", toast());
        DaohangUtils.openTencentMap(host, 31.2, 121.4, "起点", 31.3, 121.5, "终点");
        assertEquals("您尚未安装腾讯地图", toast());
        DaohangUtils.openBaiDuNavi(host, 31.2, 121.4, "起点", 31.3, 121.5, "终点");
        assertEquals("您尚未安装百度地图", toast());
        // None of the three calls started an activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    // The crash screen starts from its manifest entry.
    @Test
    public void crashScreenStarts() {
        // Built from the default intent, the crash screen must stay open rather than finish at
        // once.
        DefaultErrorActivity screen = Robolectric.buildActivity(DefaultErrorActivity.class).setup().get();
        assertFalse(screen.isFinishing());
    }

    // Rules: nothing selected, an empty phrase, a price out of range, feedback without a picture.
    @Test
    public void emptyOrOutOfRangeInputIsRefused() {
        Db.User u = me(2);
        // Opened without a title extra, the screen still loads all six labels.
        VoiceSkillCertificationActivity skills = start(VoiceSkillCertificationActivity.class);
        waitFor("labels", () -> count(skills, R.id.recyclerView) == 6);
        // Confirming with no label chosen neither saves nor closes; settle lets any request run
        // before the checks.
        click(skills, R.id.tv_sure);
        settle();
        assertFalse(skills.isFinishing());
        assertTrue(state(s -> s.voiceLabels.isEmpty()));

        ZhSetActivity phrases = start(ZhSetActivity.class);
        click(phrases, R.id.tv_add);
        // Confirming the add dialog with no text is refused.
        dialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入内容", toast());

        VoiceGoldActivity price = start(VoiceGoldActivity.class);
        waitFor("range", () -> text(price, R.id.tv_range).contains("10-200"));
        // 500 is above the 10-200 range and is refused with the range in the toast.
        type(price, R.id.et_price, "500");
        click(price, R.id.tv_sure);
        assertEquals("价格需在10-200金币之间", toast());

        FeedbackActivity feedback = start(FeedbackActivity.class);
        type(feedback, R.id.et_content, "无法登录");
        click(feedback, R.id.tv_sure);
        // Text alone is not enough: feedback needs a picture.
        assertEquals("请上传图片", toast());
        settle();
        // None of the refusals stored a phrase or feedback, and the call price is still 0.
        assertTrue(state(s -> s.phrases.isEmpty() && s.feedback.isEmpty()));
        assertEquals(0, u.callPrice);
    }
}
