/*
 * Clips everything the card draws to a rounded rectangle whose four corners have separate radii.
 * The radii are read once from XML attributes into an eight-slot array. Each draw call rebuilds
 * the clip path from the view's current size.
 */
package com.rendalor.cn.widget.cardView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.rendalor.cn.lite.R;

/**
 * CardView whose four corners each take their own radius from the rcv_* attrs.
 */
public class RadiusCardView extends CardView {
    /**
     * Holds x and y radius pairs in the order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left. Each corner stores the same value twice, so every corner is a
     * circular arc.
     */
    private final float[] radii = new float[8];
    private final Path clip = new Path();

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        radii[0] = radii[1] = ta.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadiu, 0);
        radii[2] = radii[3] = ta.getDimension(R.styleable.RadiusCardView_rcv_topRightRadiu, 0);
        radii[4] = radii[5] = ta.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadiu, 0);
        radii[6] = radii[7] = ta.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadiu, 0);
        ta.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        clip.reset();
        // The path is rebuilt on every draw so the clip follows size changes. With all four
        // attributes unset the radii are 0, and the clip is a plain rectangle.
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        // The save/restore pair keeps the clip from applying to whatever the parent draws after
        // this view.
        canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restore();
    }
}
