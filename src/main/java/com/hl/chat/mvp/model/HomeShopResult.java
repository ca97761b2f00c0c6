/*
 * Serves as an outer holder with no fields of its own. The data lives in the nested DataDTO, which
 * keeps a shop's name, phone, detail address, major and image as strings.
 */
package com.hl.chat.mvp.model;

public class HomeShopResult {
    /**
     * Being static, DataDTO can be created without a HomeShopResult instance, for example new
     * HomeShopResult.DataDTO().
     */
    public static class DataDTO {
        private String shop_phone;
        private String detail_address;
        private String shop_name;
        private String major;
        private String shop_image;

        public String getShop_phone() {
            return shop_phone;
        }

        public void setShop_phone(String shop_phone) {
            this.shop_phone = shop_phone;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getShop_image() {
            return shop_image;
        }

        public void setShop_image(String shop_image) {
            this.shop_image = shop_image;
        }
    }
}
