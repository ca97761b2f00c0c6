/*
 * Handles sign-in through password login and login by code, and loads a user's personal data. Each
 * is a single ApiService request given to addSubscribe after an early return when no view is
 * attached. The two login calls show loading on start and hide it on completion. getData has no
 * start or complete hooks, so it never touches the loading indicator. Only the password login
 * toasts the server's failure message.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.LoginContract;
import com.hl.chat.mvp.model.LoginResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.WXLoginResult;
import com.hl.chat.utils.ToastUtils;

public class LoginPersenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * userName and pwd go to ApiService.login as given; the LoginResult reaches loginSuccess.
     */
    @Override
    public void login(String userName, String pwd) {
        if (!isViewAttached()) {
            return;
        }
        addSubscribe(create(ApiService.class).login(userName, pwd), new BaseObserver<LoginResult>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(LoginResult data, String msg) {
                // The result is checked against attachment again here, although the method already
                // returned early when no view was attached.
                if (isViewAttached()) {
                    getView().loginSuccess(data);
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

    /**
     * The signed-in user's profile (api/user_info) for the view's getData. An account without a
     * sex or a profile is answered with RELOGIN_ONE or RELOGIN_TWO, which the converter posts.
     */
    @Override
    public void getData(String userId, String type) {
        if (!isViewAttached()) {
            return;
        }
        // The arguments are swapped on the way out: getData receives userId then type, but
        // getPersonalData is called with type first.
        addSubscribe(create(ApiService.class).getPersonalData(type, userId), new BaseObserver<PersonalDataResult>() {
            @Override
            protected void onFail(int code, String msg) {
                // Failure only calls onFail; with no onStart here, there is no loading indicator
                // to hide.
                getView().onFail();
            }

            @Override
            protected void onSuccess(PersonalDataResult data, String msg) {
                getView().getData(data);
            }

            @Override
            protected void onHttpError() {
                getView().onFail();
            }
        });
    }

    /**
     * code is handed to getWXLogin unchanged and the WXLoginResult goes to wxLogin; failures show
     * no toast.
     */
    @Override
    public void getWxLogin(String code) {
        if (!isViewAttached()) {
            return;
        }
        addSubscribe(create(ApiService.class).getWXLogin(code), new BaseObserver<WXLoginResult>() {
            @Override
            protected void onFail(int code, String msg) {
                // Inside this callback the int parameter code shadows the method's String code, so
                // the string argument cannot be read here.
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(WXLoginResult data, String msg) {
                getView().wxLogin(data);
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
