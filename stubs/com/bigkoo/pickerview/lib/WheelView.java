// Stand-in for Android-PickerView's com.bigkoo.pickerview.lib.WheelView: a vertical wheel that holds its adapter's items and a current index; dragging moves the index and reports the new one.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private int visibleCount = 7;
    private float lineSpacing = 1.6f;
    private int maxTextHeight;
    private int colorCenter = 0xff333333;
    private int colorOut = 0xffaaaaaa;
    private int dividerColor = 0xffdddddd;
    private String label;
    private Paint labelPaint;
    private float labelPadding;
    private OnItemSelectedListener selectedListener;
    private OnUserTouchListener touchListener;
    private float downY;
    private float offset;

    /** Told of every touch on the wheel. */
    public interface OnUserTouchListener {
        void onTouch(MotionEvent event);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(20);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Options wheels draw the label at the centre row only, as this wheel always does. */
    public void setIsOptions(boolean options) {
    }

    /** In sp. */
    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setVisibleCount(int count) {
        visibleCount = count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
        requestLayout();
    }

    public void setMaxTextHeight(int height) {
        maxTextHeight = height;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        colorCenter = color;
        invalidate();
    }

    /** The flag has no effect here. */
    public void setTextColorCenter(int color, boolean flag) {
        setTextColorCenter(color);
    }

    public void setTextColorOut(int color) {
        colorOut = color;
        invalidate();
    }

    /** The flag has no effect here. */
    public void setTextColorOut(int color, boolean flag) {
        setTextColorOut(color);
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setLabelPaint(Paint paint) {
        labelPaint = paint;
        invalidate();
    }

    public void setLabelPadding(float padding) {
        labelPadding = padding;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void setUserTouchListener(OnUserTouchListener listener) {
        touchListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        float text = maxTextHeight > 0 ? maxTextHeight : paint.getFontSpacing();
        return text * lineSpacing;
    }

    /** The index at the given distance from the current one, or -1 past either end of a non-cyclic wheel. */
    private int indexAt(int step) {
        int n = count(), i = currentItem + step;
        if (n == 0) return -1;
        if (cyclic) return ((i % n) + n) % n;
        return i >= 0 && i < n ? i : -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(height, heightSpec));
    }

    /**
     * Unlike the library wheel, which draws its items bent round a drum with a 3D look, this stub
     * draws flat rows of equal height around the centre. It draws one extra row past each edge,
     * shifted by the live drag offset.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), cx = getWidth() / 2f, cy = getHeight() / 2f;
        int shift = Math.round(offset / h);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int step = -visibleCount / 2 - 1; step <= visibleCount / 2 + 1; step++) {
            int index = indexAt(step - shift);
            if (index < 0) continue;
            float y = cy + (step * h) + (offset - shift * h);
            paint.setColor(step == 0 ? colorCenter : colorOut);
            String text = String.valueOf(adapter.getItem(index));
            canvas.drawText(text, cx, y - (paint.ascent() + paint.descent()) / 2, paint);
            if (step == 0 && label != null) {
                Paint lp = labelPaint != null ? labelPaint : paint;
                lp.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, cx + paint.measureText(text) / 2 + labelPadding, y - (lp.ascent() + lp.descent()) / 2, lp);
            }
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
    }

    /** A drag moves the wheel; on release it settles on the nearest item and reports it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = event.getY() - downY;
                invalidate();
                break;
            // Unlike the library, which lets a release fling on with its speed and animates to the
            // nearest item before reporting it, this wheel jumps there at once. With the current
            // item 5, a drag of 2.4 item heights downward gives steps 2 and item 3; the result is
            // clamped to the ends unless the wheel is cyclic. A drag under half an item reports
            // nothing.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(offset / itemHeight());
                offset = 0;
                int n = count();
                if (n > 0 && steps != 0) {
                    int index = cyclic ? indexAt(-steps) : Math.max(0, Math.min(n - 1, currentItem - steps));
                    setCurrentItem(index);
                    if (selectedListener != null) selectedListener.onItemSelected(index);
                }
                invalidate();
                break;
        }
        return true;
    }
}
