/*
 * Single-method callback that hands back one result of type E.
 */
package com.hl.chat.manager;

public interface SimpleCallback<E> {
    void onResult(E res);
}
