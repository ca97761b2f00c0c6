/*
 * Fetches a user's friend list, sends a friend request and searches for users, feeding each result
 * to the attached FriendListDataContract view. Each call is guarded by isViewAttached, gets an
 * ApiService through create, and registers the request with addSubscribe along with an anonymous
 * BaseObserver. Loading is shown from onStart and hidden from onComplete and from onFail, while
 * onHttpError only calls the view's onFail. Only the add-friend flow shows the server message as a
 * toast, on both success and failure, using the application context rather than the view.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.FriendListDataContract;
import com.hl.chat.mvp.model.FriendListData;
import com.hl.chat.mvp.model.SearchFriendData;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

/**
 * 好友列表
 */
public class FriendListPresenter extends BasePresenter<FriendListDataContract.View> implements FriendListDataContract.Presenter{


    /**
     * Sends only userId, with no token, and delivers the returned List of FriendListData to
     * getFriendData; an empty list is passed through as it is.
     */
    @Override
    public void getFriendData(String userId) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getFriendList(userId), new BaseObserver<List<FriendListData>>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(List<FriendListData> data, String msg) {
                    getView().getFriendData(data);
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
     * Sends a friend request to the user with the given id, authorized by token.
     */
    @Override
    public void getAddFriend(String token, String id) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getAddFriend(token, id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    // The server's message is toasted before the view is told of the failure,
                    // because the view's onFail receives no text.
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    // The success message is toasted as well, then the raw response object goes to
                    // the view.
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().getAddFriend(data);
                }

                // No toast here, because this callback carries no server message; only the view's
                // onFail is called.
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
     * searchStr is sent to the server unmodified, and blank or null strings are not filtered here.
     * The result is a single SearchFriendData, not a list.
     */
    @Override
    public void getSearchFriend(String searchStr) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getSearchFriend(searchStr), new BaseObserver<SearchFriendData>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(SearchFriendData data, String msg) {
                    getView().getSearchFriend(data);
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
