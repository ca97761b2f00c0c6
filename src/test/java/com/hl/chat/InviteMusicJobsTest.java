/*
 * Drives the app's invite, team and music screens under Robolectric against an in-process backend,
 * checking both what the screens show and what the backend's database holds afterwards. Each test
 * seeds users, spending or song lists directly in the database under its lock, then opens screens,
 * clicks through them and waits for asynchronous results. The tests also read the clipboard and
 * query a fake device media store. A few need extra setup before the screen they exercise is
 * built: the media provider must be installed and the player service registered for binding.
 */
package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hl.chat.PlayMusic.MusicService;
import com.hl.chat.PlayMusic.PlayerActivity;
import com.hl.chat.activity.AllMusicActivity;
import com.hl.chat.activity.InviteFriendActivity;
import com.hl.chat.activity.InviteFriendActivity2;
import com.hl.chat.activity.InvitePostActivity;
import com.hl.chat.activity.LocalMusicActivity;
import com.hl.chat.activity.LoginActivity2;
import com.hl.chat.activity.MyMasterWorkerActivity;
import com.hl.chat.activity.MyMusicActivity;
import com.hl.chat.activity.MyTeamActivity;
import com.hl.chat.activity.MyTeamDetailsListActivity;
import com.hl.chat.activity.MyTeamDetailsListActivity3;
import com.hl.chat.activity.RegisterActivity2;
import com.hl.chat.activity.UploadMusicActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.fragment.MusicFragment;
import com.hl.chat.fragment.MyMusicListFragment;
import com.hl.chat.liteav.ui.room.VoiceRoomAnchorActivity;
import com.hl.chat.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Db;
import backend.Music;

