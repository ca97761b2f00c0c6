/*
 * Drives the voice-room features end to end through the app's own screens. Each test seeds users,
 * rooms, roles or songs in the backend's Db, then acts through views, dialogs, popups and IM group
 * messages. It checks both what the screens show and what the server recorded. Other users' IM
 * traffic is played by briefly logging this process into IM as them with as(), then back as the
 * signed-in user. Lookups poll through waitFor, which keeps idling the main looper, so late server
 * answers still reach the screens. Db fields are read and changed under its lock, the same lock
 * startBackend takes.
 */
package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.HmdActivity;
import com.hl.chat.activity.JubaoRoomActivity;
import com.hl.chat.activity.MyGoldCoinsActivity;
import com.hl.chat.activity.RoomBgActivity;
import com.hl.chat.activity.RoomListActivity;
import com.hl.chat.activity.RoomNoticeActivity;
import com.hl.chat.activity.RoomRankListActivity;
import com.hl.chat.activity.UploadMusicActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.RoomMemberBean;
import com.hl.chat.fragment.HotMusicListFragment;
import com.hl.chat.fragment.MusicFragment;
import com.hl.chat.fragment.MyMusicListFragment;
import com.hl.chat.im.GenerateTestUserSig;
import com.hl.chat.im.chat.page.TUIC2CChatActivity;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.manager.AppManager;
import com.hl.chat.liteav.ui.room.TCConstants;
import com.hl.chat.liteav.ui.room.VoiceRoomAnchorActivity;
import com.hl.chat.liteav.ui.room.VoiceRoomAudienceActivity;
import com.hl.chat.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Db;
import backend.Music;
import backend.Room;

