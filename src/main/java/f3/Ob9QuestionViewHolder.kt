/*
 * Builds and drives one page of a paged onboarding questionnaire. A base holder extends
 * GenderQuestionPage with a title view, a title bar that shows part progress, and a next button
 * whose enabled state and color follow the current selection. The companion factory maps a
 * question's numeric questionType to a concrete subclass, inflates a fresh view binding for each
 * one and tags it with a holder type of 0, 1 or 2; types it does not know yield null. Within a
 * holder, setupNextButton must run before setPreStepVisible or setJumpVisible, because it is the
 * step that looks up and stores the title bar those two forward to.
 */
package f3

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.onboarding.GenderQuestionPage
import app.onboarding.OnboardingListener
import app.onboarding.ob9.AtmosphereButtonHolder
import app.onboarding.ob9.AtmosphereCardHolder
import app.onboarding.ob9.Ob9CapacityHolder
import app.onboarding.ob9.Ob9OptionRecyclerAltHolder
import app.onboarding.ob9.Ob9OptionRecyclerCopyHolder
import app.onboarding.ob9.Ob9OptionRecyclerExtraHolder
import app.onboarding.ob9.Ob9OptionRecyclerHolder
import app.onboarding.ob9.Ob9OptionTextHolder
import app.onboarding.ob9.Ob9TransitionBannerHolder
import app.onboarding.ob9.PracticeBodyViewHolder
import app.onboarding.ob9.SexOptionHolder
import app.onboarding.ob9.TransitionAnimHolder
import app.onboarding.ob92.TurnPageAwardHolder
import app.onboarding.ob92.TurnPageCheckboxHolder
import app.onboarding.ob92.TurnPageFireworksHolder
import app.onboarding.ob92.TurnPagePeopleHolder
import app.onboarding.ob92.TurnPageStartHolder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9AgeSelectBinding
import com.rendalor.cn.lite.databinding.ViewOb9AtmosphereButtonBinding
import com.rendalor.cn.lite.databinding.ViewOb9AtmosphereCardBinding
import com.rendalor.cn.lite.databinding.ViewOb9BodyTargetNewBinding
import com.rendalor.cn.lite.databinding.ViewOb9BodyTypeBinding
import com.rendalor.cn.lite.databinding.ViewOb9CapacityBinding
import com.rendalor.cn.lite.databinding.ViewOb9CurrentWeightBinding
import com.rendalor.cn.lite.databinding.ViewOb9OptionRecyclerBinding
import com.rendalor.cn.lite.databinding.ViewOb9OptionTextBinding
import com.rendalor.cn.lite.databinding.ViewOb9PracticeBodyBinding
import com.rendalor.cn.lite.databinding.ViewOb9SexSelectBinding
import com.rendalor.cn.lite.databinding.ViewOb9TargetWeightBinding
import com.rendalor.cn.lite.databinding.ViewOb9TransitionAnimBinding
import com.rendalor.cn.lite.databinding.ViewOb9TransitionBannerBinding
import com.rendalor.cn.lite.databinding.ViewOb9TurnPageAwardBinding
import com.rendalor.cn.lite.databinding.ViewOb9TurnPageCheckboxBinding
import com.rendalor.cn.lite.databinding.ViewOb9TurnPageFireworksBinding
import com.rendalor.cn.lite.databinding.ViewOb9TurnPagePeopleBinding
import com.rendalor.cn.lite.databinding.ViewOb9TurnPageStartBinding
import com.rendalor.cn.lite.databinding.ViewOb9UserHeightBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.ui.sign.onboarding.ob9.ObViewModel
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleBar
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleView
import com.rendalor.h2.ui.sign.onboarding.ob9.viewholder.Ob9AgeSelectViewHolder
import com.rendalor.h2.ui.sign.onboarding.ob9.viewholder.Ob9BodySelectViewHolder
import com.rendalor.h2.ui.sign.onboarding.ob9.viewholder.Ob9BodyTargetNewViewHolder
import com.rendalor.h2.ui.sign.onboarding.ob9.viewholder.Ob9CurrentWeightViewHolder
import com.rendalor.h2.ui.sign.onboarding.ob9.viewholder.Ob9TargetWeightViewHolder
import com.rendalor.h2.ui.sign.onboarding.ob9.viewholder.Ob9UserHeightViewHolder
import density.DensityUtils

/**
 * Subclasses supply the layout through binding. Every lookup here goes through
 * binding.root.findViewById with nullable types, so a layout that lacks the title view, title bar
 * or next button simply skips that step. mHolderType is fixed at construction and is only read by
 * the isType helpers below.
 */
