/*
 * Adapter for the plan intro block: each Plan is shown by a YogaPlanIntroHolder inflated from
 * item_yoga_plan_intro, and the pay jump listener goes to every holder.
 */
package com.rendalor.h2.ui.course.plan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.plan.detail.PayJumpListener
import com.rendalor.cn.lite.R
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Plan

class PlanInfoAdapter(private val listener: PayJumpListener) : BasicAdapter<Plan>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicAdapter.BasicViewHolder<Plan> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_yoga_plan_intro, parent, false)
        return YogaPlanIntroHolder(view, listener)
    }
}
