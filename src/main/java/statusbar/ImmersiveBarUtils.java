package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colouring for the title-bar screens: a colour darkened by an alpha, a translucent
 * bar over the content, dark icons.
 */
public final class ImmersiveBarUtils {

    private ImmersiveBarUtils() {
    }

    public static int getColor(Activity activity, int colorRes) {
        return ContextCompat.getColor(activity, colorRes);
    }

    public static int resolveColor(Activity activity, Integer colorRes) {
        return getColor(activity, colorRes);
    }

    /**
     * A string resource id gives its text; anything else its string form (null gives "").
     */
    public static CharSequence resolveText(Activity activity, Object text) {
        if (text instanceof Integer) {
            return activity.getText((Integer) text);
        }
        if (text instanceof CharSequence) {
            return (CharSequence) text;
        }
        return text == null ? "" : String.valueOf(text);
    }

    /**
     * The colour with alpha/255 of black laid over it, e.g. alpha 0 keeps the colour as it is.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float keep = 1 - alpha / 255f;
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * keep + 0.5), (int) (Color.green(color) * keep + 0.5),
                (int) (Color.blue(color) * keep + 0.5)));
    }

    /**
     * A black bar of the given alpha over content that reaches under it.
     */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    /**
     * Dark status bar icons, for light bars.
     */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * A translucent bar over the content; the given view moves down by the bar's height.
     */
    public static void setTranslucentForView(Activity activity, int alpha, View offsetView) {
        setStatusBarAlpha(activity, alpha);
        if (offsetView != null && offsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
            params.topMargin += StatusBarUtil.getStatusBarHeight(activity);
            offsetView.setLayoutParams(params);
        }
    }
}
