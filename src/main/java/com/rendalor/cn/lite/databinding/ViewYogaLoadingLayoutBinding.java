/*
 * Wraps a FrameLayout as a view binding's root; getRoot returns the object currently held in the
 * public rootView field.
 */
package com.rendalor.cn.lite.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewYogaLoadingLayoutBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
