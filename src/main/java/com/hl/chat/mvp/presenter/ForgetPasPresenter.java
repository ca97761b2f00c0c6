/*
 * Handles password recovery. forgetPas submits the phone number, the two password fields and the
 * verification code. verificationCode and getEmailCode ask the server for a code sent to a phone
 * number or a mail address. The presenter keeps no state between these calls, so the view decides
 * the order (request a code, then submit). Every call uses the same callbacks: loading shown at
 * start and hidden at completion or on either failure, the server message toasted on success and
 * on server-side failure, and the result passed on only when a view is attached.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.ForgetPasContract;
import com.hl.chat.utils.ToastUtils;

public class ForgetPasPresenter extends BasePresenter<ForgetPasContract.View> implements ForgetPasContract.Presenter {


    @Override
    public void forgetPas(String phone, String password2, String password, String yanzhengma) {
        // The arguments go to getForgetPas1 in the order phone, password2, password, yanzhengma.
        // This presenter makes no check that the two passwords match, so swapping them at a call
        // site would not be caught here.
        addSubscribe(create(ApiService.class).getForgetPas1(phone, password2, password, yanzhengma), new BaseObserver<Object>() {
            @Override
            protected void onHttpError() {
                // These callbacks hide the loader in onHttpError as well as in onFail, unlike the
                // presenters that check attachment before subscribing.
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object result, String msg) {
                // The toast uses the application context and comes before the attach check, so the
                // server's message still shows if the screen closed during the request.
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) getView().forgetPasSuccess(result);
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
    public void verificationCode(String phoneIn, String phone,String tag) {
        addSubscribe(create(ApiService.class).getVerificationCode(phone), new BaseObserver<Object>() {
            @Override
            protected void onHttpError() {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object result, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                // The view receives the raw reply through getVerificationCode. Nothing here blocks
                // repeated requests, so any countdown or resend limit must be handled by the view.
                if (isViewAttached()) getView().getVerificationCode(result);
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
     * 获取邮箱验证码请求
     * @param mailInput 邮箱
     * @param tag 标记
     */
    @Override
    public void getEmailCode(String mailInput,String tag) {
        // mailInput and tag are passed in that order to ApiService.getEmailCode. tag is sent as
        // given, so its accepted values are defined by the server, not by this method.
        addSubscribe(create(ApiService.class).getEmailCode(mailInput, tag), new BaseObserver<Object>() {
            @Override
            protected void onHttpError() {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object result, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                // On success the server's message is toasted first, then the untyped result goes
                // to the view's getEmailCode if the view is still attached.
                if (isViewAttached()) getView().getEmailCode(result);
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
