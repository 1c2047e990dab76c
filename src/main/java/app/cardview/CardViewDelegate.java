package app.cardview;

import android.graphics.drawable.Drawable;

/**
 * Defines the minimum API to interact with the CardView implementations.
 */
public interface CardViewDelegate {
    /**
     * Receives the shadow and corner padding computed by the implementation.
     */
    void setShadowPadding(int left, int top, int right, int bottom);

    /**
     * The values are rounded up from the drawable's float minimum size.
     */
    void setMinWidthHeightInternal(int width, int height);

    Drawable getCardBackground();

    void setCardBackground(Drawable drawable);

    boolean getPreventCornerOverlap();
}
