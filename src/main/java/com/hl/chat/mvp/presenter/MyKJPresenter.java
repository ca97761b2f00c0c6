/*
 * Fetches MyKjResult data for the requested type and passes it to the view, showing the loading
 * indicator while the request runs.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MyKJContract;
import com.hl.chat.mvp.model.MyKjResult;
import com.hl.chat.utils.ToastUtils;

public class MyKJPresenter extends BasePresenter<MyKJContract.View> implements MyKJContract.Presenter{
    @Override
    public void getData(int type) {
        if (isViewAttached()) {
            // type is forwarded unchanged to getMyKJ, and no range check on it happens here.
            addSubscribe(create(ApiService.class).getMyKJ(type), new BaseObserver<MyKjResult>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    // A server failure toasts its message, reports onFail and hides loading
                    // directly, clearing the indicator whether or not onComplete follows.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(MyKjResult myKjResult, String msg) {
                    // The result is forwarded as is, with no further attachment check after the
                    // one made before subscribing.
                    getView().getData(myKjResult);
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
