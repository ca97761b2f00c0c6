/*
 * Loads one page of exchange history and passes the ExchangeRecord to the view, with the loading
 * indicator shown at start and hidden on completion or on a server-side failure. When no view is
 * attached, no request is made.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.ExchangeRecordContract;
import com.hl.chat.mvp.model.ExchangeRecord;
import com.hl.chat.utils.ToastUtils;

public class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordContract.View> implements ExchangeRecordContract.Presenter {

    @Override
    public void getRecord(int page) {
        if (isViewAttached()) {
            // page is forwarded unchanged to exchangeRecord; the presenter keeps no page counter,
            // so loading more means the caller passes the next page number.
            addSubscribe(create(ApiService.class).exchangeRecord(page), new BaseObserver<ExchangeRecord>() {
                @Override
                protected void onHttpError() {
                    // Unlike onFail below, this path neither toasts nor calls hideLoading; it only
                    // reports the failure to the view.
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    // The server's own message is shown through the application context, so the
                    // view does not need to format errors.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(ExchangeRecord result, String msg) {
                    getView().getRecord(result);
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
