/*
 * Sends the trade-release detail requests of one screen to ApiService and hands each reply back to
 * the attached MyTransactionReleaseRecordDetailsContract view. Every public method repeats one
 * pattern: it checks isViewAttached, builds the call from create(ApiService.class), and registers
 * it through addSubscribe with an anonymous BaseObserver. That observer shows the loading
 * indicator in onStart, passes the result to a view callback in onSuccess, and hides the indicator
 * in onComplete or after onFail. The methods named with a "new" prefix mirror the older ones but
 * call the getNew... or new... endpoints and report through the view callbacks of the same new
 * names.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MyTransactionReleaseRecordDetailsContract;
import com.hl.chat.mvp.model.MyTradeReleaseRecordDetailsResult;
import com.hl.chat.utils.ToastUtils;

/**
 * Holds no fields of its own; the view reference and subscription handling come from BasePresenter
 * through isViewAttached, getView, create and addSubscribe.
 */
public class MyTradeReleaseRecordDetailsPresenter extends BasePresenter<MyTransactionReleaseRecordDetailsContract.View> implements MyTransactionReleaseRecordDetailsContract.Presenter{

    /**
     * Loads one page of release-record details for the given type, passing page and type to
     * getMyTradeReleaseListDetails in the same order it receives them; unlike the action methods
     * below, a successful load shows no toast.
     */
    @Override
    public void transactionReleaseRecord(int page, String type) {
        // If no view is attached, the method returns without sending a request or touching the
        // loading indicator.
        if (isViewAttached()) {
            // addSubscribe registers the request together with the observer whose callbacks
            // follow, so the reply is handled by the overrides below.
            addSubscribe(create(ApiService.class).getMyTradeReleaseListDetails(page,type), new BaseObserver<MyTradeReleaseRecordDetailsResult>() {
                @Override
                protected void onFail(int status, String error) {
                    // A server-reported failure shows the error text as a toast, then tells the
                    // view the call failed and hides the indicator that onStart showed.
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }
                @Override
                protected void onSuccess(MyTradeReleaseRecordDetailsResult result,String msg) {
                    // The parsed result is passed on unchanged and no paging state is kept here,
                    // so the caller has to track which page it asked for.
                    getView().transactionReleaseRecord(result);
                }
                // A transport-level error only signals onFail to the view; it shows no toast and
                // does not call hideLoading itself.
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                // BaseObserver's own start handling runs before the view is asked to show loading.
                @Override
                protected void onStart() {
                    super.onStart();
                    getView().showLoading();
                }

                // The base completion runs first, then the indicator opened in onStart is hidden.
                @Override
                public void onComplete() {
                    super.onComplete();
                    getView().hideLoading();
                }
            });
        }
    }


    /**
     * Sends getChedan for the record id; on success the server message is toasted before the
     * result object is passed to transactionOperation. Most action methods below share this shape
     * and differ only in endpoint, arguments and view callback.
     */
    @Override
    public void transactionOperation(String id) {
        if (isViewAttached()) {
            // The observer is typed Object because this reply is not parsed into a model here, so
            // the view receives the result without conversion.
            addSubscribe(create(ApiService.class).getChedan(id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result,String msg) {
                    // The toast text is the msg delivered with the result, not a fixed string, so
                    // its wording comes from the endpoint.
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
     * Sends tradeReleasesellShensu with the record id and the reason, in that order; the reason is
     * forwarded as given, with no null or empty check here.
     */
    @Override
    public void shensu(String id, String reason) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).tradeReleasesellShensu(id,reason), new BaseObserver<Object>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result,String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().shensu(result);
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
     * Sends canceltradeReleasesellShensu with only the record id and, on success, toasts the
     * server message before notifying the view.
     */
    @Override
    public void cancelShensu(String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).canceltradeReleasesellShensu(id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result,String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().shensu(result);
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
     * Sends tradeReleaseSellConfirm for the id, toasts the server message and passes the result to
     * the view's confirm callback.
     */
    @Override
    public void confirm(String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).tradeReleaseSellConfirm(id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result,String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().confirm(result);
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
     * Same flow as transactionReleaseRecord, but it queries getNewMyTradeReleaseListDetails and
     * delivers to newtransactionReleaseRecord; again no toast on success.
     */
    @Override
    public void newtransactionReleaseRecord(int page, String type) {
        if (isViewAttached()) {
            // The argument order matches the older list call: page first, then type, as in this
            // method's own parameters.
            addSubscribe(create(ApiService.class).getNewMyTradeReleaseListDetails(page,type), new BaseObserver<MyTradeReleaseRecordDetailsResult>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }
                @Override
                protected void onSuccess(MyTradeReleaseRecordDetailsResult result,String msg) {
                    getView().newtransactionReleaseRecord(result);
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
     * newtransactionOperation.
     */
    @Override
    public void newtransactionOperation(String id) {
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
                    getView().newtransactionOperation(result);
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
     * Counterpart of shensu that calls newtradeReleasesellShensu; id and reason are forwarded
     * unchanged, and success goes to newshensu.
     */
    @Override
    public void newshensu(String id, String reason) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).newtradeReleasesellShensu(id,reason), new BaseObserver<Object>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result,String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().newshensu(result);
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
     * Counterpart of cancelShensu that calls newcanceltradeReleasesellShensu and reports through
     * newcancelShensu.
     */
    @Override
    public void newcancelShensu(String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).newcanceltradeReleasesellShensu(id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result,String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().newcancelShensu(result);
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
     * Counterpart of confirm that calls newtradeReleaseSellConfirm and reports through newconfirm.
     */
    @Override
    public void newconfirm(String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).newtradeReleaseSellConfirm(id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result,String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().newconfirm(result);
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
     * Sends cancelOrder with the id; the endpoint and the view callback share this method's name.
     */
    @Override
    public void cancelOrder(String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).cancelOrder(id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result,String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().cancelOrder(result);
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
     * Sends yuepay with the id and the pwd string exactly as supplied. Unlike the other action
     * methods here, success shows no toast and the result goes straight to the view's yuePay.
     */
    @Override
    public void yuePay(String id,String pwd) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).yuepay(id,pwd), new BaseObserver<Object>() {
                @Override
                protected void onFail(int status, String error) {
                    ToastUtils.showToast(MyApplication.getContext(), error);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result,String msg) {
                    getView().yuePay(result);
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
