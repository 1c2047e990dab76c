/*
 * Binds one day cell of a month grid. It hides padding days, then colors the day circle and text
 * depending on whether the day is selected, in a period, in a predicted future period, or today,
 * and shows a tag under it. Today and the selected day are found by comparing the bean's timeMills
 * with the listener's todayMills and selectedMills, so all three must use the same millisecond
 * value for the same day. Tapping a real day that is not selected passes its timeMills to
 * listener.updateSelectedDate. The adapter keeps no selection state of its own.
 */
package com.rendalor.h2.ui.practice.calendar.period.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemPeriodCalendarBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.LocalPeriodCalendarBean
import listener.DownloadListener
import click.ClickBinder
import density.DensityUtils

class PeriodCalendarAdapter(private val listener:DownloadListener) : BasicAdapter<LocalPeriodCalendarBean>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicViewHolder<LocalPeriodCalendarBean> {
        val binding = ItemPeriodCalendarBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PeriodCalendarViewHolder(binding)
    }

    inner class PeriodCalendarViewHolder(private val binding:ItemPeriodCalendarBinding) : BasicViewHolder<LocalPeriodCalendarBean>(binding) {

        override fun bindData(t: LocalPeriodCalendarBean?, position: Int) {
            if (t == null) {
                return
            }
            // Empty beans are padding days before or after the month. INVISIBLE rather than GONE
            // keeps the cell's size in the grid.
            if (t.isEmpty) {
                binding.root.visibility = View.INVISIBLE
                return
            } else {
                // Visibility must be reset here because a recycled holder may last have shown an
                // empty day.
                binding.root.visibility = View.VISIBLE
            }
            binding.tvDay.text = "${t.day}"

            val isToday : Boolean = if (t.timeMills == listener.todayMills) {
                true
            } else {
                false
            }
            val isSelected : Boolean = if (t.timeMills == listener.selectedMills) {
                true
            } else {
                false
            }

            // The defaults describe a plain day: transparent fill, no border and dark text. The
            // branches below override them in priority order: selected first, then period, then
            // future period, then today.
            val drawable = binding.viewDay.background
            var mainColor : Int = R.color.transparent
            var borderColor : Int = R.color.transparent
            var borderWidth :Int = 0
            var textColor : Int = R.color.color_333333
            // A selected day that is also a period day gets yoga_period_main_select_2 fill and
            // white text. A selected today never reaches the today branch, so it gets no border
            // ring.
            if (isSelected) {
                textColor = R.color.cn_white_base_color
                borderWidth = 0
                mainColor = if (t.isPeriod) {
                    R.color.yoga_period_main_select_2
                } else if (t.isFuturePeriod) {
                    R.color.yoga_period_sub_select
                } else {
                    R.color.yoga_base_color
                }
                borderColor = R.color.transparent
            } else if (t.isPeriod) {
                textColor = R.color.cn_white_base_color
                borderWidth = 0
                mainColor = R.color.yoga_period_main
                borderColor = R.color.transparent
            } else if (t.isFuturePeriod) {
                textColor = R.color.cn_white_base_color
                borderWidth = 0
                mainColor = R.color.yoga_period_sub
                borderColor = R.color.transparent
            } else if (isToday) {
                textColor = R.color.yoga_base_color
                borderWidth = DensityUtils.dp2px(1)
                mainColor = R.color.transparent
                borderColor = R.color.yoga_base_color
            }
            binding.tvDay.setTextColor(context.resources.getColor(textColor))
            // Only a GradientDrawable background can be recolored this way. Any other background
            // keeps its look, while the text color still changes.
            if (drawable is GradientDrawable) {
                drawable.setColor(context.resources.getColor(mainColor))
                drawable.setStroke(borderWidth, context.resources.getColor(borderColor))
            }
            binding.viewDay.background = drawable

            // The tag has its own order: today comes before future period. Selected days and plain
            // period days that are neither of these show no tag.
            if (isToday) {
                binding.tvTag.visibility = View.VISIBLE
                binding.tvTag.text = context.getString(R.string.today)
                binding.tvTag.setTextColor(context.resources.getColor(R.color.yoga_base_color))
            } else if (t.isFuturePeriod) {
                binding.tvTag.visibility = View.VISIBLE
                binding.tvTag.text = context.getString(R.string.pre)
                binding.tvTag.setTextColor(context.resources.getColor(R.color.yoga_period_main))
            } else {
                binding.tvTag.visibility = View.GONE
            }

            ClickBinder.bind({
                // These checks run at tap time, so they compare against selectedMills as it is
                // then. Tapping the day that is already selected does nothing.
                if (t.isEmpty) {
                    return@bind
                }
                if (t.timeMills == listener.selectedMills) {
                    return@bind
                }
                listener.updateSelectedDate(t.timeMills)
            },binding.root)
        }
    }
}
