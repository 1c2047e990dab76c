/*
 * Image view that runs ViewDrawableUtils.applyAttributes on its attribute set at the end of every
 * constructor.
 */
package com.rendalor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.rendalor.ui.ViewDrawableUtils;

/**
 * ImageView whose background, tints and compound drawable sizes come from the AttributeView attrs.
 */
public class AttributeImageView extends AppCompatImageView {
    public AttributeImageView(Context context) {
        // Delegates with null attrs, so applyAttributes is still called for image views made in
        // code.
        this(context, null);
    }

    public AttributeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewDrawableUtils.applyAttributes(this, attrs);
    }

    public AttributeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // applyAttributes runs after the superclass has read its own attributes, so anything it
        // sets is applied last.
        super(context, attrs, defStyleAttr);
        ViewDrawableUtils.applyAttributes(this, attrs);
    }
}
