/*
 * Callbacks through which a player reports position, duration, state and completion.
 */
package com.hl.chat.utils;

public interface PlaybackInfoListener {
    void onPositionChanged(int position);

    void onTotalDuration(int duration);

    void onStateChanged(int state);

    void onPlaybackCompleted();
}
