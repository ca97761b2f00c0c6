/*
 * Fetches the registration agreement and passes the RegisterAgreementResult to the view. It
 * subscribes without first checking that a view is attached. Only onSuccess and onHttpError check
 * attachment before using the view, while onFail, onStart and onComplete call getView() directly.
 * A server failure shows its message as a toast and hides loading, and onComplete also hides it.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.RegisterAgreementContract;
import com.hl.chat.mvp.model.RegisterAgreementResult;
import com.hl.chat.utils.ToastUtils;

public class RegisterAgreementPresenter extends BasePresenter<RegisterAgreementContract.View> implements RegisterAgreementContract.Presenter{
    @Override
    public void getData(String keywords, String page) {
        // Only keywords is sent to getRegisterAgreement.
        addSubscribe(create(ApiService.class).getRegisterAgreement(keywords),
                new BaseObserver<RegisterAgreementResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(RegisterAgreementResult registerAgreementResult, String msg) {
                        // The attachment check sits inside the callback, so a result that arrives
                        // after the view has detached is dropped.
                        if (isViewAttached()) {

                            getView().getData(registerAgreementResult);

                        }
                    }

                    // On HTTP errors no toast is shown; the view gets onFail and loading is hidden.
                    @Override
                    protected void onHttpError() {
                        if (isViewAttached()) {
                            getView().onFail();
                            getView().hideLoading();
                        }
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
                }
        );
    }
}