/** The voice room and what happens in it through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest extends Jobs {

    /**
     * Every screen a test opened through open(), in order; leaveRooms finishes each one after the
     * test.
     */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * The signed-in user set by login(); myRoom() and most checks read it, so each test calls
     * login before anything else.
     */
    private Db.User me;

    /**
     * A room screen an earlier test left open would close this test's room of the same id when the
     * app finishes it on entering another; a fresh start of the app has none.
     */
    @Before
    public void noRoomOpen() {
        AppManager.getAppManager().finishActivity(VoiceRoomAnchorActivity.class);
        AppManager.getAppManager().finishActivity(VoiceRoomAudienceActivity.class);
        // Idling here runs the finish of those screens now, before this test opens its own room
        // screens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Rooms left open would keep listening to the next test's room of the same id. */
    @After
    public void leaveRooms() {
        for (Activity a : screens) {
            a.finish();
        }
        // Idles so every finish queued above and its lifecycle callbacks run inside this test, not
        // during the next one's setup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The loading dialog is held in a static field, so it is cleared here; otherwise it would
        // still refer to a dialog of a screen finished just above.
        com.hl.chat.utils.ProgressDialogUtils.loadingDialog = null;
    }

    /** Signed in as the login screen leaves the user, with what the main screen keeps for IM and the rooms. */
    private Db.User login(String nick, int gold) {
        // The phone number is fixed; startBackend clears the Db before each test, so the number is
        // free again every time.
        me = person("13800000001", nick, 1);
        synchronized (backend.db) {
            // Gold is written under the Db lock like every other Db change here; e.g. login("小明",
            // 50) gives 50 coins to spend on gifts.
            me.gold = gold;
        }
        // signedIn writes the session keys; the profile keys follow, with sex stored as the string
        // "1" to match person(..., 1) above.
        signedIn(me);
        SPUtils.put(context(), "name", nick);
        SPUtils.put(context(), "avatar", me.avatar);
        SPUtils.put(context(), "sex", "1");
        UserModel model = new UserModel();
        model.userId = String.valueOf(me.id);
        model.userName = nick;
        model.userAvatar = me.avatar;
        // The IM user model gets a sig from GenerateTestUserSig for this id; as() uses the same
        // generator when it logs this user back in.
        model.userSig = GenerateTestUserSig.genTestUserSig(model.userId);
        UserModelManager.getInstance().setUserModel(model);
        return me;
    }

    private Db.User person(String phone, String nick, int sex) {
        // Every person gets password secret1 and the default profile from user(..., true); the
        // nick and sex given here then replace the defaults.
        Db.User u = user(phone, "secret1", true);
        synchronized (backend.db) {
            u.nick = nick;
            u.sex = sex;
        }
        return u;
    }

    /** The owner's live room: on the server and, as the owner's app opened it, its IM group. */
    private void liveRoom(Db.User owner, String name) {
        synchronized (backend.db) {
            Db.Room r = new Db.Room();
            // The room id is the owner's id, and the IM group id is that id as a string, so Db
            // rooms, say() and joins() all key on owner.id.
            r.id = owner.id;
            r.name = name;
            r.live = true;
            // The owner counts as a member from the start, which is why manageMembers counts three
            // people after two guests join.
            r.members.add(owner.id);
            backend.db.rooms.put(r.id, r);
        }
        V2TIMManager im = V2TIMManager.getInstance();
        as(owner, () -> {
            // Any group with this id is dismissed first, then a new AV chat room group is created
            // with the room's name, both while logged in as the owner.
            im.dismissGroup(String.valueOf(owner.id), null);
            im.createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, String.valueOf(owner.id), name, null);
        });
    }

    /** Runs what another user's app does on IM, then this device is signed in again (if it was). */
    private void as(Db.User u, Runnable r) {
        V2TIMManager im = V2TIMManager.getInstance();
        // Remembers who this process is logged in as, which may be null, so it can be restored
        // after r runs.
        String mine = im.getLoginUser();
        // Other users log in with a plain "sig-" plus id signature, not the generated sig this
        // device's user gets back below.
        im.login(String.valueOf(u.id), "sig-" + u.id, null);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(u.nick);
        info.setFaceUrl(u.avatar);
        // Sets this IM user's nick and avatar from the Db user before r runs, so messages r sends
        // go out under that identity.
        im.setSelfInfo(info, null);
        r.run();
        if (mine != null) {
            im.login(mine, GenerateTestUserSig.genTestUserSig(mine), null);
        } else {
            im.logout(null);
        }
        // Idling after the login switch lets the IM callbacks that r triggered reach the open
        // screens before the caller checks them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A room command ({"cmd","message"}) of another user's app, as TRTCVoiceRoom sends it. */
    private void say(Db.User from, Db.User owner, String cmd, String message) {
        // Built by plain concatenation; e.g. say(u, owner, "enterSeat", "1") sends
        // {"cmd":"enterSeat","message":"1"} as UTF-8 bytes to group owner.id.
        byte[] data = ("{\"cmd\":\"" + cmd + "\",\"message\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
        as(from, () -> V2TIMManager.getInstance().sendGroupCustomMessage(data, String.valueOf(owner.id),
                V2TIMManager.V2TIM_PRIORITY_NORMAL, null));
    }

    /** Another user comes into the owner's room: the server lets him in, his app joins and takes the seat (-1: none). */
    private void joins(Db.User u, Db.User owner, int seat) {
        // Server membership is added before the IM join, so member lists and leave checks on the
        // server see the user.
        synchronized (backend.db) {
            backend.db.rooms.get(owner.id).members.add(u.id);
        }
        as(u, () -> V2TIMManager.getInstance().joinGroup(String.valueOf(owner.id), "", null));
        // A negative seat skips the seat command and leaves the user in the room without a seat,
        // as manageMembers does with -1.
        if (seat >= 0) {
            say(u, owner, "enterSeat", String.valueOf(seat));
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume and makes the screen visible, so its views exist
        // when the caller looks them up.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        screens.add(a);
        return a;
    }

    /** The room as a listener enters it from the room list. */
    private VoiceRoomAudienceActivity enter(Db.User owner) {
        // Each test has at most one live room, so row 0 of the room list is the room to enter.
        RoomListActivity list = open(RoomListActivity.class, new Intent(context(), RoomListActivity.class));
        row(list.getWindow().getDecorView(), R.id.recyclerView, 0).performClick();
        VoiceRoomAudienceActivity room = open(VoiceRoomAudienceActivity.class, next(list, VoiceRoomAudienceActivity.class));
        // Waits until the owner line reads the label followed by the owner's nick; tests take this
        // as the sign that the room has been entered.
        waitFor("entered", () -> ("房主：" + owner.nick).equals(text(room.getWindow().getDecorView(), R.id.tv_owner_name)));
        return room;
    }

    /** My own live room, entered from the room list; I sit on the owner's seat. */
    private VoiceRoomAnchorActivity myRoom() {
        // My room is named after my nick and goes live on the server before the room list loads
        // it.
        liveRoom(me, me.nick + "的电台");
        RoomListActivity list = open(RoomListActivity.class, new Intent(context(), RoomListActivity.class));
        row(list.getWindow().getDecorView(), R.id.recyclerView, 0).performClick();
        VoiceRoomAnchorActivity room = open(VoiceRoomAnchorActivity.class, next(list, VoiceRoomAnchorActivity.class));
        // Seat 0 is the owner's seat; my nick showing there is the sign that the room has been
        // entered.
        waitFor("on the owner's seat", () -> me.nick.equals(seatName(room, 0)));
        return room;
    }

    /** Row i of the list under root, laid out, once the list has that many rows. */
    private static View row(View root, int id, int i) {
        RecyclerView list = root.findViewById(id);
        waitFor("row " + i, () -> {
            // RecyclerView creates view holders only during a layout pass, and Robolectric runs
            // none on its own here, so each poll lays the list out before asking for row i.
            layout(list);
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The row of the list that shows the text, once it shows. */
    private static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor("row " + text, () -> {
            layout(list);
            // Every attached child is checked; when several show the text the last one wins, and
            // found[0] keeps a match from an earlier poll.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), text) != null) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void layout(View v) {
        // Measures exactly 1080 by 1920 pixels and lays out at that size, so rows inside that area
        // get views.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's items, not laid-out rows; a list with no adapter yet counts as 0,
        // so waits on a count keep polling.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String seatName(Activity room, int seat) {
        // Seat i is row i of the seat list, so seatName(room, 0) reads the owner's seat, and it
        // waits until that row exists.
        return text(row(room.getWindow().getDecorView(), R.id.rv_seat, seat), R.id.tv_seat_name);
    }

    @SuppressWarnings("unchecked")
    private static List<String> messages(Activity room) {
        RecyclerView list = room.findViewById(R.id.rv_msg);
        return ((BaseQuickAdapter<String, ?>) list.getAdapter()).getData();
    }

    /** The dialog showing the text, once it shows. */
    private static Dialog dialog(String withText) {
        Dialog[] found = new Dialog[1];
        waitFor("dialog " + withText, () -> {
            // Only dialogs still showing count; of several showing the text, the last one shown
            // wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && findText(d.getWindow().getDecorView(), withText) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The gifts of the first page of a gift sheet. */
    private static RecyclerView gifts(Dialog sheet) {
        View pager = sheet.findViewById(R.id.view_pager);
        View[] found = new View[1];
        waitFor("gift page", () -> {
            // Laying out the pager creates its page views; the first RecyclerView under it that
            // has items is taken as the first page.
            layout(pager);
            found[0] = find(pager, v -> v instanceof RecyclerView && rows((RecyclerView) v) > 0);
            return found[0] != null;
        });
        return (RecyclerView) found[0];
    }

    private static View popup() {
        // The latest popup window the app showed; callers open it with a click just before.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    private static void waitToast(String text) {
        // toast() reads the newest toast, so this holds once the newest toast says text; an older
        // toast with the same text that is still the newest also satisfies it.
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    private void serverHas(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            // The condition runs under the Db lock, the same lock every other Db read and change
            // here takes.
            synchronized (backend.db) {
                return condition.getAsBoolean();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static RoomMemberBean.DataBean member(RecyclerView list, String nick) {
        // Returns the first member in the adapter's data with that nick, or null when there is
        // none.
        for (RoomMemberBean.DataBean m : ((BaseQuickAdapter<RoomMemberBean.DataBean, ?>) list.getAdapter()).getData()) {
            if (nick.equals(m.getNick())) {
                return m;
            }
        }
        return null;
    }

    private Room.Roles roles(Db.User owner) {
        // Roles live in a shared Room.State area, created on first use, and are keyed by the
        // owner's id, which is also the room id; callers hold the Db lock.
        return backend.db.area(Room.State.class, Room.State::new).roles(owner.id);
    }

    // A listener's room: its name, the owner on the owner's seat, a seat taken with the owner's
    // consent and left again, messages both ways; leaving takes the listener out on the server.
    @Test
    public void listenTakeSeatTalkAndLeave() {
        login("小明", 0);
        Db.User owner = person("13800000002", "小红", 2);
        liveRoom(owner, "夜聊电台");
        VoiceRoomAudienceActivity room = enter(owner);
        assertEquals("夜聊电台", text(room.getWindow().getDecorView(), R.id.tv_room_name));
        // The owner's own app sends enterSeat 0 to take the owner's seat.
        say(owner, owner, "enterSeat", "0");
        waitFor("owner seated", () -> "小红".equals(seatName(room, 0)));

        // A listener's click on empty seat 2 asks for it; the toast confirms the request is
        // waiting for the owner.
        row(room.getWindow().getDecorView(), R.id.rv_seat, 2).performClick();
        waitToast("已申请上麦，请等待房主同意");
        // The pick-up command's message is "userId,seat", here my id and seat 2.
        say(owner, owner, TCConstants.CMD_PICK_UP_SEAT, me.id + ",2");
        waitFor("on seat 2", () -> "小明".equals(seatName(room, 2)));
        assertEquals("闭麦", text(room.getWindow().getDecorView(), R.id.tv_mic));

        type(room, R.id.et_msg, "大家好");
        click(room, R.id.tv_send);
        // My own messages are listed as nick, full-width colon, then the text.
        waitFor("my message", () -> messages(room).contains("小明：大家好"));
        as(owner, () -> V2TIMManager.getInstance().sendGroupTextMessage("欢迎小明", String.valueOf(owner.id),
                V2TIMManager.V2TIM_PRIORITY_NORMAL, null));
        waitFor("owner's message", () -> messages(room).contains("小红：欢迎小明"));

        // Clicking my own seat again leaves it, and the seat goes back to its numbered label.
        row(room.getWindow().getDecorView(), R.id.rv_seat, 2).performClick();
        waitFor("seat left", () -> "2号麦".equals(seatName(room, 2)));
        click(room, R.id.tv_leave);
        // Leaving finishes the screen at once; the server side is polled below, because the leave
        // request answers later.
        assertTrue(room.isFinishing());
        serverHas("left on the server", () -> !backend.db.rooms.get(owner.id).members.contains(me.id));
    }

    // My room: a guest comes in and sits down; closing the room, once confirmed, ends it on the server.
    @Test
    public void ownerSeesGuestAndClosesRoom() {
        login("小明", 0);
        VoiceRoomAnchorActivity room = myRoom();
        Db.User guest = person("13800000002", "小红", 2);
        // The guest is added on the server, joins the IM group and takes seat 1.
        joins(guest, me, 1);
        waitFor("guest seated", () -> "小红".equals(seatName(room, 1)));
        assertTrue(messages(room).contains("小红 进入了房间"));

        click(room, R.id.tv_leave);
        ((androidx.appcompat.app.AlertDialog) dialog("确定关闭房间吗？")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("closed", room::isFinishing);
        // The server keeps the room record and only turns live off.
        serverHas("room closed", () -> !backend.db.rooms.get(me.id).live);
    }

    // A live user's profile shows the room mark; the avatar takes me into the room as a listener.
    @Test
    public void followUserIntoRoom() {
        login("小明", 0);
        Db.User owner = person("13800000002", "小红", 2);
        liveRoom(owner, "夜聊电台");
        // The profile takes the uid as a string extra.
        FriendUserCenterActivity profile = open(FriendUserCenterActivity.class,
                new Intent(context(), FriendUserCenterActivity.class).putExtra("uid", owner.id + ""));
        // The room mark becomes visible once the profile has loaded and the user is live.
        waitFor("room mark", () -> profile.findViewById(R.id.tv_head).getVisibility() == View.VISIBLE);
        click(profile, R.id.iv_head);
        VoiceRoomAudienceActivity room = open(VoiceRoomAudienceActivity.class, next(profile, VoiceRoomAudienceActivity.class));
        waitFor("room shown", () -> "夜聊电台".equals(text(room.getWindow().getDecorView(), R.id.tv_room_name)));
        // Opening the room from the profile also made me a member on the server.
        synchronized (backend.db) {
            assertTrue(backend.db.rooms.get(owner.id).members.contains(me.id));
        }
    }

    // The card of the user on a seat: follow, profile, chat, and a gift to that user alone.
    @Test
    public void userCard() {
        login("小明", 50);
        Db.User owner = person("13800000002", "小红", 2);
        liveRoom(owner, "夜聊电台");
        VoiceRoomAudienceActivity room = enter(owner);
        say(owner, owner, "enterSeat", "0");
        waitFor("owner seated", () -> "小红".equals(seatName(room, 0)));
        row(room.getWindow().getDecorView(), R.id.rv_seat, 0).performClick();
        // The card is found by its ID line, which is "ID：" followed by the owner's id.
        Dialog card = dialog("ID：" + owner.id);
        assertEquals("小红", text(card.getWindow().getDecorView(), R.id.tv_name));

        card.findViewById(R.id.tv_gz).performClick();
        // After the follow the button's label changes; the server's following list is checked
        // next.
        waitFor("followed", () -> "已关注".equals(text(card.getWindow().getDecorView(), R.id.tv_gz)));
        synchronized (backend.db) {
            assertTrue(backend.db.following(me.id).contains(owner.id));
        }
        card.findViewById(R.id.iv_head).performClick();
        assertEquals(owner.id + "", next(room, FriendUserCenterActivity.class).getStringExtra("uid"));
        card.findViewById(R.id.tv_sl).performClick();
        assertEquals(owner.id + "", next(room, TUIC2CChatActivity.class).getStringExtra("chatId"));
        // Opening the chat closes the card, so the gift step below opens it again.
        assertFalse(card.isShowing());

        row(room.getWindow().getDecorView(), R.id.rv_seat, 0).performClick();
        dialog("ID：" + owner.id).findViewById(R.id.iv_lw).performClick();
        Dialog sheet = dialog("赠送");
        RecyclerView page = gifts(sheet);
        // The gift is picked by its name in the first page of the sheet.
        row(page, "玫瑰花").performClick();
        sheet.findViewById(R.id.tv_give).performClick();
        waitToast("赠送成功");
        synchronized (backend.db) {
            // A rose to one user here: 50 − 10 = 40 coins left for me, 0 + 10 = 10 for the owner.
            assertEquals(40, me.gold);
            assertEquals(10, owner.gold);
        }
    }

    // Gifts to everyone on the seats: each gets the gift, the sender pays for each, the room shows it.
    @Test
    public void giftsToSeats() {
        login("小明", 100);
        Db.User owner = person("13800000002", "小红", 2);
        Db.User singer = person("13800000003", "小芳", 2);
        liveRoom(owner, "夜聊电台");
        VoiceRoomAudienceActivity room = enter(owner);
        say(owner, owner, "enterSeat", "0");
        joins(singer, owner, 1);
        waitFor("seats", () -> "小红".equals(seatName(room, 0)) && "小芳".equals(seatName(room, 1)));

        click(room, R.id.tv_gift);
        Dialog sheet = dialog("全选");
        RecyclerView members = sheet.findViewById(R.id.recyclerView_member);
        // The two seated users are the recipients, owner first with the owner label.
        assertEquals(2, rows(members));
        assertEquals("房主", text(row(sheet.getWindow().getDecorView(), R.id.recyclerView_member, 0), R.id.item_name));
        // Select-all sends the gift to every listed recipient.
        sheet.findViewById(R.id.tv_all_give).performClick();
        row(gifts(sheet), "玫瑰花").performClick();
        sheet.findViewById(R.id.tv_give).performClick();
        waitFor("gift shown", () -> messages(room).contains("小明 送出 玫瑰花 x1"));
        assertFalse(sheet.isShowing());
        // Two recipients at 10 each: 100 − 20 = 80 left for me, 10 to each, two gift logs, the
        // second tagged with the room's id.
        synchronized (backend.db) {
            assertEquals(80, me.gold);
            assertEquals(10, owner.gold);
            assertEquals(10, singer.gold);
            assertEquals(2, backend.db.giftLogs.size());
            assertEquals(owner.id, backend.db.giftLogs.get(1).roomId);
        }
    }

    // My room's members: search, ban, make a manager, blacklist (who then leaves the list), a profile.
    @Test
    public void manageMembers() {
        login("小明", 0);
        VoiceRoomAnchorActivity room = myRoom();
        Db.User red = person("13800000002", "小红", 2);
        Db.User fang = person("13800000003", "小芳", 2);
        joins(red, me, -1);
        joins(fang, me, -1);
        click(room, R.id.tv_members);
        Dialog members = dialog("在线成员");
        View sheet = members.getWindow().getDecorView();
        // Three people: me as owner plus the two guests who joined without seats.
        waitFor("all members", () -> "3人".equals(text(sheet, R.id.tv_member_num)));
        ((TextView) members.findViewById(R.id.edit_room_ss)).setText("小芳");
        // The search box filters the list as typed; clearing it restores all three.
        waitFor("found", () -> "1人".equals(text(sheet, R.id.tv_member_num)));
        ((TextView) members.findViewById(R.id.edit_room_ss)).setText("");
        waitFor("all again", () -> "3人".equals(text(sheet, R.id.tv_member_num)));
        RecyclerView list = members.findViewById(R.id.recyclerView);

        row(list, "小红").findViewById(R.id.iv_room_more).performClick();
        // In the member popup the second row bans the member; the list reloads with is_speak set
        // to 1.
        popup().findViewById(R.id.tv_two).performClick();
        serverHas("banned", () -> roles(me).banned.contains(red.id));
        waitFor("list reloaded", () -> member(list, "小红").getIs_speak() == 1);
        row(list, "小红").findViewById(R.id.iv_room_more).performClick();
        // For a banned member the same row now offers to lift the ban.
        assertEquals("取消禁言", text(popup(), R.id.tv_two));
        // The third row makes the member a manager, shown as a badge in the row.
        popup().findViewById(R.id.tv_three).performClick();
        serverHas("manager", () -> roles(me).managers.contains(red.id));
        waitFor("manager badge", () -> "房管".equals(text(row(list, "小红"), R.id.tv_sf)));

        row(list, "小芳").findViewById(R.id.iv_room_more).performClick();
        // The first row blacklists, which also takes her out of the room's members, so the count
        // drops to 2.
        popup().findViewById(R.id.tv_one).performClick();
        serverHas("blacklisted", () -> roles(me).blacklist.containsKey(fang.id) && !backend.db.rooms.get(me.id).members.contains(fang.id));
        waitFor("list without her", () -> "2人".equals(text(sheet, R.id.tv_member_num)));

        // The member's avatar opens that user's profile.
        row(list, "小红").findViewById(R.id.iv_head).performClick();
        assertEquals(red.id + "", next(room, FriendUserCenterActivity.class).getStringExtra("uid"));
    }

    // The owner's settings: background, notice, ranking and blacklist, no report; the ranking row
    // opens the room's ranking board.
    @Test
    public void settingsMenu() {
        login("小明", 0);
        VoiceRoomAnchorActivity room = myRoom();
        click(room, R.id.tv_setting);
        // The owner's menu is found by its ranking row; the background and blacklist rows show,
        // the report row is gone.
        Dialog menu = dialog("房间排行榜");
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_room_bg).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_hmd).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tv_jubao).getVisibility());
        menu.findViewById(R.id.tv_room_rank).performClick();
        assertEquals("房间排行榜", next(room, RoomRankListActivity.class).getStringExtra("title"));
        assertFalse(menu.isShowing());
    }

    // The owner's backgrounds: the server's, and an uploaded picture that joins them; the chosen
    // one becomes the room's.
    @Test
    public void changeBackground() throws Exception {
        login("小明", 0);
        VoiceRoomAnchorActivity room = myRoom();
        click(room, R.id.tv_setting);
        dialog("房间背景").findViewById(R.id.tv_room_bg).performClick();
        Intent choose = next(room, RoomBgActivity.class);
        RoomBgActivity bg = open(RoomBgActivity.class, choose);
        RecyclerView list = bg.findViewById(R.id.recyclerView);
        // Four backgrounds come from the server before any upload.
        waitFor("backgrounds", () -> rows(list) == 4);

        Object cos = field(bg, "cosServiceUtils");
        // Waits until the page's upload helper has its cosXmlService before handing the picture
        // over, so the upload has its client.
        waitFor("upload credentials", () -> field(cos, "cosXmlService") != null);
        LocalMedia media = picture("mine.png", new byte[] {1, 2, 3, 4});
        // Delivers the picture as the gallery picker's result with request code 188.
        shadowOf(bg).callOnActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // The uploaded picture joins the four as a fifth row, at position 4, which is clicked
        // next.
        waitFor("uploaded one listed", () -> rows(list) == 5);
        row(bg.getWindow().getDecorView(), R.id.recyclerView, 4).performClick();
        waitFor("chosen", bg::isFinishing);
        String chosen;
        synchronized (backend.db) {
            chosen = backend.db.rooms.get(me.id).background;
        }
        // Strips the server's URL prefix to get the stored file's path; the file holds the 4 bytes
        // that were uploaded.
        assertEquals(4, backend.file(chosen.substring(Backend.url("").length())).length);
        // Hands the background screen's result back to the room, which then keeps the URL under
        // the background key.
        shadowOf(room).receiveResult(choose, shadowOf(bg).getResultCode(), shadowOf(bg).getResultIntent());
        assertEquals(chosen, SPUtils.get(context(), "background", ""));
    }

    // The owner's notice: an empty one is refused with the field's hint; a saved one reaches the
    // server and the room.
    @Test
    public void editNotice() throws Exception {
        login("小明", 0);
        VoiceRoomAnchorActivity room = myRoom();
        click(room, R.id.tv_setting);
        dialog("房间公告").findViewById(R.id.tv_setting_notice).performClick();
        Intent edit = next(room, RoomNoticeActivity.class);
        RoomNoticeActivity notice = open(RoomNoticeActivity.class, edit);
        // ToastUtils.show starts its toast with a null text, which Robolectric's Toast.makeText
        // can't take; it shows one toast a process, so as after that one it shows nothing here.
        java.lang.reflect.Field once = com.hl.chat.utils.ToastUtils.class.getDeclaredField("isShow1");
        once.setAccessible(true);
        once.setBoolean(null, false);
        // Two spaces count as an empty notice and are refused.
        type(notice, R.id.et_content, "  ");
        click(notice, R.id.tv_submit);
        // settle gives a request, if any went out, time to land before the server is checked.
        settle();
        assertFalse(notice.isFinishing());
        synchronized (backend.db) {
            assertEquals("", backend.db.rooms.get(me.id).notice);
        }

        type(notice, R.id.et_content, "今晚八点开唱");
        click(notice, R.id.tv_submit);
        waitFor("saved", notice::isFinishing);
        synchronized (backend.db) {
            assertEquals("今晚八点开唱", backend.db.rooms.get(me.id).notice);
        }
        // Hands the notice screen's result back to the room, which posts the notice as a message.
        shadowOf(room).receiveResult(edit, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        assertTrue(messages(room).contains("房间公告：今晚八点开唱"));
    }

    // A listener's menu has the report and no owner rows; a report needs a reason and a description.
    @Test
    public void reportRoom() {
        login("小明", 0);
        Db.User owner = person("13800000002", "小红", 2);
        liveRoom(owner, "夜聊电台");
        VoiceRoomAudienceActivity room = enter(owner);
        click(room, R.id.tv_setting);
        Dialog menu = dialog("举报房间");
        // A listener sees neither the owner rows nor the blacklist row.
        assertEquals(View.GONE, menu.findViewById(R.id.ll).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tv_hmd).getVisibility());
        menu.findViewById(R.id.tv_jubao).performClick();
        JubaoRoomActivity report = open(JubaoRoomActivity.class, next(room, JubaoRoomActivity.class));
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        // Six report reasons load from the server.
        waitFor("reasons", () -> rows(reasons) == 6);
        click(report, R.id.tv_submit);
        // The reason is checked before the description, so the toasts come in this order.
        assertEquals("选择举报内容", toast());
        row(reasons, "广告骚扰").performClick();
        click(report, R.id.tv_submit);
        assertEquals("请填写问题描述", toast());
        type(report, R.id.et_content, "房间里一直发广告");
        click(report, R.id.tv_submit);
        waitFor("sent", report::isFinishing);
        synchronized (backend.db) {
            // The first report on the server holds the room's id, the reason and the description.
            Room.Report r = backend.db.area(Room.State.class, Room.State::new).reports.get(0);
            assertEquals(owner.id, r.roomId);
            assertEquals("广告骚扰", r.title);
            assertEquals("房间里一直发广告", r.body);
        }
    }

    // A manager's menu has the blacklist; taking someone off lets her in again.
    @Test
    public void roomBlacklist() {
        login("小明", 0);
        Db.User owner = person("13800000002", "小红", 2);
        Db.User fang = person("13800000003", "小芳", 2);
        liveRoom(owner, "夜聊电台");
        synchronized (backend.db) {
            // Making me a manager before entering lets the menu show the blacklist row.
            roles(owner).managers.add(me.id);
            // Blacklist entries map a user id to a time in epoch seconds.
            roles(owner).blacklist.put(fang.id, System.currentTimeMillis() / 1000);
        }
        VoiceRoomAudienceActivity room = enter(owner);
        click(room, R.id.tv_setting);
        Dialog menu = dialog("举报房间");
        // The blacklist row's visibility changes only after the menu has loaded my role, so it is
        // polled.
        waitFor("blacklist row", () -> menu.findViewById(R.id.tv_hmd).getVisibility() == View.VISIBLE);
        menu.findViewById(R.id.tv_hmd).performClick();
        HmdActivity hmd = open(HmdActivity.class, next(room, HmdActivity.class));
        RecyclerView list = hmd.findViewById(R.id.recyclerView);
        row(list, "小芳").findViewById(R.id.tv_qxlh).performClick();
        // Taking her off empties the owner's blacklist on the server.
        serverHas("taken off", () -> roles(owner).blacklist.isEmpty());
        waitFor("list empty", () -> {
            layout(list);
            return findText(list, "小芳") == null;
        });
    }

    // The music panel: a hot song joins my list, a song of my list plays in the mini player, the
    // playing song can't be deleted, and the panel leads to uploading a song.
    @Test
    public void backgroundMusic() {
        login("小明", 0);
        // the player reads the song's length from its file
        ShadowMediaMetadataRetriever.addMetadata(Backend.url("static/music/4.mp3"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "263000");
        synchronized (backend.db) {
            // My song list starts with song 1, so adding song 4 gives [1, 4].
            backend.db.area(Music.State.class, Music.State::new).list(me.id).add(1);
        }
        VoiceRoomAnchorActivity room = myRoom();
        click(room, R.id.tv_music);
        View player = popup();
        player.findViewById(R.id.iv_fragment).performClick();
        // The panel is the room's MusicFragment, found among its fragments after the player's
        // button opened it.
        MusicFragment panel = (MusicFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MusicFragment).findFirst().get();
        // This tab shows the hot list; the other tab, clicked further down, shows my list.
        panel.getView().findViewById(R.id.liner_2).performClick();
        RecyclerView hot = child(panel, HotMusicListFragment.class).getView().findViewById(R.id.recyclerview);
        row(hot, "远方的信").findViewById(R.id.iv_play).performClick();
        serverHas("added to mine", () -> backend.db.area(Music.State.class, Music.State::new).list(me.id).contains(4));
        waitToast("下载成功"); // the app's answer to the add, before the delete's toast below
        row(hot, "远方的信").findViewById(R.id.iv_play).performClick();
        waitToast("该歌曲已在我的音乐中"); // a second add is refused with the server's word

        panel.getView().findViewById(R.id.liner_1).performClick();
        RecyclerView mine = child(panel, MyMusicListFragment.class).getView().findViewById(R.id.recyclerview);
        row(mine, "远方的信").findViewById(R.id.iv_play).performClick();
        // The mini player shows the song's name and singer once playing starts.
        waitFor("playing", () -> "远方的信".equals(text(player, R.id.tv_name)) && "周然".equals(text(player, R.id.tv_zz)));
        assertEquals("04:23", text(panel.getView(), R.id.tv_bgm_end_time));
        row(mine, "远方的信").findViewById(R.id.rl).performLongClick();
        dialog("你是否要删除该音乐？").findViewById(R.id.tv_sure).performClick();
        waitToast("该歌曲正在播放");
        synchronized (backend.db) {
            // Deleting the playing song is refused, so my list stays [1, 4] in that order.
            assertEquals(List.of(1, 4), backend.db.area(Music.State.class, Music.State::new).list(me.id));
        }
        panel.getView().findViewById(R.id.tv_up_load).performClick();
        next(room, UploadMusicActivity.class);

        // In single loop, a search leaves the playing song out: at its end the panel shows it stopped.
        View mode = panel.getView().findViewById(R.id.iv_sj_play);
        // Two clicks on the mode button set single loop.
        mode.performClick();
        mode.performClick();
        EditText search = child(panel, MyMusicListFragment.class).getView().findViewById(R.id.et_name);
        search.setText("没有这首");
        waitFor("no match", () -> rows(mine) == 0);
        // Five minutes of looper time pass the 263 s song's end.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        ImageView play = panel.getView().findViewById(R.id.liner_flag).findViewById(R.id.iv_play);
        // The play button shows the big play image, the sign that playback stopped.
        assertEquals(R.drawable.iv_play_big, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    private static Fragment child(Fragment parent, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                // Only visible fragments of that type count; if several match, the last one wins.
                if (type.isInstance(f) && f.isVisible()) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    // A game opens its page with my session; the page's recharge button opens the coin screen;
    // each game opens its own page.
    @Test
    public void miniGames() {
        login("小明", 0);
        Db.User owner = person("13800000002", "小红", 2);
        liveRoom(owner, "夜聊电台");
        VoiceRoomAudienceActivity room = enter(owner);
        click(room, R.id.tv_game);
        dialog("幸运福袋").findViewById(R.id.rl_feibiao).performClick();
        Dialog game = dialog("充值");
        assertEquals("飞镖转盘", text(game.getWindow().getDecorView(), R.id.tv_title));
        WebView web = game.findViewById(R.id.web);
        // The dart game's page URL carries my token and my id as query values.
        assertEquals(Constants.GAME_URL + "Turntable.html?usertoken=" + me.token + "&accessuid=" + me.id,
                shadowOf(web).getLastLoadedUrl());
        game.findViewById(R.id.tv_recharge).performClick();
        // The page's recharge button opens the coin screen and closes the game dialog.
        next(room, MyGoldCoinsActivity.class);
        assertFalse(game.isShowing());

        click(room, R.id.tv_game);
        dialog("幸运福袋").findViewById(R.id.rl_fudai).performClick();
        game = dialog("充值");
        assertEquals("幸运福袋", text(game.getWindow().getDecorView(), R.id.tv_title));
        // The lucky-bag page loads with no query string.
        assertEquals(Constants.GAME_URL + "BlessingBag.html", shadowOf((WebView) game.findViewById(R.id.web)).getLastLoadedUrl());
    }

    // Gifts need a recipient and a gift, and the sender's coins for every recipient.
    @Test
    public void giftRules() {
        // 15 coins, too few for what the selected recipients cost, so the gift is refused and
        // nothing changes.
        login("小明", 15);
        Db.User owner = person("13800000002", "小红", 2);
        Db.User singer = person("13800000003", "小芳", 2);
        liveRoom(owner, "夜聊电台");
        VoiceRoomAudienceActivity room = enter(owner);
        joins(singer, owner, 1);
        waitFor("seat", () -> "小芳".equals(seatName(room, 1)));
        click(room, R.id.tv_gift);
        Dialog sheet = dialog("全选");
        // Giving with no recipient stops first; with recipients but no gift picked it stops on the
        // gift.
        sheet.findViewById(R.id.tv_give).performClick();
        assertEquals("请选择赠送对象", toast());
        sheet.findViewById(R.id.tv_all_give).performClick();
        sheet.findViewById(R.id.tv_give).performClick();
        assertEquals("请选择礼物", toast());
        row(gifts(sheet), "玫瑰花").performClick();
        sheet.findViewById(R.id.tv_give).performClick();
        // The refusal leaves the sheet open; the server keeps my 15 coins and logs no gift.
        waitToast("金币不足");
        assertTrue(sheet.isShowing());
        synchronized (backend.db) {
            assertEquals(15, me.gold);
            assertTrue(backend.db.giftLogs.isEmpty());
        }
        // a gift picked on one tab is not given from another
        sheet.findViewById(R.id.btn_two).performClick();
        // The second tab lists two gifts; the gift picked on the first tab does not count here.
        waitFor("second tab", () -> rows(gifts(sheet)) == 2);
        sheet.findViewById(R.id.tv_give).performClick();
        assertEquals("请选择礼物", toast());
    }

    // A member the owner banned can't speak; a blacklisted one can't come in again.
    @Test
    public void bannedAndBlacklistedMembers() {
        login("小明", 0);
        Db.User owner = person("13800000002", "小红", 2);
        liveRoom(owner, "夜聊电台");
        VoiceRoomAudienceActivity room = enter(owner);
        synchronized (backend.db) {
            // The ban is set after entering, so it is checked at send time.
            roles(owner).banned.add(me.id);
        }
        type(room, R.id.et_msg, "大家好");
        click(room, R.id.tv_send);
        waitToast("您已被禁言");
        assertFalse(messages(room).contains("小明：大家好"));

        click(room, R.id.tv_leave);
        synchronized (backend.db) {
            roles(owner).blacklist.put(me.id, System.currentTimeMillis() / 1000);
        }
        RoomListActivity list = open(RoomListActivity.class, new Intent(context(), RoomListActivity.class));
        row(list.getWindow().getDecorView(), R.id.recyclerView, 0).performClick();
        waitToast("您已被房主拉黑，无法进入该房间");
        // The refusal starts no room screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself; a field declared in a
            // superclass is not found and ends in an AssertionError.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // The cast is unchecked; the caller's target type decides what T is.
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
