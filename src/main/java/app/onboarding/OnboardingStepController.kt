package app.onboarding

interface OnboardingStepController {
    val totalSteps: Int
    val currentStep: Int
    fun onNextClicked()
    fun onSkip()
    /**
     * Defaults to true; only implementers that can be unavailable override it.
     */
    fun isAvailable(): Boolean = true
}
