/*
 * A RecyclerView that accumulates vertical scroll distance and turns it into fade values for a
 * title bar. A scroll listener added in the constructor forwards scroll-state changes and, on each
 * scroll, updates totalDy. setTitleAnim maps the absolute distance over a 190dp fade span to two
 * alpha values and a two-state flag, then passes them to the single listener. Scrolling is only
 * counted while a listener is set. resetTotalDy and setTotalDy let callers restart the count, for
 * example after refreshing content.
 */
package com.rendalor.h2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.util3.CommonUtil;

public class YogaRecyclerView extends RecyclerView {
    /**
     * The running negative sum of vertical deltas, so scrolling down makes it negative; only its
     * absolute value is used.
     */
    public int totalDy = 0;
    public OnYogaScrollListener listener;

    public YogaRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public YogaRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YogaRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (listener == null) {
                    return;
                }
                listener.onRecyclerScrollState(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (listener == null) {
                    return;
                }
                // dy is subtracted, and the absolute value is passed on. Because of the early
                // return above, scrolls before setListener are never counted.
                totalDy -= dy;
                setTitleAnim(Math.abs(totalDy));
            }
        });
    }

    /**
     * 设置标题栏渐变的颜色值
     *
     * @param total 滑动的距离
     */
    private void setTitleAnim(int total) {
        // The fade span is 190dp converted to pixels, so it scales with screen density.
        float fadeDistance = CommonUtil.dpToPx(getContext(), 190.0F);
        if (total <= fadeDistance) {
            // appAlpha rises linearly from 0 to 255 over the span. With a span of 570 px and total
            // 142, it is 63. Float division avoids integer truncation to 0.
            int appAlpha = (int) (total / fadeDistance * 255);
            float halfFadeDistance = fadeDistance / 2;
            // 前半段状态为 0，后半段及之后为 1
            if (total < halfFadeDistance) {
                // In the first half, blackAlpha falls from 255. With a half-span of 285 and total
                // 142, it is 127, with state 0.
                int blackAlpha = (int) (255 - (total / halfFadeDistance) * 255);
                listener.onTitleAnimation(0, appAlpha, blackAlpha, total);
            } else {
                // In the second half, blackAlpha rises again from 0. Total 427 gives 127 with
                // state 1, and appAlpha is 191.
                int blackAlpha = (int) ((total - halfFadeDistance) / halfFadeDistance * 255);
                listener.onTitleAnimation(1, appAlpha, blackAlpha, total);
            }
        } else {
            // Past the span, both values stay at 255 with state 1.
            listener.onTitleAnimation(1, 255, 255, total);
        }
    }

    public void setListener(OnYogaScrollListener listener) {
        this.listener = listener;
    }

    public void resetTotalDy(){
        // Restarts the count at zero, so the next scroll fades from the fully transparent end
        // again.
        setTotalDy(0);
    }

    public void setTotalDy(int totalDy) {
        this.totalDy = totalDy;
    }

    /**
     * A source-only marker for the state argument of onTitleAnimation; it has no members and lists
     * no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface YogaScrollStat {

    }

    /**
     * Receives the fade values from setTitleAnim and the raw scroll-state changes from the
     * built-in scroll listener.
     */
    public interface OnYogaScrollListener {

        /**
         * 主要滑动了的位置
         *
         * @param state
         *                       滑动距离未到渐变距离一半时为 0，否则为 1
         * @param appAlpha       透明度范围在0-255之间
         * @param systemAlpha    透明度范围在0-255之间
         * @param totalScrollDistance 滑动距离
         */
        void onTitleAnimation(@YogaScrollStat int state, int appAlpha, int systemAlpha, int totalScrollDistance);

        /**
         * 滑动状态变化下
         * {@link RecyclerView#SCROLL_STATE_IDLE}
         * {@link RecyclerView#SCROLL_STATE_DRAGGING}
         * {@link RecyclerView#SCROLL_STATE_SETTLING}
         *
         * @param recyclerView recyclerView
         * @param newState     状态
         */

        void onRecyclerScrollState(RecyclerView recyclerView, int newState);

    }
}
