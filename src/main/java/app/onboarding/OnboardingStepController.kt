/*
 * Step progress and navigation for onboarding; the feature check allows by default.
 */
package app.onboarding

interface OnboardingStepController {
    fun getTotalSteps(): Int
    fun getCurrentStep(): Int
    fun onNextClicked()
    fun onSkip()
    fun canUseFeature(): Boolean = true
}
