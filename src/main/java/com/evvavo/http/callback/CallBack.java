/*
 * Abstract listener for one request. Subclasses receive start, success, business-failure, error
 * and completion callbacks, plus hooks to restore, save and merge data, and they keep the
 * Disposable of the subscription.
 */
package com.evvavo.http.callback;

import com.evvavo.http.exception.ApiException;
import com.evvavo.http.utils.HttpUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

import io.reactivex.disposables.Disposable;

public abstract class CallBack<T> implements IType<T> {

    /**
     * 请求网络开始前
     */
    public abstract void onStart();


    /**
     * 请求网络成功回调
     */
    public abstract void onSuccess(T model);

    /**
     * 数据还原
     */
    public abstract T onManual(String json);

    /**
     * 数据保存
     */
    public abstract void onSave(T data);

    /**
     * 数据合并
     */
    public abstract T onMerage(T data);

    /**
     * 业务异常
     */
    public abstract void onFail(ApiException e);

    /**
     * 请求网络失败回调
     */
    public abstract void onError(ApiException e);

    /**
     * 请求网络结束后回调
     */
    public abstract void onCompleted();


    /**
     * 订阅时回调，保持对订阅的持有，供对 RxJava 控制使用
     */
    public abstract void doOnSubscribe(@NonNull Disposable d);


    /**
     * Passes the runtime subclass to HttpUtil, so the result depends on how that concrete subclass
     * declares T.
     */
    @Override
    public Type getType() {
        return HttpUtil.findNeedClass(getClass());
    }

    public Type getRawType() {
        return HttpUtil.findRawType(getClass());
    }

}
