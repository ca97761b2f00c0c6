/*
 * Backs the membership center: loading price tiers and descriptions, creating Alipay or WeChat Pay
 * orders, and toggling numbered switches. Each action is one ApiService request watched by an
 * anonymous BaseObserver, which shows loading on start and hides it on complete. Failures toast
 * the server message and call view.onFail. Successes pass the parsed result to the view method of
 * the same name. Every method except getSwitchOpen returns without sending anything when no view
 * is attached.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.VipCenterContract;
import com.hl.chat.mvp.model.AlipayData;
import com.hl.chat.mvp.model.VipPriceResult;
import com.hl.chat.mvp.model.WXPayResult;
import com.hl.chat.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * @describe 会员中心
 */

public class VipCenterPresenter extends BasePresenter<VipCenterContract.View> implements VipCenterContract.Presenter {
    /**
     * Left empty: nothing on this screen is loaded through the paged getData entry point.
     */
    @Override
    public void getData(String pageNumber, String pageSize) {

    }

    @Override
    public void getVipPriceData() {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getVipCenterPriceData(), new BaseObserver<List<VipPriceResult>>() {

                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(List<VipPriceResult> data, String msg) {
                    getView().getVipPriceData(data);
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

    @Override
    public void getVipDes() {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getVipCenterDesData(), new BaseObserver<List<VipPriceResult>>() {

                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(List<VipPriceResult> data, String msg) {
                    getView().getVipDes(data);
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

    @Override
    public void getRecharge(String id, String payType) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getAliPayVip(id,payType), new BaseObserver<AlipayData>() {

                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(AlipayData data, String msg) {
                    getView().getRecharge(data);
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

    @Override
    public void getWXRecharge(String vipId, String payType) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getWXPayVip(vipId,payType), new BaseObserver<WXPayResult>() {

                @Override
                protected void onFail(int code, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(),msg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(WXPayResult data, String msg) {
                    getView().getWXRecharge(data);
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


    @Override
    public void getSwitchOpen(int indx, String state) {
        // One variable holds whichever endpoint is chosen. It is declared as a raw Observable so
        // any of the nine can be subscribed with the same Object observer.
        Observable observable = null;
        // The checks are independent ifs rather than else-ifs; indx holds one value, so at most
        // one assignment runs.
        if (indx == 1) observable = create(ApiService.class).getSwitchOpen1(state);
        if (indx == 2) observable = create(ApiService.class).getSwitchOpen2(state);
        if (indx == 3) observable = create(ApiService.class).getSwitchOpen3(state);
        if (indx == 4) observable = create(ApiService.class).getSwitchOpen4(state);
        if (indx == 5) observable = create(ApiService.class).getSwitchOpen5(state);
        if (indx == 6) observable = create(ApiService.class).getSwitchOpen6(state);
        if (indx == 7) observable = create(ApiService.class).getSwitchOpen7(state);
        if (indx == 8) observable = create(ApiService.class).getSwitchOpen8(state);
        if (indx == 9) observable = create(ApiService.class).getSwitchOpen9(state);
        // Subscribes without checking isViewAttached first; only onSuccess checks the view.
        addSubscribe(observable, new BaseObserver<Object>() {

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(MyApplication.getContext(), msg);
                getView().onFail();
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                // The Object response is forwarded as is to view.getSwitchOpen.
                if (isViewAttached()) {
                    getView().getSwitchOpen(data);
                }
            }

            @Override
            protected void onHttpError() {
                getView().onFail();
                // Unlike the other methods in this presenter, the transport-error path here also
                // hides loading.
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
