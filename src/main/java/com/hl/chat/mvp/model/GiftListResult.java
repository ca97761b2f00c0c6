/*
 * Holds a list of gifts, each with an id, name, image, effects_image, price and a check flag. The
 * class only stores and returns values, and nothing here limits how many entries have check set.
 */
package com.hl.chat.mvp.model;

import java.util.List;

public class GiftListResult {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * check starts false and changes only through setCheck; nothing here unsets other entries
         * when one is checked.
         */
        private boolean check;
        private int id;
        private String image;
        private String effects_image;
        private String name;
        /**
         * price is text, so comparing or summing prices needs parsing, for example "10" to 10.
         */
        private String price;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getEffects_image() {
            return effects_image;
        }

        public void setEffects_image(String effects_image) {
            this.effects_image = effects_image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
