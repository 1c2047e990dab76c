/*
 * Circular image view: every draw clips the normal image drawing to a circle centred in the view,
 * then strokes a ring over the edge when a border width is set.
 */
package com.rendalor.cn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.rendalor.cn.lite.R;

/**
 * ImageView cut to the largest centred circle, with an optional border of the civ_border attrs.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Rebuilt on each draw, since the view size can change between draws.
     */
    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A width of 0, the default, turns the border off; see the check in onDraw.
        borderPaint.setStrokeWidth(ta.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0));
        borderPaint.setColor(ta.getColor(R.styleable.CircleImageView_civ_border_color, 0));
        ta.recycle();
        // Centre crop scales the image to cover the whole view, so the circle has no empty
        // corners.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 100x60 view the centre is (50, 30) and the radius is 30.
        float radius = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        // Save and restore keep the clip from also cutting the border that is drawn next.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        float border = borderPaint.getStrokeWidth();
        if (border > 0) {
            // A stroke is centred on its path, so pulling in half the width keeps it inside the
            // circle: border 4 and radius 30 draw at 28, covering 26 to 30.
            canvas.drawCircle(cx, cy, radius - border / 2, borderPaint);
        }
    }
}
