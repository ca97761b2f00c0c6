package com.hl.chat.liteav.ui.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A listener's room: enters the room (the server has accepted the join before) and exits it on
 * leaving.
 */
public class VoiceRoomAudienceActivity extends VoiceRoomBaseActivity {

    /** True while an audience room screen is open; the bubble's close button reads it. */
    public static boolean isStart;
    /** The open audience room screen, finished by the bubble's close button. */
    public static VoiceRoomAudienceActivity mContext;

    public static void enterRoom(Context context, String coverUrl, String roomId, String userId, int audioQuality) {
        Intent intent = new Intent(context, VoiceRoomAudienceActivity.class);
        intent.putExtra(KEY_COVER_URL, coverUrl);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_AUDIO_QUALITY, audioQuality);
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
        return false;
    }

    @Override
    protected void startRoom() {
        mTRTCVoiceRoom.enterRoom(mRoomId, (code, msg) -> {
            if (code == 0) {
                onRoomEntered();
            } else {
                onEnterFailed(msg);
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
