package com.hl.chat.liteav.model;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audio.TXAudioEffectManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The voice room: a room is an IM group (its id is the room id), room messages are group
 * messages, and the background music goes through the audio effect manager. Callbacks get code 0
 * on success.
 */
public class TRTCVoiceRoom {

    /** Error code of an action that needs a room while none is entered. */
    public static final int ERR_NOT_IN_ROOM = -1;
    private static TRTCVoiceRoom instance;

    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private String roomId;
    private int seatIndex = -1;

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCVoiceRoom();
        }
        return instance;
    }

    public void login(int sdkAppId, String userId, String userSig, TRTCVoiceRoomCallback.ActionCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, action(callback));
    }

    public void logout(TRTCVoiceRoomCallback.ActionCallback callback) {
        synchronized (this) {
            roomId = null;
            seatIndex = -1;
        }
        V2TIMManager.getInstance().logout(action(callback));
    }

    public void setSelfProfile(String userName, String avatarURL, TRTCVoiceRoomCallback.ActionCallback callback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userName);
        info.setFaceUrl(avatarURL);
        V2TIMManager.getInstance().setSelfInfo(info, action(callback));
    }

    /**
     * Opens the room as its owner and enters it.
     */
    public void createRoom(String roomId, String roomName, TRTCVoiceRoomCallback.ActionCallback callback) {
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, roomId, roomName,
                new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String groupId) {
                        entered(groupId);
                        if (callback != null) callback.onCallback(0, "create room success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onCallback(code, desc);
                    }
                });
    }

    /**
     * Closes the room entered (owner only).
     */
    public void destroyRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        String id = currentRoom(callback);
        if (id != null) {
            V2TIMManager.getInstance().dismissGroup(id, action(callback, () -> entered(null)));
        }
    }

    public void enterRoom(String roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        V2TIMManager.getInstance().joinGroup(roomId, "", action(callback, () -> entered(roomId)));
    }

    public void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        String id = currentRoom(callback);
        if (id != null) {
            V2TIMManager.getInstance().quitGroup(id, action(callback, () -> entered(null)));
        }
    }

    /**
     * Takes a seat: the room is told with the command "enterSeat".
     */
    public void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        sendCmd("enterSeat", String.valueOf(seatIndex), callback, () -> setSeat(seatIndex));
    }

    public void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback) {
        sendCmd("leaveSeat", String.valueOf(getSeatIndex()), callback, () -> setSeat(-1));
    }

    /**
     * Mutes the microphone: the captured voice goes out at volume 0.
     */
    public void muteLocalAudio(boolean mute) {
        audioEffectManager.setVoiceCaptureVolume(mute ? 0 : 100);
    }

    public void sendRoomTextMsg(String message, TRTCVoiceRoomCallback.ActionCallback callback) {
        String id = currentRoom(callback);
        if (id != null) {
            V2TIMManager.getInstance().sendGroupTextMessage(message, id, V2TIMManager.V2TIM_PRIORITY_NORMAL, sent(callback, null));
        }
    }

    /**
     * Sends {"cmd":cmd,"message":message} to the room as a custom group message.
     */
    public void sendRoomCustomMsg(String cmd, String message, TRTCVoiceRoomCallback.ActionCallback callback) {
        sendCmd(cmd, message, callback, null);
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    private void sendCmd(String cmd, String message, TRTCVoiceRoomCallback.ActionCallback callback, Runnable onSuccess) {
        String id = currentRoom(callback);
        if (id == null) {
            return;
        }
        byte[] data;
        try {
            data = new JSONObject().put("cmd", cmd).put("message", message).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        V2TIMManager.getInstance().sendGroupCustomMessage(data, id, V2TIMManager.V2TIM_PRIORITY_NORMAL, sent(callback, onSuccess));
    }

    private synchronized void entered(String id) {
        roomId = id;
        seatIndex = -1;
    }

    private synchronized void setSeat(int index) {
        seatIndex = index;
    }

    private synchronized int getSeatIndex() {
        return seatIndex;
    }

    /** The room entered, or null after telling the callback that there is none. */
    private String currentRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        String id;
        synchronized (this) {
            id = roomId;
        }
        if (id == null && callback != null) {
            callback.onCallback(ERR_NOT_IN_ROOM, "not in a room");
        }
        return id;
    }

    private static V2TIMCallback action(TRTCVoiceRoomCallback.ActionCallback callback) {
        return action(callback, null);
    }

    private static V2TIMCallback action(TRTCVoiceRoomCallback.ActionCallback callback, Runnable onSuccess) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (onSuccess != null) onSuccess.run();
                if (callback != null) callback.onCallback(0, "success");
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onCallback(code, desc);
            }
        };
    }

    private static V2TIMValueCallback<V2TIMMessage> sent(TRTCVoiceRoomCallback.ActionCallback callback, Runnable onSuccess) {
        return new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (onSuccess != null) onSuccess.run();
                if (callback != null) callback.onCallback(0, "send success");
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onCallback(code, desc);
            }
        };
    }
}
