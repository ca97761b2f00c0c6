package com.hl.chat.base;

/**
 * The lazy fragment base under the name the list fragments use: loads its data once it is first
 * seen, like BaseLazyFragment.
 */
public abstract class BaseLazyFragmentOne<P extends IPresenter> extends BaseLazyFragment<P> {
}
