package density

import app.common.extensions.dp
import app.common.extensions.toTrimmedString

/**
 * dp to px at the app's display density, rounded to the nearest pixel.
 */
object DensityUtils {
    @JvmStatic
    fun dp(value: Number): Int = value.dp

    @JvmStatic
    fun dp2px(value: Number): Int = value.dp

    @JvmStatic
    fun dpToPx(value: Number): Int = value.dp

    @JvmStatic
    fun dpToPxNumber(value: Number): Int = value.dp

    // 最多保留两位小数
    @JvmStatic
    fun formatDecimal(value: Number): String = value.toTrimmedString()
}
