// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a frame around its content; a pull down at the top refreshes, a pull up at the bottom loads more, through the listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout, RefreshKernel {
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadmore = true;
    private boolean loadmoreFinished;
    private RefreshState state = RefreshState.None;
    private float downY;
    private boolean atTop;
    private boolean atBottom;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The header shows over the top of the content while refreshing. */
    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) removeView(header.getView());
        header = refreshHeader;
        View view = header.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Heights are passed as 0 here, unlike SmartRefreshLayout, which passes the measured
        // header height.
        header.onInitialized(this, 0, 0);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** When on, a scroll that reaches the end of the content loads more without pulling past it. */
    public void setEnableAutoLoadmore(boolean enable) {
        autoLoadmore = enable;
    }

    /** While finished ("no more data"), load-more is not offered. */
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void finishRefresh() {
        if (state != RefreshState.Refreshing) return;
        // The header's onFinish delay is waited out before it is hidden, but nothing springs back
        // here, since the content never moves, unlike SmartRefreshLayout, which animates it home.
        int delay = header == null ? 0 : header.onFinish(this, true);
        postDelayed(() -> {
            if (header != null) header.getView().setVisibility(GONE);
            setState(RefreshState.None);
        }, delay);
    }

    public void finishLoadmore() {
        finishLoadmore(true);
    }

    /**
     * The success flag is ignored here and no footer is told, unlike SmartRefreshLayout, which
     * reports the result to its footer.
     */
    public void finishLoadmore(boolean success) {
        if (state == RefreshState.Loading) setState(RefreshState.None);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) return child;
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = content();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            atTop = content == null || !content.canScrollVertically(-1);
            atBottom = content == null || !content.canScrollVertically(1);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && state == RefreshState.None) {
            float dy = e.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // A release farther than the touch slop is enough here, unlike SmartRefreshLayout,
            // which needs the content dragged past a share of the header or footer height and
            // moves it with the finger.
            if (dy > slop && atTop && enableRefresh) {
                setState(RefreshState.PullDownToRefresh);
                setState(RefreshState.Refreshing);
                if (header != null) header.getView().setVisibility(VISIBLE);
                if (refreshListener != null) refreshListener.onRefresh(this);
            } else if (dy < -slop && (atBottom || autoLoadmore) && (content == null || !content.canScrollVertically(1))
                    && enableLoadmore && !loadmoreFinished) {
                setState(RefreshState.PullToUpLoad);
                setState(RefreshState.Loading);
                if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
            }
        }
        return super.dispatchTouchEvent(e);
    }

    /** Keeps the gesture when no child takes it, so the pull is still seen. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return true;
    }
}
