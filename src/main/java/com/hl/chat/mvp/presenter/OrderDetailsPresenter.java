/*
 * Loads one order's details and sends operations on that order to the server. Each call subscribes
 * a base observer whose callbacks drive the attached view: onStart shows the loading indicator,
 * onComplete hides it, and failures call the view's onFail. getStartService and getChargeback both
 * use the getOrderOperation endpoint and differ only in whether a cancel reason is sent. Both
 * deliver success to the view's getChargeback, so the view handles both outcomes in one callback.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.OrderDetailsContract;
import com.hl.chat.mvp.model.OrderDetailsResult;
import com.hl.chat.utils.ToastUtils;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View>
        implements OrderDetailsContract.Presenter{
    @Override
    public void getOrderDetails(String orderId) {
        // The request is registered with addSubscribe from the base presenter. A server failure
        // here is not toasted: the view is told through onFail and the indicator is cleared on
        // this path without relying on onComplete.
        addSubscribe(create(ApiService.class).getOrderDetails(orderId),new BaseObserver<OrderDetailsResult>(){
            @Override
            protected void onFail(int code,String msg) {
                    getView().onFail();
                    getView().hideLoading();
            }

            @Override
            protected void onSuccess(OrderDetailsResult s, String message) {
                // The result is delivered only while a view is attached, so a response that
                // arrives after the view has detached is dropped.
                if (isViewAttached())
                getView().getOrderDetails(s);
            }


            @Override
            protected void onHttpError() {
                if (isViewAttached())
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

    /**
     * Sends operationType for the order without a cancel reason, using the two-argument
     * getOrderOperation. Success goes to the same getChargeback callback as the cancel path.
     */
    @Override
    public void getStartService(String orderId, String operationType) {
        addSubscribe(create(ApiService.class).getOrderOperation(orderId,operationType),new BaseObserver<Object>(){
            @Override
            protected void onFail(int code,String msg) {
                // The server's message is toasted with the application context, which does not
                // depend on the view.
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object s, String message) {
                // The success message is toasted before the attached check, so the user sees it
                // even when the view is gone and the result is dropped.
                ToastUtils.showToast(MyApplication.getContext(),message);
                if (isViewAttached())
                getView().getChargeback(s);
            }


            @Override
            protected void onHttpError() {
                if (isViewAttached())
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

    /**
     * Uses the three-argument getOrderOperation overload to send cancelReason along with orderId
     * and operationType.
     */
    @Override
    public void getChargeback(String orderId, String operationType,String cancelReason) {
        addSubscribe(create(ApiService.class).getOrderOperation(orderId,operationType,cancelReason),new BaseObserver<Object>(){
            @Override
            protected void onFail(int code,String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object s, String message) {
                ToastUtils.showToast(MyApplication.getContext(),message);
                if (isViewAttached())
                getView().getChargeback(s);
            }


            @Override
            protected void onHttpError() {
                if (isViewAttached())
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
