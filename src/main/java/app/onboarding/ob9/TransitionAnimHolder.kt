/*
 * Plays a staged intro for a transition page: three face images fade in and spread apart, then a
 * change image and the subtitle rise into view, while a continue button moves the flow on through
 * the listener. The constructor sets the subtitle and binds the continue view. setupViews loads
 * the images, zeroes the alpha of every animated view, starts the face animations and schedules
 * the two later entrances on the main scheduler. The two helper methods each build a 500ms
 * slide-and-fade set for one view.
 */
package app.onboarding.ob9

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import app.onboarding.OnboardingListener
import image.ImageLoader
import app.common.extensions.disposeOnDetach
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9TransitionAnimBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.evvavo.http.scheduler.RxScheduler
import f3.Ob9QuestionViewHolder
import click.ClickBinder
import density.DensityUtils
import java.util.concurrent.TimeUnit

class TransitionAnimHolder(
    context: Context,
    binding: ViewOb9TransitionAnimBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9TransitionAnimBinding>(context, binding, question, listener, questionValueSet, holderType) {

    init {
        questionItem.checkbox = false
        setupNextButton()
        // 设置副标题文字
        binding.tvTransitionAnimSubtitle.text = questionItem.subTitle
        ClickBinder.bindClick(::onContinueClick, binding.tvTransitionAnimNext)
    }

    private fun onContinueClick(v: View) {
        listener.onNextClicked()
    }

    /**
     * 变化图片入场动画
     */
    private fun animateChange(animator: ObjectAnimator) {
        // Starts the change image 44dp below its place and moves it back to zero while fading it
        // in, both over 500ms.
        val moveUpAnim = ObjectAnimator.ofFloat(
            binding.sdvChange, "translationY", DensityUtils.dp(44).toFloat(), 0f
        )
        val fadeInAnim = ObjectAnimator.ofFloat(binding.sdvChange, "alpha", 0f, 1f)
        val particleSet = AnimatorSet().apply {
            duration = 500
            playTogether(moveUpAnim, fadeInAnim)
        }

        particleSet.start()
    }

    /**
     * 副标题入场动画
     */
    private fun animateSubtitle(animator: ObjectAnimator) {
        // The same slide-and-fade as animateChange, but applied to the subtitle and starting 48dp
        // below.
        val moveUpAnim = ObjectAnimator.ofFloat(binding.tvTransitionAnimSubtitle, "translationY", DensityUtils.dp(48).toFloat(), 0f)
        val fadeInAnim = ObjectAnimator.ofFloat(binding.tvTransitionAnimSubtitle, "alpha", 0f, 1f)
        val particleSet = AnimatorSet().apply {
            duration = 500
            playTogether(moveUpAnim, fadeInAnim)
        }

        particleSet.start()
    }

    override fun setupViews() {
        super.setupViews()
        val changeImage = binding.sdvChange
        ImageLoader.load(changeImage, question.image)

        // Face images load only for options that exist, so with two options sdvFace3 gets no image
        // from ImageLoader yet is still animated below.
        if (question.options.size > 0) {
            val face1Image = binding.sdvFace1
            ImageLoader.load(face1Image, question.options[0].image)
        }
        if (question.options.size > 1) {
            val face2Image = binding.sdvFace2
            ImageLoader.load(face2Image, question.options[1].image)
        }
        if (question.options.size > 2) {
            val face3Image = binding.sdvFace3
            ImageLoader.load(face3Image, question.options[2].image)
        }

        // 初始透明度设置为0
        binding.sdvFace1.alpha = 0f
        // All five views start invisible, so none shows before its entrance animation runs.
        binding.sdvFace2.alpha = 0f
        binding.sdvFace3.alpha = 0f
        binding.sdvChange.alpha = 0f
        binding.tvTransitionAnimSubtitle.alpha = 0f

        // 表情每一步的水平位移距离
        val faceDistance = context.resources.getDimension(R.dimen.ob_9_96)

        // Face1渐显动画
        val face1FadeInAnim = ObjectAnimator.ofFloat(binding.sdvFace1, "alpha", 0f, 1f).apply {
            // Face1 only fades in over 500ms and does not move, so it marks the spot the other
            // faces spread out from.
            this.duration = 500
        }
        // Face2位移动画
        val face2MoveAnim = ObjectAnimator.ofFloat(binding.sdvFace2, "translationX", 0f, faceDistance).apply {
            this.duration = 1000
        }

        // Face2渐显动画
        val face2FadeInAnim = ObjectAnimator.ofFloat(binding.sdvFace2, "alpha", 0f, 1f).apply {
            this.duration = 1000
        }

        // Face3位移动画，距离为两步
        val face3MoveAnim = ObjectAnimator.ofFloat(binding.sdvFace3, "translationX", 0f, faceDistance * 2).apply {
            // Face3 travels twice faceDistance in the same 1000ms that face2 travels it once; with
            // a 100px dimension, face2 ends at 100px and face3 at 200px, keeping equal gaps.
            this.duration = 1000
        }

        // Face3渐显动画
        val face3FadeInAnim = ObjectAnimator.ofFloat(binding.sdvFace3, "alpha", 0f, 1f).apply {
            this.duration = 1000
        }


        // All face animations start together, so face1 finishes at 500ms and the rest at 1000ms.
        AnimatorSet().apply {
            playTogether(
                face1FadeInAnim,
                face2MoveAnim, face2FadeInAnim,
                face3MoveAnim, face3FadeInAnim
            )
        }.start()

        // At 1000ms, once the faces have stopped, the change image enters; it runs until 1500ms,
        // when the subtitle task starts, so the two play back to back.
        val changeTask = RxScheduler.main().scheduleDirect({
            animateChange(face3FadeInAnim)
        }, 1000, TimeUnit.MILLISECONDS)

        val subtitleTask = RxScheduler.main().scheduleDirect({
            animateSubtitle(face3FadeInAnim)
        }, 1500, TimeUnit.MILLISECONDS)
        // The pending animations are dropped once the page leaves the window.
        binding.root.disposeOnDetach(changeTask, subtitleTask)
    }


}
