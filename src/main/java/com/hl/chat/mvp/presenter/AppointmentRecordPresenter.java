/*
 * Loads appointment records of a given type for the attached view through one getRecord call. It
 * shows loading at start, hides it on completion or failure, and toasts the server's error message
 * when the call fails.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.AppointmentRecordContract;
import com.hl.chat.mvp.model.AppointmentRecord;
import com.hl.chat.utils.ToastUtils;

public class AppointmentRecordPresenter extends BasePresenter<AppointmentRecordContract.View> implements AppointmentRecordContract.Presenter {

    /**
     * Passes type straight to the API. Nothing is requested when no view is attached, so the view
     * then receives neither data nor a failure call.
     */
    @Override
    public void getRecord(int type) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getRecord(type), new BaseObserver<AppointmentRecord>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                // Only delivers the record; hiding loading after success is left to onComplete.
                @Override
                protected void onSuccess(AppointmentRecord data, String msg) {
                    getView().getRecord(data);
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
