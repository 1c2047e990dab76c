/*
 * Draws a filled, downward-pointing triangle whose apex is snapped to a multiple of baseWidth near
 * the view's horizontal middle. The constructor reads the dimensions and color from styled
 * attributes. onLayout computes center from the width, and onDraw rebuilds the path from it on
 * each pass.
 */
package com.rendalor.h2.ui.intellgence;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rendalor.cn.lite.R;

import app.util3.CommonUtil;

public class TriangleView extends View {
    public final int baseWidth;
    public final int halfBase;
    public final int height;
    public final int color;
    public final Paint paint;
    public final Path path;
    public int measuredWidth;
    public int center;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TriangleView);
        // Read by index: 0 is color, 1 is baseWidth, 2 is height and 3 is halfBase, each dimension
        // defaulting to 8dp. The order must match the styleable declaration.
        baseWidth = typedArray.getDimensionPixelSize(1,
                CommonUtil.dpToPx(context, 8.0F));

        halfBase = typedArray.getDimensionPixelSize(3,
                CommonUtil.dpToPx(context, 8.0F));

        height = typedArray.getDimensionPixelSize(2,
                CommonUtil.dpToPx(context, 8.0F));

        color = typedArray.getColor(0, Color.rgb(140, 165, 255));
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused across draws, so it is reset first to avoid stacking triangles.
        path.reset();
        // The top edge spans halfBase on either side of the apex x, e.g. center 18 with baseWidth
        // 8 and halfBase 8 gives an edge from 136 to 152 and an apex at (144, height).
        path.moveTo(center * baseWidth - halfBase, 0);
        path.lineTo(center * baseWidth + halfBase, 0);
        path.lineTo(center * baseWidth, height);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        measuredWidth = getWidth();
        // Integer division snaps the apex to the baseWidth grid, e.g. width 300 and baseWidth 8
        // gives 37 / 2 = 18.
        center = measuredWidth / baseWidth / 2;
    }
}
