/*
 * Drives the master-worker binding screen. Each public method first checks isViewAttached(), then
 * subscribes one ApiService request through addSubscribe. An anonymous BaseObserver maps that
 * request's lifecycle onto the view: onStart shows loading and onComplete hides it. onFail both
 * reports the failure and hides loading, while onHttpError only calls onFail on the view.
 * getMyMasterWorker fetches the current binding as a MyMasterResult, and bindMasterWorker submits
 * a code and shows the server message as a toast on both outcomes of that request.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.BindMasterWorkerContract;
import com.hl.chat.mvp.model.MyMasterResult;
import com.hl.chat.utils.ToastUtils;

public class BindMasterWorkerPresenter extends BasePresenter<BindMasterWorkerContract.View> implements BindMasterWorkerContract.Presenter {
    @Override
    public void getMyMasterWorker() {
        if (isViewAttached()) {
            // No toast is shown on failure here, unlike in bindMasterWorker; the view only gets
            // onFail.
            addSubscribe(create(ApiService.class).getMyMasterWorker(), new BaseObserver<MyMasterResult>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(MyMasterResult data, String msg) {
                    getView().getMyMasterWorker(data);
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

    @Override
    public void bindMasterWorker(String masterCode) {
        if (isViewAttached()) {
            // The server's msg is toasted in both onFail and onSuccess, so the user sees whatever
            // text the backend returns for either outcome.
            addSubscribe(create(ApiService.class).bindMyMasterWorker(masterCode), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    // The response body is passed through untyped as Object, and the view decides
                    // what to do with it.
                    getView().bindMasterWorker(data);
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
