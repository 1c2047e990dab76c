/*
 * Binds one home-feed video card and runs its inline preview in the embedded home video view.
 * bindPosition draws the card from a ContainerVideoBean and wires the clicks. play, playFinally,
 * pause and onPlayFinished move the bean's currentState, which the code sets to 1 while playing, 2
 * when paused and 3 when finished, and treats 0 as not yet started. The holder shares mutable
 * state with other cards: the adapter's mute flag, its one-time tip flag and its countdown-timer
 * map, plus the listener's active video position and last-click timestamp. initPlay must run once
 * per bean before its first play, and a CountDownTimer started in playFinally drives the
 * remaining-time label and detects the end.
 */
package com.rendalor.h2.ui.teaching.holder

import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.analytics.ClickEventBuilder
import click.ClickBinder
import home.VideoPausable
import home.VideoPlayable
import image.ImageLoader
import app.navigation.AppNavigator
import app.util.NetworkUtils
import app.util.UserManager
import color.ColorCompatUtils
import density.DensityUtils
import tracking.PageIdUtils
import com.rendalor.cn.base.BasePlayActivity
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemContainerVideoBinding
import com.rendalor.cn.module.systemnotice.NoticeViewModel
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.components.analytics.PracticeAnalytics
import com.rendalor.h2.model.ContainerListBean.ContainerVideoBean
import com.rendalor.h2.model.planToCoursePlay
import com.rendalor.h2.model.sessionToCoursePlay
import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import com.rendalor.h2.ui.course.play.SessionPlayActivity
import com.rendalor.h2.ui.teaching.HomeContainerAdapter
import com.rendalor.h2.ui.teaching.HomeView
import com.rendalor.plugin.droidassist.LogTransform
import ui.teaching.VideoHolderListener
import ui.toast.ToastUtils
import video.VideoHolder
import java.util.Locale

class VideoViewHolder(val mBinding: ItemContainerVideoBinding, val mListener: HomeView.HomeVideoView2, val mAdapter: HomeContainerAdapter, private val mViewModel: NoticeViewModel) : BasicAdapter.BasicViewHolder<Any>(mBinding), VideoPlayable, VideoPausable, VideoHolder {

    /**
     * The bean from the last bindPosition call; every playback method reads and updates its state
     * through this reference.
     */
    private var currentBean: ContainerVideoBean? = null
    /**
     * Adapter position of this card, compared against the listener's active video position to
     * decide which card may keep playing.
     */
    private var position: Int = 0
    private val logTag = "VideoViewHolder"

