/*
 * Callback delivering two strings, key and id, plus an int position.
 */
package com.hl.chat.interfaces;

public interface OnClickListeners {
    void onClick(String key,String id,int position);
}
