// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder), written from this app's calls.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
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

    /** path: a picture on this device. */
    public static TUIMessageBean buildImageMessage(String path) {
        return new ImageMessageBean(path);
    }

    /** recordPath: the recorded file; duration in seconds. */
    public static TUIMessageBean buildAudioMessage(String recordPath, int duration) {
        return new SoundMessageBean(recordPath, duration);
    }
}
