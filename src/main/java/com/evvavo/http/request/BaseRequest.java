/*
 * Serves as the fluent base for HTTP requests, collecting headers and parameters that start with
 * YogaHttp's common parameters, then producing an RxJava Observable from generateRequest. build()
 * either reuses the shared OkHttpClient and ApiService or, when newRequest(true) was set, makes a
 * per-request copy with mBaseUrl as its base URL. Both paths pass through dealInterceptor. The
 * expected order is to configure the request, call build(), and then call generateRequest.
 */
package com.evvavo.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.api.ApiService;
import com.evvavo.http.callback.CallBack;
import com.evvavo.http.callback.CallBackProxy;
import com.evvavo.http.func.YogaResultFunc;
import com.evvavo.http.interceptor.CustomSignInterceptor;
import com.evvavo.http.interceptor.HeadersInterceptor;
import com.evvavo.http.model.ApiResult;
import com.evvavo.http.model.HttpHeaders;
import com.evvavo.http.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * R is the concrete subclass, so each setter returns it with an unchecked cast and chained calls
 * keep the subclass type.
 */
public abstract class BaseRequest<R extends BaseRequest> {

    public HttpHeaders mHttpHeaders = new HttpHeaders();
    public HttpParams mHttpParams = new HttpParams();
    public Context mContext = YogaHttp.getContext();
    public ApiService mApiManager;
    public String mUrl;
    public String mBaseUrl;
    /**
     * When true, build() makes a separate OkHttpClient, Retrofit and ApiService for this request
     * instead of using the shared ones.
     */
    private boolean mNewRequest;

    /**
     * 是否不上传时间戳信息
     */
    public boolean mNoSignTimeStamp = false;

    /**
     * 是否需要手动解析状态字段，以及手动解析错误码等
     */
    public boolean mIsManualParse = false;

    public R manualParse(boolean manualParse) {
        mIsManualParse = manualParse;
        return (R) this;
    }

    public R newRequest(boolean newRequest) {
        mNewRequest = newRequest;
        return (R) this;
    }

    /**
     * Common parameters are copied first, so a later params() call with the same key overrides
     * them. The base URL and ApiService come from the YogaHttp singleton at construction time.
     */
    public BaseRequest(String url) {
        mHttpParams.put(YogaHttp.getCommonParams());
        mBaseUrl = YogaHttp.getInstance().getBaseUrl();
        this.mUrl = url;
        mApiManager = YogaHttp.getInstance().getApiManager();
    }

    /**
     * Affects resolveUrl, and also the Retrofit base URL when newRequest is set; buildNew reads it
     * during build(), so set it before that call.
     */
    public R baseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        mHttpHeaders.putHeaders(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        mHttpHeaders.put(key, value);
        return (R) this;
    }

    public R clearHeaders() {
        mHttpHeaders.clear();
        return (R) this;
    }

    public R removeHeader(String key) {
        mHttpHeaders.remove(key);
        return (R) this;
    }

    public R params(HttpParams params) {
        mHttpParams.put(params);
        return (R) this;
    }

    public R params(String key, String value) {
        mHttpParams.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        mHttpParams.put(key, value);
        return (R) this;
    }

    public R clearParams() {
        mHttpParams.clear();
        return (R) this;
    }

    public R noSignTimeStamp(boolean noSignTimeStamp) {
        this.mNoSignTimeStamp = noSignTimeStamp;
        return (R) this;
    }

    public R removeParam(String param) {
        mHttpParams.remove(param);
        return (R) this;
    }

    /**
     * Runs build(), then maps the response body through YogaResultFunc; a null type leaves the
     * result as a String.
     */
    public Observable<String> generateObservable() {
        return build().generateRequest().map(new YogaResultFunc<>(null, this));
    }

    public <T> Observable<T> generateObservable(Class<T> type) {
        return build().generateRequest().map(new YogaResultFunc<>(type, this));
    }

    public <T> Observable<T> generateObservable(Type type) {
        return build().generateRequest().map(new YogaResultFunc<>(type, this));
    }

    public String getUrl() {
        return mUrl;
    }

    public HttpParams getHttpParams() {
        return mHttpParams;
    }

    /**
     * This request's headers travel with the call itself (ApiService's @Tag) and are applied by
     * the shared HeadersInterceptor to this call only.
     */
    public R build() {
        if (mNewRequest) {
            return buildNew();
        }
        // On the shared path, only the interceptor list of the shared client is examined;
        // mApiManager stays the shared one.
        OkHttpClient okHttpClient = YogaHttp.getInstance().getOkHttpClient();
        dealInterceptor(okHttpClient.interceptors());
        return (R) this;
    }

    /**
     * Both builders start from the shared instances, so their interceptors and converters carry
     * over. The rebuilt client and the new base URL go into a fresh ApiService that replaces
     * mApiManager, which generateRequest then uses.
     */
    private R buildNew() {
        //为本次请求单独创建OkHttpClient与Retrofit
        OkHttpClient okHttpClient = YogaHttp.getInstance().getOkHttpClient();
        okhttp3.OkHttpClient.Builder builder = okHttpClient.newBuilder();
        Retrofit retrofit = YogaHttp.getInstance().getRetrofit();
        Retrofit.Builder retrofitBuilder = retrofit.newBuilder();
        dealInterceptor(builder.interceptors());
        retrofitBuilder.baseUrl(mBaseUrl).client(builder.build());
        mApiManager = retrofitBuilder.build().create(ApiService.class);
        return (R) this;
    }

    /**
     * Does something only when mNoSignTimeStamp is true: each CustomSignInterceptor found gets
     * this request's relative URL through isSignTimeStamp.
     */
    private void dealInterceptor(List<Interceptor> interceptors) {
        if (interceptors == null) {
            return;
        }
        Iterator<Interceptor> iterator = interceptors.iterator();
        while (iterator.hasNext()) {
            Interceptor next = iterator.next();
            if (next instanceof CustomSignInterceptor && mNoSignTimeStamp) {
                CustomSignInterceptor interceptor = (CustomSignInterceptor) next;
                interceptor.isSignTimeStamp(getUrl());
            }
        }
    }

    /**
     * Subclasses issue the actual call through mApiManager, so it should run after build() has
     * chosen that service.
     */
    public abstract Observable<ResponseBody> generateRequest();

    public String resolveUrl() {
        try {
            HttpUrl httpUrl = HttpUrl.get(mBaseUrl);
            HttpUrl httpUrlRe = httpUrl.resolve(mUrl);
            if (httpUrlRe != null) {
                if (!TextUtils.isEmpty(httpUrlRe.url().toString())) {
                    return httpUrlRe.url().toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (mBaseUrl + mUrl);
    }

    @Deprecated
    public abstract <T> Observable<T> toObservableTransformer(
            LifecycleTransformer lifeCycle,
            @NonNull CallBackProxy<? extends ApiResult<T>, T> proxy);

    @Deprecated
    public abstract <T> Disposable execute(LifecycleTransformer lifeCycle, @NonNull CallBack<T> callBack);

    @Deprecated
    public abstract <T> Disposable execute(LifecycleTransformer lifeCycle,
                                           @NonNull CallBackProxy<? extends ApiResult<T>, T> proxy);
}
