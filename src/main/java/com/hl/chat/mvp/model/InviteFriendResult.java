/*
 * Holds two strings, qrcode and url, each null until its setter is called.
 */
package com.hl.chat.mvp.model;

public class InviteFriendResult {
    private String qrcode;
    private String url;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
