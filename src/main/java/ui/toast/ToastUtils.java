/*
 * Shows one centered custom toast at a time and dismisses it after a timed delay on the main
 * thread. postToast and its wrappers route calls onto the main looper. showToastDuration then
 * cancels any current toast and inflates view_custom_toast with the text. It stores the new
 * CustomToast in the shared currentToast field and schedules dismissTask on a main-looper Handler
 * created on first use. dismissTask clears currentToast, so either the timer or the next call ends
 * the visible toast.
 */
package ui.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rendalor.cn.lite.R;

import app.ctx.AppGlobals;
import app.util3.BuglyUtil;
import app.util3.CommonUtil;
import executor.TaskExecutor;

/**
 * Description:弹出层工具
 */
public class ToastUtils {

    /**
     * This field is shared by showToastDuration and the dismiss paths and is changed without
     * locking, so it should only be touched on the main thread.
     */
    public static CustomToast currentToast;

    public static final Runnable dismissTask = ToastUtils::dismissCurrent;

    /**
     * The handler is created on the first show and bound to the main looper, so dismissTask always
     * runs on the main thread.
     */
    public static Handler handler;

    /**
     * 取消当前显示的吐司
     */
    public static void cancelToast() {
        // This has the same effect as dismissCurrent, except that a failing cancel is only
        // printed.
        try {
            if (currentToast != null) {
                currentToast.cancel();
                currentToast = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void dismissCurrent() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }

    /**
     * @param content  显示消息
     * @param duration 显示时长，-1 时按消息长度自动决定
     */
    public static void showToastDuration(String content, long duration) {
        if (null == content) {
            return;
        }

        try {

            // Nothing is shown when the application reference is unset or when
            // CommonUtil.isAppRunning reports that the app is not running.
            if (AppGlobals.getYoga() == null ||
                    !CommonUtil.isAppRunning(AppGlobals.getYoga())) {
                return;
            }

            if (TextUtils.isEmpty(content)) {
                return;
            }
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            // Any toast still on screen is cancelled first and its pending timer is removed, so
            // the new message's delay starts fresh.
            dismissTask.run();
            //移除之前的消息
            handler.removeCallbacks(dismissTask);

            Toast mToast = new Toast(AppGlobals.getYoga());

            if (currentToast != null) {
                View view = currentToast.getView();
                TextView title = view.findViewById(R.id.toast_title);
                title.setText(content);
            } else {
                View toastView = LayoutInflater.from(AppGlobals.getYoga())
                        .inflate(R.layout.view_custom_toast, null);

                TextView title = toastView.findViewById(R.id.toast_title);
                title.setText(content);

                currentToast = new CustomToast(AppGlobals.getYoga(), mToast);
                currentToast.setView(toastView);
            }
            // 设置弹窗显示的属性
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            // LENGTH_LONG sets the upper limit, and the delayed dismissTask below cancels the
            // toast sooner whenever its delay is shorter.
            currentToast.setDuration(Toast.LENGTH_LONG);
            // 限制弹窗显示的时间
            if (duration == -1) {
                // The automatic duration depends only on text length: "Saved" (5 characters) is
                // dismissed after 1000 ms, while a 9-character message gets 2000 ms.
                handler.postDelayed(dismissTask, content.length() > 8 ? 2000 : 1000);
            } else {
                // 按指定时长取消吐司
                handler.postDelayed(dismissTask, duration);
            }
            currentToast.show();
        } catch (Throwable e) {
            e.printStackTrace();
            BuglyUtil.reportCaughtThrowable(e);
        }
    }

    public static void showToastResDuration(int resId, long duration) {
        try {
            if (AppGlobals.getYoga() == null) {
                return;
            }
            String content = AppGlobals.getYoga().getString(resId);
            postToast(content, duration);
        } catch (Throwable e) {
            e.printStackTrace();
            BuglyUtil.reportCaughtThrowable(e);
        }
    }

    public static void postToast(String message, long duration) {
        // Calls made on the main thread show the toast immediately; calls from other threads queue
        // it through TaskExecutor's main-thread executor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToastDuration(message, duration);
        } else {
            TaskExecutor.getInstance().executeOnMainThread(() -> ToastUtils.showToastInternal(message, duration));
        }
    }

    public static void showToastInternal(String message, long duration) {
        showToastDuration(message, duration);
    }

    public static void showToastRes(int res) {
        showToastResDuration(res, -1);
    }

    public static void showToast(String content) {
        postToast(content, -1);
    }
}
