/*
 * Requests a VersionResult through getVersion, showing loading while the request runs and passing
 * the result to the view only when it is attached.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MainContract;
import com.hl.chat.mvp.model.VersionResult;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    @Override
    public void getData(String lastTime, String pageSize) {

    }

    /**
     * Unlike LoginPersenter, there is no early return, so the request is made even when no view is
     * attached; only onSuccess checks attachment.
     */
    @Override
    public void getVersion() {
        addSubscribe(create(ApiService.class).getVersion(),
                new BaseObserver<VersionResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        // Failure calls onFail alone, with neither a toast nor a hideLoading call
                        // in this callback.
                        getView().onFail();
                    }

                    @Override
                    protected void onSuccess(VersionResult data, String msg) {
                        if (isViewAttached()) {
                            getView().getVersion(data);
                        }
                    }

                    @Override
                    protected void onHttpError() {
                        getView().onFail();
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The loading indicator shown here is hidden in onComplete.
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
