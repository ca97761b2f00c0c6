/*
 * Relays the right-side music popup's play, next and volume actions to the voice-room activity's
 * music fragment. Opening the popup shows that fragment in the activity's frame layout and marks
 * it active.
 */
package com.hl.chat.liteav.ui.room;

import android.view.View;

import com.hl.chat.view.PopupWindowRight;

class MusicPopupClickListener implements PopupWindowRight.Onclic {

    private final VoiceRoomBaseActivity activity;

    MusicPopupClickListener(VoiceRoomBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void switchs() {
        activity.fragmentHelper.switchFragment(activity.musicFragment);
        activity.frameLayout.setVisibility(View.VISIBLE);
        // Records that the music fragment is now the one shown.
        activity.isMusicFragment = true;
    }

    @Override
    public void setPlay(boolean plays) {
        activity.musicFragment.setPlayMusic(plays);
    }

    @Override
    public void nextPlay() {
        activity.musicFragment.setNextMusic();
    }

    @Override
    public void onVolue(int vol) {
        activity.musicFragment.setVolue(vol);
    }
}
