/*
 * Drives the calendar bar header: a horizontal RecyclerView of days, plus a center area with stage
 * name, intelligence progress, period progress and a switch button. The constructor wires the
 * layout manager, adapter and left-aligned snap helper, reads the stored red-point flag and
 * installs the click and scroll listeners. setListener passes the CalendarBarListener to both this
 * class and the adapter, and every callback here goes through that nullable listener. bind renders
 * the header from a form, then stores the form in the adapter, where the scroll listener and
 * refresh read it later. scrollToPosition records the position and offset that the scroll listener
 * uses to place the back-to-today button.
 */
package com.rendalor.h2.ui.practice.holder.calendar.bar

import app.util.UserManager
import app.analytics.ClickEventBuilder
import app.analytics.PageViewEvent
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendarbar.CalendarBarListener
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.IncludeUserCalendarBarBinding
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.PeriodDetailInfo
import com.rendalor.h2.model.UserCalendarForm
import com.rendalor.h2.model.UserCalendarIntelligenceBean
import com.rendalor.h2.ui.practice.PracticeFragment
import com.rendalor.h2.ui.practice.adapter.UserCalendarBarAdapter
import com.rendalor.h2.widget.LinearAlignLeftSnapHelper
import density.DensityUtils
import java.util.Locale

/**
 * 日历 bar
 */
class UserCalendarBarViewHolder(mBinding: IncludeUserCalendarBarBinding, mContext: Context) {
    private val binding: IncludeUserCalendarBarBinding
    private var listener: CalendarBarListener? = null
    private val context: Context
    private var adapter: UserCalendarBarAdapter? = null
    private val layoutManager: LinearLayoutManager
    /**
     * position and offset stay at -1 until scrollToPosition runs. While either is -1, the scroll
     * listener does nothing.
     */
    private var position = -1
    private var offset = -1

    init {
        binding = mBinding
        context = mContext
        layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvCalendar.layoutManager = layoutManager
        adapter = UserCalendarBarAdapter(mContext)

        mBinding.rvCalendar.adapter = adapter
        LinearAlignLeftSnapHelper().attachToRecyclerView(mBinding.rvCalendar)

        // The red point reflects the persisted flag before any form is bound.
        updateRedPoint()
        initListeners()
    }

    fun bind(userCalendarForm: UserCalendarForm) {
        binding.root.visibility = View.VISIBLE
        // Rendering reads only the passed form. The adapter gets the form afterwards and keeps it
        // for the scroll and refresh logic.
        renderForm(userCalendarForm)
        adapter?.setCalendarForm(userCalendarForm)
    }