abstract class Ob9QuestionViewHolder<VB : ViewBinding>(
    context: Context,
    binding: VB,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    val mHolderType: Int //0 默认 1 学习 2 转场页
) : GenderQuestionPage<VB>(context, binding, question, listener, questionValueSet) {

    /**
     * Set only in setupNextButton. It stays null before that call, or when the layout has no
     * ob_title_bar, which turns the visibility setters below into no-ops.
     */
    private var titleBar: Ob9TitleBar? = null

    /**
     * 页面答题状态
     */
    var answered = false
    var selectionChanged = false
    var optionsByPart: MutableMap<String, MutableList<ObQuestionOptionBean>> = HashMap()


    /**
     * Left empty at this level; the shared view wiring happens in setupNextButton.
     */
    override fun bindViews() {

    }

    override fun setupNextButton() {
        // The parent setup runs first, and only then are the title view and title bar filled from
        // questionItem.
        super.setupNextButton()
        // Layouts without ob_9_title_view are skipped by the nullable lookup. The title, subtitle,
        // highlight name and highlight color are handed over unchanged.
        binding.root.findViewById<Ob9TitleView?>(R.id.ob_9_title_view)?.apply {
            setTitleView(questionItem.title, questionItem.subTitle, questionItem.titleHighlightName, questionItem.titleHighlightColor)
        }
        // The listener is attached before the progress is set. The title bar receives the part
        // name, the part index and total, and the question index and total within that part, for
        // example part 2 of 3 and question 4 of 6.
        titleBar = binding.root.findViewById(R.id.ob_title_bar)
        titleBar?.setListener(actionListener)
        titleBar?.setTitleAndProgress(
            questionItem.partName,
            questionItem.partIndex,
            questionItem.partTotal,
            questionItem.partQuestionIndex,
            questionItem.partQuestionTotal
        )
    }

    /**
     * Enables the next button only when at least one of this question's options is in
     * selectedValues, and tints its background to match. Example: options [A, B, C] with
     * selectedValues {B} give isNext true and the full color_6C60FE. With no selection, or for a
     * question with no options, the button is disabled and gets color_6C60FE_40.
     */
    override fun bindOptions() {
        binding.root.findViewById<View?>(R.id.tv_next)?.apply {
            var isNext = false
            // A linear scan that stops at the first selected option. Selected values that belong
            // to no option of this question do not count.
            for (option in question.options) {
                if (selectedValues.contains(option)) {
                    isNext = true
                    break
                }
            }
            // The enabled flag is applied whatever the background type, so the next button blocks
            // or allows input even when it cannot be recolored.
            isEnabled = isNext
            // Only a GradientDrawable background is recolored; any other background keeps its
            // look.
            if (background is GradientDrawable) {
                var drawable: GradientDrawable = background as GradientDrawable
                drawable.setColor(if (isNext) this@Ob9QuestionViewHolder.context.resources.getColor(R.color.color_6C60FE) else this@Ob9QuestionViewHolder.context.resources.getColor(R.color.color_6C60FE_40))
                background = drawable
            }
        }
    }

    /**
     * Forwards the negation of visible to the title bar. Like setJumpVisible, it does nothing
     * until setupNextButton has stored the title bar.
     */
    fun setPreStepVisible(visible: Boolean) {
        titleBar?.setPreStepVisible(!visible)
    }

    /**
     * Passes the flag through unchanged.
     */
    fun setJumpVisible(visible: Boolean) {
        titleBar?.setJumpVisible(visible)
    }

    /**
     * These three checks compare mHolderType exactly, so a value other than 0, 1 or 2 makes all of
     * them false.
     */
    fun isTypeTwo(): Boolean {
        return mHolderType == 2
    }

    fun isTypeOne(): Boolean {
        return mHolderType == 1
    }

    fun isTypeZero(): Boolean {
        return mHolderType == 0
    }

    /**
     * Sets the recycler's top padding from the title layout and keeps its left, right and bottom
     * padding. A title of exactly one line with a null or empty subtitle gets 80 dp; two or more
     * lines, or any subtitle, get 40 dp. Nothing changes if the layout has no title view or
     * tv_title.
     */
    fun applyTitlePadding(recyclerView: RecyclerView) {
        binding.root.findViewById<Ob9TitleView?>(R.id.ob_9_title_view)?.apply {
            findViewById<TextView?>(R.id.tv_title)?.apply {
                // TextView.getLineCount returns 0 before the text is laid out, so a call made too
                // early takes the 40 dp branch.
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    DensityUtils.dp2px(if (lineCount == 1 && TextUtils.isEmpty(questionItem.subTitle)) 80 else 40),
                    recyclerView.paddingRight, recyclerView.paddingBottom
                )
            }
        }
    }


    companion object {
        /**
         * Returns a new holder for the question, or null when its questionType has no branch here,
         * so callers must handle null. Each branch inflates its own binding from
         * LayoutInflater.from(context) without a parent. All of them pass the same context,
         * question, listener and shared questionValueSet; the weight, body, height, age and
         * capacity holders also take the viewModel.
         */
        fun createHolder(
            context: Context,
            question: ObQuestionItemBean,
            listener: OnboardingListener,
            questionValueSet: MutableSet<ObQuestionOptionBean>,
            viewModel: ObViewModel
        ): Ob9QuestionViewHolder<*>? {
            // The last argument is the holder type: 1 for most question pages, 2 for types 19, 20
            // and 21, and 0 for types 1002 to 1006.
            return when (question.questionType) {
                0 -> {
                    SexOptionHolder(
                        context,
                        ViewOb9SexSelectBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }

                19 -> {
                    TransitionAnimHolder(
                        context,
                        ViewOb9TransitionAnimBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        2
                    )
                }

                4 -> {
                    Ob9OptionTextHolder(
                        context,
                        ViewOb9OptionTextBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }

                // Types 8, 12, 13 and 14 all inflate ViewOb9OptionRecyclerBinding and differ only
                // in the holder class bound to it.
                8 -> {
                    Ob9OptionRecyclerHolder(
                        context,
                        ViewOb9OptionRecyclerBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }

                10 -> {
                    // Type 10 is split on question.key. Only the exact key weightCurrent gets the
                    // current-weight holder; every other key falls through to the target-weight
                    // holder.
                    if (question.key == "weightCurrent") {
                        // 当前体重
                        Ob9CurrentWeightViewHolder(
                            viewModel,
                            context,
                            ViewOb9CurrentWeightBinding.inflate(LayoutInflater.from(context)),
                            question,
                            listener,
                            questionValueSet,
                            1
                        )
                    } else {
                        // 目标体重
                        Ob9TargetWeightViewHolder(
                            viewModel,
                            context,
                            ViewOb9TargetWeightBinding.inflate(LayoutInflater.from(context)),
                            question,
                            listener,
                            questionValueSet,
                            1
                        )
                    }
                }

                11 -> {
                    Ob9BodySelectViewHolder(
                        viewModel,
                        context,
                        ViewOb9BodyTypeBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }

                2 -> {
                    PracticeBodyViewHolder(
                        context,
                        ViewOb9PracticeBodyBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }

                20 -> {
                    Ob9TransitionBannerHolder(
                        context,
                        ViewOb9TransitionBannerBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        2
                    )
                }

                6 -> {
                    AtmosphereButtonHolder(
                        context,
                        ViewOb9AtmosphereButtonBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }

                9 -> {
                    // 身高
                    Ob9UserHeightViewHolder(
                        viewModel,
                        context,
                        ViewOb9UserHeightBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }


                5 -> {
                    Ob9AgeSelectViewHolder(
                        viewModel,
                        context,
                        ViewOb9AgeSelectBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }

                12 -> {
                    Ob9OptionRecyclerCopyHolder(
                        context,
                        ViewOb9OptionRecyclerBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }

                15 -> {
                    AtmosphereCardHolder(
                        context,
                        ViewOb9AtmosphereCardBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }

                22 -> {
                    Ob9BodyTargetNewViewHolder(
                        viewModel,
                        context,
                        ViewOb9BodyTargetNewBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }

                13 -> {
                    Ob9OptionRecyclerAltHolder(
                        context,
                        ViewOb9OptionRecyclerBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }

                14 -> {
                    Ob9OptionRecyclerExtraHolder(
                        context,
                        ViewOb9OptionRecyclerBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        1
                    )
                }

                // The capacity holder is the only one with holder type 2 that also receives the
                // viewModel.
                21 -> {
                    Ob9CapacityHolder(
                        viewModel,
                        context,
                        ViewOb9CapacityBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        2
                    )
                }
                //过渡文案与翻书
                1002 -> {
                    // Turn-page types 1002 to 1006 each pair one holder with its own layout and
                    // pass holder type 0.
                    TurnPageStartHolder(
                        context,
                        ViewOb9TurnPageStartBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        0
                    )
                }

                1003 -> {
                    TurnPageAwardHolder(
                        context,
                        ViewOb9TurnPageAwardBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        0
                    )
                }

                1004 -> {
                    TurnPagePeopleHolder(
                        context,
                        ViewOb9TurnPagePeopleBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        0
                    )
                }

                1005 -> {
                    TurnPageCheckboxHolder(
                        context,
                        ViewOb9TurnPageCheckboxBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        0
                    )
                }

                1006 -> {
                    TurnPageFireworksHolder(
                        context,
                        ViewOb9TurnPageFireworksBinding.inflate(LayoutInflater.from(context)),
                        question,
                        listener,
                        questionValueSet,
                        0
                    )
                }

                else -> {
                    // Any other questionType, for example 1, 3 or 7, ends here, and no page is
                    // built for it.
                    null
                }
            }
        }
    }
}
