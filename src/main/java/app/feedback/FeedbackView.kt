package app.feedback

import app.base.BaseView

interface FeedbackView : BaseView {
    /** The feedback was sent or the schedule was left. */
    fun onActionSuccess()
}
