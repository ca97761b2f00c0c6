/*
 * Fetches one page of QuanQiuFenhong records by page number and hands the result to the attached
 * view. The loading indicator is shown on start and hidden on completion and on either kind of
 * failure.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.QqfhContract;
import com.hl.chat.mvp.model.QuanQiuFenhongRecordResult;
import com.hl.chat.utils.ToastUtils;

public class QuanQiuFenhongPresenter extends BasePresenter<QqfhContract.View>
        implements QqfhContract.Presenter{

    /**
     * The request is subscribed without checking for an attached view. Only the success callback
     * checks before delivering the result.
     */
    @Override
    public void getData(int page) {
        addSubscribe(create(ApiService.class).getQuanQiuFenhong(page),new BaseObserver<QuanQiuFenhongRecordResult>(){
            @Override
            protected void onFail(int code,String msg) {
                // Server failures toast their message, while HTTP errors only notify the view and
                // clear the indicator.
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(QuanQiuFenhongRecordResult s, String message) {
                // The page result reaches the view only while it is attached, so a response after
                // detach is dropped.
                if (isViewAttached())
                getView().getData(s);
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