/** Team and invite and the music library through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InviteMusicJobsTest extends Jobs {

    /**
     * Phone of the signed-in user; the other users in these tests get different numbers so lookups
     * by phone stay unique.
     */
    private static final String PHONE = "13800000001";

    /**
     * Creates the user and signs in as them, so every screen opened afterwards acts for this
     * account.
     */
    private Db.User me() {
        Db.User me = user(PHONE, "secret1", true);
        signedIn(me);
        return me;
    }

    /** A user who registered with the master's invite code. */
    private Db.User apprentice(String phone, Db.User master) {
        Db.User u = user(phone, "secret1", true);
        // The database is shared with the backend's request handling, so writes take its monitor,
        // as every read in this class does.
        synchronized (backend.db) {
            u.master = master.id;
        }
        return u;
    }

    /** The user spends coins: what the team's performance is made of. */
    private void spend(Db.User u, int coins) throws Backend.Refusal {
        synchronized (backend.db) {
            // Credits the coins first so that the debit that follows cannot be refused for lack of
            // funds. The balance ends where it started, but a spending record labelled 送礼物 is left
            // behind.
            u.gold += coins;
            backend.db.coins(u, -coins, "送礼物");
        }
    }

    private List<Integer> myMusic(Db.User u) {
        // Copies the list while the lock is held, so callers get a snapshot that later backend
        // changes cannot alter.
        synchronized (backend.db) {
            return List.copyOf(backend.db.area(Music.State.class, Music.State::new).list(u.id));
        }
    }

    private Music.Song song(int id) {
        synchronized (backend.db) {
            return backend.db.area(Music.State.class, Music.State::new).songs.get(id);
        }
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the screen through create, start and resume, so its views and first
        // requests are live on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager cm = context().getSystemService(ClipboardManager.class);
        // Returns null when nothing has been copied yet, which lets waits poll until a copy lands.
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only the children the list has laid out are scanned, so a row that is not yet bound or
        // is off-screen gives null; callers wrap this in waitFor.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static MainActivity mineTab() {
        // Selecting the mine item switches the bottom navigation to that tab and loads the profile
        // shown there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.mine);
        return main;
    }

    /** The device's media store: the songs it lists, and the files saved into it. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * One shared cursor serves every query; tests add rows to it before the screen that lists
         * device songs is opened.
         */
        final MatrixCursor songs = new MatrixCursor(new String[] {"_id", "title", "artist", "album_id", "duration", "_data", "is_music"});
        /**
         * Holds one stream per insert, in insert order, so a test can check the bytes that a save
         * wrote.
         */
        final List<ByteArrayOutputStream> saved = new ArrayList<>();

        static DeviceMedia install() {
            // Registers under the media store authority, so the app's resolver calls for media
            // reach this provider instead of the platform's.
            return Robolectric.buildContentProvider(DeviceMedia.class).create(MediaStore.AUTHORITY).get();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI, projection, selection and order, so every media query sees the same
            // rows.
            return songs;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Each insert gets a fresh stream. The returned URI ends in the 1-based count, so the
            // first save becomes id 1 and later saves never collide.
            saved.add(new ByteArrayOutputStream());
            Uri item = ContentUris.withAppendedId(uri, saved.size());
            // Wiring the stream to that URI makes the app's openOutputStream on the new item write
            // into the stream kept in saved.
            shadowOf(context().getContentResolver()).registerOutputStream(item, saved.get(saved.size() - 1));
            return item;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Lets a screen bind the player service as Android would, and the player decode the song. */
    private static MusicService.MusicServiceBinder playerService(String path, int duration) {
        // A real service instance is used, so play state and the current song come from the app's
        // own code.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        MusicService.MusicServiceBinder binder = (MusicService.MusicServiceBinder) service.onBind(null);
        // With this registered, a bindService call for MusicService delivers this binder. It has
        // to be done before the player screen is built, because the screen binds while it is being
        // set up.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), MusicService.class), binder);
        // Gives the shadow media player a duration for the path, so the player can prepare it
        // instead of failing to load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(duration, 0));
        return binder;
    }

    // The mine tab's invite slide opens the invite page (code, share, totals, rules); the code
    // copies; the poster of my link shows and saves.
    @Test
    public void inviteFriendsFromMineBanner() throws Exception {
        Db.User me = me();
        // A direct apprentice who spends 30 coins gives the page 1 invited person and 3.00 earned,
        // which is 10% of 30.
        spend(apprentice("13800000002", me), 30);
        MainActivity main = mineTab();
        // The banner fills its pager asynchronously, so the click waits until a first page exists.
        waitFor("banner", () -> main.findViewById(R.id.banner) != null
                && ((com.youth.banner.Banner) main.findViewById(R.id.banner)).getViewPager().getChildCount() > 0);
        ((com.youth.banner.Banner) main.findViewById(R.id.banner)).getViewPager().getChildAt(0).performClick();
        InviteFriendActivity2 invite = open(InviteFriendActivity2.class, next(main, InviteFriendActivity2.class));
        // The code arrives from the backend after the page opens; the other fields are read only
        // once it has loaded.
        waitFor("invite page", () -> me.inviteCode.equals(text(invite.getWindow().getDecorView(), R.id.tv_code)));
        View page = invite.getWindow().getDecorView();
        assertEquals("10%", text(page, R.id.tv_bf));
        assertEquals("1", text(page, R.id.tv_ren));
        assertEquals("3.00", text(page, R.id.tv_yuan));
        assertEquals(2, ((RecyclerView) invite.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        click(invite, R.id.tv_copy);
        assertEquals("复制成功", toast());
        assertEquals(me.inviteCode, clipboard());

        click(invite, R.id.liner_yq);
        InvitePostActivity post = open(InvitePostActivity.class, next(invite, InvitePostActivity.class));
        ImageView poster = post.findViewById(R.id.iv_yq);
        waitFor("poster", () -> poster.getDrawable() instanceof BitmapDrawable);
        assertEquals(360, ((BitmapDrawable) poster.getDrawable()).getBitmap().getWidth());
        // The provider is installed only now, just before the long press, so the save that follows
        // is the first insert and lands in saved.get(0).
        DeviceMedia gallery = DeviceMedia.install();
        poster.performLongClick();
        assertEquals("保存成功", toast());
        assertTrue(gallery.saved.get(0).size() > 0);
        settle();
    }

    // Registering with an invite code makes the new user the inviter's apprentice;
    // an unknown code registers no one.
    @Test
    public void registerWithInviteCode() {
        // This user's inviteCode is what the second registration attempt types.
        Db.User master = user(PHONE, "secret1", true);
        String phone = "13800000002";
        LoginActivity2 login = open(LoginActivity2.class, new Intent(context(), LoginActivity2.class));
        click(login, R.id.tv_register);
        RegisterActivity2 screen = open(RegisterActivity2.class, next(login, RegisterActivity2.class));
        type(screen, R.id.et_mobile, phone);
        click(screen, R.id.tv_obtain_code);
        // The verification code is only readable after the backend has stored it for this phone,
        // so the test waits for that entry.
        waitFor("sms code", () -> {
            synchronized (backend.db) {
                return backend.db.sms.containsKey(phone);
            }
        });
        type(screen, R.id.et_password, "secret1");
        type(screen, R.id.et_confirm_password, "secret1");
        synchronized (backend.db) {
            type(screen, R.id.et_verification_code, backend.db.sms.get(phone));
        }
        // A code that matches no user must be refused with 邀请码不存在. Registration stays on this
        // screen, so the same form is reused.
        type(screen, R.id.edit_invite, "ZZZZZZ");
        ((CheckBox) screen.findViewById(R.id.ck_agree)).setChecked(true);
        click(screen, R.id.liner_register);
        waitFor("refused", () -> "邀请码不存在".equals(toast()));

        type(screen, R.id.edit_invite, master.inviteCode);
        click(screen, R.id.liner_register);
        // Success returns to the login screen; the waits there keep the database read below from
        // running before registration has finished.
        next(screen, LoginActivity2.class);
        synchronized (backend.db) {
            assertEquals(master.id, backend.db.byPhone(phone).master);
        }
    }

    // The old invite page shows my code and copies my register link.
    @Test
    public void oldInviteLinkCopies() {
        Db.User me = me();
        mineTab();
        // The old invite page reads the code from preferences, which the mine tab stores after its
        // profile request, so the test waits for that first.
        waitFor("profile", () -> me.inviteCode.equals(SPUtils.get(context(), "invite_code", "")));
        InviteFriendActivity screen = open(InviteFriendActivity.class, new Intent(context(), InviteFriendActivity.class));
        assertEquals("邀请码: " + me.inviteCode, text(screen.getWindow().getDecorView(), R.id.tv_invite_code));
        // The click is retried because the link comes from a request: performClick returns true
        // once a listener is set, and the clipboard stays empty until the link has arrived.
        waitFor("link copied", () -> screen.findViewById(R.id.tv_copy).performClick() && clipboard() != null);
        assertTrue(clipboard(), clipboard().startsWith(Constants.URL) && clipboard().endsWith("invitation_code=" + me.inviteCode));
        settle();
    }

    // My team's totals and members, then the team's spending, newest first; the old list names who spent.
    @Test
    public void myTeamAndIncome() throws Exception {
        Db.User me = me();
        Db.User first = apprentice("13800000002", me);
        // Spending of 5 by me, 30 by the direct apprentice and 20 by a second-level one gives:
        // team 2 members, 1 direct, personal 5, team total 30+20=50.
        spend(me, 5);
        spend(first, 30);
        spend(apprentice("13800000003", first), 20);
        MyTeamActivity team = open(MyTeamActivity.class, new Intent(context(), MyTeamActivity.class));
        View page = team.getWindow().getDecorView();
        waitFor("team", () -> "2".equals(text(page, R.id.tv_team_num)));
        assertEquals("1", text(page, R.id.tv_zhi));
        assertEquals("5", text(page, R.id.tv_personal_income));
        assertEquals("50", text(page, R.id.tv_total_income));
        View member = row(team.findViewById(R.id.recyclerView), "13800000002");
        assertEquals("直推人数 1人", text(member, R.id.tv_zhi_num));
        assertEquals("30", text(member, R.id.tv_personal_income));

        click(team, R.id.ll_total_income);
        MyTeamDetailsListActivity3 details = open(MyTeamDetailsListActivity3.class, next(team, MyTeamDetailsListActivity3.class));
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        // The two rows are the team's two spends. Newest first puts the 20 coins spent last at the
        // top.
        waitFor("team record", () -> rows.getChildCount() == 2);
        assertEquals("20.00金币", text(rows.getChildAt(0), R.id.tv_num));
        assertEquals("送礼物", text(rows.getChildAt(1), R.id.tv_content));

        // Opened directly rather than by a click; it lists team accounts, with the second-level
        // spender first.
        MyTeamDetailsListActivity old = open(MyTeamDetailsListActivity.class, new Intent(context(), MyTeamDetailsListActivity.class));
        RecyclerView accounts = old.findViewById(R.id.recyclerView);
        waitFor("accounts", () -> accounts.getChildCount() == 2);
        assertEquals("13800000003", text(accounts.getChildAt(0), R.id.tv_nickname));
    }

    // Binding a master by invite code; the page then shows the master.
    @Test
    public void bindMaster() {
        Db.User me = me();
        Db.User master = user("13800000002", "secret1", true);
        synchronized (backend.db) {
            // The nickname is what the bound page must display; it is set before any screen
            // fetches the user.
            master.nick = "老王";
        }
        MyMasterWorkerActivity screen = open(MyMasterWorkerActivity.class, new Intent(context(), MyMasterWorkerActivity.class));
        bindDialog(screen, master.inviteCode);
        waitFor("bound", () -> "绑定成功".equals(toast()));
        synchronized (backend.db) {
            assertEquals(master.id, me.master);
        }
        MyMasterWorkerActivity again = open(MyMasterWorkerActivity.class, new Intent(context(), MyMasterWorkerActivity.class));
        // A fresh screen is opened because the first one loaded its empty state before binding.
        // Once a master is bound, the bind button is hidden.
        waitFor("master shown", () -> findText(again.findViewById(R.id.recyclerView), "老王") != null);
        assertEquals(View.GONE, again.findViewById(R.id.tv_sure).getVisibility());
    }

    // An empty, unknown or own code binds no master.
    @Test
    public void masterCodeRules() {
        Db.User me = me();
        MyMasterWorkerActivity screen = open(MyMasterWorkerActivity.class, new Intent(context(), MyMasterWorkerActivity.class));
        // A blank code is rejected locally with a prompt and the dialog stays open. It is
        // dismissed by hand so the next call finds the new dialog as the latest.
        Dialog empty = bindDialog(screen, " ");
        assertEquals("请输入师傅的邀请码", toast());
        assertTrue(empty.isShowing());
        empty.dismiss();
        bindDialog(screen, "ZZZZZZ");
        waitFor("unknown code", () -> "邀请码不存在".equals(toast()));
        bindDialog(screen, me.inviteCode);
        waitFor("own code", () -> "不能绑定自己".equals(toast()));
        synchronized (backend.db) {
            // Zero means no master, so none of the three attempts bound one.
            assertEquals(0, me.master);
        }
    }

    /** Opens the bind dialog, enters the code and confirms. */
    private static Dialog bindDialog(MyMasterWorkerActivity screen, String code) {
        click(screen, R.id.tv_sure);
        // Relies on the tv_sure click having just opened a dialog, making it the most recent one
        // shown.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_content)).setText(code);
        d.findViewById(R.id.tv_sure).performClick();
        return d;
    }

    // From my music, upload a song of the device: it must be picked and named; its file goes
    // to the store and the song joins my list under the name and singer typed.
    @Test
    public void uploadSong() throws Exception {
        Db.User me = me();
        File file = new File(context().getCacheDir(), "song.mp3");
        // Five known bytes, so the stored copy can later be checked by length.
        Files.write(file.toPath(), new byte[] {9, 8, 7, 6, 5});
        // The row's columns follow the cursor's order: id 1, title, artist, album 1, a 180000
        // duration, the file path and the music flag.
        DeviceMedia.install().songs.addRow(new Object[] {1, "海边", "阿明", 1, 180000, file.getPath(), 1});
        MyMusicActivity mine = open(MyMusicActivity.class, new Intent(context(), MyMusicActivity.class));
        click(mine, R.id.tv_sure);
        UploadMusicActivity upload = open(UploadMusicActivity.class, next(mine, UploadMusicActivity.class));
        // Confirming before any song has been picked must be refused.
        click(upload, R.id.tv_sure);
        assertEquals("请选择歌曲", toast());

        click(upload, R.id.ll_select_music);
        Intent pick = next(upload, LocalMusicActivity.class);
        LocalMusicActivity local = open(LocalMusicActivity.class, pick);
        RecyclerView songs = local.findViewById(R.id.recyclerView);
        waitFor("device songs", () -> row(songs, "海边") != null);
        row(songs, "海边").findViewById(R.id.tv_select_music).performClick();
        assertTrue(local.isFinishing());
        // Robolectric does not route results between activities built separately, so the picker's
        // result is delivered to the upload screen by hand.
        shadowOf(upload).receiveResult(pick, shadowOf(local).getResultCode(), shadowOf(local).getResultIntent());
        // The upload screen keeps the stored file's address in a private field; its store path
        // contains /cos/ once the upload has finished.
        waitFor("song file stored", () -> ((String) field(upload, "accessUrls")).contains("/cos/"));
        // The singer is prefilled from the device row's artist column.
        assertEquals("阿明", text(upload.getWindow().getDecorView(), R.id.et_singer));

        type(upload, R.id.et_song_name, "");
        click(upload, R.id.tv_sure);
        assertEquals("请输入歌曲名", toast());
        type(upload, R.id.et_song_name, "海边");
        // A singer of only a space counts as missing, the same as an empty song name.
        type(upload, R.id.et_singer, " ");
        click(upload, R.id.tv_sure);
        assertEquals("请输入歌手名字", toast());
        type(upload, R.id.et_song_name, "海边的歌");
        type(upload, R.id.et_singer, "阿明乐队");
        click(upload, R.id.tv_sure);
        waitFor("song added", upload::isFinishing);
        Music.Song song = song(myMusic(me).get(0));
        assertEquals("海边的歌", song.name);
        assertEquals("阿明乐队", song.singer);
        // The length comes from the device row's duration and the name and singer from the typed
        // fields, not from the file's metadata.
        assertEquals(180000, song.length);
        // The stored path is the server URL followed by a key; stripping the URL gives the key,
        // whose file must hold the five bytes written above.
        assertEquals(5, backend.file(song.path.substring(Constants.URL.length())).length);
    }

    private static Object field(Object target, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses, and any
            // failure is turned into a test failure.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // From my music to the library: search by singer, add a song to my list; my list then
    // shows it and a row plays it.
    @Test
    public void browseAddAndPlay() {
        Db.User me = me();
        // The controller is kept so the screen can be paused and resumed later, making it reload
        // its list.
        ActivityController<MyMusicActivity> mineScreen = Robolectric.buildActivity(MyMusicActivity.class).setup();
        MyMusicActivity mine = mineScreen.get();
        click(mine, R.id.select_music);
        AllMusicActivity all = open(AllMusicActivity.class, next(mine, AllMusicActivity.class));
        RecyclerView library = all.findViewById(R.id.recyclerView);
        // The unfiltered library holds four songs; searching by singer narrows it to two.
        waitFor("library", () -> library.getAdapter().getItemCount() == 4);
        type(all, R.id.et_name, "林小语");
        click(all, R.id.iv_search);
        waitFor("search", () -> library.getAdapter().getItemCount() == 2);
        row(library, "晚安城市").findViewById(R.id.tv_select_music).performClick();
        waitFor("added", all::isFinishing);
        assertEquals(1, myMusic(me).size());
        assertEquals("晚安城市", song(myMusic(me).get(0)).name);

        // The song was added from another screen, so this cycle is what makes my music request its
        // list again.
        mineScreen.pause().resume();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor("my list", () -> row(list, "晚安城市") != null);
        row(list, "晚安城市").performClick();
        // Registered after the row click but before the player screen is built, so the bind made
        // during that screen's setup finds this service. 196000 is the duration the shadow player
        // reports.
        MusicService.MusicServiceBinder player = playerService(song(myMusic(me).get(0)).path, 196000);
        PlayerActivity screen = open(PlayerActivity.class, next(mine, PlayerActivity.class));
        assertEquals("晚安城市", text(screen.getWindow().getDecorView(), R.id.tv_music_name));
        waitFor("playing", player::isPlaying);
        assertEquals("晚安城市", player.getCurrentMusic().title);
    }

    // My music hands a chosen song back to its caller; in the room's music panel a long press
    // deletes a song from my list.
    @Test
    public void manageMyMusic() {
        Db.User me = me();
        synchronized (backend.db) {
            List<Integer> list = backend.db.area(Music.State.class, Music.State::new).list(me.id);
            // Seeds songs 1 and 2 directly; the assertions below show song 2 is 星空下的约定, which
            // leaves 夏日微风 as song 1.
            list.add(1);
            list.add(2);
        }
        MyMusicActivity mine = open(MyMusicActivity.class, new Intent(context(), MyMusicActivity.class));
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        waitFor("my list", () -> rows.getChildCount() == 2);
        row(rows, "星空下的约定").findViewById(R.id.tv_select_music).performClick();
        // Picking a song finishes the screen with result code 100 and the song's name and path in
        // the intent.
        assertEquals(100, shadowOf(mine).getResultCode());
        assertEquals("星空下的约定", shadowOf(mine).getResultIntent().getStringExtra("name"));
        assertEquals(song(2).path, shadowOf(mine).getResultIntent().getStringExtra("path"));

        VoiceRoomAnchorActivity.createRoom(mine, String.valueOf(me.id), "我的房间", String.valueOf(me.id), me.nick, "", 2, false);
        VoiceRoomAnchorActivity room = open(VoiceRoomAnchorActivity.class, next(mine, VoiceRoomAnchorActivity.class));
        click(room, R.id.tv_music);
        // The room's music button opens a popup, and its iv_fragment view opens the music panel
        // fragment.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_fragment).performClick();
        MusicFragment panel = (MusicFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MusicFragment).findFirst().get();
        // My list is a child fragment of the panel, so it is looked up in the panel's child
        // fragment manager.
        Fragment myList = panel.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyMusicListFragment).findFirst().get();
        RecyclerView songs = myList.getView().findViewById(R.id.recyclerview);
        waitFor("panel list", () -> row(songs, "夏日微风") != null);
        row(songs, "夏日微风").findViewById(R.id.rl).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        // Deleting song 1 leaves only song 2, checked first in the database and then by the row
        // vanishing from the panel.
        waitFor("deleted", () -> myMusic(me).equals(List.of(2)));
        waitFor("row gone", () -> row(songs, "夏日微风") == null);
        settle();
    }
}
