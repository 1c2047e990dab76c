/*
 * Fills the view with a diagonal linear gradient from top-left to bottom-right through five fixed
 * colors, spaced evenly because no positions are given. onSizeChanged rebuilds the rectangle and
 * shader for the new size. onDraw paints that rectangle with the shader-backed paint.
 */
package com.rendalor.h2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class LinearGradientView extends View {

    //渐变色矩形框的画笔
    public Paint gradientPaint;
    public RectF gradientRect;

    public LinearGradientView(Context context) {
        this(context,null);
    }

    public LinearGradientView(Context context, @Nullable AttributeSet attributeSet) {
        this(context,attributeSet,0);
    }

    public LinearGradientView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context,attributeSet,defStyle);
        initPaint();
    }

    public final void initPaint() {
        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStyle(Paint.Style.FILL);
    }

    public final void updateGradient(int width, int height) {
        gradientRect = new RectF(0,0,width,height);
        // Coordinates are in view pixels, so the shader must be rebuilt whenever the size changes;
        // CLAMP repeats the end colors beyond the corners.
        LinearGradient gradient = new LinearGradient(0, 0,gradientRect.right, gradientRect.bottom,
                new int[]{0xFF958DFF, 0xFF5DE8FA, 0xFF67E965, 0xFFFFDD5A, 0xFFF56141}, null, Shader.TileMode.CLAMP);
        gradientPaint.setShader(gradient);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(gradientRect,gradientPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGradient(w, h);
    }
}
