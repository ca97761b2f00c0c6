/*
 * Drives the shopping cart screen by turning each view request into an ApiService call and routing
 * the outcome back to ShopCartContract.View. Each of the four public methods does nothing unless a
 * view is attached. When one is, it passes the request observable and an anonymous BaseObserver to
 * addSubscribe. Every observer has the same shape: onStart shows the loading indicator, onSuccess
 * hands the payload to the matching view method, onFail and onHttpError call the view's onFail,
 * and onComplete hides the indicator. Quantity changes and deletions also toast the server's
 * message on success and on failure, while loading the list shows no toast.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.ShopCartContract;
import com.hl.chat.mvp.model.ShopCartListBean;
import com.hl.chat.utils.ToastUtils;

public class ShopCartPresenter extends BasePresenter<ShopCartContract.View> implements ShopCartContract.Presenter {
    /**
     * Loads one page of the cart. pageNum goes to getShopCart unchanged, so the caller decides
     * where paging starts. No toast is shown here, so failures reach the view only through onFail.
     */
    @Override
    public void getDataList(int pageNum) {
        // Without an attached view no request is made at all, so a call made after the view
        // detaches is dropped without any callback.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getShopCart(pageNum), new BaseObserver<ShopCartListBean>() {
                @Override
                protected void onFail(int code, String msg) {
                    // A business failure reports onFail and also hides the loading indicator
                    // directly.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(ShopCartListBean data, String msg) {
                    getView().getDataList(data);
                }

                @Override
                protected void onHttpError() {
                    getView().onFail();
                }

                @Override
                protected void onStart() {
                    // Runs the BaseObserver start logic before the loading indicator is shown.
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
     * Sends the value for one cart line through editShopCart, with num passed exactly as given.
     * reduceShopCartNum issues the identical request, so the two methods differ only in which view
     * callback gets the result. For example, addShopCartNum("12", "3") sends editShopCart("12",
     * "3") and ends in view.addShopCartNum(data).
     */
    @Override
    public void addShopCartNum(String cartId, String num) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).editShopCart(cartId, num), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    // The server's message is toasted through the application context, so the user
                    // sees the reason even though the view is only told onFail.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    // Success also toasts the server message before the raw reply object is handed
                    // to the view.
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().addShopCartNum(data);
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
     * Sends the same editShopCart(cartId, num) request as addShopCartNum, with no change to num.
     * The reply goes to view.reduceShopCartNum instead.
     */
    @Override
    public void reduceShopCartNum(String cartId, String num) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).editShopCart(cartId, num), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().reduceShopCartNum(data);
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
     * Removes the cart entry identified by cartId through deleteShopCart. The server's reply goes
     * to view.deleteShopCartNum, and the server message is toasted either way.
     */
    @Override
    public void deleteShopCartNum(String cartId) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).deleteShopCart(cartId), new BaseObserver<Object>() {
                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().deleteShopCartNum(data);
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
