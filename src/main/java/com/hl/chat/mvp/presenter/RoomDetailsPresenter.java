/*
 * Drives a room's details screen through RoomDetailsContract.View. It loads the list of room
 * backgrounds, applies a chosen background by gid, sends a room-notice edit by id and uploads an
 * image. Each request goes through ApiService with a BaseObserver that shows loading in onStart
 * and hides it in onComplete. The three room requests start without checking for a view and guard
 * only the delivery in onSuccess. uploadImage checks for a view before sending and delivers its
 * result without a second check.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.RoomDetailsContract;
import com.hl.chat.mvp.model.RoomBgList;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

import okhttp3.MultipartBody;

public class RoomDetailsPresenter extends BasePresenter<RoomDetailsContract.View> implements RoomDetailsContract.Presenter {
    @Override
    public void getEditRoomName(String name) {
    }

    /**
     * Requests the background list with no arguments and hands the whole List<RoomBgList> to the
     * view.
     */
    @Override
    public void getRoomBgList() {
        addSubscribe(create(ApiService.class).getRoomBgList(), new BaseObserver<List<RoomBgList>>() {

            // A server failure toasts the message, notifies the view and hides loading directly.
            @Override
            protected void onFail(int code, String message) {
                ToastUtils.showToast(MyApplication.getContext(), message);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(List<RoomBgList> object, String msg) {
                // Guarded because the reply can arrive after the view has detached; in that case
                // the list is not delivered.
                if (isViewAttached()) {
                    getView().getRoomBgList(object);
                }
            }

            // HTTP errors hide loading here too, so both failure callbacks in this observer clear
            // the indicator themselves.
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

    /**
     * Sends gid as-is to getEditRoomBg; the server's reply is untyped and is passed to
     * view.getRoomBg.
     */
    @Override
    public void getRoomBg(String gid) {
        addSubscribe(create(ApiService.class).getEditRoomBg(gid), new BaseObserver<Object>() {

            @Override
            protected void onFail(int code, String message) {
                ToastUtils.showToast(MyApplication.getContext(), message);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object object, String msg) {
                if (isViewAttached()) {
                    getView().getRoomBg(object);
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

    /**
     * Sends id to getEditRoomNotice and hands the untyped reply to view.getEditRoomNotice.
     */
    @Override
    public void getEditRoomNotice(String id) {
        addSubscribe(create(ApiService.class).getEditRoomNotice(id), new BaseObserver<Object>() {

            // This onFail shows no toast: the server message is dropped, and only the view's
            // onFail and hideLoading run.
            @Override
            protected void onFail(int res, String message) {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object object, String msg) {
                if (isViewAttached()) {
                    getView().getEditRoomNotice(object);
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

    /**
     * Checks for an attached view before starting the upload, then passes type and part unchanged
     * to uploadImageOne.
     */
    @Override
    public void uploadImage(int type, MultipartBody.Part part) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadImageOne(type, part), new BaseObserver<UploadImageOne>() {


                // Toasts and notifies the view but leaves hiding loading to onComplete.
                @Override
                protected void onFail(int res, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();
                }

                // Delivered without rechecking attachment; the check at the top only covers
                // starting the request.
                @Override
                protected void onSuccess(UploadImageOne object, String msg) {
                    getView().uploadImage(object);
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
