/*
 * Drives purchase requests, an image upload and payment-data fetches for a pay screen. Each method
 * subscribes a base observer whose onStart shows the view's loading indicator and whose onComplete
 * hides it. Server failures and HTTP errors both call the view's onFail. The purchase and upload
 * paths also toast the server's message on failure and on success. Methods share view callbacks in
 * pairs: getPay serves buyPz and tradeReleasebuyPz, and getNewPay serves newBuyPz and
 * newtradeReleasebuyPz, so the callback alone does not tell the view which endpoint answered.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.PayContract;
import com.hl.chat.mvp.model.NewPayDataResult;
import com.hl.chat.mvp.model.PayDataResult;
import com.hl.chat.mvp.model.UploadImage;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

import okhttp3.MultipartBody;

public class PayPresenter extends BasePresenter<PayContract.View>
        implements PayContract.Presenter{
    /**
     * The request is issued only while a view is attached; with no view the call does nothing.
     * Only productId is sent to buyPz, and payType is not passed on.
     */
    @Override
    public void getPay(String productId, String payType) {
       if (isViewAttached())
        addSubscribe(create(ApiService.class).buyPz(productId),new BaseObserver<Object>(){
            @Override
            protected void onFail(int code,String msg) {
                // The toast uses the application context, so it does not depend on the view.
                ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
            }

            @Override
            protected void onSuccess(Object s, String message) {
                ToastUtils.showToast(MyApplication.getContext(),message);
                    getView().getPay(s);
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
     * Only fileUpload0 is sent to uploadImage, and type is not passed on. The upload in
     * PerfectPersonalDataPresenter does forward it.
     */
    @Override
    public void uploadImage(int type, MultipartBody.Part fileUpload0) {
        if (isViewAttached())
        addSubscribe(create(ApiService.class).uploadImage(fileUpload0),new BaseObserver<UploadImage>(){
            @Override
            protected void onFail(int code,String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
            }

            @Override
            protected void onSuccess(UploadImage s, String message) {
                ToastUtils.showToast(MyApplication.getContext(),message);
                    // The server's success message is toasted first, then the parsed UploadImage
                    // is handed to the view's uploadImage.
                    getView().uploadImage(s);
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
     * This variant issues the request without checking for an attached view. It calls
     * tradeReleasebuyPz with only productId and reports success through the same getPay callback
     * as getPay.
     */
    @Override
    public void getPay1(String productId, String payType) {
        addSubscribe(create(ApiService.class).tradeReleasebuyPz(productId),new BaseObserver<Object>(){
            @Override
            protected void onFail(int code,String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
            }

            @Override
            protected void onSuccess(Object s, String message) {
                ToastUtils.showToast(MyApplication.getContext(),message);
                    getView().getPay(s);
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
     * Fetches pay data for type without toasts. A failure only calls onFail, and success hands the
     * PayDataResult to the view.
     */
    @Override
    public void getPayData(String type) {
        addSubscribe(create(ApiService.class).getPayData(type),new BaseObserver<PayDataResult>(){
            @Override
            protected void onFail(int code,String msg) {
                    getView().onFail();
            }

            @Override
            protected void onSuccess(PayDataResult s, String message) {
                    getView().getPayData(s);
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
     * Newer purchase path. Both productId and payType are sent to newBuyPz, and only while a view
     * is attached.
     */
    @Override
    public void getNewPay(String productId, String payType) {
        if (isViewAttached())
            addSubscribe(create(ApiService.class).newBuyPz(productId,payType),new BaseObserver<Object>(){
                @Override
                protected void onFail(int code,String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object s, String message) {
                    ToastUtils.showToast(MyApplication.getContext(),message);
                    getView().getNewPay(s);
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
     * Works like getNewPay but calls newtradeReleasebuyPz and skips the attached-view check.
     * Success lands in the same getNewPay view callback.
     */
    @Override
    public void getNewPay1(String productId, String payType) {
        addSubscribe(create(ApiService.class).newtradeReleasebuyPz(productId,payType),new BaseObserver<Object>(){
            @Override
            protected void onFail(int code,String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
            }

            @Override
            protected void onSuccess(Object s, String message) {
                ToastUtils.showToast(MyApplication.getContext(),message);
                getView().getNewPay(s);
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

    @Override
    public void getNewPayData(String type) {
        // The response is typed as a list of NewPayDataResult and passed to the view whole, so an
        // empty list reaches getNewPayData unchanged.
        addSubscribe(create(ApiService.class).getNewPayData(type),new BaseObserver<List<NewPayDataResult>>(){
            @Override
            protected void onFail(int code,String msg) {
                getView().onFail();
            }

            @Override
            protected void onSuccess(List<NewPayDataResult> s, String message) {
                getView().getNewPayData(s);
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