    /**
     * Stores the position before the type check, so getPlayPosition stays current even when a
     * non-video entity is bound and the method returns early.
     */
    override fun bindPosition(entity: Any, position: Int) {
        this.position = position
        if (entity !is ContainerVideoBean) return
        currentBean = entity
        bindContent(mBinding, entity)
        // Click handling inside the video view: cover and detail targets open the detail page;
        // play and replay are debounced against the listener's shared timestamp; mute updates the
        // adapter-wide flag.
        mBinding.homeVideoView.setOnClick { v ->
            val sourceId = if (entity.contentType == 1) entity.contentId else entity.programId
            when (v.id) {
                R.id.sdv_cover, R.id.iv_to_details, R.id.tv_to_details -> {
                    goToDetails(entity)
                }
                R.id.iv_play -> {
                    // The adapter flag is shared by every card, so the non-Wi-Fi toast appears at
                    // most once until something sets the flag back to true.
                    if (mAdapter.showHomeVideoTip && !NetworkUtils.isWifiConnected()) {
                        mAdapter.showHomeVideoTip = false
                        ToastUtils.showToastRes(R.string.home_video_toast)
                    }
                    // Debounce: the timestamp is refreshed even on a rejected tap, so rapid
                    // tapping keeps extending the wait. Tap at t, then at t+1000 (rejected,
                    // stored), then at t+2000 (1000 < 1500, rejected again).
                    if (System.currentTimeMillis() - mListener.getVideoProgress() < 1500) {
                        ToastUtils.showToastRes(R.string.too_fast_toast)
                        mListener.setVideoProgress(System.currentTimeMillis())
                        return@setOnClick
                    }
                    // Marks the play as user-started before making this position the active one;
                    // playFinally later checks that position and pauses any other card that tries
                    // to play.
                    entity.isClickPlay = true
                    mListener.setVideoPosition(position)
                    mBinding.homeVideoView.setCoverVisible(false)
                    play(entity, false, 2)
                    mListener.setVideoProgress(System.currentTimeMillis())
                }
                R.id.iv_replay, R.id.tv_replay -> {
                    if (System.currentTimeMillis() - mListener.getVideoProgress() < 1500) {
                        ToastUtils.showToastRes(R.string.too_fast_toast)
                        mListener.setVideoProgress(System.currentTimeMillis())
                        return@setOnClick
                    }
                    // Replay undoes the finished layout that onPlayFinished set up: it hides the
                    // replay group and shows the tag row again for contentType 4.
                    mBinding.homeVideoView.setGroupVisible(false)
                    mBinding.llTag.visibility = if (entity.contentType == 4) View.VISIBLE else View.GONE
                    if (!canPlay(entity)) {
                        entity.isClickPlay = true
                    }
                    // Setting the URL again and rewinding currentTime to startDur makes the forced
                    // play (state true) get past play's state guard and seek back to the clip
                    // start.
                    mBinding.homeVideoView.videoUrl = entity.videoUrl
                    entity.currentTime = entity.startDur
                    mListener.setVideoPosition(position)
                    mBinding.homeVideoView.setCoverVisible(false)
                    play(entity, true, 1)
                    mListener.setVideoProgress(System.currentTimeMillis())
                }
                R.id.iv_mute -> {
                    // The selected state of the mute icon becomes the mute flag for every card.
                    // onVideoRelease then runs, and later play calls apply the flag through
                    // setMuted.
                    mAdapter.isMuted = (v as ImageView).isSelected
                    mListener.onVideoRelease()
                }
            }
        }
        // Clicks outside the video view. The main area always opens details. Start-play opens
        // details for contentType 4, and otherwise continues to tryPlay only when
        // ensureRealAccount returns true.
        ClickBinder.bind({ v ->
            val sourceId = if (entity.contentType == 1) entity.contentId else entity.programId
            when (v.id) {
                R.id.cl_main -> {
                    goToDetails(entity)
                }
                R.id.tv_start_play -> {
                    if (entity.contentType == 4) {
                        goToDetails(entity)
                    } else if (UserManager.ensureRealAccount(context, VideoHolderListener(this, entity))) {
                        tryPlay(entity)
                        // 检查vip限制
                    }
                }
            }
        }, mBinding.tvStartPlay, mBinding.clMain)
    }

