/*
 * Drives the bottom action bar of a session detail screen, switching it among a VIP purchase
 * prompt, a single start button, a download progress view, and a row of up to three buttons for
 * each training intensity or meditation language once the media is ready. bind() applies the VIP
 * or regular colours and picks the first state. After that, download callbacks from
 * DownloadManager and button clicks move the bar between states. The view registers itself as a
 * DownloadListener in onResume, in showBottomState and on start clicks, and unregisters on detach
 * or just before handing off to practice or meditation. bind must run before onResume, the
 * download callbacks or any click, because most members read the lateinit session without checking
 * it.
 */
package com.rendalor.h2.ui.course.session

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewSessionDetailBottomBinding
import com.rendalor.cn.widget.dialog.YogaCommonDialog
import com.rendalor.h2.model.DownloadWrapper
import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import com.rendalor.h2.util.sensor.VipSourceUtil
import app.analytics.ClickEventBuilder
import click.ClickBinder
import interaction.ISessionDetailInteraction
import app.ctx.AppGlobals
import resource.getString as getStringRes
import app.util.NetworkUtils
import app.util.UserManager
import app.util3.CommonUtil
import app.util3.WindowUtil
import download.DownloadListener
import download.DownloadManager
import download.DownloadMessages.transformMessage
import ui.toast.ToastUtils
import java.util.Locale

class SessionDetailBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DownloadListener {
    /**
     * Inflating with attachToRoot true adds the layout as children of this ConstraintLayout, and
     * bind() wraps that inflated root.
     */
    private val binding: ViewSessionDetailBottomBinding =
        ViewSessionDetailBottomBinding.bind(LayoutInflater.from(context)
            .inflate(R.layout.view_session_detail_bottom, this, true))

    /**
     * Assigned only in bind(). Only resumeDownload and isDownloading check isInitialized, so every
     * other member assumes bind() has already run.
     */
    private lateinit var mSession: Session
    /**
     * A non-null value hides the collect controls in showBottomState.
     */
    private var planSession: Pair<Plan, Session>? = null
    private lateinit var mSessionDetailInteraction: ISessionDetailInteraction

    /**
     * This flag is read when each state is built, so it must be set before bind() to affect the
     * collect controls and the free-limit banner. When true, a finished download does not
     * auto-start practice, and a start click also notifies onFloatingDownloadStart.
     */
    var mIsSessionFloating: Boolean = false
    private var startTime = 0L
    /**
     * Label for the start button and for the single-button ready state. It is read each time those
     * states are shown, so a change appears on the next state switch.
     */
    var buttonText = "开始训练"

    // 授课页按钮文案
    var mShowText = "开始训练"
        /**
         * Only showVipState and showStartButton update it, so in other states it keeps the last
         * text they set.
         */
        private set

    fun bind(
        session: Session,
        planSession: Pair<Plan, Session>?,
        iSessionDetailInteraction: ISessionDetailInteraction
    ) {
        this.mSession = session
        this.planSession = planSession
        this.mSessionDetailInteraction = iSessionDetailInteraction
        // VIP sessions get the VIP drawable and text colour on every button and on the progress
        // view. All other sessions get the primary style.
        if (session.isVip) {
            binding.tvBasic.setBackgroundResource(R.drawable.selector_btn_rectangle_vip_radius_48)
            binding.tvBasic.setTextColor(resources.getColor(R.color.btn_text_vip_color))
            binding.downloadView.setPolymerizeColor(
                resources.getColor(R.color.vip_start_40_color),
                resources.getColor(R.color.vip_start_color),
                resources.getColor(R.color.btn_text_vip_color)
            )
            binding.llDownloaded.setBackgroundResource(R.drawable.selector_btn_rectangle_vip_radius_48)
            binding.tvSession1.setTextColor(resources.getColor(R.color.btn_text_vip_color))
            binding.tvSession2.setTextColor(resources.getColor(R.color.btn_text_vip_color))
            binding.tvSession3.setTextColor(resources.getColor(R.color.btn_text_vip_color))
        } else {
            binding.tvBasic.setBackgroundResource(R.drawable.selector_primary_radius48)
            binding.tvBasic.setTextColor(resources.getColor(R.color.cn_white_base_color))
            binding.downloadView.setPolymerizeColor(
                resources.getColor(R.color.yoga_base_40_color),
                resources.getColor(R.color.yoga_base_color),
                resources.getColor(R.color.cn_white_base_color)
            )
            binding.llDownloaded.setBackgroundResource(R.drawable.selector_primary_radius48)
            binding.tvSession1.setTextColor(resources.getColor(R.color.cn_white_base_color))
            binding.tvSession2.setTextColor(resources.getColor(R.color.cn_white_base_color))
            binding.tvSession3.setTextColor(resources.getColor(R.color.cn_white_base_color))
        }

        // A logged-out user always sees the routine bar. The login prompt is deferred to the click
        // handlers through ensureLoggedIn. The VIP prompt appears only for a logged-in user whose
        // session is not available.
        if (UserManager.isLoggedIn()) {
            if (session.available()) {
                showBottomState()
            } else {
                showVipState()
            }
        } else {
            showBottomState()
        }
        // The Boolean result is ignored here, because the banner's visibility is the only effect
        // that matters.
        showFreeLimit()
    }

