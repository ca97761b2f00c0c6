/*
 * Loads a user's personal data and a page of their dynamics, and deletes one dynamic. Each request
 * uses a base observer that reports to the attached view and starts only while a view is attached.
 * The two loading calls show no loading indicator on start, yet hide it on completion and on
 * server failure. The delete shows the indicator and hides it. No toasts are raised, so failures
 * reach the view only as onFail.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.PersonalDataContract;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.PersonalDataResult;

public class PersonalDataPresenter extends BasePresenter<PersonalDataContract.View>
        implements PersonalDataContract.Presenter{

    @Override
    public void getData(String token, String userId) {
        if (isViewAttached())
        addSubscribe(create(ApiService.class).getPersonalData(token,userId),new BaseObserver<PersonalDataResult>(){
            @Override
            protected void onFail(int code,String msg) {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(PersonalDataResult s, String message) {
                getView().getData(s);
            }


            @Override
            protected void onHttpError() {
                getView().onFail();
            }

            // onStart only calls super, so this fetch shows no loading indicator, while onComplete
            // still calls hideLoading.
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }
        });
    }

    /**
     * page and pageSize are passed to getMyDynamicData unchanged, with no range checking here. The
     * result goes to the view's getMyDynamicList.
     */
    @Override
    public void getMyDynamicList(String userId, int page, int pageSize) {
        if (isViewAttached())
        addSubscribe(create(ApiService.class).getMyDynamicData(userId,page,pageSize),new BaseObserver<FindDynamicListResult>(){
            @Override
            protected void onFail(int code,String msg) {
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(FindDynamicListResult s, String message) {
                getView().getMyDynamicList(s);
            }


            @Override
            protected void onHttpError() {
                getView().onFail();
            }

            // As in getData, no loading indicator is shown when this fetch starts.
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }
        });
    }

    /**
     * Deletes by dynamicId and passes the raw response to the view's delDynamic. Unlike the two
     * fetches, onStart here shows the loading indicator.
     */
    @Override
    public void delMyDynamic(int dynamicId) {
        if (isViewAttached())
        addSubscribe(create(ApiService.class).delMyDynamicData(dynamicId),new BaseObserver<Object>(){
            @Override
            protected void onFail(int code,String msg) {
                getView().onFail();
            }

            @Override
            protected void onSuccess(Object s, String message) {
                getView().delDynamic(s);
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
