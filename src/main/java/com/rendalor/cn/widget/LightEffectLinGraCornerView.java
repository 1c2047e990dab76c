/*
 * Gradient-filled rounded rectangle: the constructor gathers the set colour attrs, corner radius
 * and angle, onSizeChanged builds a linear gradient through the centre along that angle for the
 * new size, and onDraw fills the whole view with it.
 */
package com.rendalor.cn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.rendalor.cn.lite.R;

import java.util.Arrays;

/**
 * Rounded rectangle filled with a linear gradient through the color_1 to color_5 attrs that are
 * set, at the gradient_angle attr in degrees.
 */
public class LightEffectLinGraCornerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colours in attr order, only the ones that were set, always at least two entries.
     */
    private final int[] colors;
    private final float corner;
    private final double angle;

    public LightEffectLinGraCornerView(Context context) {
        this(context, null);
    }

    public LightEffectLinGraCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LinGradientCornerView);
        int[] indexes = {R.styleable.LinGradientCornerView_color_1, R.styleable.LinGradientCornerView_color_2,
                R.styleable.LinGradientCornerView_color_3, R.styleable.LinGradientCornerView_color_4,
                R.styleable.LinGradientCornerView_color_5};
        // Unset attrs are skipped and the rest packed to the front: with only color_1 and color_3
        // set, read starts c1, c3 and count is 2.
        int count = 0;
        int[] read = new int[indexes.length];
        for (int index : indexes) {
            if (ta.hasValue(index)) {
                read[count++] = ta.getColor(index, 0);
            }
        }
        // A gradient needs two colours; one or none is drawn as a single colour.
        colors = count >= 2 ? Arrays.copyOf(read, count) : new int[]{read[0], read[0]};
        corner = ta.getDimension(R.styleable.LinGradientCornerView_corner, 0);
        // Stored in radians for the cos and sin in onSizeChanged.
        angle = Math.toRadians(ta.getFloat(R.styleable.LinGradientCornerView_gradient_angle, 0));
        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient runs through the centre, reaching the view edges along the angle: angle 0
        // on a 200x100 view goes from (0, 50) to (200, 50), and 90 degrees from (100, 0) to (100,
        // 100).
        float dx = (float) Math.cos(angle) * w / 2;
        float dy = (float) Math.sin(angle) * h / 2;
        // A null positions array spreads the colours evenly; CLAMP repeats the end colours past
        // the ends.
        paint.setShader(new LinearGradient(w / 2f - dx, h / 2f - dy, w / 2f + dx, h / 2f + dy,
                colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The same corner value is used as both x and y radius.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), corner, corner, paint);
    }
}
