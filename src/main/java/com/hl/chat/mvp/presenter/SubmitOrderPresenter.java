/*
 * Backs the order submission screen, sending order loading, checkout confirmation, payment, direct
 * purchase and image upload requests through ApiService. Each result is routed to
 * SubmitOrderContract.View. Every method first checks isViewAttached and sends nothing when no
 * view is attached; the methods are independent, and none enforces a call order. Each builds an
 * anonymous BaseObserver that shows loading on start, toasts the server message on business
 * failure, calls the view's onFail and hides loading on completion. The two confirm methods and
 * pay all deliver their replies to view.pay.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.SubmitOrderContract;
import com.hl.chat.mvp.model.ConfirmOrderResult;
import com.hl.chat.mvp.model.SubmitOrderBean;
import com.hl.chat.mvp.model.UploadImage;
import com.hl.chat.utils.ToastUtils;

import okhttp3.MultipartBody;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderContract.View> implements SubmitOrderContract.Presenter {
    /**
     * The SubmitOrderBean returned by submitOrder(id, addressId) goes to view.getGoodsData with no
     * success toast. The view therefore gets its order data silently.
     */
    @Override
    public void getGoodsData(String id, String addressId) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).submitOrder(id, addressId),
                    new BaseObserver<SubmitOrderBean>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            // The failure message from the server is shown to the user before the
                            // view is told onFail.
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(SubmitOrderBean data, String msg) {
                            getView().getGoodsData(data);
                        }

                        // A transport error reaches the view only as onFail, with no toast and no
                        // hideLoading call here.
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
     * Confirms a checkout through submitShopCart. payType and sumMoney are forwarded as the
     * strings the caller supplied, and no amount is computed or checked here. The
     * ConfirmOrderResult goes to view.pay, where the view continues with payment.
     */
    @Override
    public void getConfirmOrder(String id, String addressId,String payType,String sumMoney) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).submitShopCart(id, addressId, payType, sumMoney),
                    new BaseObserver<ConfirmOrderResult>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(ConfirmOrderResult data, String msg) {
                            // The success message is not toasted here, unlike the purchase methods
                            // below.
                            getView().pay(data);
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
     * Identical to getConfirmOrder except that it calls submitShopCartOne. The ConfirmOrderResult
     * likewise ends in view.pay.
     */
    @Override
    public void getConfirmOrderYX(String id, String addressId,String payType,String sumMoney) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).submitShopCartOne(id, addressId, payType, sumMoney),
                    new BaseObserver<ConfirmOrderResult>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(ConfirmOrderResult data, String msg) {
                            getView().pay(data);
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
     * Pays an existing order with goPay1(orderId, payType). The reply, typed only as Object, is
     * passed to view.pay without a success toast.
     */
    @Override
    public void pay(String orderId, String payType) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).goPay1(orderId, payType),
                    new BaseObserver<Object>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(Object data, String msg) {
                            getView().pay(data);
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
     * Places a direct purchase through buyGoods, forwarding the goods id, spec, address id, item
     * count and payment type as given. On success the server message is toasted and the reply goes
     * to view.buyNow.
     */
    @Override
    public void buyNow(String id, String spec, String addressId, String itemNum, String payType, String sumMoney) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).buyGoods(id, spec, addressId, itemNum, payType),
                    new BaseObserver<Object>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(Object data, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().buyNow(data);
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
     * Uploads one multipart file part through uploadImage and hands the UploadImage reply to
     * view.uploadImage. The server message is toasted on success and on failure.
     */
    @Override
    public void uploadImage(int type, MultipartBody.Part filePart) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).uploadImage(filePart),
                    new BaseObserver<UploadImage>() {
                        // Unlike the other onFail handlers in this class, this one does not call
                        // hideLoading.
                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                        }

                        @Override
                        protected void onSuccess(UploadImage data, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().uploadImage(data);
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
     * Direct purchase through buyYXGoods. Unlike buyNow, it sends sumMoney and no payment type,
     * and its reply goes to view.buyNowYX.
     */
    @Override
    public void buyNowYX(String id, String spec, String addressId, String itemNum, String sumMoney) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).buyYXGoods(id, spec, addressId, itemNum, sumMoney),
                    new BaseObserver<Object>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(Object data, String msg) {
                            ToastUtils.showToast(MyApplication.getContext(), msg);
                            getView().buyNowYX(data);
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
