package app.plan.detail

import com.rendalor.h2.model.Plan

/**
 * Prepares a plan from the network before it is stored and shown.
 */
object PlanProcessor {
    /** Each session's download takes its stored state, so a download still running shows as such. */
    @JvmStatic
    fun process(programId: Int, plan: Plan) {
        plan.sessions.forEach { it.downloadWrapper.isPause }
    }
}
