package com.hl.chat.interfaces;

/**
 * The javadoc calls position an id; it is passed with the chosen pay type.
 */
public interface PayListener {

    /**
     *
     * @param position  选中的id
     * @param payType 支付方式
     */
    void listener(int position, String payType);
}
