// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean), written from this app's calls.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.nio.charset.StandardCharsets;

/** A voice message: the recorded file and its length in seconds; its custom data is the file path. */
public class SoundMessageBean extends TUIMessageBean {
    private final String dataPath;
    private final int duration;

    public SoundMessageBean(String dataPath, int duration) {
        this.dataPath = dataPath;
        this.duration = duration;
        setExtra("[语音]");
        setCustomData(dataPath == null ? new byte[0] : dataPath.getBytes(StandardCharsets.UTF_8));
    }

    public String getDataPath() {
        return dataPath;
    }

    public int getDuration() {
        return duration;
    }
}
