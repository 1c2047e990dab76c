/*
 * Renders one day cell of the horizontal calendar bar. Each bind applies the width the adapter
 * supplied and marks the cell as selected when its day text matches the adapter's selected date.
 * It then picks colors, the done icon and the practice stroke from the period, VIP, completion and
 * practice flags. A tap sends the day text back to the adapter through dispatchSelectDate.
 */
package com.rendalor.h2.ui.practice.holder.calendar.bar

import app.util.UserManager
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemUserCalendarBarInnerBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.UserCalendarForm
import com.rendalor.h2.ui.practice.adapter.UserCalendarBarAdapter
import density.DensityUtils

class UserCalendarBarInnerViewHolder(mBinding: ItemUserCalendarBarInnerBinding, userCalendarBarAdapter: UserCalendarBarAdapter, itemWidth: Int) : BasicAdapter.BasicViewHolder<UserCalendarForm.UserCalendarItemBean>(mBinding) {
    private val binding: ItemUserCalendarBarInnerBinding
    private val barAdapter: UserCalendarBarAdapter
    /**
     * Fixed for the holder's lifetime. It is reapplied on every bind so that recycled views keep
     * the bar's cell width.
     */
    private val itemWidth: Int

    override fun bind(bean: UserCalendarForm.UserCalendarItemBean?, position: Int) {
        if (bean == null || context == null) {
            return
        }
        val mContext = context
        val vip = UserManager.isVip()
        val itemLayoutParams = binding.root.layoutParams
        itemLayoutParams.width = itemWidth
        binding.root.layoutParams = itemLayoutParams
        // Selection is plain string equality on dayText. Two items with the same dayText would
        // both render as selected.
        val isSelected = TextUtils.equals(bean.dayText, barAdapter.getSelectDate())
        binding.weekDayText.text = bean.dayWeek
        binding.weekDayText.setTextColor(mContext.resources.getColor(if (isSelected) R.color.cn_textview_theme_color else R.color.cn_textview_remind_color))
        if (binding.weekDayText.paint != null) {
            binding.weekDayText.paint.setTypeface(Typeface.defaultFromStyle(if (isSelected) Typeface.BOLD else Typeface.NORMAL));
        }
        binding.monthDayText.text = bean.dayMonth
        // Precedence is future period first, then current period, then the default colors, each
        // with a selected variant. For example, inPeriod true, inFuturePeriod false and selected
        // gives yoga_period_main_3_select.
        binding.monthDayText.setTextColor(mContext.resources.getColor(if (bean.inFuturePeriod) if (isSelected) R.color.yoga_period_sub_3_select else R.color.yoga_period_sub_3 else if (bean.inPeriod) if (isSelected) R.color.yoga_period_main_3_select else R.color.yoga_period_main_3 else if (isSelected) R.color.cn_textview_theme_color else R.color.cn_textview_remind_color))
        // 完成状态显示
        if (bean.complete) {
            binding.doneIcon.visibility = View.VISIBLE
            // The period icon wins over the VIP choice, so a completed in-period day shows the
            // period icon even for VIP users.
            binding.doneIcon.setImageResource(
                    if (bean.inPeriod) R.drawable.icon_intelligence_done_period
                    else if (vip) R.drawable.icon_intelligence_done_vip
                    else R.drawable.icon_intelligence_done_not_vip
            )
        } else {
            binding.doneIcon.visibility = View.GONE
        }

        // 练习状态描边
        val monthDayTextBackground = binding.monthDayText.background
        if (monthDayTextBackground is GradientDrawable) {
            val gradientDrawable = monthDayTextBackground
            // The stroke is 1.5dp. Practice days today or earlier use the period color when in a
            // period, otherwise the VIP or base color. Future practice days are grey, and days
            // without practice get a transparent stroke. If the background is not a
            // GradientDrawable, no stroke is set.
            gradientDrawable.setStroke(DensityUtils.dp(1.5), mContext.resources.getColor(
                    if (bean.hasPractice) {
                        if (bean.inPeriod && (bean.beforeToday || bean.today)) R.color.yoga_period_main_3
                        else if (bean.beforeToday || bean.today) if (vip) R.color.vip_end_color else R.color.yoga_base_color
                        else R.color.color_DEDEDE
                    } else {
                        R.color.transparent
                    }
            ))
        }
        // This assigns back the same drawable object that was changed in place above.
        binding.monthDayText.background = monthDayTextBackground

        // The listener is rebound on every bind, so it captures the current bean and a recycled
        // view dispatches the right day.
        ClickBinder.bind({
            barAdapter.dispatchSelectDate(bean.dayText)
        }, itemView)
    }

    init {
        binding = mBinding
        barAdapter = userCalendarBarAdapter
        this.itemWidth = itemWidth
    }
}
