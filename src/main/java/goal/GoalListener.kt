package goal

import app.onboarding.OnboardingStepController

/**
 * Told when a goal type is picked on the goal page, after info.goalType holds it.
 */
interface GoalListener : OnboardingStepController {
    fun onGoalSelected()
}
