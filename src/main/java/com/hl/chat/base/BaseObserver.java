/*
 * Turns each response wrapper into onSuccess or onFail by comparing its code with
 * Constants.SUCCESS. Errors from the stream go to onFail when they are ApiExceptions and to
 * ExceptionHandler otherwise. onHttpError then runs after either kind of error.
 */
package com.hl.chat.base;

import com.hl.chat.http.ApiException;
import com.hl.chat.http.ExceptionHandler;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<BaseJson<T>> {

    /**
     * Kept from the constructor but not read by the shown methods; the no-argument constructor
     * leaves it null.
     */
    private IBaseView baseView;

    public BaseObserver() {
    }

    public BaseObserver(IBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onNext(BaseJson<T> response) {
        int errcode = response.getCode();
        String errmsg = response.getMsg();
        if (errcode ==Constants.SUCCESS) {
            // Passes the data and the server message to onSuccess.
            onSuccess(response.getData(),response.getMsg());
        } else {
            onFail(errcode, errmsg);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onFail(((ApiException) e).getErrcode(), ((ApiException) e).getErrmsg());
        } else {
            ExceptionHandler.handleException(e);
        }
        // Runs after every error, even ApiExceptions already reported through onFail, so
        // subclasses can reset their UI in one place.
        onHttpError();
    }

    protected abstract void onSuccess(T data, String extra);

    protected abstract void onFail(int errCode, String errMsg);

    protected abstract void onHttpError();
}
