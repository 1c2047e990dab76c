package app.onboarding

import app.onboard.question.OnboardQuestionCallback

/**
 * 问卷页统一监听入口。
 */
interface OnboardingListener : OnboardingStepController, OnboardQuestionCallback, OnboardingQuestionListener
