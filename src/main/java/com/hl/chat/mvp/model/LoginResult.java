/*
 * Holds user_token, token and sex, all strings. sex is text here, unlike the int sex fields in
 * FriendListData and DynamicDetailsResult, so comparing them needs a conversion.
 */
package com.hl.chat.mvp.model;

public class LoginResult {
    private String user_token;
    private String token;
    private String sex;

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
