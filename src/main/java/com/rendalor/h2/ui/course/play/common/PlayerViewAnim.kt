package com.rendalor.h2.ui.course.play.common

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import com.rendalor.cn.lite.R

/**
 * The show/hide animations of the player's panels and the brightness icons of the gesture overlay.
 */
object PlayerViewAnim {
    enum class Anim {
        IN_ALPHA,
        OUT_ALPHA,
        IN_TRANSLATE_RIGHT,
        OUT_TRANSLATE_RIGHT,
        IN_TRANSLATE_BOTTOM,
        OUT_TRANSLATE_BOTTOM,
        PLAY_MENU_TIPS
    }

    private val shared = HashMap<Anim, Animation>()

    /** A new animation of the kind; panels slide by their own size. */
    fun createAnimation(anim: Anim, context: Context): Animation {
        if (anim == Anim.PLAY_MENU_TIPS) return AnimationUtils.loadAnimation(context, R.anim.anim_scale_big_small)
        val animation = when (anim) {
            Anim.IN_ALPHA -> AlphaAnimation(0f, 1f)
            Anim.OUT_ALPHA -> AlphaAnimation(1f, 0f)
            Anim.IN_TRANSLATE_RIGHT -> translate(1f, 0f, 0f, 0f)
            Anim.OUT_TRANSLATE_RIGHT -> translate(0f, 1f, 0f, 0f)
            Anim.IN_TRANSLATE_BOTTOM -> translate(0f, 0f, 1f, 0f)
            else -> translate(0f, 0f, 0f, 1f)
        }
        animation.duration = 300
        return animation
    }

    /** One shared instance per kind, so a running one can be cancelled. */
    fun getAnimation(anim: Anim, context: Context): Animation =
        shared.getOrPut(anim) { createAnimation(anim, context) }

    /** The indicator for brightness levels 0..42 (one icon serves every level). */
    fun brightnessIcons() = IntArray(43) { R.drawable.icon_brightness_indicator }

    private fun translate(fromX: Float, toX: Float, fromY: Float, toY: Float) = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
        Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
    )
}
