/*
 * Immutable holder of a name, a mobile number, an address and an id: all four strings are set once
 * in the constructor and afterwards only read through getters.
 */
package com.hl.chat.manager;

/**
 * EventBus event carrying the address picked in ReceivingGoodsAddressFragment.
 */
public class MessageBean1 {
    private final String name;
    private final String mobile;
    private final String address;
    private final String id;

    /**
     * No argument is checked, so any of them may be null.
     */
    public MessageBean1(String name, String mobile, String address, String id) {
        this.name = name;
        this.mobile = mobile;
        this.address = address;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }
}
