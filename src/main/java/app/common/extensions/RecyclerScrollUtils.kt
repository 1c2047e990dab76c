/*
 * Jumps a RecyclerView to its first item, only when the adapter has items.
 */
@file:JvmName("RecyclerScrollUtils")

package app.common.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToTop(){
    this.takeIf {
        it.adapter != null && it.adapter!!.itemCount > 0
    }?.run {
        // Other layout managers are left unscrolled; offset 0 puts item 0's top at the list's top.
        if (layoutManager is LinearLayoutManager) {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0,0 )
        }
    }
}
