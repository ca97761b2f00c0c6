/*
 * One voice-room seat's state: occupancy, lock and mute flags, occupant identity, seat number, and
 * selection and speaking flags.
 */
package com.hl.chat.liteav.ui.base;

public class VoiceRoomSeatEntity {
    public boolean isUsed;          // 座位是否被占据
    public boolean isClose;          // 座位是否被锁定
    public boolean isSeatMute;       // 座位麦克风是否静音
    /**
     * Defaults to true, unlike the other flags, which start false.
     */
    public boolean isUserMute = true;        // 该用户自己是否静音
    public String  userName;        // 用户名
    public String  userId;          // 用户id
    public String  userAvatar;      // 用户的头像
    public boolean isCheck;           // 选择当前麦位
    public int index;               // 座位编号
    public boolean isTalk;  //是否说话

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
