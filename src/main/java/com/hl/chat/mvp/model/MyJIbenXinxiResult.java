/*
 * Holds a title and des pair, set together in the only constructor. Because a constructor is
 * declared, Java adds no no-arg one.
 */
package com.hl.chat.mvp.model;

public class MyJIbenXinxiResult {
    private String title;
    private String des;

    public MyJIbenXinxiResult(String title, String des) {
        this.title = title;
        this.des = des;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