    private fun renderForm(userCalendarForm: UserCalendarForm) {
        // The page-view event fires at most once per label while the label stays in
        // PracticeFragment.selectedDateList.
        trackIntelligenceEvent(userCalendarForm)
        val vip: Boolean = UserManager.isVip()
        val isShowPeriod: Boolean = userCalendarForm.isPeriodView
        val intelligenceCalendarSessionBean: UserCalendarIntelligenceBean = userCalendarForm.userCalendarDateInfoBean.intelligence
        val periodDetailInfo: PeriodDetailInfo = userCalendarForm.userCalendarDateInfoBean.periodDetailInfo

        // 周期/智能课表图标
        binding.ivIntelligence.setImageResource(
                if (isShowPeriod) R.drawable.icon_intelligence_period
                else if (vip) R.drawable.icon_intelligence_vip
                else R.drawable.icon_intelligence_not_vip
        )

        // 智能课表内，展示智能课的内容
        if (!isShowPeriod && userCalendarForm.hasIntelligenceSession()) {

            // Stage and progress text appear only in intelligence mode with a session. An empty
            // stage name hides its view.
            val stageName = userCalendarForm.userCalendarDateInfoBean.stageName
            val stageIndex = userCalendarForm.userCalendarDateInfoBean.stageIndex
            if (TextUtils.isEmpty(stageName)) {
                binding.tvStageName.visibility = View.GONE
            } else {
                val span = SpannableStringBuilder(context.getString(R.string.intelligence_stage_name, stageIndex, stageName))
                // This bolds the first four characters of the formatted text. setSpan throws if
                // the formatted string is shorter than four characters.
                span.setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvStageName.text = span
                val background: Drawable? = binding.tvStageName.background
                if (background is GradientDrawable) {
                    // The background is a two-stop gradient from a VIP-dependent tint to white,
                    // and it is changed in place.
                    background.setColors(intArrayOf(context.resources.getColor(if (vip) R.color.color_FFF5E7 else R.color.color_E7EEFF), context.resources.getColor(R.color.cn_white_base_color)))
                }
                binding.tvStageName.background = background
                binding.tvStageName.visibility = View.VISIBLE
            }

            binding.tvIntelligenceProcess.visibility = View.VISIBLE
            // 当前课程 第几天 / 总天数
            binding.tvIntelligenceProcess.setTextColor(context.resources.getColor(if (vip) R.color.btn_text_vip_color else R.color.color_5D68F4))
            // Shows the session's dayOrder out of sessionDays, formatted with Locale.CHINA.
            binding.tvIntelligenceProcess.text = String.format(
                    Locale.CHINA, context.getString(R.string.user_calendar_intelligence_current_day), intelligenceCalendarSessionBean.sessionList.dayOrder, intelligenceCalendarSessionBean.sessionDays
            )
        } else {
            // 隐藏阶段名和课程进度
            binding.tvStageName.visibility = View.GONE
            binding.tvIntelligenceProcess.visibility = View.GONE
        }
        // 是否展示中间 提示、提示文本、切换按钮
        if (!userCalendarForm.hasIntelligenceSession() && !userCalendarForm.hasPeriodSession()) {
            // The container is hidden when neither session exists. Its height is still computed
            // further down.
            binding.clCenterContainer.visibility = View.GONE
        } else {
            binding.clCenterContainer.visibility = View.VISIBLE
        }

        // This reads the visibility set above, so it must run after the stage block.
        var isShowNameStage = false
        if (binding.tvStageName.visibility == View.VISIBLE) {
            isShowNameStage = true
        }

        // 处理周期
        if (userCalendarForm.selectDateIsToday() && (userCalendarForm.hasPeriodSession() || (periodDetailInfo.shiftStart > 0))) {
            if (isShowNameStage) {
                binding.tvPeriodProcess.setTextSize(12f)
                binding.tvPeriodProcess.setPadding(0, 0, 0, DensityUtils.dp(10))
                binding.tvPeriodProcess.setTextColor(context.resources.getColor(R.color.cn_textview_remind_color))
            } else {
                binding.tvPeriodProcess.setTextSize(14f)
                binding.tvPeriodProcess.setPadding(0, 0, 0, DensityUtils.dp(8))
                binding.tvPeriodProcess.setTextColor(context.resources.getColor(R.color.color_333333))
            }
            binding.tvPeriodProcess.visibility = View.VISIBLE
            // 周期进度或距离周期开始的天数
            if (userCalendarForm.hasPeriodSession()) {
                // 当前周期
                val dayIndex: Int = periodDetailInfo.dayIndex
                // With a period session this shows dayIndex. Otherwise it shows shiftStart days;
                // for example, no session and shiftStart 3 formats 3 into distance_period_day.
                binding.tvPeriodProcess.text = String.format(
                        Locale.CHINA, context.getString(R.string.current_period_process), dayIndex
                )
            } else {
                val shiftStart: Int = periodDetailInfo.shiftStart
                // 距离周期开始
                binding.tvPeriodProcess.text = String.format(
                        Locale.CHINA, context.getString(R.string.distance_period_day), shiftStart
                )
            }
        } else {
            binding.tvPeriodProcess.visibility = View.GONE
        }

        // 切换【周期】按钮
        if (userCalendarForm.hasIntelligenceSession() && userCalendarForm.hasPeriodSession()) {
            // The switch button appears only when both an intelligence and a period session exist.
            binding.ivChange.visibility = View.VISIBLE
            if (isShowPeriod) {
                binding.ivChange.setImageResource(R.drawable.icon_period_change_to_intelligence)
            } else {
                binding.ivChange.setImageResource(
                        if (vip) R.drawable.icon_intelligence_change_to_period_vip
                        else R.drawable.icon_intelligence_change_to_period_not_vip
                )
            }

            // The lambda captures this render's periodDetailInfo. It sends 1 when isDisplay is
            // false and 0 when true, and it is rebound on each render.
            ClickBinder.bind({
                val periodChange: Boolean = !periodDetailInfo.isDisplay
                listener?.onCalendarItemClick(if (periodChange) 1 else 0)
            }, binding.ivChange)
        } else {
            binding.ivChange.visibility = View.GONE
        }

        // The height is 52dp when the stage name shows, 42dp when only the period text or switch
        // shows, and 0 otherwise. The container can be VISIBLE with zero height.
        val currentLayoutParams = binding.clCenterContainer.layoutParams
        if (isShowNameStage) {
            currentLayoutParams.height = DensityUtils.dp(52)
        } else {
            if (binding.tvPeriodProcess.visibility == View.VISIBLE || binding.ivChange.visibility == View.VISIBLE) {
                currentLayoutParams.height = DensityUtils.dp(42)
            } else {
                currentLayoutParams.height = 0
            }
        }
        binding.clCenterContainer.layoutParams = currentLayoutParams

        val params = binding.contentLayout.layoutParams
        // 卡片高度 112dp + 中间区域高度
        params.height = DensityUtils.dp(112) + currentLayoutParams.height
        binding.contentLayout.layoutParams = params
    }

