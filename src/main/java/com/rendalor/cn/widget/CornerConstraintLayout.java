/*
 * Clips a ConstraintLayout's children to a rounded rectangle and can draw a coloured outline along
 * that shape. The constructor reads the radius, stroke width and colour from XML. onSizeChanged
 * builds the shared clipPath from the view size. dispatchDraw uses that path both to stroke the
 * outline and to clip the children. setRound rebuilds the same path with a new radius.
 */
package com.rendalor.cn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendalor.cn.lite.R;

import app.util3.CommonUtil;

public class CornerConstraintLayout extends ConstraintLayout {
    public final Path clipPath = new Path();
    public final RectF clipRect = new RectF();
    public float radius;
    public final float strokeWidth;
    public final int strokeColor;
    public Paint strokePaint;

    public CornerConstraintLayout(Context context) {
        this(context, null);
    }

    public CornerConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornerConstraintLayout, defStyleAttr, 0);
        // With no attribute, the radius is 8dp converted to pixels.
        radius = ta.getDimension(R.styleable.CornerConstraintLayout_my_corner_round, CommonUtil.dpToPx(getContext(), 8f));
        // The outline is centred on the view's edges, so only its inner half lies inside the
        // bounds. Doubling the width makes that half match the attribute. A zero width leaves
        // strokePaint null, so no outline is drawn.
        strokeWidth = ta.getDimension(R.styleable.CornerConstraintLayout_stork_width, 0f) * 2;
        strokeColor = ta.getColor(R.styleable.CornerConstraintLayout_stork_color, 0);
        if (strokeWidth != 0) {
            strokePaint = new Paint();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
        }
        ta.recycle();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipRect.set(0, 0, w, h);
        clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The outline is drawn before the clip and before the children, so children reaching the
        // edge paint over it. restore removes the clip afterwards.
        canvas.save();
        if (strokePaint != null) {
            canvas.drawPath(clipPath, strokePaint);
        }
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * Reuses clipRect from the last onSizeChanged. Before the first layout that rect is empty, but
     * onSizeChanged rebuilds the path with the new radius anyway.
     */
    public void setRound(int radius) {
        this.radius = radius;
        clipPath.reset();
        clipPath.addRoundRect(clipRect, this.radius, this.radius, Path.Direction.CW);
        postInvalidate();
    }
}
