package com.hl.chat.liteav.ui.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The owner's room: creates the room (or enters it again when it is still open) and destroys it on
 * leaving.
 */
public class VoiceRoomAnchorActivity extends VoiceRoomBaseActivity {

    /** True while an owner's room screen is open; the bubble's close button reads it. */
    public static boolean isStart;
    /** The open owner's room screen, finished by the bubble's close button. */
    public static VoiceRoomAnchorActivity mContext;

    public static void createRoom(Context context, String roomId, String roomName, String userId, String userName,
                                  String coverUrl, int audioQuality, boolean needRequest) {
        Intent intent = new Intent(context, VoiceRoomAnchorActivity.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_ROOM_NAME, roomName);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra(KEY_COVER_URL, coverUrl);
        intent.putExtra(KEY_AUDIO_QUALITY, audioQuality);
        intent.putExtra(KEY_NEED_REQUEST, needRequest);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStart = true;
        mContext = this;
    }

    @Override
    protected boolean isOwner() {
        return true;
    }

    @Override
    protected void startRoom() {
        mTRTCVoiceRoom.createRoom(mRoomId, mRoomName, (code, msg) -> {
            if (code == 0) {
                onRoomEntered();
            } else {
                // The room is still open (its group exists): the owner enters it again.
                mTRTCVoiceRoom.enterRoom(mRoomId, (code2, msg2) -> {
                    if (code2 == 0) {
                        onRoomEntered();
                    } else {
                        onEnterFailed(msg2);
                    }
                });
            }
        });
    }

    @Override
    protected void onRoomLeft() {
        if (mContext == this) {
            isStart = false;
            mContext = null;
        }
    }
}
