package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.RegisterAgreementContract;
import com.hl.chat.mvp.model.RegisterAgreementResult;
import com.hl.chat.utils.ToastUtils;

/**
 * Presenter for the registration agreement text.
 */
public class RegisterAgreementPresenter extends BasePresenter<RegisterAgreementContract.View> implements RegisterAgreementContract.Presenter{
    /**
     * Only keywords is sent and page is unused. The request goes out whether or not a view is
     * attached. Only onSuccess checks isViewAttached.
     */
    @Override
    public void getData(String keywords, String page) {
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
                        if (isViewAttached()) {

                            getView().getData(registerAgreementResult);

                        }
                    }

                    // HTTP errors are ignored here. No toast is shown and the view gets no onFail.
                    @Override
                    protected void onHttpError() {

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
