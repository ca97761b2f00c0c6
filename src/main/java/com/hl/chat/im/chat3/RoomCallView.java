package com.hl.chat.im.chat3;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.liteav.ui.room.VoiceRoomAnchorActivity;
import com.hl.chat.liteav.ui.room.VoiceRoomAudienceActivity;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.PermissionPageManagement;
import com.hl.chat.utils.SPUtils;
import com.tencent.liteav.trtccalling.model.util.PermissionUtil;

/**
 * A floating room badge that shows a circular image from saved preferences and, when tapped, opens
 * a voice room as anchor or as audience depending on the flag given at construction.
 */
public class RoomCallView extends FrameLayout {

    private ImageView mIcon;
    protected Context mContext;
    private String roomId;
    private String roomName;
    /**
     * Set at construction and never changed; 1 selects the anchor path on click, and any other
     * value selects the audience path.
     */
    private int flag;

    /**
     * The layout is inflated before the listener is attached, so callers only supply the flag here
     * and later call setData.
     */
    public RoomCallView(Context context, int flag) {
        super(context);
        this.mContext = context;
        this.flag = flag;
        initView();
        initListener();
    }

    protected void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.home_float, this);
        mIcon = findViewById(R.id.iv_room);
        RequestOptions options = RequestOptions.circleCropTransform();
        // The stored "background" value is read as text; if its format name is "gif" it is loaded
        // as an animated GIF, otherwise as an ordinary image, and both paths crop to a circle and
        // fall back to gray1 on error.
        if (AppUtils.getFormatName(String.valueOf(SPUtils.get(mContext, "background", ""))).equals("gif")) {
            Glide.with(mContext).asGif().load(SPUtils.get(mContext, "background", "")).error(
                    R.color.gray1
            ).apply(options).into(mIcon);
        } else {
            Glide.with(mContext).load(SPUtils.get(mContext, "background", "")).error(
                    R.color.gray1
            ).apply(options).into(mIcon);
        }
    }

    /**
     * Call this before the user taps, or the room id and name passed to the room activities stay
     * null.
     */
    public void setData(String roomId, String roomName) {
        this.roomId = roomId;
        this.roomName = roomName;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true keeps every touch from reaching child views, so the whole frame, not the
        // icon, receives the click.
        return true;
    }

    private void initListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //有权限
                if (PermissionUtil.hasPermission(mContext)) {
                    if (flag == 1) {
                        realEnterAnchorRoom();
                    } else {
                        realEnterRoom();
                    }
                } else {
                    ToastUtils.showShort("请允许应用后台弹出界面权限");
                    //没有权限，引导用户去设置页开启
                    PermissionPageManagement.goToSetting((Activity) mContext);
                }

            }
        });
    }

    private void realEnterAnchorRoom() {
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        String userId = userModel.userId;
        // The current user's id, name and avatar are passed as the room creator, with the room id
        // and name from setData.
        VoiceRoomAnchorActivity.createRoom(mContext, roomId, roomName, userId, userModel.userName, userModel.userAvatar, 2, true);
    }

    private void realEnterRoom() {
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        String userId = userModel.userId;
        VoiceRoomAudienceActivity.enterRoom(mContext, "", roomId, userId, 2);
    }


}
