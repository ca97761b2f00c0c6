/*
 * Loads a details record and its comment list, and posts comments, for the attached view.
 * getDetails and releaseComment test the token with TextUtils.isEmpty, which is true for null or
 * zero length, and call a different ApiService overload with a different parameter set in each
 * branch. Every request is wrapped in a BaseObserver that shows loading on start, hides it on
 * completion or failure, and passes the result to the view method of the same name. Nothing is
 * requested when no view is attached.
 */
package com.hl.chat.mvp.presenter;

import android.text.TextUtils;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.BiaobaiDetailsContract;
import com.hl.chat.mvp.model.BiaoBaiCommentList;
import com.hl.chat.mvp.model.BiaoBaiDetails;
import com.hl.chat.utils.ToastUtils;

public class BiaoBaiDetailsPresenter extends BasePresenter<BiaobaiDetailsContract.View> implements BiaobaiDetailsContract.Presenter {
    /**
     * Example: a null or zero-length token calls getBiaoBaiDetails(taskId) alone, while any
     * non-empty token calls getBiaoBaiDetails(token, taskId). Both branches share identical
     * callbacks, so the view receives the same kind of result either way.
     */
    @Override
    public void getDetails(String token, String taskId) {
        if (TextUtils.isEmpty(token)) {
            if (isViewAttached()) {
                addSubscribe(create(ApiService.class).getBiaoBaiDetails(taskId), new BaseObserver<BiaoBaiDetails>() {
                    // No toast on this path; the view is told through onFail, and loading is
                    // hidden here because onSuccess leaves that to onComplete.
                    @Override
                    protected void onFail(int errorCode, String errorMsg) {
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(BiaoBaiDetails data, String msg) {
                        getView().getDetails(data);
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
        } else {
            if (isViewAttached()) {
                addSubscribe(create(ApiService.class).getBiaoBaiDetails(token, taskId), new BaseObserver<BiaoBaiDetails>() {
                    @Override
                    protected void onFail(int errorCode, String errorMsg) {
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(BiaoBaiDetails data, String msg) {
                        getView().getDetails(data);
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

    /**
     * Unlike the other two methods, this one does not branch on the token. It sends token together
     * with userId, taskId as an int and type to getBiaoBaiCommentList.
     */
    @Override
    public void getCommentList(String token, String userId, int taskId, int type) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getBiaoBaiCommentList(token, userId, taskId, type), new BaseObserver<BiaoBaiCommentList>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                // The comment list is delivered unchecked; how an empty list is shown is left to
                // the view.
                @Override
                protected void onSuccess(BiaoBaiCommentList data, String msg) {
                    getView().getCommentList(data);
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

    /**
     * With an empty token the request carries userId, content, replyId and anchorId. With a
     * non-empty token only userId, content and token are sent. The branches also differ in
     * feedback: only the empty-token branch toasts the server's error and success messages.
     */
    @Override
    public void releaseComment(String userId, String content, String token, String replyId, String anchorId) {
        if (TextUtils.isEmpty(token)) {
            if (isViewAttached()) {
                addSubscribe(create(ApiService.class).getReleaseBiaoBaiComment(userId, content, replyId, anchorId), new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int errorCode, String errorMsg) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    // Toasts the server's msg before passing the Object result on, so the user
                    // gets confirmation whatever the view does with the data.
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().releaseComment(data);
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
        } else {
            // This branch shows no toasts; failures reach the user only through the view's onFail.
            if (isViewAttached()) {
                addSubscribe(create(ApiService.class).getReleaseBiaoBaiComment(userId, content, token), new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int errorCode, String errorMsg) {
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        getView().releaseComment(data);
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
}
