package app.text

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * <pre>
 * desc   : View扩展
 *</pre>
 */

/**
 * 将View绘制成Bitmap
 */
fun View.toBitmap(): Bitmap {
    // UNSPECIFIED lets the view take its natural size, since a view with no parent is never
    // measured or laid out. A zero width or height would make createBitmap throw.
    measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    layout(0, 0, measuredWidth, measuredHeight)

    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    canvas.save()
    return bitmap
}

/**
 * 设置纯色渐变背景GradientDrawable
 *
 * @param solidColor 背景色
 * @param cornerRadii 背景圆角配置，需要从左上角开始逆时针配置[topLeftX, topLeftY,topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX,bottomLeftY]
 */
fun View.setSolidBackground(@ColorInt solidColor: Int, cornerRadii: FloatArray) {
    // cornerRadii needs eight values, an x and a y radius for each corner.
    background = GradientDrawable().apply {
        setColor(solidColor)
        this.cornerRadii = cornerRadii
    }
}

/**
 * 设置渐变色背景GradientDrawable
 *
 * @param colors          渐变色数组
 * @param radii           背景圆角配置，需要从左上角开始逆时针配置[topLeftX, topLeftY,topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX,bottomLeftY]
 */
fun View.setGradientBackground(@ColorInt colors: IntArray, radii: FloatArray) {
    background = GradientDrawable().apply {
        // Colours run from left to right in array order.
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
        this.colors = colors
        this.cornerRadii = radii
    }
}

/**
 * 设置边框GradientDrawable
 *
 * @param strokeWidth       描边大小
 * @param strokeColor       描边颜色
 * @param cornerRadius      背景圆角
 * @param solidColor        背景色
 */
fun View.setStrokeBackground(strokeWidth: Int, @ColorInt strokeColor: Int, cornerRadius: Float, @ColorInt solidColor: Int) {
    // One radius rounds all four corners, and the stroke follows that same outline.
    background = GradientDrawable().apply {
        setColor(solidColor)
        setCornerRadius(cornerRadius)
        setStroke(strokeWidth, strokeColor)
    }
}
