/*
 * Builds a POST call through mApiManager.post, passing the resolved URL, the URL parameter map and
 * the headers. Each ResponseBody is mapped by ApiResultFunc using the proxy's callback and type,
 * moved to the right threads by RxUtil._io_main and delivered by CallBackSubsciber. The deprecated
 * overloads add an optional lifecycle transformer and otherwise use the private no-lifecycle path.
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

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public Observable<ResponseBody> generateRequest() {
        // Parameters go as the same URL parameter map that GetRequest uses.
        return mApiManager.post(resolveUrl(), mHttpParams.mUrlParamsMap, mHttpHeaders);
    }

    @Deprecated
    @Override
    public <T> Observable<T> toObservableTransformer(LifecycleTransformer lifecycleTransformer, CallBackProxy<? extends ApiResult<T>, T> proxy) {
        // A null transformer returns the plain stream; otherwise the lifecycle transformer wraps
        // the already thread-composed stream.
        return lifecycleTransformer != null ? toObservableTransformerNoLife(proxy).compose(lifecycleTransformer) : toObservableTransformerNoLife(proxy);
    }

    private <T> Observable<T> toObservableTransformerNoLife(@NonNull CallBackProxy<? extends ApiResult<T>, T> proxy) {
        return generateRequest()
                .map(new ApiResultFunc<>(this, mIsManualParse, proxy.getCallBack(), proxy.getType()))
                .compose(RxUtil._io_main(proxy.getCallBack()));
    }


    @Deprecated
    @Override
    public <T> Disposable execute(LifecycleTransformer transformer, CallBack<T> callBack) {
        // A bare CallBack is wrapped in an anonymous CallBackProxy subclass before taking the
        // transformer or no-lifecycle path.
        return transformer != null ? execute(transformer, new CallBackProxy<ApiResult<T>, T>(callBack) {

        }) : execute(new CallBackProxy<ApiResult<T>, T>(callBack) {

        });
    }

    @Deprecated
    @Override
    public <T> Disposable execute(LifecycleTransformer transformer, CallBackProxy<? extends ApiResult<T>, T> proxy) {
        // build() is called first, then the stream is subscribed with a CallBackSubsciber holding
        // mContext and the callback; the returned Disposable ends that subscription.
        return build().toObservableTransformer(transformer, proxy).subscribeWith(new CallBackSubsciber<T>(mContext, proxy.getCallBack()));
    }

    private <T> Disposable execute(@NonNull CallBackProxy<? extends ApiResult<T>, T> proxy) {
        return build().toObservableTransformerNoLife(proxy).subscribeWith(new CallBackSubsciber<T>(mContext, proxy.getCallBack()));
    }

}
