/*
 * Sends the requests behind the password screens: setting the pay password, changing the login
 * password, and asking for a phone or email verification code. settingPayPass and changeLoginPass
 * each send a code along with the new password and the phone. Each method subscribes one
 * ApiService call through addSubscribe without checking isViewAttached() first; the check is made
 * only in onSuccess, before the view is told. Every observer toasts the server msg on both failure
 * and success. Each shows loading in onStart and hides it in onComplete, onFail and onHttpError.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.ChangePasswordContract;
import com.hl.chat.utils.ToastUtils;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {
    @Override
    public void settingPayPass(String userId, String token, String code, String password, String phone) {
        // Inside the observer, onFail's own code parameter shadows this method's code argument, so
        // the verification code cannot be reached by that name there.
        addSubscribe(create(ApiService.class).settingPayPass1(userId, code, password, phone), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                // The toast above runs before this check, so the message still shows when the view
                // is gone; only the view callback is skipped.
                if (isViewAttached()) {
                    getView().settingPayPass(data);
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

        });
    }

    @Override
    public void changeLoginPass(String userId, String token, String code, String password, String phone) {
        // Changing the login password goes through getForgetPas1 with the same four values as
        // settingPayPass: userId, code, password and phone.
        addSubscribe(create(ApiService.class).getForgetPas1(userId, code, password, phone), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    getView().changeLoginPass(data);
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

        });
    }

    @Override
    public void getVerificationCode(String userId, String account, String type) {
        addSubscribe(create(ApiService.class).getVerificationCode(account), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    // A successful code request is delivered as an untyped Object, so the view
                    // receives no parsed code value.
                    getView().getVerificationCode(data);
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

        });
    }

    @Override
    public void getEmailCode(String email, String type) {
        addSubscribe(create(ApiService.class).getEmailCode(email, type), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    getView().getEmailCode(data);
                }
            }

            // The callbacks are declared in a different order here. The observer invokes them by
            // lifecycle event, not by declaration order, so behaviour matches the other methods.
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

            @Override
            protected void onHttpError() {
                getView().onFail();
                getView().hideLoading();
            }

        });
    }
}
