/*
 * Backs a screen that uses two independent requests: getFaxingData fetches a FaxingjizhiResult,
 * and getData fetches the user's PersonalDataResult. Each request is made only while a view is
 * attached, and each hands its result to the view method with the same name. Only getFaxingData
 * shows and hides the loading indicator. Neither path shows a toast, so the user learns of
 * failures only through the view's onFail.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.FaxingjizhiContract;
import com.hl.chat.mvp.model.FaxingjizhiResult;
import com.hl.chat.mvp.model.PersonalDataResult;

public class FaxingjizhiPresenter extends BasePresenter<FaxingjizhiContract.View> implements FaxingjizhiContract.Presenter {

    @Override
    public void getFaxingData() {
        if (isViewAttached()) {
            // showLoading in onStart is paired with hideLoading in onComplete and in onFail, but
            // onHttpError only calls onFail.
            addSubscribe(create(ApiService.class).getFaxing(), new BaseObserver<FaxingjizhiResult>() {
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    // No toast here, so any error text shown to the user comes from the view's own
                    // onFail handling.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(FaxingjizhiResult result, String msg) {
                    getView().getFaxingData(result);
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

    @Override
    public void getData() {
        // The user's assets (api/user_info), whose money the line chart plots.
        if (isViewAttached()) {
            // No onStart or onComplete is overridden, so this request never touches the loading
            // indicator. Both failure callbacks reduce to a single getView().onFail() call.
            addSubscribe(create(ApiService.class).getPersonalData("assets", ""), new BaseObserver<PersonalDataResult>() {
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                }

                @Override
                protected void onSuccess(PersonalDataResult result, String msg) {
                    getView().getData(result);
                }
            });
        }
    }
}
