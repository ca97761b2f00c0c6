/*
 * Drives a game skill certification screen: it loads the skill options for a game, loads the
 * user's game skill records, and submits a certification request. All three methods share one
 * pattern: guard on isViewAttached, create an ApiService, and subscribe through addSubscribe with
 * a BaseObserver whose onStart shows loading and whose onComplete hides it. Every failure reported
 * through onFail is toasted with the server message before the view's onFail and hideLoading run.
 * onHttpError calls only the view's onFail.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.GameSkillCertificationContract;
import com.hl.chat.mvp.model.GameSkillData;
import com.hl.chat.mvp.model.VoiceSkillData;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

/**
 * 游戏技能认证
 */
public class GameSkillCertificationPresenter extends BasePresenter<GameSkillCertificationContract.View> implements GameSkillCertificationContract.Presenter{


    /**
     * Calls the getVoiceSkillData endpoint with gameId and no token, and passes the List of
     * VoiceSkillData to the view's getGameSkillData.
     */
    @Override
    public void getGameSkillData(int gameId) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getVoiceSkillData(gameId), new BaseObserver<List<VoiceSkillData>>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    // The server message is toasted first, because the view's onFail takes no text
                    // to show.
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(List<VoiceSkillData> data, String msg) {
                    getView().getGameSkillData(data);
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
     * All five values are sent as strings in the order token, gameLevel, idCardUrl, gameZoneId,
     * gameScreenshot. The two image values are URL or path strings, not files, and nothing is
     * validated here.
     */
    @Override
    public void getGameSkillCertification(String token, String gameLevel, String idCardUrl, String gameZoneId, String gameScreenshot) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getGameSkillRenzheng(token, gameLevel, idCardUrl, gameZoneId, gameScreenshot), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    // On success the server message is toasted, and the untyped response goes to
                    // the view.
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().getGameSkillCertification(data);
                }

                // Transport errors show no toast, because this callback has no server message to
                // show.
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
     * Sends token and gameId to the getGameSkillData endpoint and delivers the List of
     * GameSkillData through the view's getGameSkillDataOne.
     */
    @Override
    public void getGameSkillDataOne(String token, int gameId) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getGameSkillData(token, gameId), new BaseObserver<List<GameSkillData>>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(List<GameSkillData> data, String msg) {
                    getView().getGameSkillDataOne(data);
                }

                @Override
                protected void onHttpError() {
                    getView().onFail();
                }


                // super.onStart runs before showLoading, so the base observer's own start handling
                // comes first.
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
