/*
 * Loads one page of videos: getData requests getVideo(id, page) and passes the parsed
 * VideoListResult to the view, showing loading in onStart and hiding it in onComplete.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.VideoListContract;
import com.hl.chat.mvp.model.VideoListResult;

/**
 * 视频列表
 */

public class VideoListPresenter extends BasePresenter<VideoListContract.View> implements VideoListContract.Presenter {

    @Override
    public void getData(String id, int page) {
        // Skipped when no view is attached; the callbacks then call getView() without checking
        // again.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getVideo(id,page),new BaseObserver<VideoListResult>() {

                @Override
                protected void onFail(int code, String msg) {
                    // Failures are not toasted here; the view decides how to present them.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(VideoListResult data, String msg) {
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
