/*
 * A ScrollView that passes every scroll change to one optional listener, with the new offsets
 * first and the old ones after.
 */
package com.rendalor.cn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动距离的ScrollView
 */
public class CanListenerScrollView extends ScrollView {
    public OnScrollListener scrollListener;

    public CanListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanListenerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first; then (l, t, oldl, oldt) reach the listener as (x, y, oldX, oldY).
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScrolled(int x, int y, int oldX, int oldY);
    }

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }
}
