/*
 * Shows a capacity question page whose subtitle and video depend on the view model. bindViews
 * compares viewModel.threshold with viewModel.percentLimit to pick a direction. From that it
 * builds a partly coloured subtitle and chooses one of two asset videos. The video is copied on
 * the RxScheduler schedulers and then played from the app's video directory once the copy finishes
 * or fails. At construction, questionItem.checkbox is forced off, and the continue view only
 * forwards to the listener.
 */
package app.onboarding.ob9

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import app.common.extensions.disposeOnDetach
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9CapacityBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.ui.sign.onboarding.ob9.ObViewModel
import com.evvavo.http.scheduler.RxScheduler
import app.onboarding.OnboardingListener
import app.util.FileUtils
import app.ctx.AppGlobals
import f3.Ob9QuestionViewHolder
import click.ClickBinder
import io.reactivex.Observable
import java.io.File
import java.util.Locale

class Ob9CapacityHolder(
    val viewModel: ObViewModel,
    context: Context,
    binding: ViewOb9CapacityBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9CapacityBinding>(context, binding, question, listener, questionValueSet, holderType) {
    init {
        // Set before the inherited setupNextButton runs, so that call and everything after it see
        // the flag as false.
        questionItem.checkbox = false
        setupNextButton()

        ClickBinder.bind({
            onContinueClick(it)
        }, mBinding.tvTransitionAnimNext)
    }

    override fun bindViews() {
        super.bindViews()
        val sexLimit = if (isMale) "男性" else "女性"
        val date = "${viewModel.durationDays}"
        // Strict comparison: a threshold of 30 against a percentLimit of 20 gives isUp true, the
        // up label and the up video. Equal values, such as 20 and 20, fall to the down branch.
        val isUp = viewModel.threshold > viewModel.percentLimit
        val text = if (isUp) "增肌" else "减肥"
        val span = SpannableStringBuilder().apply {
            append(mContext.getString(R.string.ob9_question_capacity_subtitle_pre))
            // Records where the formatted middle part starts, so only that part, filled with the
            // gender label and the day count, gets the theme colour. The post text is appended
            // after setSpan, and the exclusive span does not grow over it.
            val subtitleStart = length
            String.format(
                Locale.CHINA,
                mContext.getString(R.string.ob9_question_capacity_subtitle),
                sexLimit,
                date
            ).let { append(it) }
            val color = ForegroundColorSpan(mContext.resources.getColor(R.color.cn_textview_theme_color))
            setSpan(color, subtitleStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(String.format(Locale.CHINA, mContext.getString(R.string.ob9_question_capacity_subtitle_post), text))
        }
        mBinding.tvCapacitySubtitle.setText(span)

        val file = if (isUp) "videoOb9QuestionCapacityUp.mov" else "videoOb9QuestionCapacityDown.mov"
        // Prepare the video file in the background, then try to play it whether or not that succeeded.
        val copyTask = Observable.create<Any?> { emitter ->
            FileUtils.copyAssetToVideoDir(file)
            emitter.onNext(Any())
            emitter.onComplete()
        }.compose(RxScheduler.applySchedulers<Any?>())
            .subscribe(
                {
                    playVideo(file)
                },
                {
                    playVideo(file)
                }
            )
        // The pending copy result is dropped once the page leaves the window.
        mBinding.root.disposeOnDetach(copyTask)
    }

    /**
     * The clicked view is ignored; a tap only advances through the listener.
     */
    fun onContinueClick(clickView: View) {
        listener.onNextClicked()
    }

    /**
     * Looks for the file in the app's video directory. If it is absent, for example after a failed
     * copy, the video view is left as it was. When the file is found, it is set to play once with
     * both volumes at zero.
     */
    fun playVideo(videoFileName: String) {
        val path = FileUtils.getAppDir(AppGlobals.getContext(), "video")
        val targetFile = File(path, videoFileName)
        if (targetFile.exists()) {
            mBinding.videoView.apply {
                setLoop(false)
                setRatio(2)
                setVolume(0f, 0f)
                setMediaPath(targetFile.absolutePath)
            }
        }
    }
}
