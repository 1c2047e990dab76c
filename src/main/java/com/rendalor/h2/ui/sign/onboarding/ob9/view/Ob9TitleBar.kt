/*
 * Builds an onboarding header from an inflated layout: a title, two click controls, and a progress
 * strip created in code inside clProgressContainer. Construction reads one boolean attribute; when
 * it is false, the title and container are hidden and setTitleAndProgress does nothing.
 * setTitleAndProgress adds equal-width segment bars, a small end marker and step icons to the
 * container, in that order, using ConstraintSet. Clicks on the two controls go to the
 * OnboardingActionListener set through setListener.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.onboarding.OnboardingActionListener
import click.ClickBinder
import density.DensityUtils
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9TitleBarBinding
import com.rendalor.ui.widget.AttributeView

class Ob9TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewOb9TitleBarBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_ob_9_title_bar, this, true)
    )
    /**
     * Read once from the first attribute of R.styleable.Ob9TitleBar, defaulting to true. When it
     * is false, the title text is never set and no progress views are added.
     */
    private var titleEnabled = true
    private var listener: OnboardingActionListener? = null

    init {
        readAttributes(context, attrs)
    }

    /**
     * Places a rounded 6 by 4 dp block at the container's end, centred vertically by its top and
     * bottom links. The ConstraintSet is built fresh rather than cloned, so it describes only this
     * view.
     */
    private fun addBottomLine(parent: ConstraintLayout) {
        val lineView = AttributeView(context).apply {
            setRoundedBackground(this, R.color.color_F6F3F6)
            id = generateViewId()
            val params = LayoutParams(DensityUtils.dpToPxNumber(6), DensityUtils.dpToPxNumber(4))
            params.setMargins(
                0,
                0,
                0,
                0
            )
            layoutParams = params
        }
        parent.addView(lineView)
        val constraintSet = ConstraintSet().apply {
            constrainWidth(lineView.id, DensityUtils.dpToPxNumber(6))
            constrainHeight(lineView.id, DensityUtils.dpToPxNumber(4))
            connect(lineView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            connect(
                lineView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            connect(lineView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        }
        constraintSet.applyTo(parent)
    }


    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        // The context comes from the constructor, where it is non-null, so the assertion holds for
        // calls from init.
        val ta = context!!.obtainStyledAttributes(attrs, R.styleable.Ob9TitleBar)
        titleEnabled = ta.getBoolean(0, true)
        // The typed array is recycled as soon as its one value has been read.
        ta.recycle()
        binding.tvTitleBarTitle.visibility = if (titleEnabled) VISIBLE else GONE
        binding.clProgressContainer.visibility = if (titleEnabled) VISIBLE else GONE
        // ivPreStep reports onSkip and tvSkip reports onComplete. With no listener set, the clicks
        // do nothing.
        ClickBinder.setOnClick(
            ClickBinder.ClickListener<View> {
                when (it.id) {
                    R.id.iv_pre_step -> {
                        listener?.onSkip()
                    }

                    R.id.tv_skip -> {
                        listener?.onComplete()
                    }

                }
            }, binding.ivPreStep, binding.tvSkip
        )

    }

    /**
     * Builds total segments. Indices below current get a filled color_6C60FE bar, the one at
     * current is the inflated progress layout, and later ones get a color_E3E1E3 bar. Example:
     * total 3, current 1, all 5 and nextScreenPage 2 give a filled bar, a bar showing 3 of 5, and
     * a plain bar.
     */
    private fun addProgressBars(
        current: Int,
        total: Int,
        nextScreenPage: Int,
        all: Int,
        parent: ConstraintLayout
    ) {
        val progressBars: MutableList<View> = mutableListOf()
        val set = ConstraintSet()
        for (i in 0 until total) {
            val progressBar: View
            if (i < current) {
                progressBar = AttributeView(context).apply {
                    setRoundedBackground(this, R.color.color_6C60FE)
                }
            } else if (i == current) {
                progressBar = LayoutInflater.from(context)
                    .inflate(R.layout.view_ob_9_title_bar_progress_bar, null).apply {
                        // The progress values are set only when the inflated root is a
                        // ProgressBar; otherwise the view is shown without them.
                        if (this is ProgressBar) {
                            max = all
                            progress = nextScreenPage + 1
                        }
                    }
            } else {
                progressBar = AttributeView(context).apply {
                    setRoundedBackground(this, R.color.color_E3E1E3)
                }
            }
            // Every id is assigned in this first loop because the second loop links each view to
            // the id of the view after it.
            progressBar.id = generateViewId()
            progressBars.add(progressBar)
        }
        progressBars.forEachIndexed { index, view ->
            parent.addView(view)
            val params = LayoutParams(0, DensityUtils.dpToPxNumber(4))
            params.matchConstraintPercentWidth = 1.0f
            params.setMargins(0, 0, 0, 0)
            view.layoutParams = params

            // A width of 0 means match constraint. With start and end links and equal horizontal
            // weights, the segments share the width evenly.
            set.constrainWidth(view.id, 0)
            set.constrainHeight(view.id, DensityUtils.dpToPx(4))
            set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            set.connect(
                view.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )

            // The first and last views are tied to the parent edges and the others to their
            // neighbours, which forms one horizontal chain.
            if (index == 0) {
                set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            } else {
                set.connect(
                    view.id,
                    ConstraintSet.START,
                    progressBars[index - 1].id,
                    ConstraintSet.END,
                    0
                )
            }

            if (index == progressBars.size - 1) {
                set.connect(
                    view.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    0
                )
            } else {
                set.connect(
                    view.id,
                    ConstraintSet.END,
                    progressBars[index + 1].id,
                    ConstraintSet.START,
                    0
                )
            }

            set.setHorizontalWeight(view.id, 1.0f)
        }

        // Applied once, after all views are in the container, so every id it references already
        // belongs to a child.
        set.applyTo(parent)
    }

    /**
     * Adds total icons of 12 dp, filled for steps before current. Each icon is applied with its
     * own ConstraintSet cloned from the container, so constraints set earlier are kept.
     */
    private fun addStepIcons(current: Int, total: Int, parent: ConstraintLayout) {
        val iconSize = DensityUtils.dpToPxNumber(12)
        for (i in 0 until total) {
            val imageView = ImageView(this.context).apply {
                setImageResource(
                    if (i < current) R.drawable.icon_ob_9_title_bar_selected else R.drawable.icon_ob_9_title_bar_unselect
                )
                id = generateViewId()
                layoutParams = LayoutParams(iconSize, iconSize)
            }
            parent.addView(imageView)

            ConstraintSet().apply {
                clone(parent)
                connect(
                    imageView.id,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    if (i < total - 1) {
                        // The margin comes from a fixed 220 dp span split into total steps, using
                        // integer division. Icons are centred on each step boundary, and the last
                        // one is right-aligned to the end of the span. Example at 1 px per dp with
                        // total 4: margins 49, 104, 159 and 208.
                        DensityUtils.dpToPxNumber(220) / total * (i + 1) - iconSize / 2
                    } else {
                        DensityUtils.dpToPxNumber(220) / total * (i + 1) - iconSize
                    }
                )
                connect(
                    imageView.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0
                )
                connect(
                    imageView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    0
                )
                applyTo(parent)
            }
        }
    }

    /**
     * Any exception, such as an unknown colour resource, is printed, and the view keeps its
     * previous background.
     */
    private fun setRoundedBackground(view: AttributeView, colorRes: Int) {
        try {
            val drawable = GradientDrawable().apply {
                setColor(context.resources.getColor(colorRes))
                cornerRadius = DensityUtils.dpToPx(2).toFloat()
            }
            view.background = drawable
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     *@param title 标题名字
     * @param currentScreenStepIndex 当前进度条中步骤索引
     * @param nextScreenPageIndex 页面索引
     * @param nextScreenTotalMaxPage 全部要走的页面
     */
    fun setTitleAndProgress(
        title: String,
        currentScreenStepIndex: Int,
        nextScreenStepTotalSize: Int,
        nextScreenPageIndex: Int,
        nextScreenTotalMaxPage: Int
    ) {
        // Returns before touching the title text when the title is disabled.
        if (!titleEnabled)
            return
        binding.tvTitleBarTitle.text = title
        // Invalid step or page counts leave only the title updated.
        if (currentScreenStepIndex < 0 || nextScreenStepTotalSize <= 0 || nextScreenPageIndex < 0 || nextScreenTotalMaxPage <= 0)
            return
        // Views are added on every call, and nothing here removes ones added earlier. Children are
        // drawn in order by default, so the icons added last sit above the bars.
        val container = binding.clProgressContainer
        addProgressBars(
            currentScreenStepIndex,
            nextScreenStepTotalSize,
            nextScreenPageIndex,
            nextScreenTotalMaxPage,
            container
        )
        addBottomLine(container)
        addStepIcons(currentScreenStepIndex, nextScreenStepTotalSize, container)
    }

    /**
     * INVISIBLE keeps the control's space, so the rest of the header does not shift when it hides;
     * setPreStepVisible behaves the same way.
     */
    fun setJumpVisible(visible: Boolean) {
        binding.tvSkip.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setListener(listener: OnboardingActionListener) {
        this.listener = listener
    }

    fun setPreStepVisible(visible: Boolean) {
        binding.ivPreStep.visibility = if (visible) VISIBLE else INVISIBLE
    }
}
