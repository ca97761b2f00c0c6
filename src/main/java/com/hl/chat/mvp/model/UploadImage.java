/*
 * Carries one string, lujing, through a getter and setter pair.
 */
package com.hl.chat.mvp.model;

public class UploadImage {
    private String lujing;

    public String getLujing() {
        return lujing;
    }

    public void setLujing(String lujing) {
        this.lujing = lujing;
    }
}
