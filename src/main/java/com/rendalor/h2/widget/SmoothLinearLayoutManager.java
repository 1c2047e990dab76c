/*
 * Provides a LinearLayoutManager whose smooth scrolls centre the target item and run at one of two
 * fixed speeds. smoothScrollToPosition turns the fastScroll flag into smoothScrollSpeed and starts
 * a CenterSmoothScroller. That scroller reads the speed back through getScrollSpeed and centres
 * the item through calculateDtToFit.
 */
package com.rendalor.h2.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    /**
     * Holds milliseconds per pixel, as returned from calculateSpeedPerPixel, so a lower value
     * means a faster scroll. For example, 1000 px takes about 10 ms at 0.01 and about 400 ms at
     * 0.4.
     */
    public float smoothScrollSpeed;
    public boolean fastScroll;

    public SmoothLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // The speed is fixed when the scroll starts, so setFastScroll only affects scrolls started
        // after it is called.
        if (fastScroll) {
            smoothScrollSpeed = 0.01f;
        } else {
            smoothScrollSpeed = 0.4f;
        }
        CenterSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext(), this);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public class CenterSmoothScroller extends LinearSmoothScroller {
        public final SmoothLinearLayoutManager layoutManager;

        public CenterSmoothScroller(Context context, SmoothLinearLayoutManager layoutManager) {
            super(context);
            this.layoutManager = layoutManager;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the shift that moves the view's centre onto the box's centre and ignores
            // snapPreference. For example, a box of 0..1000 (centre 500) and a view of 100..300
            // (centre 200) give 500 - 200 = 300. Integer division can drop half a pixel.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return getScrollSpeed(SmoothLinearLayoutManager.this);
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to LinearLayoutManager, which gives the direction of travel toward the
            // target position.
            return layoutManager.computeScrollVectorForPosition(targetPosition);
        }
    }

    public static float getScrollSpeed(SmoothLinearLayoutManager smoothLinearLayoutManager) {
        return smoothLinearLayoutManager.smoothScrollSpeed;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public SmoothLinearLayoutManager setFastScroll(boolean fastScroll) {
        this.fastScroll = fastScroll;
        return this;
    }
}
