/*
 * Describes one goods entry with goods_name, zhutu, cost_price, sell_num, stock_num, an int id and
 * an int area, exposed through getters and setters.
 */
package com.hl.chat.mvp.model;

public class HomeGoodsList {
    /**
     * The price and counts are strings, so arithmetic needs parsing, for example sell_num "7" to
     * 7. id and area are ints that read 0 when unset.
     */
    private String cost_price;
    private String sell_num;
    private String stock_num;
    private String goods_name;
    private String zhutu;
    private int id;
    private int area;

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getZhutu() {
        return zhutu;
    }

    public void setZhutu(String zhutu) {
        this.zhutu = zhutu;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }
}
