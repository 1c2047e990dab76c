/*
 * Implements the card operations by keeping all state in a RoundRectDrawableWithShadow installed
 * as the delegate's background. initialize creates and installs that drawable. Every other method
 * reads it back through getShadowBackground, so initialize must run first. Setters for radius,
 * corner padding and maximum elevation re-run updatePadding, which copies the drawable's
 * shadow-and-corner padding and its minimum size onto the delegate.
 */
package app.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public class CardViewBaseImpl implements CardViewImpl {

    public final RectF cardBounds = new RectF();

    /**
     * Left empty, so the base installs no static round-rect helper; CardViewApi21 overrides this.
     */
    @Override
    public void initStatic() {
    }

    @Override
    public void initialize(
            CardViewDelegate cardView, Context context,
            ColorStateList backgroundColor, float radius,
            float elevation, float maxElevation,boolean preventCornerOverlap, boolean useCompatPadding) {
        RoundRectDrawableWithShadow background = createBackground(context, backgroundColor, radius,
                elevation, maxElevation,preventCornerOverlap, useCompatPadding);
        // The corner-padding flag comes from the delegate's current getter, not from the
        // preventCornerOverlap argument already handed to the constructor.
        background.setAddPaddingForCorners(cardView.getPreventCornerOverlap());
        cardView.setCardBackground(background);
        // Padding is computed only after the background is set, because updatePadding reads it
        // back from the delegate.
        updatePadding(cardView);
    }

    @Override
    public void updatePadding(CardViewDelegate cardView) {
        Rect shadowPadding = new Rect();
        getShadowBackground(cardView).getMaxShadowAndCornerPadding(shadowPadding);
        // Fractional minimum sizes are rounded up, so a minimum width of 12.2 becomes 13 pixels.
        cardView.setMinWidthHeightInternal((int) Math.ceil(getMinWidth(cardView)),
                (int) Math.ceil(getMinHeight(cardView)));
        cardView.setShadowPadding(shadowPadding.left, shadowPadding.top,
                shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public void setRadius(CardViewDelegate cardView, float radius) {
        getShadowBackground(cardView).setCornerRadius(radius);
        updatePadding(cardView);
    }

    @Override
    public float getRadius(CardViewDelegate cardView) {
        return getShadowBackground(cardView).getCornerRadius();
    }

    /**
     * Unlike setMaxElevation, this does not re-run updatePadding, so the delegate's padding and
     * minimum size are not recomputed here.
     */
    @Override
    public void setElevation(CardViewDelegate cardView, float elevation) {
        getShadowBackground(cardView).setShadowSize(elevation);
    }

    @Override
    public float getElevation(CardViewDelegate cardView) {
        return getShadowBackground(cardView).getShadowSize();
    }

    @Override
    public void updatePreventCornerOverlap(CardViewDelegate cardView) {
        getShadowBackground(cardView).setAddPaddingForCorners(cardView.getPreventCornerOverlap());
        updatePadding(cardView);
    }

    /**
     * In this implementation updatePreventCornerOverlap does the recomputation instead.
     */
    @Override
    public void onPreventCornerOverlapChanged(CardViewDelegate cardView) {
        // no-op
    }

    @Override
    public void setMaxElevation(CardViewDelegate cardView, float maxElevation) {
        getShadowBackground(cardView).setMaxShadowSize(maxElevation);
        updatePadding(cardView);
    }

    @Override
    public float getMaxElevation(CardViewDelegate cardView) {
        return getShadowBackground(cardView).getMaxShadowSize();
    }

    @Override
    public float getMinWidth(CardViewDelegate cardView) {
        return getShadowBackground(cardView).getMinWidth();
    }

    @Override
    public float getMinHeight(CardViewDelegate cardView) {
        return getShadowBackground(cardView).getMinHeight();
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegate cardView) {
        return getShadowBackground(cardView).getColor();
    }

    @Override
    public void setColor(CardViewDelegate cardView, @Nullable ColorStateList color) {
        getShadowBackground(cardView).setColor(color);
    }

    public final RoundRectDrawableWithShadow createBackground(Context context, ColorStateList color, float radius,
                                                 float elevation, float maxElevation,
                                                 boolean preventCornerOverlap, boolean useCompatPadding) {
        return new RoundRectDrawableWithShadow(context.getResources(), color, radius,
                elevation, maxElevation,preventCornerOverlap, useCompatPadding);
    }

    public final RoundRectDrawableWithShadow getShadowBackground(CardViewDelegate cardView) {
        // Requires the background installed by initialize; any other drawable type makes this cast
        // throw ClassCastException.
        return ((RoundRectDrawableWithShadow) cardView.getCardBackground());
    }
}