    /**
     * Styles the card in two passes. First, per contentType it sets the badge, the start button's
     * gradient and text colour, and the coach block. Then, per currentState, it sets the cover,
     * the loading indicator, the finished group and the remaining time.
     */
    private fun bindContent(binding: ItemContainerVideoBinding, entity: ContainerVideoBean) {
        val layoutParams = binding.ivClockNode.layoutParams as LinearLayout.LayoutParams
        val startBgDrawable = binding.tvStartPlay.background
        // contentType 5 clears the clock icon's start margin and shows the coach row. Every other
        // type uses a 12dp margin and hides the coach row.
        when (entity.contentType) {
            5 -> {
                layoutParams.marginStart = 0
                binding.ivVip.visibility = View.VISIBLE
                binding.ivVip.setImageResource(R.drawable.ic_kol_tag)
                if (startBgDrawable is GradientDrawable) {
                    startBgDrawable.colors = intArrayOf(
                        ColorCompatUtils.getColor(binding.tvStartPlay.context, R.color.color_DABA87),
                        ColorCompatUtils.getColor(binding.tvStartPlay.context, R.color.color_EFDEBC)
                    )
                    startBgDrawable.orientation = GradientDrawable.Orientation.BL_TR
                    binding.tvStartPlay.setTextColor(
                        ColorCompatUtils.getColor(
                            binding.tvStartPlay.context,
                            R.color.btn_text_vip_color
                        )
                    )
                }
                binding.gpCoach.visibility = View.VISIBLE
                binding.tvCoachName.text = entity.coachInfo?.coachName ?: ""
                binding.tvCoachTitle.text = entity.coachInfo?.coachDesc ?: ""
                ImageLoader.load(binding.sdvCoachHead, entity.coachInfo?.coachLogo ?: "")
            }
            else -> {
                layoutParams.marginStart = DensityUtils.dpToPx(12)
                if (entity.contentType == 4) {
                    binding.ivVip.visibility = View.VISIBLE
                    binding.ivVip.setImageResource(R.drawable.img_teaching_train_right)
                } else {
                    binding.ivVip.visibility = if (entity.isShowVip()) View.VISIBLE else View.GONE
                    binding.ivVip.setImageResource(R.drawable.ic_vip_new)
                }
                binding.tvStartPlay.text = context.getString(
                    if (entity.contentType == 4) R.string.cn_puchase_scan_text else R.string.session_state_dwn
                )
                // The button's background is changed in place only when it is a GradientDrawable:
                // a gold gradient for VIP-marked items, and a flat single-colour fill with white
                // text otherwise.
                if (startBgDrawable is GradientDrawable) {// 背景色
                    if (entity.isShowVip()) {
                        startBgDrawable.colors = intArrayOf(
                            ColorCompatUtils.getColor(binding.tvStartPlay.context, R.color.color_DABA87),
                            ColorCompatUtils.getColor(binding.tvStartPlay.context, R.color.color_EFDEBC)
                        )
                        startBgDrawable.orientation = GradientDrawable.Orientation.BL_TR
                        binding.tvStartPlay.setTextColor(
                            ColorCompatUtils.getColor(
                                binding.tvStartPlay.context,
                                R.color.btn_text_vip_color
                            )
                        )
                    } else {
                        startBgDrawable.colors = intArrayOf(
                            ColorCompatUtils.getColor(binding.tvStartPlay.context, R.color.color_7391FF),
                            ColorCompatUtils.getColor(binding.tvStartPlay.context, R.color.color_7391FF)
                        )
                        binding.tvStartPlay.setTextColor(
                            ColorCompatUtils.getColor(
                                binding.tvStartPlay.context,
                                R.color.cn_white_base_color
                            )
                        )
                    }
                }
                binding.gpCoach.visibility = View.GONE
            }
        }
        // bindLabels assigns layoutParams back to the clock icon, which makes the marginStart
        // chosen above take effect.
        bindLabels(binding, entity, layoutParams)
        val canPlay = canPlay(entity)
        binding.homeVideoView.setCoverVisible(!canPlay && entity.currentState != 3)
        if (!canPlay && entity.currentState == 1) {
            pause(1)
        }
        if (entity.currentState == 0) {
            binding.homeVideoView.setLoading(false)
        }
        // The replay group shows only for a finished bean (state 3), so a recycled card shows the
        // replay buttons only when its own bean has finished.
        binding.homeVideoView.setGroupVisible(entity.currentState == 3)
        // This overrides the tag visibility set in bindLabels: a finished contentType 4 card hides
        // its tag row, the same as onPlayFinished does.
        binding.llTag.visibility = if (entity.contentType == 4 && entity.currentState != 3) View.VISIBLE else View.GONE
        // Any state other than playing shows a cover, using the default drawable when coverImage
        // is empty. A playing bean hides the cover so the video frame shows through.
        if (entity.currentState != 1) {
            if (entity.coverImage.isEmpty()) {
                mBinding.homeVideoView.updateCover(true, R.drawable.ic_video_cover)
            } else {
                mBinding.homeVideoView.setCoverUrl(true, entity.coverImage)
            }
        } else {
            mBinding.homeVideoView.setCoverUrl(false)
        }
        // A zero currentTime is treated as unstarted and moved to startDur. With startDur 20 and
        // endDur 80, the label shows 80 - 20 = 60 seconds left.
        if (entity.currentTime == 0) entity.currentTime = entity.startDur
        binding.homeVideoView.showTime(entity.endDur - entity.currentTime)
    }

