/*
 * Circular progress ring: the constructor reads colours, stroke width and starting progress from
 * attrs; setProgress clamps and redraws, and onDraw paints a full background circle, then a
 * foreground arc whose sweep is the progress share of 360 degrees.
 */
package com.rendalor.cn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rendalor.cn.lite.R;

/**
 * A ring that fills clockwise from the top with the progress (0..1), over a background ring.
 */
public class HoloCircularProgressBar extends View {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    /**
     * Fraction from 0 to 1; the value read from attrs is not clamped, only setProgress clamps.
     */
    private float progress;

    public HoloCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HoloCircularProgressBar);
        progress = a.getFloat(R.styleable.HoloCircularProgressBar_progress, 0f);
        // Defaults to 4dp when the attr is absent.
        float stroke = a.getDimension(R.styleable.HoloCircularProgressBar_stroke_width, 4 * getResources().getDisplayMetrics().density);
        background.setColor(a.getColor(R.styleable.HoloCircularProgressBar_progress_background_color, 0x33FFFFFF));
        foreground.setColor(a.getColor(R.styleable.HoloCircularProgressBar_progress_color, Color.WHITE));
        a.recycle();
        // Both rings share one stroke width, so the arc lies exactly over the background.
        for (Paint p : new Paint[]{background, foreground}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(stroke);
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // 1.3 becomes 1 and -0.2 becomes 0; invalidate redraws with the new sweep.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the whole stroke inside the view bounds.
        float inset = foreground.getStrokeWidth() / 2;
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(ring, 0, 360, false, background);
        // -90 degrees is the top; progress 0.25 sweeps 90 degrees, ending at the right.
        canvas.drawArc(ring, -90, 360 * progress, false, foreground);
    }
}
