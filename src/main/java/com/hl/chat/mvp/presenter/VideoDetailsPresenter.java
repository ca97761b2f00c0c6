/*
 * Drives a video details screen. Posting a comment, liking, qiandao and loading the comment list
 * each send one ApiService request observed by an anonymous BaseObserver. Every method starts only
 * when a view is attached. Each shows loading in onStart, hides it in onComplete, and on failure
 * toasts the server message and calls view.onFail. Results reach the view only if it is still
 * attached when the response arrives. The first three methods return untyped Object data;
 * commentList returns a VideoCommentList.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.VideoDetailsContract;
import com.hl.chat.mvp.model.VideoCommentList;
import com.hl.chat.utils.ToastUtils;

public class VideoDetailsPresenter extends BasePresenter<VideoDetailsContract.View> implements VideoDetailsContract.Presenter {
    /**
     * Left empty: this screen loads nothing through the paged getData entry point.
     */
    @Override
    public void getData(String pageNumber, String pageSize) {

    }

    @Override
    public void comment(String id, String comment) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getVideoComment(id,comment), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    // Loading is hidden directly on the failure path as well as in onComplete.
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    // Attachment is checked again because the response can arrive after the view
                    // has detached.
                    if (isViewAttached()){
                        getView().comment(data);
                    }
                }

                @Override
                protected void onHttpError() {
                    // Transport errors call onFail only: no toast, and loading is not hidden here.
                    getView().onFail();
                }

                @Override
                protected void onStart() {
                    super.onStart();
                    // super.onStart runs before the loading indicator appears.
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
    public void like(String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getVideoZan(id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    if (isViewAttached()){
                        getView().like(data);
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

    @Override
    public void qiandao(String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getVideoQiandap(id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    if (isViewAttached()){
                        getView().qiandao(data);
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

    @Override
    public void commentList(String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getCommentList(id), new BaseObserver<VideoCommentList>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(VideoCommentList data, String msg) {
                    if (isViewAttached()){
                        getView().commentList(data);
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
}
