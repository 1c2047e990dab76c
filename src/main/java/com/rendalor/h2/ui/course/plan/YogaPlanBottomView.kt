/*
 * Shows the bottom action bar of a plan screen, either a VIP purchase button or a routine area
 * with a practice button and a collect control, chosen by setPlan. A practice tap goes through a
 * one-time callback, login, plan and session access checks, and then either plays the session or
 * downloads it first. While downloading, the view listens to DownloadManager and swaps the button
 * for a progress view until progress reaches 100, then plays. setPlan must run before any click or
 * download callback, because mPlan is lateinit and is read by tracking, the XM banner and the
 * completion handler.
 */
package com.rendalor.h2.ui.course.plan

import app.analytics.ClickEventBuilder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.ctx.AppGlobals
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewYogaPlanBottomBinding
import com.rendalor.cn.widget.dialog.CommonScaleDialog
import com.rendalor.cn.widget.dialog.YogaCommonDialog
import com.rendalor.h2.model.DownloadWrapper
import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import com.rendalor.h2.util.sensor.VipSourceUtil
import app.util3.CommonUtil
import app.util3.WindowUtil
import download.DownloadListener
import download.DownloadManager
import download.DownloadMessages
import app.plan.detail.PayJumpListener
import resource.getString
import ui.toast.ToastUtils
import app.util.NetworkUtils
import app.util.PrefsStore
import app.util.UserManager

