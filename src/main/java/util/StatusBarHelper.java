package util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import statusbar.ImmersiveBarUtils;
import statusbar.StatusBarUtil;

/**
 * Status bar of a screen whose app bar can reach under it.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Immersive: a transparent status bar over the app bar, whose content moves down by the bar's
     * height. Otherwise a white status bar with dark icons above the app bar.
     */
    public static void setImmersive(View appBar, boolean immersive) {
        if (appBar == null || !(appBar.getContext() instanceof Activity)) return;
        Activity activity = (Activity) appBar.getContext();
        if (immersive) {
            ImmersiveBarUtils.setStatusBarAlpha(activity, 0);
        } else {
            ImmersiveBarUtils.setStatusBarColor(activity, Color.WHITE, 0);
            ImmersiveBarUtils.setDarkMode(activity);
        }
        appBar.setPadding(appBar.getPaddingLeft(), immersive ? StatusBarUtil.getStatusBarHeight(activity) : 0,
                appBar.getPaddingRight(), appBar.getPaddingBottom());
    }
}
