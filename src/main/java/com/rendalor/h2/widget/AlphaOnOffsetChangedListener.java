package com.rendalor.h2.widget;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Follows an AppBarLayout's collapse: the toolbar background fades in from 0 to 255 as the bar
 * collapses to the layout's scrim trigger, and the listener hears the state (1 expanded, 2
 * collapsed, 3 between) and the alpha on every offset change.
 */
public class AlphaOnOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

    public interface OffsetListener {
        void onOffsetChanged(int state, AppBarLayout layout, int verticalOffset);

        void onAlphaChanged(int alpha);
    }

    public final Toolbar toolbar;
    public final CollapsingToolbarLayout collapsingLayout;
    public boolean fadeEnabled = true;
    public OffsetListener offsetListener;

    public AlphaOnOffsetChangedListener(Toolbar toolbar, CollapsingToolbarLayout collapsingLayout) {
        this.toolbar = toolbar;
        this.collapsingLayout = collapsingLayout;
    }

    /**
     * With fading off only the listener hears the alpha; the toolbar background is left alone.
     */
    public AlphaOnOffsetChangedListener setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        return this;
    }

    public void setOffsetListener(OffsetListener offsetListener) {
        this.offsetListener = offsetListener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int scrolled = Math.abs(verticalOffset);
        int range = appBarLayout.getTotalScrollRange() - collapsingLayout.getScrimVisibleHeightTrigger();
        int state = scrolled == 0 ? 1 : scrolled >= range ? 2 : 3;
        int alpha = range <= 0 ? 255 : Math.min(255, scrolled * 255 / range);
        Drawable background = toolbar.getBackground();
        if (fadeEnabled && background != null) {
            background.mutate().setAlpha(alpha);
        }
        if (offsetListener != null) {
            offsetListener.onOffsetChanged(state, appBarLayout, verticalOffset);
            offsetListener.onAlphaChanged(alpha);
        }
    }
}
