/*
 * Describes one selectable payment option made of an id, a name, an int image and a check flag.
 * The only constructor takes all four values, so there is no no-argument constructor, and every
 * instance starts fully set. The setters still allow each value, including check, to change
 * afterwards.
 */
package com.hl.chat.mvp.model;

public class PayTypeData {
    private String id;
    private String name;
    private int image;
    /**
     * Mutable after construction; nothing here clears other instances' flags when one is set, so
     * keeping a single choice is up to the caller.
     */
    private boolean check;

    public PayTypeData(String id, String name, int image, boolean check) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
