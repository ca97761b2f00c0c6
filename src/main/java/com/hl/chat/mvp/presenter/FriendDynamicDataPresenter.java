/*
 * Loads a friend's profile, pages through the user's own dynamic posts and sends a like for one
 * post, each time with the same request pattern. Every method first checks that a view is
 * attached, builds an ApiService with create, and hands the request and an anonymous BaseObserver
 * to addSubscribe. In each observer, onStart shows the loading indicator and onComplete hides it.
 * Success forwards the parsed result to the matching view method, while onFail and onHttpError
 * both report failure through the view's onFail.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.FriendDynamicDataContract;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.PersonalDataResult;

/**
 * 朋友动态数据
 */
public class FriendDynamicDataPresenter extends BasePresenter<FriendDynamicDataContract.View> implements FriendDynamicDataContract.Presenter{


    /**
     * Requests the personal data for friendId with the caller's token, and the PersonalDataResult
     * is delivered through the view's getData.
     */
    @Override
    public void getData(String token, String friendId) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getPersonalData(token, friendId), new BaseObserver<PersonalDataResult>() {
                // A failure from the server calls the view's onFail and also hides the loading
                // indicator here, as well as in onComplete.
                @Override
                protected void onFail(int errorCode, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(PersonalDataResult data, String msg) {
                    getView().getData(data);
                }

                // A transport-level error only reports failure; unlike onFail, it does not call
                // hideLoading.
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }


                // super.onStart runs before showLoading, so the base observer's own start handling
                // happens first.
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
     * currentPage and pageSize are passed unchanged to getMyDynamicData, with no bounds check
     * here. The token alone says whose list is fetched, since no friend id is sent.
     */
    @Override
    public void getMyDynamicList(String token, int currentPage, int pageSize) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getMyDynamicData(token, currentPage, pageSize), new BaseObserver<FindDynamicListResult>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(FindDynamicListResult data, String msg) {
                    getView().getMyDynamicList(data);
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
     * Sends a like for dynamicId without a token, and the untyped response body goes to the view's
     * dianzan as it is.
     */
    @Override
    public void dianzan(String dynamicId) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getDianzan(dynamicId), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String msg) {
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
