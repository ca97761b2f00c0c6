/*
 * Fetches a page of recent-visitor notices and hands the VisitorNoticeData to the view. It shows
 * the loading indicator while the request runs and reports failures through onFail.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.RecentVisitorContract;
import com.hl.chat.mvp.model.notice.visitor.VisitorNoticeData;

public class RecentVisitorPresenter extends BasePresenter<RecentVisitorContract.View> implements RecentVisitorContract.Presenter {

    @Override
    public void getData(int type, int pageSize) {
        if (isViewAttached()) {
            // The first argument is fixed at 4 for every call. Only type and pageSize come from
            // the caller.
            addSubscribe(create(ApiService.class).getRecentVisitor(4, type, pageSize), new BaseObserver<VisitorNoticeData>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    // Server failures hide loading here directly, but the HTTP-error path below
                    // only calls onFail.
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(VisitorNoticeData data, String msg) {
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
}
