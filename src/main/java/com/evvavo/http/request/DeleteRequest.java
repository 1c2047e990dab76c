/*
 * Implements an HTTP DELETE request on top of BaseRequest. It sends the resolved URL, the
 * parameter map and the headers through ApiService.delete, and maps each body through
 * ApiResultFunc before applying RxUtil's scheduler transformer. The callback-based execute methods
 * call build() first and then subscribe a CallBackSubsciber that reports to the given callback.
 */
package com.evvavo.http.request;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.evvavo.http.callback.CallBack;
import com.evvavo.http.callback.CallBackProxy;
import com.evvavo.http.func.ApiResultFunc;
import com.evvavo.http.model.ApiResult;
import com.evvavo.http.subsciber.CallBackSubsciber;
import com.evvavo.http.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest(String url) {
        super(url);
    }


    @Deprecated
    @Override
    public <T> Observable<T> toObservableTransformer(LifecycleTransformer lifeCycle,
                                                     final CallBackProxy<? extends ApiResult<T>, T> proxy) {
        // With no lifecycle transformer, the stream is returned without binding it to a lifecycle.
        return lifeCycle == null ? toObservableTransformerNoLife(proxy) : toObservableTransformerNoLife(proxy).compose(lifeCycle);
    }

    /**
     * The body is parsed by ApiResultFunc using the manual-parse flag and the type held by the
     * proxy; RxUtil._io_main then applies scheduling tied to the callback.
     */
    private <T> Observable<T> toObservableTransformerNoLife(@NonNull CallBackProxy<? extends ApiResult<T>, T> proxy) {
        return generateRequest()
                .map(new ApiResultFunc<T>(this, mIsManualParse, proxy.getCallBack(), proxy.getType()))
                .compose(RxUtil._io_main(proxy.getCallBack()));
    }

    @Override
    public Observable<ResponseBody> generateRequest() {
        // Passes the request's live parameter map itself, so later changes to mHttpParams before
        // subscription can show up in the call.
        return mApiManager.delete(resolveUrl(), mHttpParams.mUrlParamsMap, mHttpHeaders);
    }

    @Deprecated
    @Override
    public <T> Disposable execute(LifecycleTransformer lifeCycle, final CallBack<T> callBack) {
        // Wraps the plain callback in an anonymous CallBackProxy subclass and sends it to the
        // lifecycle or no-lifecycle overload.
        if (lifeCycle != null) {
            return execute(lifeCycle, new CallBackProxy<ApiResult<T>, T>(callBack) {
            });
        } else {
            return execute(new CallBackProxy<ApiResult<T>, T>(callBack) {
            });
        }
    }

    @Deprecated
    @Override
    public <T> Disposable execute(LifecycleTransformer lifeCycle,
                                  @NonNull CallBackProxy<? extends ApiResult<T>, T> proxy) {
        // build() runs first, so a per-request ApiService from newRequest(true) is in place before
        // generateRequest uses mApiManager.
        return build()
                .toObservableTransformer(lifeCycle, proxy)
                .subscribeWith(new CallBackSubsciber<T>(mContext, proxy.getCallBack()));
    }

    /**
     * Same as the public overload without composing a lifecycle; it is reached only from the
     * callback-based execute when lifeCycle is null.
     */
    private <T> Disposable execute(
            @NonNull CallBackProxy<? extends ApiResult<T>, T> proxy) {
        return build()
                .toObservableTransformerNoLife(proxy)
                .subscribeWith(new CallBackSubsciber<T>(mContext, proxy.getCallBack()));
    }
}
