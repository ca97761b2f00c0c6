/*
 * Sends a user's profile edits to the server and loads their personal data: choosing a sex, saving
 * head image, nickname, sex and signature in one request, uploading one image, and fetching
 * current data. Every method subscribes only while a view is attached. Each subscription shows the
 * loading indicator on start and hides it on completion. Failures call onFail on the view. The
 * update and upload paths toast the server's failure message, while the fetch raises no toast.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.PerfectPersonalDataContract;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.utils.ToastUtils;

import okhttp3.MultipartBody;

public class PerfectPersonalDataPresenter extends BasePresenter<PerfectPersonalDataContract.View>
        implements PerfectPersonalDataContract.Presenter{
    /**
     * The request starts only while a view is attached. The success callback checks again because
     * the view may detach before the response arrives.
     */
    @Override
    public void selectSex(String sex) {
        if (isViewAttached())
        addSubscribe(create(ApiService.class).selectSex(sex),new BaseObserver<Object>(){
            @Override
            protected void onFail(int code,String msg) {
                // A server failure toasts its message and clears the indicator here as well as in
                // onComplete.
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object s, String message) {
                if (isViewAttached())
                getView().selectSex(s);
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

    /**
     * All four fields are sent in one uploadHeadAndNickName request. The view receives the raw
     * response object rather than a parsed profile.
     */
    @Override
    public void uploadHeadAndNickName(String headImg, String nickName, String sex, String signature) {
        if (isViewAttached())
        addSubscribe(create(ApiService.class).uploadHeadAndNickName(headImg,nickName,sex,signature),new BaseObserver<Object>(){
            @Override
            protected void onFail(int code,String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object s, String message) {
                if (isViewAttached())
                getView().uploadHeadAndNickName(s);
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

    /**
     * Unlike the upload in PayPresenter, type is forwarded with the file to uploadImageOne. Both
     * failure and success toast the server's message.
     */
    @Override
    public void uploadImage(int type, MultipartBody.Part fileUpload0) {
        if (isViewAttached())
        addSubscribe(create(ApiService.class).uploadImageOne(type,fileUpload0),new BaseObserver<UploadImageOne>(){
            @Override
            protected void onFail(int code,String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
            }

            @Override
            protected void onSuccess(UploadImageOne s, String message) {
                ToastUtils.showToast(MyApplication.getContext(),message);
                getView().uploadImage(s);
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

    /**
     * Sends both token and userId to getPersonalData. No toast is shown, so a failed fetch shows
     * up only through the view's onFail.
     */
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
