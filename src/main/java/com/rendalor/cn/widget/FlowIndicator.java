/*
 * Draws a horizontally centred row of page dots in unselectedColor, then one dot in selectedColor
 * at currentIndex plus a fractional offset. Callers set size, radius, space and the colours, then
 * move the highlight with setCurrent or by writing offset before a redraw. Nothing is drawn unless
 * there are at least two dots.
 */
package com.rendalor.cn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FlowIndicator extends View {

    public int currentIndex = 0;
    public int size = 0;
    public float radius = 10;
    public float space = 10;
    public float offset = 0;
    public int selectedColor = Color.DKGRAY;
    public int unselectedColor = Color.WHITE;

    public FlowIndicator(Context context) {
        this(context, null);
    }

    public FlowIndicator(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (this.size <= 1)
            return;

        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setAntiAlias(true);

        super.onDraw(canvas);

        float width = this.getWidth();
        float height = this.getHeight();

        float heightSize = height - this.getPaddingBottom() - this.getPaddingTop();

        // The row spans size diameters plus size-1 gaps and is centred. For example, width 200,
        // radius 10, space 10 and size 3 give a 80 px row, startX 60, and dot centres at 70, 100
        // and 130.
        float startX = (width - (radius * 2 * size + (size - 1) * space)) / 2;
        //draw background
        for (int i = 0; i < size; i++) {
            paint.setColor(unselectedColor);
            // Dots sit at half the view height, so top and bottom padding do not move them.
            canvas.drawCircle(startX + radius + i * (radius + radius + space), getHeight()/2, radius, paint);
        }

        //draw position
        paint.setColor(selectedColor);
        // The offset slides the highlight towards a neighbouring dot: index 1 with offset 0.5
        // gives centre 70 + 1.5 × 30 = 115. The offset is zeroed when it points past the first or
        // last dot, so the highlight never leaves the row.
        float off = offset;
        if (off > 0 && currentIndex >= size - 1)
            off = 0;
        else if (off < 0 && currentIndex <= 0)
            off = 0;
        canvas.drawCircle(startX + radius + (currentIndex + off) * (radius + radius + space), getHeight()/2, radius, paint);
    }

    public void setUnSelectedColor(int color) {
        unselectedColor = color;
    }
    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public void setCurrent(int index)
    {
        currentIndex = index;
        invalidate();
    }

    /**
     * Unlike setCurrent, this setter does not invalidate, and neither do setSpace or setSize.
     * Their changes show at the next draw.
     */
    public void setRadius(int val) {
        radius = val;
    }

    public void setSpace(int val) {
        space = val;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
