package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rendalor.plugin.droidassist.PrivacyApiTransform;

import java.security.MessageDigest;

/**
 * Small app helpers: the signing certificate's MD5, fragment lookup, colour alpha.
 */
public final class AppUtil {

    private AppUtil() {
    }

    /**
     * MD5 of the app's first signing certificate as upper-case hex, or "" when unavailable.
     */
    @SuppressWarnings("deprecation")
    public static String getSignatureMd5(Context context) {
        PackageInfo info = PrivacyApiTransform.getPackageInfo("app.util.AppUtil.getSignatureMd5(android.content.Context)",
                context.getPackageManager(), context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray())) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The first added fragment of that class, or null.
     */
    public static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The colour with its alpha set to the fraction (0 clear, 1 opaque; clamped).
     */
    public static int withAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }
}
