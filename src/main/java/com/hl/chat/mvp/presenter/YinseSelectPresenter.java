/*
 * Requests the list of timbre options with no parameters and hands it to the view. A single
 * attachment check before subscribing decides whether any request is made.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.YinseSelectContract;
import com.hl.chat.mvp.model.mine.timbre.TimbreBean;

import java.util.List;

public class YinseSelectPresenter extends BasePresenter<YinseSelectContract.View> implements
        YinseSelectContract.Presenter {
    @Override
    public void getData() {
        // This if has no braces but covers the whole addSubscribe statement, so the observer is
        // only created when a view is attached.
        if (isViewAttached())
            addSubscribe(create(ApiService.class).getYinseData(), new BaseObserver<List<TimbreBean>>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(List<TimbreBean> data, String info) {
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
