/*
 * Holds four values from an exchange response as Strings, so each one must be parsed before any
 * arithmetic. A field that is never set stays null.
 */
package com.hl.chat.mvp.model;

public class ExchangeResult {

    /**
     * usdt : 0.28
     * jk : 100
     * total : 28
     * has_exchange : 0
     */

    private String usdt;
    private String jk;
    private String total;
    private String has_exchange;

    public String getUsdt() {
        return usdt;
    }

    public void setUsdt(String usdt) {
        this.usdt = usdt;
    }

    public String getJk() {
        return jk;
    }

    public void setJk(String jk) {
        this.jk = jk;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * A missing has_exchange gives null rather than 0, so check for null before parsing.
     */
    public String getHas_exchange() {
        return has_exchange;
    }

    public void setHas_exchange(String has_exchange) {
        this.has_exchange = has_exchange;
    }
}
