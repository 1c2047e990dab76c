/*
 * Screen where the user takes or cancels leave from practice, switches the period feature and
 * opens its settings, and sends feedback on, or quits, an intelligent schedule. Launch data comes
 * from the extras that createIntent writes and is read once in initView, while the period section
 * is redrawn on every onResume. User actions go to three presenters for leave, period and
 * feedback, which answer through the LeaveView, PeriodScheduleView and FeedbackView callbacks. The
 * success callbacks show a toast or notify the practice page, then finish the activity.
 */
package com.rendalor.h2.ui.practice.calendar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityUserCalendarSettingBinding
import com.rendalor.cn.widget.dialog.TextInputDialog
import com.rendalor.cn.widget.dialog.YogaCommonDialog
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.model.LeaveInfo
import com.rendalor.h2.model.PeriodInfo
import com.rendalor.h2.model.PracticeIntelligenceForm
import com.rendalor.h2.ui.FrameworkActivity
import com.rendalor.h2.ui.intellgence.detail.IntelligenceDetailActivity
import com.rendalor.h2.ui.practice.PracticePresenter
import com.rendalor.h2.ui.practice.calendar.leave.UserCalendarLeaveDayFragment
import com.rendalor.h2.ui.practice.calendar.period.PeriodSettingActivity
import app.feedback.FeedbackPresenter
import app.feedback.FeedbackView
import app.period.PeriodSchedulePresenter
import app.period.PeriodScheduleView
import app.util.UserManager
import app.util3.ActivityStack
import app.util3.CommonUtil
import app.leave.LeavePresenter
import app.leave.LeaveView
import ui.toast.ToastUtils
import click.ClickBinder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class UserCalendarSettingActivity : BasicActivity(), LeaveView, PeriodScheduleView, FeedbackView {

    private lateinit var binding: ActivityUserCalendarSettingBinding

    private lateinit var leavePresenter: LeavePresenter
    private lateinit var periodPresenter: PeriodSchedulePresenter
    private lateinit var intelligencePresenter: FeedbackPresenter

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private var leaveDayFragment: UserCalendarLeaveDayFragment? = null

    /**
     * Zero or less hides the feedback and exit views; 0 is also the fallback when the extra is
     * missing. The value is passed along with every feedback submission.
     */
    private var currentIntelligenceId: Int = 0
    /**
     * Set only when an exit reason is submitted, never when the reason dialog is cancelled, and
     * read in onActionSuccess to tell the practice page whether to show its schedule feedback
     * dialog.
     */
    private var scheduleFeedbackRequested = false

    /**
     * Parses LeaveInfo.endDate as an eight-digit year-month-day string, giving a Date at the start
     * of that day; the two formats below only render that date for display.
     */
    private val compactDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
    private val monthDayFormat = SimpleDateFormat("M月d日", Locale.CHINA)
    private val chineseDateFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)

    /**
     * Assigned only in initView, so each onResume redraws from the launch value, while later
     * switch changes reach the views through onOnOffChanged.
     */
    private var periodInfo: PeriodInfo = PeriodInfo()

    companion object {

        // The extra keys must match the ones initView reads; a null leaveInfo or periodInfo is
        // stored as a null extra, and initView treats it as no leave or as an empty PeriodInfo.
        @JvmStatic
        fun createIntent(
            context: Context,
            leaveInfo: LeaveInfo?,
            periodInfo: PeriodInfo?,
            hasContentDate: ArrayList<String>,
            currentIntelligenceId: Int
        ): Intent {
            return Intent(context, UserCalendarSettingActivity::class.java).apply {
                putExtra("LEAVE_INFO", leaveInfo)
                putExtra("PERIOD_INFO", periodInfo)
                putExtra("HAS_CONTENT_DATE", hasContentDate)
                putExtra("CURRENT_INTELLIGENCE_ID", currentIntelligenceId)
            }
        }
    }

    /**
     * initView and initListener run before the presenters are assigned, which works because their
     * lambdas only reach the lateinit presenters when clicked, after onCreate has returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserCalendarSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
        leavePresenter = LeavePresenter(this)
        periodPresenter = PeriodSchedulePresenter(this)
        intelligencePresenter = FeedbackPresenter(this)
    }

    /**
     * Re-checks the current user on every return to this screen, including coming back from
     * PeriodSettingActivity.
     */
    override fun onResume() {
        super.onResume()
        refreshPeriodState()
    }

    private fun initView() {
        val today = CommonUtil.truncateToDay(System.currentTimeMillis())
        val leaveInfo = intent.getParcelableExtra<LeaveInfo>("LEAVE_INFO")
        periodInfo = intent.getParcelableExtra("PERIOD_INFO") ?: PeriodInfo()
        currentIntelligenceId = intent.getIntExtra("CURRENT_INTELLIGENCE_ID", 0)
        updateLeaveStatus(leaveInfo, today)
        updateIntelligenceViews()
    }

    /**
     * The leave-day fragment reports the chosen number of days under the same key it uses as the
     * request key; the saved leave then arrives in onLeaveSuccess.
     */
    private fun initListener() {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_USER_CALENDAR_LEAVE_DAY",
            this
        ) { _, bundle ->
            val days = bundle.getInt("RESULT_USER_CALENDAR_LEAVE_DAY")
            leavePresenter.saveLeaveDay(days)
        }
        // Any activity started through this launcher that returns RESULT_OK also closes this
        // screen.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
        ClickBinder.bind(
            ClickBinder.ClickListener<View> { v -> onPeriodViewClick(v) },
            binding.ivPeriodSwitch, binding.clPeriodSetting
        )
    }

    private fun updateIntelligenceViews() {
        if (currentIntelligenceId <= 0) {
            binding.clIntelligenceFeedback.visibility = View.GONE
            binding.tvExitIntelligence.visibility = View.GONE
            return
        }

        binding.clIntelligenceFeedback.visibility = View.VISIBLE
        binding.tvExitIntelligence.visibility = View.VISIBLE

        ClickBinder.bind(
            ClickBinder.ClickListener<View> { v -> onIntelligenceViewClick(v) },
            binding.clIntelligenceFeedback, binding.tvExitIntelligence
        )
    }

    /**
     * A null leaveInfo or an unparsable endDate gives a null endDate, so the user counts as not on
     * leave and the leave entry is shown instead of the cancel entry.
     */
    private fun updateLeaveStatus(leaveInfo: LeaveInfo?, todayMillis: Long) {
        val endDate = leaveInfo?.let { info ->
            try {
                compactDateFormat.parse(info.endDate)
            } catch (e: ParseException) {
                null
            }
        }

        // endDate is the start of its day, so the cancel branch holds while todayMillis is at or
        // before that instant; a today value one day past the end date takes the else branch.
        if (endDate != null && todayMillis <= endDate.time) {
            binding.clLeave.visibility = View.GONE
            binding.clCancelLeave.visibility = View.VISIBLE
            binding.tvLeaveEndTime.text = String.format(Locale.CHINA, "已请假至%s", monthDayFormat.format(endDate))
            binding.tvLeaveTip.text = getString(R.string.user_calendar_cancel_leave_tip)

            // Built once here and captured by the click lambda, so the confirmation dialog shows
            // the full end date.
            val desc = String.format(
                Locale.CHINA,
                "当前请假至%s，取消请假将从今天继续开始练习",
                chineseDateFormat.format(endDate)
            )
            ClickBinder.bind(
                ClickBinder.ClickListener<View> { v -> onCancelLeaveClick(desc, v) },
                binding.clCancelLeave
            )
        } else {
            binding.clLeave.visibility = View.VISIBLE
            binding.clCancelLeave.visibility = View.GONE
            binding.tvLeaveTip.text = getString(R.string.user_calendar_leave_tip)
            ClickBinder.bind(
                ClickBinder.ClickListener<View> { v -> onLeaveDayClick(v) },
                binding.clLeave
            )
        }
    }

    private fun refreshPeriodState() {
        // With no user, or a user whose gender equals 1, both period rows are hidden. Otherwise
        // isValid drives the switch and the settings row, and isEmpty drives the not-set label and
        // the red point.
        if (UserManager.getCurrentUser() == null || UserManager.getCurrentUser().gender == 1) {
            binding.clPeriodSwitch.visibility = View.GONE
            binding.clPeriodSetting.visibility = View.GONE
        } else {
            binding.clPeriodSwitch.visibility = View.VISIBLE
            updatePeriodTipVisibility()
            if (periodInfo.isValid) {
                binding.ivPeriodSwitch.isSelected = true
                binding.clPeriodSetting.visibility = View.VISIBLE
            } else {
                binding.ivPeriodSwitch.isSelected = false
                binding.clPeriodSetting.visibility = View.GONE
            }

            if (periodInfo.isEmpty) {
                binding.tvPeriodCycle.visibility = View.VISIBLE
                binding.tvPeriodCycle.text = getString(R.string.not_set)
            } else {
                binding.tvPeriodCycle.visibility = View.GONE
            }
        }
    }

    private fun updatePeriodTipVisibility() {
        if (isPeriodEmpty()) {
            binding.ivPeriodRedPoint.visibility = View.VISIBLE
        } else {
            binding.ivPeriodRedPoint.visibility = View.GONE
        }
    }

    private fun isPeriodEmpty(): Boolean {
        return periodInfo.isEmpty
    }

    private fun onIntelligenceViewClick(view: View) {
        when (view.id) {
            R.id.cl_intelligence_feedback -> showIntelligenceFeedbackDialog()
            R.id.tv_exit_intelligence -> showExitIntelligenceDialog()
        }
    }

    private fun onCancelLeaveClick(desc: String, view: View) {
        showCancelLeaveDialog(desc)
    }

    private fun onLeaveDayClick(view: View) {
        showLeaveDayPicker()
    }

    /**
     * With no period data, turning the switch on only updates the views locally, showing the
     * settings row so the user can enter data. Otherwise the presenter is asked for the opposite
     * of the current selection and confirms through onOnOffChanged.
     */
    private fun onPeriodViewClick(view: View) {
        when (view.id) {
            R.id.iv_period_switch -> {
                if (periodInfo.isEmpty) {
                    onOnOffChanged(true)
                } else {
                    periodPresenter.changeOnOff(!binding.ivPeriodSwitch.isSelected)
                }
            }

            R.id.cl_period_setting -> {
                this.startActivity(PeriodSettingActivity.createIntent(this, "FROM_TYPE_COMMON"))
            }
        }
    }

    private fun confirmCancelLeave() {
        leavePresenter.cancelLeave()
    }

    /**
     * The fragment is created once and reused on later taps.
     */
    private fun showLeaveDayPicker() {
        if (leaveDayFragment == null) {
            leaveDayFragment = UserCalendarLeaveDayFragment.newInstance()
        }
        leaveDayFragment!!.show(supportFragmentManager, UserCalendarLeaveDayFragment::class.java.name)
    }

    private fun showIntelligenceFeedbackDialog() {
        TextInputDialog.builder(context)
            .setTitle(getString(R.string.intelligence_feedback_dialog_title))
            .setLeftText(getString(R.string.cancel))
            .setRightText(getString(R.string.submit))
            .setRightListener { text ->
                onIntelligenceFeedbackSubmitted(text)
            }
            .build()
            .show()
    }

    /**
     * The second step of leaving the schedule: submit sends the text as exit feedback, while
     * cancel quits the schedule without any feedback.
     */
    private fun showExitReasonDialog() {
        TextInputDialog.builder(context)
            .setTitle(getString(R.string.feedback_exit_reason))
            .setLeftText(getString(R.string.cancel))
            .setRightText(getString(R.string.submit))
            .setRightListener { text ->
                onIntelligenceFeedbackConfirmed(text)
            }
            .setLeftListener { onExitReasonCancelled() }
            .build()
            .show()
    }

    /**
     * The right button opens the exit reason dialog after a 300 ms delay, so quitting goes from
     * this confirmation to showExitReasonDialog and then to submit or cancel there.
     */
    private fun showExitIntelligenceDialog() {
        val title = getString(R.string.close_intelligent_schedule)
        val message = getString(R.string.exit_intelligence_schedule_message)
        YogaCommonDialog.create(this)
            .title(title)
            .message(message)
            .leftText(getString(R.string.plan_exit_ok_text))
            .rightText(getString(R.string.no_idea))
            .onRightClickDelayed({ onExitConfirmed() }, 300)
            .build()
            .show()
    }

    private fun showCancelLeaveDialog(desc: String) {
        val title = getString(R.string.cancel_leave_question)
        YogaCommonDialog.create(this)
            .title(title)
            .message(desc)
            .leftText(getString(R.string.not_cancel))
            .rightText(getString(R.string.confirm))
            .onRightClick { confirmCancelLeave() }
            .build()
            .show()
    }

    private fun onIntelligenceFeedbackSubmitted(content: String) {
        // The false flag marks plain feedback, as opposed to the true flag sent with an exit
        // reason.
        intelligencePresenter.submitFeedback(false, content, currentIntelligenceId)
    }

    private fun onExitConfirmed() {
        showExitReasonDialog()
    }

    private fun onExitReasonCancelled() {
        intelligencePresenter.quitIntelligenceSchedule()
    }

    private fun onIntelligenceFeedbackConfirmed(content: String) {
        // Must be set before submitting so that onActionSuccess, reached from the presenter,
        // reports that the feedback dialog was requested.
        scheduleFeedbackRequested = true
        intelligencePresenter.submitFeedback(true, content, currentIntelligenceId)
    }

    override fun onLeaveSuccess() {
        ToastUtils.showToastRes(R.string.user_calendar_leave_success)
        finish()
    }

    override fun onCancelLeaveSuccess() {
        ToastUtils.showToastRes(R.string.user_calendar_cancel_leave_success)
        finish()
    }

    /**
     * Keeps the switch selection and the settings row in step; it is also called directly from
     * onPeriodViewClick when the period data is empty.
     */
    override fun onOnOffChanged(on: Boolean) {
        binding.ivPeriodSwitch.isSelected = on
        binding.clPeriodSetting.visibility =
            if (on) View.VISIBLE else View.GONE
    }

    /**
     * Shared success path for feedback and quitting the schedule. It reports to the practice page
     * when FrameworkActivity sits directly below this screen, or two below with
     * IntelligenceDetailActivity between them, and only toasts otherwise.
     */
    override fun onActionSuccess() {
        var currentIndex =
            ActivityStack.indexOf(UserCalendarSettingActivity::class.java.name)

        val index =
            ActivityStack.indexOf(FrameworkActivity::class.java.name)

        val intelligenceDetailIndex =
            ActivityStack.indexOf(IntelligenceDetailActivity::class.java.name)

        // Report to the practice page only when it lies directly below this screen
        // (optionally with the intelligence detail screen in between).
        if (index != currentIndex - 1
            && (intelligenceDetailIndex != currentIndex - 1
                    || index != currentIndex - 2)
        ) {
            ToastUtils.showToastRes(R.string.thanks_your_feedback)
        } else {
            // The form carries scheduleFeedbackRequested, so a plain feedback submission sends
            // false and an exit with a reason sends true.
            val reportIntelligenceSchedule = PracticeIntelligenceForm.ReportIntelligenceSchedule()
            reportIntelligenceSchedule.showIntelligenceScheduleFeedbackDialog =
                scheduleFeedbackRequested
            PracticePresenter.getRefreshSubject().onNext(reportIntelligenceSchedule)
        }

        // Both intelligence views are hidden before finishing, and the detail screen's entry is
        // removed from ActivityStack so it is not shown again behind this one.
        binding.clIntelligenceFeedback.visibility = View.GONE
        binding.tvExitIntelligence.visibility = View.GONE
        ActivityStack.remove(IntelligenceDetailActivity::class.java.name)
        finish()
    }

}
