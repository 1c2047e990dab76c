package app.common.extensions

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

@ColorInt
fun View.getColorRes(@ColorRes id: Int): Int {
    // Resolves through Resources alone, with no theme applied.
    return this.resources.getColor(id)
}

fun View.getStringRes(@StringRes id: Int): String {
    return this.resources.getString(id)
}
