/*
 * Two argument-free callbacks, one for skip and one for complete.
 */
package app.onboarding

/**
 * 问卷标题栏操作：返回上一题、跳过问卷。
 */
interface OnboardingActionListener {
    fun onSkip()
    fun onComplete()
}
