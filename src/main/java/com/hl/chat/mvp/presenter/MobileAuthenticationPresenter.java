/*
 * Requests verification codes by phone or email and binds a phone number or email address,
 * reporting each outcome to the view. Each of the four methods builds one ApiService call and
 * registers it through addSubscribe with its own BaseObserver. The observers share one pattern:
 * show loading on start, toast the server message on success or failure, forward the response
 * object to the view only if it is still attached, and hide loading on completion or failure. Both
 * code requests report through getVerificationCode, and both bind requests report through
 * bindMobile.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MobileAuthenticationContract;
import com.hl.chat.utils.ToastUtils;

public class MobileAuthenticationPresenter extends BasePresenter<MobileAuthenticationContract.View> implements MobileAuthenticationContract.Presenter {
    @Override
    public void getVerificationCode(String cc, String phone, String forgetpwd) {
        // The response is typed only as Object, so any reading of its contents falls to the view's
        // getVerificationCode.
        addSubscribe(create(ApiService.class).getVerificationCode(phone), new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String msg) {
                // The server message is toasted before the view is told, so the user sees the
                // reason even though the view only receives a bare onFail.
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                // Loading is hidden here as well, so the indicator is cleared on this path whether
                // or not onComplete follows.
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    getView().getVerificationCode(o);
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
    public void bindMobile(String cc, String phone, String code) {
        addSubscribe(create(ApiService.class).bindMobile(cc, phone), new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    getView().bindMobile(o);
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
    public void emailCode(String email, String forgetpwd) {
        // forgetpwd is forwarded to getEmailCode as given, together with the address.
        addSubscribe(create(ApiService.class).getEmailCode(email, forgetpwd), new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    // Email codes reach the view through getVerificationCode, the same callback as
                    // phone codes, so one view method receives both kinds of code response.
                    getView().getVerificationCode(o);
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
    public void bindEmail(String email, String code) {
        // email and code are both sent to bindEmail; the observer below follows the same toast,
        // onFail and loading pattern as the other three requests.
        addSubscribe(create(ApiService.class).bindEmail(email, code), new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    // A successful email bind is reported through bindMobile, the same callback as
                    // a phone bind.
                    getView().bindMobile(o);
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

}
