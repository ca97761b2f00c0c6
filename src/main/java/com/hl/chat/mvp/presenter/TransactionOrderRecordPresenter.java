/*
 * Drives the trade-order record screen. Each public method builds one request with
 * create(ApiService.class), hands it with an anonymous BaseObserver to addSubscribe, and routes
 * the outcome back to the attached MyTradeRecordContract.View. Every method first checks
 * isViewAttached, so a call made while no view is attached sends nothing. The observers share one
 * pattern: onStart shows loading, onComplete hides it, onFail shows the server message as a toast
 * and calls the view's onFail, and onHttpError calls onFail without a toast. Most operations come
 * in pairs whose names differ by a "new" prefix, and each one hits its own endpoint.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MyTradeRecordContract;
import com.hl.chat.mvp.model.MyTradeRecordResult;
import com.hl.chat.utils.ToastUtils;

/**
 * Has no fields of its own. getView is read inside each callback rather than captured up front, so
 * every result goes to whichever view is attached when that callback fires.
 */
public class TransactionOrderRecordPresenter extends BasePresenter<MyTradeRecordContract.View> implements MyTradeRecordContract.Presenter{
    @Override
    public void tradingOperation(String id,String payPassword) {
        // The attachment check happens once, before subscribing. If no view is attached, no
        // request is built or sent.
        if (isViewAttached()){

            addSubscribe(create(ApiService.class).buyPz(id),new BaseObserver<Object>(){
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    // On a business failure the view is told first. Loading is then hidden here
                    // directly as well as in onComplete.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result, String message) {
                    getView().tradingOperation(result);
                }

                @Override
                protected void onHttpError() {
                    // onHttpError receives no message, so no toast is possible and the view only
                    // gets onFail.
                    getView().onFail();
                }
                @Override
                protected void onStart() {
                    // super.onStart runs before showLoading so BaseObserver's own start handling
                    // is kept ahead of the view's reaction.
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

    @Override
    public void getData(int page, String status) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getMyTradeRecordList(page, status), new BaseObserver<MyTradeRecordResult>() {
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(MyTradeRecordResult result, String message) {

                    // The presenter keeps no earlier pages. The result is passed on exactly as
                    // received, and each call yields one result.
                    getView().getData(result);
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

    @Override
    public void getNewData(int page, String status) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getNewMyTradeRecordList(page, status), new BaseObserver<MyTradeRecordResult>() {
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(MyTradeRecordResult result, String message) {

                    getView().getNewData(result);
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

    @Override
    public void shensu(String orderId, String orderRemark) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).sellShensu(orderId,orderRemark), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object result, String message) {
                    ToastUtils.showToast(MyApplication.getContext(),message);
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

    @Override
    public void cancelshensu(String orderId) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).cancelSellShensu(orderId), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object result, String message) {
                    ToastUtils.showToast(MyApplication.getContext(),message);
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

    @Override
    public void confirm(String orderId) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).sellConfirm(orderId), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object result, String message) {
                    ToastUtils.showToast(MyApplication.getContext(),message);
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

    @Override
    public void newshensu(String orderId, String orderRemark) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).newsellShensu(orderId, orderRemark), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object result, String message) {
                    ToastUtils.showToast(MyApplication.getContext(),message);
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

    @Override
    public void newcancelshensu(String orderId) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).newcancelSellShensu(orderId), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object result, String message) {
                    ToastUtils.showToast(MyApplication.getContext(),message);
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

    @Override
    public void newconfirm(String orderId) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).newsellConfirm(orderId), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object result, String message) {
                    ToastUtils.showToast(MyApplication.getContext(),message);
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

    @Override
    public void newtradingOperation(String id,String payPassword) {
        if (isViewAttached()){

            addSubscribe(create(ApiService.class).newBuyPz(id,payPassword),new BaseObserver<Object>(){
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result, String message) {
                    getView().newtradingOperation(result);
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

    @Override
    public void cancelOder(String orderId) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).cancelOrder(orderId),new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result, String message) {
                        getView().cancelOder(result);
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

    @Override
    public void yuePay(String orderId, String payPassword) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).yuepay(orderId,payPassword),new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object result, String message) {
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
