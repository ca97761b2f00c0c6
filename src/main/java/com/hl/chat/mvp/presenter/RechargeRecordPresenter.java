/*
 * Loads the recharge history for one user and one record type and forwards the
 * RechargeRecordResult to the view. The request starts only when a view is attached. Server
 * failures show the message as a toast and hide loading, while HTTP errors only call onFail.
 * Loading is shown in onStart and hidden in onComplete.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.RechargeRecordContract;
import com.hl.chat.mvp.model.RechargeRecordResult;
import com.hl.chat.utils.ToastUtils;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordContract.View> implements RechargeRecordContract.Presenter {
    @Override
    public void getRechargeRecord(String userId,int type) {
        // userId and type go to the request unchanged. The presenter keeps no paging or filter
        // state between calls, so each call stands alone.
        if (isViewAttached()) {
            addSubscribe(
                    create(ApiService.class).rechargeRecord(userId,type),
                    new BaseObserver<RechargeRecordResult>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            // The server's message is shown before the view is notified, so the
                            // user sees the reason for the failure.
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(RechargeRecordResult rechargeRecordResults, String msg) {
                            getView().getRechargeRecord(rechargeRecordResults);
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
}
