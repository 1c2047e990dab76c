/*
 * Base of the ruler views: the scroll offset maps to a value as min plus offset divided by space,
 * and the offset is held between 0 and (max - min) * space. Drags move the offset directly,
 * lift-off starts a Scroller toward a unit, and computeScroll feeds each Scroller step back
 * through scrollToOffset. scrollToOffset is the one place that reports a changed value, so drags,
 * jumps and animation all notify the same way. onDraw draws in scrolled canvas coordinates,
 * placing value v at the centre plus (v - min) * space, so the mark at centre plus scroll stays
 * still on screen.
 */
package com.rendalor.cn.widget.ScaleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.rendalor.cn.lite.R;

/**
 * Ruler that scrolls under a fixed centre mark, horizontally or vertically. One scale unit takes
 * sv_space_between pixels; every tenth unit gets a long tick and a label (the value divided by
 * labelDivisor). The value under the mark goes to the scroll listener and stays within min..max.
 */
public abstract class BaseScaleView extends View {

    public interface OnScrollListener {
        void onScaleScroll(int scale);
    }

    public interface OnUserTouchListener {
        void onUserTouch(MotionEvent event);
    }

    /**
     * Chooses the axis used for scrolling, touches and drawing.
     */
    private final boolean vertical;
    /**
     * Labels show value / labelDivisor, by integer division.
     */
    private final int labelDivisor;
    private final Scroller scroller;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint diffPaint = new Paint();
    /**
     * Pixels per scale unit.
     */
    private final float space;
    private int min;
    private int max;
    /**
     * Only used by onDraw for horizontal rulers whose width is still 0.
     */
    private int screenWidth;
    /**
     * -1 means no band is drawn.
     */
    private int diffScale = -1;
    /**
     * Starts at a value no scale takes, so the first scrollToOffset always reports.
     */
    private int lastScale = Integer.MIN_VALUE;
    /**
     * Touch position along the axis from the previous event, set at the end of onTouchEvent.
     */
    private float lastTouch;
    private VelocityTracker velocityTracker;
    private OnScrollListener scrollListener;
    private OnUserTouchListener userTouchListener;

    protected BaseScaleView(Context context, AttributeSet attrs, boolean vertical, int labelDivisor) {
        super(context, attrs);
        this.vertical = vertical;
        this.labelDivisor = labelDivisor;
        scroller = new Scroller(context);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseScaleView);
        min = ta.getInt(R.styleable.BaseScaleView_sv_min_num, 0);
        max = ta.getInt(R.styleable.BaseScaleView_sv_max_num, 100);
        // Defaults to 8dp per unit.
        space = ta.getDimension(R.styleable.BaseScaleView_sv_space_between, 8 * density);
        linePaint.setColor(ta.getColor(R.styleable.BaseScaleView_paint_line_color, Color.LTGRAY));
        textPaint.setColor(ta.getColor(R.styleable.BaseScaleView_paint_text_color, Color.GRAY));
        pointPaint.setColor(ta.getColor(R.styleable.BaseScaleView_paint_point_color, Color.BLACK));
        ta.recycle();
        linePaint.setStrokeWidth(density);
        pointPaint.setStrokeWidth(2 * density);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        // Only redraws; the current offset is next clamped to the new range on the following
        // scroll.
        this.max = max;
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    /**
     * Width used to centre the ruler until it is laid out.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnUserTouchListener(OnUserTouchListener listener) {
        this.userTouchListener = listener;
    }

    /**
     * Fills the band between scale and the value under the mark with color.
     */
    public void setDiffLineColor(int color, int scale) {
        diffPaint.setColor(color);
        diffScale = scale;
        invalidate();
    }

    /**
     * Jumps to scale.
     */
    public void setCurScale(int scale) {
        scroller.forceFinished(true);
        // Stops any running fling first so computeScroll does not move it away again.
        scrollToOffset(offsetOf(scale));
    }

    /**
     * Scrolls smoothly to scale.
     */
    public void setCurScaleToScale(int scale) {
        // Animates from the current offset to the value's offset.
        int from = vertical ? getScrollY() : getScrollX();
        startScroll(from, offsetOf(scale) - from);
    }

    private int getCurScale() {
        int offset = vertical ? getScrollY() : getScrollX();
        // Rounds to the nearest unit and clamps: min 0, space 8, offset 100 gives round(12.5) =
        // 13.
        return Math.max(min, Math.min(max, min + Math.round(offset / space)));
    }

    private int offsetOf(int scale) {
        // The scale is clamped first: min 50, space 8, scale 60 gives 80, and scale 500 with max
        // 200 gives the offset of 200.
        return Math.round((Math.max(min, Math.min(max, scale)) - min) * space);
    }

