/*
 * Draws a single line whose position is snapped to a multiple of tickInterval near the middle of
 * the view. The constructor reads the size, color and orientation from styled attributes into a
 * Paint. onLayout derives step from the view's main-axis size, and onDraw uses step to place the
 * line.
 */
package com.rendalor.h2.ui.intellgence;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rendalor.cn.lite.R;

import app.util3.CommonUtil;

public class RulerLineView extends View {
    public final int tickInterval;
    public final int strokeWidth;
    public final int lineColor;
    public final boolean vertical;
    public final int lineLength;
    public int size;
    public int step;
    public int measuredWidth;
    public int measuredHeight;
    public final Paint paint;

    public RulerLineView(Context context) {
        this(context, null);
    }

    public RulerLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read by index, so 0 (orientation), 1 (color), 2 (length), 3 (stroke)
        // and 4 (interval) must match the styleable's declaration order. Each dimension defaults
        // to 8dp and orientation defaults to vertical.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RulerLineView);
        tickInterval = typedArray.getDimensionPixelSize(4,
                CommonUtil.dpToPx(context, 8.0F));

        strokeWidth = typedArray.getDimensionPixelSize(3,
                CommonUtil.dpToPx(context, 8.0F));

        lineLength = typedArray.getDimensionPixelSize(2,
                CommonUtil.dpToPx(context, 8.0F));

        lineColor = typedArray.getColor(1, Color.rgb(140, 165, 255));
        vertical = typedArray.getBoolean(0, true);
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 刻度线方向
        if (vertical) {
            // When vertical, the line runs downward from the top for lineLength pixels at x = step
            // * tickInterval; otherwise it runs rightward at that y.
            canvas.drawLine(step * tickInterval, 0, step * tickInterval, lineLength, paint);
        } else {
            canvas.drawLine(0, step * tickInterval, lineLength, step * tickInterval, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 主方向 垂直方向取主方向尺寸长度
        if (vertical) {
            size = getWidth();
        } else {
            size = getHeight();
        }
        // Integer division snaps to the interval grid, e.g. width 300 and interval 8 gives 300 / 8
        // = 37, then 37 / 2 = 18, so the line sits at x = 144 instead of 150.
        step = size / tickInterval / 2;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are used regardless of mode, so wrap_content takes the full size the parent
        // allows.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
