/*
 * Changes a toolbar's look as an AppBarLayout scrolls. Near the top the toolbar is transparent,
 * uses one back icon and hides its tabs. Past the collapse point it is solid white, uses another
 * icon and shows its tabs at full alpha. In the upper half of the band before that point, the
 * tabs, text colours and background fade in linearly. currentState remembers the last band, so the
 * styling for the expanded and collapsed bands is applied only when the bar enters them. The
 * optional ScrollCallback is told each alpha change and the two end states.
 */
package com.rendalor.h2.widget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import com.rendalor.cn.lite.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.util.AppUtil;

public class TabAlphaOnOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Scroll offsets of up to 10 px from the top still count as fully expanded.
     */
    private static final float OFFSET_THRESHOLD = 10f;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final LinearLayout tabLayout;
    public final CollapsingToolbarLayout collapsingLayout;
    /**
     * Starts at 0, which matches no State value, so the first offset event always applies the
     * expanded or collapsed styling.
     */
    public @State
    int currentState;
    /**
     * When false, updateNavigationIcon leaves the toolbar's icon unchanged.
     */
    public boolean navIconEnabled = true;
    public ScrollCallback callback;

    /**
     * Only EXPANDED and COLLAPSED are ever passed to ScrollCallback.onStateChanged. INTERMEDIATE
     * is only stored in currentState.
     */
    @IntDef({State.INTERMEDIATE, State.EXPANDED, State.COLLAPSED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        /**
         * Collapsed state
         */
        int COLLAPSED = 2;

        /**
         * Expanded state
         */
        int EXPANDED = 1;

        /**
         * Intermediate state
         */
        int INTERMEDIATE = 3;
    }

    public TabAlphaOnOffsetChangedListener(Toolbar toolbar, CollapsingToolbarLayout collapsingLayout) {
        this.toolbar = toolbar;
        this.tabLayout = toolbar.findViewById(R.id.ll_tab);
        this.titleView = toolbar.findViewById(R.id.tv_title);
        this.collapsingLayout = collapsingLayout;
    }

    public final void updateNavigationIcon(@DrawableRes int drawableId) {
        if (toolbar != null && navIconEnabled) {
            Drawable drawable = toolbar.getNavigationIcon();
            if (drawable != null) {
                drawable.clearColorFilter();
            }
            toolbar.setNavigationIcon(drawableId);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, final int verticalOffset) {
        if (collapsingLayout == null) {
            return;
        }
        // verticalOffset is zero when the bar is fully expanded and grows more negative as it
        // collapses, so the absolute value is the distance scrolled.
        float offScreen = Math.abs(verticalOffset);
        float collapseOffset = collapsingLayout.getScrimVisibleHeightTrigger();
        // offset is the scroll distance at which the scrim trigger is reached, and it marks the
        // start of the collapsed band. If the trigger is at least the total range, offset is zero
        // or negative, and any scroll past the threshold counts as collapsed.
        float offset = appBarLayout.getTotalScrollRange() - collapseOffset;

        if (offScreen <= OFFSET_THRESHOLD) {
            // The styling runs only when the bar enters this band, but the callback fires on every
            // offset event inside it.
            if (currentState != State.EXPANDED) {
                updateNavigationIcon(R.drawable.icon_menu_back_white_shadow);
                tabLayout.setAlpha(0f);
                tabLayout.setVisibility(View.GONE);
                titleView.setTextColor(Color.TRANSPARENT);
                toolbar.setBackgroundColor(Color.TRANSPARENT);
            }
            currentState = State.EXPANDED;
            if (callback != null) {
                callback.onStateChanged(State.EXPANDED, appBarLayout, verticalOffset);
                callback.onAlphaChanged(0);
            }
        } else if (offScreen <= offset / 2) {
            currentState = State.INTERMEDIATE;
        } else if (offScreen < offset) {
            currentState = State.INTERMEDIATE;
            // alpha rises linearly from 0 at offset/2 to 1 at offset. For example, a total range
            // of 500 and a trigger of 100 give an offset of 400. At 300 px scrolled, alpha = 1 -
            // (400 - 300) / 200 = 0.5.
            float alpha = 1f - (offset - offScreen) / (offset / 2);
            int color = AppUtil.withAlpha(appBarLayout.getResources().getColor(R.color.cn_textview_theme_color), alpha);
            tabLayout.setAlpha(alpha);
            tabLayout.setVisibility(View.VISIBLE);
            titleView.setTextColor(color);
            toolbar.setSubtitleTextColor(color);
            toolbar.setTitleTextColor(color);
            toolbar.setBackgroundColor(AppUtil.withAlpha(Color.WHITE, alpha));
            if (callback != null) {
                callback.onAlphaChanged(alpha);
            }
        } else if (offScreen >= offset) {
            // Because the fade bands set currentState to INTERMEDIATE, this styling applies again
            // whenever the bar comes back to either end.
            if (currentState != State.COLLAPSED) {
                updateNavigationIcon(R.drawable.icon_menu_back_black);
                tabLayout.setAlpha(1f);
                tabLayout.setVisibility(View.VISIBLE);
                titleView.setTextColor(appBarLayout.getResources().getColor(R.color.cn_textview_theme_color));
                toolbar.setBackgroundColor(Color.WHITE);
            }
            currentState = State.COLLAPSED;
            if (callback != null) {
                callback.onStateChanged(State.COLLAPSED, appBarLayout, verticalOffset);
                callback.onAlphaChanged(1);
            }
        }
    }

    public TabAlphaOnOffsetChangedListener setNavIconEnabled(boolean navIconEnabled) {
        this.navIconEnabled = navIconEnabled;
        return this;
    }

    public TabAlphaOnOffsetChangedListener setScrollCallback(ScrollCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface ScrollCallback {
        void onStateChanged(@State int state, AppBarLayout appBarLayout, int verticalOffset);

        void onAlphaChanged(float alpha);
    }
}
