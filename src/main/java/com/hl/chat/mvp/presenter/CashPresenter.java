/*
 * Backs the cash-withdrawal screen: cashWithdrawal submits an amount with the pay password, and
 * getData loads the user's personal data as a PersonalDataResult. Each call goes through
 * addSubscribe with a BaseObserver that shows loading in onStart, hides it in onComplete and
 * reports onFail on failure. The withdrawal toasts the server message on both outcomes and checks
 * isViewAttached() only before delivering success. getData checks it before starting the request.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.CashWithdrawalContract;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.utils.ToastUtils;

public class CashPresenter extends BasePresenter<CashWithdrawalContract.View> implements CashWithdrawalContract.Presenter {
    @Override
    public void cashWithdrawal(String amount, String pay_password) {
        // amount and pay_password are forwarded as strings exactly as given; this method neither
        // parses nor validates them.
        addSubscribe(create(ApiService.class).getCash(amount, pay_password), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    getView().cashWithdrawalSuccess(data);
                }
            }

            @Override
            protected void onHttpError() {
                // Here onHttpError hides loading itself as well as reporting onFail, unlike the
                // getData observer below.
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

    @Override
    public void getData(String userId, String token) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getPersonalData(userId, token), new BaseObserver<PersonalDataResult>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(PersonalDataResult data, String msg) {
                    // Personal data is delivered without a toast. On failure the view gets only
                    // onFail, and the server msg is not shown.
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
}