    /**
     * Fills the text rows. contentType 4 hides the clock and duration row and shows the period and
     * training tag rows. contentType 1 shows minutes, and other types show a session count.
     */
    private fun bindLabels(binding: ItemContainerVideoBinding, entity: ContainerVideoBean, layoutParams: LinearLayout.LayoutParams) {
        if (entity.contentType == 4) {
            binding.ivClockNode.visibility = View.GONE
            binding.tvTimeNode.visibility = View.GONE
        } else {
            binding.ivClockNode.visibility = View.VISIBLE
            binding.tvTimeNode.visibility = View.VISIBLE
        }
        binding.ivClockNode.layoutParams = layoutParams
        binding.tvTitle.text = entity.title
        binding.ivClockNode.setImageResource(
                if (entity.contentType == 1)
                    R.drawable.icon_session_duration
                 else R.drawable.icon_plan_count
        )
        val node = when {
            entity.contentType == 1 -> String.format(Locale.CHINA, "%d分钟", entity.duration)
            else -> String.format(Locale.CHINA, "%d节", entity.sessionCount)
        }
        binding.tvTimeNode.text = node
        val des = when {
            entity.contentType == 4 ->
                context.getString(R.string.people_study, entity.practicePerson)
            else -> entity.getLevelTitleVideo()
        }
        binding.tvSessionDes.text = des
        binding.ivSessionPlan.visibility = if (entity.contentType == 5 || entity.contentType == 4) View.GONE else View.VISIBLE
        binding.ivSessionPlan.setImageResource(
                if (entity.contentType == 1)
                    R.drawable.ic_session_tag
                else R.drawable.ic_plan_tag
        )
        binding.tvTrainDes.visibility = if (entity.contentType == 4) View.VISIBLE else View.GONE
        binding.llTag.visibility = if (entity.contentType == 4) View.VISIBLE else View.GONE
        binding.tvTrainDes.text = context.getString(R.string.trainingcamp_periods, entity.periods)
        // The tag switches on the remainingTips text: if it contains the marker, the clock icon
        // and the tip text itself are shown; otherwise the fire icon and a fixed string are shown.
        val isTimer = entity.remainingTips.contains("倒计时")
        binding.ivTrainingTag.setImageResource(if (isTimer) R.drawable.ic_clock_training else R.drawable.ic_fire_training)
        binding.tvTrainingTag.text = if (isTimer) entity.remainingTips else context.getString(R.string.fiery_join_training)
    }

    /**
     * Resumes only a card that onTick paused while the listener reported that video was not
     * playing (lastState 1). It clears the mark first, so the card resumes once.
     */
    override fun resumePlayback() {
        currentBean?.run {
            if (lastState == 1) {
                lastState = 0
                play(this, false, 5)
            }
        }
    }

    /**
     * Returns true for a blocked (finished) card so the caller can move on to another card.
     * Otherwise it tries to play this card from source 4 and returns false.
     */
    override fun tryResume(): Boolean {
        when {
            isPlaybackBlocked() -> {
                return true
            }
            else ->
                currentBean?.run {
                    play(this, false, 4)
                }
        }
        return false
    }

    /**
     * With the current canPlay, this is true exactly when the bound bean has reached state 3
     * (finished).
     */
    override fun isPlaybackBlocked(): Boolean {
        return currentBean?.currentState == 3 || !canPlay(currentBean)
    }

    // from 仅用于日志
    override fun pause(from: Int, state: Boolean) {
        LogTransform.d("com.rendalor.h2.ui.teaching.holder.VideoViewHolder.pause(int,boolean)", logTag, "from $from 1pause  $position: ")
        // Returns without doing anything unless the bean is playing (state 1), or the video
        // reports it is playing and the bean is not finished, or the caller forces the pause with
        // state true.
        if (currentBean?.currentState != 1 &&
            (mBinding.homeVideoView.video?.isPlaying != true || currentBean?.currentState == 3) && !state) {
            return
        }
        currentBean?.currentState = 2
        mBinding.homeVideoView.setLoading(false)
        mBinding.homeVideoView.setCoverUrl(true)
        mBinding.homeVideoView.stop()
        // Cancels this view's countdown so the remaining-time label and currentTime stop advancing
        // while paused.
        mAdapter.countdownTimers[mBinding.homeVideoView.hashCode()]?.cancel()
        LogTransform.d("com.rendalor.h2.ui.teaching.holder.VideoViewHolder.pause(int,boolean)", logTag, "2pause  $position: ")
    }

