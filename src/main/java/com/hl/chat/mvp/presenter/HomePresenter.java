/*
 * Loads the home screen's data through five separate requests, each built from
 * create(ApiService.class) and handed to addSubscribe with its own BaseObserver. Every observer
 * has the same shape. onStart shows the view's loading indicator, and onSuccess forwards the typed
 * result to the matching HomeContract.View method only while isViewAttached() is true. onFail
 * toasts the server message, then reports failure and hides loading; onHttpError reports failure
 * and hides loading, and onComplete hides loading. No state is kept between calls, and nothing
 * here orders the five requests relative to one another.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.HomeContract;
import com.hl.chat.mvp.model.HomeDataCategorysResult;
import com.hl.chat.mvp.model.HomeDataResult;
import com.hl.chat.mvp.model.HomeDataResultOne;
import com.hl.chat.mvp.model.HomeOtherData;
import com.hl.chat.mvp.model.HomeTabHideResult;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

/**
 * @Package: com.hl.chat.mvp.presenter
 * @ClassName: HomePresenter
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter  {
    /**
     * Requests home data for the given latitude and radio values, which are passed to ApiService
     * unchanged and in the same order; the single HomeDataResult goes to getView().getHomeData.
     */
    @Override
    public void getHomeData(String latitude, int radio) {
        // The request observable and its observer are handed over together through addSubscribe
        // instead of being subscribed here directly.
        addSubscribe(create(ApiService.class).getHomeData(latitude, radio),
                new BaseObserver<HomeDataResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        // The failure message from the server is toasted with the context from
                        // MyApplication, not with the view, before the view is told about the
                        // failure.
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(HomeDataResult data, String msg) {
                        // A response arriving after the view has detached is dropped here instead
                        // of being passed on.
                        if (isViewAttached()) {
                            getView().getHomeData(data);
                        }
                    }

                    @Override
                    protected void onHttpError() {
                        // Unlike onFail, no toast is shown here, since onHttpError receives no
                        // code or message to display.
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // super.onStart() runs first so the base observer's own start handling
                        // happens before the view is told to show loading.
                        getView().showLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Hiding loading here as well as in both failure callbacks means every
                        // path out of the request clears the indicator that onStart showed.
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Takes the same latitude and radio inputs as getHomeData but calls a different endpoint; its
     * answer is a list of HomeDataResultOne delivered to getView().getHomeDataOne.
     */
    @Override
    public void getHomeDataOne(String latitude, int radio) {
        // The observer's type parameter must match the list type that ApiService.getHomeDataOne
        // emits, or onSuccess would not receive a List<HomeDataResultOne>.
        addSubscribe(create(ApiService.class).getHomeDataOne(latitude, radio),
                new BaseObserver<List<HomeDataResultOne>>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(List<HomeDataResultOne> data, String msg) {
                        if (isViewAttached()) {
                            getView().getHomeDataOne(data);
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
     * Fetches the HomeDataCategorysResult list for parentId and hands it to
     * getView().getHomeClassify; loading and failure handling match getHomeData.
     */
    @Override
    public void getHomeClassify(int parentId) {
        // parentId is an int passed as given, so no null case exists and any range rule belongs to
        // the server.
        addSubscribe(create(ApiService.class).getHomeClassify(parentId),
                new BaseObserver<List<HomeDataCategorysResult>>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(List<HomeDataCategorysResult> data, String msg) {
                        if (isViewAttached()) {
                            getView().getHomeClassify(data);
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
     * Searches with serachName for a given page and type, all forwarded unchanged; each page
     * arrives as its own list, so combining pages is up to whatever the view does in
     * getHomeOtherData.
     */
    @Override
    public void getHomeOtherData(String serachName, int page, int type) {
        // The argument order here, serachName, page, type, must match ApiService.getHomeOtherData.
        addSubscribe(create(ApiService.class).getHomeOtherData(serachName, page, type),
                new BaseObserver<List<HomeOtherData>>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(List<HomeOtherData> data, String msg) {
                        if (isViewAttached()) {
                            getView().getHomeOtherData(data);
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
     * Takes no arguments and yields one HomeTabHideResult, which is passed to
     * getView().getHomeDataHides once the view is confirmed attached.
     */
    @Override
    public void getHomeDataHides() {
        addSubscribe(create(ApiService.class).getHomeDataHides(),
                new BaseObserver<HomeTabHideResult>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(MyApplication.getContext(), msg);
                        getView().onFail();
                        getView().hideLoading();
                    }

                    @Override
                    protected void onSuccess(HomeTabHideResult data, String msg) {
                        if (isViewAttached()) {
                            getView().getHomeDataHides(data);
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
