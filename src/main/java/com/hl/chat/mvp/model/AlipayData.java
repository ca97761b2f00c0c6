/*
 * Holds a single url string, which stays null until setUrl is called.
 */
package com.hl.chat.mvp.model;

public class AlipayData {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
