/*
 * Three-dot loading animation: one repeating animator runs a phase from 0 to 1 every 750 ms and
 * redraws on each update, and onDraw sizes each dot from that phase with a per-dot offset. show
 * and hide pair visibility with starting and stopping the animator, and detaching from the window
 * cancels it.
 */
package com.rendalor.cn.widget.avLoading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rendalor.cn.lite.R;

/**
 * Loading indicator: three dots that pulse in turn while it is shown.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gives the cycle position used by onDraw.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final int minWidth;
    private final int minHeight;
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView);
        paint.setColor(ta.getColor(R.styleable.AVLoadingIndicatorView_av_indicatorColor, Color.WHITE));
        // Default minimum size is 24dp in both directions.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        minWidth = ta.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_av_minWidth, size);
        minHeight = ta.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_av_minHeight, size);
        ta.recycle();
        animator.setDuration(750);
        // Repeats until stopAnimation, hide or detach cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void show() {
        setVisibility(VISIBLE);
        startAnimation();
    }

    public void hide() {
        setVisibility(GONE);
        stopAnimation();
    }

    public void startAnimation() {
        animator.start();
    }

    public void stopAnimation() {
        animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops updates to a view that is off screen.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact parent size win and caps the wanted size by an at-most limit.
        setMeasuredDimension(resolveSize(minWidth, widthMeasureSpec), resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split into three equal slots, one per dot.
        float step = getWidth() / 3f;
        // A 72x24 view gives slots of 24 and a full radius of 12.
        float radius = Math.min(step, getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            // Each dot peaks a third of a cycle after the one before it.
            float t = (phase + i / 3f) % 1f;
            // t = 0 and t = 1 give full size, t = 0.5 half size; dot 1 at phase 0 has t = 1/3 and
            // scale about 0.67.
            float scale = 0.5f + 0.5f * Math.abs(1f - 2f * t);
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, radius * scale, paint);
        }
    }
}
