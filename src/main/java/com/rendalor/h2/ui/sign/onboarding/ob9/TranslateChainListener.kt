/*
 * Starts the stored animator when the listened animation ends; the fragment uses it to begin the
 * first row's full fade once that row has finished rising.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9

import android.animation.Animator
import android.animation.ObjectAnimator
import com.rendalor.h2.ui.sign.onboarding.ob5.PerfectTargetOb5CreatingScheduleFragment

class TranslateChainListener(private val animator: ObjectAnimator) : PerfectTargetOb5CreatingScheduleFragment.AnimatorListenerCompat {
    override fun onAnimationEnd(animation: Animator) {
        animator.start()
    }
}
