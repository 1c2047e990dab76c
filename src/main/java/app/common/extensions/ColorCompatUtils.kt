/*
 * Resolves a color resource to its ARGB int through ContextCompat, for any Context.
 */
package app.common.extensions

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)
