/*
 * ConstraintLayout that, in each constructor, hands its attribute set to
 * ViewDrawableUtils.applyAttributes once the superclass is built.
 */
package com.rendalor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendalor.ui.ViewDrawableUtils;

/**
 * ConstraintLayout whose background, tints and compound drawable sizes come from the AttributeView attrs.
 */
public class AttributeConstraintLayout extends ConstraintLayout {
    public AttributeConstraintLayout(Context context) {
        // Passes null attrs on, so layouts built in code still go through applyAttributes.
        this(context, null);
    }

    public AttributeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewDrawableUtils.applyAttributes(this, attrs);
    }

    public AttributeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Called after super, so whatever applyAttributes sets replaces what the superclass took
        // from the same attributes.
        super(context, attrs, defStyleAttr);
        ViewDrawableUtils.applyAttributes(this, attrs);
    }
}
