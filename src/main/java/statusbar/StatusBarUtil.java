/*
 * Reads the status bar height in pixels from the platform's status_bar_height dimension, or 0 when
 * that resource isn't found.
 */
package statusbar;

import android.content.Context;

/**
 * Status bar measures.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
