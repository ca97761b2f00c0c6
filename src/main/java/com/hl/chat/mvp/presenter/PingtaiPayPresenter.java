/*
 * Fetches payment information through getPayInformation, which takes no parameters, and hands it
 * to the attached view. The loading indicator is shown while the request runs. A failure of either
 * kind calls onFail and hides the indicator without waiting for onComplete.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.PingtaiPayContract;
import com.hl.chat.mvp.model.PayInformationResult;
import com.hl.chat.utils.ToastUtils;

public class PingtaiPayPresenter extends BasePresenter<PingtaiPayContract.View>
        implements PingtaiPayContract.Presenter{

    @Override
    public void getData() {
        addSubscribe(create(ApiService.class).getPayInformation(),new BaseObserver<PayInformationResult>(){
            @Override
            protected void onFail(int code,String msg) {
                // A server failure toasts its message, while an HTTP error only notifies the view.
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(PayInformationResult s, String message) {
                // The result is delivered only if a view is still attached when the response
                // arrives.
                if(isViewAttached())
                getView().getData(s);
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
}
