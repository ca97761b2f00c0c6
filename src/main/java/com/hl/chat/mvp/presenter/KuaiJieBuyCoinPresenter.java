/*
 * Sends quick buy and quick sell coin requests, each through one ApiService call registered with
 * addSubscribe. Both observers share one pattern: loading shown on start and hidden on completion
 * and failure, and the server message toasted in onFail. The untyped result is forwarded to getBuy
 * or getSell only while the view is attached.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.KuaiJieBuyCoinContract;
import com.hl.chat.utils.ToastUtils;

public class KuaiJieBuyCoinPresenter extends BasePresenter<KuaiJieBuyCoinContract.View> implements KuaiJieBuyCoinContract.Presenter {
    /**
     * coinnum and rmb are passed as unparsed strings, followed by payType, in that order to
     * kuaijieBuyCoin; none of them is checked here.
     */
    @Override
    public void getBuy(String coinnum, String rmb, int payType) {
        addSubscribe(create(ApiService.class).kuaijieBuyCoin(coinnum, rmb, payType),
                new BaseObserver<Object>() {

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        // Unlike KCPresenter.buy, no success toast is shown, so any confirmation
                        // is left to the view's getBuy.
                        if (isViewAttached()) {
                            getView().getBuy(data);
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

    /**
     * The argument order differs from buying: userNum comes first, then coinnum and payType,
     * matching kuaijieSellCoin.
     */
    @Override
    public void getSell(String userNum, String coinnum, int payType) {
        addSubscribe(create(ApiService.class).kuaijieSellCoin(userNum, coinnum, payType),
                new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        // The attachment check guards only the success delivery; the loading and
                        // failure callbacks call getView() directly.
                        if (isViewAttached()) {
                            getView().getSell(data);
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
