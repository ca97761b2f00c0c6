/*
 * Callback reporting a single int position to the implementer's onItemClick.
 */
package com.hl.chat.interfaces;

public interface OnItemClickListener {

    void onItemClick(int position);

}
