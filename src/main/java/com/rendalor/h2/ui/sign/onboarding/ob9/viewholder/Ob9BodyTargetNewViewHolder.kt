/*
 * Shows a single-choice body-fat target question: a select bar over the question's options, an
 * image for the current body type, an image for the target, and a hint about the percentage change
 * between them. `setupViews` restores `viewModel.stage` through `selectOption`, and the bar's
 * `onSelected` also calls `selectOption`. That call replaces the one answer in `questionValueSet`
 * with the shared `optionBean`, redraws the body images and hints through `updateBodyTarget`, and
 * stores the index back in `viewModel.stage`. While the bar is dragged, `onProgress` only previews
 * the nearer option's image. The next button hands the stored answer to the listener.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.viewholder

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9BodyTargetNewBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.ui.sign.onboarding.ob9.ObViewModel
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9SelectBar
import color.ColorCompatUtils
import image.ImageLoader
import app.onboarding.OnboardingListener
import app.util3.CommonUtil
import f3.Ob9QuestionViewHolder
import kotlin.math.abs

class Ob9BodyTargetNewViewHolder(
    private val viewModel: ObViewModel,
    context: Context,
    binding: ViewOb9BodyTargetNewBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9BodyTargetNewBinding>(context, binding, question, listener, questionValueSet, holderType) {

    /**
     * One reused instance: each selection overwrites its value and title and re-adds it, so the
     * answer set never holds more than this object.
     */
    val optionBean by lazy { ObQuestionOptionBean() }

    /**
     * Keyed by option index and also looked up by `viewModel.step`; a key outside 0..4 yields
     * null, and `updateBodyTarget` then falls back to 15f.
     */
    private val bodyTypeMap by lazy {
        hashMapOf(
            0 to 15f,
            1 to 17.5f,
            2 to 25f,
            3 to 35f,
            4 to 40f
        )
    }

    init {
        questionItem.checkbox = false
        binding.tvSelectorNext.isClickable = true
        ClickBinder.bindClick({ onNextClick(it) }, binding.tvSelectorNext)
        setupNextButton()
        applyTintBackground()
        addNextStepPadding(binding.viewContainer2, true)

        binding.viewProgress.setListener(object : Ob9SelectBar.SelectBarListener {
            override fun onProgress(start: Int, end: Int, progress: Float) {
                val data = this@Ob9BodyTargetNewViewHolder.question.options
                // An index outside the options list ends the preview without changing the target
                // image.
                if (start < 0 || end < 0 || start >= data.size || end >= data.size) return
                // The preview snaps to the nearer end; for example, progress 0.3 between indices 1
                // and 2 shows option 1, and 0.5 already shows option 2.
                val option = if (progress < 0.5f) data[start] else data[end]
                ImageLoader.loadImage(binding.sdvTarget, option.image)
            }

            override fun onSelected(index: Int) {
                selectOption(index)
            }
        })
    }

    private fun onNextClick(view: View) {
        // `first()` throws on an empty set, so this depends on `selectOption` having filled the
        // set before the button is pressed.
        listener.onOptionSelected(questionValueSet.first())
    }

    fun selectOption(options: Int) {
        val data = question.options
        questionValueSet.clear()
        optionBean.apply {
            // An out-of-range index leaves the bean's previous value and title in place, but the
            // bean is still added and the stage is still stored; only the display update is
            // skipped.
            if (data.size > options) {
                value = data[options].value
                title = data[options].title
            }
            questionValueSet.add(this)
        }
        if (options < data.size) updateBodyTarget(options)
        viewModel.stage = options
    }

    /**
     * 更新身体目标显示
     */
    private fun updateBodyTarget(options: Int) {
        val data = question.options
        for ((index, item) in data.withIndex()) {
            // The current body type is the option whose value equals `step + 1` as text; for
            // example, step 2 matches value "3". Its index and the chosen index become the bar's
            // range.
            if (TextUtils.equals(item.value, (viewModel.step + 1).toString())) {
                ImageLoader.loadImage(binding.sdvCurrent, item.image)
                binding.viewProgress.setProgress(index, options)
                break
            }
        }

        if (options < data.size) {
            val option = data[options]
            ImageLoader.loadImage(binding.sdvTarget, option.image)
            binding.ivRemind.setImageResource(R.drawable.ic_hint_ob9)
            binding.tvBodyFatRateNum.text = option.title
            binding.tvRemind.typeface = Typeface.DEFAULT_BOLD
            binding.tvBodyFatRateNum.setTextColor(
                ColorCompatUtils.getColor(
                    context,
                    R.color.color_6C60FE
                )
            )
            // The gap between the target's entry and the step's entry, taken relative to the
            // step's entry and scaled to a whole percent. For example, target 3 (35) against step
            // 1 (17.5) gives a difference of 17.5, a ratio of 1 and so 100.
            val value = (bodyTypeMap[options] ?: 15f) - (bodyTypeMap[viewModel.step] ?: 15f)
            val percent = (CommonUtil.divideScaled(value, bodyTypeMap[viewModel.step]
                ?: 15f, 2) * 100).toInt()

            //根据step和stage更新显示内容和提示
            if (percent > 0) {
                // The three branches below cover every positive percent, so this text is always
                // replaced.
                binding.tvRemind.text = context.getString(R.string.get)
                when {
                    percent < 10 -> {
                        binding.tvRemind.text = context.getString(R.string.gain_fat_title_1, "$percent%")
                        binding.tvRemindHint.text = context.getString(R.string.gain_fat_hint_1)
                    }
                    // Both 10 and 25 belong to the middle band.
                    percent in 10..25 -> {
                        binding.tvRemind.text = context.getString(R.string.gain_fat_title_2, "$percent%")
                        binding.tvRemindHint.text = context.getString(R.string.gain_fat_hint_2)
                    }
                    percent > 25 -> {
                        binding.tvRemind.text = context.getString(R.string.gain_fat_title_3, "$percent%")
                        binding.tvRemindHint.text = context.getString(R.string.gain_fat_hint_3)
                    }
                }
            } else {
                // The sign is dropped because the reduce strings show the size of the drop.
                val ps = abs(percent)
                when {
                    ps < 10 -> {
                        binding.tvRemind.text = context.getString(R.string.reduce_fat_title_1, "$ps%")
                        binding.tvRemindHint.text = context.getString(R.string.reduce_fat_hint_1)
                    }
                    ps in 10..25 -> {
                        binding.tvRemind.text = context.getString(R.string.reduce_fat_title_2, "$ps%")
                        binding.tvRemindHint.text = context.getString(R.string.reduce_fat_hint_2)
                    }
                    ps > 25 -> {
                        binding.tvRemind.text = context.getString(R.string.reduce_fat_title_3, "$ps%")
                        binding.tvRemindHint.text = context.getString(R.string.reduce_fat_hint_3)
                    }
                }
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        val data = question.options
        // Restores the saved stage only when it still indexes an option.
        if (data.size > viewModel.stage) {
            selectOption(viewModel.stage)
        }

    }

    /**
     * 修改按钮背景色
     */
    private fun applyTintBackground() {
        // Recolours the existing drawable in place; a background that is not a `GradientDrawable`
        // keeps its own colour.
        val bg = binding.tvSelectorNext.background
        if (bg is GradientDrawable) {
            bg.setColor(ColorCompatUtils.getColor(context, R.color.color_6C60FE))
            binding.tvSelectorNext.background = bg
        }
    }
}
