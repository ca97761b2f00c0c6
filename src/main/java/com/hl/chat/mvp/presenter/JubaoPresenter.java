/*
 * Handles a report screen: it loads a list of JubaoDataResult items, uploads an image as a
 * multipart part, and submits content, reportSelect, reportImg and phone through getJubao. Each
 * method returns at once when isViewAttached() is false, and otherwise hands an ApiService call
 * plus a BaseObserver to addSubscribe. Because the attachment check happens before the request,
 * the callbacks themselves call getView() without a second check. Loading is shown on start and
 * hidden on completion in all three requests.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.JubaoContract;
import com.hl.chat.mvp.model.JubaoDataResult;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

import okhttp3.MultipartBody;

public class JubaoPresenter extends BasePresenter<JubaoContract.View> implements JubaoContract.Presenter {
    /**
     * Loads the JubaoDataResult list; unlike getJubao, a failure here shows no toast and only
     * calls onFail and hideLoading.
     */
    @Override
    public void getJubaoData() {
        // Returning before subscribing means no request is made and no loading indicator is shown
        // when there is no view to receive the result.
        if (!isViewAttached()) {
            return;
        }

        addSubscribe(create(ApiService.class).getJubaoData(),
                new BaseObserver<List<JubaoDataResult>>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(List<JubaoDataResult> data, String msg) {
                        // The check made before the request is the only attachment check on this
                        // path.
                        getView().getJubaoData(data);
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

    /**
     * The four strings go to ApiService.getJubao in the order received; reportImg is a plain
     * string, so any image reference must already be a string when this is called.
     */
    @Override
    public void getJubao(String content, String reportSelect, String reportImg,String phone) {
        if (!isViewAttached()) {
            return;
        }

        // The observer is typed Object, so the success payload is passed on without any shape
        // being assumed.
        addSubscribe(create(ApiService.class).getJubao(content, reportSelect, reportImg, phone),
                new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        // The server's success message is toasted before the view receives the
                        // untyped result.
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().getJubao(data);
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

    /**
     * imageType and the already built MultipartBody.Part go to uploadImageOne as given; no
     * encoding or file handling happens in this method.
     */
    @Override
    public void uploadImage(int imageType, MultipartBody.Part file) {
        if (!isViewAttached()) {
            return;
        }

        addSubscribe(create(ApiService.class).uploadImageOne(imageType, file),
                new BaseObserver<UploadImageOne>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                    }

                    @Override
                    protected void onSuccess(UploadImageOne data, String msg) {
                        // The UploadImageOne result is passed through exactly as received.
                        getView().uploadImage(data);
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