class YogaPlanBottomView : ConstraintLayout, DownloadListener {
    private lateinit var mPlan: Plan
    /**
     * Holds the label last put on the main button: the start-session text in the join state or the
     * VIP button text. It keeps this default until setPlan runs.
     */
    var mShowText: String = "开始训练"
        private set
    private var downloadWrapper: DownloadWrapper
    /**
     * Makes the completion branch of onDownloadProgress run once per download even if 100 is
     * reported again; showDownloadProgress resets it.
     */
    private var downloadFinished = false
    private var downloadStartTime: Long = 0
    /**
     * When set, the first practice tap ever, tracked by a stored preference, invokes this instead
     * of starting practice.
     */
    var clickCallback: (() -> Unit)? = null
    private var interactionListener: PayJumpListener? = null
    private val binding: ViewYogaPlanBottomBinding

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.view_yoga_plan_bottom, this, true)
        binding = ViewYogaPlanBottomBinding.bind(view)
        // Empty wrapper until showJoinState replaces it with the current session's wrapper, which
        // is the one download callbacks are matched against.
        downloadWrapper = DownloadWrapper()
    }

    fun setInteractionListener(callback: PayJumpListener) {
        interactionListener = callback
    }

    /**
     * A null plan is ignored and the previous state stays. Only a logged-in user without access
     * gets the VIP state; a logged-out user sees the practice button and is asked to log in on
     * tap.
     */
    fun setPlan(plan: Plan?) {
        if (plan == null) return
        this.mPlan = plan
        if (UserManager.isLoggedIn() && !plan.isCanUse) {
            showVipState()
        } else {
            showJoinState()
        }
        updateXmIcon()
    }

    override fun onDownloadProgress(downloadWrapper: DownloadWrapper, progress: Int) {
        // Progress for any other download is ignored.
        if (DownloadWrapper.equals(downloadWrapper, this.downloadWrapper)) {
            val totalSize = downloadWrapper.totalSize
            val currentSize = downloadWrapper.currentSize
            binding.downloadView.setProgress(totalSize, currentSize, progress)
            // At 100 the button comes back and the session plays with fromPractice false, the same
            // flag used for an already downloaded session.
            if (progress == 100 && !downloadFinished) {
                WindowUtil.setContextKeepScreenOn(context, false)
                downloadFinished = true
                binding.tvBasic.setVisibility(View.VISIBLE)
                binding.downloadView.setVisibility(View.GONE)
                playSession(mPlan.planSchedule, false)
            }
        }
    }

    override fun onDownloadCancelled(downloadWrapper: DownloadWrapper) {
        if (DownloadWrapper.equals(downloadWrapper, this.downloadWrapper)) {
            WindowUtil.setContextKeepScreenOn(context, false)
        }
        // This call runs for every cancelled download, not only the one this view started.
        DownloadMessages.handleDownloadEvent(this, downloadWrapper)
    }

    override fun onDownloadError(downloadWrapper: DownloadWrapper, errorCode: Int, downloadedBytes: Long) {
        if (!DownloadWrapper.equals(downloadWrapper, this.downloadWrapper)) return
        WindowUtil.setContextKeepScreenOn(context, false)
        // On error the progress view stays visible and shows the message mapped from errorCode.
        binding.downloadView.setMessage(
            DownloadMessages.transformMessage(errorCode)
        )
    }

    val isDownloading: Boolean
        get() = downloadWrapper.isDownloading

    private fun showJoinState() {
        binding.clVip.setVisibility(View.GONE)
        binding.clRoutine.setVisibility(View.VISIBLE)
        if (mPlan.isJoin) {
            binding.ivJoin.setImageResource(R.drawable.icon_menu_collect_select)
        } else {
            binding.ivJoin.setImageResource(R.drawable.icon_menu_collect_black)
        }
        binding.tvJoin.setText(
            getString(if (mPlan.isJoin) R.string.collected else R.string.collect)
        )
        // The button text comes from planSchedule; for a session with index 3 it reads the start
        // string followed by "第3节训练".
        val session = mPlan.planSchedule
        mShowText = resources.getString(R.string.start) + "第" +
                session.index + "节训练"
        binding.tvBasic.setText(mShowText)

        // VIP plans get VIP background, text and progress colours; other plans get the base
        // colours.
        binding.tvBasic.setBackgroundResource(
            if (mPlan.isVip) R.drawable.selector_btn_rectangle_vip_radius_48 else R.drawable.selector_primary_radius48
        )
        binding.tvBasic.setTextColor(
            if (mPlan.isVip) resources.getColor(R.color.btn_text_vip_color) else resources.getColor(
                R.color.cn_white_base_color
            )
        )
        if (mPlan.isVip) {
            binding.downloadView.setPolymerizeColor(
                resources.getColor(R.color.vip_start_40_color),
                resources.getColor(R.color.vip_start_color),
                resources.getColor(R.color.btn_text_vip_color)
            )
        } else {
            binding.downloadView.setPolymerizeColor(
                resources.getColor(R.color.yoga_base_40_color),
                resources.getColor(R.color.yoga_base_color),
                resources.getColor(R.color.cn_white_base_color)
            )
        }
        // From here on, progress, error and cancel matching and resetDownloadView all use this
        // session's wrapper.
        downloadWrapper = session.downloadWrapper
        // Each setPlan call binds the click handlers again, so they capture the session current at
        // that time.
        ClickBinder.bind(
            {
                onPracticeClick(session, it)

            }, binding.tvBasic
        )
        ClickBinder.bind(
            {
                onCollectClick(it)

            }, binding.tvJoin, binding.ivJoin, binding.viewJoin
        )
    }

    private fun showVipState() {
        binding.clVip.setVisibility(View.VISIBLE)
        binding.clRoutine.setVisibility(View.GONE)
        binding.cbvVip.showText(R.string.plan_detail_button_vip_text)
        mShowText = binding.cbvVip.getText().toString()
        ClickBinder.bind(
            {
                onBuyClick(it)

            }, binding.cbvVip
        )
    }

    /**
     * Returns whether the XM banner is shown. If it is already visible it returns true without
     * counting or animating again, so repeated setPlan calls leave the text and animation as they
     * were.
     */
    fun updateXmIcon(): Boolean {
        if (!mPlan.showXmIcon()) {
            binding.tvXmTimeline.setVisibility(View.GONE)
            return false
        }
        if (binding.tvXmTimeline.visibility == View.VISIBLE) {
            return true
        }
        binding.tvXmTimeline.setVisibility(View.VISIBLE)
        var xmCount = 0
        // Counts the sessions that show the XM icon for this plan; for example, 2 flagged sessions
        // out of 5 give xmCount 2.
        for (session in mPlan.sessions) {
            if (session.showPlanSessionXmIcon(mPlan)) {
                xmCount++
            }
        }
        // A time-limited offer shows the count with start and end dates; an always-free limit
        // shows only the count.
        if (!mPlan.freeLimit.alwaysFreeLimit()) {
            val startTime = CommonUtil.formatDate(mPlan.freeLimit.startTime)
            val endTime = CommonUtil.formatDate(mPlan.freeLimit.endTime)
            binding.tvXmTimeline.setText(
                String.format(
                    resources.getString(R.string.xm_timeline_num),
                    xmCount,
                    startTime,
                    endTime
                )
            )
        } else {
            binding.tvXmTimeline.setText(
                String.format(
                    resources.getString(R.string.xm_timeline_num_no_day),
                    xmCount
                )
            )
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_translate_4)
        binding.tvXmTimeline.startAnimation(animation)
        return true
    }

    private fun onCollectClick(view: View) {
        if (!NetworkUtils.isNetworkConnected()) {
            ToastUtils.showToastRes(R.string.err_net_toast)
            return
        }
        // All three collect views are handled the same way; the id check only filters out other
        // views.
        when (view.id) {
            R.id.iv_join,
            R.id.tv_join,
            R.id.view_join,
                -> {
                trackEvent("收藏")
                interactionListener?.onCollect()
            }
        }
    }

    private fun onBuyClick(view: View) {
        // The click is tracked before the id check and before any login prompt.
        trackEvent("购买按钮")
        when (view.id) {
            R.id.cbv_vip -> {
                // ensureLoggedIn returning false stops the purchase flow here.
                if (!UserManager.ensureLoggedIn(context, interactionListener)) return
                val trackedSensorInfo = VipSourceUtil.getInstance()
                // The VIP source is tagged with this code and the program id before the pay screen
                // opens.
                trackedSensorInfo.setSource(60014, mPlan.programId.toString())
                interactionListener?.onPayJump()
            }
        }
    }

    /**
     * The checks run in this order: one-time callback, login, tracking, whole-plan access,
     * per-session access, then play or download.
     */
    private fun onPracticeClick(session: Session, view: View) {
        // The very first tap is handed to the click callback once instead of starting the practice
        if (clickCallback != null && PrefsStore.getBoolean("click_practice_show_setting", true)) {
            PrefsStore.putBoolean("click_practice_show_setting", false)
            clickCallback!!.invoke()
            return
        }
        if (!UserManager.ensureLoggedIn(context, interactionListener)) return
        trackEvent("开始练习按钮")
        // Without access to the plan, the tap goes straight to the pay screen.
        if (!mPlan.isCanUse) {
            interactionListener?.onPayJump()
            return
        }
        // If the plan is usable but this session is not, a type 3 dialog is shown and its submit
        // leads to the pay screen.
        if (!mPlan.isCanUseItem(session)) {
            CommonScaleDialog.Builder(context)
                .setType(3)
                .setSubmitListener { interactionListener?.onPayJump() }
                .build()
                .show()
        } else if (session.downloadCompleted() || session.canPreDownload() || session.isSupportStreaming) {
            // A completed download plays at once without a network check; pre-download or
            // streaming plays with fromPractice true only after runWithNetworkCheck passes.
            if (session.downloadCompleted()) {
                playSession(session, false)
            } else {
                runWithNetworkCheck { playSession(session, true) }
            }
        } else {
            // The view registers as a listener before the download starts so that progress
            // callbacks reach it.
            DownloadManager.getInstance().addListener(this)
            readDownload()
        }
    }

    private fun readDownload() {
        runWithNetworkCheck { startDownload() }
    }

    // Runs the action directly on Wi-Fi, asks for confirmation on a mobile connection
    private fun runWithNetworkCheck(action: () -> Unit) {
        // With no connection, a toast is shown and the action never runs; on a mobile connection
        // it runs only when the dialog is confirmed.
        if (!NetworkUtils.isNetworkConnected()) {
            ToastUtils.showToastRes(R.string.err_net_toast)
            return
        }
        if (NetworkUtils.isWifiConnected()) {
            action.invoke()
        } else {
            val dialog = YogaCommonDialog.Builder(context)
                .setTitle(resources.getString(R.string.reminder))
                .setContent(
                    AppGlobals.get().getString(R.string.cn_plan_download_mobile_text)
                )
                .setSubmitAction { action.invoke() }
                .build()
            dialog.show()
        }
    }

    private fun startDownload() {
        // The screen stays on while downloading; completion, cancellation, error and
        // resetDownloadView turn this off again.
        WindowUtil.setContextKeepScreenOn(context, true)
        downloadStartTime = System.currentTimeMillis()
        // The current session's wrapper is resumed, then the button is replaced by a fresh
        // progress view.
        DownloadManager.getInstance().resumeDownload(downloadWrapper)
        showDownloadProgress()
    }

    private fun showDownloadProgress() {
        // Clearing the flag lets the completion branch in onDownloadProgress run for this new
        // download.
        downloadFinished = false
        binding.tvBasic.setVisibility(View.GONE)
        binding.downloadView.setVisibility(View.VISIBLE)
        binding.downloadView.resetProgress()
    }

    /**
     * Meditation sessions and other sessions go to different listener methods; with no listener
     * set, nothing plays.
     */
    private fun playSession(session: Session, fromPractice: Boolean) {
        if (session.isMeditation) {
            interactionListener?.onMeditationPlay(
                session,
                fromPractice
            )
        } else {
            interactionListener?.onSessionPlay(
                session,
                fromPractice
            )
        }
    }

    /**
     * Only a download still in progress is cancelled, but the button is always restored and the
     * progress view hidden.
     */
    fun resetDownloadView() {
        if (downloadWrapper.isDownloading) {
            WindowUtil.setContextKeepScreenOn(context, false)
            DownloadManager.getInstance().cancelDownload(downloadWrapper)
        }
        binding.tvBasic.setVisibility(View.VISIBLE)
        binding.downloadView.setVisibility(View.GONE)
    }

    /**
     * Reads mPlan, so setPlan must have run before any tracked click.
     */
    private fun trackEvent(clickName: String) {
        val planId = mPlan.programId
        ClickEventBuilder.create(600011)
            .setSourceUrl(clickName).setSourceId(planId).report()
    }
}
