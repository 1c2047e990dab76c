/*
 * Draws a horizontal selector with five stops and lets the user drag a thumb between them.
 * onSizeChanged places the dots, and onDraw paints a grey track, a gradient segment from the
 * anchor dot to the thumb, and the thumb drawable. onTouchEvent moves the thumb while reporting
 * fractional progress to the listener, and releasing the drag snaps the thumb to the closest dot
 * and reports that index. setProgress may be called before layout because it only stores indices,
 * and onSizeChanged later derives the thumb position from thumbIndex.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import density.DensityUtils
import com.rendalor.cn.lite.R
import com.rendalor.plugin.droidassist.LogTransform
import kotlin.math.abs

class Ob9SelectBar @JvmOverloads constructor(
    ctx: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) :
    View(ctx, attributeSet, defStyle) {


    private val dotSize = DensityUtils.dpToPx(6)
    private val strokeWidth = DensityUtils.dpToPx(14)
    private val endDrawableSize = DensityUtils.dpToPx(24)
    /**
     * Both end dots are inset by half the thumb size, so the thumb drawable at either end stays
     * inside the view.
     */
    private val firstDotXY: Float = endDrawableSize.toFloat() / 2
    private val thumbDrawable: Drawable = resources.getDrawable(R.drawable.ic_ob9_select_bar)
    private var thumbPosition: PointF = PointF()
    /**
     * Whole pixels between neighbouring dots. The division in onSizeChanged truncates, so the
     * spacing is always an integer.
     */
    private var segmentWidth = 0
    /**
     * Index of the dot the gradient starts from. Only setProgress changes it.
     */
    private var anchorIndex: Int = 2
    /**
     * Index of the dot the thumb rests on. It is kept so that onSizeChanged can place the thumb
     * again after every resize.
     */
    private var thumbIndex: Int = 3
    private var isDragging = false
    /**
     * Last x seen during a drag. A move applies only the difference, so grabbing the thumb
     * off-centre does not make it jump.
     */
    private var lastTouchX = 0F
    private val dotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val barPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@Ob9SelectBar.strokeWidth.toFloat()
    }
    /**
     * Holds five dots. The touch clamp and onProgress hard-code indices 0 and 4, so changing the
     * count means updating those too. Coordinates stay at zero until onSizeChanged runs.
     */
    private var dots: MutableList<PointF> = mutableListOf(
        PointF(),
        PointF(),
        PointF(),
        PointF(),
        PointF()
    )
    private var listener: SelectBarListener? = null

    private fun getEndDrawableBounds(): Rect {
        return Rect(
            (thumbPosition.x - endDrawableSize.toFloat() / 2).toInt(),
            (thumbPosition.y - endDrawableSize.toFloat() / 2).toInt(),
            (thumbPosition.x + endDrawableSize.toFloat() / 2).toInt(),
            (thumbPosition.y + endDrawableSize.toFloat() / 2).toInt()
        )
    }

    /**
     * Compares horizontal distance only. The strict less-than keeps the lower index on a tie, so a
     * thumb midway between dots 1 and 2 gives 1. Returns -1 only when dots is empty.
     */
    private fun nearestDotIndex(): Int {
        var nearestDotIndex = -1
        var minDistance = Float.MAX_VALUE

        for ((index, dot) in dots.withIndex()) {
            val distance = abs(dot.x - thumbPosition.x)
            if (distance < minDistance) {
                minDistance = distance
                nearestDotIndex = index
            }
        }
        return nearestDotIndex
    }

    /**
     * Tests the touch against the inclusive square from getEndDrawableBounds, which is
     * endDrawableSize wide and centred on thumbPosition.
     */
    private fun isTouchOnThumb(touchX: Float, touchY: Float): Boolean {
        val bounds = getEndDrawableBounds()
        bounds.let {
            return touchX >= it.left && touchX <= it.right && touchY >= it.top && touchY <= it.bottom
        }
    }

    /**
     * Moves only x, because every dot shares the centre y, and then reports the final index
     * through onSelected.
     */
    private fun snapToNearestDot() {
        nearestDotIndex().let {
            if (it != -1) {
                thumbPosition.x = dots[it].x
                thumbIndex = it
                listener?.onSelected(it)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val heightHalf = height / 2
        // barPaint is shared with the gradient pass below. Clearing the shader lets the colour
        // apply; otherwise the grey track would be drawn with the previous frame's gradient.
        barPaint.shader = null
        barPaint.color = resources.getColor(R.color.color_F4F4F4)
        canvas.drawLine(
            firstDotXY,
            heightHalf.toFloat(),
            width - firstDotXY,
            heightHalf.toFloat(),
            barPaint
        )
        // 绘制灰色圆点
        dotPaint.color = resources.getColor(R.color.color_C9C9C9)
        dots.forEach {
            canvas.drawCircle(it.x, it.y, dotSize / 2f, dotPaint)
        }
        // 绘制渐变线
        val anchorDot = dots[anchorIndex]
        val isRight = thumbPosition.x > anchorDot.x
        // On either side, color_D38DFF sits at the anchor end and color_6C60FE at the thumb end.
        // The start and end points are swapped so the gradient always runs left to right.
        val gradient = if (isRight)
            LinearGradient(
                anchorDot.x,
                0f,
                thumbPosition.x,
                0f,
                intArrayOf(
                    resources.getColor(R.color.color_D38DFF),
                    resources.getColor(R.color.color_6C60FE)
                ), floatArrayOf(0F, 1F),
                Shader.TileMode.CLAMP
            ) else LinearGradient(
            thumbPosition.x,
            0f,
            anchorDot.x,
            0f,
            intArrayOf(
                resources.getColor(R.color.color_6C60FE),
                resources.getColor(R.color.color_D38DFF)
            ), floatArrayOf(0F, 1F),
            Shader.TileMode.CLAMP
        )
        barPaint.shader = gradient
        canvas.drawLine(
            anchorDot.x, heightHalf.toFloat(),
            thumbPosition.x, heightHalf.toFloat(), barPaint
        )

        // 绘制白色圆点
        dotPaint.color = resources.getColor(R.color.cn_white_base_color)
        dots.forEach {
            // The range is inclusive, so the anchor dot and a dot under a resting thumb are
            // repainted white. With the thumb on the anchor, only that one dot qualifies.
            if (if (isRight) it.x in anchorDot.x..thumbPosition.x else it.x in thumbPosition.x..anchorDot.x) {
                canvas.drawCircle(it.x, it.y, dotSize / 2f, dotPaint)
            }
        }

        thumbDrawable.setBounds(
            (thumbPosition.x - endDrawableSize.toFloat() / 2).toInt(),
            (thumbPosition.y - endDrawableSize.toFloat() / 2).toInt(),
            (thumbPosition.x + endDrawableSize.toFloat() / 2).toInt(),
            (thumbPosition.y + endDrawableSize.toFloat() / 2).toInt()
        )
        thumbDrawable.draw(canvas)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a width of 300 px with a 24 px thumb gives (300 - 24) / 4 = 69, so the dots sit
        // at x 12, 81, 150, 219 and 288.
        segmentWidth = ((width - 2 * firstDotXY) / (dots.size - 1)).toInt()
        for (i in dots.indices) {
            dots[i].set(firstDotXY + i * segmentWidth, h / 2f)
        }
        // Puts the thumb back on its stored dot. This also applies any setProgress call made
        // before the first layout.
        thumbPosition.set(dots[thumbIndex].x, dots[thumbIndex].y)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A drag starts only on the thumb. A down event anywhere else falls through to
                // View's default handling.
                if (isTouchOnThumb(event.x, event.y)) {
                    isDragging = true
                    lastTouchX = event.x
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    val deltaX = event.x - lastTouchX
                    lastTouchX = event.x
                    // The thumb follows the finger freely between dots here; snapping happens only
                    // on release.
                    thumbPosition.x += deltaX
                    if (thumbPosition.x > dots[4].x) {
                        thumbPosition.x = dots[4].x
                    } else if (thumbPosition.x < dots[0].x) {
                        thumbPosition.x = dots[0].x
                    }
                    var nearMinOffsetScale = 0f
                    var nearMinIndex = 0
                    // Finds the dot at or left of the thumb within one segment, and the loop keeps
                    // the last match. With the example spacing, x 150 gives dot 2 with fraction 0
                    // rather than dot 1 with fraction 1, and x 100 gives dot 1 with (100 - 81) /
                    // 69 ≈ 0.28.
                    dots.forEachIndexed { index, pointF ->
                        if (thumbPosition.x >= pointF.x && thumbPosition.x - pointF.x <= segmentWidth) {
                            nearMinOffsetScale =
                                (thumbPosition.x - pointF.x) / segmentWidth
                            nearMinIndex = index
                        }
                    }
                    if (nearMinOffsetScale < 0f) {
                        nearMinOffsetScale = 0f
                    }
                    if (nearMinOffsetScale > 1f) {
                        nearMinOffsetScale = 1f
                    }
                    LogTransform.d(
                        "com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9SelectBar.onTouchEvent(android.view.MotionEvent)",
                        "TAG",
                        "nearMinOffsetScale = $nearMinOffsetScale"
                    )
                    // Reports the segment as its left and right dot indices plus the fraction
                    // across it. At the last dot, both indices are 4.
                    listener?.onProgress(
                        nearMinIndex,
                        if (nearMinIndex < 4) nearMinIndex + 1 else nearMinIndex,
                        nearMinOffsetScale
                    )
                    invalidate()
                    // Stops an enclosing scrolling parent from taking over the gesture once a drag
                    // is moving.
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }

            // Cancel is treated like a release, so an interrupted drag still snaps and reports a
            // selection.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                    snapToNearestDot()
                    invalidate()
                    return true
                } else {
                    // Hands interception back to the parent when no drag was in progress.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Out-of-range indices are ignored and change nothing. Unlike a drag release, this method does
     * not call onSelected.
     */
    fun setProgress(start: Int, end: Int) {
        if (start < 0 || end < 0 || start >= dots.size || end >= dots.size) {
            return
        }
        anchorIndex = start
        thumbIndex = end
        thumbPosition.set(dots[end].x, dots[thumbIndex].y)
        invalidate()
    }

    fun setListener(listener: SelectBarListener) {
        this.listener = listener
    }

    /**
     * onProgress fires on every move during a drag, and onSelected fires once when the drag ends.
     */
    interface SelectBarListener {
        fun onSelected(index: Int)
        fun onProgress(leftIndex: Int, rightIndex: Int, nearMinOffsetScale: Float)
    }
}
