package com.hl.chat.base;

/**
 * A presenter is attached to its view when the screen is built and detached when it is destroyed.
 */
public interface IPresenter<V extends IBaseView> {

    void attachView(V view);

    void detachView();
}
