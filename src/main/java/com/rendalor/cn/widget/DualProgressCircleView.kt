/*
 * Draws two concentric progress rings centred in the view. Each ring is a full background circle
 * with a coloured arc over it, starting at twelve o'clock and sweeping clockwise. An icon sits at
 * the arc's end point and switches to a wider "full" icon at exactly 100. Diameters, colours and
 * icons come from XML attributes in the constructor, which then builds the paints.
 * setCurrentProgress validates both values, stores them and triggers onDraw.
 */
package com.rendalor.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.rendalor.cn.lite.R
import java.security.InvalidParameterException
import density.DensityUtils
import androidx.core.content.ContextCompat
import kotlin.math.cos
import kotlin.math.sin

class DualProgressCircleView : View {

    /**
     * Diameters are in pixels and include the stroke: drawRing places the stroke's centre line at
     * (size - strokeWidth) / 2, so the ring's outer edge meets the diameter.
     */
    private var outerSize = DensityUtils.dp(120)

    private var innerSize = DensityUtils.dp(80)

    private var outerColorRes = R.color.color_6D77FF

    private var innerColorRes = R.color.color_FF5656

    /**
     * Kept as fields so drawRing refills them in place on every draw.
     */
    private val outerRect = RectF()

    private val innerRect = RectF()

    /**
     * Not read from attributes; both rings share this track colour.
     */
    private var bgColorRes = R.color.color_F8F8F8

    private var strokeWidth = DensityUtils.dp(14)

    /**
     * Square icon size used below 100; the two sizes after it give a 24 by 14 dp icon at 100.
     */
    private val iconSize = DensityUtils.dp(14)

    private val fullIconWidth = DensityUtils.dp(24)

    private val fullIconHeight = DensityUtils.dp(14)

    /**
     * Assigned by initPaints at the end of the constructor, before any draw can happen.
     */
    private lateinit var mPaintBg: Paint

    private lateinit var mPaintOuter: Paint

    private lateinit var mPaintInner: Paint

    // Icons drawn at the end of each arc; the full variants are used at 100%
    private var outerIcon: Drawable? = null
    private var outerFullIcon: Drawable? = null
    private var innerIcon: Drawable? = null
    private var innerFullIcon: Drawable? = null

