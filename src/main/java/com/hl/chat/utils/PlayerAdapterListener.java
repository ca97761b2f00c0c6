/*
 * Contract for a player wrapper: load by string id, play, pause, seek, reset, release and query
 * whether it is playing.
 */
package com.hl.chat.utils;

public interface PlayerAdapterListener {

    void loadMedia(String resourceId);

    void release();

    boolean isPlaying();

    void play();

    void reset();

    void pause();

    void seekTo(int position);

    void medisaPreparedCompled();
}
