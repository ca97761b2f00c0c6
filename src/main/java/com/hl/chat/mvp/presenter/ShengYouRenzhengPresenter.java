/*
 * Sends the single shengyouRenzheng request for ShengyouRenzhengContract.View, only while a view
 * is attached. Loading is shown in onStart and hidden in onComplete. Server failures toast the
 * message, notify the view and hide loading, and HTTP errors only notify the view. On success the
 * server message is toasted before the untyped reply is passed to view.shengyouRenzheng.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.ShengyouRenzhengContract;
import com.hl.chat.utils.ToastUtils;

public class ShengYouRenzhengPresenter extends BasePresenter<ShengyouRenzhengContract.View> implements ShengyouRenzhengContract.Presenter {


    /**
     * Takes no arguments, so nothing from the caller is sent with this request.
     */
    @Override
    public void shengyouRenzheng() {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).shengyouRenzheng(), new BaseObserver<Object>() {


                @Override
                protected void onFail(int res, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object object, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().shengyouRenzheng(object);
                }

                // Unlike onFail, this path shows no toast and does not hide loading itself.
                @Override
                protected void onHttpError() {
                    getView().onFail();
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
