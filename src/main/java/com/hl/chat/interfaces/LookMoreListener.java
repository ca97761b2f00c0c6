/*
 * Callback that passes one int interest id to the implementer's look.
 */
package com.hl.chat.interfaces;

public interface LookMoreListener {

    void look(int interestId);

}
