package com.hl.chat.liteav.ui.room;

import android.content.Intent;

/**
 * Posted when a call is minimized: the bubble reopens the call screen with the intent.
 */
public class ChatEvent {

    private final Intent intent;

    public ChatEvent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
