package com.hl.chat.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * What every MVP view offers its presenter.
 */
public interface IBaseView {

    void showLoading();

    void hideLoading();

    void onFail();

    /**
     * Ends a stream together with the view's lifecycle.
     */
    <T> LifecycleTransformer<T> bindToLife();
}
