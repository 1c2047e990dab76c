/*
 * Lets the user pick a goal type, then walks a pager through the pages that goal supplies, and
 * hands the collected info to a presenter that creates a schedule. lazyLoadFirst reads the VIP
 * source type, builds the presenter and shows the goal-type page on its own. Choosing a goal
 * resets info, appends the goal's pages and moves forward. When the flow finishes, it requests
 * data built from info, onUserInfoUpdated passes info to the presenter, and onScheduleCreated
 * opens the creating-schedule activity and finishes the current one.
 */
package com.rendalor.h2.ui.sign.onboarding.ob6

import android.os.Bundle
import android.view.LayoutInflater
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbSelectGoalTypeBinding
import com.rendalor.cn.model.bean.ObLocalBean
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetObCreatingScheduleActivity
import com.rendalor.h2.ui.sign.onboarding.base.ObBasicFragment
import com.evvavo.http.model.HttpParams
import onboarding.ObSchedulePresenter
import onboarding.ObScheduleView
import app.onboard.target.GoalTypeSelectView
import goal.GoalListener

class PerfectTargetOb6Fragment : ObBasicFragment(), GoalListener, ObScheduleView {

    private lateinit var mViewSelectGoalTypeHolder: GoalTypeSelectView
    private var vipSourceType = 0
    private lateinit var mCreateIntelligencePresenter: ObSchedulePresenter

    companion object {
        @JvmStatic
        fun newInstance(obVipSourceType: Int, localBean: ObLocalBean): PerfectTargetOb6Fragment {
            return PerfectTargetOb6Fragment().apply {
                arguments = Bundle().apply {
                    putInt("OB_VIP_SOURCE_TYPE", obVipSourceType)
                    // The bean is stored under its class name, so anything reading it back must
                    // use the same key.
                    putParcelable(ObLocalBean::class.java.name, localBean)
                }
            }
        }
    }

    override fun lazyLoadFirst() {
        super.lazyLoadFirst()
        arguments?.run {
            vipSourceType = this.getInt("OB_VIP_SOURCE_TYPE", 0)
        }
        // The presenter must exist before onUserInfoUpdated runs. It is lateinit, so an earlier call
        // throws.
        mCreateIntelligencePresenter = ObSchedulePresenter(this)
        setupGoalTypeHolder()
    }

    override fun onScheduleCreated() {
        activity?.run {
            val intent = PerfectTargetObCreatingScheduleActivity.intentFactory.createIntent(
                this,
                vipSourceType,
                info
            )
            startActivity(intent)
            // Finishing removes this onboarding activity from the back stack, so pressing back on
            // the new screen does not return here.
            finish()
        }
    }

    private fun setupGoalTypeHolder() {
        activity?.run {
            pages.clear()
            val view = ViewPerfectTargetAbSelectGoalTypeBinding.inflate(LayoutInflater.from(this))
            mViewSelectGoalTypeHolder = GoalTypeSelectView(this, view, info, this@PerfectTargetOb6Fragment)
            pages.add(mViewSelectGoalTypeHolder)
            binding.viewPager.adapter?.notifyDataSetChanged()
            // The limit equals the page count, here 1, so every page stays attached.
            binding.viewPager.offscreenPageLimit = pages.size
            mViewSelectGoalTypeHolder.refresh()
            mViewSelectGoalTypeHolder.setupViews()
        }
    }

    override fun onGoalSelected() {
        // info is reset before the pages are rebuilt, so choosing a goal again starts from cleared
        // answers; e.g. if getItems returns 3 pages, pages holds 4 and the offscreen limit becomes
        // 4.
        info.reset()
        pages.clear()
        pages.add(mViewSelectGoalTypeHolder)
        pages.addAll(mViewSelectGoalTypeHolder.getItems())
        binding.viewPager.adapter?.notifyDataSetChanged()
        binding.viewPager.offscreenPageLimit = pages.size
        onNextClicked()
    }

    override fun onBeforeNext() {
    }

    override fun onFinished() {
        requestData()
    }

    override fun buildParams(): HttpParams {
        return info.getParams()
    }

    override fun onUserInfoUpdated() {
        mCreateIntelligencePresenter.submitLocalInfo(info)
    }
}
