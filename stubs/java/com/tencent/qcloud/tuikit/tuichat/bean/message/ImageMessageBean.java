// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean), written from this app's calls.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.nio.charset.StandardCharsets;

/** An image message; its custom data is the image path. */
public class ImageMessageBean extends TUIMessageBean {
    private final String dataPath;

    public ImageMessageBean(String dataPath) {
        this.dataPath = dataPath;
        setExtra("[图片]");
        setCustomData(dataPath == null ? new byte[0] : dataPath.getBytes(StandardCharsets.UTF_8));
    }

    public String getDataPath() {
        return dataPath;
    }
}
