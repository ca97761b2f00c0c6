package com.hl.chat.liteav.ui.room;

import android.content.Intent;

/**
 * Posted when a voice room is minimized: the bubble reopens the room with the intent. The message
 * "指定发送" marks the anchor's room, any other the audience's.
 */
public class FirstEvent {

    private final String mMsg;
    private final Intent intent;

    public FirstEvent(String msg, Intent intent) {
        this.mMsg = msg;
        this.intent = intent;
    }

    public String getmMsg() {
        return mMsg;
    }

    public Intent getIntent() {
        return intent;
    }
}
