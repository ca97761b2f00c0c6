/*
 * Sends the request that publishes a post, plus three media uploads (image, voice and video), to
 * ApiService. Each request is wrapped in a BaseObserver that reports to the attached
 * ReleaseDynamicContract.View. Every method starts its request only while a view is attached and
 * registers it through addSubscribe. Each observer shows loading in onStart, hides it in
 * onComplete and reports failures through the view's onFail. The three uploads each return an
 * UploadImageOne, which is handed back through the view callback named after that upload.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.ReleaseDynamicContract;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.utils.ToastUtils;

import okhttp3.MultipartBody;

public class ReleaseDynamicsPresenter extends BasePresenter<ReleaseDynamicContract.View> implements ReleaseDynamicContract.Presenter {
    /**
     * Posts content, url, video and speech to getReleaseDynamic in that order, unchanged and
     * unchecked, and passes the untyped reply to view.releaseDynamic.
     */
    @Override
    public void releaseDynamic(String content, String url, String video, String speech) {
        // The attachment check comes first, so no request is started and nothing is added through
        // addSubscribe when there is no view to show loading or results on.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getReleaseDynamic(content, url, video, speech), new BaseObserver<Object>() {


                // On a server failure the message is shown as a toast and the view is told.
                // Loading is also hidden here directly, so this path clears the indicator itself.
                @Override
                protected void onFail(int res, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object object, String msg) {
                    // The toast uses the application context, so it does not need the view. Only
                    // the view callback is guarded by a second attachment check, because the reply
                    // can arrive after the view has detached.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    if (isViewAttached()) {
                        getView().releaseDynamic(object);
                    }
                }

                // Transport-level errors only call the view's onFail; no toast is shown and
                // loading is not hidden on this path.
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onStart() {
                    // super.onStart() runs first, so BaseObserver's own start handling happens
                    // before the loading indicator appears.
                    super.onStart();
                    getView().showLoading();
                }

                @Override
                public void onComplete() {
                    // This is the one callback in this observer that hides the loading shown in
                    // onStart on every path that reaches it.
                    super.onComplete();
                    getView().hideLoading();
                }
            });
        }
    }

    /**
     * Sends type and the multipart part unchanged to uploadImageOne and hands the resulting
     * UploadImageOne to view.uploadImage.
     */
    @Override
    public void uploadImage(int type, MultipartBody.Part part) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadImageOne(type, part), new BaseObserver<UploadImageOne>() {


                // This onFail toasts and notifies the view but does not hide loading; onComplete
                // is the only place this observer does so.
                @Override
                protected void onFail(int res, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                }

                // No toast on success for image uploads, unlike the voice and video uploads below.
                @Override
                protected void onSuccess(UploadImageOne object, String msg) {
                    getView().uploadImage(object);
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
     * Sends time unchanged, together with type and the part, to uploadVoice; the reply is also
     * read as UploadImageOne.
     */
    @Override
    public void uploadVoice(int type, int time, MultipartBody.Part part) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadVoice(type, time, part), new BaseObserver<UploadImageOne>() {


                @Override
                protected void onFail(int res, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                }

                // Voice and video uploads toast the server's success message before handing the
                // result to the view.
                @Override
                protected void onSuccess(UploadImageOne object, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().uploadVoice(object);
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
     * Follows the same flow as uploadImage but calls uploadVideo and delivers the result through
     * view.uploadVideo.
     */
    @Override
    public void uploadVideo(int type, MultipartBody.Part part) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadVideo(type, part), new BaseObserver<UploadImageOne>() {


                @Override
                protected void onFail(int res, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(UploadImageOne object, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().uploadVideo(object);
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
