/*
 * Sends a name and card number for identity authentication and reports the result to the
 * AdvancedCertificationContract.View. The request goes out only if a view is attached. Its
 * observer shows loading on start and hides it on complete, toasts the server message on both
 * success and failure, and forwards the response object to the view's advancedCertification.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.AdvancedCertificationContract;
import com.hl.chat.utils.ToastUtils;

public class AdvancedCertificationPresenter extends BasePresenter<AdvancedCertificationContract.View> implements AdvancedCertificationContract.Presenter {

    @Override
    public void advancedCertification(String name, String cardNo) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getIdentityAuthentication(name,cardNo), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().advancedCertification(data);
                }

                @Override
                protected void onHttpError() {
                    // Transport errors notify the view without a toast, and the indicator stays
                    // until onComplete hides it.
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
