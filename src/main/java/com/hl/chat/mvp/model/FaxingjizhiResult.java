/*
 * Holds twelve values from a response as Strings with plain accessors. Keeping them as text
 * preserves figures such as the sample faxing value with exactly the digits received. Parsing that
 * value into a double keeps only about 15 to 17 significant digits. Any field that is never set is
 * null, so callers must check before parsing.
 */
package com.hl.chat.mvp.model;

public class FaxingjizhiResult {

    /**
     * faxing : 0.053810372543860035
     * high : 1720
     * low : 1680
     * volumn : 8431132.03
     * peoject_num : 2700
     * market_num : 6000
     * jijin_num : 4500
     * jishu_num : 4500
     * project : 2700
     * market : 6000
     * jijin : 4500
     * jishu : 4500
     */

    private String faxing;
    /**
     * high, low and volumn are text, so comparing them as Strings orders them by character, not by
     * number.
     */
    private String high;
    private String low;
    private String volumn;
    /**
     * The four *_num fields and the four plain fields (project, market, jijin, jishu) are stored
     * separately, even where the sample shows them with equal values.
     */
    private String peoject_num;
    private String market_num;
    private String jijin_num;
    private String jishu_num;
    private String project;
    private String market;
    private String jijin;
    private String jishu;

    public String getFaxing() {
        return faxing;
    }

    public void setFaxing(String faxing) {
        this.faxing = faxing;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getVolumn() {
        return volumn;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    public String getPeoject_num() {
        return peoject_num;
    }

    public void setPeoject_num(String peoject_num) {
        this.peoject_num = peoject_num;
    }

    public String getMarket_num() {
        return market_num;
    }

    public void setMarket_num(String market_num) {
        this.market_num = market_num;
    }

    public String getJijin_num() {
        return jijin_num;
    }

    public void setJijin_num(String jijin_num) {
        this.jijin_num = jijin_num;
    }

    public String getJishu_num() {
        return jishu_num;
    }

    public void setJishu_num(String jishu_num) {
        this.jishu_num = jishu_num;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getJijin() {
        return jijin;
    }

    public void setJijin(String jijin) {
        this.jijin = jijin;
    }

    public String getJishu() {
        return jishu;
    }

    public void setJishu(String jishu) {
        this.jishu = jishu;
    }
}
