/*
 * Holds a single user_token String, which stays null until it is set.
 */
package com.hl.chat.mvp.model;

public class WXLoginResult {

    private String user_token;

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
