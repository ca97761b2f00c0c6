/*
 * Holds one delivery address entry: contact name, mobile, province, detail_address, an int id and
 * an int is_default flag. It implements Serializable, so an instance can be passed wherever a
 * Serializable value is required.
 */
package com.hl.chat.mvp.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the JVM-derived one and
 * breaks loading of previously serialized instances.
 */
public class ReceiveGoodsAddressResult implements Serializable {
    private int id;
    private String name;
    /**
     * Stored as given, with no format check.
     */
    private String mobile;
    private String province;
    private String detail_address;
    /**
     * An int rather than a boolean, defaulting to 0. Nothing here keeps only one entry marked, so
     * that is up to whoever sets it.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
