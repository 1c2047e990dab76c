/*
 * Snaps a RecyclerView so that the child whose start edge is nearest the list start (after padding
 * when the layout manager clips to padding) lines up with that start, rather than centring as
 * LinearSnapHelper does. findSnapView chooses that child along the vertical axis when the manager
 * scrolls vertically, otherwise along the horizontal axis. calculateDistanceToFinalSnap then
 * returns the scroll needed on each axis that can scroll. Fling target positions are left to the
 * parent class.
 */
package com.rendalor.h2.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class LinearAlignLeftSnapHelper extends LinearSnapHelper {
    @Nullable
    public OrientationHelper verticalHelper;
    @Nullable
    public OrientationHelper horizontalHelper;
    //距离开始的偏移距离
    public final int distanceToStart(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper helper) {
        // Positive when the child starts after the padded start, so scrolling by it pulls the
        // child back; a decorated start of 130 with 16 px padding gives 114.
        int padding = layoutManager.getClipToPadding() ? helper.getStartAfterPadding() : 0;
        return helper.getDecoratedStart(targetView) - padding;
    }


    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }

    public final View findClosestChild(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        int distance = Integer.MAX_VALUE;
        int padding = layoutManager.getClipToPadding() ? helper.getStartAfterPadding() : 0;
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            // Absolute distance, so a child partly scrolled off the start competes equally with
            // one just after it. On a tie the strict comparison keeps the earlier child in layout
            // order.
            int absDistance = Math.abs(childStart - padding);

            if (absDistance < distance) {
                distance = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        // An axis that cannot scroll gets 0.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // The vertical axis wins when the manager can scroll both ways.
        if (layoutManager.canScrollVertically()) {
            return findClosestChild(layoutManager, getVerticalHelper(layoutManager));
        }
        return findClosestChild(layoutManager, getHorizontalHelper(layoutManager));
    }




    @NonNull
    public final OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        // Cached per layout manager and rebuilt when the helper is used with a different one.
        if (horizontalHelper == null|| horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @NonNull
    public final OrientationHelper getVerticalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null|| verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }


}
