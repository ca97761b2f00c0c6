/*
 * Submits the user's feedback text and reports the result to the view. The request is made only
 * while a view is attached. The server's message is toasted on success and on a server-side
 * failure, and the loading indicator follows onStart and onComplete.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.FeedBackContract;
import com.hl.chat.utils.ToastUtils;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {

    @Override
    public void feedBack(String content) {
        if (isViewAttached()) {
            // content is sent exactly as given, with no length or emptiness check here, so any
            // limit must be enforced by the view or by the server.
            addSubscribe(create(ApiService.class).feedBack(content), new BaseObserver<Object>() {
                @Override
                protected void onHttpError() {
                    // Network errors skip the toast and hideLoading that onFail performs, and only
                    // notify the view.
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object o, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    // The attach check is repeated because the response can arrive after the user
                    // has left the screen, even though a view was present when the request
                    // started.
                    if (isViewAttached()) getView().feedBack(o);
                }

                @Override
                protected void onStart() {
                    super.onStart();
                    getView().showLoading();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    getView().hideLoading();
                }
            });
        }
    }
}
