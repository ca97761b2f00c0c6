/*
 * Mutable pair of a num string and a check flag, set in the constructor and changeable through
 * setters.
 */
package com.hl.chat.mvp;

public class PageData {
    private String num;
    private boolean check;

    public PageData(String num, boolean check) {
        this.num = num;
        this.check = check;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
