/*
 * Plain View that runs ViewDrawableUtils.applyAttributes on its attribute set at the end of every
 * constructor.
 */
package com.rendalor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.rendalor.ui.ViewDrawableUtils;

/**
 * View whose background, tints and compound drawable sizes come from the AttributeView attrs.
 */
public class AttributeView extends View {
    public AttributeView(Context context) {
        // Delegates with null attrs, so applyAttributes is still called for views made in code.
        this(context, null);
    }

    public AttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewDrawableUtils.applyAttributes(this, attrs);
    }

    public AttributeView(Context context, AttributeSet attrs, int defStyleAttr) {
        // applyAttributes runs after View has read its own attributes, so anything it sets is
        // applied last.
        super(context, attrs, defStyleAttr);
        ViewDrawableUtils.applyAttributes(this, attrs);
    }
}
