/*
 * Draws a small diamond with a randomly chosen fill color and size. It can render itself into a
 * bitmap through toBitmap, which measures and lays the view out by hand so it can draw without
 * being attached to a window.
 */
package com.rendalor.cn.widget.victory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Random;

public class RectangleView extends View {
    public final Paint paint = new Paint();
    /**
     * Five fixed colors; the constructor picks one at random for each instance.
     */
    public final int[] colors = new int[]{
            0xFFFAEA24,
            0xFFFF933D,
            0xFFE59AFC,
            0xFF69E6AB,
            0xFF3ED2EB
    };
    public final int width;
    public final int height;

    public RectangleView(Context context) {
        this(context, null);
    }

    public RectangleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[new Random().nextInt(colors.length)]);
        // The width is 8 or 10 dp converted to pixels and truncated, and the height is 1.5 times
        // that; at density 2.0, a 10 dp shape is 20 by 30 pixels.
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, new Random().nextBoolean() ? 10F : 8F, getResources().getDisplayMetrics());
        height = (int) (width * 1.5F);
    }

    public Bitmap toBitmap() {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Layout has to follow measure so the view has bounds before draw renders into the bitmap.
        layout(0, 0, width, height);
        Bitmap bitmapToDraw;
        bitmapToDraw = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmapToDraw));
        return bitmapToDraw;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        // The path joins the midpoints of the four edges. Integer halves round down, so with a
        // width of 15 the top vertex sits at x 7.
        path.moveTo(0F, height / 2);
        path.lineTo(width / 2, 0F);
        path.lineTo(width, height / 2);
        path.lineTo(width / 2, height);
        path.lineTo(0F, height / 2);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The incoming specs are ignored, and the fixed size is always reported.
        setMeasuredDimension(width, height);
    }
}
