/*
 * Loads, deletes and updates two kinds of addresses for the AddressManagerContract.View: real
 * addresses and receive-goods addresses. Each method sends one ApiService request through
 * addSubscribe without first checking that a view is attached. Its observer shows loading on
 * start, hides it on complete, and calls isViewAttached only before handing success results to the
 * view. Failures toast the server's error message, call onFail and hide loading. Success paths
 * show no toast, and both delete methods report back through the same deleteSuccess callback.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.AddressManagerContract;
import com.hl.chat.mvp.model.RealAddressResult;
import com.hl.chat.mvp.model.ReceiveGoodsAddressResult;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

public class AddressManagerPresenter extends BasePresenter<AddressManagerContract.View> implements AddressManagerContract.Presenter {
    /**
     * Fetches the list of RealAddressResult and gives it to the view's getRealAddress unchanged.
     */
    @Override
    public void getRealAddress() {
        ApiService apiService = create(ApiService.class);
        addSubscribe(apiService.getRealAddress(), new BaseObserver<List<RealAddressResult>>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                // getView() is called here without an attachment check, unlike in onSuccess.
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(List<RealAddressResult> data, String message) {
                if (isViewAttached()) {
                    getView().getRealAddress(data);
                }
            }

            @Override
            protected void onHttpError() {
                // Transport errors call only onFail, and the indicator is left to onComplete.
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
     * Deletes the entry identified by id through deleteTibiAddress. post is not sent to the server
     * and is only handed back to the view on success.
     */
    @Override
    public void delete(String id, int post) {
        ApiService apiService = create(ApiService.class);
        addSubscribe(apiService.deleteTibiAddress(id), new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String message) {
                if (isViewAttached()) {
                    // The same post value received by delete is passed to deleteSuccess unchanged,
                    // so the view gets back exactly what it supplied.
                    getView().deleteSuccess(post);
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
     * Works like delete but calls deleteReceiveAddress. It reports through the same
     * deleteSuccess(post), so the view does not learn which list the deleted entry belonged to.
     */
    @Override
    public void deleteReceiveGoodsAddress(String id, int post) {
        ApiService apiService = create(ApiService.class);
        addSubscribe(apiService.deleteReceiveAddress(id), new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String message) {
                if (isViewAttached()) {
                    getView().deleteSuccess(post);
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
     * Fetches the list of ReceiveGoodsAddressResult and passes it to the view's
     * getReceiveGoodsAddress without checking for null or empty.
     */
    @Override
    public void getReceiveGoodsAddress() {
        ApiService apiService = create(ApiService.class);
        addSubscribe(apiService.getReceiveGoodsAddress(), new BaseObserver<List<ReceiveGoodsAddressResult>>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(List<ReceiveGoodsAddressResult> data, String message) {
                if (isViewAttached()) {
                    getView().getReceiveGoodsAddress(data);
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
     * Marks the address with the given id as the default. On success the view receives only the
     * no-argument setDefaultAddress signal, so the view has to reload the list itself to see the
     * new default.
     */
    @Override
    public void setDefaultAddress(String id) {
        ApiService apiService = create(ApiService.class);
        addSubscribe(apiService.setDefaultAddress(id), new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String message) {
                if (isViewAttached()) {
                    getView().setDefaultAddress();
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
