/*
 * Lists bank cards and unbinds a card for the view, both keyed by a viewKey string. Each is one
 * ApiService call with a BaseObserver that drives loading and hands the result to the matching
 * view method.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.BankcardListContract;
import com.hl.chat.mvp.model.BankCardListResult;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

public class BankCardListPresenter extends BasePresenter<BankcardListContract.View> implements BankcardListContract.Presenter {

    /**
     * Passes viewKey to getBankCardList and delivers the list of BankCardListResult. A failure
     * gives no toast, only onFail and hidden loading.
     */
    @Override
    public void getBankCardList(String viewKey) {
        addSubscribe(create(ApiService.class).getBankCardList(viewKey), new BaseObserver<List<BankCardListResult>>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {

                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(List<BankCardListResult> data, String msg) {
                // Checked because the view can detach before the response arrives; an empty list
                // is still passed on.
                if (isViewAttached()) {
                    getView().getBankCardList(data);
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

    /**
     * Sends viewKey to unbindBankCardList. Both error and success messages from the server are
     * toasted, and the result reaches the view only if it is still attached.
     */
    @Override
    public void unbindBankCard(String viewKey) {
        addSubscribe(create(ApiService.class).unbindBankCardList(viewKey), new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    getView().unbindBankCard(data);
                }
            }

            // Hides loading as well as reporting failure, so an HTTP error does not leave the
            // loading indicator showing.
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