    override fun syncMute() {
        mBinding.homeVideoView.setMuted(mAdapter.isMuted)
    }

    override fun onVisible() {
    }

    override fun onInvisible() {
        pause(3)
    }

    override fun onCovered() {
        pause(4)
    }

    override fun getPlayPosition(): Int {
        return position
    }

    // video.VideoHolder, as HomeVideoScrollHelper drives the card: a blocked (finished) card lets
    // the next visible one play; pause follows a mute change; release pauses a covered card.
    override fun isPlaying() = isPlaybackBlocked()
    override fun getVideoPosition() = position
    override fun play() { tryResume() }
    override fun deactivate() = onInvisible()
    override fun pause() = syncMute()
    override fun resume() = resumePlayback()
    override fun release() = onCovered()
    override fun stop() = pause(7)

    /**
     * Starts or resumes playback; from is used only for logging. A true state forces the play past
     * the guard below and forces a seek to currentTime.
     */
    fun play(entity: ContainerVideoBean, state: Boolean, from: Int) {
        LogTransform.d("com.rendalor.h2.ui.teaching.holder.VideoViewHolder.play(com.rendalor.h2.model.ContainerListBean\$ContainerVideoBean,boolean,int)", logTag, "from $from   1play  $position: ")
        // initPlay registers the player listeners and sets the URL. It runs once per bean, because
        // the bean keeps the isInit flag across rebinding.
        if (!entity.isInit) {
            initPlay(mBinding, entity)
            entity.isInit = true
        }
        if (!canPlay(entity)) return
        // Returns unless the bean is paused (2) or unstarted (0), or the play is forced, or the
        // video exists, is not playing and has not finished. A null video counts as playing here.
        if (currentBean?.currentState != 2 &&
            currentBean?.currentState != 0 && !state &&
            (mBinding.homeVideoView.video?.isPlaying != false || currentBean?.currentState == 3)) {
            return
        }
        mBinding.homeVideoView.video?.setBufferingIndicator(mBinding.homeVideoView.loading)
        mBinding.homeVideoView.setLoading(true)
        mBinding.homeVideoView.play()
        // currentTime is in seconds, so the seek uses milliseconds: currentTime 15 seeks to 15000.
        // The seek-complete listener then starts playback, and the info listener reaches
        // playFinally.
        if ((currentBean?.currentState == 0 || state) && entity.startDur != 0) {
            mBinding.homeVideoView.seekTo(entity.currentTime * 1000)
            LogTransform.d("com.rendalor.h2.ui.teaching.holder.VideoViewHolder.play(com.rendalor.h2.model.ContainerListBean\$ContainerVideoBean,boolean,int)", logTag, "2play  $position: ")
        } else if (currentBean?.currentState == 2) {
            LogTransform.d("com.rendalor.h2.ui.teaching.holder.VideoViewHolder.play(com.rendalor.h2.model.ContainerListBean\$ContainerVideoBean,boolean,int)", logTag, "3play  $position: ")
            playFinally(entity)
        }
        // Applied after play because initPlay sets the volume to zero, so the adapter's mute
        // choice decides what is heard.
        mBinding.homeVideoView.setMuted(mAdapter.isMuted)
        LogTransform.d("com.rendalor.h2.ui.teaching.holder.VideoViewHolder.play(com.rendalor.h2.model.ContainerListBean\$ContainerVideoBean,boolean,int)", logTag, "4play  $position: ")
    }