    /**
     * Every resume on Wi-Fi calls startDownload, which asks the manager to resume and switches the
     * bar to the progress view. On other networks, resuming only re-registers the listener.
     */
    fun onResume() {
        DownloadManager.getInstance().addListener(this)
        if (NetworkUtils.isWifiConnected()) {
            startDownload()
        }
    }

    override fun onDownloadProgress(downloadWrapper: DownloadWrapper, percent: Int) {
        // The manager reports every download, so events for any other wrapper are dropped.
        if (!DownloadWrapper.equals(downloadWrapper, mSession.downloadWrapper)) {
            return
        }
        binding.downloadView.setProgress(downloadWrapper.totalSize, downloadWrapper.currentSize, percent)
        // Only exactly 100 counts as done. At that point the keep-screen-on flag set in
        // startDownload is released.
        if (percent == 100) {
            WindowUtil.setContextKeepScreenOn(context, false)
            showCompletedState()
            // 非悬浮状态下直接进入播放
            if (!mIsSessionFloating) {
                // The click runs the listener bound by showIntensityState or
                // showMediaLanguageState, which starts position 0: the first intensity or the
                // first language.
                binding.tvSession1.performClick()
            }
        }
    }

    override fun onDownloadCancelled(downloadWrapper: DownloadWrapper) {
        if (DownloadWrapper.equals(downloadWrapper, mSession.downloadWrapper)) {
            WindowUtil.setContextKeepScreenOn(context, false)
            // A cancel returns the bar to the start button and restores the screen timeout.
            showStartButton()
        }
    }

    override fun onDownloadError(downloadWrapper: DownloadWrapper, errorCode: Int, time: Long) {
        if (!DownloadWrapper.equals(downloadWrapper, mSession.downloadWrapper)) {
            return
        }
        WindowUtil.setContextKeepScreenOn(context, false)
        // The bar stays in the progress view with the error text. Because the download is no
        // longer running, tapping the progress view retries through startDownloadWithCheck.
        binding.downloadView.setMessage(transformMessage(errorCode))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DownloadManager.getInstance().removeListener(this)
    }

    private fun startDownload() {
        // The screen is kept on until completion, cancel or error clears the flag.
        WindowUtil.setContextKeepScreenOn(context, true)
        startTime = System.currentTimeMillis()
        DownloadManager.getInstance().resumeDownload(mSession.downloadWrapper)
        // The progress is reset here, so the bar shows zero until the next onDownloadProgress
        // arrives.
        showDownloadingState()
    }

    /**
     * Public entry that stops any active download and settles on the ready or start state. Before
     * bind() it does nothing.
     */
    fun resumeDownload() {
        if (!this::mSession.isInitialized) {
            return
        }

        if (mSession.downloadWrapper.isDownloading) {
            WindowUtil.setContextKeepScreenOn(context, false)
            DownloadManager.getInstance().cancelDownload(mSession.downloadWrapper)
        }
        // The media counts as ready only when it is complete and needs no update. showBottomState
        // and the intensity click use the same test.
        if (mSession.downloadWrapper.completed() && !mSession.downloadWrapper.needUpdate()) {
            showCompletedState()
        } else {
            showStartButton()
        }
    }

