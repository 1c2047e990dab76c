/*
 * Wraps the Bugly crash-report SDK. initBugly sets a fixed app channel, registers the app and
 * attaches the user id, CPU ABIs, signing MD5 and channel name as user data. The report helpers
 * post handled messages or throwables as caught exceptions, and logDebug writes through BuglyLog.
 * Failures inside init and the report helpers are printed rather than rethrown.
 */
package app.util3;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.rendalor.plugin.droidassist.LogTransform;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Arrays;

import app.util.AppUtil;
import app.util.UserManager;

public class BuglyUtil {
    public static void setBuglyUserId(){
        // Nothing is set without a uid; initBugly calls this once the SDK is registered.
        if(TextUtils.isEmpty(UserManager.getUid())){
            return;
        }
        CrashReport.setUserId(UserManager.getUid());
    }
    public static void initBugly(Context context) {
        if (context == null) {
            return;
        }
        try {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // The strategy channel is a fixed string, so the real channel is attached separately
            // as user data below.
            strategy.setAppChannel("officialChannel");
            String md5 = AppUtil.getSignatureMd5(context);
            LogTransform.e("com.rendalor.cn.utils.BuglyUtil.init(android.content.Context)", "CrashReport",
                    "signature:"+md5);
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
            setBuglyUserId();
            String[] abis = Build.SUPPORTED_ABIS;
            // A null ABI array becomes an empty string; otherwise the value is a list such as
            // "[arm64-v8a, armeabi-v7a]".
            CrashReport.putUserData(context,"abi", abis == null ? "" : Arrays.toString(abis));
            CrashReport.putUserData(context,"signature", md5);
            CrashReport.putUserData(context,"App渠道",CommonUtil.getChannelName());
        } catch (Throwable e) {
            // An init failure is printed and also posted as a caught exception.
            e.printStackTrace();
            reportCaughtThrowable(e);
        }
    }


    public static void reportCaughtMessage(String msg) {
        try {
            // A null or empty message is ignored.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            // The message is wrapped in a RuntimeException so it is posted with a stack trace that
            // starts here.
            RuntimeException e = new RuntimeException(msg);
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportCaughtThrowable(Throwable throwable) {
        // Null is ignored.
        if (null == throwable) {
            return;
        }
        try {
            CrashReport.postCatchedException(throwable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //写入 Bugly 日志
    public static void logDebug(String tag , String message){
        BuglyLog.d(tag,message);
    }
}
