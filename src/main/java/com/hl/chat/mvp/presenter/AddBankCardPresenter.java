/*
 * Manages payment entries by calling ApiService for each action. It can create and edit an entry,
 * upload an image, load entries of a given type, and request phone or email verification codes.
 * Each method hands one ApiService call to addSubscribe with an anonymous BaseObserver, whose
 * onStart shows the loading indicator and whose onComplete hides it. Add and edit toast the server
 * message on success. uploadImage and getData deliver their data without a toast and toast only on
 * failure. The first four methods send only while a view is attached, whereas the two code
 * requests always send and check attachment only before handing over success data.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.AddBankCardContract;
import com.hl.chat.mvp.model.AccountManagementData;
import com.hl.chat.mvp.model.UploadImage;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

import okhttp3.MultipartBody;

public class AddBankCardPresenter extends BasePresenter<AddBankCardContract.View> implements AddBankCardContract.Presenter {

    /**
     * Creates a new payment entry through apiService.addPayType; the argument order here
     * (openBank, cardNo, subBranch, cardName, vCode) differs from the parameter order used by
     * AccountBindPresenter.bindBankCard.
     */
    @Override
    public void addBankCard(String openBank, String cardNo, String subBranch, String cardName, String vCode) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.addPayType(openBank, cardNo, subBranch, cardName, vCode), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    // Server-reported failures toast the message, notify the view and hide loading
                    // at once, rather than waiting for onComplete.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().addBankCard(data);
                }

                @Override
                protected void onHttpError() {
                    // Transport errors call only onFail here, without a toast.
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
     * Same flow as addBankCard, but id is sent first to editPayType so the request targets an
     * existing entry; success data goes to the view's editBankCard.
     */
    @Override
    public void editBankCard(String id, String openBank, String cardNo, String subBranch, String cardName, String vCode) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.editPayType(id, openBank, cardNo, subBranch, cardName, vCode), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().editBankCard(data);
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
     * Uploads one multipart part. The parsed UploadImage is passed to the view, which is expected
     * to use the result, for example a stored image reference, in a later add or edit call.
     */
    @Override
    public void uploadImage(MultipartBody.Part file) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.uploadImage(file), new BaseObserver<UploadImage>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    // On failure this observer toasts and calls onFail but leaves hiding the
                    // loading indicator to onComplete.
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(UploadImage data, String message) {
                    // No toast on success, so a successful upload is silent and only the view
                    // reacts to the returned UploadImage.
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

    /**
     * Loads the list of AccountManagementData for the given type, and the whole list is handed to
     * the view's getData as received.
     */
    @Override
    public void getData(int type) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getPayType(type), new BaseObserver<List<AccountManagementData>>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(List<AccountManagementData> data, String message) {
                    // The list is forwarded without a null or empty check, so the view has to
                    // handle both cases.
                    getView().getData(data);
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
     * Asks for a phone verification code. Unlike the methods above, the request is sent without
     * first checking that a view is attached.
     */
    @Override
    public void getVerificationCode(String phone, String vCodeType, String imageVCode) {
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
                // Only the delivery to the view is guarded; the toast above shows regardless.
                if (isViewAttached())
                    getView().getVerificationCode(data);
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

    /**
     * Requests an email code for the given email and type, both passed straight to
     * apiService.getEmailCode, and the response object reaches the view's getEmailCode.
     */
    @Override
    public void getEmailCode(String email, String type) {
        ApiService apiService = create(ApiService.class);

        addSubscribe(apiService.getEmailCode(email, type), new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                // Failure handling matches getVerificationCode: toast, notify and hide loading in
                // the same callback.
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String message) {
                ToastUtils.showToast(MyApplication.getContext(), message);
                if (isViewAttached()) {
                    getView().getEmailCode(data);
                }
            }

            // HTTP errors reach the view as onFail and hide the loading indicator.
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
