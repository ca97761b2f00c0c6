/*
 * Saves addresses through ApiService and tells the AddNewAddressContract.View when a save has
 * finished. Both methods check that a view is attached before sending, show loading in onStart and
 * hide it in onComplete. Both toast the server message on success and then call the same
 * no-argument addAddress on the view, so the view cannot tell from the callback which kind of
 * address was saved.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.AddNewAddressContract;
import com.hl.chat.utils.ToastUtils;

public class AddNewAddressPresenter extends BasePresenter<AddNewAddressContract.View> implements AddNewAddressContract.Presenter {

    /**
     * Sends only the address text and phone; no response data is passed on, just the completion
     * signal addAddress.
     */
    @Override
    public void addAddress(String address, String phone) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.addAddress(address, phone), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    // Attachment is checked again before the view call because the response
                    // arrives some time after the request was sent.
                    if (isViewAttached()) {
                        getView().addAddress();
                    }
                }

                @Override
                protected void onHttpError() {
                    // Transport errors notify the view without a toast; loading is hidden only by
                    // onComplete.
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
     * Sends the contact, phone, address, room number, default flag and zip code in one request.
     * isdefault is an int passed through unchanged, so any meaning of its values is decided by the
     * server.
     */
    @Override
    public void addReceiveGoodsAddress(String linkman, String phone, String address, String roomNumber, int isdefault, String zipCode) {
        if (isViewAttached()) {
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.addReceiveGoodsAddress(linkman, phone, address, roomNumber, isdefault, zipCode), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    if (isViewAttached()) {
                        getView().addAddress();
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
}
