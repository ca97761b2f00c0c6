/*
 * Fetches the account data and hands the MyAccount result to the view, with the loading indicator
 * shown while the request runs.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MyAccountContract;
import com.hl.chat.mvp.model.MyAccount;
import com.hl.chat.utils.ToastUtils;

public class MyAccountPresenter extends BasePresenter<MyAccountContract.View> implements MyAccountContract.Presenter{
    @Override
    public void getData() {

        addSubscribe(create(ApiService.class).getMyAccount(), new BaseObserver<MyAccount>() {
            @Override
            protected void onFail(int errorCode, String msg) {
                // On a server failure the message is toasted and the indicator is hidden here as
                // well, so it is cleared whether or not onComplete follows.
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(MyAccount myAccount, String msg) {
                // Delivery is skipped if the view has detached while the request was in flight.
                if (isViewAttached()) {
                    getView().getData(myAccount);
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
