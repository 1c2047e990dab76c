/*
 * Shows a period calendar that pages month by month in a ViewPager2, and lets the user mark the
 * selected day as the start or end of a period. onCreate fixes today at local midnight and asks
 * the view model for month pages. The pagerList observer fills the adapter. On its first emission
 * it also loads history through the presenter and jumps to today's page. The presenter calls back
 * onHistoryLoaded and onScheduleSaved, which pass records to the view model. selectedMills and
 * todayMills are shared through the view interface, and every change of selection redraws the
 * pager.
 */
package com.rendalor.h2.ui.practice.calendar.period

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import density.DensityUtils
import app.period.PeriodSchedulePresenter
import app.period.PeriodScheduleView
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityPeriodCalendarBinding
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.model.LocalPeriodPagerBean
import com.rendalor.h2.model.PeriodHistoryBean
import com.rendalor.h2.model.PeriodSettingBean
import com.rendalor.h2.ui.practice.calendar.period.adapter.PeriodPagerAdapter
import listener.DownloadListener
import java.util.Calendar
import java.util.Locale
import ui.toast.ToastUtils
import click.ClickBinder

class PeriodCalendarActivity : BasicActivity(), DownloadListener, PeriodScheduleView {

    private lateinit var binding: ActivityPeriodCalendarBinding
    private lateinit var pagerAdapter: PeriodPagerAdapter
    private lateinit var periodPresenter: PeriodSchedulePresenter
    /**
     * Midnight of the current day. It is set once in initData and is the cutoff after which the
     * switch control is hidden.
     */
    override var todayMills = 0L
    override var selectedMills = 0L
    private var currentYear = 0
    private var currentMonth = 0
    private var currentPosition = 0
    /**
     * A fixed day step between midnight timestamps. For example, a day plus oneDayMills is
     * compared with the next period's start to detect adjacency.
     */
    private val oneDayMills = 24 * 60 * 60 * 1000L
    private var fromType = ""
    /**
     * A shared scratch Calendar. initData and onPagerPageSelected both mutate it, so its fields
     * carry over between calls.
     */
    private val calendar = Calendar.getInstance()

    private val viewModel by viewModels<PeriodViewModel>()

    /**
     * Makes the history load and the jump to today happen only on the first page list the view
     * model emits.
     */
    private var firstLoad = true

    companion object {
        /**
         * The extra written here is read back in initData, which falls back to an empty string
         * when it is absent.
         */
        fun createIntent(context: Context, fromType: String): Intent {
            return Intent().apply { 
                setClass(context, PeriodCalendarActivity::class.java) 
                putExtra("EXTRA_FROM_TYPE", fromType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPeriodCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        initListener()
        // Must run after initData, otherwise todayMills would still be 0.
        viewModel.loadMonthList(todayMills)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the calendar on every resume, for example after returning from the settings
        // screen.
        viewModel.refreshCalendar()
    }

    private fun initData() {
        fromType = intent.getStringExtra("EXTRA_FROM_TYPE") ?: ""
        periodPresenter = PeriodSchedulePresenter(this)
        calendar.timeInMillis = System.currentTimeMillis()
        // Truncates to midnight because calendarBeans is looked up with these values as keys, and
        // a time-of-day offset would miss the entry.
        resetCalendarTime()
        todayMills = calendar.timeInMillis
        selectedMills = calendar.timeInMillis
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH)
    }

    private fun resetCalendarTime() {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    private fun initView() {
        pagerAdapter = PeriodPagerAdapter(this@PeriodCalendarActivity, this)
        binding.vpCalendar.adapter = pagerAdapter
    }

    private fun initListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        viewModel.pagerList.observe(this) { list ->
            pagerAdapter.setItems(list)
            // Runs only for the first emission, so later refreshes keep the page the user is on.
            if (firstLoad) {
                firstLoad = false

                setLoading(true)
                periodPresenter.loadHistory()
                scrollToToday(true)
            }
            // Reapplied on every emission so the switch label and state follow the latest records.
            updateSelectedDate(selectedMills)
        }

        binding.vpCalendar.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPagerPageSelected(position)

            }
        })

