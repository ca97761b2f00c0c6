package com.hl.chat.interfaces;

/**
 * Reports a child item's checked state: the position comes first, then the flag.
 */
public interface CheckChildListener {

    /**
     *
     * @param flg    是否选中
     * @param position    选中的下标
     */
    void checkChild(int position, boolean flg);
}
