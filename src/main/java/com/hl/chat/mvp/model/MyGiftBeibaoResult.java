/*
 * Pairs an amount string with a GiftBean holding a gift name and image; getGift returns null until
 * set.
 */
package com.hl.chat.mvp.model;

public class MyGiftBeibaoResult {
    private GiftBean gift;
    /**
     * amount is text, so a count taken from it needs parsing, for example "3" to 3.
     */
    private String amount;

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public static class GiftBean {
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