    /**
     * Replaces the routine bar with the VIP button and copies its text into mShowText.
     */
    private fun showVipState() {
        binding.clVip.visibility = View.VISIBLE
        binding.clRoutine.visibility = View.GONE
        // 授课页显示会员按钮的文案
        binding.cbvVip.showText(R.string.session_detail_button_vip_text)
        mShowText = binding.cbvVip.getText().toString()
        // The click event is reported before the login check, so it is logged even when the user
        // declines to log in. The purchase source is recorded with the session id before the
        // purchase screen opens.
        ClickBinder.bind(
            ClickBinder.ClickListener<View> { view ->
                val clickEventBuilder =
                    ClickEventBuilder.EventBuilder.create(600010)
                        .withSourceUrl(binding.cbvVip.getText().toString())
                clickEventBuilder.withSourceId(mSession.sessionId).report()
                if (!UserManager.ensureLoggedIn(context, mSessionDetailInteraction)) {
                    return@ClickListener
                }
                VipSourceUtil.getInstance().setSource(60015, mSession.sessionId)
                mSessionDetailInteraction.openVipPurchase()
            },
            binding.cbvVip
        )
    }

    private fun showBottomState() {
        binding.clVip.visibility = View.GONE
        binding.clRoutine.visibility = View.VISIBLE
        // The collect controls appear only for a session opened outside a plan and not floating.
        // The icon and label reflect isJoin at the time this runs, and they are not refreshed here
        // after collect().
        if (planSession != null || mIsSessionFloating) {
            binding.viewJoin.visibility = View.GONE
            binding.ivJoin.visibility = View.GONE
            binding.tvJoin.visibility = View.GONE
        } else {
            binding.viewJoin.visibility = View.VISIBLE
            binding.ivJoin.visibility = View.VISIBLE
            binding.tvJoin.visibility = View.VISIBLE
            binding.ivJoin.setImageResource(if (mSession.isJoin) R.drawable.icon_menu_collect_select else R.drawable.icon_menu_collect_black)
            binding.tvJoin.text =
                getStringRes(if (mSession.isJoin) R.string.collected else R.string.collect)
            // The network check comes before the id check, so an offline tap shows a toast without
            // reporting. Collecting requires ensureRealAccount, not just ensureLoggedIn.
            ClickBinder.bind(
                ClickBinder.ClickListener<View> { view ->
                    if (!NetworkUtils.isNetworkConnected()) {
                        ToastUtils.showToastRes(R.string.err_net_toast)
                        return@ClickListener
                    }
                    if (view.id == R.id.view_join) {
                        val builder =
                            ClickEventBuilder.EventBuilder.create(600010)
                                .withSourceUrl("收藏")
                        builder.withSourceId(mSession.sessionId).report()
                        if (!UserManager.ensureRealAccount(context, mSessionDetailInteraction)) {
                            return@ClickListener
                        }
                        mSessionDetailInteraction.collect()
                    }
                }, binding.viewJoin
            )
        }
        // For a logged-out user the download state is never inspected, and only the start button
        // is shown.
        if (!UserManager.isLoggedIn()) {
            showStartButton()
            return
        }
        if (mSession.downloadWrapper.completed() && !mSession.downloadWrapper.needUpdate()) {
            showCompletedState()
        } else if (mSession.downloadWrapper.isDownloading) {
            // A download that was already running is re-attached here, so its progress keeps
            // reaching this view.
            DownloadManager.getInstance().addListener(this)
            showDownloadingState()
        } else {
            showStartButton()
        }
    }

    private fun showDownloadingState() {
        binding.tvBasic.visibility = View.GONE
        binding.downloadView.visibility = View.VISIBLE
        binding.llDownloaded.visibility = View.GONE
        binding.downloadView.resetProgress()
        // Tapping the progress view restarts only when nothing is running, for example after an
        // error. Taps during an active download are ignored.
        ClickBinder.bind(ClickBinder.ClickListener<View> { v ->
            if (!mSession.downloadWrapper.isDownloading) {
                startDownloadWithCheck()
            }
        }, binding.downloadView)
    }

    private fun showStartButton() {
        binding.tvBasic.visibility = View.VISIBLE
        binding.downloadView.visibility = View.GONE
        binding.llDownloaded.visibility = View.GONE
        // The start button and mShowText both take the current buttonText.
        binding.tvBasic.text = buttonText
        // 授课页显示相同的文案
        mShowText = buttonText
        ClickBinder.bind(
            ClickBinder.ClickListener<View> { v -> onStartClick(binding.tvBasic) },
            binding.tvBasic
        )
    }

    private fun showCompletedState() {
        binding.tvBasic.visibility = View.GONE
        binding.downloadView.visibility = View.GONE
        binding.llDownloaded.visibility = View.VISIBLE
        // Meditation sessions branch by language, and all other sessions branch by intensity.
        if (mSession.isMeditation) {
            showMediaLanguageState()
        } else {
            showIntensityState()
        }
    }

