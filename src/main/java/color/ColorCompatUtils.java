/*
 * Looks up a colour resource through ContextCompat, which applies the context's theme on newer
 * platforms.
 */
package color;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colours resolved against the context's theme.
 */
public final class ColorCompatUtils {

    private ColorCompatUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