    /**
     * Confirms playback as active. It refuses if another position owns the active video, sets
     * state 1, restarts the countdown for the remaining seconds, and then hides the loading
     * indicator and cover after 300 ms.
     */
    fun playFinally(entity: ContainerVideoBean) {
        LogTransform.d("com.rendalor.h2.ui.teaching.holder.VideoViewHolder.playFinally(com.rendalor.h2.model.ContainerListBean\$ContainerVideoBean)", logTag, "1playFinally  $position: ")
        // -1 means no card owns the active video. Any other position that is not this card wins,
        // and this card is paused by force (state true) even if it is mid-load.
        if (mListener.getVideoPosition() != -1 && mListener.getVideoPosition() != position) {
            mBinding.homeVideoView.setLoading(false)
            pause(5, true)
            return
        }
        currentBean?.currentState = 1
        if (mListener.getVideoPosition() != -1) {
            mListener.onVideoPause()
        }
        mBinding.homeVideoView.play()
        // Timers are stored in the adapter under the video view's hashCode, so a new countdown
        // replaces, rather than runs beside, one left by an earlier bind of the same view.
        mAdapter.countdownTimers[mBinding.homeVideoView.hashCode()]?.cancel()
        // 更新剩余时间
        val time = (entity.endDur - entity.currentTime) * 1000
        if (time > 0) {
            val countdownTimer = object : CountDownTimer(time.toLong(), 500) {
                override fun onFinish() {
                }

                // Ticks are ignored unless the bean is playing. For example, millisUntilFinished
                // 45500 gives 45 seconds left, so currentTime becomes 90 - 45 = 45 and the label
                // shows 45.
                override fun onTick(millisUntilFinished: Long) {
                    if (entity.currentState != 1) return
                    entity.currentTime = entity.endDur - (millisUntilFinished / 1000).toInt()
                    mBinding.homeVideoView.showTime((millisUntilFinished / 1000).toInt())
                    // Integer division makes any last tick under 1000 ms count as zero. Playback
                    // stops there and the card moves to its finished layout.
                    if ((millisUntilFinished / 1000).toInt() == 0) {
                        mBinding.homeVideoView.video?.stopPlayback()
                        onPlayFinished(entity)
                    }
                    // If the listener reports its video is not playing, the card records lastState
                    // 1 when it was playing, so resumePlayback can restart it, and then pauses.
                    if (!mListener.isVideoPlaying()) {
                        if (entity.lastState == 0 && entity.currentState == 1) {
                            entity.lastState = 1
                        }
                        pause(2)
                    }
                }
            }
            countdownTimer.start()
            mAdapter.countdownTimers.put(mBinding.homeVideoView.hashCode(), countdownTimer)
        }
        mBinding.homeVideoView.setCoverVisible(false)
        // The delay keeps the cover in place briefly while the video starts, before the cover and
        // loading indicator are removed.
        mBinding.root.postDelayed({
            mBinding.homeVideoView.setLoading(false)
            mBinding.homeVideoView.setCoverUrl(false)
        }, 300)
    }

    /**
     * Puts the card in the finished state (3): the replay group, the cover and no tag row.
     * bindContent restores the same layout on rebind, and tryResume then reports this card as
     * blocked.
     */
    private fun onPlayFinished(entity: ContainerVideoBean) {
        entity.currentState = 3
        mBinding.homeVideoView.setGroupVisible(true) // 显示播完按钮
        mBinding.homeVideoView.video?.setBufferingIndicator(null)
        mBinding.llTag.visibility = View.GONE
        if (entity.coverImage.isEmpty()) {
            mBinding.homeVideoView.updateCover(true, R.drawable.ic_video_cover)
        } else {
            mBinding.homeVideoView.setCoverUrl(true, entity.coverImage)
        }
        mListener.onVideoResume()
    }

    private fun initPlay(binding: ItemContainerVideoBinding, entity: ContainerVideoBean) {
        // The player starts silent; play applies the adapter's mute flag later through setMuted.
        binding.homeVideoView.video?.setVolume(0f, 0f)
        // Shared playback options from BasePlayActivity, with accurate seeking enabled so the seek
        // to startDur lands on the requested second.
        binding.homeVideoView.video?.setAVOptions(BasePlayActivity.createAVOptions().apply {
            setInteger("accurate-seek", 1)
        })

        binding.homeVideoView.video?.setDisplayAspectRatio(3)
        mBinding.homeVideoView.video?.background = ContextCompat.getDrawable(mBinding.root.context, R.color.cn_black_base_color)
        binding.homeVideoView.video?.setBufferingIndicator(binding.homeVideoView.loading)
        // 视频播完回调
        binding.homeVideoView.video?.setOnCompletionListener {
            onPlayFinished(entity)
        }
        // A clip that starts at zero plays as soon as it is prepared. One with a non-zero startDur
        // waits for the seek in play to finish, as handled below.
        binding.homeVideoView.video?.setOnPreparedListener {
            if (entity.startDur == 0) {
                mBinding.homeVideoView.play()
            }
        }
        binding.homeVideoView.video?.setOnSeekCompleteListener {
            if (entity.startDur != 0) {
                mBinding.homeVideoView.play()
            }
        }
        // Info code 3 from the player is what calls playFinally on the normal start path.
        binding.homeVideoView.video?.setOnInfoListener { what, extra ->
            when (what) {
                3 -> {
                    playFinally(entity)
                    LogTransform.d("com.rendalor.h2.ui.teaching.holder.VideoViewHolder.initPlay\$lambda-6(com.rendalor.h2.ui.teaching.holder.VideoViewHolder,com.rendalor.h2.model.ContainerListBean\$ContainerVideoBean,int,int)", logTag, "OnInfo $position: ")
                }
            }
        }
        // The URL is set here only for an unstarted bean. A replay sets the URL itself in the
        // click handler.
        if (entity.currentState == 0) {
            binding.homeVideoView.video?.setBackgroundColor(ContextCompat.getColor(binding.homeVideoView.context, R.color.cn_white_base_color))
            binding.homeVideoView.videoUrl = entity.videoUrl
        }
        binding.homeVideoView.setListener(this)
    }

