/*
 * Shows a plan's progress: a bar whose maximum is the session count and whose progress is the
 * finished count, a partly colored progress line, and a completion label that is hidden when
 * practiceTimes is zero.
 */
package com.rendalor.h2.ui.course.plan.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemYogaPlanScheduleBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Plan

class InnerScheduleHolder(view: View) : BasicAdapter.BasicViewHolder<Plan>(view) {
    private val binding = ItemYogaPlanScheduleBinding.bind(view)
    override fun bindData(t: Plan, position: Int) {
        binding.progressBar.max = t.sessionCount
        binding.progressBar.progress = t.getFinishSession()
        val sessionCount = t.sessionCount.toString()
        val finishSession = t.getFinishSession().toString()
        "当前进度 ${finishSession}/${sessionCount}".let {
            val span = SpannableStringBuilder(it)
            // Offset 5 skips the four-character prefix and its space, so in 当前进度 3/10 only 3/10
            // takes the base color.
            span.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.yoga_base_color)),
                5,
                span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvProgress.text = span
        }

        if (t.practiceTimes == 0) {
            binding.tvComplete.visibility = View.GONE
        } else {
            binding.tvComplete.visibility = View.VISIBLE
            // For practiceTimes 2 this reads 已完成x2.
            binding.tvComplete.text = "已完成x${t.practiceTimes}"
        }
    }
}
