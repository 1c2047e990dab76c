/*
 * Scales and shifts ViewPager pages by their offset from the centre, with a smaller base scale and
 * a larger shift when isPad is true. Example with isPad false: a page one position to the right
 * gets scale 0.88 - 0.12 = 0.76 and a translationX of -0.15 times its width, which pulls it toward
 * the centre.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.view

import android.view.View
import androidx.viewpager.widget.ViewPager

class Ob9TransitionBannerTransformer(isPad: Boolean) : ViewPager.PageTransformer {

    private var centerScale = if (isPad) 0.78f else 0.88f
    private var translationFactor = if (isPad) 0.24000001f else 0.15f

    override fun transformPage(page: View, position: Float) {
        val scale: Float
        when {
            position < 0 -> {
                scale = centerScale + 0.12f * position
                page.translationX = -page.width * translationFactor * position
            }

            position == 0f -> {
                scale = centerScale
                page.translationX = 0f
            }

            position > 0 -> {
                scale = centerScale - 0.12f * position
                page.translationX = -page.width * translationFactor * position
            }

            else -> {
                scale = 1f
            }
        }
        page.scaleX = scale
        page.scaleY = scale
    }
}
