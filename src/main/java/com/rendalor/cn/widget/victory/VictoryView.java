/*
 * A frame layout that records the display's width and height in pixels when it is constructed.
 */
package com.rendalor.cn.widget.victory;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VictoryView extends FrameLayout {
    public int screenWidth, screenHeight;

    public VictoryView(@NonNull Context context) {
        this(context, null);
    }

    public VictoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VictoryView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateScreenSize();
    }

    /**
     * Reads the display metrics rather than this view's own size, so the fields keep the values
     * read here until this method is called again.
     */
    public final void updateScreenSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }
}
