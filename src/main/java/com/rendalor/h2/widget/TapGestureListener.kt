/*
 * Passes single taps to a SingleTapListener only after GestureDetector has ruled out a double tap,
 * then returns the superclass result.
 */
package com.rendalor.h2.widget

import android.view.GestureDetector
import android.view.MotionEvent

class TapGestureListener(private val listener: SingleTapListener) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        listener.onTap(e)
        return super.onSingleTapConfirmed(e)
    }
}
