package com.hl.chat.interfaces;

/**
 * Argument order matters: callers and implementers must agree on the javadoc mapping.
 */
public interface SelectAttrListener {

    /**
     *
     * @param id   id
     * @param city  省
     * @param district  市
     * @param detail  区
     * @param area_code  地区码
     * @param postcode  pvn
     */
    void select(int id, String city, String district, String detail, String area_code,String postcode);

}
