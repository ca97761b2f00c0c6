/*
 * Presents the user-profile screen. Each method sends one request through the ApiService from
 * create() and registers an anonymous BaseObserver with addSubscribe. That observer relays the
 * request's lifecycle to the attached UserCenterContract.View: onStart shows loading, onComplete
 * hides it, and onFail and onHttpError call view.onFail. On success the view receives either the
 * parsed upload response or the value that was just submitted. The upload, head-image and album
 * methods check isViewAttached before starting. The text-field edits start without that check and
 * test the view only inside onSuccess.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.UserCenterContract;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.utils.ToastUtils;

import okhttp3.MultipartBody;

public class UserCenterPresenter extends BasePresenter<UserCenterContract.View> implements UserCenterContract.Presenter {
    /**
     * Left empty: this presenter fetches nothing through the paged getData entry point the
     * contract requires.
     */
    @Override
    public void getData(String pageNumber, String pageSize) {

    }

    @Override
    public void uploadImage(int index, MultipartBody.Part image) {
        // The request is never sent without a view, because every callback below calls getView()
        // without checking it again.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadImageOne(index, image), new BaseObserver<UploadImageOne>() {
                @Override
                protected void onFail(int code, String msg) {
                    // The server's message is toasted before the view is told, so the user sees
                    // why the upload was refused.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(UploadImageOne data, String msg) {
                    // Unlike uploadVoice, a successful image upload shows no toast; the parsed
                    // UploadImageOne goes straight to the view.
                    getView().uploadImage(data);
                }

                @Override
                protected void onHttpError() {
                    // Transport errors carry no server message, so only the view is notified and
                    // nothing is toasted.
                    getView().onFail();
                }

                @Override
                protected void onStart() {
                    // super.onStart runs first so BaseObserver's own start handling precedes the
                    // loading indicator.
                    super.onStart();
                    getView().showLoading();
                }


                @Override
                public void onComplete() {
                    // super.onComplete runs before the loading indicator is hidden.
                    super.onComplete();
                    getView().hideLoading();
                }
            });
        }
    }

    @Override
    public void uploadVoice(int index, int time, MultipartBody.Part media) {
        // index and time are sent unchanged alongside the media part. The response is parsed into
        // the same UploadImageOne type as an image upload but is delivered through
        // view.uploadVoice.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadVoice(index, time, media), new BaseObserver<UploadImageOne>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(UploadImageOne data, String msg) {
                    // Voice uploads toast the server message on success as well as on failure.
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
    public void editHeadImage(String oss_key) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).editHeadImage(oss_key), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    // The view gets back the key it submitted, not anything read from the
                    // response.
                    getView().editSuccess(oss_key);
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
    public void editAlbum(String oss_key) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).editAlbum(oss_key), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    getView().editSuccess(oss_key);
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
     * 昵称
     *
     * @param name
     */
    @Override
    public void submitNiCheng(final String name) {
        // The request starts even when no view is attached. Only onSuccess checks attachment
        // before calling the view.
        addSubscribe(create(ApiService.class).editName(name), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                // Loading is hidden here as well as in onComplete, so the indicator is cleared on
                // the failure path without depending on onComplete.
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                // The toast uses the application context and comes before this check, so it still
                // appears after the view has gone; only the view callback is skipped.
                if (!isViewAttached()) return;
                // Echoes the submitted name. Every edit method reports through the same
                // editSuccess callback, which carries only the value, so the view has to know
                // which edit it asked for.
                getView().editSuccess(name);
            }

            @Override
            protected void onHttpError() {
                // Unlike onFail, a transport error neither toasts nor hides loading here.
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

    @Override
    public void editAge(final String age) {
        // Same pattern as submitNiCheng: age is sent as a String and echoed to editSuccess once
        // the server accepts it.
        addSubscribe(create(ApiService.class).editAge(age), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (!isViewAttached()) return;
                getView().editSuccess(age);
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

    @Override
    public void editAddress(final String address) {
        // Same pattern: on success the submitted address string, not the response, is what
        // editSuccess receives.
        addSubscribe(create(ApiService.class).editAddress(address), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (!isViewAttached()) return;
                getView().editSuccess(address);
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

    @Override
    public void editTimbre(final String timbre) {
        // Same pattern for timbre: it is sent as given and the same string is echoed to
        // editSuccess on success.
        addSubscribe(create(ApiService.class).editTimbre(timbre), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (!isViewAttached()) return;
                getView().editSuccess(timbre);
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

    @Override
    public void editVoiceIntroduction(final String voice_introduction) {
        // Same pattern: voice_introduction is sent as given and echoed to editSuccess on success.
        addSubscribe(create(ApiService.class).editVoiceIntroduction(voice_introduction), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (!isViewAttached()) return;
                getView().editSuccess(voice_introduction);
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

    @Override
    public void editAutograph(final String autograph) {
        // Same pattern for autograph. The failure path toasts, calls onFail and hides loading,
        // while a transport error only calls onFail.
        addSubscribe(create(ApiService.class).editAutograph(autograph), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if (!isViewAttached()) return;
                getView().editSuccess(autograph);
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
