/*
 * Shows an avatar video page with four fading texts. setupViews colours the start of the bottom
 * title and starts a background copy of the video asset. Both the success and the failure of that
 * copy lead to setupVideoPlayer. The four texts then fade in together and onNextClicked is
 * scheduled for 5000ms. The video setup and the timer do not wait on each other, and the player is
 * configured only if the copied file is on disk.
 */
package app.onboarding.ob92

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import app.common.extensions.disposeOnDetach
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9TurnPagePeopleBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.evvavo.http.scheduler.RxScheduler
import f3.Ob9QuestionViewHolder
import app.onboarding.OnboardingListener
import app.ctx.AppGlobals
import app.util.FileUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Ob92 人物视频页 Holder
 * 
 * 复制头像视频后设置播放器，文字同时淡入，5000ms后自动进入下一页
 */
class TurnPagePeopleHolder(
    context: Context,
    binding: ViewOb9TurnPagePeopleBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9TurnPagePeopleBinding>(
    context,
    binding,
    question,
    listener,
    questionValueSet,
    holderType
) {

    override fun setupViews() {
        // 设置文本内容
        val spannable = SpannableStringBuilder()
        // The resource text must be at least 3 characters long, or the setSpan call that ends at
        // index 3 throws; those first 3 characters are coloured.
        spannable.append(
            context.getResources().getText(R.string.ob9_turn_page_people_bottom_title)
        )
        // 前3个字符高亮
        spannable.setSpan(
            ForegroundColorSpan(
                context.getResources().getColor(R.color.color_F56141)
            ),
            0,
            3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPeopleBottomTitle.setText(spannable)
        // LinkMovementMethod only matters for clickable spans, and this text carries just the
        // colour span set above.
        binding.tvPeopleBottomTitle.setMovementMethod(LinkMovementMethod.getInstance())
        
        // 复制video文件，完成后设置播放器
        Observable.create<Any?> { emitter -> prepareAvatarVideo(emitter) }
            .compose<Any?>(RxScheduler.applySchedulers<Any?>())
            .subscribe(
                { onVideoReady(it) },
                { throwable ->
                    onVideoError(
                        throwable
                    )
                })
        // 文字淡入动画
        val peopleTitleAnim =
            ObjectAnimator.ofFloat(binding.tvPeopleTitle, "alpha", 0f, 1f)
        peopleTitleAnim.setDuration(1000L)
        
        val millionAnim =
            ObjectAnimator.ofFloat(binding.tv60Million, "alpha", 0f, 1f)
        millionAnim.setDuration(1000L)
        
        val bottomTitleAnim =
            ObjectAnimator.ofFloat(binding.tvPeopleBottomTitle, "alpha", 0f, 1f)
        bottomTitleAnim.setDuration(1000L)
        
        val bottomContentAnim =
            ObjectAnimator.ofFloat(binding.tvPeopleBottomContent, "alpha", 0f, 1f)
        bottomContentAnim.setDuration(1000L)
        
        // 同时播放的动画集
        val floatTitleAnimationSet = AnimatorSet()
        floatTitleAnimationSet.setStartDelay(0L)
        // AnimatorSet.setDuration overrides each child's duration, so the four separate 1000ms
        // settings only matter if this line is changed.
        floatTitleAnimationSet.setDuration(1000L)
        floatTitleAnimationSet.playTogether(
            peopleTitleAnim,
            millionAnim,
            bottomTitleAnim,
            bottomContentAnim
        )
        floatTitleAnimationSet.start()

        // 5000ms后自动进入下一页
        val jumpTask = RxScheduler.main().scheduleDirect({ notifyFinished() }, 5000, TimeUnit.MILLISECONDS)
        // The pending jump is dropped once the page leaves the window.
        binding.root.disposeOnDetach(jumpTask)
    }

    /**
     * 复制 avatar video 文件到存储目录
     */
    private fun prepareAvatarVideo(emitter: ObservableEmitter<Any?>) {
        // Runs on whatever scheduler RxScheduler.applySchedulers assigns; an exception thrown here
        // goes to onVideoError instead of onNext.
        FileUtils.copyAssetToVideoDir("videoPeopleAvatar.mov")
        // The emitted object carries no data; it only signals that the copy call has returned.
        emitter.onNext(Any())
        emitter.onComplete()
    }

    /**
     * video copy 完成后，设置视频播放器
     */
    private fun onVideoReady(any: Any?) {
        // Ignores the emitted value, because success and failure both end in the same player
        // setup.
        setupVideoPlayer()
    }

    /**
     * video copy 失败时仍尝试设置视频播放器
     */
    private fun onVideoError(e: Throwable?) {
        // 文件可能已存在，不中断流程
        setupVideoPlayer()
    }

    /**
     * 视频文件存在时设置播放器
     */
    fun setupVideoPlayer() {
        // This directory and the file name must match where copyAssetToVideoDir writes, because
        // the player is given this file rather than the asset.
        val videoPath = FileUtils.getAppDir(AppGlobals.getContext(), "video")
        val file = File(videoPath, "videoPeopleAvatar.mov")
        
        // A missing file leaves the player unconfigured without any error, and the page still
        // moves on at 5000ms.
        if (file.exists()) {
            binding.videoTop.setLoop(false)           // videoPeopleAvatar 不循环
            binding.videoTop.setRatio(2)
            binding.videoTop.setVolume(0f, 0f)
            binding.videoTop.setMediaPath(file.absolutePath)
        }
    }

    private fun notifyFinished() {
        // 自动进入下一页
        listener.onNextClicked()
    }

    override fun refresh() {
        listener.onPageCreated(this)
    }
}
