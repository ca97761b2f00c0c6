/*
 * Carries a single int status, which reads 0 until setStatus is called.
 */
package com.hl.chat.mvp.model;

public class FriendFollowResult {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
