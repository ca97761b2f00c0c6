/*
 * Holds a menu entry's name and an int image, with plain accessors and no checks.
 */
package com.hl.chat.mvp.model;

public class PersonalMenu {
    private String name;
    /**
     * A primitive int that defaults to 0 when unset.
     */
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
