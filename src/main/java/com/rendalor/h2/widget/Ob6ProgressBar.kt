/*
 * Segmented progress bar: segmentCount rounded bars separated by segmentGap, painted activeColor
 * up to progress/max and inactiveColor after that. onMeasure derives the segment width and height
 * from the measure specs. onDraw turns the progress ratio into whole filled segments plus one
 * partly filled segment. setMax neither clamps nor redraws, while setProgress clamps to the
 * current max and invalidates, so set max before progress.
 */
package com.rendalor.h2.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.rendalor.cn.lite.R
import app.util3.CommonUtil
import app.ctx.AppGlobals
import resource.color

class Ob6ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val filledRect = RectF()
    private val unfilledRect = RectF()
    private val partialRect = RectF()

    private var segmentCount = 0
    private var segmentGap = 0f

    private var max = 0
    private var progress = 0

    /**
     * Sum of segment widths without the gaps; progress is mapped onto this length only.
     */
    private var totalWidth = 0f
    private var itemWidth = 0
    private var itemHeight = 0
    private var radius = 0f
    private var inactiveColor = 0
    private var activeColor = 0

    init {
        AppGlobals.context.obtainStyledAttributes(
            attrs,
            R.styleable.Ob6ProgressBar
        ).apply {
            // The defaults are 5 segments and a 7dp gap.
            inactiveColor = getColor(R.styleable.Ob6ProgressBar_normal_color, color(R.color.color_e5))
            activeColor = getColor(R.styleable.Ob6ProgressBar_select_color, color(R.color.yoga_base_color))
            segmentCount = getInteger(R.styleable.Ob6ProgressBar_sub_bar_num, 5)
            // The gap falls back to 7dp when the attribute is absent.
            segmentGap = getDimension(R.styleable.Ob6ProgressBar_sub_bar_padding, CommonUtil.dpToPx(context, 7f).toFloat())
            recycle()
        }
        initDefaults()
    }


    private fun initDefaults() {
        // At least one segment keeps the division by segmentCount in onMeasure from dividing by
        // zero.
        if (segmentCount < 1) {
            segmentCount = 1
        }
        // A fresh bar shows progress 1 of 10.
        max = 10
        progress = 1
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: width 248, 5 segments, gap 7 gives totalWidth 220 and itemWidth 44. Progress 3
        // of 10 gives progressWidth 66, which is 1 full segment plus a 22px partial one.
        val progressWidth = progress * totalWidth / max
        val progressItems: Int = (progressWidth / itemWidth).toInt()
        paint.color = activeColor
        for (i in 1..progressItems) {
            val left = (i - 1) * itemWidth + (i - 1) * segmentGap
            // Kotlin's indexed set maps to RectF.set(left, top, right, bottom), with the bottom
            // taken from the assigned value.
            filledRect[left, 0f, left + itemWidth] = itemHeight.toFloat()
            drawSegment(canvas, filledRect)
        }
        paint.color = inactiveColor
        val remaining: Int = segmentCount - progressItems
        if (remaining < 1) {
            return
        }
        // Inactive segments are drawn before the partial piece so that piece paints over the first
        // unfilled segment.
        for (i in progressItems + 1..segmentCount) {
            val left = (i - 1) * itemWidth + (i - 1) * segmentGap
            unfilledRect[left, 0f, left + itemWidth] = itemHeight.toFloat()
            drawSegment(canvas, unfilledRect)
        }
        paint.color = activeColor
        // When every segment is full, the early return above skips this step, and partialWidth
        // would be 0 anyway.
        val partialWidth: Float = progressWidth - progressItems * itemWidth
        if (partialWidth > 0) {
            // Left edge counts the gaps before this segment, matching the loops above.
            val left = progressItems * itemWidth + progressItems * segmentGap
            partialRect[left, 0f, left + partialWidth] = itemHeight.toFloat()
            drawSegment(canvas, partialRect)
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        itemHeight = MeasureSpec.getSize(heightSpec)
        radius = CommonUtil.divideInts(itemHeight, 2, 2).toFloat()
        totalWidth =
            MeasureSpec.getSize(widthSpec) - (segmentCount - 1) * segmentGap
        itemWidth = CommonUtil.divideScaled(
            totalWidth, segmentCount.toFloat(), 2
        ).toInt()
        // Rebuilt from the truncated itemWidth so progress maps onto the drawn segments, not onto
        // pixels lost to rounding.
        totalWidth = (segmentCount * itemWidth).toFloat()
    }

    private fun drawSegment(canvas: Canvas, rect: RectF) {
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    fun setMax(currentMax: Int){
        // Neither clamps the current progress nor invalidates; the new max shows on the next draw.
        max =currentMax
    }

    fun setProgress(currentProgress: Int){
        progress =currentProgress
        if(progress>max){
            progress=max
        }
        invalidate()
    }

}
