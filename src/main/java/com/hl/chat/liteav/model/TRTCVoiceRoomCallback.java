package com.hl.chat.liteav.model;

/**
 * Callbacks of {@link TRTCVoiceRoom}.
 */
public class TRTCVoiceRoomCallback {

    /**
     * The end of an action: code 0 is success, any other code an error described by msg.
     */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
