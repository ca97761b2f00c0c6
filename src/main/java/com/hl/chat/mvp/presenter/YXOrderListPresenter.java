/*
 * Fetches one page of orders and submits a request for a single order id, forwarding each result
 * to the view. Requests are sent whether or not a view is attached. Attachment is checked only
 * before a success result is delivered, while the failure, start and completion callbacks call
 * getView() directly. Both failure paths hide the loading state.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.YXOrderListContract;
import com.hl.chat.mvp.model.YXOrderList;
import com.hl.chat.utils.ToastUtils;

public class YXOrderListPresenter extends
        BasePresenter<YXOrderListContract.View> implements
        YXOrderListContract.Presenter {
    @Override
    public void getOrderList(int page) {

        // The page number goes straight to the API, and the whole YXOrderList object is delivered
        // rather than an unpacked list.
        addSubscribe(create(ApiService.class).getYXOrderList(page), new BaseObserver<YXOrderList>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(YXOrderList yxOrderList, String info) {
                // Only the success delivery is guarded, so a result that arrives after the view
                // detaches is dropped.
                if (isViewAttached()) {
                    getView().getOrderList(yxOrderList);
                }
            }

            @Override
            protected void onHttpError() {
                getView().onFail();
                getView().hideLoading();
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

    @Override
    public void getFutou(String order_id) {
        // The order id string is sent as given, and the untyped response is passed to getFutou on
        // the view.
        addSubscribe(create(ApiService.class).getFutou(order_id), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object object, String info) {
                if (isViewAttached()) {
                    getView().getFutou(object);
                }
            }

            @Override
            protected void onHttpError() {
                getView().onFail();
                getView().hideLoading();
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
