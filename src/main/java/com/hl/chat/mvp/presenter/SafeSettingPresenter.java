/*
 * Fetches version info and sends the getZhuXiao request for SafeSettingContract.View, through
 * BaseObserver callbacks that show loading on start and hide it on complete. getVersion starts
 * without an attachment check and guards only the delivery of the VersionResult. getZhuXiao checks
 * for a view before sending and toasts the server's success message using mContext. mContext is
 * inherited from BasePresenter, since this class declares no fields.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.SafeSettingContract;
import com.hl.chat.mvp.model.VersionResult;
import com.hl.chat.utils.ToastUtils;

public class SafeSettingPresenter extends BasePresenter<SafeSettingContract.View> implements SafeSettingContract.Presenter {
    @Override
    public void getData(String tel, String password) {
    }


    /**
     * No path of getVersion shows a toast; the VersionResult reaches the view only while a view is
     * attached.
     */
    @Override
    public void getVersion() {

        addSubscribe(create(ApiService.class).getVersion(), new BaseObserver<VersionResult>() {


            // Neither failure callback in this observer hides loading; only onComplete does.
            @Override
            protected void onFail(int res, String message) {
                getView().onFail();

            }

            @Override
            protected void onSuccess(VersionResult object, String msg) {
                if (isViewAttached()) {
                    getView().getVersion(object);
                }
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

    /**
     * Takes no arguments and sends the request only while a view is attached.
     */
    @Override
    public void getZhuXiao() {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getZhuXiao(), new BaseObserver<Object>() {


                // A server failure hides loading directly but shows no message; the HTTP-error
                // path only calls onFail.
                @Override
                protected void onFail(int res, String message) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object object, String msg) {
                    // The toast takes its context from the inherited mContext rather than from
                    // MyApplication.getContext(); the reply is then passed to the view without a
                    // second check.
                    ToastUtils.showToast(mContext, msg);
                    getView().getZhuXiao(object);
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
