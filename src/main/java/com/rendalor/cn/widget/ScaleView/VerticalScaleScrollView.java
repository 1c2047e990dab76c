/*
 * Vertical ruler whose labels show the value itself at every tenth unit.
 */
package com.rendalor.cn.widget.ScaleView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Vertical ruler of whole units.
 */
public class VerticalScaleScrollView extends BaseScaleView {
    public VerticalScaleScrollView(Context context) {
        this(context, null);
    }

    public VerticalScaleScrollView(Context context, AttributeSet attrs) {
        // true selects the vertical axis and 1 leaves labels undivided.
        super(context, attrs, true, 1);
    }
}
