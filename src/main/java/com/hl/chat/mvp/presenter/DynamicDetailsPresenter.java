/*
 * Backs a post-detail screen. It loads one post's details, pages its comments, sends or acts on a
 * comment, and calls dianzan for an id. getDetails and releaseComment each pick between two
 * ApiService overloads using TextUtils.isEmpty, which treats null and "" alike. Every request
 * starts only while isViewAttached() is true and goes through addSubscribe with a BaseObserver.
 * That observer shows loading in onStart, hides it in onComplete and onFail, and calls onFail on
 * the view for server and HTTP errors. Only the new-comment branch of releaseComment shows toasts.
 */
package com.hl.chat.mvp.presenter;

import android.text.TextUtils;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.DynamicDetailsContract;
import com.hl.chat.mvp.model.DynamicCommentList;
import com.hl.chat.mvp.model.DynamicDetailsResult;
import com.hl.chat.utils.ToastUtils;

public class DynamicDetailsPresenter extends BasePresenter<DynamicDetailsContract.View> implements DynamicDetailsContract.Presenter {
    @Override
    public void getDetails(String token, String dynamic_id) {
        // A null or empty token selects the one-argument getDynamicDetails(dynamic_id). Any other
        // token, even one made only of spaces, selects getDynamicDetails(token, dynamic_id).
        if (TextUtils.isEmpty(token)) {
            if (isViewAttached()) {
                addSubscribe(create(ApiService.class).getDynamicDetails(dynamic_id), new BaseObserver<DynamicDetailsResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(DynamicDetailsResult data, String msg) {
                        // Both branches deliver the same DynamicDetailsResult to getDetails, so
                        // the view cannot tell which overload served it.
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
                // The observer is the same as in the branch above; only the request differs.
                addSubscribe(create(ApiService.class).getDynamicDetails(token, dynamic_id), new BaseObserver<DynamicDetailsResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(DynamicDetailsResult data, String msg) {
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
     * Fetches one page of comments for the post id and hands the DynamicCommentList to the view.
     */
    @Override
    public void getCommentList(String token, String id, int page, int size) {
        if (isViewAttached()) {
            // Unlike getDetails, the comment list request sends token even when it is null or
            // empty, and page and size pass through unchecked.
            addSubscribe(create(ApiService.class).getDynamicCommentList(token, id, page, size), new BaseObserver<DynamicCommentList>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(DynamicCommentList data, String msg) {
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

    @Override
    public void releaseComment(String token, String dynamic_id, String comment_id, String content, String to_user_id) {
        // A null or empty comment_id means a new comment, so content and to_user_id are sent. A
        // non-empty comment_id switches to the three-argument getReleaseComment(token, dynamic_id,
        // comment_id), and content and to_user_id are not sent.
        if (TextUtils.isEmpty(comment_id)) {
            if (isViewAttached()) {
                addSubscribe(create(ApiService.class).getReleaseComment(token, dynamic_id, content, to_user_id), new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        // This branch toasts the server msg on failure and on success; the
                        // comment_id branch below does neither.
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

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
            if (isViewAttached()) {
                // Both branches report to the same view method, releaseComment, so the view gets
                // no sign of which request ran.
                addSubscribe(create(ApiService.class).getReleaseComment(token, dynamic_id, comment_id), new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        // There is no toast here, so success in this branch is silent apart from
                        // the view callback.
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

    @Override
    public void dianzan(String id) {
        if (isViewAttached()) {
            // The result is relayed as an untyped Object, with no toast for either success or
            // failure.
            addSubscribe(create(ApiService.class).getDianzan(id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    getView().dianzan(data);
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
