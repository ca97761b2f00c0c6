package com.hl.chat.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.hl.chat.http.RetrofitClient;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view weakly and every request it started; detaching disposes the requests, so no
 * callback reaches a destroyed view.
 */
public class BasePresenter<V extends IBaseView> implements IPresenter<V> {

    private WeakReference<V> viewRef;
    private CompositeDisposable compositeDisposable;
    /** The context of the attached screen, for messages. */
    protected Context mContext;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        mContext = view instanceof Fragment ? ((Fragment) view).getContext()
                : view instanceof Context ? (Context) view : null;
    }

    @Override
    public void detachView() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        mContext = null;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    /**
     * A Retrofit service of the app's API.
     */
    protected <T> T create(Class<T> service) {
        return RetrofitClient.getInstance().getRetrofit().create(service);
    }

    /**
     * Runs the request on the io threads, answers on the main thread, and keeps the subscription
     * until the view is detached. Raw types, as some callers pair an answer with an observer of
     * another data class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void addSubscribe(Observable observable, DisposableObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add((DisposableObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
