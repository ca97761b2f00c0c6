/*
 * Loads a paged list and sends a single token-keyed request for the attached view. Each goes
 * through one ApiService call wrapped in a BaseObserver that shows loading on start, hides it on
 * completion or failure, and passes the result to the matching view method. Neither request shows
 * a toast.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.BiaobaiListContract;
import com.hl.chat.mvp.model.BiaobaiListResult;

public class BiaoBaiListPresenter extends BasePresenter<BiaobaiListContract.View> implements BiaobaiListContract.Presenter {

    /**
     * page, pageSize and type are forwarded unchanged. For example, getData(1, 20, 0) requests
     * getBiaoBaiListData(1, 20, 0), and the view receives the whole BiaobaiListResult as returned.
     */
    @Override
    public void getData(int page, int pageSize, int type) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getBiaoBaiListData(page, pageSize, type), new BaseObserver<BiaobaiListResult>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {

                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(BiaobaiListResult data, String msg) {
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

    /**
     * Sends only token to getBiaoBaiDianzan, and the Object result goes to the view's dianzan. A
     * failure is reported only through onFail, with no message shown.
     */
    @Override
    public void dianzan(String token) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getBiaoBaiDianzan(token), new BaseObserver<Object>() {
                // Hides loading here because onSuccess does not.
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    getView().dianzan(data);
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
