/*
 * Fetches one page of team members of a given type through ApiService.getMyTeam and delivers the
 * MyTeamResult to the MyTeamContract view. The observer shows loading when it starts. It hides
 * loading on completion, on a business failure after a toast of the server message, and on an HTTP
 * error, and it hands data over only while a view is attached.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MyTeamContract;
import com.hl.chat.mvp.model.MyTeamResult;
import com.hl.chat.utils.ToastUtils;

public class MyTeamPresenter extends BasePresenter<MyTeamContract.View> implements MyTeamContract.Presenter {

    @Override
    public void getMyTeam(String type, int page) {

        addSubscribe(create(ApiService.class).getMyTeam(type,page), new BaseObserver<MyTeamResult>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(MyTeamResult data, String msg) {
                if(isViewAttached()){
                    getView().getMyTeam(data);
                }
            }

            @Override
            protected void onHttpError() {
                // HTTP errors show no toast; the view gets onFail and the spinner is hidden.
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
