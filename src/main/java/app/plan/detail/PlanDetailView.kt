package app.plan.detail

import app.base.BaseView
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.YogaResult
import com.rendalor.h2.model.Plan

/**
 * The plan page as PlanDetailPresenter reports to it.
 */
interface PlanDetailView : BaseView {
    fun showProgressDialog(show: Boolean) = setLoading(show)

    /** A join (true) or leave (false) request went through. */
    fun onRequestSuccess(collect: Boolean)

    fun showError(e: YogaApiException)

    fun showLoadingView(show: Boolean)

    fun showPlan(plan: Plan)

    fun onRequestResult(result: YogaResult?)
}
