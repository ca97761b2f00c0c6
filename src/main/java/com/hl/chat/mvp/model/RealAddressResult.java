/*
 * Holds one address record: address and notes strings plus an int id, through plain accessors with
 * no validation.
 */
package com.hl.chat.mvp.model;

public class RealAddressResult {
    private String address;
    /**
     * A primitive int, so an unset id reads as 0.
     */
    private int id;
    private String notes;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
