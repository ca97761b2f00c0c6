/*
 * A name paired with a check flag, both mutable; check starts false and name starts null.
 */
package com.hl.chat.mvp.model;

public class SortItem {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
