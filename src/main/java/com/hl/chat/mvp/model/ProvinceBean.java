/*
 * Holds a single name string, null until set.
 */
package com.hl.chat.mvp.model;

public class ProvinceBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
