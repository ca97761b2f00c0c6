/*
 * Sends a transfer of some amount of one coin type to an account, authorised with a pay password.
 * It reports the outcome to TransferContract.View with the same loading, toast and failure
 * handling as the release presenter.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.TransferContract;
import com.hl.chat.utils.ToastUtils;

public class TransferPresenter extends BasePresenter<TransferContract.View> implements TransferContract.Presenter {
    @Override
    public void transfer(String accountId,String coinType, String amount, String payPassword) {
        addSubscribe(create(ApiService.class).transfer(accountId,amount,coinType,payPassword),
                new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int code, String message) {
                        ToastUtils.showToast(MyApplication.getContext(), message);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object result, String message) {
                        ToastUtils.showToast(MyApplication.getContext(), message);
                        // Only delivery of the success is guarded by isViewAttached; the toast is
                        // shown regardless.
                        if (isViewAttached()) {
                            getView().transferSuccess(result);
                        }
                    }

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
