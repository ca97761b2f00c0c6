/*
 * A name with a select flag. The constructor sets both, and the setters can change them later.
 */
package com.hl.chat.mvp.model;

public class YinseDataResult {
    /**
     * Mutable after construction, so the holder can toggle it in place.
     */
    private boolean select;
    private String name;

    public YinseDataResult(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
