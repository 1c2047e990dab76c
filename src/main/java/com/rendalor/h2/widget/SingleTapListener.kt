/*
 * Callback interface that receives the MotionEvent of a single tap.
 */
package com.rendalor.h2.widget

import android.view.MotionEvent

interface SingleTapListener {

    fun onTap(e:MotionEvent)
}
