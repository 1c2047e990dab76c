/*
 * RecyclerView touch listener that claims a horizontal drag only in the directions enabled by
 * interceptLeft and interceptRight. It records the X position of the latest pointer to go down
 * and, on any move more than 15 pixels away from that point, intercepts if that direction is
 * enabled.
 */
package com.rendalor.kotlin.extensions

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class DynamicScrollDirectionEnforcer : RecyclerView.OnItemTouchListener {
    private var activePointerId = -1
    private var lastX = 0
    var interceptLeft = false
    var interceptRight = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, so 10.6 becomes 11.
                lastX = (e.x + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val pointerIndex = e.actionIndex
                activePointerId = e.getPointerId(pointerIndex)
                lastX = (e.getX(pointerIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = e.findPointerIndex(activePointerId)
                // The tracked pointer may be missing from this event, and then nothing is
                // intercepted.
                if (pointerIndex < 0) {
                    return false
                }
                val x = (e.getX(pointerIndex) + 0.5f).toInt()
                val dx = x - lastX
                // lastX is never updated on a move, so dx is measured from where the pointer went
                // down.
                return if (abs(dx) > 15) {
                    dx > 0 && interceptRight || dx < 0 && interceptLeft
                } else {
                    false
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
