/*
 * Holds the process-wide network setup. Static configuration is set through init and the add/set
 * methods, and one lazily created instance turns it into an OkHttpClient, a Retrofit built on that
 * client and an ApiService proxy. The static state is read only inside the private constructor, so
 * init, setEnableLog and any event factory must be in place before the first getInstance call;
 * later changes to them do not reach the built client. Entries added later to the shared headers
 * object do reach the object the headers interceptor was given. The get, post, download and delete
 * helpers only create a request object for a URL.
 */
package com.evvavo.http;

import android.app.Application;
import android.content.Context;

import com.evvavo.http.api.ApiService;
import com.evvavo.http.host.SafeHostnameVerifier;
import com.evvavo.http.host.SafeTrustManager;
import com.evvavo.http.interceptor.CustomSignInterceptor;
import com.evvavo.http.interceptor.HeadersInterceptor;
import com.evvavo.http.interceptor.LogInterceptor;
import com.evvavo.http.interceptor.NoCacheInterceptor;
import com.evvavo.http.model.HttpHeaders;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.request.DeleteRequest;
import com.evvavo.http.request.DownloadRequest;
import com.evvavo.http.request.GetRequest;
import com.evvavo.http.request.PostRequest;
import com.evvavo.http.utils.DelegatingSocketFactory;
import com.evvavo.http.utils.HttpsUtil;

import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ================================================
 * 网络请求基础入口，管理 启动配置 和 全局单例
 * <p>
 * ================================================
 */
public final class YogaHttp {
    /**
     * 全局请求头信息
     */
    private static HttpHeaders mCommonHeaders = new HttpHeaders();
    /**
     * 全局请求参数统一添加
     */
    private static HttpParams mCommonParams = new HttpParams();

    /**
     * 基础地址
     */
    private static String mBaseUrl;

    /**
     * Applied alike to connect, read and write in the constructor: 15_000 ms means 15 seconds for
     * each phase, not for the whole call.
     */
    public static final int DEFAULT_MILLISECONDS = 15_000;      //默认的超时时间

    /**
     * Read once, when the singleton is built; changing it afterwards neither adds nor removes the
     * log interceptor.
     */
    public static boolean enableLog;        // 默认是否开启log

    private static Application mContext;

    public static final String SIGN_KEY = "signkey";
    public static final String SIGN_VALUE = "YOUR_SIGN_VALUE";

    /**
     * Stored by init and handed out only through getHeadersInterceptorListener.
     */
    private static CustomSignInterceptor.SignInterceptorListener mSignInterceptorListener;
    /**
     * OkHttp 事件监听工厂
     */
    private static EventListener.Factory mEventFactory;

    private static volatile YogaHttp mSingleton = null;             //volatile确保可见性和禁止指令重排序
    public ApiService mApiManager;
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;

    /**
     * The unsynchronized first check keeps later calls lock-free, and the second check inside the
     * lock stops two threads that both saw null from each building a client.
     */
    public static YogaHttp getInstance() {
        if (mSingleton == null) {                                     //第一次检测
            synchronized (YogaHttp.class) {                         //同步代码块
                if (mSingleton == null) {                             //第二次检测
                    mSingleton = new YogaHttp();                      //创建单例
                }
            }
        }
        return mSingleton;
    }

    /**
     * Builds everything from the static configuration present at this moment. mBaseUrl must
     * already hold a valid non-null URL, because Retrofit's builder rejects anything else and
     * getInstance would then throw.
     */
    private YogaHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);
        builder.readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);
        builder.writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);

        //主机名校验
        builder.hostnameVerifier(new SafeHostnameVerifier());

        SafeTrustManager safeTrustManager = new SafeTrustManager();
        HttpsUtil.SSLParams sslParams = HttpsUtil.getSSLSocketFactory(safeTrustManager);
        builder.sslSocketFactory(sslParams.mSSLSocketFactory, sslParams.mTrustManager);

        // Wraps the platform default factory, so plain sockets are created through
        // DelegatingSocketFactory.
        SocketFactory defaultSocketFactory = SocketFactory.getDefault();
        DelegatingSocketFactory delegatingSocketFactory = new DelegatingSocketFactory(defaultSocketFactory);
        builder.socketFactory(delegatingSocketFactory);

        // 设置拦截器
        builder.addNetworkInterceptor(new NoCacheInterceptor()); // 网络层拦截器
        // Application interceptors run in the order they were added: sign, then headers, then the
        // optional logger. The logger therefore sees the request as the first two left it, while
        // the no-cache interceptor runs at the network level.
        builder.addInterceptor(new CustomSignInterceptor()); // 应用层拦截器

        // Passes the shared mCommonHeaders object itself, not a snapshot taken here.
        HeadersInterceptor headersInterceptor = new HeadersInterceptor(getCommonHeaders());
        builder.addInterceptor(headersInterceptor);

        if (enableLog) {
            LogInterceptor logInterceptor = new LogInterceptor();
            builder.addInterceptor(logInterceptor);
        }

        // Without an event factory, OkHttp keeps its default listener.
        if (mEventFactory != null) {
            builder.eventListenerFactory(mEventFactory);
        }

        mOkHttpClient = builder.build();
        // Gson converts bodies, and the RxJava 2 adapter lets ApiService methods return
        // Observable.
        mRetrofit = new Retrofit.Builder().baseUrl(mBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();
        mApiManager = mRetrofit.create(ApiService.class);
    }

    public ApiService getApiManager() {
        return mApiManager;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * Merges into the existing shared headers rather than replacing them. mCommonHeaders is
     * created at declaration and never reassigned, so this null check always passes.
     */
    public static void addCommonHeaders(HttpHeaders commonHeaders) {
        if (mCommonHeaders != null) {
            mCommonHeaders.putHeaders(commonHeaders);
        }
    }

    public static void addCommonParams(HttpParams commonParams) {
        if (mCommonParams != null) {
            mCommonParams.put(commonParams);
        }
    }

    /**
     * Only records configuration; nothing is built here. Call it before the first getInstance,
     * since the constructor reads the base URL and event factory when it builds the client.
     * Headers and params are merged, so a second call adds to the earlier values.
     */
    public static void init(Application context, String baseUrl, HttpHeaders commonHeaders, HttpParams commonParams, EventListener.Factory eventFactory, CustomSignInterceptor.SignInterceptorListener headersInterceptorListener) {
        mContext = context;
        mBaseUrl = baseUrl;
        addCommonHeaders(commonHeaders);
        addCommonParams(commonParams);

        mEventFactory = eventFactory;

        mSignInterceptorListener = headersInterceptorListener;
    }

    /**
     * Changes the static base URL and replaces mRetrofit with a copy that uses it; the client and
     * factories carry over through newBuilder.
     */
    public YogaHttp setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        mRetrofit = mRetrofit.newBuilder().baseUrl(mBaseUrl).build();
        return this;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest download(String url) {
        return new DownloadRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    public static Context getContext() {
        return mContext;
    }

    public static String getBaseUrl() {
        return mBaseUrl;
    }

    public static HttpHeaders getCommonHeaders() {
        return mCommonHeaders;
    }

    public static HttpParams getCommonParams() {
        return mCommonParams;
    }

    /**
     * Takes effect only if called before the singleton exists.
     */
    public static void setEnableLog(boolean enableLog) {
        YogaHttp.enableLog = enableLog;
    }

    public static CustomSignInterceptor.SignInterceptorListener getHeadersInterceptorListener() {
        return mSignInterceptorListener;
    }
}
