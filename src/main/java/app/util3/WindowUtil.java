package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.rendalor.cn.lite.R;

/**
 * Window helpers: keeping the screen on, immersive mode, and the app's bundled images for
 * sessions and membership levels.
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    /**
     * Keeps the screen on (or lets it turn off) in the activity behind the context; other contexts
     * are left alone.
     */
    public static void keepScreenOn(Context context, boolean on) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void setContextKeepScreenOn(Context context, boolean on) {
        keepScreenOn(context, on);
    }

    /**
     * Hides the status and navigation bars; a swipe shows them for a moment.
     */
    public static void setImmersiveMode(Window window) {
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * The bundled cover of a session, or 0: the app ships no session covers, so covers always
     * come from the network.
     */
    public static int getSessionBackground(int sessionId) {
        return 0;
    }

    /**
     * Badge of a member level (2 senior VIP, 1 VIP); members of no level, or not members, get
     * the non-VIP badge.
     */
    public static int getVipBadgeIcon(int memberLevel, boolean isVip) {
        if (!isVip) {
            return R.drawable.icon_person_no_vip;
        }
        switch (memberLevel) {
            case 2:
                return R.drawable.img_person_svip_year;
            case 1:
                return R.drawable.img_person_vip_new;
            default:
                return R.drawable.icon_person_no_vip;
        }
    }
}
