/*
 * Requests one page of team detail records for an accountLogType through
 * ApiService.getMyTeamDetails and hands the MyTeamDetailsResult to the MyTeamDetailsContract view.
 * The observer shows loading when the request starts. It hides loading on completion, after a
 * business failure that toasts the server message, and after an HTTP error. Only onSuccess checks
 * that a view is still attached.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MyTeamDetailsContract;
import com.hl.chat.mvp.model.MyTeamDetailsResult;
import com.hl.chat.utils.ToastUtils;

public class  MyTeamDetailsListPresenter extends BasePresenter<MyTeamDetailsContract.View> implements MyTeamDetailsContract.Presenter {

    @Override
    public void getMyTeamDetails(String accountLogType, int page) {

        addSubscribe(create(ApiService.class).getMyTeamDetails(accountLogType,page), new BaseObserver<MyTeamDetailsResult>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(MyTeamDetailsResult data, String msg) {
                if(isViewAttached()){
                    getView().getMyTeamDetails(data);
                }
            }

            @Override
            protected void onHttpError() {
                // The HTTP-error path hides the spinner itself as well as reporting the failure.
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
