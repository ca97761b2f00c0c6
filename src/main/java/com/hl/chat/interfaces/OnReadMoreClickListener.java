/*
 * Callback with two parameterless handlers, one for fold and one for expand.
 */
package com.hl.chat.interfaces;

public interface OnReadMoreClickListener {

    void onFold();

    void onExpand();
}
