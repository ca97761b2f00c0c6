/*
 * Lists, selects and deletes CP entries for SelectCPContract.View through three ApiService calls
 * that share one callback pattern. Each method starts only while a view is attached. onStart shows
 * loading and onComplete hides it. Server failures toast the message, notify the view and hide
 * loading, while HTTP errors only notify the view. selectCP and deleteCP also toast the server's
 * success message before passing the untyped reply on, while getData passes its
 * List<MyCpListResult> without a toast.
 */
package com.hl.chat.mvp.presenter;

import com.hl.chat.MyApplication;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.BasePresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.mvp.contract.SelectCPContract;
import com.hl.chat.mvp.model.MyCpListResult;
import com.hl.chat.utils.ToastUtils;

import java.util.List;

public class SelectCPPresenter extends BasePresenter<SelectCPContract.View> implements SelectCPContract.Presenter {

    /**
     * getCPList takes no arguments and the whole list is delivered at once, with no paging in this
     * presenter.
     */
    @Override
    public void getData() {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getCPList(), new BaseObserver<List<MyCpListResult>>() {

                // The toast uses the application context, so it does not depend on the view.
                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();

                    getView().hideLoading();
                }

                // Delivered without rechecking attachment; the check at the top only covers
                // starting the request.
                @Override
                protected void onSuccess(List<MyCpListResult> object, String msg) {
                    getView().getData(object);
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

    /**
     * Sends img unchanged to getSelectCP; this presenter does not inspect its contents.
     */
    @Override
    public void selectCP(String img) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getSelectCP(img), new BaseObserver<Object>() {

                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();

                    getView().hideLoading();
                }

                // Toasts the success message first, then forwards the reply to view.selectCP.
                @Override
                protected void onSuccess(Object object, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().selectCP(object);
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

    /**
     * Forwards id unchanged to getDeleteCP to pick the entry to delete.
     */
    @Override
    public void deleteCP(String id) {
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getDeleteCP(id), new BaseObserver<Object>() {

                @Override
                protected void onFail(int code, String message) {
                    ToastUtils.showToast(MyApplication.getContext(), message);
                    getView().onFail();

                    getView().hideLoading();
                }

                // This presenter does not rerun getData after a deletion; any refresh is up to the
                // view's deleteCP.
                @Override
                protected void onSuccess(Object object, String msg) {
                    ToastUtils.showToast(MyApplication.getContext(), msg);
                    getView().deleteCP(object);
                }

                // HTTP errors only notify the view; loading is left to onComplete.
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
