/*
 * Custom Application that puts process-wide setup into the two lifecycle callbacks.
 * attachBaseContext runs first: it publishes this instance through AppGlobals, installs multidex,
 * attaches the plugin initializer and, on Android 6.0 and older, shuts down the runtime's
 * finalizer watchdog via reflection. onCreate then sets up activity tracking, the OAID native
 * library, images, customer service and file logging, starting further SDKs only in the main
 * process after privacy consent. The HookTarget methods forward to ViewHooks with this instance.
 */
package com.rendalor.cn;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.bytedance.boost_multidex.BoostMultiDex;
import com.rendalor.plugin.droidassist.LogTransform;
import com.rendalor.plugin.droidassist.PrivacyApiTransform;
import com.rendalor.plugin.droidassist.ReflectionTransform;
import com.rendalor.plugin.droidassist.SystemTransform;

import app.ctx.HookTarget;
import app.ctx.AppGlobals;
import app.ctx.ViewHooks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import plugin.PluginInitializer;

import app.util.AppInitializer;
import app.util.ProcessUtil;
import app.util.CustomerService;

import logging.LogSink;
import image.ImageLoader;
import app.util3.ActivityStack;
import logger.FileLogger;

/*
 * 自定义Application
 */
public class Yoga extends Application implements HookTarget {

    /**
     * Volatile guard so the watchdog shutdown is attempted at most once per process.
     */
    public static volatile boolean finalizerStopped = false;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppGlobals.context = this;
        AppGlobals.yoga = this;
        // Uses AppGlobals.getYoga(), so the assignments above must come first.
        BoostMultiDex.install(AppGlobals.getYoga());
        PluginInitializer.instance.attach(this);
        disableFinalizerWatchdog();
    }

    public final void loadOaidLibrary() {
        try {
            // Any Throwable from loading the native library, such as UnsatisfiedLinkError, is only
            // printed, so startup continues.
            SystemTransform.loadLibrary("com.rendalor.cn.Yoga.oaidLoadLibrary()", "msaoaidsec");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void disableFinalizerWatchdog() {
        // SDK_INT 23 (M) or lower goes on; 24 and above return here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return; // 只对6.0及以下的机型进行finalizer watchdog的关闭操作
        }
        if (finalizerStopped) {
            return;
        }
        // Set before the attempt, so a failed attempt is not retried.
        finalizerStopped = true;
        try {
            // 通过FinalizerWatchdogDaemon.INSTANCE 去获取线程
            Class clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            final Object finalizerWatchdogDaemonInstance = field.get(null);
            try {
                // The thread field is read from the superclass, not from the daemon class itself.
                final Field threadField = clazz.getSuperclass().getDeclaredField("thread");
                threadField.setAccessible(true);
                 // 尝试给FinalizerWatchdogDaemon.thread 对象赋值为null
                threadField.set(finalizerWatchdogDaemonInstance, null);
            } catch (Throwable e) {
                e.printStackTrace();
                try {
                    // 设置null 失败时改用stop进行关闭
                    final Method stopM = clazz.getSuperclass().getDeclaredMethod("stop");
                    stopM.setAccessible(true);
                    // Calls the no-argument stop on the same daemon instance through the
                    // ReflectionTransform wrapper.
                    ReflectionTransform.invoke("com.rendalor.cn.Yoga.stopWatchDog()", stopM, finalizerWatchdogDaemonInstance);
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogTransform.e("com.rendalor.cn.Yoga.onCreate()", "ActivityStack", "Application.onCreate()-" + this);
        ActivityStack.init(AppGlobals.getYoga());
        loadOaidLibrary();
        AppInitializer.initImageLoader();
        CustomerService.init(this);
        FileLogger.addSink(new LogSink());
        // Both conditions must hold: other processes, and users who have not accepted the privacy
        // policy, skip initSdks, while everything above runs in every process.
        if (ProcessUtil.isMainProcess() && PrivacyApiTransform.agreePrivacyPolicy()) {
            AppInitializer.initSdks();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Forwards the system trim level to ImageLoader.
        ImageLoader.trimMemory(level);
    }

    @Override
    public boolean isInitialized() {
        return ViewHooks.shouldSkip(this);
    }

    @Override
    public boolean isDebuggable() {
        return ViewHooks.shouldShow(this);
    }

    @Override
    public void initContext(Context ctx) {
        ViewHooks.prepare(this, ctx);
    }

    @Override
    public void dispatchEvent(String key, String value) {
        ViewHooks.report(this, key, value);
    }
}
