/*
 * Holds a nickname, headimgurl, sex, unionid and openid as plain mutable fields, with no checks on
 * any of them.
 */
package com.hl.chat.mvp.model;

public class WxDataBean {
    private String nickname;
    private String headimgurl;
    /**
     * An int rather than text. It reads 0 when never set, so an unset value and a real 0 look the
     * same.
     */
    private int sex;
    private String unionid;
    private String openid;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
