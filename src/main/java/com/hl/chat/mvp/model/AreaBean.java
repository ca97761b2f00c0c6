/*
 * Holds one name string, which stays null until setName is called.
 */
package com.hl.chat.mvp.model;

public class AreaBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