        ClickBinder.bind(ClickBinder.ClickListener<View> { onControlClick(it) },
            binding.ivSwitch, binding.ivPagePre, binding.ivPageNext, binding.ivSetting, binding.tvBackToToday)
    }

    private fun onControlClick(v: View) {
        when (v.id) {
            R.id.iv_setting -> startActivity(PeriodSettingActivity.createCalendarIntent(this@PeriodCalendarActivity))
            R.id.tv_back_to_today -> {
                scrollToToday(false)
                updateSelectedDate(todayMills)
            }
            // The arrows are hidden at the first and last page by onPagerPageSelected, so these
            // steps stay in range.
            R.id.iv_page_pre -> binding.vpCalendar.setCurrentItem(binding.vpCalendar.currentItem - 1)
            R.id.iv_page_next -> binding.vpCalendar.setCurrentItem(binding.vpCalendar.currentItem + 1)
            R.id.iv_switch -> {
                // Does nothing when the selected day has no calendar entry.
                val dataBean = viewModel.calendarBeans[selectedMills] ?: return
                when {
                    dataBean.isPeriod -> when {
                        // On a period's first day, the whole cycle range is sent with status 2.
                        dataBean.isPeriodFirstDay -> periodPresenter.saveSchedule(
                            dataBean.cycleRecord.startDateLong,
                            dataBean.cycleRecord.endDateLong,
                            status = 2
                        )
                        // The last day cannot be toggled and only shows a toast. Any other day
                        // inside a period ends the cycle on that day with status 0.
                        dataBean.isPeriodFinallyDay ->
                            ToastUtils.showToastRes(R.string.period_finally_cannot_change_status)

                        else -> periodPresenter.saveSchedule(
                            dataBean.cycleRecord.startDateLong,
                            dataBean.timeMills,
                            status = 0
                        )
                    }
                    else -> {
                        // Extend or join neighbouring periods, otherwise start a new one of the configured length
                        val lastTimeRange = viewModel.findPreviousPeriod(dataBean.timeMills)
                        val nextTimeRange = viewModel.findUpcomingPeriod(dataBean.timeMills)
                        when {
                            lastTimeRange != null -> {
                                // When the next period starts exactly one day after the selected
                                // day D, the two join: the range is previous start to next end.
                                // Otherwise the previous period is extended to end on D.
                                val endTime = if (nextTimeRange != null && dataBean.timeMills + oneDayMills == nextTimeRange.first)
                                                  nextTimeRange.second
                                              else dataBean.timeMills
                                periodPresenter.saveSchedule(lastTimeRange.first, endTime, 0)
                            }
                            // With only a later period, its start moves back to D. With none, a
                            // new period starts. For example, keepDay 5 gives D through D plus 4
                            // days, with status 1.
                            nextTimeRange != null -> periodPresenter.saveSchedule(dataBean.timeMills, nextTimeRange.second, 0)
                            else -> periodPresenter.saveSchedule(
                                dataBean.timeMills,
                                dataBean.timeMills + (oneDayMills * (PeriodSettingBean.getObject().keepDay - 1)),
                                status = 1
                            )
                        }
                    }
                }
            }
        }
    }

    private fun onPagerPageSelected(position: Int) {
        // Ignores positions outside the adapter's items.
        if (position < 0 || position > pagerAdapter.items.size - 1) return
        currentPosition = position
        val dataBean = pagerAdapter.items[position] as LocalPeriodPagerBean
        // The month value is zero-based, so 0 becomes "01".
        val month = String.format(Locale.CHINA, "%02d", dataBean.month + 1)
        binding.tvMonth.text = buildString {
            // The year is prefixed only for months outside the current year.
            if (currentYear != dataBean.year) append("${dataBean.year} · ")
            append("${month}月")
        }
        binding.ivPagePre.isVisible = position != 0
        binding.ivPageNext.isVisible = position != pagerAdapter.items.size - 1
        // The pager is 52 dp tall per week row. Reassigning layoutParams makes the new height take
        // effect.
        binding.vpCalendar.layoutParams.height = DensityUtils.dpToPx(52) * dataBean.lineCount
        binding.vpCalendar.layoutParams = binding.vpCalendar.layoutParams

        // The back-to-today button is hidden while the current month is shown.
        binding.tvBackToToday.isGone = dataBean.year == currentYear && dataBean.month == currentMonth

        val selectDayBean = viewModel.calendarBeans[selectedMills] ?: return
        // When paging to another month, the selected day of month is kept but clamped. For
        // example, 31 January paged to February in a non-leap year becomes 28 February.
        if (selectDayBean.year != dataBean.year || selectDayBean.month != dataBean.month) {
            // Day 1 is set first so the year and month change cannot roll the date into the
            // following month.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, dataBean.year)
            calendar.set(Calendar.MONTH, dataBean.month)
            val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            calendar.set(
                Calendar.DAY_OF_MONTH,
                if (maxDay >= selectDayBean.day) selectDayBean.day else maxDay
            )
            // Keeps the derived key at midnight so it matches calendarBeans.
            resetCalendarTime()
            updateSelectedDate(calendar.timeInMillis)
        }
    }

    private fun scrollToToday(update: Boolean) {
        // Skips the jump when the page index is not inside the loaded items, for example before
        // pages exist.
        if (viewModel.currentPage < 0 || viewModel.currentPage >= pagerAdapter.items.size) return
        if (update) {
            currentPosition = viewModel.currentPage
        }
        binding.vpCalendar.setCurrentItem(viewModel.currentPage, false)
    }

    override fun updateSelectedDate(selectedDate: Long) {
        selectedMills = selectedDate
        pagerAdapter.notifyDataSetChanged()
        // For days after today, the switch control is hidden.
        if (selectedMills > todayMills) {
            binding.clSwitch.isGone = true
        } else {
            binding.clSwitch.isVisible = true

            // The label reads "go" if the day is inside a recorded period or a predicted one, and
            // "come" otherwise.
            val isInPeriod     = viewModel.isInPeriod(selectedDate)
            val isPredicting   = viewModel.isPredictedPeriodDay(selectedDate)
            binding.tvSwitch.text = getString(
                if (isInPeriod || isPredicting) R.string.period_go
                else R.string.period_come
            )

            val recordBean = viewModel.calendarBeans[selectedDate]
            val isPeriodDay = recordBean?.isPeriod == true
            val isLastDay   = recordBean?.isPeriodFinallyDay == true
            
            // Inside a period, the switch is selected only on its last day. Otherwise it follows
            // the record's period flag.
            binding.ivSwitch.isSelected = if (isInPeriod) isLastDay else isPeriodDay
        }
    }

    override fun onHistoryLoaded(periodHistoryBean: PeriodHistoryBean) {
        viewModel.assemblePeriodCalendar(periodHistoryBean.userRecords)
        // After history loads, the selection resets to today.
        updateSelectedDate(todayMills)
    }

    override fun onScheduleSaved(startMills: Long, endMills: Long, type: Int) {
        // 1 adds a new record, 2 removes one, and any other type updates an existing range.
        when (type) {
            1 -> viewModel.addPeriodRecord(startMills, endMills)
            2 -> viewModel.removeRecord(startMills, endMills)
            else -> viewModel.updateRecord(startMills, endMills)
        }
    }
}
