/*
 * Converts a dp value to pixels using display density, plus 0.5.
 */
package app.util2

import android.content.Context

object DensityUtils {
    fun dpToPx(context: Context, dpValue: Float): Float {
        return (0.5f + (dpValue * context.resources.displayMetrics.density))
    }
}
