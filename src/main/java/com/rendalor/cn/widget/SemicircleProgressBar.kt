/*
 * A TextView that draws a half ring across its top, over its text. A background arc spans the full
 * half circle, and a progress arc covers progress / max of it. Max, progress, colours and stroke
 * width come from XML attributes. Both setters redraw, and the max setter rejects values that are
 * not positive. Under wrap_content, measurement uses fixed sizes of 110 by 62 dp instead of the
 * text's size.
 */
package com.rendalor.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import app.util3.CommonUtil
import com.rendalor.cn.lite.R

class SemicircleProgressBar : AppCompatTextView {

    var progress: Int = 0
        @Keep
        set(value) {
            if (value < 0) throw IllegalArgumentException("SemicircleProgressBar value must >= 0")
            val max = this.max
            field = if (value > max) max else value
            invalidate()
        }

    /**
     * Nullable, with defaults supplied in onDraw; initAttrs fills these three fields.
     */
    private var backgroundColor: Int? = null

    private var progressColor: Int? = null

    private var strokeWidth: Int? = null

    /**
     * One stroke paint serves both arcs; onDraw switches its colour between them.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val rect = RectF()

    /**
     * 最大值
     */
    var max: Int = 100
        set(value) {
            // Zero is rejected too, so the progress / max division in onDraw never divides by
            // zero.
            if (value <= 0) throw IllegalArgumentException("SemicircleProgressBar value must >= 0")
            field = value
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.SemicircleProgressBar)
        // max is read before progress, so progress is clamped against the XML max; for example,
        // spb_max 50 with spb_progress 80 stores 50.
        max = typeArray.getInt(R.styleable.SemicircleProgressBar_spb_max, 100)
        progress = typeArray.getInt(R.styleable.SemicircleProgressBar_spb_progress, 0)
        backgroundColor = typeArray.getColor(
            2,
            resources.getColor(R.color.color_EDF3FF)
        )
        progressColor = typeArray.getColor(
            3,
            resources.getColor(R.color.color_6D77FF)
        )
        // Falls back to 14dp converted to pixels by CommonUtil.dpToPx.
        strokeWidth = typeArray.getInt(
            4,
            CommonUtil.dpToPx(context, 14f)
        )
        if (max <= 0 || progress < 0) {
            throw IllegalArgumentException("IncreasingTextView value must >= 0")
        }
        typeArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // super runs first, so the text is drawn and the arcs are painted over it.
        super.onDraw(canvas)
        paint.run {
            strokeWidth =
                (this@SemicircleProgressBar.strokeWidth ?: CommonUtil.dpToPx(context, 14f)).toFloat()
            color = this@SemicircleProgressBar.backgroundColor
                ?: resources.getColor(R.color.color_EDF3FF)

            // A square of side width, inset by half the stroke so the stroke stays inside the
            // view. With a width of 110dp and a 14dp stroke, the rect spans 7 to 103dp. The arc
            // ends sit at y = 55dp, and the round caps reach 62dp, the default height.
            rect.set(
                strokeWidth / 2,
                strokeWidth / 2,
                width - strokeWidth / 2,
                width - strokeWidth / 2
            )
            // Starts at nine o'clock and sweeps 180 degrees clockwise over the top to three
            // o'clock.
            canvas?.drawArc(rect, -180f, 180f, false, this)

            color = this@SemicircleProgressBar.progressColor
                ?: resources.getColor(R.color.color_6D77FF)
            // No progress arc is drawn at 0. Progress 30 with max 100 sweeps 54 degrees.
            if (progress > 0) {
                canvas?.drawArc(
                    rect,
                    -180f,
                    180 * (progress.toFloat() / max),
                    false,
                    this
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        var readWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var realHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        // AT_MOST, as from wrap_content, uses 110dp and 62dp in place of what super measured for
        // the text. EXACTLY and UNSPECIFIED use the spec's size unchanged.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            readWidthSize = CommonUtil.dpToPx(context, 110f)
        }
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            realHeightSize = CommonUtil.dpToPx(context, 62f)
        }
        setMeasuredDimension(readWidthSize, realHeightSize)
    }

}