    /**
     * VIP-marked content is requested and played only for VIP users; other users are sent to the
     * detail page. Content that is not VIP-marked is always requested.
     */
    private fun tryPlay(entity: ContainerVideoBean) {
        when {
            entity.isShowVip() -> when {
                UserManager.isVip() -> requestDetails(entity)
                else -> goToDetails(entity)
            }
            else -> requestDetails(entity)
        }
    }

    /**
     * Records entrance 601, then reports a click and navigates for contentType 1 (session by
     * contentId) and contentType 2 (plan by programId). Other types record the entrance and do
     * nothing else.
     */
    private fun goToDetails(entity: ContainerVideoBean) {
        PracticeAnalytics.setEntrance(601)
        when (entity.contentType) {
            1 -> {
                ClickEventBuilder
                    .factory
                    .create(600004)
                    .withPageInfo(entity.containerTitle)
                    .withSourceId(PageIdUtils.toSourceId(entity.contentId))
                    .report()
                AppNavigator.openSessionDetail(itemView.context, entity.contentId, 0)
            }
            2 -> {
                ClickEventBuilder
                    .factory
                    .create(600004)
                    .withPageInfo(entity.containerTitle)
                    .withSourceId(PageIdUtils.toSourceId(entity.programId))
                    .report()
                AppNavigator.openYogaPlan(itemView.context, entity.programId, 1, 0)
            }
        }
    }

    private fun canPlay(entity: ContainerVideoBean?): Boolean {
        return true
    }

    /**
     * Fetches the full detail through the view model. The callback starts the player with a
     * Session or a Plan; any other result starts nothing.
     */
    private fun requestDetails(entity: ContainerVideoBean) {
        mViewModel.requestDetail(entity) {
            when (it) {
                is Session -> {
                    ClickEventBuilder
                        .factory
                        .create(600004)
                        .withPageInfo(entity.containerTitle)
                        .withSourceId(PageIdUtils.toSourceId(entity.contentId))
                        .report()
                    // A session plays the file from its first intensity entry.
                    val play = sessionToCoursePlay(
                        true, 1, it.intensity[0].durationXml(), it)
                    PracticeAnalytics.setEntrance(601)
                    context.startActivity(SessionPlayActivity.createIntent(context, play))
                }
                is Plan -> {
                    ClickEventBuilder
                        .factory
                        .create(600004)
                        .withPageInfo(entity.containerTitle)
                        .withSourceId(PageIdUtils.toSourceId(entity.programId))
                        .report()
                    it.initIndex()
                    // entity.index is 1-based. Index 3 with 5 sessions selects sessions[2], and
                    // index 7 with 5 sessions falls back to the first session.
                    val index = if (entity.index - 1 < it.sessions.size) entity.index - 1 else 0
                    val intent = SessionPlayActivity.createIntent(
                        context, planToCoursePlay(
                        true, 2, it.sessions[index].playFile, it, it.sessions[index]))
                    PracticeAnalytics.setEntrance(601)
                    startIntent(intent)
                }
            }
        }
    }
}
