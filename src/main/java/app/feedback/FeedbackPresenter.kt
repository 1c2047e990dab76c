package app.feedback

import app.base.BasePresenter
import app.base.postWithLoading
import com.evvavo.http.model.HttpParams

/**
 * Feedback on the smart schedule, and leaving it (with a reason, or without one).
 */
class FeedbackPresenter(view: FeedbackView) : BasePresenter<FeedbackView>(view) {

    /** With quit true the schedule is left and the content is the reason. */
    fun submitFeedback(quit: Boolean, content: String, scheduleId: Int) {
        val params = HttpParams()
        params.put("content", content)
        params.put("user_schedule_id", scheduleId)
        params.put("is_quit", if (quit) 1 else 0)
        postWithLoading("session/IntelligenceSchedule/feedback", params) { view?.onActionSuccess() }
    }

    fun quitIntelligenceSchedule() {
        postWithLoading("session/IntelligenceSchedule/quit", HttpParams()) { view?.onActionSuccess() }
    }
}
