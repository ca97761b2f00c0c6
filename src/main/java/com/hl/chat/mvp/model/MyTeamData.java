/*
 * Three values are kept as Strings. Any that holds a number must be parsed before arithmetic, and
 * each one is null until set.
 */
package com.hl.chat.mvp.model;

public class MyTeamData {
    private String zongshu;
    private String yidai;
    private String erdai;

    public String getZongshu() {
        return zongshu;
    }

    public void setZongshu(String zongshu) {
        this.zongshu = zongshu;
    }

    public String getYidai() {
        return yidai;
    }

    public void setYidai(String yidai) {
        this.yidai = yidai;
    }

    public String getErdai() {
        return erdai;
    }

    public void setErdai(String erdai) {
        this.erdai = erdai;
    }
}
