/*
 * Sends room-closing and room-creating requests through ApiService and reports their untyped
 * replies to RoomListContract.View. Both requests start without an attachment check, show loading
 * in onStart and hide it in onComplete. They also hide loading in both failure callbacks. No path
 * in this presenter shows a toast, so server messages never reach the user from here.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.RoomListContract;

public class RoomListPresenter extends BasePresenter<RoomListContract.View> implements RoomListContract.Presenter {

    @Override
    public void getRoomList(int type, int cate, int page) {

    }

    /**
     * Takes no arguments, so no room is chosen by this presenter; the request is sent as is.
     */
    @Override
    public void getCloseRoom() {
        addSubscribe(create(ApiService.class).getCloseRoom(), new BaseObserver<Object>() {

            // The failure message is ignored; only the view is notified and loading hidden.
            @Override
            protected void onFail(int res, String message) {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object object, String msg) {
                // Guarded so that a reply arriving after the view detaches is not delivered.
                if (isViewAttached()) {
                    getView().getCloseRoom(object);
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
     * Forwards name unchanged to getCreateRoom and passes the reply to view.getCreateRoom.
     */
    @Override
    public void getCreateRoom(String name) {
        addSubscribe(create(ApiService.class).getCreateRoom(name), new BaseObserver<Object>() {

            @Override
            protected void onFail(int res, String message) {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object object, String msg) {
                // Same guard as in getCloseRoom: delivery happens only while a view is attached.
                if (isViewAttached()) {
                    getView().getCreateRoom(object);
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
}
