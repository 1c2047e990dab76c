/*
 * Lets the user choose a period cycle length and a period duration, shows both values and stores
 * them through PeriodSettingBean. onCreate runs initData, which loads the stored bean and builds
 * the option lists, then initView to render the values, then initListener to wire clicks and
 * selector results. Tapping a row opens a BottomSelectorFragment. Its result arrives under
 * "RESULT_SELECTOR_SETTING", and onSelectorResult pairs the new value with the other stored value
 * and passes both to the presenter. onSettingDaySaved writes them back to the bean, re-renders,
 * and can dismiss open sheets. The companion builds launch intents and routes to the calendar once
 * settings exist.
 */
package com.rendalor.h2.ui.practice.calendar.period

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityPeriodSettingBinding
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.model.PeriodSettingBean
import app.period.PeriodSchedulePresenter
import app.period.PeriodScheduleView
import app.util3.CommonUtil
import click.ClickBinder
import java.util.Locale

class PeriodSettingActivity : BasicActivity(), PeriodScheduleView {
    private lateinit var binding: ActivityPeriodSettingBinding

    private lateinit var presenter: PeriodSchedulePresenter

    /**
     * Working copy, replaced by the stored object in initData and updated in place by
     * onSettingDaySaved.
     */
    private var settings: PeriodSettingBean = PeriodSettingBean()
    private var fromType: String = ""
    /**
     * True when opened through createCalendarIntent, which hides the record button.
     */
    private var fromPeriodCalendar: Boolean = false
    /**
     * Kept so onSettingDaySaved can dismiss whichever sheet is still showing.
     */
    private var cycleFragment: BottomSelectorFragment? = null
    private var durationFragment: BottomSelectorFragment? = null

    /**
     * Filled in initData as strings: 15..100 gives 86 cycle options and 2..15 gives 14 duration
     * options.
     */
    private val cycleOptions = ArrayList<String>()
    private val durationOptions = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPeriodSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order matters because initView reads settings and fromPeriodCalendar, which initData
        // sets.
        initData()
        initView()
        initListener()
    }

    private fun showCycleSelector() {
        // The type tag must match the one onSelectorResult checks, and the current value is passed
        // as the preselected option.
        cycleFragment = BottomSelectorFragment.newInstance(
            "TYPE_PERIOD_CYCLE", getString(R.string.set_period_cycle),
            getString(R.string.save), settings.cyclePeriod.toString(),
            cycleOptions, false
        )
        cycleFragment!!.show(supportFragmentManager, BottomSelectorFragment::class.java.name)
    }

    private fun showDurationSelector() {
        durationFragment = BottomSelectorFragment.newInstance(
            "TYPE_PERIOD_DURATION",
            getString(R.string.set_period_duration),
            getString(R.string.save),
            settings.keepDay.toString(),
            durationOptions, false
        )
        durationFragment!!.show(supportFragmentManager, BottomSelectorFragment::class.java.name)
    }

    private fun initData() {
        presenter = PeriodSchedulePresenter(this)

        // 初始化周期选项 15-100天
        cycleOptions.clear()
        for (i in 15..100) {
            cycleOptions.add(i.toString())
        }
        // 初始化持续时间选项 2-15天
        durationOptions.clear()
        for (i in 2..15) {
            durationOptions.add(i.toString())
        }

        settings = PeriodSettingBean.getObject()
        // When nothing has been saved yet, the bean's current values are sent to the presenter to
        // be saved.
        if (!settings.isSet) {
            presenter.saveSettingDay(false, settings.cyclePeriod.toString(), settings.keepDay.toString())
        }

        fromType = intent.getStringExtra(EXTRA_FROM_TYPE) ?: ""
        fromPeriodCalendar = intent.getBooleanExtra(EXTRA_FROM_PERIOD_CALENDAR, false)
    }

    private fun initView() {
        binding.tvRecord.visibility = if (fromPeriodCalendar) View.GONE else View.VISIBLE
        // The locale only affects how the day counts are formatted into the practice_day string.
        val locale: Locale = Locale.CHINA
        binding.tvCycle.text = String.format(locale, getString(R.string.practice_day), settings.cyclePeriod)
        binding.tvDuration.text = String.format(locale, getString(R.string.practice_day), settings.keepDay)
    }

    private fun initListener() {
        ClickBinder.bind(
            { v: View -> onOptionClick(v) },
            binding.tvRecord,
            binding.clCycle,
            binding.clDuration
        )

        // The key must match the one the selector uses, and the listener is bound to this
        // activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_SELECTOR_SETTING",
            this
        ) { _, result: Bundle ->
            onSelectorResult(result)
        }
    }

    private fun onOptionClick(view: View) {
        when (view.id) {
            R.id.tv_record -> {
                startActivity(PeriodCalendarActivity.createIntent(this, fromType))
                // Finishing removes the settings page from the back stack after moving to the
                // calendar.
                finish()
            }

            R.id.cl_cycle -> showCycleSelector()

            R.id.cl_duration -> showDurationSelector()
        }
    }

    override fun onSettingDaySaved(dismissSheets: Boolean, cycle: String, duration: String) {
        settings.isSet = true
        settings.cyclePeriod = CommonUtil.parseIntSafe(cycle)
        settings.keepDay = CommonUtil.parseIntSafe(duration)
        PeriodSettingBean.saveObject(settings)
        // Re-renders both rows from the updated settings.
        initView()
        if (dismissSheets) {
            cycleFragment?.dismissAllowingStateLoss()
            durationFragment?.dismissAllowingStateLoss()
        }
    }


    private fun onSelectorResult(result: Bundle) {
        val selectedValue = result.getString("KEY_SELECTOR_SETTING")
        val type = result.getString("type")
        // A null or empty value is ignored, and so is an unknown type.
        if (!TextUtils.isEmpty(selectedValue)) {
            when {
                TextUtils.equals(type, "TYPE_PERIOD_CYCLE") -> {
                    // The unchanged field comes from the stored bean. For example, picking "30"
                    // with a stored keepDay of 5 saves cycle "30" and duration "5".
                    presenter.saveSettingDay(cycle = selectedValue ?: "", duration = PeriodSettingBean.getObject().keepDay.toString())
                }

                TextUtils.equals(type, "TYPE_PERIOD_DURATION") -> {
                    presenter.saveSettingDay(cycle = PeriodSettingBean.getObject().cyclePeriod.toString(), duration = selectedValue ?: "")
                }
            }
        }
    }

    companion object {
        const val EXTRA_FROM_TYPE: String = "EXTRA_FROM_TYPE"
        private const val EXTRA_FROM_PERIOD_CALENDAR: String = "EXTRA_FROM_PERIOD_CALENDAR"

        // 已设置则直接进入PeriodCalendarActivity，否则先进入设置页
        @JvmStatic
        fun createIntent(context: Context, fromType: String): Intent {
            val intent = Intent()
            // Once settings have been saved, the settings page is skipped and the calendar opens
            // directly.
            if (PeriodSettingBean.getObject().isSet) {
                intent.setClass(context, PeriodCalendarActivity::class.java)
            } else {
                intent.setClass(context, PeriodSettingActivity::class.java)
            }
            intent.putExtra(EXTRA_FROM_TYPE, fromType)
            return intent
        }

        // 从经期日历页进入设置，隐藏记录按钮
        fun createCalendarIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, PeriodSettingActivity::class.java)
            // No EXTRA_FROM_TYPE is set here, so initData falls back to an empty fromType.
            intent.putExtra(EXTRA_FROM_PERIOD_CALENDAR, true)
            return intent
        }
    }
}
