/*
 * Builds one View per list item, picking the view kind from the item's runtime type and styling it
 * from a shared ItemStyle, but gives two specific string labels their own look. A "VIP" string or
 * the downloaded-session string overrides the background and text color that the style would give.
 * Int, Bitmap and Drawable items become image views, anything else becomes an empty View, and
 * every result gets its width and height from the style or WRAP_CONTENT.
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
import androidx.core.content.ContextCompat
import app.text.setGradientBackground
import app.text.setSolidBackground
import app.text.setStrokeBackground
import com.rendalor.cn.lite.R
import style.ItemStyle
import density.DensityUtils

/**
 * 自定义列表项适配器实现类
 */
class StyledItemAdapter<T> (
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
                    // Each padding side uses its own override or falls back to config.padding, and
                    // each corner of the radius array takes its own override or config.radius.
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

                    // Branches are tried in order. "VIP" always gets the solid black base color
                    // with the configured corners, even when a gradient is set. The gradient comes
                    // next, so the downloaded label only gets its stroke style when startColor or
                    // endColor is null.
                    when {
                        item == "VIP"-> setSolidBackground(
                            context.resources.getColor(R.color.cn_black_base_color),
                            radius
                        )
                        config.startColor != null && config.endColor != null -> {
                            // 渐变背景
                            setGradientBackground(
                                colors = intArrayOf(config.startColor!!, config.endColor!!),
                                radii = radius
                            )
                        }
                        item == context.getString(R.string.cn_session_downloaded_text) ->{
                            // This style draws a 0.5dp stroke with 2dp corners on a white fill and
                            // ignores the per-corner radius array built above.
                            setStrokeBackground(
                                strokeWidth = DensityUtils.dp2px(0.5),  // 描边宽度
                                strokeColor = context.resources.getColor(R.color.yoga_base_color),
                                cornerRadius = DensityUtils.dp2px(2).toFloat(),
                                solidColor = context.resources.getColor(R.color.cn_white_base_color)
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

                        // Text color is chosen separately from the background, so with a gradient
                        // configured the downloaded label still gets yoga_base_color text over the
                        // gradient.
                        val textColor = when{
                            item == "VIP" -> ContextCompat.getColor(context, R.color.vip_start_color)
                            item == context.getString(R.string.cn_session_downloaded_text) -> ContextCompat.getColor(
                                context,
                                R.color.yoga_base_color
                            )
                            else -> config.textColor
                        }
                        setTextColor(textColor)
                        // config.textSize is applied in pixels; when it is null, the view's own
                        // current size is kept.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize?:textSize)
                        // addView resolves to the enclosing LinearLayout, making the text view its
                        // only child.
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
            // A null width or height in the style becomes WRAP_CONTENT for every kind of view
            // built above.
            layoutParams = ViewGroup.LayoutParams(
                config.width?: ViewGroup.LayoutParams.WRAP_CONTENT,
                config.height?:ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
