package resource

import androidx.core.content.ContextCompat
import app.ctx.AppGlobals

/** Resource lookups through the application context, for views that have no context at hand. */
fun string(id: Int): String = AppGlobals.getContext().getString(id)

fun getString(id: Int): String = string(id)

fun color(id: Int): Int = ContextCompat.getColor(AppGlobals.getContext(), id)
