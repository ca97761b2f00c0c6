// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter), written from this app's calls.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one C2C chat's message list. Sent messages are added and go out through the IM stand-in;
 * messages from the chat partner that reach the IM listeners are added too, and what the partner
 * sent counts as read while the chat is open. Use on the main thread.
 */
public class C2CChatPresenter {

    public interface MessageListListener {
        void onMessageListChanged(List<TUIMessageBean> messages);
    }

    private ChatInfo chatInfo;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private MessageListListener listListener;

    private final V2TIMSimpleMsgListener receiver = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            received(msgID, sender, text, null);
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            received(msgID, sender, null, customData);
        }
    };

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        messages.clear();
        V2TIMManager.getInstance().addSimpleMsgListener(receiver);
        // an open chat has read what the partner sent
        V2TIMManager.getInstance().getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        changed();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public List<TUIMessageBean> getMessageList() {
        return messages;
    }

    public void setMessageListListener(MessageListListener listener) {
        this.listListener = listener;
    }

    /** Stops receiving; call when the chat page goes away. */
    public void destroy() {
        V2TIMManager.getInstance().removeSimpleMsgListener(receiver);
    }

    /** Adds the message to the list (unless retry) and sends it to the chat partner. callback may be null. */
    public void sendMessage(TUIMessageBean message, boolean retry, V2TIMCallback callback) {
        if (chatInfo == null || message == null) {
            if (callback != null) callback.onError(-1, "no chat or message");
            return;
        }
        message.setSelf(true);
        message.setSender(V2TIMManager.getInstance().getLoginUser());
        message.setMessageTime(System.currentTimeMillis() / 1000);
        message.setStatus(TUIMessageBean.MSG_STATUS_SENDING);
        if (!retry || !messages.contains(message)) {
            messages.add(message);
        }
        changed();
        V2TIMValueCallback<V2TIMMessage> cb = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage m) {
                message.setId(m.getMsgID());
                message.setMessageTime(m.getTimestamp());
                message.setStatus(TUIMessageBean.MSG_STATUS_SEND_SUCCESS);
                changed();
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                message.setStatus(TUIMessageBean.MSG_STATUS_SEND_FAIL);
                changed();
                if (callback != null) callback.onError(code, desc);
            }
        };
        if (message.getText() != null) {
            V2TIMManager.getInstance().sendC2CTextMessage(message.getText(), chatInfo.getId(), cb);
        } else {
            V2TIMManager.getInstance().sendC2CCustomMessage(message.getCustomData(), message.getExtra(), chatInfo.getId(), cb);
        }
    }

    private void received(String msgID, V2TIMUserInfo sender, String text, byte[] data) {
        if (chatInfo == null || sender == null || !chatInfo.getId().equals(sender.getUserID())) {
            return;
        }
        TUIMessageBean bean = new TUIMessageBean();
        bean.setId(msgID);
        bean.setSender(sender.getUserID());
        bean.setMessageTime(System.currentTimeMillis() / 1000);
        bean.setStatus(TUIMessageBean.MSG_STATUS_SEND_SUCCESS);
        bean.setText(text);
        bean.setCustomData(data);
        bean.setExtra(text != null ? text : "[自定义消息]");
        messages.add(bean);
        V2TIMManager.getInstance().getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        changed();
    }

    private void changed() {
        if (listListener != null) {
            listListener.onMessageListChanged(messages);
        }
    }
}
