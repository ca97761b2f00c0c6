/*
 * Backs a screen for releasing a biaobai entry. It loads a gift list, submits the entry with its
 * content, background URL, release time and open state, and uploads a voice clip given as a
 * multipart part. getGiftData and releaseBiaoBai subscribe without checking attachment and test it
 * only before delivering results. uploadVoice checks attachment once before subscribing. Server
 * failures show their message as a toast, and releaseBiaoBai and uploadVoice also show the
 * server's message on success. All three requests show loading in onStart and hide it in
 * onComplete.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.ReleaseBiaobaiContract;
import com.hl.chat.mvp.model.GiftListResult;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.utils.ToastUtils;

import okhttp3.MultipartBody;

public class ReleaseBiaoBaiPresenter extends BasePresenter<ReleaseBiaobaiContract.View> implements ReleaseBiaobaiContract.Presenter{
    @Override
    public void getGiftData(String token, int type, int user_id) {
        // token, type and user_id are forwarded unchanged to getGiftList.
        addSubscribe(create(ApiService.class).getGiftList(token,type,user_id),
                new BaseObserver<GiftListResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(GiftListResult giftListResult, String msg) {
                        if (isViewAttached()) {
                            // The gift list reaches the view only while it is attached. onFail,
                            // onStart and onComplete call getView() without that check.
                            getView().getGiftData(giftListResult);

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
                }
        );
    }

    @Override
    public void releaseBiaoBai(String token, String biaobaiContent, String bgUrl,String releaseTime,String openState) {

        // All five strings go to the request as given. releaseTime and openState are not parsed or
        // checked here, so their format is whatever the caller supplies.
        addSubscribe(create(ApiService.class).getReleaseBiaobai(token,biaobaiContent,bgUrl,releaseTime,openState),
                new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object s, String msg) {
                        // The confirmation toast comes before the attachment check, so it appears
                        // even if the view has detached.
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        if (isViewAttached()) {
                            getView().releaseBiaoBai(s);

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
                }
        );
    }

    @Override
    public void uploadVoice(int time,int token, MultipartBody.Part body) {
        // Here token is an int, unlike the String tokens in the other two methods, and time comes
        // before it in the call. The multipart body must be built by the caller.
        if (isViewAttached()) {
            addSubscribe(
                    create(ApiService.class).uploadVoice(time,token,body),
                    new BaseObserver<UploadImageOne>() {

                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            // This failure path shows the message and notifies the view but does
                            // not call hideLoading itself.
                            getView().onFail();
                        }

                        @Override
                        protected void onSuccess(UploadImageOne uploadImageOne, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            // Success is delivered without checking attachment again and relies on
                            // the check made before subscribing.
                            getView().uploadVoice(uploadImageOne);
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
                    }
            );
        }
    }
}
