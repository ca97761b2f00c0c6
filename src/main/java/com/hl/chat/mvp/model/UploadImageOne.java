/*
 * Holds a url and an id, both strings that start null and change only through the setters.
 */
package com.hl.chat.mvp.model;

public class UploadImageOne {
    private String url;
    private String id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
