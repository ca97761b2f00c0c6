/*
 * Loads the music list, adds and deletes music entries, and uploads voice recordings and images,
 * feeding each response back to the view. Every method issues one ApiService call through
 * addSubscribe with a BaseObserver that shows loading when the request starts and hides it on
 * completion. getData, uploadVoice and uploadImage check that the view is attached before
 * subscribing, then call the view directly in their callbacks. uploadMusic and deleteMusic
 * subscribe at once and check attachment only before delivering a success.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MusicListContract;
import com.hl.chat.mvp.model.MusicData;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.utils.ToastUtils;

import okhttp3.MultipartBody;

public class MusicListPresenter extends BasePresenter<MusicListContract.View> implements MusicListContract.Presenter {
    @Override
    public void getData() {
        // The attachment check happens once, before the request is made; the callbacks below call
        // getView() without checking again.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getMusicList(), new BaseObserver<MusicData>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(MusicData musicData, String msg) {
                    // The whole MusicData is handed over; nothing here filters or reorders it.
                    getView().getData(musicData);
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
    public void uploadMusic(String name, String time, String url, String size) {
        // name, time, url and size all go to getUploadMusic as strings, with no parsing or
        // validation here, so their format is up to the caller.
        addSubscribe(create(ApiService.class).getUploadMusic(name, time, url, size), new BaseObserver<Object>() {

            @Override
            protected void onFail(int errorCode, String msg) {
                // The server message is toasted, then the view gets onFail and the indicator is
                // hidden directly, whether or not onComplete follows.
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                // On success the server message is toasted too, before the view is notified.
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (isViewAttached()) {
                    getView().uploadMusic(o);
                }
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

    @Override
    public void deleteMusic(String musicId) {
        // musicId is passed through as a string to getDeleteMusic.
        addSubscribe(create(ApiService.class).getDeleteMusic(musicId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int errorCode, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                // Unlike uploadMusic, a successful delete shows no toast; the view learns of it
                // only through deleteMusic with the raw response.
                if (isViewAttached()) {
                    getView().deleteMusic(data);
                }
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

    @Override
    public void uploadVoice(int type, int time, MultipartBody.Part part) {
        if (isViewAttached()) {
            // type and time travel with the multipart part, which must already carry the file body
            // and form name, since nothing here builds or checks it.
            addSubscribe(create(ApiService.class).uploadVoice(type, time, part), new BaseObserver<UploadImageOne>() {

                @Override
                protected void onFail(int errorCode, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(UploadImageOne data, String msg) {
                    // Unlike uploadImage, a successful voice upload also toasts the server message
                    // before passing the UploadImageOne result to the view.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().uploadVoice(data);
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
    public void uploadImage(int type, MultipartBody.Part part) {
        if (isViewAttached()) {
            // Same flow as uploadVoice but without a time value, and with no toast on success; the
            // UploadImageOne response goes straight to the view's uploadImage.
            addSubscribe(create(ApiService.class).uploadImageOne(type, part), new BaseObserver<UploadImageOne>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(UploadImageOne data, String msg) {
                    getView().uploadImage(data);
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
