/*
 * Horizontal ruler whose labels show the value itself at every tenth unit.
 */
package com.rendalor.cn.widget.ScaleView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal ruler of whole units.
 */
public class HorizontalScaleScrollView extends BaseScaleView {
    public HorizontalScaleScrollView(Context context) {
        this(context, null);
    }

    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        // false selects the horizontal axis and 1 leaves labels undivided.
        super(context, attrs, false, 1);
    }
}
