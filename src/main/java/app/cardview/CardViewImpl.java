/*
 * Contract for card behaviour driven through a CardViewDelegate. initStatic sets up shared static
 * state, and initialize attaches a background to one card. The remaining calls read or change that
 * card's radius, elevation, colour, corner-overlap handling and minimum size.
 */
package app.cardview;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.Nullable;

public interface CardViewImpl {

    void initStatic();

    void initialize(CardViewDelegate cardView, Context context, ColorStateList backgroundColor,
                    float radius, float elevation, float maxElevation, boolean preventCornerOverlap, boolean useCompatPadding);

    void setRadius(CardViewDelegate cardView, float radius);

    float getRadius(CardViewDelegate cardView);

    void setElevation(CardViewDelegate cardView, float elevation);

    float getElevation(CardViewDelegate cardView);

    void updatePadding(CardViewDelegate cardView);

    /**
     * Implementations may react to the change here or in updatePreventCornerOverlap;
     * CardViewBaseImpl reacts only in the latter.
     */
    void onPreventCornerOverlapChanged(CardViewDelegate cardView);

    void updatePreventCornerOverlap(CardViewDelegate cardView);

    void setMaxElevation(CardViewDelegate cardView, float maxElevation);

    float getMaxElevation(CardViewDelegate cardView);

    float getMinWidth(CardViewDelegate cardView);

    float getMinHeight(CardViewDelegate cardView);

    ColorStateList getBackgroundColor(CardViewDelegate cardView);

    void setColor(CardViewDelegate cardView, @Nullable ColorStateList color);
}
