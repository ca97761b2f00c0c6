/*
 * Handles sign-up with two registration requests, both ending in registerSuccess with a
 * LoginResult, plus a request for a verification code for a login name. register sends only the
 * login name and password. register2 also sends a verification code and the parent_invitation and
 * source values. None of the three checks attachment before subscribing. The success callbacks
 * check it, and the other callbacks call getView() directly. Server failures show the message as a
 * toast, both failure paths call onFail and hideLoading, and loading is shown in onStart and
 * hidden in onComplete.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.RegisterContract;
import com.hl.chat.mvp.model.LoginResult;
import com.hl.chat.utils.ToastUtils;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void getData(String keywords, String page) {

    }

    @Override
    public void register(String loginName, String password) {
        // loginName and password are passed to the reister endpoint as given, with no format or
        // emptiness check here.
        addSubscribe(
                create(ApiService.class).reister(loginName, password),
                new BaseObserver<LoginResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(LoginResult loginResult, String msg) {
                        // Only this callback checks attachment, so a LoginResult that arrives
                        // after the view has gone is not delivered.
                        if (isViewAttached()) {
                            getView().registerSuccess(loginResult);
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
    public void register2(String loginName, String password, String verifyCode,String parent_invitation,String source) {
        // The flow and result handling match register, so registerSuccess receives the LoginResult
        // the same way whichever of the two methods sent the request.
        addSubscribe(
                create(ApiService.class).reisterV2(loginName, password,verifyCode,parent_invitation,source),
                new BaseObserver<LoginResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(LoginResult loginResult, String msg) {
                        if (isViewAttached()) {
                            getView().registerSuccess(loginResult);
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
    public void verificationCode(String loginName) {
        // The payload type is Object, and the response body is passed to the view without being
        // read here.
        addSubscribe(
                create(ApiService.class).getVerificationCode(loginName),
                new BaseObserver<Object>() {


                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object t, String msg) {
                        // The server's message is shown as a toast before the attachment check, so
                        // it appears even if the view is no longer attached.
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        if (isViewAttached()) {
                            getView().getVerificationCode(t);
                        }
                    }

                    // HTTP errors notify the view and hide the loading indicator.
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
}
