/*
 * Fetches anchor data, places an order and loads a time list for the attached view. All three use
 * the same pattern: one ApiService call subscribed through addSubscribe with a BaseObserver whose
 * callbacks drive the view. Each request shows loading in onStart and hides it in onComplete or
 * onFail. Each passes its result to the view method of the same name. A request is made only while
 * a view is attached, so calls made before attach or after detach send nothing and produce no
 * callbacks.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.AnchorDataContract;
import com.hl.chat.mvp.model.AnchorData;
import com.hl.chat.mvp.model.PeiwanTimeData;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

public class AnchorDataPresenter extends BasePresenter<AnchorDataContract.View> implements AnchorDataContract.Presenter
{
    /**
     * Sends key unchanged to getAnchorData. Unlike the two other requests here, a failure reported
     * through onFail shows no toast and only tells the view.
     */
    @Override
    public void getData(String key)
    {
        if (isViewAttached())
        {
            addSubscribe(create(ApiService.class).getAnchorData(key), new BaseObserver<AnchorData>()
            {
                // Hides loading itself because onSuccess does not; on the success path hiding is
                // left to onComplete.
                @Override
                protected void onFail(int errorCode, String errorMsg)
                {
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(AnchorData data, String msg)
                {
                    getView().getData(data);
                }

                @Override
                protected void onHttpError()
                {
                    getView().onFail();
                }

                @Override
                protected void onStart()
                {
                    super.onStart();
                    getView().showLoading();
                }

                @Override
                public void onComplete()
                {
                    super.onComplete();
                    getView().hideLoading();
                }
            });
        }
    }

    /**
     * Forwards anchorId, endTime and note to getPeiWanXiaDan in that order. The response reaches
     * the view as an untyped Object, so the view decides how to read it.
     */
    @Override
    public void getSubmitOrder(String anchorId, String endTime, String note)
    {
        if (isViewAttached())
        {
            addSubscribe(create(ApiService.class).getPeiWanXiaDan(anchorId, endTime, note), new BaseObserver<Object>()
            {
                // Shows the server-supplied errorMsg as a toast before telling the view, so the
                // user sees the reason as well as the failure state.
                @Override
                protected void onFail(int errorCode, String errorMsg)
                {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(Object data, String msg)
                {
                    getView().getSubmitOrder(data);
                }

                @Override
                protected void onHttpError()
                {
                    getView().onFail();
                }

                @Override
                protected void onStart()
                {
                    super.onStart();
                    getView().showLoading();
                }

                @Override
                public void onComplete()
                {
                    super.onComplete();
                    getView().hideLoading();
                }
            });
        }
    }

    /**
     * Takes no arguments and delivers the list of PeiwanTimeData to the view's getTimeList. An
     * empty list from the server is passed on as is, since onSuccess does no checks.
     */
    @Override
    public void getTimeList()
    {
        if (isViewAttached())
        {
            addSubscribe(create(ApiService.class).getPeiWanTimeDta(), new BaseObserver<List<PeiwanTimeData>>()
            {
                @Override
                protected void onFail(int errorCode, String errorMsg)
                {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg);
                    getView().onFail();
                    getView().hideLoading();
                }

                @Override
                protected void onSuccess(List<PeiwanTimeData> data, String msg)
                {
                    getView().getTimeList(data);
                }

                @Override
                protected void onHttpError()
                {
                    getView().onFail();
                }

                @Override
                protected void onStart()
                {
                    super.onStart();
                    getView().showLoading();
                }

                @Override
                public void onComplete()
                {
                    super.onComplete();
                    getView().hideLoading();
                }
            });
        }
    }
}
