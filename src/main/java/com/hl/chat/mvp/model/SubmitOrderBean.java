/*
 * Groups an order's parts: a list of goods rows, one address record and a total price as text.
 * Each part is set on its own. Nothing ties total_cny_price to the per-goods prices, so the total
 * is whatever was set, not a sum computed here.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class SubmitOrderBean {
    /**
     * Null until setGoods is called, so callers must check before iterating.
     */
    private List<GoodsDTO> goods;
    private AddressDTO address;
    /**
     * Kept as text like the per-goods prices, and no code here checks that it matches their sum.
     */
    private String total_cny_price;

    public List<GoodsDTO> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsDTO> goods) {
        this.goods = goods;
    }

    public AddressDTO getAddress() {
        return address;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public String getTotal_cny_price() {
        return total_cny_price;
    }

    public void setTotal_cny_price(String total_cny_price) {
        this.total_cny_price = total_cny_price;
    }

    /**
     * One goods line of the order. Every field is text, including the count, so totals over these
     * lines need parsing first.
     */
    public static class GoodsDTO {
        private String goods_num;
        private String goods_cny_price;
        private String goods_name;
        private String goods_image;
        /**
         * Its name differs from the attribute field of ShopCartListBean.DataDTO, so values do not
         * carry over between the two types by name.
         */
        private String goods_atribute;

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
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

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_atribute() {
            return goods_atribute;
        }

        public void setGoods_atribute(String goods_atribute) {
            this.goods_atribute = goods_atribute;
        }
    }

    /**
     * The address record. Its fields are set independently, so any of them may be null when read.
     */
    public static class AddressDTO {
        private String name;
        private String mobile;
        private String province;
        private String detail_address;
        /**
         * Primitive, so an address whose id was never set reads as 0 rather than null.
         */
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
