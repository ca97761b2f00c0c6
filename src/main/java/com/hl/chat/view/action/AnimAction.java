package com.hl.chat.view.action;

/**
 * desc   : Activity 动画意图封装
 */
public interface AnimAction {

    /** 无动画 */
    int ANIM_EMPTY = 0;
    /** 默认动画 */
    int ANIM_DEFAULT = -1;
}
