/*
 * Holds two text values with plain accessors; either one is null until it is set.
 */
package com.hl.chat.mvp.model;

public class KefuBean {
    private String dianhua;
    private String weixin;

    public String getDianhua() {
        return dianhua;
    }

    public void setDianhua(String dianhua) {
        this.dianhua = dianhua;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
