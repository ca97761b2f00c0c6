/*
 * Loads a paged list of voice skill entries and submits a certification request for one category
 * id, passing each server result to the attached view. Both methods check once, before
 * subscribing, that a view is attached, then build an observer whose callbacks drive the view's
 * loading indicator and failure handling. The callbacks call getView() without checking attachment
 * again.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.VoiceSkillCertificationContract;
import com.hl.chat.mvp.model.VoiceSkillData;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

public class VoiceSkillCertificationPresenter extends
        BasePresenter<VoiceSkillCertificationContract.View> implements
        VoiceSkillCertificationContract.Presenter {
    @Override
    public void getVoiceSkillData(int page) {
        // If no view is attached, no request is made and the view gets no callback at all.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getVoiceSkillData(page), new BaseObserver<List<VoiceSkillData>>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(List<VoiceSkillData> voiceSkillDataResult, String info) {
                    getView().getVoiceSkillData(voiceSkillDataResult);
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
    public void getVoiceSkillCertification(String category_id) {
        // The category id is sent unchanged, and the untyped success payload is handed to the view
        // as is.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getVoiceSkillRenzheng(category_id), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object o, String info) {
                    getView().getVoiceSkillCertification(o);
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
