/*
 * Adapter for horizontal info cards: it inflates the item_yoga_plan_intro_info row and gives each
 * InfoHorViewHolder the current item count and the analytics callback, unchanged.
 */
package com.rendalor.h2.ui.course.plan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.CourseInfoHor

class InfoHorAdapter(private val analyticCall: (CourseInfoHor, Boolean) -> Unit) :
    BasicAdapter<CourseInfoHor>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicAdapter.BasicViewHolder<CourseInfoHor> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_yoga_plan_intro_info, parent, false)
        return InfoHorViewHolder(view, itemCount, analyticCall)
    }
}
