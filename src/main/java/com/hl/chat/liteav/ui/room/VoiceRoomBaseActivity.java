/*
 * Runs a voice room screen whose subclass decides whether it is the owner's or a listener's.
 * initView reads the intent extras and builds an eight-seat grid and a message list. initData
 * registers IM message and group listeners and calls startRoom, whose callback reaches
 * onRoomEntered or onEnterFailed. Seats are known only from custom room commands, sent as JSON
 * with cmd and message fields, and every seat, mic or member change rewrites the shared mSeats
 * list and refreshes its adapter. finish and onDestroy both run leaveRoom, which the mLeft flag
 * limits to one run; it unhooks the listeners and quits the room if it was entered.
 */
package com.hl.chat.liteav.ui.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hl.chat.MainActivity;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.HmdActivity;
import com.hl.chat.activity.JubaoRoomActivity;
import com.hl.chat.activity.MyGoldCoinsActivity;
import com.hl.chat.activity.RoomBgActivity;
import com.hl.chat.activity.RoomNoticeActivity;
import com.hl.chat.activity.RoomRankListActivity;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseActivity;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.FgBean;
import com.hl.chat.beanv2.HimInfoBean;
import com.hl.chat.beanv2.ListMusicBean;
import com.hl.chat.beanv2.RoomGiftListBean;
import com.hl.chat.beanv2.RoomMemberBean;
import com.hl.chat.fragment.MusicFragment;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.liteav.model.TRTCVoiceRoom;
import com.hl.chat.liteav.model.VoiceRoomManager;
import com.hl.chat.liteav.ui.base.VoiceRoomSeatEntity;
import com.hl.chat.liteav.ui.gift.GiftAnimatorLayout;
import com.hl.chat.liteav.ui.gift.GiftInfo;
import com.hl.chat.liteav.ui.gift.GiftSendJson;
import com.hl.chat.liteav.ui.widget.RoomGameDetailsDialog;
import com.hl.chat.liteav.ui.widget.RoomGameDialog;
import com.hl.chat.utils.FragmentHelper;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.PopupWindowRight;
import com.hl.chat.view.dialog.GivingGiftsDialog;
import com.hl.chat.view.dialog.HeadDialog;
import com.hl.chat.view.dialog.RoomMemberDialog;
import com.hl.chat.view.dialog.RoomSeetingDialog;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The voice room shared by the owner and the audience. The room is the IM group named by the room
 * id (the owner's user id): the header shows the room and its owner, the grid the seats taken
 * through the room's seat commands, the list the room messages; the members (and whether one may
 * speak) come from the server. Minimizing keeps the room and posts FirstEvent for the bubble;
 * leaving exits (audience) or destroys (owner) the room.
 */
public abstract class VoiceRoomBaseActivity extends BaseActivity {

    /**
     * Intent extra keys shared with the subclasses' launch methods. initView reads the name, user
     * name and need-request keys with defaults when absent: a null room name shows the room id,
     * and need-request becomes true.
     */
    static final String KEY_ROOM_ID = "room_id";
    static final String KEY_ROOM_NAME = "room_name";
    static final String KEY_USER_ID = "user_id";
    static final String KEY_USER_NAME = "user_name";
    static final String KEY_COVER_URL = "cover_url";
    static final String KEY_AUDIO_QUALITY = "audio_quality";
    static final String KEY_NEED_REQUEST = "need_request";
    /**
     * Seat grid size. Index 0 is the owner's seat, so a listener may ask only for seats 1 to 7,
     * and every index check below compares against this count.
     */
    private static final int SEAT_COUNT = 8;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult together with the
     * result codes from Constants.
     */
    private static final int REQ_BG = 1;
    private static final int REQ_NOTICE = 2;

