/*
 * Requests one page of cash-withdrawal records with the given token and hands the
 * CashWithdrawalListResult to the view. Loading is shown in onStart and hidden in onComplete,
 * onFail and onHttpError.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.CashListContract;
import com.hl.chat.mvp.model.CashWithdrawalListResult;

public class CashListPresenter extends BasePresenter<CashListContract.View> implements CashListContract.Presenter {
    @Override
    public void getCashList(String token, int page) {
        // The request is subscribed without a prior isViewAttached() check. That check is made
        // only in onSuccess, before the data reaches the view.
        addSubscribe(create(ApiService.class).getCashList(token, page), new BaseObserver<CashWithdrawalListResult>() {
            @Override
            protected void onFail(int code, String msg) {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(CashWithdrawalListResult data, String msg) {
                if (isViewAttached()) {
                    getView().getCashList(data);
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
