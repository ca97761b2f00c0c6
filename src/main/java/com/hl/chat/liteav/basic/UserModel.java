/*
 * Serializable holder for user identity fields plus a UserType tag; every field is public and
 * mutable.
 */
package com.hl.chat.liteav.basic;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String  userId;
    public String  userName;
    public String  userAvatar;
    public String  userSig;
    public String  phone;
    /**
     * Starts as NONE until a type is assigned.
     */
    public UserType userType = UserType.NONE;

    public boolean autoLogin = false;

    public enum UserType {
        NONE,
        MEETING,
        CALLING,
        CHAT_SALON,
        VOICE_ROOM,
        LIVE_ROOM,
    }

}
