/*
 * Holds three groups of payment details as Strings: the yh* fields, the zhi* pair and the wei*
 * pair. Every field is null until set, so a screen showing one group must null-check its fields.
 */
package com.hl.chat.mvp.model;

public class PayInformationResult {
    private String yhmingcheng;
    private String yhname;
    private String yhkahao;
    private String yhzhihang;

    private String zhiname;
    private String zhitu;

    /**
     * These accessors appear before the weiname and weitu fields they use, which is legal because
     * Java resolves fields across the whole class body.
     */
    public String getWeiname() {
        return weiname;
    }

    public void setWeiname(String weiname) {
        this.weiname = weiname;
    }

    public String getWeitu() {
        return weitu;
    }

    public void setWeitu(String weitu) {
        this.weitu = weitu;
    }

    /**
     * weiname and weitu work like zhiname and zhitu, and their placement lower in the class has no
     * effect.
     */
    private String weiname;
    private String weitu;

    public String getYhmingcheng() {
        return yhmingcheng;
    }

    public void setYhmingcheng(String yhmingcheng) {
        this.yhmingcheng = yhmingcheng;
    }

    public String getYhname() {
        return yhname;
    }

    public void setYhname(String yhname) {
        this.yhname = yhname;
    }

    public String getYhkahao() {
        return yhkahao;
    }

    public void setYhkahao(String yhkahao) {
        this.yhkahao = yhkahao;
    }

    public String getYhzhihang() {
        return yhzhihang;
    }

    public void setYhzhihang(String yhzhihang) {
        this.yhzhihang = yhzhihang;
    }

    public String getZhiname() {
        return zhiname;
    }

    public void setZhiname(String zhiname) {
        this.zhiname = zhiname;
    }

    public String getZhitu() {
        return zhitu;
    }

    public void setZhitu(String zhitu) {
        this.zhitu = zhitu;
    }
}
