/*
 * Serves a goods detail screen: it loads one product's details, adds a product SKU to the shopping
 * cart and reads the cart item count. Each method checks isViewAttached, creates an ApiService and
 * subscribes the request through addSubscribe with a BaseObserver. onStart shows loading,
 * onComplete and onFail hide it, and onHttpError only reports failure. Detail loading and cart
 * adding toast the server message on failure, and cart adding also toasts it on success. None of
 * these requests sends a token.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.GoodsDetailsContract;
import com.hl.chat.mvp.model.GoodsDetailsData;
import com.hl.chat.mvp.model.ShopCartNumResult;
import com.hl.chat.utils.ToastUtils;

/**
 * 商品详情
 */
public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsContract.View> implements GoodsDetailsContract.Presenter{

    /**
     * id identifies the product, and the GoodsDetailsData goes to the view's getData.
     */
    @Override
    public void getData(String id) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getGoodsDetails(id), new BaseObserver<GoodsDetailsData>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    // A failed detail load is toasted with the server message before the view is
                    // told.
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(GoodsDetailsData data, String msg) {
                    getView().getData(data);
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
     * productId and skuId together pick the variant to add. The pair is sent as given, and no
     * quantity parameter exists.
     */
    @Override
    public void addShopCart(String productId, String skuId) {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.addShopCart(productId, skuId), new BaseObserver<Object>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    // The success toast shows the server's text, then the view receives the
                    // untyped response.
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().addShopCart(data);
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
     * No id or token is passed, and the ShopCartNumResult goes to the view's getShopCartNum.
     */
    @Override
    public void getShopCartNum() {
        if (isViewAttached()){
            ApiService apiService = create(ApiService.class);
            addSubscribe(apiService.getShopCartNum(), new BaseObserver<ShopCartNumResult>() {
                @Override
                protected void onFail(int errorCode, String msg) {
                    // No toast here, unlike the other two requests, so a failed count lookup
                    // reaches only the view's onFail.
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(ShopCartNumResult data, String msg) {
                    getView().getShopCartNum(data);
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
