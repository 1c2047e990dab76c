/*
 * Binds one session row of a plan: number, finished tag, title, intensity, calories, download
 * state and a marker that the session decides against the plan given at construction. A tap on the
 * row goes to the listener's onSession.
 */
package com.rendalor.h2.ui.course.plan.adapter

import android.view.View
import click.ClickBinder
import com.rendalor.cn.lite.databinding.ItemYogaPlanSessionBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import session.SessionListener

class InnerPlanSessionHolder(view: View, private val interaction: SessionListener, private val plan: Plan?) :
    BasicAdapter.BasicViewHolder<Session>(view) {
    private val binding = ItemYogaPlanSessionBinding.bind(view)

    override fun bindData(session: Session, position: Int) {
        val count = session.index.toString()
        // Single-digit indexes get a leading zero, so 3 shows as 03 while 12 stays 12.
        binding.tvCount.text = if (count.length == 1) "0$count" else count
        binding.tvStatus.visibility = if (session.isFinish) View.VISIBLE else View.GONE
        binding.tvName.text = session.title
        binding.tvTime.text = session.intensityName
        binding.tvCal.visibility = if (session.calorie > 0) View.VISIBLE else View.GONE
        binding.tvDownload.visibility = if (session.downloadWrapper.completed()) View.VISIBLE else View.GONE
        // The text is set even when the label is hidden, so a calorie of 0 gives 0千卡 on a gone
        // view.
        val cal = "${session.calorie}千卡"
        binding.tvCal.text = cal
        binding.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.ivXm.visibility = if (session.showPlanSessionXmIcon(plan)) View.VISIBLE else View.GONE
        ClickBinder.click({ _ ->
            interaction.onSession(session)
        }, itemView)
    }
}
