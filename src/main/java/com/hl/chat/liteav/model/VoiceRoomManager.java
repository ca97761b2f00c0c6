package com.hl.chat.liteav.model;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

/**
 * Looks up a voice room's IM group (a room id is its group id).
 */
public class VoiceRoomManager {

    private static final VoiceRoomManager instance = new VoiceRoomManager();

    public static VoiceRoomManager getInstance() {
        return instance;
    }

    /**
     * The group's info result (result code 0 when the group exists) or the lookup's error.
     */
    public void getGroupInfo(String roomId, GetGroupInfoCallback callback) {
        V2TIMManager.getInstance().getGroupManager().getGroupsInfo(Collections.singletonList(roomId),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        if (results == null || results.isEmpty()) {
                            callback.onFailed(-1, "no group info for " + roomId);
                        } else {
                            callback.onSuccess(results.get(0));
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onFailed(code, desc);
                    }
                });
    }

    public interface GetGroupInfoCallback {
        void onSuccess(V2TIMGroupInfoResult result);

        void onFailed(int code, String msg);
    }
}
