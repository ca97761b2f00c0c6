/*
 * Drives a recharge screen. It loads the list of recharge options and starts gold-coin recharges
 * through two payment requests, one returning AlipayData and one returning WXPayResult. Each of
 * these three requests runs only when a view is attached, is registered with addSubscribe, and
 * forwards its result to the view callback of the same name. Server-reported failures show the
 * server's message as a toast before notifying the view, while HTTP errors notify the view without
 * a toast. Loading is shown in onStart and hidden in onComplete and onFail.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.RechargeContract;
import com.hl.chat.mvp.model.AlipayData;
import com.hl.chat.mvp.model.RechargeDataResult;
import com.hl.chat.mvp.model.WXPayResult;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Presenter{
    @Override
    public void getData(String first, String second) {

    }

    @Override
    public void getRechargeData() {
        if (isViewAttached()) {
            addSubscribe(
                    create(ApiService.class).getRechargeData(),
                    new BaseObserver<List<RechargeDataResult>>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            // The toast uses the application context, so showing the message does
                            // not depend on the view.
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(List<RechargeDataResult> rechargeDataResults, String msg) {
                            // The list is forwarded as received. An empty list reaches the view as
                            // an empty list, with no check here.
                            getView().getRechargeData(rechargeDataResults);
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
                    }
            );
        }
    }

    @Override
    public void getRecharge(String total_amount,String user_id) {
        // total_amount and user_id are passed to the request as given, without any validation or
        // formatting here.
        if (isViewAttached()) {
            addSubscribe(
                    create(ApiService.class).getRechargeGoldCoins(total_amount,user_id),
                    new BaseObserver<AlipayData>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(AlipayData alipayData, String msg) {
                            // The presenter only forwards the AlipayData and does nothing else
                            // with it.
                            getView().getRecharge(alipayData);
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
                    }
            );
        }
    }

    @Override
    public void getWXRecharge(String total_amount, String user_id) {
        // Takes the same two arguments as getRecharge but calls getWXRechargeGoldCoins and
        // delivers a WXPayResult instead.
        if (isViewAttached()) {
            addSubscribe(
                    create(ApiService.class).getWXRechargeGoldCoins(total_amount,user_id),
                    new BaseObserver<WXPayResult>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(WXPayResult myWXPayData, String msg) {
                            getView().getWXRecharge(myWXPayData);
                        }

                        @Override
                        protected void onHttpError() {
                            // No toast is shown here because only onFail receives a message string
                            // to display.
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
                    }
            );
        }
    }
}
