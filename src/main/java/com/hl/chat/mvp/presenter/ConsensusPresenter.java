/*
 * Loads a paged ConsensusResult list and submits a purchase of one entry; both run only while
 * isViewAttached() holds at call time. Each request goes through addSubscribe with a BaseObserver.
 * onStart shows loading and onComplete hides it. onFail reports the failure and hides loading,
 * while onHttpError reports the failure only. The purchase toasts the server msg for both
 * outcomes, while loading the list shows no toast.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.ConsensusContract;
import com.hl.chat.mvp.model.ConsensusResult;
import com.hl.chat.utils.ToastUtils;

public class ConsensusPresenter extends BasePresenter<ConsensusContract.View> implements ConsensusContract.Presenter{
    @Override
    public void getData(int page, int pageSize) {
        if (isViewAttached()) {
            // page and pageSize go to getConsensus untouched, with no bounds check in this method.
            addSubscribe(create(ApiService.class).getConsensus(page,pageSize), new BaseObserver<ConsensusResult>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(ConsensusResult data, String msg) {
                    getView().getData(data);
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
    public void buy(String id, String password, String merchant_id) {
        if (isViewAttached()) {
            // id, password and merchant_id are forwarded to buyConsensus as given, in that order.
            addSubscribe(create(ApiService.class).buyConsensus(id, password, merchant_id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    // The view's buy() takes no arguments, so the response body is dropped and
                    // only success is signalled.
                    getView().buy();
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
