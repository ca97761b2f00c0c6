/*
 * Callback that hands one PlayMusic.PlayingMusic value to the implementer's getMusic.
 */
package com.hl.chat.interfaces;

public interface ClickListener {

    void getMusic(com.hl.chat.PlayMusic.PlayingMusic playingMusic);

}
