package app.onboarding

import app.onboard.question.OnboardingQuestionCallback

/**
 * 问卷页统一监听入口。
 */
interface OnboardingListener : OnboardingStepController, OnboardingQuestionCallback, OnboardingQuestionListener
