package app.common.extensions

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import io.reactivex.disposables.Disposable

@ColorInt
fun View.getColorRes(@ColorRes id: Int): Int {
    // Resolves through Resources alone, with no theme applied.
    return this.resources.getColor(id)
}

fun View.getStringRes(@StringRes id: Int): String {
    return this.resources.getString(id)
}

/**
 * Disposes the tasks once the view leaves the window, so a page's pending timers and copies end
 * with it.
 */
fun View.disposeOnDetach(vararg tasks: Disposable) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            tasks.forEach { it.dispose() }
            v.removeOnAttachStateChangeListener(this)
        }
    })
}
