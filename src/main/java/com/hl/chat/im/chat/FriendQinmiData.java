/*
 * Holds a single intimacy value, read and set through its accessors.
 */
package com.hl.chat.im.chat;

public class FriendQinmiData {
    private int intimacy;

    public int getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }
}
