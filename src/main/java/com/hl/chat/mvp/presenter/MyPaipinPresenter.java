/*
 * Sends order requests for the MyPaiPinContract view through ApiService and routes each outcome
 * back to that view. Every method follows one pattern: build the ApiService call, register it with
 * addSubscribe on the base presenter, and pass a BaseObserver. That observer shows loading when it
 * starts and hides it on completion or on a business failure, and it toasts the server message.
 * getOrderList delivers a typed MyPaipinResult to its own view callback. The six status-changing
 * requests all report success through the same view callback, getShensu, so a view that must know
 * which action finished has to track that itself.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MyPaiPinContract;
import com.hl.chat.mvp.model.MyPaipinResult;
import com.hl.chat.utils.ToastUtils;

public class MyPaipinPresenter extends BasePresenter<MyPaiPinContract.View> implements MyPaiPinContract.Presenter {

    /**
     * Fetches one page of orders for a status. Both arguments go unchanged to getPaiGoods, so the
     * server defines which status values are accepted and whether page numbering starts at 0 or 1.
     */
    @Override
    public void getOrderList(String status,int page) {

        addSubscribe(create(ApiService.class).getPaiGoods(status,page), new BaseObserver<MyPaipinResult>() {
            @Override
            protected void onFail(int code, String msg) {
                // The server's code is ignored here; only msg is shown to the user.
                ToastUtils.showToast(MyApplication.getContext(), msg);
                // onFail clears the view's state and then hides the spinner that onStart showed.
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(MyPaipinResult data, String msg) {
                // The view may have been detached while the request was in flight, so the result
                // is delivered only if one is still attached.
                if(isViewAttached()){
                    getView().getOrderList(data);
                }
            }

            @Override
            protected void onHttpError() {
                // For a transport-level error no toast is shown; the view is only told the request
                // failed.
                if(isViewAttached()){
                    getView().onFail();
                }
            }

            @Override
            protected void onStart() {
                // The base observer's own onStart runs first, and then the loading indicator
                // appears before any result can arrive.
                super.onStart();
                getView().showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Completion hides the indicator that onStart showed, after success has been
                // delivered.
                getView().hideLoading();
            }
        });
    }

    /**
     * Submits a shensu for orderId using the chosen shenSuId. The success payload is untyped,
     * because the view only needs to know that the request succeeded.
     */
    @Override
    public void getShensu(String orderId, String shenSuId) {
        addSubscribe(create(ApiService.class).getShenSu(orderId,shenSuId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                // Unlike the list request, a successful action toasts the server's message before
                // notifying the view.
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if(isViewAttached()){
                    // The raw Object payload is passed on as is; the view decides whether to cast
                    // or ignore it.
                    getView().getShensu(data);
                }
            }

            @Override
            protected void onHttpError() {
                if(isViewAttached()){
                    getView().onFail();
                }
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
     * Withdraws the shensu on orderId. Success is reported through getShensu, the same callback
     * the submit request uses.
     */
    @Override
    public void chexiaoShensu(String orderId) {
        addSubscribe(create(ApiService.class).ChexiaoShenSu(orderId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if(isViewAttached()){
                    getView().getShensu(data);
                }
            }

            @Override
            protected void onHttpError() {
                if(isViewAttached()){
                    getView().onFail();
                }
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
     * Confirms shoukuan for orderId. Only the order id is sent, and success reuses the getShensu
     * callback.
     */
    @Override
    public void confirmShoukuan(String orderId) {
        addSubscribe(create(ApiService.class).confirmshoukuan(orderId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if(isViewAttached()){
                    getView().getShensu(data);
                }
            }

            @Override
            protected void onHttpError() {
                if(isViewAttached()){
                    getView().onFail();
                }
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
     * Sends a weituo request for orderId, with the same toast, loading and getShensu handling as
     * the other order actions.
     */
    @Override
    public void weituoOrder(String orderId) {
        addSubscribe(create(ApiService.class).weituoOrder(orderId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if(isViewAttached()){
                    getView().getShensu(data);
                }
            }

            @Override
            protected void onHttpError() {
                if(isViewAttached()){
                    getView().onFail();
                }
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
     * Sends tihuo for orderId with the selected addressId. Both ids go unchanged to
     * ApiService.tihuo.
     */
    @Override
    public void tihuo(String orderId,String addressId) {
        addSubscribe(create(ApiService.class).tihuo(orderId,addressId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if(isViewAttached()){
                    getView().getShensu(data);
                }
            }

            @Override
            protected void onHttpError() {
                if(isViewAttached()){
                    getView().onFail();
                }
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
     * Confirms receipt of orderId. Like the other actions, it ends in a toast and a getShensu call
     * on the view.
     */
    @Override
    public void confirmReceive(String orderId) {
        addSubscribe(create(ApiService.class).confirmReceive(orderId), new BaseObserver<Object>() {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                if(isViewAttached()){
                    getView().getShensu(data);
                }
            }

            @Override
            protected void onHttpError() {
                if(isViewAttached()){
                    getView().onFail();
                }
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
