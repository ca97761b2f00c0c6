/*
 * Callback delivering order number, order type and pay type strings to pay.
 */
package com.hl.chat.interfaces;

public interface OnClickableListener {
    void pay(String orderNo, String orderType, String pay_type);
}
