/*
 * Static hook that takes an offset listener and an alpha value, and does nothing.
 */
package com.rendalor.h2.widget;

/**
 * 空实现的静态辅助方法。
 */
public final class AlphaOffsetHelper {

    public static void applyAlpha(AlphaOnOffsetChangedListener.OffsetListener listener, int alpha){

    }

}
