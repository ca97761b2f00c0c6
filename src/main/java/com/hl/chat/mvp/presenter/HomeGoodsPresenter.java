/*
 * Loads the home page goods for a category page by page, and the list of categories. The request
 * is started without an isViewAttached check, and the check is made only before success data is
 * handed to the view. onStart, onFail, onHttpError and onComplete call getView directly. Both
 * onFail and onHttpError hide the loading indicator as well as reporting failure, and onFail also
 * toasts the server message.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.HomeGoodsContract;
import com.hl.chat.mvp.model.HomeCategorysResult;
import com.hl.chat.mvp.model.HomeGoodsList;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

/**
 * 首页商品列表与分类
 */
public class HomeGoodsPresenter extends BasePresenter<HomeGoodsContract.View> implements HomeGoodsContract.Presenter{


    /**
     * categoryId and currentPage are forwarded as they are, and no page size is sent from here.
     */
    @Override
    public void getData(String categoryId, int currentPage) {
        ApiService apiService = create(ApiService.class);
        addSubscribe(apiService.getHomeGoods(categoryId, currentPage), new BaseObserver<List<HomeGoodsList>>() {
            @Override
            protected void onFail(int errorCode, String msg) {
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(List<HomeGoodsList> data, String msg) {
                // The attached check sits here rather than around the request, so a detached view
                // only skips receiving the data.
                if (isViewAttached()){
                    getView().getData(data);
                }
            }

            @Override
            protected void onHttpError() {
                // Unlike the other presenters' onHttpError, this one also hides the loading
                // indicator.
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

    /**
     * Fetches all categories with no parameters, and the list goes to getClassify when the view is
     * attached.
     */
    @Override
    public void getClassify() {
        ApiService apiService = create(ApiService.class);
        addSubscribe(apiService.getCategorys(), new BaseObserver<List<HomeCategorysResult>>() {
            @Override
            protected void onFail(int errorCode, String msg) {
                // The server message is toasted, then failure is reported and loading hidden.
                ToastUtils.showToast(MyApplication.getContext(),msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(List<HomeCategorysResult> data, String msg) {
                if (isViewAttached()){
                    getView().getClassify(data);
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
