/*
 * Base for adapters that build one View per data item by position.
 */
package listitem

import android.content.Context
import android.view.View

abstract class BaseItemAdapter<T> (
    val context: Context,
    val data: List<T>,
) {
    abstract fun createView(position: Int): View

    fun getCount(): Int = data.size
}
