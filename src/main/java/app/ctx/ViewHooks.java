/*
 * No-op hook points for a HookTarget: shouldSkip always returns false, shouldShow always returns
 * true, and prepare and report do nothing.
 */
package app.ctx;

import android.content.Context;

public final class ViewHooks {

    public static boolean shouldSkip(HookTarget target) {
        return false;
    }

    public static void prepare(HookTarget target, Context context) {
    }

    public static void report(HookTarget target, String serviceName, String commandName) {
    }

    public static boolean shouldShow(HookTarget target) {
        return true;
    }
}
