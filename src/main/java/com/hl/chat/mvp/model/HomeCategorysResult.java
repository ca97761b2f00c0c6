/*
 * Holds one title and implements Serializable, so it can be written with Java object
 * serialization.
 */
package com.hl.chat.mvp.model;

import java.io.Serializable;

public class HomeCategorysResult implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
