/*
 * Loads a searchable, paged black list and submits a per-friend black-list change, relaying each
 * result to the BlackListContract view. Both methods run only while isViewAttached() is true. Each
 * subscribes one ApiService call through addSubscribe, with a BaseObserver whose onStart shows
 * loading and whose onComplete hides it. Server-reported failures are toasted with their msg and
 * forwarded to onFail, which also hides loading. onHttpError forwards onFail alone.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.BlackListContract;
import com.hl.chat.mvp.model.BlackListResult;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

public class BlackListPresenter extends BasePresenter<BlackListContract.View> implements BlackListContract.Presenter {
    @Override
    public void getData(String name, int page, int size) {
        if (isViewAttached()) {
            // name, page and size go to getBlackList unchanged, and no range check is done here,
            // so paging values are whatever the caller supplies.
            addSubscribe(create(ApiService.class).getBlackList(name, page, size), new BaseObserver<List<BlackListResult>>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(List<BlackListResult> data, String msg) {
                    // The list is handed over as parsed; this observer does not check it for null
                    // or emptiness.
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

    @Override
    public void getBlackFriend(String friend_id, int type) {
        if (isViewAttached()) {
            // type is passed through to getBlackFriend as given; this class gives it no meaning of
            // its own.
            addSubscribe(create(ApiService.class).getBlackFriend(friend_id, type), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    // msg is toasted here as well as in onFail, so the user sees the server's text
                    // for either result of this request.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().getBlackFriend(data);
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
