// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder), written from this app's calls.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {

    public static TUIMessageBean buildTextMessage(String text) {
        TUIMessageBean bean = new TUIMessageBean();
        bean.setText(text);
        bean.setExtra(text);
        return bean;
    }

    /** data is the custom payload sent over IM, description the display text. */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        TUIMessageBean bean = new TUIMessageBean();
        bean.setCustomData(data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8));
        bean.setExtra(description);
        return bean;
    }
}
