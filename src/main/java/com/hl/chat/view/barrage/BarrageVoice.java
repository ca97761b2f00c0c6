package com.hl.chat.view.barrage;

/**
 * One voice entry of the home barrage: the user's id and avatar, the like count as text and the
 * voice introduction URL (null when the user has none).
 */
public class BarrageVoice {

    private String id;
    private String avatar;
    private String voiceLike;
    private String voiceUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getVoiceLike() {
        return voiceLike;
    }

    public void setVoiceLike(String voiceLike) {
        this.voiceLike = voiceLike;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
