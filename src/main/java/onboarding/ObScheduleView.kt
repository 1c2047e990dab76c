/*
 * View callback invoked once both schedule and report requests succeed.
 */
package onboarding

import app.base.BaseView

interface ObScheduleView : BaseView {
    fun onScheduleCreated()
}
