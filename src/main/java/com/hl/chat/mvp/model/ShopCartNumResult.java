/*
 * Holds one shuliang value as a String, so it needs parsing before any count comparison.
 */
package com.hl.chat.mvp.model;

public class ShopCartNumResult {

    /**
     * shuliang : 0
     */

    private String shuliang;

    public String getShuliang() {
        return shuliang;
    }

    public void setShuliang(String shuliang) {
        this.shuliang = shuliang;
    }
}
