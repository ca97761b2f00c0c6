// Stand-in for TUIKit TUIConversation (com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo), written from this app's calls.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * This keeps only an id, a title, an unread count, a group flag and the last message. TUIKit's
 * ConversationInfo also has fields such as the icon, the pinned state and the draft.
 */
public class ConversationInfo implements Serializable {
    private String id;
    private String title;
    private int unRead;
    private boolean group;
    private transient V2TIMMessage lastMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(V2TIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }
}
