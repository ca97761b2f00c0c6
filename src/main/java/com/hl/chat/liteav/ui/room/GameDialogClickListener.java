/*
 * Closes the voice-room activity's game dialog on either button and, on confirm, opens a game page
 * through showGameDetails with the anchor id.
 */
package com.hl.chat.liteav.ui.room;

import com.hl.chat.base.Constants;
import com.hl.chat.liteav.ui.widget.RoomGameDialog;
import com.hl.chat.utils.SPUtils;

class GameDialogClickListener implements RoomGameDialog.ClickListenerInterface {

    private final VoiceRoomBaseActivity activity;

    GameDialogClickListener(VoiceRoomBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doConfirm(int type, String anchorId) {
        activity.dialog.dismiss();
        // Only type 1 appends the stored token and uid; any type outside 1 to 3 only dismisses the
        // dialog.
        if(type==1){
            activity.showGameDetails(type,anchorId,Constants.GAME_URL+"Turntable.html?usertoken=" + SPUtils.get(activity.mContext, "ACCESS_TOKEN", "") + "&accessuid=" + SPUtils.get(activity.mContext, "uid", ""));
        }
        if(type==2){
            activity.showGameDetails(type,anchorId,Constants.GAME_URL+"Navigation.html");
        }
        if(type==3){
            activity.showGameDetails(type,anchorId,Constants.GAME_URL+"BlessingBag.html");
        }
    }

    @Override
    public void doCancel() {
        activity.dialog.dismiss();
    }
}
