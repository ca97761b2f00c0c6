/*
 * Requests a register link with one ApiService call and passes the InviteFriendResult to the view,
 * showing loading on start, hiding it on completion and toasting the server message on onFail.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.InviteFriendContract;
import com.hl.chat.mvp.model.InviteFriendResult;
import com.hl.chat.utils.ToastUtils;

public class InviteFriendPresenter extends BasePresenter<InviteFriendContract.View> implements InviteFriendContract.Presenter {
    /**
     * Takes no input, so every call asks the same endpoint; the result reaches
     * getRegisterLinkSuccess only while the view is attached.
     */
    @Override
    public void getRegisterLink() {
        addSubscribe(create(ApiService.class).getRegisterLink(),
                new BaseObserver<InviteFriendResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        // onFail toasts the message with the context from MyApplication, then
                        // reports the failure and hides loading itself.
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(InviteFriendResult data, String msg) {
                        if (isViewAttached()) {
                            getView().getRegisterLinkSuccess(data);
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
}
