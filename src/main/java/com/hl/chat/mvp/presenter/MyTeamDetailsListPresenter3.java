/*
 * Same flow as the first team-details presenter, but it calls ApiService.getMyTeamDetails3 and
 * delivers a MyTeamDetailsResult3 to the MyTeamDetailsContract3 view. Loading is shown on start
 * and hidden on completion, on a business failure (after a toast) and on an HTTP error. The result
 * reaches the view only if one is attached.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MyTeamDetailsContract3;
import com.hl.chat.mvp.model.MyTeamDetailsResult3;
import com.hl.chat.utils.ToastUtils;

public class MyTeamDetailsListPresenter3 extends BasePresenter<MyTeamDetailsContract3.View> implements MyTeamDetailsContract3.Presenter {
    @Override
    public void getMyTeamDetails(String accountLogType, int page) {

        addSubscribe(create(ApiService.class).getMyTeamDetails3(accountLogType,page), new BaseObserver<MyTeamDetailsResult3>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(MyTeamDetailsResult3 data, String msg) {
                if(isViewAttached()){
                    getView().getMyTeamDetails(data);
                }
            }

            @Override
            protected void onHttpError() {
                // The HTTP-error path hides loading directly rather than waiting for onComplete.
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
