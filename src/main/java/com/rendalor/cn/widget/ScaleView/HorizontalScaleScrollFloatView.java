package com.rendalor.cn.widget.ScaleView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal ruler in tenths: 605 stands for 60.5, and the labels show whole units.
 */
public class HorizontalScaleScrollFloatView extends BaseScaleView {
    public HorizontalScaleScrollFloatView(Context context) {
        this(context, null);
    }

    public HorizontalScaleScrollFloatView(Context context, AttributeSet attrs) {
        super(context, attrs, false, 10);
    }
}
