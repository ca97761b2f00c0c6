/*
 * Publishes trade offers. Each of its two methods builds one request from form values with
 * create(ApiService.class) and subscribes an observer to it through addSubscribe. Loading is shown
 * on start and hidden on completion or on either kind of failure. A business failure toasts the
 * server message, while success toasts it before handing the result to the view. Neither method
 * checks isViewAttached before sending; only delivery of a successful result to the view is
 * guarded.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.TransactionReleaseContract;
import com.hl.chat.utils.ToastUtils;

public class TransactionReleasePresenter extends BasePresenter<TransactionReleaseContract.View> implements TransactionReleaseContract.Presenter {
    @Override
    public void transactionRelease(String coinType, String price, String amount, String minAmount,
                                   String maxAmount, String payMethod, String remark) {
        addSubscribe(create(ApiService.class).transactionRelease(coinType,price,amount,minAmount,maxAmount,payMethod,remark),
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
                        // The toast above is shown even when no view is attached; only the view
                        // callback needs one.
                        if (isViewAttached()) {
                            getView().transactionRelease(result);
                        }
                    }

                    @Override
                    protected void onHttpError() {
                        // Here an HTTP error also hides loading, unlike the onHttpError handlers
                        // in the record presenters.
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
    public void newTransactionRelease(String coinType, String price, String amount, String minAmount,
                                   String maxAmount, String payMethod, String remark,String isMargin) {
        addSubscribe(create(ApiService.class).newTransactionRelease(coinType,price,amount,minAmount,maxAmount,payMethod,remark,isMargin),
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
                        if (isViewAttached()) {
                            getView().newTransactionRelease(result);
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
}
