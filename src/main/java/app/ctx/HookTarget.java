package app.ctx;

import android.content.Context;

/**
 * The application's hook points; ViewHooks answers each of them.
 */
public interface HookTarget {
    boolean isInitialized();

    boolean isDebuggable();

    void initContext(Context ctx);

    void dispatchEvent(String key, String value);
}
