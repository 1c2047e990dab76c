/*
 * Success callbacks that LeavePresenter calls after its leave requests.
 */
package app.leave

import app.base.BaseView

interface LeaveView : BaseView {
    fun onLeaveSuccess()
    fun onCancelLeaveSuccess()
}
