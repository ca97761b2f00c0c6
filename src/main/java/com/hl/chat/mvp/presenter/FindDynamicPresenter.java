/*
 * Serves the dynamics feed: getData fetches one page of FindDynamicListResult, and dianzan sends a
 * like for a single dynamic by its id. Both are sent only while a view is attached and bracket the
 * request with showLoading and hideLoading. Failures reach the view only through onFail, without
 * any toast, so the view decides what the user sees. The presenter keeps no paging or like state
 * between calls.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.FindDynamicContract;
import com.hl.chat.mvp.model.FindDynamicListResult;

public class FindDynamicPresenter extends BasePresenter<FindDynamicContract.View> implements FindDynamicContract.Presenter {

    @Override
    public void getData(int page, int pageSize, int type) {
        if (isViewAttached()) {
            // page, pageSize and type are forwarded unchanged to getFindDynamicData. The caller
            // tracks the current page, so scrolling for more means calling again with page + 1 and
            // the same pageSize and type.
            addSubscribe(create(ApiService.class).getFindDynamicData(page, pageSize, type), new BaseObserver<FindDynamicListResult>() {
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    // Server-side failures hide the loader here, but network failures in
                    // onHttpError above do not call hideLoading.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(FindDynamicListResult result, String msg) {
                    getView().getData(result);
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
    public void dianzan(String dynamicId) {
        if (isViewAttached()) {
            // Only the dynamic's id is sent. The reply is handed to the view as an untyped Object
            // and no message is toasted, so the view must update the like count or icon itself.
            addSubscribe(create(ApiService.class).getDianzan(dynamicId), new BaseObserver<Object>() {
                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onFail(int code, String msg) {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object o, String msg) {
                    getView().dianzan(o);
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
