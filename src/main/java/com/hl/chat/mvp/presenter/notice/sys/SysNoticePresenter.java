/*
 * Loads three kinds of system notices (platform, recharge and prize), one page at a time, and
 * routes each kind to its own result callback on the view. The three methods share one shape. The
 * request is always sent, the observer shows loading on start and hides it on completion or
 * failure, and a server failure also shows its message as a toast. Only the success callbacks
 * check that the view is still attached before delivering.
 */
package com.hl.chat.mvp.presenter.notice.sys;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.notice.sys.SysNoticeContract;
import com.hl.chat.mvp.model.notice.sys.PlatformNoticeResult;
import com.hl.chat.mvp.model.notice.sys.PrizeNoticeResult;
import com.hl.chat.mvp.model.notice.sys.RechargeNoticeResult;
import com.hl.chat.utils.ToastUtils;

public class SysNoticePresenter extends BasePresenter<SysNoticeContract.View>
        implements SysNoticeContract.Presenter {
    @Override
    public void getPlatformNotice(int page) {
        // Platform notices come from getNotice, and the page number is passed on without any
        // bounds check.
        addSubscribe(create(ApiService.class).getNotice(page), new BaseObserver<PlatformNoticeResult>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(PlatformNoticeResult platformNoticeResult, String info) {
                // A result that arrives after the view detaches is dropped rather than delivered.
                if (isViewAttached()) {
                    getView().onPlatformNoticeResult(platformNoticeResult);
                }
            }

            @Override
            protected void onHttpError() {
                // Transport errors notify the view and clear loading but show no toast.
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
                // hideLoading runs after super.onComplete(), so the base observer finishes its own
                // completion work first.
                super.onComplete();
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getRechargeNotice(int page) {
        // The flow matches the platform notices, but the response type and the view callback are
        // the ones for recharge notices.
        addSubscribe(create(ApiService.class).getRechargeNotice(page), new BaseObserver<RechargeNoticeResult>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(RechargeNoticeResult result, String info) {
                if (isViewAttached()) {
                    getView().onRechargeNoticeResult(result);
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

    @Override
    public void getPrizeNotice(int page) {
        // Prize notices follow the same flow and end in onPrizeNoticeResult.
        addSubscribe(create(ApiService.class).getPrizeNotice(page), new BaseObserver<PrizeNoticeResult>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(PrizeNoticeResult result, String info) {
                if (isViewAttached()) {
                    getView().onPrizeNoticeResult(result);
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
