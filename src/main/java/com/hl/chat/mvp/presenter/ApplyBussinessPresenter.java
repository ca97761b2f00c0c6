/*
 * Submits an application form and uploads an image for the attached view. Each is one ApiService
 * call wrapped in a BaseObserver that toasts server messages and drives the view's loading state.
 * Neither method sends anything unless a view is attached at call time.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.ApplyBussinessContract;
import com.hl.chat.mvp.model.UploadImage;
import com.hl.chat.utils.ToastUtils;

import okhttp3.MultipartBody;

public class ApplyBussinessPresenter extends BasePresenter<ApplyBussinessContract.View> implements ApplyBussinessContract.Presenter {

    /**
     * Sends token, type, phone, name and viewKey to applyBusiness in that order. On success the
     * server's msg is toasted first, and the data goes to the view only if it is still attached.
     */
    @Override
    public void apply(String token, String userId, String type,String phone,String name,String viewKey) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).applyBusiness(token, type,phone,name,viewKey), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    // Checked again because the view can detach while the request is in flight;
                    // the toast above still shows in that case.
                    if (isViewAttached()) {
                        getView().apply(data);
                    }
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
     * Sends only the multipart part to uploadImage and hands the parsed UploadImage result to the
     * view.
     */
    @Override
    public void uploadImage(String token, String userId, int type, MultipartBody.Part part) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadImage(part), new BaseObserver<UploadImage>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                }

                // The UploadImage result is passed on without inspection; the view reads whatever
                // it needs from it.
                @Override
                protected void onSuccess(UploadImage data, String msg) {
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
}
