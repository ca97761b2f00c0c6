/*
 * Loads paged asset details and performs a transfer-out for the attached view. Each is one
 * ApiService call wrapped in a BaseObserver that shows loading on start, hides it on completion or
 * failure, and toasts server messages.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.AssetDetailsContract;
import com.hl.chat.mvp.model.AssetDetailsResult;
import com.hl.chat.utils.ToastUtils;

public class AssetDetailsPresenter extends BasePresenter<AssetDetailsContract.View> implements AssetDetailsContract.Presenter {

    /**
     * Sends userId, page and token to assetDetails in that order. The page number is forwarded
     * unchanged, so the server's own paging base applies. Nothing is requested without an attached
     * view.
     */
    @Override
    public void getAssetDetails(String userId, int page, String token) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).assetDetails(userId, page, token), new BaseObserver<AssetDetailsResult>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(AssetDetailsResult data, String msg) {
                    getView().getAssetDetails(data);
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
     * Takes no arguments. On success the server's msg is toasted, and the Object result goes to
     * the view only while one is attached.
     */
    @Override
    public void getTransferOut() {
        addSubscribe(create(ApiService.class).transferOut(), new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                // Guards delivery because the view may have detached while the transfer was in
                // flight; the toast above shows either way.
                if (isViewAttached()) {
                    getView().getTransferOut(data);
                }
            }

            // Unlike in getAssetDetails, an HTTP-level error here also hides loading, as onFail
            // does.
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
