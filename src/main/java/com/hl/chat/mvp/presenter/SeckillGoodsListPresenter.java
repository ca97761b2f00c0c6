/*
 * Loads the seckill goods list for SeckillGoodsListContract.View by passing disCount unchanged to
 * ApiService.getData and handing the List<SeckillGoodsListData> to the view. The request is sent
 * without an attachment check; only the delivery on success is guarded.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.SeckillGoodsListContract;
import com.hl.chat.mvp.model.SeckillGoodsListData;

import java.util.List;

public class SeckillGoodsListPresenter extends BasePresenter<SeckillGoodsListContract.View> implements SeckillGoodsListContract.Presenter {

    @Override
    public void getData(int disCount) {
        addSubscribe(create(ApiService.class).getData(disCount), new BaseObserver<List<SeckillGoodsListData>>() {

            // Both failure callbacks notify the view and hide loading themselves, and no message
            // is shown.
            @Override
            protected void onFail(int code, String message) {
                getView().onFail();

                getView().hideLoading();
            }

            @Override
            protected void onSuccess(List<SeckillGoodsListData> object, String msg) {
                // The list is not delivered if the view detached before the reply arrived.
                if (isViewAttached()) {
                    getView().getData(object);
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

            // Hides the loading indicator shown in onStart.
            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoading();
            }
        });
    }
}
