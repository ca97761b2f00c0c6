/*
 * Fetches the mall's goods list in a single request with no paging argument. When a view is
 * attached, the getGoodsList observable and a BaseObserver go to addSubscribe. The observer shows
 * loading on start, passes the whole List of GoodsListResult to view.getGoodsList on success, and
 * hides loading on completion.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.ShopMallContract;
import com.hl.chat.mvp.model.GoodsListResult;

import java.util.List;

public class ShopMallPresenter extends BasePresenter<ShopMallContract.View> implements ShopMallContract.Presenter {
    @Override
    public void getGoodsList() {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getGoodsList(),
                    new BaseObserver<List<GoodsListResult>>() {
                        // Failures are reported without a toast. Only this business-failure path
                        // hides loading itself; onHttpError below just calls onFail.
                        @Override
                        protected void onFail(int code, String msg) {
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(List<GoodsListResult> data, String msg) {
                            getView().getGoodsList(data);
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
