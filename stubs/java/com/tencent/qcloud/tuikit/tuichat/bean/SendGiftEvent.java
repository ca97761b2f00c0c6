// Stand-in for this app's customised TUIKit TUIChat event (com.tencent.qcloud.tuikit.tuichat.bean.SendGiftEvent), written from its calls.
package com.tencent.qcloud.tuikit.tuichat.bean;

/** EventBus event asking the chat page to play a gift animation. */
public class SendGiftEvent {
    private final String giftUrl;

    public SendGiftEvent(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGiftUrl() {
        return giftUrl;
    }
}
