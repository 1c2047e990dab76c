/*
 * Transparent touch layer that turns taps into clicks on rectangular hot zones. Touches feed a
 * GestureDetector whose TapGestureListener calls back into onTap. Each zone's rectangle is then
 * scaled from the container size (mContainerWidth/Height) to this view's measured size before the
 * hit test. The caller supplies the zone list, the container size and the click listener.
 */
package com.rendalor.h2.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.rendalor.h2.model.HotZone

class HotZoneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), SingleTapListener {

    var mContainerWidth = 0
    var mContainerHeight = 0
    var mOnRegionClickListener: HotZoneClickListener? = null
    var mHotZoneList: MutableList<HotZone> = ArrayList()
    private val gestureDetector: GestureDetector =
        GestureDetector(context, TapGestureListener(this))


    override fun onTap(event: MotionEvent) {
        val hotZoneClicked = findZoneAt(event)
        if (mOnRegionClickListener != null && hotZoneClicked != null) {
            mOnRegionClickListener!!.onHotZoneClick(hotZoneClicked)
        }
    }

    private fun findZoneAt(event: MotionEvent): HotZone? {
        // Zones are checked in list order and the first match wins, so where zones overlap the
        // earlier entry gets the click.
        for (zone in mHotZoneList) {
            val transformRect = zone.transform(
                mContainerWidth.toFloat(),
                mContainerHeight.toFloat(),
                measuredWidth.toFloat(),
                measuredHeight.toFloat()
            )
            if (transformRect.contains(event.x, event.y)) {
                return zone
            }
        }
        return null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming here so the detector can see a tap; touches therefore never reach views beneath.
        return true
    }


}
