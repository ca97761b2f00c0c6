/*
 * Drives the exchange screen with two server calls: getData loads an ExchangeResult for display,
 * and exchange submits an amount, a v4_is value and a pay password. Each call hands an ApiService
 * observable and a BaseObserver to addSubscribe. The observer shows the loading indicator in
 * onStart and hides it in onComplete and in both failure callbacks, then passes the payload to the
 * matching view method. Server-side failures (onFail) also toast the server's message through the
 * application context, while onHttpError only tells the view about the failure.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.ExchangeContract;
import com.hl.chat.mvp.model.ExchangeResult;
import com.hl.chat.utils.ToastUtils;

public class ExchangePresenter extends BasePresenter<ExchangeContract.View> implements ExchangeContract.Presenter {

    @Override
    public void getData() {
        // The subscription starts whether or not a view is attached; the attach check is made only
        // when a result arrives.
        addSubscribe(create(ApiService.class).exchangeData(), new BaseObserver<ExchangeResult>() {
            @Override
            protected void onHttpError() {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(ExchangeResult result, String msg) {
                // If the view has detached by the time the response arrives, the ExchangeResult is
                // dropped instead of being delivered.
                if (isViewAttached()) getView().getData(result);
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
    public void exchange(String num, String v4_is,String payPassword) {
        // num, v4_is and payPassword are forwarded unchanged and in this order to
        // ApiService.exchange; nothing is checked here, so amount and password checks belong to
        // the caller or the server.
        addSubscribe(create(ApiService.class).exchange(num, v4_is,payPassword), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                // The toast uses the application context and fires before the attach check, so the
                // server's message still appears if the screen has closed.
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) getView().exchange(o);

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
