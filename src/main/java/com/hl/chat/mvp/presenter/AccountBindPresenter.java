/*
 * Sends account-binding requests and a phone verification-code request through ApiService and
 * routes each outcome back to the AccountBindContract.View. Each method pairs one ApiService call
 * with an anonymous BaseObserver handed to addSubscribe. In that observer, onStart shows the
 * loading indicator and onComplete hides it. onSuccess toasts the server message and forwards the
 * response object to the matching view method, and onFail toasts the error, calls the view's
 * onFail and hides loading. The three bind methods send nothing unless a view is attached, while
 * verificationCode sends its request regardless and checks attachment only before delivering its
 * result.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.AccountBindContract;
import com.hl.chat.utils.ToastUtils;

public class AccountBindPresenter extends BasePresenter<AccountBindContract.View> implements AccountBindContract.Presenter {

    /**
     * Sends the name, card name, bank, branch, card number and verification code in a single
     * request, and hands the raw response object to the view's bindBankCard.
     */
    @Override
    public void bindBankCard(String name, String cardName, String openBank, String subBranch, String cardNo, String vCode) {
        // Attachment is tested only here, before the request goes out; the callbacks below call
        // getView() directly whenever they fire.
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.bindBankCard(name, cardName, openBank, subBranch, cardNo, vCode), new BaseObserver<Object>() {

                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().bindBankCard(data);
                }

                @Override
                protected void onHttpError() {
                    // Transport errors reach the view only as onFail, with no toast and no
                    // hideLoading call in this callback.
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
     * Sends bindCode to the WX binding endpoint and passes the response object unchanged to the
     * view's bindWX; the callbacks follow the same toast and loading pattern as bindBankCard.
     */
    @Override
    public void bindWX(String bindCode) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.bindWX(bindCode), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().bindWX(data);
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
     * Binds the account given as aliayNo through apiService.bindAlipay, and success data goes to
     * the view's bindAliay.
     */
    @Override
    public void bindAliay(String aliayNo) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.bindAlipay(aliayNo), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().bindAliay(data);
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
     * Requests a code for phone without checking that a view is attached first, so onStart, onFail
     * and the other callbacks reach getView() whenever they fire.
     */
    @Override
    public void verificationCode(String phone) {
        ApiService apiService = create(ApiService.class);
        addSubscribe(apiService.getVerificationCode(phone), new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String message) {
                ToastUtils.showToast(MyApplication.getContext(), message);
                // The server message is toasted even when no view is attached; only the delivery
                // to getVerificationCode is skipped.
                if (isViewAttached())
                    getView().getVerificationCode(data);
            }

            // HTTP errors give the view no toast, but report onFail and hideLoading
            // from this callback.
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
