/*
 * Loads paged system notices for NoticeListContract.View. getNoticeList sends its request through
 * addSubscribe straight away, with no isViewAttached check first. The check appears only in
 * onSuccess, so a reply that arrives after the view detaches is not delivered. The other callbacks
 * call getView() directly.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.NoticeListContract;
import com.hl.chat.mvp.model.NoticeListResult;
import com.hl.chat.utils.ToastUtils;

public class SystemNoticeListPresenter extends BasePresenter<NoticeListContract.View> implements NoticeListContract.Presenter {
    /**
     * type and page are passed straight to ApiService.getNoticeList. A business failure toasts the
     * server message, calls onFail and hides loading. A transport error does the same apart from
     * the toast.
     */
    @Override
    public void getNoticeList(int type, int page) {

        addSubscribe(create(ApiService.class).getNoticeList(type, page),
                new BaseObserver<NoticeListResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(NoticeListResult data, String msg) {
                        // Only the success path checks isViewAttached.
                        if (isViewAttached()) {
                            getView().getNoticeList(data);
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
                }
        );
    }

    @Override
    public void getHeadlinesList(int type, int page) {

    }
}
