/*
 * Shows a question's options as a ViewPager2 carousel whose neighbouring pages peek in from the
 * sides, with a dot indicator and a text panel for the centred option. Page changes arrive through
 * a callback that refresh registers, and go to selectPage. selectPage updates the single reused
 * selection, the indicator, the panel and viewModel.stage. The key "bodyTypeCurrent" marks the
 * current-body question: its Next stores step and stage in the view model, and its panel shows the
 * option's title and subtitle. Other keys show a percentage change between the mMap weight of the
 * page and the weight at viewModel.step.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.viewholder

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9BodyTypeBinding
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.ui.sign.onboarding.ob9.ObViewModel
import com.rendalor.h2.widget.ScaleInTransformer
import f3.Ob9QuestionViewHolder
import app.util3.CommonUtil
import click.ClickBinder
import app.onboarding.OnboardingListener
import color.ColorCompatUtils
import kotlin.math.abs

class Ob9BodySelectViewHolder(
    private val viewModel: ObViewModel,
    context: Context,
    binding: ViewOb9BodyTypeBinding,
    question: ObQuestionItemBean,
    listener: OnboardingListener,
    questionValueSet: MutableSet<ObQuestionOptionBean>,
    holderType: Int
) : Ob9QuestionViewHolder<ViewOb9BodyTypeBinding>(
    context, binding, question,
    listener, questionValueSet, holderType
) {
    private val mObQuestionOptionBean by lazy {
        ObQuestionOptionBean()
    }

    /**
     * Weight per page index, used for the percentage texts. An index with no entry, such as 5,
     * counts as 15.
     */
    private val mMap by lazy {
        hashMapOf(0 to 15f, 1 to 17.5f, 2 to 25f, 3 to 35f, 4 to 40f)
    }

    private val mAdapter by lazy {
        BodyTypeOb9Adapter()
    }

    /**
     * Registered at most once, on the first refresh with nothing selected.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {

        questionItem.checkbox = false

        mBinding.tvSelectorNext.isClickable = true
        ClickBinder.setOnClickListener({
            // For the current-body question, the value minus one becomes viewModel.step (an index
            // into mMap), and stage is one below step but never under 0. For example, value 3
            // gives step 2 and stage 1, and value 1 gives step 0 and stage 0.
            if (questionItem.key == "bodyTypeCurrent") {
                viewModel.step = CommonUtil.parseIntSafe(selectedValues.first().value) - 1
                viewModel.stage = (viewModel.step - 1).coerceAtLeast(0)
            }
            listener.onOptionSelected(selectedValues.first())
        }, mBinding.tvSelectorNext)

        setupNextButton()
        updateBackground()

        addNextStepPadding(mBinding.viewContainer2, true)

        setupPager()
    }

    private fun bindOption(position: Int) {
        // Positions past the option list leave the panel untouched.
        if (position < question.options.size) {
            val item = question.options[position]
            val binding = mBinding
            if (questionItem.key == "bodyTypeCurrent") {
                binding.ivRemind.setImageResource(R.drawable.ic_remind_ob9)
                binding.tvBodyFatRateNum.text = item.title
                binding.tvRemind.text = item.subTitle
                binding.tvRemindHint.visibility = View.GONE
            } else {
                binding.ivRemind.setImageResource(R.drawable.ic_hint_ob9)
                binding.tvBodyFatRateNum.text = item.title
                binding.tvRemind.typeface = Typeface.DEFAULT_BOLD
                binding.tvBodyFatRateNum.setTextColor(ColorCompatUtils.getColor(context, R.color.color_6C60FE))
                // Compares this page's weight with the weight at viewModel.step, and both fall
                // back to 15. For example, step 2 (weight 25) and page 0 (weight 15) give a ratio
                // of -0.4, so percent is -40 and the third reduce_fat texts apply.
                val weight = (mMap[position] ?: 15f)
                // percentage difference relative to the currently selected body type
                val percent =
                    (CommonUtil.divideScaled(
                        weight - (mMap[viewModel.step] ?: 15f),
                        (mMap[viewModel.step] ?: 15f),
                        2
                    ) * 100).toInt()

                // Percent falls into 1–9, 10–25 or over 25. Zero goes to the reduce branch and
                // shows the first reduce texts with 0%.
                if (percent > 0) {
                    val p = percent
                    binding.tvRemind.text = context.getString(R.string.get)
                    if (p < 10) {
                        binding.tvRemind.text = context.getString(R.string.gain_fat_title_1, "$p%")
                        binding.tvRemindHint.text = context.getString(R.string.gain_fat_hint_1)
                    } else if (10 <= p && p < 26) {
                        binding.tvRemind.text = context.getString(R.string.gain_fat_title_2, "$p%")
                        binding.tvRemindHint.text = context.getString(R.string.gain_fat_hint_2)
                    } else if (p > 25) {
                        binding.tvRemind.text = context.getString(R.string.gain_fat_title_3, "$p%")
                        binding.tvRemindHint.text = context.getString(R.string.gain_fat_hint_3)
                    }
                } else {
                    val p = abs(percent)
                    if (p < 10) {
                        binding.tvRemind.text = context.getString(R.string.reduce_fat_title_1, "$p%")
                        binding.tvRemindHint.text = context.getString(R.string.reduce_fat_hint_1)
                    } else if (10 <= p && p < 26) {
                        binding.tvRemind.text = context.getString(R.string.reduce_fat_title_2, "$p%")
                        binding.tvRemindHint.text = context.getString(R.string.reduce_fat_hint_2)
                    } else if (p > 25) {
                        binding.tvRemind.text = context.getString(R.string.reduce_fat_title_3, "$p%")
                        binding.tvRemindHint.text = context.getString(R.string.reduce_fat_hint_3)
                    }
                }
            }
        }
    }

    /**
     * Centres each page by padding the inner RecyclerView on both sides with half of the screen
     * width left over after dp_200. For example, a 1080 px screen with dp_200 at 600 px gets 240
     * px on each side. With clipToPadding off, neighbouring pages are drawn in that padding
     * through the composite transformer.
     */
    private fun setupPager() {
        val items = question.options
        val widthPx = context.resources.displayMetrics.widthPixels
        context.resources.getBoolean(R.bool.isSw600)
        val recyclerViewPadding: Float = widthPx - context.resources.getDimension(R.dimen.dp_200)
        val pageMargin =
            context.resources.getDimension(
                R.dimen.ob_9_4,
            )
        val offset = recyclerViewPadding / 2.0f
        val composite = CompositePageTransformer().apply {
            addTransformer(ScaleInTransformer(0.8f))
            addTransformer(MarginPageTransformer(pageMargin.toInt()))
        }
        val binding = mBinding
        // One page is kept on each side so the peeking neighbours stay laid out.
        binding.viewPager2.offscreenPageLimit = 1
        // 获取 RecyclerView 并设置 padding
        val recyclerView = binding.viewPager2.getChildAt(0) as RecyclerView
        recyclerView.setPadding(
            offset.toInt(),
            0,
            offset.toInt(),
            0
        )
        recyclerView.clipToPadding = false


        binding.viewPager2.setPageTransformer(composite)
        binding.viewPager2.adapter = mAdapter

        // 初始化圆点指示器
        binding.bannerIndicator.setStyle(0)
        binding.bannerIndicator.setIndicatorSize(
            context.resources.getDimension(R.dimen.dp_4),
            context.resources.getDimension(R.dimen.dp_4)
        )
        binding.bannerIndicator.setIndicatorColor(
            ColorCompatUtils.getColor(context, R.color.color_6C60FE),
            ColorCompatUtils.getColor(context, R.color.color_D8D8D8)
        )
        binding.bannerIndicator.setCount(items.size)

        // 设置数据
        mAdapter.setItems(items)

        // Fills the panel for the first option before any page callback exists.
        bindOption(0)
    }

    /**
     * Every selection path ends here. The reused bean takes the page's value and title and becomes
     * the only selected value. The indicator and panel follow only when the page exists, and
     * viewModel.stage is always set to the page.
     */
    private fun selectPage(page: Int, items: List<ObQuestionOptionBean>) {
        selectedValues.clear()
        val option = mObQuestionOptionBean
        if (items.size > page) {
            option.value = items[page].value
            option.title = items[page].title
        }
        selectedValues.add(option)

        if (page < items.size) {
            mBinding.bannerIndicator.setCurrent(page)
            bindOption(page)
        }

        viewModel.stage = page
    }

    private fun updateBackground() {
        val bg = mBinding.tvSelectorNext.background
        if (bg is GradientDrawable) {
            bg.setColor(ColorCompatUtils.getColor(context, R.color.color_6C60FE))
            mBinding.tvSelectorNext.background = bg
        }
    }

    /**
     * When nothing is selected, this reloads the items and registers the callback once. For the
     * current-body question with more than two options, it then preselects the page at index 2.
     */
    override fun refresh() {
        super.refresh()
        if (selectedValues.isNullOrEmpty()) {
            val items = question.options
            mAdapter.setItems(items)

            if (pageChangeCallback == null) {
                pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        selectPage(position, items)
                    }
                }
                mBinding.viewPager2.registerOnPageChangeCallback(
                    pageChangeCallback!!
                )
            }

            if (questionItem.key == "bodyTypeCurrent" && mAdapter.items.size > 2) {
                val page = 2
                selectPage(
                    page,
                    items
                )
                mBinding.viewPager2.currentItem = page
            }
        }

        // An unanswered question other than the current-body one opens on the page stored in
        // viewModel.stage, which the current-body Next set to its step minus one (at least 0). The
        // size check keeps that page inside the list.
        if (!answered && questionItem.key != "bodyTypeCurrent" && mAdapter.items.size > viewModel.stage) {
            val items = question.options

            val page = viewModel.stage
            selectPage(page, items)
            mBinding.viewPager2.currentItem = page
        }

    }
}
