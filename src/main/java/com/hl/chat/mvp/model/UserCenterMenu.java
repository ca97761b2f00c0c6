/*
 * One labelled entry with an int image value. The constructor sets both, so every instance starts
 * with them, and the setters can replace them later.
 */
package com.hl.chat.mvp.model;

public class UserCenterMenu {
    private String name;
    /**
     * An int rather than a path or text, taken as given from the caller.
     */
    private int image;

    public UserCenterMenu(String name, int image) {
        this.name = name;
        this.image = image;
    }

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
