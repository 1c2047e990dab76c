/*
 * Sets a drawable's bounds from width and height, where a zero size means the drawable's own
 * intrinsic size.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;

/**
 * Description: 设置Drawable的边界，未指定的宽高取Drawable的固有宽高。
 */
public class IntrinsicBounds {

    public float width;

    public float height;

    public void applyIntrinsicSize(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // The field itself is overwritten, so a later call keeps this size even for another
        // drawable.
        if (width == 0) {
            width = drawable.getIntrinsicWidth();
        }
        if (height == 0) {
            height = drawable.getIntrinsicHeight();
        }
        // Float sizes truncate toward zero here, so 12.7 gives 12.
        drawable.setBounds(0, 0, (int) width, (int) height);
    }
}
