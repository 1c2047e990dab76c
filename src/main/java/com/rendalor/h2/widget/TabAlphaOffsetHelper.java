/*
 * Static hook that takes a scroll callback, an alpha value, an app bar layout and an offset; its
 * body is empty, so a call has no effect.
 */
package com.rendalor.h2.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 空实现的静态辅助方法。
 */
public final class TabAlphaOffsetHelper {

    public static void applyTabAlpha(TabAlphaOnOffsetChangedListener.ScrollCallback scrollCallback,
                                     int alpha, AppBarLayout appBarLayout, int offset){

    }
}
