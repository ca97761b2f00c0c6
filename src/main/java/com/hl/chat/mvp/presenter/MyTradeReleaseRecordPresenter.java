/*
 * Fetches pages of a trade-release list and sends getChedan operations for a record id, returning
 * each reply to the attached MyTransactionReleaseRecordContract view. Each of the four methods
 * first checks isViewAttached, then registers its ApiService call through addSubscribe with an
 * anonymous BaseObserver. That observer shows loading in onStart, hides it in onComplete or after
 * onFail, toasts server errors and forwards results to the matching view callback. The
 * new-prefixed pair targets getNewMyTradeReleaseList and getNewChedan instead of
 * getMyTradeReleaseList and getChedan.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MyTransactionReleaseRecordContract;
import com.hl.chat.mvp.model.MyTradeReleaseResult;
import com.hl.chat.utils.ToastUtils;

/**
 * Keeps no state of its own; the view and the subscriptions are reached only through
 * BasePresenter's methods.
 */
public class MyTradeReleaseRecordPresenter extends BasePresenter<MyTransactionReleaseRecordContract.View> implements MyTransactionReleaseRecordContract.Presenter{

    /**
     * Loads one page of the release list for a type; with no view attached, nothing is requested.
     */
    @Override
    public void transactionReleaseRecord(String type, int page) {
        if (isViewAttached()) {
            // The contract method takes (type, page) but the endpoint takes (page, type), so the
            // arguments are swapped here. For example, transactionReleaseRecord("x", 2) sends page
            // 2 with type "x".
            addSubscribe(create(ApiService.class).getMyTradeReleaseList(page,type), new BaseObserver<MyTradeReleaseResult>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }
                @Override
                protected void onSuccess(MyTradeReleaseResult result,String msg) {
                    // List loads show no toast on success; only server-reported failures produce
                    // one.
                    getView().transactionReleaseRecord(result);
                }
                @Override
                protected void onHttpError() {
                    // A transport-level error signals onFail without a toast and without calling
                    // hideLoading.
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

    /**
     * Sends getChedan for the record id, the same endpoint the detail presenter uses, toasts the
     * server message on success and passes the untyped result to transactionOperation.
     */
    @Override
    public void transactionOperation(String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getChedan(id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result,String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().transactionOperation(result);
                }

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

    /**
     * Same flow as transactionReleaseRecord against getNewMyTradeReleaseList, again swapping
     * (type, page) into (page, type) and delivering to newTransactionReleaseRecord.
     */
    @Override
    public void newTransactionReleaseRecord(String type, int page) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getNewMyTradeReleaseList(page,type), new BaseObserver<MyTradeReleaseResult>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }
                @Override
                protected void onSuccess(MyTradeReleaseResult result,String msg) {
                    getView().newTransactionReleaseRecord(result);
                }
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


    /**
     * Counterpart of transactionOperation that calls getNewChedan and reports through
     * newTransactionOperation after the message toast.
     */
    @Override
    public void newTransactionOperation(String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getNewChedan(id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result,String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().newTransactionOperation(result);
                }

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
