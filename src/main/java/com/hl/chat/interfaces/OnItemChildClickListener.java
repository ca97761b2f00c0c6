/*
 * Callback reporting two int positions per call, item first, child second.
 */
package com.hl.chat.interfaces;

public interface OnItemChildClickListener {

    void onItemChildClick(int itemPosition, int childPosition);
}
