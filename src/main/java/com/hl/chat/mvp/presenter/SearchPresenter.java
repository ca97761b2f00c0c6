/*
 * Runs a paged goods search for SearchContract.View. keyword and page go unchanged to
 * getSearchGoods, and the List<SearchGoodsResult> is delivered to view.getGoods. The request
 * starts only while a view is attached, with loading shown in onStart and hidden in onComplete.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.SearchContract;
import com.hl.chat.mvp.model.SearchGoodsResult;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    /**
     * page is not checked or advanced here; the caller supplies which page to fetch.
     */
    @Override
    public void getGoods(String keyword, int page) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getSearchGoods(keyword, page), new BaseObserver<List<SearchGoodsResult>>() {

                // No toast on any failure; a server failure notifies the view and hides loading,
                // while an HTTP error only notifies the view.
                @Override
                protected void onFail(int res, String message) {
                    getView().onFail();
                    getView().hideLoading();
                }

                // Delivered without a second attachment check after the reply arrives.
                @Override
                protected void onSuccess(List<SearchGoodsResult> object, String msg) {
                    getView().getGoods(object);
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
