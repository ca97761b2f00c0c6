/*
 * Single-method callback passing one int id to the implementer's delete.
 */
package com.hl.chat.interfaces;

public interface DeleteGoodsListener {
    void delete(int id);

}
