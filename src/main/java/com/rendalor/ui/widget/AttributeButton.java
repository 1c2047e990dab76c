/*
 * Button that, in each constructor, applies the AttributeView attributes right after the
 * superclass has set itself up.
 */
package com.rendalor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.rendalor.ui.ViewDrawableUtils;

/**
 * Button whose background, tints and compound drawable sizes come from the AttributeView attrs.
 */
public class AttributeButton extends AppCompatButton {
    public AttributeButton(Context context) {
        // Delegates with null attrs, so applyAttributes is still called for buttons made in code.
        this(context, null);
    }

    public AttributeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewDrawableUtils.applyAttributes(this, attrs);
    }

    public AttributeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // applyAttributes runs after the superclass has read its own attributes, so anything it
        // sets is applied last.
        super(context, attrs, defStyleAttr);
        ViewDrawableUtils.applyAttributes(this, attrs);
    }
}
