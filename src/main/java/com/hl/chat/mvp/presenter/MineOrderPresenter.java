/*
 * Fetches one page of an order list for a given status and pushes the result to the attached view,
 * with the view's loading indicator around the request. getOrderList builds the request from
 * ApiService and registers it through addSubscribe with an anonymous BaseObserver whose callbacks
 * drive the view: showLoading when the request starts, the result or onFail when it ends, and
 * hideLoading on completion or on a server failure.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.MineOrderContract;
import com.hl.chat.mvp.model.MineOrderResult;

public class MineOrderPresenter extends BasePresenter<MineOrderContract.View>
        implements MineOrderContract.Presenter {
    @Override
    public void getOrderList(String status, int page, int pageSize) {
        // status, page and pageSize go to the service unchanged, so paging is left entirely to the
        // caller.
        addSubscribe(create(ApiService.class).getMineOrderList(status, page, pageSize),
                new BaseObserver<MineOrderResult>() {
                    @Override
                    protected void onFail(int errorCode, String msg) {
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(MineOrderResult result, String msg) {
                        if (isViewAttached()) {
                            getView().getOrderList(result);
                        }
                    }

                    @Override
                    protected void onHttpError() {
                        if (isViewAttached()) {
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
