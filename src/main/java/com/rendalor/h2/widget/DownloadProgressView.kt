/*
 * Draws a horizontal progress bar: a background rectangle with a coloured rectangle over its left
 * part, both clipped to a rounded rectangle built in onMeasure. Setting progress redraws the bar,
 * and both colours are read again on each draw.
 */
package com.rendalor.h2.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.rendalor.cn.lite.R

class DownloadProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var paint : Paint = Paint()

    /** 背景区域*/
    private val backgroundRect = RectF()
    /** 进度区域*/
    private val progressRect = RectF()

    private val clipPath = Path()

    /** 进度背景颜色*/
    var mProgressBackgroundColor: Int = resources.getColor(R.color.yoga_base_40_color)

    /** 进度条颜色*/
    var mProgressColor: Int = resources.getColor(R.color.yoga_base_color)

    /**
     * A percentage; the filled width is this fraction of the view width.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        paint.isAntiAlias = true
    }

    private fun drawBackground(canvas: Canvas) {
        paint.color = mProgressBackgroundColor
        canvas.drawRect(backgroundRect, paint)
    }

    private fun drawProgress(canvas: Canvas) {
        // Example: a 200px wide bar at progress 45 fills from 0 to 90px.
        progressRect.right = backgroundRect.width() * progress / 100f
        paint.color = mProgressColor
        canvas.drawRect(progressRect, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.clipPath(clipPath)
        drawBackground(canvas)
        drawProgress(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the spec sizes as given, whatever the mode, so the bar takes all the space it is
        // offered.
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(w, h)
        backgroundRect.set(0f, 0f, w.toFloat(), h.toFloat())
        progressRect.bottom = h.toFloat()
        clipPath.reset()
        // A corner radius of half the height gives the bar rounded ends.
        clipPath.addRoundRect(backgroundRect, backgroundRect.centerY(), backgroundRect.centerY(), Path.Direction.CCW)
    }
}
