package app.leave

import app.base.BasePresenter
import app.base.postWithLoading
import com.evvavo.http.model.HttpParams

/**
 * Leave from the practice calendar: take 1-3 days from today, or cancel the leave.
 */
class LeavePresenter(view: LeaveView) : BasePresenter<LeaveView>(view) {

    fun saveLeaveDay(days: Int) {
        val params = HttpParams()
        params.put("leave_days", days)
        postWithLoading("user/calendar/leave", params) { view?.onLeaveSuccess() }
    }

    fun cancelLeave() {
        postWithLoading("user/calendar/leave/cancel", HttpParams()) { view?.onCancelLeaveSuccess() }
    }
}
