/*
 * Turns numbers into pixel sizes or short decimal text.
 */
package app.common.extensions

import app.ctx.AppGlobals
import java.text.DecimalFormat

/**
 * Adding 0.5 before truncating rounds: 10 at density 2.75 gives 28.
 */
val Number.dp: Int get() = (this.toFloat() * AppGlobals.getContext().resources.displayMetrics.density + 0.5F).toInt()

// 最多保留两位小数
fun Number.toTrimmedString(): String = DecimalFormat("0.##").format(this)
