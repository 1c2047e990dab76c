/*
 * Runs application startup. initSdks stores the privacy-agreement preference and sets the
 * initialized flag, then registers the ExoPlayer-based player factory and installs the broadcast
 * handler hook. It then adds the startup modules to ModuleManager, prepares them and starts them.
 * The other static entry points are independent and the caller decides when to run them: image
 * loader setup (which clears the image caches once, tracked by a preference), replaying activity
 * lifecycle events to chosen registered callbacks, and sending a statistic GET request through a
 * dedicated OkHttp client inside an Rx chain. The methods share only the static initialized flag
 * and PrefsStore.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.ctx.AppGlobals;
import app.exo.ExoMediaPlayerFactory;
import app.startup.InitAnalytics;
import app.startup.InitAppConfig;
import app.startup.InitDataSync;
import app.startup.InitHttp;
import app.startup.InitLive;
import app.startup.InitLogin;
import app.startup.InitOther;
import app.util3.BuglyUtil;
import app.util3.CommonUtil;
import app.util3.ImageUtil;

import com.rendalor.plugin.droidassist.LogTransform;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.evvavo.http.host.SafeHostnameVerifier;
import com.evvavo.http.host.SafeTrustManager;
import com.evvavo.http.interceptor.CustomSignInterceptor;
import com.evvavo.http.interceptor.LogInterceptor;
import com.evvavo.http.scheduler.RxScheduler;
import com.evvavo.http.utils.DelegatingSocketFactory;
import com.evvavo.http.utils.HttpsUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import image.ImageLoader;
import image.ImageLoaderCallback;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import config.ApiConfig;

import player.PlayerFactoryManager;

import modules.ModuleManager;

public class AppInitializer {

    /**
     * Set to true at the start of initSdks, before any SDK is configured, so it already reads true
     * if a later step in that method throws.
     */
    public static boolean initialized = false;

    /**
     * 初始化所有 SDK、持久化和网络配置
     */
    public static void initSdks() {
        PrefsStore.putBoolean("two_launch_privacy_policy_agree", true);
        initialized = true;

        // 1. 视频播放器
        PlayerFactoryManager.getInstance().setFactory(new ExoMediaPlayerFactory());
        // 2. Hook 广播接收处理
        BroadcastHandlerHook.hookBroadcastHandler(AppGlobals.getContext());

        // 3. 启动模块
        ModuleManager moduleManager = ModuleManager.getInstance(AppGlobals.getContext());
        // Each addModule call returns the manager, so the seven modules register in the written
        // order on one instance. prepare() ends the chain before start() runs on that same
        // instance.
        moduleManager.addModule(new InitDataSync("userInfo"))
                .addModule(new InitHttp("yogaHttp"))
                .addModule(new InitAnalytics("analytics"))
                .addModule(new InitAppConfig("bugly"))
                .addModule(new InitOther("other"))
                .addModule(new InitLive("live"))
                .addModule(new InitLogin("jveri"))
                .prepare();
        moduleManager.start();
    }

    /**
     * 在 Activity 生命周期中同步 Sensors Analytics 回调
     */
    public static void dispatchLifecycleCallbacks(Activity activity, Bundle savedInstanceState) {
        try {
            // Reads Application's private mActivityLifecycleCallbacks list by reflection. A
            // missing field, a failed access or a failed cast lands in the catch block, where it
            // is printed and reported, so this method never throws to its caller.
            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            field.setAccessible(true);
            ArrayList<Application.ActivityLifecycleCallbacks> mActivityLifecycleCallbacks = (ArrayList<Application.ActivityLifecycleCallbacks>) field.get(AppGlobals.getYoga());
            // A null or empty list means there are no callbacks to replay, so the method returns
            // before the loop.
            if (null == mActivityLifecycleCallbacks || mActivityLifecycleCallbacks.size() == 0) {
                return;
            }

            // Walks every registered callback, but only those whose simple class name equals the
            // literal receive calls. Each match gets created, started and resumed in that order,
            // which is the order the framework delivers them, so it sees the activity as fully
            // shown.
            for (int index = 0; index < mActivityLifecycleCallbacks.size(); index++) {
                Application.ActivityLifecycleCallbacks callbacks = mActivityLifecycleCallbacks.get(index);
                String className = callbacks.getClass().getSimpleName();
                if (className.equals("SensorsDataActivityLifecycleCallbacks")) {
                    callbacks.onActivityCreated(activity, savedInstanceState);
                    callbacks.onActivityStarted(activity);
                    callbacks.onActivityResumed(activity);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            BuglyUtil.reportCaughtThrowable(e);
        }
    }

    /**
     * 初始化图片加载
     */
    public static void initImageLoader() {
        // The callback routes saving to ImageUtil's gallery helper, uses the app's "pictures"
        // directory from FileUtils as the cache directory, and supplies the context from
        // AppGlobals.
        ImageLoader.init(new ImageLoaderCallback() {
            @Override
            public void saveImage(Context context, File file) {
                ImageUtil.saveImageToGallery(context, file);
            }

            @Override
            public File getCacheDir() {
                return FileUtils.getAppDir(AppGlobals.getContext(), "pictures");
            }

            @Override
            public Context getContext() {
                return AppGlobals.getContext();
            }
        });
        ImageLoader.initPipeline();
        // getBooleanOrFalse returns false until the flag is written, so the first run clears the
        // caches and later runs skip the clear. The flag is written only after clearImageCache
        // returns, so if the clear throws it is tried again on the next call.
        if (!PrefsStore.getBooleanOrFalse("IMAGE_CLEAR_CACHES")) {
            clearImageCache();
            PrefsStore.putBoolean("IMAGE_CLEAR_CACHES", true);
        }
    }

    /**
     * 清除图片缓存
     */
    public static void clearImageCache() {
        Fresco.getImagePipeline().clearCaches();
    }

    /**
     * 上报统计数据
     */
    public static void reportStatistic(String event, String params) {
        // Logs the event and its parameters joined by a colon; for example event "open" with
        // params "a=1" logs "open:a=1".
        LogTransform.d("com.rendalor.h2.util.YogaStartUtil.commonStatistics(java.lang.String,java.lang.String)", "YogaStartUtil", event + ":" + params);
        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.add("rendalor-version", CommonUtil.getPlatformVersion())
                .add("app-alias", "1")
                .add("rendalor-app-version", CommonUtil.getVersionName())
                .add("rendalor-channel", CommonUtil.getChannelId())
                .add("d-type", CommonUtil.getScreenType(AppGlobals.getYoga()));

        // The URL is built by plain concatenation with no encoding. For example event "open" with
        // params "a=1&b=2" gives statHost + "statistic/reptocl?event=open&a=1&b=2", so params must
        // already be valid query text.
        String url = ApiConfig.getStatHost() + "statistic/reptocl?event=" + event + "&" + params;
        Request request = new Request.Builder()
                .url(url)
                .headers(headersBuilder.build())
                .get()
                .build();
        // The request runs only when subscribed, on the schedulers that
        // RxScheduler.applySchedulers supplies. The response text goes to the empty
        // onReportResponse, and errors are only printed.
        Observable
                .<String>create(emitter -> executeRequest(request, emitter))
                .compose(RxScheduler.applySchedulers())
                .subscribe(AppInitializer::onReportResponse, Throwable::printStackTrace);
    }

    /**
     * Builds a new OkHttpClient for every report. It sets 15-second connect, read and write
     * timeouts, the custom hostname verifier, SSL parameters and a delegating socket factory, and
     * it adds the sign interceptor before the log interceptor. call.execute() blocks the calling
     * thread, and any exception it throws reaches the emitter as onError through
     * Observable.create.
     */
    private static void executeRequest(Request request, ObservableEmitter<String> emitter) throws Exception {
        HttpsUtil.SSLParams sslParams = HttpsUtil.getSSLSocketFactory(new SafeTrustManager());
        Call call = new OkHttpClient.Builder()
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .writeTimeout(15000L, TimeUnit.MILLISECONDS)
                .hostnameVerifier(new SafeHostnameVerifier())
                .sslSocketFactory(sslParams.mSSLSocketFactory, sslParams.mTrustManager)
                .socketFactory(new DelegatingSocketFactory(SocketFactory.getDefault()))
                .addInterceptor(new CustomSignInterceptor())
                .addInterceptor(new LogInterceptor())

                .build().newCall(request);
        Response response = call.execute();
        // A non-null body is read fully into a string and emitted. A null body becomes an
        // IOException. In that case the onComplete that follows is ignored, because the emitter
        // has already terminated.
        if (null != response.body()) {
            emitter.onNext(response.body().string());
        } else {
            emitter.onError(new IOException());
        }
        emitter.onComplete();
    }

    private static void onReportResponse(String response) throws Exception {
    }
}
