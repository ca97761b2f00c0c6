/*
 * Sends a coin transfer request for the transfer view, implementing TransferContract with transfer
 * as its only method that does anything. transfer calls addSubscribe without first checking
 * isViewAttached. Only onSuccess checks it, while onStart, onFail, onHttpError and onComplete call
 * getView() directly.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.TransferContract;
import com.hl.chat.utils.ToastUtils;

public class SwitchAccountPresenter extends BasePresenter<TransferContract.View> implements TransferContract.Presenter {

    /**
     * toAccount, sumCoin, type and payPassword go to ApiService.transfer as given, with no
     * validation or formatting here. The server message is toasted on both success and business
     * failure.
     */
    @Override
    public void transfer(String toAccount, String sumCoin, String type, String payPassword) {
        addSubscribe(create(ApiService.class).transfer(toAccount, sumCoin, type, payPassword),
                new BaseObserver<Object>() {

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        // The success toast is shown even when no view is attached; only the
                        // transferSuccess callback is skipped in that case.
                        if (isViewAttached()) {
                            getView().transferSuccess(data);
                        }
                    }

                    // Here a transport error also hides loading, matching onFail.
                    @Override
                    protected void onHttpError() {
                        getView().onFail();
                        getView().hideLoading();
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

    @Override
    public void getAsset() {

    }
}