    /**
     * 根据训练强度绑定下载后的点击事件
     */
    private fun showIntensityState() {
        // Any size other than 1, 2 or 3 leaves button visibility and text as they were. For
        // example, two intensities with displayDuration 10 and 20 show "10" and "20", each
        // followed by the minute string.
        when(mSession.intensity.size) {
            1 -> {
                showButtonCount(1)
                binding.tvSession1.text = buttonText
            }
            2 -> {
                showButtonCount(2)
                binding.tvSession1.text = String.format(Locale.CHINA, "%d%s", mSession.intensity[0].displayDuration, resources.getString(R.string.minute))
                binding.tvSession2.text = String.format(Locale.CHINA, "%d%s", mSession.intensity[1].displayDuration, resources.getString(R.string.minute))
            }
            3 -> {
                showButtonCount(3)
                binding.tvSession1.text = String.format(Locale.CHINA, "%d%s", mSession.intensity[0].displayDuration, resources.getString(R.string.minute))
                binding.tvSession2.text = String.format(Locale.CHINA, "%d%s", mSession.intensity[1].displayDuration, resources.getString(R.string.minute))
                binding.tvSession3.text = String.format(Locale.CHINA, "%d%s", mSession.intensity[2].displayDuration, resources.getString(R.string.minute))
            }
        }

        // One listener serves all three buttons. tv_session2 maps to 1, tv_session3 to 2, and any
        // other view to 0. The size guard blocks taps on positions with no intensity.
        ClickBinder.bind(
            ClickBinder.ClickListener<View> { view ->
                val position = when (view.id) {
                    R.id.tv_session2 -> 1
                    R.id.tv_session3 -> 2
                    else -> 0
                }
                if (position >= mSession.intensity.size) {
                    return@ClickListener
                }
                if (!UserManager.ensureLoggedIn(context, mSessionDetailInteraction)) {
                    return@ClickListener
                }
                // Readiness is recomputed at click time and passed negated. For example, a
                // complete file with no pending update passes false.
                val isReady = mSession.downloadWrapper.completed() && !mSession.downloadWrapper.needUpdate()
                // Inside this lambda, `this` is the enclosing view, so it is detached from
                // download events before practice starts.
                DownloadManager.getInstance().removeListener(this)
                mSessionDetailInteraction.startPractice(mSession.intensity[position], !isReady)
                val clickBuilder =
                    ClickEventBuilder.EventBuilder.create(600010)
                        .withSourceUrl("开始练习")
                clickBuilder.withSourceId(mSession.sessionId).report()
            },
            binding.tvSession1,
            binding.tvSession2,
            binding.tvSession3
        )
    }

    /**
     * 下载完成后冥想课显示多语言按钮
     */
    private fun showMediaLanguageState() {
        val languages = mSession.mediaLanguageArray
        // Only one or two languages produce buttons, and any other count leaves the previous
        // buttons as they are.
        when(languages.size) {
            1 -> {
                /**
                 * 只有一种语言时显示开始按钮的文案
                 */
                showButtonCount(1)
                binding.tvSession1.text = buttonText
            }
            2 -> {
                showButtonCount(2)
                binding.tvSession1.text = languages[0]
                binding.tvSession2.text = languages[1]
            }
        }

        // The listener captures this language array. Unlike playFromSession, it always passes
        // false as the second argument.
        ClickBinder.bind(
            ClickBinder.ClickListener<View> { view ->
                val position = when (view.id) {
                    R.id.tv_session2 -> 1
                    else -> 0
                }
                if (position >= languages.size) {
                    return@ClickListener
                }
                if (!UserManager.ensureLoggedIn(context, mSessionDetailInteraction)) {
                    return@ClickListener
                }
                DownloadManager.getInstance().removeListener(this)
                mSessionDetailInteraction.startMeditation(languages[position], false)
                val clickBuilder =
                    ClickEventBuilder.EventBuilder.create(600010)
                        .withSourceUrl("开始练习")
                clickBuilder.withSourceId(mSession.sessionId).report()
            },
            binding.tvSession1,
            binding.tvSession2
        )
    }

