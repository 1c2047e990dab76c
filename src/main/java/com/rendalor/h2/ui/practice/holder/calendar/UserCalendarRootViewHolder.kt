/*
 * Binds a calendar form to one of three panels in a list row: a mask, a no-practice view, or the
 * intelligence calendar. Before choosing a panel, it labels the form for analytics by comparing
 * the selected date stamp with today. In each branch one panel is shown, and the other two are
 * released or hidden, so only one is active after a bind. A bean that is not a form, or a form
 * with an empty item list, collapses the whole row instead.
 */
package com.rendalor.h2.ui.practice.holder.calendar

import android.content.Context
import android.view.View
import calendar2.CalendarCallback
import calendar2.CalendarMaskView
import calendar2.NoPracticeView
import com.rendalor.cn.lite.databinding.ItemUserCalendarRootBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.UserCalendarForm
import app.calendar.UserCalendarIntelligenceHolder
import app.util3.CommonUtil

/**
 * 日历根 ViewHolder
 */
class UserCalendarRootViewHolder(mBinding: ItemUserCalendarRootBinding, mContext: Context, mUserCalendarRootListener: CalendarCallback) : BasicAdapter.BasicViewHolder<Any>(mBinding) {

    private val mBinding: ItemUserCalendarRootBinding = mBinding
    private val mUserCalendarRootListener: CalendarCallback = mUserCalendarRootListener

    /**
     * The three sub-holders are built once per row and reused on every bind. The intelligence
     * holder shares the root binding, and the other two get their own included bindings.
     */
    private var intelligenceCalendarHolder: UserCalendarIntelligenceHolder = UserCalendarIntelligenceHolder(mBinding, mContext, mUserCalendarRootListener)
    private var noPracticeViewHolder: NoPracticeView = NoPracticeView(mBinding.noPracticeBinding, mContext)
    private var maskViewHolder: CalendarMaskView = CalendarMaskView(mBinding.maskBinding, mContext)

    override fun bind(bean: Any?, position: Int) {
        if (bean is UserCalendarForm && bean.calendarItemList.size > 0) {
            // The milliseconds from CommonUtil.truncateToDay are divided by 1000, so
            // userCalendarSelectDateStamp is compared in seconds. A stamp equal to this value gets
            // the same-day labels.
            val today = CommonUtil.truncateToDay(System.currentTimeMillis()) / 1000

            // 设置分析字段：判断是过去、当前还是未来日期
            if (bean.userCalendarSelectDateStamp > today) {
                bean.mEntrance = "日历_未来日"
                bean.mClickSourceUrl = "未来"
            } else if (bean.userCalendarSelectDateStamp < today) {
                bean.mEntrance = "日历_过去日"
                bean.mClickSourceUrl = "过去"
            } else {
                bean.mEntrance = "日历_当日"
                bean.mClickSourceUrl = "当天"
            }

            // Being hidden takes priority over the date type, so a hidden calendar always shows
            // the mask whatever its dateType.
            if (bean.userCalendarBean.isHidden) {
                maskViewHolder.show(bean)
                intelligenceCalendarHolder.release()
                noPracticeViewHolder.hide()
            } else {
                maskViewHolder.hide()
                // dateType 3 always shows the no-practice view. dateType 2 shows it only when the
                // selected date is not today, so today with dateType 2 falls through to the
                // intelligence holder.
                if ((!bean.selectDateIsToday() && bean.userCalendarDateInfoBean.dateType == 2) || bean.userCalendarDateInfoBean.dateType == 3) {
                    intelligenceCalendarHolder.release()
                    noPracticeViewHolder.bind(bean)
                } else {
                    intelligenceCalendarHolder.bind(bean)
                    noPracticeViewHolder.hide()
                }
            }
        } else {
            // This only collapses the root. Showing the root for valid forms is not done in this
            // method.
            mBinding.userCalendarRoot.visibility = View.GONE
        }
    }

    companion object

}
