/*
 * Fetches one LevelDataResult and passes it to the view, returning early without a request when no
 * view is attached and showing loading from start until completion.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.LevelDesContract;
import com.hl.chat.mvp.model.LevelDataResult;

public class LevelDesPresenter extends BasePresenter<LevelDesContract.View> implements LevelDesContract.Presenter {

    @Override
    public void getLevelData() {
        // The attachment check is made once, before subscribing; the callbacks then use getView()
        // directly.
        if (!isViewAttached()) {
            return;
        }

        addSubscribe(create(ApiService.class).getLevelData(),
                new BaseObserver<LevelDataResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        // No toast is shown on failure; the view learns only through onFail, with
                        // hideLoading called here as well.
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(LevelDataResult data, String msg) {
                        // The result is handed over as received, with no filtering or mapping in
                        // the presenter.
                        getView().getLevelData(data);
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
