/*
 * Loads a list of LiveDataResult items and passes it to the view, skipping the request entirely
 * when no view is attached and showing loading from start until completion.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.LiveContract;
import com.hl.chat.mvp.model.LiveDataResult;

import java.util.List;

public class LivePresenter extends BasePresenter<LiveContract.View> implements LiveContract.Presenter {
    @Override
    public void getLiveData() {
        if (!isViewAttached()) {
            // With no view, the method returns before any request or loading indicator is started.
            return;
        }

        // The request goes to ApiService.getGoodsList, whose list of LiveDataResult is what the
        // view receives through getLiveData.
        addSubscribe(create(ApiService.class).getGoodsList(),
                new BaseObserver<List<LiveDataResult>>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        // Failures show no toast; the view is only told through onFail, with
                        // loading hidden here too.
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(List<LiveDataResult> data, String msg) {
                        getView().getLiveData(data);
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
