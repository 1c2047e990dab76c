/*
 * Adapter for the plan schedule block that shows each Plan with an InnerScheduleHolder from
 * item_yoga_plan_schedule; it holds no state or callbacks.
 */
package com.rendalor.h2.ui.course.plan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Plan

class PlanScheduleAdapter : BasicAdapter<Plan>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicAdapter.BasicViewHolder<Plan> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_yoga_plan_schedule, parent, false)
        return InnerScheduleHolder(view)
    }
}