    private fun initListeners() {
        // 处理事件：设置、回到今天
        ClickBinder.bind({ view ->
            when (view.id) {
                // The button hides itself immediately, before the listener refreshes the data.
                R.id.fl_back_to_today -> {
                    binding.flBackToToday.visibility = View.GONE
                    listener?.onPullDataRefresh()
                }
                R.id.fl_setting -> {
                    ClickEventBuilder.factory.create(600008)
                            .withContent("设置").report()
                    val hidden: Boolean? = KVDataStore.instance().getUserInfo(SP_KEY_USER_CALENDAR_SETTING_HIDE_RED_POINT, Boolean::class.java)
                    // The first tap persists the hide flag, hides the red point and pauses the
                    // bar. A missing stored value counts as not hidden. Later taps go straight to
                    // opening settings.
                    if (hidden != true) {
                        KVDataStore.instance().putUserInfo(SP_KEY_USER_CALENDAR_SETTING_HIDE_RED_POINT, true)
                        binding.ivRedPoint.visibility = View.GONE
                        listener?.pauseCalendarBar()
                    }
                    listener?.onOpenCalendarSettings()
                }
            }
        }, binding.flSetting, binding.flBackToToday)

        // 滑动停止后根据今天是否完全可见，更新回到今天按钮
        binding.rvCalendar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check runs only once scrolling is idle and scrollToPosition has recorded a
                // position and offset.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position != -1 && offset != -1) {
                    // 当前选中日期是否为今天
                    val isToDay = if ((null == adapter) || null == adapter!!.getCalendarForm()) true else adapter!!.getCalendarForm()!!.selectDateIsToday()
                    // When another date is selected, the button keeps whatever refresh set.
                    if (!isToDay) {
                        return
                    }
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (linearLayoutManager != null) {
                        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        val firstCompleteItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                        // 滑动停止后且该item完全显示在bar里
                        if (firstVisibleItemPosition == firstCompleteItemPosition) {
                            // For example, position 7 and offset 3 give todayPosition 9. The
                            // button hides when 9 lies between the first visible and last fully
                            // visible items.
                            val todayPosition = position + (offset - 1)
                            val lastCompleteItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                            binding.flBackToToday.visibility = if (firstVisibleItemPosition <= todayPosition && lastCompleteItemPosition >= todayPosition) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        })
    }

    fun updateRedPoint() {
        // A missing key defaults to false, so the red point shows until settings is first opened.
        val hidden: Boolean = KVDataStore.instance().getUserInfo(SP_KEY_USER_CALENDAR_SETTING_HIDE_RED_POINT, Boolean::class.java) ?: false
        binding.ivRedPoint.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    fun hideRedPoint() {
        // This hides the red point without persisting the flag, so the next updateRedPoint
        // restores it from storage.
        binding.ivRedPoint.visibility = View.GONE
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }

    fun scrollToPosition(position: Int, offset: Int) {
        this.position = position
        this.offset = offset
        // The stored offset is not a pixel offset. It is only used to derive today's index, and
        // the scroll always aligns to the left edge.
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    private fun trackIntelligenceEvent(bean: UserCalendarForm) {
        val pageInfo: String = if (bean.hasIntelligenceSession()) "智能课表_已创建" else "智能课表_未创建"
        if (PracticeFragment.selectedDateList.contains(pageInfo)) return
        PracticeFragment.selectedDateList.add(pageInfo)
        PageViewEvent.factory.create("600009")
                .withPageInfo(pageInfo)
                .send()
    }

    fun setListener(mListener: CalendarBarListener?) {
        // The same listener is given to the adapter for date selection. Passing null clears it in
        // both places.
        this.listener = mListener
        adapter?.setOnDateSelectListener(listener)
    }

    /**
     * The back-to-today button is set from the adapter's stored form, and left unchanged when
     * there is no form. The whole list is then redrawn.
     */
    fun refresh() {
        adapter?.let {
            val calendarForm = it.getCalendarForm()
            calendarForm?.let {
                binding.flBackToToday.visibility = if (calendarForm.selectDateIsToday()) View.GONE else View.VISIBLE
            }
            it.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Stored in KVDataStore user info, and read by updateRedPoint and the settings click.
         */
        private const val SP_KEY_USER_CALENDAR_SETTING_HIDE_RED_POINT = "USER_CALENDAR_SETTING_HIDE_RED_POINT"
    }
}