    private void startScroll(int from, int distance) {
        scroller.forceFinished(true);
        if (vertical) {
            scroller.startScroll(0, from, 0, distance);
        } else {
            scroller.startScroll(from, 0, distance, 0);
        }
        // Schedules a frame so computeScroll starts advancing the Scroller.
        postInvalidateOnAnimation();
    }

    private void scrollToOffset(int offset) {
        // Clamps, e.g. min 0, max 100, space 8 keeps the offset within 0..800.
        offset = Math.max(0, Math.min(Math.round((max - min) * space), offset));
        if (vertical) {
            scrollTo(0, offset);
        } else {
            scrollTo(offset, 0);
        }
        int scale = getCurScale();
        // Listeners hear only changes of whole units, not every pixel.
        if (scale != lastScale) {
            lastScale = scale;
            if (scrollListener != null) {
                scrollListener.onScaleScroll(scale);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each animation step goes through the same clamp and report as a drag.
            scrollToOffset(vertical ? scroller.getCurrY() : scroller.getCurrX());
            // Keeps frames coming until the Scroller finishes.
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float position = vertical ? event.getY() : event.getX();
        if (velocityTracker == null) {
            // Obtained on the first event of a gesture and recycled on up or cancel.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        if (userTouchListener != null) {
            // The user touch listener sees every event before the ruler handles it.
            userTouchListener.onUserTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                // Stops the parent, such as a scrolling container, from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger 10 px toward higher coordinates lowers the offset by 10, so
                // the ruler follows the finger.
                scrollToOffset((vertical ? getScrollY() : getScrollX()) + Math.round(lastTouch - position));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fling goes on from the lift-off speed, then settles on the nearest unit.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = vertical ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity();
                int from = vertical ? getScrollY() : getScrollX();
                // The landing point runs a quarter of the velocity past the current offset,
                // rounded to a unit: from 400, velocity -2000 px/s, space 8, min 0 gives (400 +
                // 500) / 8 = 112.5, rounded to 113, whose offset 904 is then capped by offsetOf at
                // max.
                int target = offsetOf(min + Math.round((from - velocity / 4) / space));
                startScroll(from, target - from);
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        lastTouch = position;
        // Always consumes, so the ruler keeps getting the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int length = vertical ? getHeight() : getWidth();
        int thickness = vertical ? getWidth() : getHeight();
        // Before layout a horizontal ruler uses the width from setScreenWidth.
        if (length == 0 && !vertical) {
            length = screenWidth;
        }
        // At offset 0, min lies under the mark at the centre.
        float center = length / 2f;
        int scroll = vertical ? getScrollY() : getScrollX();
        if (diffScale >= 0) {
            // The band spans from diffScale's position to the mark's, in either order.
            float a = center + (Math.max(min, Math.min(max, diffScale)) - min) * space;
            float b = center + scroll;
            drawLine(canvas, Math.min(a, b), 0, Math.max(a, b), thickness, diffPaint, true);
        }
        // Only the units on screen are drawn.
        int first = Math.max(min, min + (int) ((scroll - center) / space) - 1);
        int last = Math.min(max, min + (int) ((scroll + center) / space) + 1);
        for (int scale = first; scale <= last; scale++) {
            float at = center + (scale - min) * space;
            // Long ticks fall on values divisible by 10, not on every tenth unit counted from min.
            boolean longTick = scale % 10 == 0;
            drawLine(canvas, at, 0, at, thickness * (longTick ? 0.5f : 0.3f), linePaint, false);
            if (longTick) {
                // With divisor 10, 605 is labelled 60.
                String label = labelDivisor == 1 ? String.valueOf(scale) : String.valueOf(scale / labelDivisor);
                if (vertical) {
                    // Vertical labels sit beside the ticks, shifted a third of the text size to
                    // centre them on the tick.
                    canvas.drawText(label, thickness * 0.75f, at + textPaint.getTextSize() / 3, textPaint);
                } else {
                    canvas.drawText(label, at, thickness * 0.85f, textPaint);
                }
            }
        }
        // In scrolled coordinates the centre plus scroll is the fixed middle of the screen.
        float mark = center + scroll;
        drawLine(canvas, mark, 0, mark, thickness * 0.6f, pointPaint, false);
    }

    /**
     * Takes positions along the axis (start, end) and across it (across, acrossEnd) and maps them
     * to x and y by orientation; fill draws a rectangle instead of a line.
     */
    private void drawLine(Canvas canvas, float start, float across, float end, float acrossEnd, Paint paint, boolean fill) {
        if (fill) {
            if (vertical) {
                canvas.drawRect(across, start, acrossEnd, end, paint);
            } else {
                canvas.drawRect(start, across, end, acrossEnd, paint);
            }
        } else if (vertical) {
            canvas.drawLine(across, start, acrossEnd, end, paint);
        } else {
            canvas.drawLine(start, across, end, acrossEnd, paint);
        }
    }
}