    @BindView(R.id.iv_room_bg)
    ImageView ivRoomBg;
    @BindView(R.id.iv_owner_head)
    ImageView ivOwnerHead;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_room_id)
    TextView tvRoomId;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.rv_seat)
    RecyclerView rvSeat;
    /**
     * Message list; addMsg appends to it and scrolls to the newest line.
     */
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.et_msg)
    EditText etMsg;
    /**
     * Its label names the action the next tap takes, so it reads "闭麦" while the mic is on and "开麦"
     * while it is off.
     */
    @BindView(R.id.tv_mic)
    TextView tvMic;
    /**
     * Music button, visible only on the owner's screen (set in initView).
     */
    @BindView(R.id.tv_music)
    TextView tvMusic;
    /**
     * Animation area fed by showGift, for gifts received from the room and for gifts sent from
     * this screen.
     */
    @BindView(R.id.gift_layout)
    GiftAnimatorLayout giftLayout;
    @BindView(R.id.svga)
    SVGAImageView svga;
    /**
     * Host of MusicFragment through fragmentHelper. Its root view is also the anchor that places
     * the music popup.
     */
    @BindView(R.id.fl_music)
    FrameLayout frameLayout;

    /** This screen, for the listeners of this package (BaseActivity's field is protected). */
    Context mContext;
    /**
     * Game dialog from the most recent tap on the game button; each tap replaces it.
     */
    RoomGameDialog dialog;
    FragmentHelper fragmentHelper;
    MusicFragment musicFragment;
    /**
     * While true, back hides the music panel and clears this flag instead of minimizing.
     */
    boolean isMusicFragment;

    /**
     * Room instance from TRTCVoiceRoom.sharedInstance. All seat, message and mute calls go through
     * it, and a result code of 0 is treated as success.
     */
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    /**
     * Used both as the IM group id that isMine filters on and as the room id in server requests.
     */
    protected String mRoomId;
    protected String mRoomName;
    /**
     * Taken from the intent's user id, or the signed-in user's id when that extra is empty.
     * Compared with message senders to skip this user's own echoes.
     */
    protected String mSelfUserId;
    /**
     * Starts as self for the owner or as the room id for a listener. loadRoomInfo replaces it with
     * the group's owner when it finds one, and a seat pick-up is obeyed only when sent from this
     * id.
     */
    private String mOwnerId;
    private String mOwnerName = "";
    private String mOwnerAvatar = "";
    private String mCoverUrl;
    /**
     * Last notice returned by the notice screen; it is passed back in when that screen is opened
     * again.
     */
    private String mNotice = "";
    /**
     * When false, the owner grants seat requests at once. Defaults to true when the extra is
     * absent.
     */
    private boolean mNeedRequest;
    /**
     * Eight seat entries, created once in initView and changed in place. The seat adapter holds
     * this same list, so each change is followed by notifyDataSetChanged.
     */
    private final List<VoiceRoomSeatEntity> mSeats = new ArrayList<>();
    private BaseQuickAdapter<VoiceRoomSeatEntity, BaseViewHolder> seatAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> msgAdapter;
    /**
     * Created on the first music tap and reused on later taps.
     */
    private PopupWindowRight musicPopup;
    /**
     * Index of the seat this user holds, or -1 when off the seats. The mic button, seat taps,
     * pick-ups and the seat rebroadcast in onMemberEnter all check it.
     */
    private int mMySeat = -1;
    /**
     * Mic state as last passed to setMic; fillSeat reads it for this user's own seat.
     */
    private boolean mMicOn;
    /**
     * Set once the room is entered. Seat taps are ignored before that, and leaveRoom quits the
     * room only when it is set.
     */
    private boolean mEntered;
    /**
     * Set when the group is dismissed under a listener, so leaveRoom does not also exit a room
     * that is already gone.
     */
    private boolean mDismissed;
    /**
     * Set by leaveRoom. Each async callback checks it first, so no UI or seat work runs after
     * leaving, and onRoomEntered uses it to leave a room whose entry finished too late.
     */
    private boolean mLeft;

    /** True on the owner's screen. */
    protected abstract boolean isOwner();

    /** Creates or enters the room; ends in {@link #onRoomEntered()} or {@link #onEnterFailed}. */
    protected abstract void startRoom();

    /** Clears the screen's static isStart/mContext once the room is left. */
    protected abstract void onRoomLeft();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_voice_room;
    }

    /**
     * Reads the extras, fills the header, builds the seat and message lists and turns the mic off.
     * The room itself is entered later, from initData.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Fetched first because setMic, at the end of this method, already calls muteLocalAudio on
        // it.
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(this);
        mRoomId = intent.getStringExtra(KEY_ROOM_ID);
        mRoomName = intent.getStringExtra(KEY_ROOM_NAME);
        mCoverUrl = intent.getStringExtra(KEY_COVER_URL);
        mNeedRequest = intent.getBooleanExtra(KEY_NEED_REQUEST, true);
        UserModel self = UserModelManager.getInstance().getUserModel();
        mSelfUserId = intent.getStringExtra(KEY_USER_ID);
        // The listener's launcher passes a user id, which is kept; the signed-in user's id is used
        // only when the extra is empty.
        if (TextUtils.isEmpty(mSelfUserId)) {
            mSelfUserId = self.userId;
        }
        // A room's id is its owner's user id.
        mOwnerId = isOwner() ? mSelfUserId : mRoomId;

        // A listener's launcher passes no room name, so the room id stands in until loadRoomInfo
        // sets the group's name.
        tvRoomName.setText(TextUtils.isEmpty(mRoomName) ? mRoomId : mRoomName);
        tvRoomId.setText("ID：" + mRoomId);
        // Only the owner has its own name and avatar at hand. A listener's header is filled in
        // later by loadOwner.
        if (isOwner()) {
            mOwnerName = intent.getStringExtra(KEY_USER_NAME);
            mOwnerAvatar = self.userAvatar;
            showOwner();
        }
        loadBackground(mCoverUrl);
        tvMusic.setVisibility(isOwner() ? View.VISIBLE : View.GONE);

        for (int i = 0; i < SEAT_COUNT; i++) {
            VoiceRoomSeatEntity seat = new VoiceRoomSeatEntity();
            seat.index = i;
            mSeats.add(seat);
        }
        seatAdapter = new BaseQuickAdapter<VoiceRoomSeatEntity, BaseViewHolder>(R.layout.item_voice_room_seat, mSeats) {
            @Override
            protected void convert(BaseViewHolder helper, VoiceRoomSeatEntity item) {
                ImageView head = helper.getView(R.id.iv_seat_head);
                // A used seat shows the name (or the user id when the name is empty), plus a muted
                // suffix when isUserMute is set. An empty seat clears any pending Glide load
                // before the placeholder is set, so a recycled view cannot receive an old avatar.
                if (item.isUsed) {
                    helper.setText(R.id.tv_seat_name, nameOr(item.userName, item.userId) + (item.isUserMute ? "(闭麦)" : ""));
                    Glide.with(head).load(item.userAvatar).error(R.drawable.shape_circle_mai)
                            .apply(RequestOptions.circleCropTransform()).into(head);
                } else {
                    // Empty seats are labelled by index: 0 is the owner's seat, and the others
                    // show their number.
                    helper.setText(R.id.tv_seat_name, item.index == 0 ? "房主位" : item.index + "号麦");
                    Glide.with(head).clear(head);
                    head.setImageResource(R.drawable.shape_circle_mai);
                }
            }
        };
        seatAdapter.setOnItemClickListener((adapter, view, position) -> onSeatClick(mSeats.get(position)));
        // Four columns, so the eight seats fill two rows.
        rvSeat.setLayoutManager(new GridLayoutManager(this, 4));
        rvSeat.setAdapter(seatAdapter);

        msgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_voice_room_msg, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_msg, item);
            }
        };
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        rvMsg.setAdapter(msgAdapter);

        // MusicFragment is created now but added to fl_music only on the first music tap.
        fragmentHelper = new FragmentHelper(getSupportFragmentManager(), R.id.fl_music);
        musicFragment = new MusicFragment();
        // Everyone starts muted. mMySeat is still -1 here, so no seat is touched.
        setMic(false);
    }

    @Override
    protected void initData() {
        // Posts JinruEvent on the EventBus; onNewIntent posts the same event when this screen is
        // brought back.
        EventBus.getDefault().post(new JinruEvent());
        // Both listeners are registered before startRoom, so room messages are caught from entry
        // on. leaveRoom removes these same two instances.
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        V2TIMManager.getInstance().addGroupListener(groupListener);
        startRoom();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Back from the bubble or the room list: the room is still on, only the bubble goes.
        super.onNewIntent(intent);
        EventBus.getDefault().post(new JinruEvent());
    }

    /**
     * Runs from the enter callback. The owner then takes seat 0 itself, which also turns its mic
     * on.
     */
    protected void onRoomEntered() {
        mEntered = true;
        // mEntered is set before this check. leaveRoom saw it false and skipped quitting, so this
        // call is the only quit for a room entered after leaving.
        if (mLeft) {
            // Left while entering: leave the room just entered.
            quitRoom();
            return;
        }
        loadRoomInfo();
        if (isOwner()) {
            takeSeat(0);
        }
    }

    protected void onEnterFailed(String msg) {
        // Falls back to a generic text when msg is empty. finish then runs leaveRoom, which skips
        // quitting because mEntered is still false.
        ToastUtils.showToast(MyApplication.getContext(), TextUtils.isEmpty(msg) ? "进入房间失败" : msg);
        finish();
    }

    /** Room name and owner from the room's group, then the welcome and the owner's profile. */
    private void loadRoomInfo() {
        // Both callbacks end in loadOwner unless the screen was left. On failure the owner id
        // stays as initView set it.
        VoiceRoomManager.getInstance().getGroupInfo(mRoomId, new VoiceRoomManager.GetGroupInfoCallback() {
            @Override
            public void onSuccess(V2TIMGroupInfoResult result) {
                if (mLeft) {
                    return;
                }
                // Only non-empty values replace the current ones, so a group without a name keeps
                // the intent's name or the room id.
                if (result.getResultCode() == 0 && result.getGroupInfo() != null) {
                    if (!TextUtils.isEmpty(result.getGroupInfo().getGroupName())) {
                        mRoomName = result.getGroupInfo().getGroupName();
                        tvRoomName.setText(mRoomName);
                    }
                    if (!TextUtils.isEmpty(result.getGroupInfo().getOwner())) {
                        mOwnerId = result.getGroupInfo().getOwner();
                    }
                }
                loadOwner();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!mLeft) {
                    loadOwner();
                }
            }
        });
    }

    private void loadOwner() {
        // The welcome line uses whatever the header shows at this moment, which is after any
        // rename by loadRoomInfo.
        addMsg("系统：欢迎来到" + tvRoomName.getText());
        // Asks the IM SDK about the single owner id. An empty answer leaves the header unchanged,
        // while an error still shows the owner with the current values.
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(mOwnerId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> list) {
                if (mLeft || list.isEmpty()) {
                    return;
                }
                // Each field replaces the current one only when non-empty, so the owner's name
                // from the intent survives a blank nickname.
                if (!TextUtils.isEmpty(list.get(0).getNickName())) {
                    mOwnerName = list.get(0).getNickName();
                }
                if (!TextUtils.isEmpty(list.get(0).getFaceUrl())) {
                    mOwnerAvatar = list.get(0).getFaceUrl();
                }
                showOwner();
            }

            @Override
            public void onError(int code, String desc) {
                if (!mLeft) {
                    showOwner();
                }
            }
        });
    }

    private void showOwner() {
        // With an empty name, owner id 1001 gives "房主：1001". A failed avatar load shows gray1.
        tvOwnerName.setText("房主：" + nameOr(mOwnerName, mOwnerId));
        Glide.with(this).load(mOwnerAvatar).error(R.color.gray1).apply(RequestOptions.circleCropTransform()).into(ivOwnerHead);
    }

    private void loadBackground(String url) {
        // An empty url leaves whatever the view already shows.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(ivRoomBg);
        }
    }

    // ---- seats ----

    private void onSeatClick(VoiceRoomSeatEntity seat) {
        // An occupied seat of another user opens that user's card, and a listener tapping its own
        // seat steps down. An empty seat is taken at once by the owner or requested by a listener;
        // for example, a seatless listener tapping empty seat 3 sends a request carrying "3".
        if (!mEntered) {
            return;
        }
        if (seat.isUsed) {
            if (!mSelfUserId.equals(seat.userId)) {
                showUserCard(seat.userId);
            } else if (!isOwner()) {
                leaveSeat();
            }
        } else if (mMySeat >= 0) {
            ToastUtils.showToast(this, "您已在麦上");
        } else if (isOwner()) {
            takeSeat(seat.index);
        } else if (seat.index == 0) {
            ToastUtils.showToast(this, "该麦位仅限房主");
        } else {
            // Only the owner acts on this command (see onRoomCmd). The toast reports whether the
            // send succeeded, not the owner's answer.
            mTRTCVoiceRoom.sendRoomCustomMsg(TCConstants.CMD_REQUEST_TAKE_SEAT, String.valueOf(seat.index), (code, msg) ->
                    ToastUtils.showToast(MyApplication.getContext(), code == 0 ? "已申请上麦，请等待房主同意" : msg));
        }
    }

    private void takeSeat(int index) {
        // For a pick-up to seat 2: on success mMySeat becomes 2, the seat shows this user and the
        // mic turns on. A failure only shows a toast and leaves mMySeat unchanged.
        mTRTCVoiceRoom.enterSeat(index, (code, msg) -> {
            if (mLeft) {
                return;
            }
            if (code != 0) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                return;
            }
            UserModel self = UserModelManager.getInstance().getUserModel();
            mMySeat = index;
            // mMySeat is set before fillSeat and setMic. fillSeat draws the seat muted (mMicOn is
            // still false), then setMic uses mMySeat to clear that seat's isUserMute.
            fillSeat(index, mSelfUserId, self.userName, self.userAvatar);
            setMic(true);
        });
    }

    private void leaveSeat() {
        mTRTCVoiceRoom.leaveSeat((code, msg) -> {
            if (mLeft) {
                return;
            }
            if (code != 0) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                return;
            }
            // Clears by user id rather than by mMySeat, so any stale copy of this user on another
            // seat goes too. mMySeat is reset before setMic, so setMic touches no seat.
            clearSeatsOf(mSelfUserId);
            mMySeat = -1;
            setMic(false);
        });
    }

    private void fillSeat(int index, String userId, String name, String avatar) {
        // Drops indexes out of range, including parseInt's -1 for a bad message. Clearing the user
        // first keeps each user on one seat: moving from seat 2 to seat 5 leaves seat 2 empty.
        // Whoever was on the target seat is overwritten.
        if (index < 0 || index >= SEAT_COUNT) {
            return;
        }
        clearSeatsOf(userId);
        VoiceRoomSeatEntity seat = mSeats.get(index);
        seat.isUsed = true;
        seat.userId = userId;
        seat.userName = name;
        seat.userAvatar = avatar;
        // Mute state is known only for this user; other users' seats are drawn unmuted.
        seat.isUserMute = mSelfUserId.equals(userId) && !mMicOn;
        seatAdapter.notifyDataSetChanged();
    }

    private void clearSeatsOf(String userId) {
        // Resets every seat held by this user to empty and muted. A null user id never matches.
        for (VoiceRoomSeatEntity seat : mSeats) {
            if (seat.isUsed && seat.userId != null && seat.userId.equals(userId)) {
                seat.isUsed = false;
                seat.userId = null;
                seat.userName = null;
                seat.userAvatar = null;
                seat.isUserMute = true;
            }
        }
        seatAdapter.notifyDataSetChanged();
    }

    /** Owner side of a seat request: granted at once, or after asking when the room needs requests. */
    private void onSeatRequest(V2TIMUserInfo sender, String message) {
        // Message "3" from a listener asks for seat 3. "0", "8", non-numbers and seats already
        // taken are ignored without an answer.
        int index = parseInt(message);
        if (index <= 0 || index >= SEAT_COUNT || mSeats.get(index).isUsed) {
            return;
        }
        String userId = sender.getUserID();
        if (!mNeedRequest) {
            pickUp(userId, index);
            return;
        }
        // The dialog captures userId and index. If the seat fills while the dialog is open, pickUp
        // checks again.
        new AlertDialog.Builder(this)
                .setMessage(nameOf(sender) + " 申请上" + index + "号麦")
                .setPositiveButton("同意", (d, w) -> pickUp(userId, index))
                .setNegativeButton("拒绝", null)
                .show();
    }

    private void pickUp(String userId, int index) {
        // Sends "userId,index" for the named listener to act on. The owner's grid is filled later,
        // by that listener's enterSeat command, not here.
        if (!mSeats.get(index).isUsed) {
            mTRTCVoiceRoom.sendRoomCustomMsg(TCConstants.CMD_PICK_UP_SEAT, userId + "," + index, null);
        }
    }

    private void setMic(boolean on) {
        // Local audio is muted as the inverse of on, and the button is relabelled. Only while this
        // user holds a seat is the state copied onto that seat.
        mMicOn = on;
        mTRTCVoiceRoom.muteLocalAudio(!on);
        tvMic.setText(on ? "闭麦" : "开麦");
        if (mMySeat >= 0) {
            mSeats.get(mMySeat).isUserMute = !on;
            seatAdapter.notifyDataSetChanged();
        }
    }

    /** The card of a user on a seat: profile, follow, chat and gifts (HeadDialog). */
    private void showUserCard(String userId) {
        // Requests the profile fields listed in info_str, then opens HeadDialog with the seats,
        // gift layout and room data once the server answers with success.
        Map<String, Object> params = new HashMap<>();
        params.put("him_id", userId);
        params.put("info_str", "name,sex,guan_zhu,avatar,sign,is_guan_zhu,age");
        request(false, Apiv2Config.himInfo, params, result -> {
            HimInfoBean bean = new Gson().fromJson(result, HimInfoBean.class);
            new HeadDialog(VoiceRoomBaseActivity.this, R.style.DialogStyle, bean, mSeats, new ArrayList<>(),
                    giftLayout, mRoomId, mOwnerAvatar, mOwnerName, svga, mTRTCVoiceRoom, userId).show();
        });
    }

    /**
     * A request of the room; the answer reaches onOk while the room is open and the server said
     * 200, a refusal shows its message.
     */
    private void request(boolean post, String url, Map<String, Object> params, Consumer<String> onOk) {
        // A network failure shows a toast unless the screen was left. A reply is parsed as
        // BaseJson: only Constants.SUCCESS passes the raw text on to onOk, which parses it again
        // into its own bean, and any other code shows the server's message.
        OkHttpCallBack callBack = new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                if (!mLeft) {
                    ToastUtils.showToast(MyApplication.getContext(), "网络请求失败");
                }
            }

            @Override
            public void onSuccess(String tag, String result) {
                if (mLeft) {
                    return;
                }
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() != Constants.SUCCESS) {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                    return;
                }
                onOk.accept(result);
            }
        };
        // post selects postByAsyn and otherwise getByAsyn, with the same callback either way.
        if (post) {
            OkHttpManager.getInstance(this).postByAsyn(url, params, callBack);
        } else {
            OkHttpManager.getInstance(this).getByAsyn(url, params, callBack);
        }
    }

    // ---- messages ----

    private void addMsg(String line) {
        // Appends the line and scrolls to it; item count minus one is the new line's position.
        msgAdapter.addData(line);
        rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    /**
     * Hears group messages from every group. isMine keeps this room's messages, and isSelf drops
     * this user's own echo, since sendRoomText adds its own line locally.
     */
    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            if (isMine(groupID) && !isSelf(sender)) {
                addMsg(nameOf(sender) + "：" + text);
            }
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            if (!isMine(groupID) || isSelf(sender) || customData == null) {
                return;
            }
            String cmd;
            String message;
            try {
                // Custom data is UTF-8 JSON with cmd and message strings. optString gives an empty
                // string for a missing key, and text that is not JSON is ignored.
                JSONObject json = new JSONObject(new String(customData, StandardCharsets.UTF_8));
                cmd = json.optString("cmd");
                message = json.optString("message");
            } catch (JSONException e) {
                return;
            }
            onRoomCmd(sender, cmd, message);
        }
    };

    private void onRoomCmd(V2TIMUserInfo sender, String cmd, String message) {
        // enterSeat fills the sender's seat at the index in message, and leaveSeat clears the
        // sender's seats. A seat request reaches only the owner. A pick-up is obeyed only by the
        // named user, while off the seats, when sent by mOwnerId. A gift command carries a
        // GiftSendJson.
        if ("enterSeat".equals(cmd)) {
            fillSeat(parseInt(message), sender.getUserID(), sender.getNickName(), sender.getFaceUrl());
        } else if ("leaveSeat".equals(cmd)) {
            clearSeatsOf(sender.getUserID());
        } else if (TCConstants.CMD_REQUEST_TAKE_SEAT.equals(cmd)) {
            if (isOwner()) {
                onSeatRequest(sender, message);
            }
        } else if (TCConstants.CMD_PICK_UP_SEAT.equals(cmd)) {
            // "42,3", with this user being 42 and mMySeat at -1, takes seat 3. Another user id, a
            // third part or a sender other than mOwnerId is ignored.
            String[] parts = message.split(",");
            if (parts.length == 2 && mSelfUserId.equals(parts[0]) && mMySeat < 0 && mOwnerId.equals(sender.getUserID())) {
                takeSeat(parseInt(parts[1]));
            }
        } else if (String.valueOf(TCConstants.IMCMD_GIFT).equals(cmd)) {
            // Malformed gift JSON is dropped. Gson returns null for an empty message, and that
            // case is skipped as well.
            GiftSendJson gift;
            try {
                gift = new Gson().fromJson(message, GiftSendJson.class);
            } catch (JsonParseException e) {
                return;
            }
            if (gift != null) {
                showGift(gift);
            }
        }
    }

    private void showGift(GiftSendJson gift) {
        // Copies the wire fields into GiftInfo for the animation, then adds a chat line. Sender S,
        // gift G and amount "3" give "S 送出 G x3".
        GiftInfo info = new GiftInfo();
        info.sendUser = gift.getSendUser();
        info.sendUserHeadIcon = gift.getSendUserHeadIcon();
        info.giftId = gift.getGiftId();
        info.giftPicUrl = gift.getImageUrl();
        info.lottieUrl = gift.getGift();
        info.price = gift.getPrice();
        info.title = gift.getName();
        info.amount = gift.getAmount();
        giftLayout.show(info);
        addMsg(gift.getSendUser() + " 送出 " + gift.getName() + " x" + gift.getAmount());
    }

    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            if (!isMine(groupID)) {
                return;
            }
            // Goes through each newcomer in the event. When several join at once, a seated user
            // re-announces its seat once per newcomer.
            for (V2TIMGroupMemberInfo member : memberList) {
                if (!isSelf(member)) {
                    addMsg(nameOf(member) + " 进入了房间");
                    // Seats are known from the seat commands only, so a newcomer learns ours again.
                    if (mMySeat >= 0) {
                        mTRTCVoiceRoom.enterSeat(mMySeat, null);
                    }
                }
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            if (isMine(groupID) && !isSelf(member)) {
                // A member who leaves the group also loses any seat they held in this grid.
                clearSeatsOf(member.getUserID());
                addMsg(nameOf(member) + " 离开了房间");
            }
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            // Only a listener's screen reacts. mDismissed makes the following leaveRoom skip
            // exiting a room that no longer exists.
            if (isMine(groupID) && !isOwner()) {
                mDismissed = true;
                ToastUtils.showToast(MyApplication.getContext(), "房间已解散");
                finish();
            }
        }
    };

    // ---- clicks ----

    @OnClick({R.id.tv_send, R.id.tv_mic, R.id.tv_music, R.id.tv_gift, R.id.tv_game, R.id.tv_members, R.id.tv_setting, R.id.tv_min, R.id.tv_leave})
    public void onClick(View v) {
        // The mic toggles only while seated. Leaving asks the owner to confirm, because the
        // owner's leave destroys the room; a listener finishes at once.
        int id = v.getId();
        if (id == R.id.tv_send) {
            sendText();
        } else if (id == R.id.tv_mic) {
            if (mMySeat < 0) {
                ToastUtils.showToast(this, "请先上麦");
            } else {
                setMic(!mMicOn);
            }
        } else if (id == R.id.tv_music) {
            showMusicPopup();
        } else if (id == R.id.tv_gift) {
            showGifts();
        } else if (id == R.id.tv_game) {
            // Each tap creates a new game dialog, with GameDialogClickListener bound to this
            // activity.
            dialog = new RoomGameDialog(this, R.style.ActionSheetDialogStyle);
            dialog.setClicklistener(new GameDialogClickListener(this));
            dialog.show();
        } else if (id == R.id.tv_members) {
            showMembers();
        } else if (id == R.id.tv_setting) {
            showSetting();
        } else if (id == R.id.tv_min) {
            minimize();
        } else if (id == R.id.tv_leave) {
            if (isOwner()) {
                new AlertDialog.Builder(this).setMessage("确定关闭房间吗？")
                        .setPositiveButton("确定", (d, w) -> finish())
                        .setNegativeButton("取消", null)
                        .show();
            } else {
                finish();
            }
        }
    }

    private void sendText() {
        // The text is trimmed, so input made only of whitespace is rejected.
        String text = etMsg.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this, "请输入内容");
            return;
        }
        // A member the owner or a manager banned (禁言) may not speak: the server's member list says.
        Map<String, Object> params = new HashMap<>();
        // search narrows the member list to this user. The reply is scanned for an entry whose id
        // equals mSelfUserId with is_speak 1, which blocks sending; any other reply, including no
        // match, sends the text.
        params.put("room_id", mRoomId);
        params.put("search", mSelfUserId);
        request(true, Apiv2Config.usersRoom, params, result -> {
            for (RoomMemberBean.DataBean member : new Gson().fromJson(result, RoomMemberBean.class).getData()) {
                if (mSelfUserId.equals(String.valueOf(member.getId())) && member.getIs_speak() == 1) {
                    ToastUtils.showToast(MyApplication.getContext(), "您已被禁言");
                    return;
                }
            }
            sendRoomText(text);
        });
    }

    private void sendRoomText(String text) {
        // On success the line is added locally under this user's name (or id), since the listener
        // ignores the echo, and the input is cleared. On failure the text stays for a retry.
        mTRTCVoiceRoom.sendRoomTextMsg(text, (code, msg) -> {
            if (mLeft) {
                return;
            }
            if (code == 0) {
                addMsg(nameOr(UserModelManager.getInstance().getUserModel().userName, mSelfUserId) + "：" + text);
                etMsg.setText("");
            } else {
                ToastUtils.showToast(MyApplication.getContext(), msg);
            }
        });
    }

    /** The members; the owner and the room's managers (isManageRoom) get the management menu. */
    private void showMembers() {
        // The owner always gets the management menu. A listener asks the server and passes data ==
        // 1 as the flag.
        if (isOwner()) {
            new RoomMemberDialog(this, R.style.ActionSheetDialogStyle, mRoomId, true).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", mRoomId);
        request(false, Apiv2Config.isManageRoom, params, result -> new RoomMemberDialog(mContext, R.style.ActionSheetDialogStyle,
                mRoomId, new Gson().fromJson(result, FgBean.class).getData() == 1).show());
    }

    /**
     * Gifts to the owner and the people on the seats: the balance opens the coin screen, the give
     * button sends the chosen gift to the chosen members, shows it and tells the room.
     */
    private void showGifts() {
        // A listener gets the owner first (lianMai 2), then the others on the seats; the dialog
        // leaves out oneself.
        List<VoiceRoomSeatEntity> seats = new ArrayList<>();
        for (VoiceRoomSeatEntity seat : mSeats) {
            // A listener's screen leaves out the seat held by the owner, because the dialog
            // receives the owner separately; the owner's screen passes all eight seats. Empty
            // seats are always passed.
            if (isOwner() || !seat.isUsed || !mOwnerId.equals(seat.userId)) {
                seats.add(seat);
            }
        }
        // The last argument is 1 on the owner's screen and 2 on a listener's.
        GivingGiftsDialog gifts = new GivingGiftsDialog(this, R.style.ActionSheetDialogStyle, seats, mOwnerId, mOwnerAvatar,
                nameOr(mOwnerName, mOwnerId), new ArrayList<>(), isOwner() ? 1 : 2);
        gifts.setClicklistener(new GivingGiftsDialog.ClickListenerInterface() {
            @Override
            public void doCancel() {
                gifts.dismiss();
            }

            @Override
            public void doConfirm(int type, RoomGiftListBean.DataBean.DataBean2 gift, String num, String uid, int switchType) {
                // type 1 is the balance tap, which opens the coin screen and leaves the dialog
                // open. Any other type gives the gift.
                if (type == 1) {
                    startActivity(new Intent(mContext, MyGoldCoinsActivity.class));
                } else {
                    giveGift(gifts, gift, num, uid, switchType);
                }
            }
        });
        gifts.show();
    }

    private void giveGift(GivingGiftsDialog gifts, RoomGiftListBean.DataBean.DataBean2 gift, String num, String uid, int switchType) {
        // Posts the gift with the room type, room id, count, receiver and the dialog's switch
        // value. On success it shows the server's message, closes the dialog, shows the gift
        // locally and sends the same GiftSendJson to the room. Other members render it in
        // showGift, and this screen skips its own echo, so the local show is the only one here.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "room");
        params.put("room_id", mRoomId);
        params.put("nums", num);
        params.put("receive_uid", uid);
        params.put("gift_ids", gift.getId() + "");
        params.put("switch", switchType);
        request(true, Apiv2Config.giveGift, params, result -> {
            ToastUtils.showToast(MyApplication.getContext(), new Gson().fromJson(result, BaseJson.class).getMsg());
            gifts.dismiss();
            UserModel self = UserModelManager.getInstance().getUserModel();
            GiftSendJson sent = new GiftSendJson();
            sent.setSendUser(nameOr(self.userName, mSelfUserId));
            sent.setSendUserHeadIcon(self.userAvatar);
            sent.setGiftId(gift.getId() + "");
            sent.setAmount(num);
            sent.setImageUrl(gift.getImage());
            sent.setName(gift.getName());
            sent.setPrice(gift.getPrice());
            sent.setGift(gift.getEffects_image());
            showGift(sent);
            mTRTCVoiceRoom.sendRoomCustomMsg(String.valueOf(TCConstants.IMCMD_GIFT), new Gson().toJson(sent), null);
        });
    }

    /**
     * Opens a game page: the tree's game dialog with the H5 page; its recharge button opens the
     * coin screen.
     */
    void showGameDetails(int type, String anchorId, String url) {
        // position 2 opens the coin screen. Any choice, and cancel, closes the dialog.
        RoomGameDetailsDialog details = new RoomGameDetailsDialog(this, R.style.ActionSheetDialogStyle, type, anchorId, url);
        details.setClicklistener(new RoomGameDetailsDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(int position) {
                if (position == 2) {
                    startActivity(new Intent(VoiceRoomBaseActivity.this, MyGoldCoinsActivity.class));
                }
                details.dismiss();
            }

            @Override
            public void doCancel() {
                details.dismiss();
            }
        });
        details.show();
    }

    /** The mini player; the music panel is added (hidden) first so the player's calls reach it. */
    private void showMusicPopup() {
        // The first tap adds MusicFragment and runs the pending transactions at once, so the
        // fragment is attached before its play listener is set. Later taps skip this step.
        if (!musicFragment.isAdded()) {
            fragmentHelper.switchFragment(musicFragment);
            getSupportFragmentManager().executePendingTransactions();
            musicFragment.setMusicOnclic(new MusicFragment.MusicOnclic() {
                @Override
                public void isPlay(boolean isPlay, int position, List<ListMusicBean.DataBean> list) {
                    // The position is checked against the list before the track name and singer
                    // are read.
                    if (musicPopup != null && position >= 0 && position < list.size()) {
                        musicPopup.setPlay(isPlay, list.get(position).getName(), list.get(position).getSinger(), 0);
                    }
                }

                @Override
                public void isProgress(long progress, int position, List<ListMusicBean.DataBean> list) {
                    if (musicPopup != null) {
                        // Progress is narrowed from long to int for the popup.
                        musicPopup.setProgress((int) progress);
                    }
                }

                @Override
                public void isEndProgress(long progress, int position, List<ListMusicBean.DataBean> list) {
                }
            });
        }
        // One popup for the life of the screen, pinned to the top end of the window.
        if (musicPopup == null) {
            musicPopup = new PopupWindowRight(this);
            musicPopup.setOnclic(new MusicPopupClickListener(this));
        }
        musicPopup.showAtLocation(frameLayout.getRootView(), Gravity.END | Gravity.TOP, 0, 0);
    }

    private void showSetting() {
        // Dialog mode is 1 for the owner and 2 for a listener. Codes 1 and 2 expect a result back;
        // codes 3 to 5 just open screens.
        RoomSeetingDialog setting = new RoomSeetingDialog(this, R.style.ActionSheetDialogStyle, isOwner() ? 1 : 2, mRoomId);
        setting.setClicklistener(new RoomSeetingDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(int code) {
                setting.dismiss();
                if (code == 1) {
                    startActivityForResult(new Intent(mContext, RoomBgActivity.class).putExtra("room_id", mRoomId), REQ_BG);
                } else if (code == 2) {
                    startActivityForResult(new Intent(mContext, RoomNoticeActivity.class).putExtra("roomNotice", mNotice), REQ_NOTICE);
                } else if (code == 3) {
                    startActivity(new Intent(mContext, RoomRankListActivity.class).putExtra("title", "房间排行榜"));
                } else if (code == 4) {
                    startActivity(new Intent(mContext, JubaoRoomActivity.class).putExtra("mRoomId", mRoomId));
                } else if (code == 5) {
                    startActivity(new Intent(mContext, HmdActivity.class).putExtra("mRoomId", mRoomId));
                }
            }

            @Override
            public void doCancel() {
                setting.dismiss();
            }
        });
        setting.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. A new background is saved under "background" and
        // shown. A new notice is kept for the next edit and posted only to the local message list.
        if (data == null) {
            return;
        }
        if (requestCode == REQ_BG && resultCode == Constants.RESULT_CODE) {
            mCoverUrl = data.getStringExtra("imageUrl");
            SPUtils.put(this, "background", mCoverUrl);
            loadBackground(mCoverUrl);
        } else if (requestCode == REQ_NOTICE && resultCode == Constants.RESULT_CODE1) {
            mNotice = data.getStringExtra("content");
            addMsg("房间公告：" + mNotice);
        }
    }

    // ---- minimize and leave ----

    /** Keeps the room on and goes back to the app; the bubble brings this screen back. */
    private void minimize() {
        // Stores the room id under "VoiceRoomID", then posts FirstEvent with a copy of the launch
        // intent. The copy is retargeted at the concrete subclass and flagged to reorder to front,
        // so the bubble brings back this same instance. The room keeps running while MainActivity
        // comes forward.
        SPUtils.put(this, "VoiceRoomID", mRoomId);
        Intent back = new Intent(getIntent());
        back.setClass(this, getClass());
        back.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        EventBus.getDefault().post(new FirstEvent(isOwner() ? "指定发送" : "观众", back));
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open music panel. Otherwise it minimizes rather than leaving.
        if (isMusicFragment) {
            frameLayout.setVisibility(View.GONE);
            isMusicFragment = false;
        } else {
            minimize();
        }
    }

    /** Any way the screen finishes leaves the room first, before another room screen can enter. */
    @Override
    public void finish() {
        // leaveRoom runs before super.finish, so the room is left without waiting for onDestroy.
        // The mLeft guard turns the second call, from onDestroy, into a no-op.
        leaveRoom();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        leaveRoom();
        super.onDestroy();
    }

    private void leaveRoom() {
        // Order: mark the screen as left so pending callbacks stop, drop the IM listeners, stop
        // the music, and quit only if entered and not dismissed. The shared room instance is then
        // unmuted so it is not left muted, and the subclass clears its statics.
        if (mLeft) {
            return;
        }
        mLeft = true;
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        if (musicPopup != null) {
            musicPopup.dismiss();
        }
        if (musicFragment != null) {
            musicFragment.setStopMusic();
        }
        if (mEntered && !mDismissed) {
            quitRoom();
        }
        if (mTRTCVoiceRoom != null) {
            mTRTCVoiceRoom.muteLocalAudio(false);
        }
        onRoomLeft();
    }

    private void quitRoom() {
        // The owner destroys the room and a listener exits it; either way closeRoom then tells the
        // server. The results are ignored.
        if (isOwner()) {
            mTRTCVoiceRoom.destroyRoom(null);
        } else {
            mTRTCVoiceRoom.exitRoom(null);
        }
        closeRoom();
    }

    /** Tells the server this user's room session is over (no parameters). */
    private void closeRoom() {
        // Uses the application context, since this runs while the activity is finishing. Both
        // outcomes are ignored.
        OkHttpManager.getInstance(MyApplication.getContext()).getByAsyn(Apiv2Config.closeRoom, new HashMap<>(), new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
            }

            @Override
            public void onSuccess(String url, String result) {
            }
        });
    }

    // ---- helpers ----

    private boolean isMine(String groupID) {
        // A null room id matches no group.
        return mRoomId != null && mRoomId.equals(groupID);
    }

    private boolean isSelf(V2TIMUserInfo user) {
        // A null user never counts as self.
        return user != null && mSelfUserId.equals(user.getUserID());
    }

    private static String nameOf(V2TIMUserInfo user) {
        // Shows the nickname, or the user id when the nickname is empty.
        return nameOr(user.getNickName(), user.getUserID());
    }

    private static String nameOr(String name, String fallback) {
        return TextUtils.isEmpty(name) ? fallback : name;
    }

    /**
     * Trims first. Null, empty or non-numeric text gives -1, which fillSeat and onSeatRequest
     * reject as out of range. For example, " 3 " gives 3 and "x" gives -1.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