    private fun onStartClick(view: View) {
        if (!UserManager.ensureLoggedIn(context, mSessionDetailInteraction)) {
            return
        }
        // A download is required only when the session neither streams nor allows pre-download.
        // Otherwise it plays directly after the network check.
        val needDownload = !mSession.isSupportStreaming && !mSession.canPreDownload()
        if (needDownload) {
            DownloadManager.getInstance().addListener(this)
            startDownloadWithCheck()
            if (mIsSessionFloating) {
                mSessionDetailInteraction.onFloatingDownloadStart()
            }
        } else {
            runIfNetworkAllowed {
                playFromSession()
            }
        }
        // Reporting happens whenever login passes, even if the network check then blocks or a
        // dialog is still pending.
        val clickBuilder =
            ClickEventBuilder.EventBuilder.create(600010)
                .withSourceUrl("开始练习")
        clickBuilder.withSourceId(mSession.sessionId).report()
    }

    /**
     * The number of visible dividers is always one less than the button count. Values outside 1 to
     * 3 change nothing.
     */
    private fun showButtonCount(count: Int) {
        when (count) {
            1 -> {
                binding.tvSession1.visibility = View.VISIBLE
                binding.tvSession2.visibility = View.GONE
                binding.tvSession3.visibility = View.GONE
                binding.viewDivider1.visibility = View.GONE
                binding.viewDivider2.visibility = View.GONE
            }
            2 -> {
                binding.tvSession1.visibility = View.VISIBLE
                binding.tvSession2.visibility = View.VISIBLE
                binding.tvSession3.visibility = View.GONE
                binding.viewDivider1.visibility = View.VISIBLE
                binding.viewDivider2.visibility = View.GONE
            }

            3 -> {
                binding.tvSession1.visibility = View.VISIBLE
                binding.tvSession2.visibility = View.VISIBLE
                binding.tvSession3.visibility = View.VISIBLE
                binding.viewDivider1.visibility = View.VISIBLE
                binding.viewDivider2.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns whether the free-limit banner is showing. A floating session returns false without
     * touching the banner's visibility.
     */
    private fun showFreeLimit(): Boolean {
        if (mIsSessionFloating) {
            return false
        }
        if (!mSession.showXmIcon()) {
            binding.tvXmTimeline.visibility = View.GONE
            return false
        }
        if (mSession.freeLimit.alwaysFreeLimit()) {
            return false
        }
        // If the banner is already visible, a second bind() returns early, so the slide animation
        // does not replay.
        if (binding.tvXmTimeline.visibility == View.VISIBLE) {
            return true
        }
        // The local startTime shadows the download start field and holds the formatted start date
        // of the free period.
        val startTime = CommonUtil.formatDate(mSession.freeLimit.startTime)
        val endTime = CommonUtil.formatDate(mSession.freeLimit.endTime)
        binding.tvXmTimeline.visibility = View.VISIBLE
        binding.tvXmTimeline.text =
            String.format(resources.getString(R.string.xm_timeline), startTime, endTime)
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_translate_4)
        binding.tvXmTimeline.startAnimation(animation)
        return true
    }

    /**
     * Returns false before bind(), so callers can query it safely at any time.
     */
    val isDownloading: Boolean
        get() {
            if (this::mSession.isInitialized) {
                return mSession.downloadWrapper.isDownloading
            }
            return false
        }

    /**
     * With no network, it shows a toast and skips the action. On Wi-Fi, the action runs at once.
     * On any other network, it runs only if the user confirms the mobile-data dialog, and
     * dismissing the dialog does nothing.
     */
    private fun runIfNetworkAllowed(action: () -> Unit) {
        if (!NetworkUtils.isNetworkConnected()) {
            ToastUtils.showToastRes(R.string.err_net_toast)
            return
        }
        if (NetworkUtils.isWifiConnected()) {
            action()
        } else {
            YogaCommonDialog.Builder(context)
                    .setTitle(resources.getString(R.string.reminder))
                    .setContent(AppGlobals.getYoga()
                            .getString(R.string.cn_plan_download_mobile_text))
                    .setConfirmListener { action.invoke() }.create().show()
        }
    }

    /**
     * This is used by the progress-view tap, by onStartClick, and by callers outside this class.
     */
    fun startDownloadWithCheck() {
        runIfNetworkAllowed { startDownload() }
    }

    /**
     * This is the streaming path, so it passes true. It reads index 0 directly, so the session
     * needs at least one language or intensity.
     */
    private fun playFromSession() {
        DownloadManager.getInstance().removeListener(this)

        if (mSession.isMeditation) {
            mSessionDetailInteraction.startMeditation(
                mSession.mediaLanguageArray[0],
                true
            )
        } else {
            mSessionDetailInteraction.startPractice(
                mSession.intensity[0],
                true
            )
        }
    }

}
