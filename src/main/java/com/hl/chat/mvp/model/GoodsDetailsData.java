/*
 * Describes one goods item: name, text, images, zhutu, cost and hsbi prices, stock, a list of spec
 * groups and a list of goods_ext entries. Each SpecsJsonDTO names a group and lists its
 * SpecValuesDTO options, and each option has a select flag. Each GoodsExtDTO carries its own
 * image, prices, stock, an int id and a single spec_values string. Nothing here links a chosen
 * option to a GoodsExtDTO, so any such lookup happens outside this class.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class GoodsDetailsData {
    private String goods_name;
    /**
     * cost_price, hsbi_price and stock_num are strings at this level and again in each
     * GoodsExtDTO, so arithmetic such as a stock check needs parsing, for example "5" to 5.
     */
    private String cost_price;
    private String goods_content;
    private List<String> goods_images;
    private String hsbi_price;
    private String zhutu;
    private String stock_num;
    /**
     * Both lists are returned as stored and are null until their setters run, so callers iterating
     * them need a null check.
     */
    private List<SpecsJsonDTO> specs_json;
    private List<GoodsExtDTO> goods_ext;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }

    public List<String> getGoods_images() {
        return goods_images;
    }

    public void setGoods_images(List<String> goods_images) {
        this.goods_images = goods_images;
    }

    public String getHsbi_price() {
        return hsbi_price;
    }

    public void setHsbi_price(String hsbi_price) {
        this.hsbi_price = hsbi_price;
    }

    public String getZhutu() {
        return zhutu;
    }

    public void setZhutu(String zhutu) {
        this.zhutu = zhutu;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public List<SpecsJsonDTO> getSpecs_json() {
        return specs_json;
    }

    public void setSpecs_json(List<SpecsJsonDTO> specs_json) {
        this.specs_json = specs_json;
    }

    public List<GoodsExtDTO> getGoods_ext() {
        return goods_ext;
    }

    public void setGoods_ext(List<GoodsExtDTO> goods_ext) {
        this.goods_ext = goods_ext;
    }

    public static class GoodsExtDTO {
        private String goods_image;
        /**
         * spec_values here is one String, while the field of the same name in SpecsJsonDTO is a
         * List of SpecValuesDTO; the two are separate fields with separate types.
         */
        private String spec_values;
        /**
         * id is an int and reads 0 when unset.
         */
        private int id;
        private String stock_num;
        private String cost_price;
        private String hsbi_price;

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getSpec_values() {
            return spec_values;
        }

        public void setSpec_values(String spec_values) {
            this.spec_values = spec_values;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStock_num() {
            return stock_num;
        }

        public void setStock_num(String stock_num) {
            this.stock_num = stock_num;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getHsbi_price() {
            return hsbi_price;
        }

        public void setHsbi_price(String hsbi_price) {
            this.hsbi_price = hsbi_price;
        }
    }

    public static class SpecsJsonDTO {
        private String spec_name;
        private List<SpecValuesDTO> spec_values;

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public List<SpecValuesDTO> getSpec_values() {
            return spec_values;
        }

        public void setSpec_values(List<SpecValuesDTO> spec_values) {
            this.spec_values = spec_values;
        }

        public static class SpecValuesDTO {
            /**
             * select starts false, and setting one option does not clear the others in its list,
             * so exclusivity is left to the caller.
             */
            private boolean select;
            private String spec_value;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public void setSpec_value(String spec_value) {
                this.spec_value = spec_value;
            }
        }
    }
}
