/*
 * Fetches one page of transfer records of a given type and passes the parsed TransferRecordResult
 * to the view. Loading is shown for the duration of the request, and failures toast the server
 * message where there is one.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.TransferRecordContract;
import com.hl.chat.mvp.model.TransferRecordResult;
import com.hl.chat.utils.ToastUtils;

public class TransferRecordPresenter extends BasePresenter<TransferRecordContract.View> implements TransferRecordContract.Presenter {
    @Override
    public void getTransferRecord(String type, int page) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).transferRecord(type,page), new BaseObserver<TransferRecordResult>() {
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(TransferRecordResult result, String message) {

                    // No earlier pages are kept here; each call yields exactly one result for the
                    // view.
                    getView().getTransferRecord(result);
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
