package onboarding

import a1.BaseView

/**
 * Called only after both schedule and report requests succeed.
 */
interface ObScheduleView : BaseView {
    fun onScheduleCreated()
}
