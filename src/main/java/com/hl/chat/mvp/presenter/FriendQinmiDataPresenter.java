/*
 * Retrieves a friend's personal data and the current user's intimacy data for a
 * FriendQinmiDataContract view. Both methods follow the same flow: check isViewAttached, create an
 * ApiService, and subscribe with a BaseObserver. That observer shows loading in onStart, hides it
 * in onComplete, and routes failures to the view's onFail. Both methods deliver their result
 * through a view method named getData, one with a PersonalDataResult and one with an untyped
 * Object.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.FriendQinmiDataContract;
import com.hl.chat.mvp.model.PersonalDataResult;

/**
 * 好友亲密度
 */
public class FriendQinmiDataPresenter extends BasePresenter<FriendQinmiDataContract.View> implements FriendQinmiDataContract.Presenter{


    /**
     * Uses the same endpoint as the friend-dynamic presenter's getData, sending token plus
     * friendId and typing the result as PersonalDataResult.
     */
    @Override
    public void getPersonalData(String token, String friendId) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getPersonalData(token, friendId), new BaseObserver<PersonalDataResult>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(PersonalDataResult data, String msg) {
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

    /**
     * Only the token is sent, so the request names no friend. The response body is left untyped as
     * Object.
     */
    @Override
    public void getData(String token) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getFriendQinMiData(token), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    // The loading indicator is hidden here on failure as well as in onComplete.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    getView().getData(data);
                }

                // A transport error only reaches the view's onFail and does not hide loading in
                // this callback.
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
