/*
 * Loads and searches pages of KCResult items and places a purchase, each as one ApiService request
 * registered through addSubscribe with an observer of the same shape. getData and searchKCData
 * both deliver their lists to getView().getData, so the callback alone does not say which request
 * produced a page. The view has to keep track of which one it made. buy toasts the server message
 * on success as well as on failure and reports the untyped result through buySuccess. Loading is
 * shown on start and hidden on completion and in both failure callbacks.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.KCContract;
import com.hl.chat.mvp.model.KCResult;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

public class KCPresenter extends BasePresenter<KCContract.View> implements KCContract.Presenter {
    /**
     * page is passed straight to getKCData with no bounds check, so the server decides how pages
     * are numbered.
     */
    @Override
    public void getData(int page) {
        addSubscribe(create(ApiService.class).getKCData(page),
                new BaseObserver<List<KCResult>>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(List<KCResult> data, String msg) {
                        // The list is forwarded only while the view is attached; a late response
                        // after the view leaves is discarded.
                        if (isViewAttached()) {
                            getView().getData(data);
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
     * searchName and page are forwarded unchanged; no trimming or empty check is done here.
     */
    @Override
    public void searchKCData(String searchName, int page) {
        addSubscribe(create(ApiService.class).searchKCData(searchName, page),
                new BaseObserver<List<KCResult>>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(List<KCResult> data, String msg) {
                        if (isViewAttached()) {
                            // Search results go to getData, the same view method used by the
                            // unfiltered listing above.
                            getView().getData(data);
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
     * id and num are both strings and are neither parsed nor validated here; getBuyKJ receives
     * them as given.
     */
    @Override
    public void buy(String id, String num) {
        addSubscribe(create(ApiService.class).getBuyKJ(id, num),
                new BaseObserver<Object>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        // The toast runs before the attachment check, so the message still appears
                        // when the view has already gone.
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        if (isViewAttached()) {
                            getView().buySuccess(data);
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
