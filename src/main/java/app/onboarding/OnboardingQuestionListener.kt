/*
 * Callbacks a question page sends when it is created, when it is shown and when the user completes
 * it.
 */
package app.onboarding

import com.rendalor.cn.model.bean.ObQuestionItemBean

/**
 * 问题页事件回调。
 */
interface OnboardingQuestionListener {
    fun onQuestionCompleted(questionItemBean: ObQuestionItemBean)
    fun onPageCreated(onboardingPage: BaseOnboardingPage)
    fun onQuestionShown(questionItemBean: ObQuestionItemBean)
}
