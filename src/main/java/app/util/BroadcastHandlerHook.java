/*
 * Sends messages that LocalBroadcastManager's internal Handler dispatches through a
 * Handler.Callback, which runs that handler's own handleMessage inside a try/catch. Exceptions
 * thrown while delivering local broadcasts are therefore printed and reported instead of escaping.
 * hookBroadcastHandler installs the hook by reflection on the shared manager instance.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util3.BuglyUtil;

import java.lang.reflect.Field;

/**
 * 接管 LocalBroadcastManager 内部 Handler 的消息分发，捕获并上报其中抛出的异常
 */
public class BroadcastHandlerHook implements Handler.Callback {
    /**
     * The hooked handler; the hook calls its handleMessage directly, so message delivery itself is
     * unchanged.
     */
    public final Handler handler;

    public BroadcastHandlerHook(Handler handler) {
        this.handler = handler;
    }

    public static void hookBroadcastHandler(Context context) {
        try {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            // Reads private fields by name; if a field is absent, the catch below prints and
            // reports the error and the handler stays unhooked.
            Field field = LocalBroadcastManager.class.getDeclaredField("mHandler");
            field.setAccessible(true);
            Handler handler = (Handler) field.get(manager);

            Field callback = Handler.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            callback.set(handler, new BroadcastHandlerHook(handler));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            BuglyUtil.reportCaughtThrowable(throwable);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            handler.handleMessage(msg);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            BuglyUtil.reportCaughtThrowable(throwable);
        }
        // Returning true makes Handler.dispatchMessage treat the message as handled, so the
        // handler's handleMessage is not run a second time after this call.
        return true;
    }
}
