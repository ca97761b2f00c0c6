/*
 * Fetches a list of MyGiftBeibaoResult entries and passes it to the view, showing the loading
 * indicator while the request runs.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MyGiftBeibaoContract;
import com.hl.chat.mvp.model.MyGiftBeibaoResult;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

public class MyGiftBeibaoPresenter extends BasePresenter<MyGiftBeibaoContract.View> implements MyGiftBeibaoContract.Presenter{
    @Override
    public void getData() {
        // The attachment check runs only before subscribing; the callbacks below use getView()
        // without checking again.
        if (isViewAttached()) {
            // The observer is typed as List<MyGiftBeibaoResult>, so the view receives the whole
            // list in one call rather than item by item.
            addSubscribe(create(ApiService.class).getMyGiftBeibaoData(), new BaseObserver<List<MyGiftBeibaoResult>>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    // Server failures toast the message and also hide loading directly, so the
                    // indicator is cleared whether or not onComplete follows.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(List<MyGiftBeibaoResult> myGiftBeibaoResults, String msg) {
                    getView().getData(myGiftBeibaoResults);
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
