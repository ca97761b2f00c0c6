/*
 * Holds two ints and five Strings with plain accessors. Unset ints read 0 and unset Strings read
 * null. daojishi and shijian are text, so any timing logic has to parse them first.
 */
package com.hl.chat.mvp.model;

public class JingpaiDataResult {
    /**
     * jingpai and weiguan are ints, so a missing value and a real 0 look the same.
     */
    private int jingpai;
    private String daojishi;
    private String shijian;
    private String miaoshu;
    /**
     * shuliang is text even where it holds a number, so it must be parsed before counting.
     */
    private String shuliang;
    private String liyou;
    private int weiguan;

    public String getDaojishi() {
        return daojishi;
    }

    public void setDaojishi(String daojishi) {
        this.daojishi = daojishi;
    }

    public int getWeiguan() {
        return weiguan;
    }

    public void setWeiguan(int weiguan) {
        this.weiguan = weiguan;
    }

    public int getJingpai() {
        return jingpai;
    }

    public void setJingpai(int jingpai) {
        this.jingpai = jingpai;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getShuliang() {
        return shuliang;
    }

    public void setShuliang(String shuliang) {
        this.shuliang = shuliang;
    }

    public String getLiyou() {
        return liyou;
    }

    public void setLiyou(String liyou) {
        this.liyou = liyou;
    }
}
