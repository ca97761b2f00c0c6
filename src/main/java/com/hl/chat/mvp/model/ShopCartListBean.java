/*
 * Holds a list of cart rows, each a plain mutable record of one goods entry with its count, price,
 * name, attribute, image and ids, plus a choosed flag. No member computes anything: getters return
 * the stored references and setters replace them, so the list that getData returns is the same
 * object any caller changes.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class ShopCartListBean {
    /**
     * Null until setData is called or the field is filled otherwise, so callers must check before
     * iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Count and price are kept as strings, so any arithmetic over them needs parsing first,
         * which fails on non-numeric text.
         */
        private String goods_num;
        /**
         * Defaults to false for each new row until setChoosed changes it.
         */
        private boolean choosed;
        private int goods_ext_id;
        private int id;
        private int area;
        private String goods_cny_price;
        private String goods_name;
        private String attribute;
        private String goods_image;

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        public int getGoods_ext_id() {
            return goods_ext_id;
        }

        public void setGoods_ext_id(int goods_ext_id) {
            this.goods_ext_id = goods_ext_id;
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

        public String getGoods_cny_price() {
            return goods_cny_price;
        }

        public void setGoods_cny_price(String goods_cny_price) {
            this.goods_cny_price = goods_cny_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }
    }
}
