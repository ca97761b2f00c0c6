/*
 * Plain data holder for two integer flags, with public fields named exactly like their snake_case
 * JSON keys so Gson can fill them directly.
 */
package com.hl.chat.http;

public class InitBean {

    public int show_room_game;
    public int show_chat_game;

    public int getShow_room_game() {
        return show_room_game;
    }

    public void setShow_room_game(int show_room_game) {
        this.show_room_game = show_room_game;
    }

    public int getShow_chat_game() {
        return show_chat_game;
    }

    public void setShow_chat_game(int show_chat_game) {
        this.show_chat_game = show_chat_game;
    }
}
