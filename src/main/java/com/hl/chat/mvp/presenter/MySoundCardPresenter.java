/*
 * Lists, uploads and deletes sound cards for the MySoundCardContract view through ApiService. Each
 * method starts its request only if a view is attached at call time, and its callbacks then call
 * getView() without checking again. Loading is shown from onStart and hidden on completion, and a
 * business failure toasts the server message and notifies the view through onFail.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MySoundCardContract;
import com.hl.chat.mvp.model.MySoundCardResult;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.utils.ToastUtils;

import okhttp3.MultipartBody;

public class MySoundCardPresenter extends BasePresenter<MySoundCardContract.View> implements MySoundCardContract.Presenter {
    @Override
    public void getSoundCard(int page, int rows) {
        // If no view is attached, nothing is sent and the call silently does nothing.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getSoundCard(page, rows), new BaseObserver<MySoundCardResult>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(MySoundCardResult data, String msg) {
                    // No toast on success; the typed result goes straight to the view for display.
                    getView().getSoundCard(data);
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
    public void uploadSoundCard(int time, int imgId, MultipartBody.Part part) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadVoice(time, imgId, part), new BaseObserver<UploadImageOne>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(UploadImageOne data, String msg) {
                    // A successful upload toasts the server message, then passes the returned
                    // UploadImageOne to the view.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().uploadSoundCard(data );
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
    public void deleteSoundCard(String voiceBagId) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).deleteSoundCard(voiceBagId), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    getView().deleteSoundCard(data);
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
