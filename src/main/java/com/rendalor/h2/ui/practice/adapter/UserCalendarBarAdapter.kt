/*
 * Adapter for a calendar bar of day cells, filled from a UserCalendarForm and sized so seven cells
 * span the window width minus 16 dp. It keeps the form, and each holder receives the adapter
 * itself. That lets holders read the selected date and push date changes out through the
 * CalendarBarListener.
 */
package com.rendalor.h2.ui.practice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalor.cn.lite.databinding.ItemUserCalendarBarInnerBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.basic.BasicAdapter.BasicViewHolder
import com.rendalor.h2.model.UserCalendarForm
import com.rendalor.h2.model.UserCalendarForm.UserCalendarItemBean
import com.rendalor.h2.ui.practice.holder.calendar.bar.UserCalendarBarInnerViewHolder
import density.DensityUtils
import calendarbar.CalendarBarListener
import app.util3.CommonUtil

class UserCalendarBarAdapter(mContext: Context) : BasicAdapter<UserCalendarItemBean>() {

    /**
     * 用于控制课表日期选中回调的自定义监听器
     */
    private var onDateSelectListener: CalendarBarListener? = null

    private var calendarForm: UserCalendarForm? = null
    /**
     * Example: a 1080 px window with dp2px(16) = 48 gives (1080 − 48) / 7 = 147 px by integer
     * division. The value is computed once, so later window size changes are not reflected.
     */
    private var itemWidth: Int = (CommonUtil.getWindowWidth(mContext) - DensityUtils.dp2px(16)) / 7

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasicViewHolder<UserCalendarItemBean> {
        val binding = ItemUserCalendarBarInnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserCalendarBarInnerViewHolder(binding, this, itemWidth)
    }

    /**
     * A null form clears the list.
     */
    fun setCalendarForm(calendarForm: UserCalendarForm?) {
        this.calendarForm = calendarForm
        if (calendarForm != null) {
            setItems(calendarForm.calendarItemList)
        } else {
            setItems(emptyList())
        }
    }

    fun getSelectDate(): String {
        // Returns an empty string when there is no form or no selected date.
        return calendarForm?.userCalendarSelectDate ?: ""
    }

    fun getCalendarForm(): UserCalendarForm? {
        return calendarForm
    }

    fun dispatchSelectDate(date: String?) {
        // A null date is sent as an empty string; with no listener set, nothing happens.
        onDateSelectListener?.onDateChanged(date ?: "")
    }

    fun setOnDateSelectListener(onDateSelectListener: CalendarBarListener?) {
        this.onDateSelectListener = onDateSelectListener
    }
}