    /**
     * Percentages from 0 to 100, kept in range by setCurrentProgress.
     */
    private var outerProgress = 0
    private var innerProgress = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DualProgressCircleView)
        // Dimensions fall back to 120dp and 80dp when the attribute is absent, truncated to whole
        // pixels.
        outerSize = typedArray.getDimension(R.styleable.DualProgressCircleView_diameter_outer, DensityUtils.dp(120).toFloat()).toInt()
        innerSize = typedArray.getDimension(R.styleable.DualProgressCircleView_diameter_inner, DensityUtils.dp(80).toFloat()).toInt()
        outerColorRes = typedArray.getResourceId(R.styleable.DualProgressCircleView_color_res_id_outer, R.color.color_6D77FF)
        innerColorRes = typedArray.getResourceId(R.styleable.DualProgressCircleView_color_res_id_inner, R.color.color_FF5656)
        outerIcon = context.resources.getDrawable(
            typedArray.getResourceId(R.styleable.DualProgressCircleView_progress_icon_outer, R.drawable.icon_target_time)
        )
        innerIcon = context.resources.getDrawable(
            typedArray.getResourceId(R.styleable.DualProgressCircleView_progress_icon_inner, R.drawable.icon_target_calories)
        )
        outerFullIcon = context.resources.getDrawable(
            typedArray.getResourceId(R.styleable.DualProgressCircleView_complete_icon_outer, R.drawable.icon_target_time_shadow)
        )
        innerFullIcon = context.resources.getDrawable(
            typedArray.getResourceId(R.styleable.DualProgressCircleView_complete_icon_inner, R.drawable.icon_target_calories_shadow)
        )
        // Recycled only after every attribute has been read.
        typedArray.recycle()
        // Runs after the colour attributes are read, so the paints use the XML colours instead of
        // the field defaults.
        initPaints()
    }

    private fun initPaints() {
        mPaintBg = createPaint(bgColorRes)
        mPaintOuter = createPaint(outerColorRes)
        mPaintInner = createPaint(innerColorRes)
    }

    private fun createPaint(colorRes: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // Qualified with this@ because Paint has its own strokeWidth property inside apply.
            // All three paints share this width and use round caps, so arc ends are rounded.
            strokeWidth = this@DualProgressCircleView.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, colorRes)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The outer ring is drawn first; each call draws its own background circle and arc, so
        // later drawing covers earlier drawing where they overlap.
        drawRing(true, canvas)
        drawRing(false, canvas)
    }

    private fun drawRing(isOuter: Boolean, canvas: Canvas) {
        // The centre comes from the laid-out size, not from outerSize, so the rings stay centred
        // when resolveSize grants more room.
        val centerX = width / 2
        // The vertical centre is taken from the height
        val centerY = height / 2

        // Integer arithmetic: with the defaults, (120dp - 14dp) / 2 gives 53dp, and 53 + 7
        // half-stroke reaches 60dp, half the outer diameter.
        val radius = ((if (isOuter) {
            outerSize
        } else {
            innerSize
        }) - strokeWidth) / 2

        val progress = if (isOuter) {
            outerProgress
        } else {
            innerProgress
        }
        // Progress 25 gives 90 degrees and 100 gives 360.
        val angle = progress * 360F / 100

        // The full circle is drawn before the arc so the arc paints over it.
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), mPaintBg)

        (if (isOuter) outerRect else innerRect).apply {
            set(
                (centerX - radius).toFloat(),
                (centerY - radius).toFloat(),
                (centerX + radius).toFloat(),
                (centerY + radius).toFloat()
            )
            // Starting at -90 degrees puts the arc's start at the top. A positive sweep runs
            // clockwise in canvas coordinates, and useCenter false draws only the stroke.
            canvas.drawArc(this, -90f, angle, false, if (isOuter) {
                mPaintOuter
            } else {
                mPaintInner
            })
        }

        // Position of the arc's end point
        val angleRad = Math.toRadians((angle - 90).toDouble())
        // The -90 shift matches the arc's start. At progress 25, angle 90 gives 0 radians, so the
        // icon sits at (centerX + radius, centerY), on the right side.
        val iconX = centerX + radius * cos(angleRad).toFloat()
        val iconY = centerY + radius * sin(angleRad).toFloat()

        // Only progress equal to 100 selects the full variant; 99 still uses the normal icon.
        var icon = if (isOuter) {
            if (progress == 100) {
                outerFullIcon
            } else {
                outerIcon
            }
        } else {
            if (progress == 100) {
                innerFullIcon
            } else {
                innerIcon
            }
        }

        val iconWidth = if (progress == 100) {
            fullIconWidth
        } else {
            iconSize
        }

        val iconHeight = if (progress == 100) {
            fullIconHeight
        } else {
            iconSize
        }

        // Bounds are centred on the arc's end point. toInt truncates, so edges can shift by under
        // a pixel. The icon is skipped if its drawable is null.
        icon?.setBounds(
            (iconX - iconWidth / 2f).toInt(),
            (iconY - iconHeight / 2f).toInt(),
            (iconX + iconWidth / 2f).toInt(),
            (iconY + iconHeight / 2f).toInt()
        )
        icon?.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions ask for the outer diameter. resolveSize returns it for wrap_content
        // unless the parent allows less, and returns the parent's size under EXACTLY.
        val desiredSize = outerSize
        setMeasuredDimension(
            resolveSize(desiredSize, widthMeasureSpec),
            resolveSize(desiredSize, heightMeasureSpec)
        )
    }

    /**
     * @param outerProgress progress of the outer ring, 0-100
     * @param innerProgress progress of the inner ring, 0-100
     */
    fun setCurrentProgress(outerProgress: Int, innerProgress: Int) {
        // Both values are checked before either is stored, so an out-of-range call throws and
        // leaves both previous values in place.
        if (outerProgress < 0 || outerProgress > 100 || innerProgress < 0 || innerProgress > 100) {
            throw InvalidParameterException("progress must between 0 and 100")
        }
        this.outerProgress = outerProgress
        this.innerProgress = innerProgress
        invalidate()
    }


}
