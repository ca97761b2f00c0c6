// Stand-in for TUIKit TUIContact (com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean), written from this app's calls.
package com.tencent.qcloud.tuikit.tuicontact.bean;

/**
 * This holds only an id, a nickname and an avatar URL. TUIKit's ContactItemBean also carries a
 * remark, friend and group flags, and pinyin index data.
 */
public class ContactItemBean {
    private String id;
    private String nickName;
    private String avatarUrl;

    public ContactItemBean() {
    }

    public ContactItemBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
