/*
 * Loads two notice feeds for the NoticeListContract view: a paged notice list and a headline list,
 * each through an ApiService call registered with addSubscribe. Both observers show loading in
 * onStart and hide it in onComplete, onFail or onHttpError. They toast only server-reported errors
 * and deliver data in onSuccess only while a view is attached.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.NoticeListContract;
import com.hl.chat.mvp.model.NoticeListResult;
import com.hl.chat.mvp.model.notice.sys.PlatformNoticeResult;
import com.hl.chat.utils.ToastUtils;

public class NoticeListPresenter extends BasePresenter<NoticeListContract.View> implements NoticeListContract.Presenter{

    /**
     * Requests the page pageEvent of size pageSize from getNoticeList, forwarding both numbers
     * unchanged.
     */
    @Override
    public void getNoticeList(int pageEvent,int pageSize) {
        // The attachment check is made in onSuccess rather than before subscribing, so the request
        // is sent even when no view is attached.
        addSubscribe(create(ApiService.class).getNoticeList(pageEvent,pageSize), new BaseObserver<NoticeListResult>() {

            @Override
            protected void onFail(int status,String error) {
                ToastUtils.showToast(MyApplication.getContext(), error);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(NoticeListResult data,String msg) {
                // Data is delivered only if a view is still attached when the reply arrives;
                // otherwise the result is dropped.
                if (isViewAttached()) {
                    getView().getNoticeList(data);
                }
            }

            @Override
            protected void onHttpError() {
                // Here a transport-level error also hides the indicator, in addition to signalling
                // onFail.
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

    /**
     * Fills the headline list from getNotice and delivers a PlatformNoticeResult to
     * getHeadlinesList.
     */
    @Override
    public void getHeadlinesList(int pageEvent, int pageSize) {
        // pageEvent and pageSize are not used; getNotice is always called with the fixed argument
        // 5, so the page arguments have no effect on the request.
        addSubscribe(create(ApiService.class).getNotice(5), new BaseObserver<PlatformNoticeResult>() {

            @Override
            protected void onFail(int status, String error) {
                ToastUtils.showToast(MyApplication.getContext(), error);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(PlatformNoticeResult data, String msg) {
                if (isViewAttached()) {
                    getView().getHeadlinesList(data);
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
