/*
 * Adapter for a plan's session list: each row is an InnerPlanSessionHolder that gets the shared
 * listener and the plan held here.
 */
package com.rendalor.h2.ui.course.plan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import session.SessionListener

class PlanSessionsAdapter(private val interaction: SessionListener) : BasicAdapter<Session>() {
    /**
     * This is read only when a holder is created, so setPlan reaches only the holders built after
     * it. Earlier holders keep the old value, which may be null.
     */
    private var plan: Plan? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicAdapter.BasicViewHolder<Session> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_yoga_plan_session, parent, false)
        return InnerPlanSessionHolder(view, interaction, plan)
    }

    fun setPlan(plan: Plan?) {
        this.plan = plan
    }
}
