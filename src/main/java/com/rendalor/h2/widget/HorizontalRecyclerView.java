/*
 * Lets a RecyclerView keep mostly horizontal drags for itself when nested in a scrolling parent.
 * Each drag's start point is stored on down, and on every move the total displacement is compared
 * to it.
 */
package com.rendalor.h2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 设置RecycleView水平方向滑动拦截
 *
 */
public class HorizontalRecyclerView extends RecyclerView {

    public HorizontalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float downX;
    public float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                // When total horizontal travel exceeds vertical, e.g. 40 px across against 10 px
                // down, the parent is told not to intercept; vertical drags stay free for the
                // parent.
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    //拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // The event always reaches the normal RecyclerView handling afterwards.
        return super.dispatchTouchEvent(event);
    }
}
