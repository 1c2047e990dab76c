/*
 * Builds one standalone View per list item, picking the view kind from the item's runtime type and
 * styling it from a shared ItemStyle. Strings become a padded, rounded container holding a text
 * view. Int, Bitmap and Drawable items become image views, and any other item becomes an empty
 * View.
 */
package listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.text.setGradientBackground
import app.text.setSolidBackground
import style.ItemStyle

/**
 * 仅仅实现了基本Item样式的适配器
 *
 */
class PlainItemAdapter<T> (
    context: Context,
    data: List<T>,
    val config: ItemStyle
) : BaseItemAdapter<T>(context, data){

    override fun createView(position: Int): View {
        val item = data[position]
        return when (item) {
            is String -> {
                 LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    // Each padding side uses its own override or falls back to config.padding; for
                    // example, padding 8 with paddingLeft 16 gives 16, 8, 8, 8.
                    gravity = Gravity.CENTER

                    // 设置内边距
                    setPadding(
                        config.paddingLeft?:config.padding, config.paddingTop?:config.padding, config.paddingRight?:config.padding, config.paddingBottom?:config.padding
                    )

                    // 设置圆角背景
                    val radius = floatArrayOf(
                        config.topLeftRadius ?: config.radius, config.topLeftRadius ?: config.radius, // top-left
                        config.topRightRadius ?: config.radius, config.topRightRadius ?: config.radius, // top-right
                        config.bottomRightRadius ?:  config.radius, config.bottomRightRadius ?: config.radius, // bottom-right
                        config.bottomLeftRadius?:  config.radius, config.bottomLeftRadius ?: config.radius // bottom-left
                    )

                    // The radius array holds an x and y value per corner, and each corner takes
                    // its own override or config.radius. A gradient is drawn only when both
                    // startColor and endColor are set; otherwise backgroundColor fills the shape.
                    when {
                        config.startColor != null && config.endColor != null -> {
                            // 渐变背景
                            setGradientBackground(
                                colors = intArrayOf(config.startColor!!, config.endColor!!),
                                radii = radius
                            )
                        }
                        else -> {
                            // 普通背景
                            setSolidBackground(config.backgroundColor, radius)
                        }
                    }
                    // 添加文本视图
                     AppCompatTextView(context).apply {
                        text = item.toString()
                        setTextColor(config.textColor)
                        // config.textSize is applied in pixels; when it is null, the view's
                        // current textSize is reapplied unchanged.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize?:textSize)
                        // addView resolves to the enclosing LinearLayout, because a text view has
                        // no addView, so the text becomes the container's only child.
                        addView(this)
                    }
                }
            }

            is Int -> {
                AppCompatImageView(context).apply {
                    // An Int item is treated as a drawable resource id.
                    setImageResource(item)
                }
            }

            is Bitmap -> {
                AppCompatImageView(context).apply {
                    setImageBitmap(item)
                }
            }

            is Drawable -> {
                AppCompatImageView(context).apply {
                    setImageDrawable(item)
                }
            }

            else -> {
                View(context)
            }
        }.apply {
            // These params are applied to whichever view was built, and a null width or height
            // becomes WRAP_CONTENT.
            layoutParams = ViewGroup.LayoutParams(
                config.width?: ViewGroup.LayoutParams.WRAP_CONTENT,
                config.height?:ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
