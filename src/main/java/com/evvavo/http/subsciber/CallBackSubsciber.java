package com.evvavo.http.subsciber;

import android.content.Context;

import com.evvavo.http.callback.CallBack;
import com.evvavo.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Drives a CallBack: onStart, then onSuccess for each item, onFail for a server error or
 * onError for any other failure, and onCompleted at the end either way.
 */
public class CallBackSubsciber<T> extends DisposableObserver<T> {

    private final CallBack<T> mCallBack;

    public CallBackSubsciber(Context context, CallBack<T> callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onStart() {
        if (mCallBack != null) mCallBack.onStart();
    }

    @Override
    public void onNext(T t) {
        if (mCallBack != null) mCallBack.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (mCallBack == null) return;
        ApiException ex = ApiException.handleException(e);
        if (ex.getError_type() == ApiException.ERROR_TYPE.SERVER_ERROR) {
            mCallBack.onFail(ex);
        } else {
            mCallBack.onError(ex);
        }
        mCallBack.onCompleted();
    }

    @Override
    public void onComplete() {
        if (mCallBack != null) mCallBack.onCompleted();
    }
}
