/*
 * Initialises the carrier one-key verification SDK, caches a pre-login result, and builds the
 * intent that opens LoginDisposeActivity. Once init reports back, initJVerification runs preLogin,
 * but only for users that are not real accounts and only when verification is enabled. A 7000
 * result fills the static operator and securityNum, which LoginDisposeActivity reads in onCreate
 * and also refreshes itself. Launcher collects options into a Serializable Builder plus intent
 * flags, and buildIntent or start passes them on through LoginDisposeActivity.createIntent.
 */
package com.rendalor.h2.ui.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.util.UserManager;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.rendalor.plugin.droidassist.LogTransform;

import app.util3.BuglyUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 提供登录处理的入口
 *
 */
public class LoginDisposeInterface {
    /**
     * Shared cache filled by a successful pre-login, here or in LoginDisposeActivity. It starts as
     * null and is only overwritten on success.
     */
    public static String operator;
    public static String securityNum;

    public static void initSdk(Context context) {
        initJVerification(context);
    }

    /**
     * 初始化极光认证
     */
    public static void initJVerification(Context context) {
        try {
            JVerificationInterface.setDebugMode(false);
            // preLogin is started inside the init callback, so it runs only after the SDK has
            // answered. The init code itself is only logged.
            JVerificationInterface.init(context, (in, result) -> {
                LogTransform.d("com.rendalor.h2.ui.sign.LoginDisposeInterface.lambda$initJVerification$1(android.content.Context,int,java.lang.String)",
                        "JVerificationInterface", "init()--code:" + in + "--result:" + result);
                // Real accounts skip pre-login, and the cache then keeps whatever it already held.
                if (!UserManager.isRealAccount()) {
                    if (JVerificationInterface.checkVerifyEnable(context)) {
                        JVerificationInterface.preLogin(context, 5000, (code, content, operator, securityNum, json) -> {
                            LogTransform.d("com.rendalor.h2.ui.sign.LoginDisposeInterface.lambda$initJVerification$0(int,java.lang.String,java.lang.String,java.lang.String,org.json.JSONObject)",
                                    "JVerificationInterface",
                                    "preLogin()--preLoginCode:" + code + "--content:" + content + "--operator:" + operator
                                            + "--securityNum:" + securityNum + "--json:" + json);
                            // Failures leave the cached values untouched, so an older success
                            // stays visible to LoginDisposeActivity.
                            if (code == 7000) {
                                LoginDisposeInterface.operator = operator;
                                LoginDisposeInterface.securityNum = securityNum;
                            }
                        });
                    }
                }
            });
        } catch (Throwable throwable) {
            // Any throwable from SDK setup, errors included, is printed and reported rather than
            // propagated to the caller.
            throwable.printStackTrace();
            BuglyUtil.reportCaughtThrowable(throwable);
        }
    }

    /**
     * 登陆界面构造器
     */
    public static Launcher newLauncher(final Context context) {
        return new Launcher(context);
    }

    /**
     * 页面的启动方式
     */
    public static class Launcher {
        public final Builder builder;
        public final Context context;
        /**
         * Filled by setClearTask and setClearTop. Flags are only ever ORed in, so passing false
         * later does not remove a flag that was set earlier.
         */
        public int flags;

        public Launcher(Context context) {
            this.context = context;
            this.builder = new Builder();
        }

        public Launcher setReturnToHome(boolean returnToHome) {
            this.builder.returnToHome = returnToHome;
            return this;
        }

        public Launcher setForceLogin(Boolean forceLogin) {
            this.builder.forceLogin = forceLogin;
            return this;
        }

        public Launcher setClearTask(boolean clearTask) {
            // Clearing the task requires NEW_TASK as well, so both flags are added together.
            if (clearTask) flags |= Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            return this;
        }

        public Launcher setClearTop(boolean clearTop) {
            if (clearTop) flags |= Intent.FLAG_ACTIVITY_CLEAR_TOP;
            return this;
        }

        /**
         * Opened by the launch screen, which is gone once login shows: leaving goes home.
         */
        public Launcher setFromLauncher(Boolean fromLauncher) {
            return setReturnToHome(fromLauncher);
        }

        public Intent buildIntent() {
            // Returns null without a context, and start checks the same condition before it uses
            // the intent.
            return context != null && builder != null ? LoginDisposeActivity.createIntent(context, builder).addFlags(flags) : null;
        }

        public void launch() {
            start();
        }

        public void start() {
            if (context != null && builder != null) {
                Intent intent = buildIntent();
                // A result is requested only from an Activity with a positive requestCode. The
                // default of -1 starts the screen plainly.
                if (context instanceof Activity && builder.requestCode > 0) {
                    ((Activity) context).startActivityForResult(intent, builder.requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        public static boolean isAvailable(Context context) {
            // True only when SDK init succeeded and verification is enabled on this device.
            return JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(context);
        }
    }

    /**
     * Travels inside the intent as a Serializable extra, so its fields must stay serializable.
     * LoginDisposeActivity builds a fresh instance when the extra is missing.
     */
    public static class Builder implements Serializable {
        private static final long serialVersionUID = 2904713103100903356L;
        public String sourceTag;
        public boolean returnToHome;
        public boolean forceLogin;
        public int requestCode = -1;
        public boolean showOneKeyLogin = true;
    }
}
