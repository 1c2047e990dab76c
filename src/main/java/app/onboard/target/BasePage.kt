/*
 * Shared base for the onboarding question pages. It sizes and fills the step progress bar, reports
 * show and answer events, and offers layout and selection-styling helpers. Subclasses supply
 * getTitle and getValueText, and both feed the event payloads. The base init runs before any
 * subclass init, so the progress bar is already looked up when a subclass calls setupViews from
 * its own init. Step counts come from the OnboardingStepController passed in.
 */
package app.onboard.target

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.analytics.OnboardEvent
import app.onboarding.BaseOnboardingPage
import app.onboarding.OnboardingStepController
import com.rendalor.cn.lite.R
import com.rendalor.cn.model.bean.ObLocalBean
import com.rendalor.h2.widget.Ob6ProgressBar
import density.DensityUtils

abstract class BasePage(private val context: Context, binding: ViewBinding, private val info: ObLocalBean, private val listener: OnboardingStepController) : BaseOnboardingPage(context, binding) {

    abstract fun getTitle(): String
    abstract fun getValueText(): String
    val pageId: String
        get() = OnboardEvent.pageName(60013)

    val genderTag: String
        get() = OnboardEvent.genderName(info.gender)

    /**
     * Stays null when the layout has no pb_ob6 view, which is why every use of it is null-safe.
     */
    var progressBar: Ob6ProgressBar? = null

    init {
        progressBar = binding.root.findViewById(R.id.pb_ob6)
        progressBar?.let { bar ->
            bar.visibility = View.VISIBLE
            val layoutParams = bar.layoutParams
            layoutParams.width = if (context.resources.getBoolean(R.bool.isSw600)) DensityUtils.dp2px(481) else ConstraintLayout.LayoutParams.MATCH_PARENT
            bar.layoutParams = layoutParams
        }
    }

    override fun setupViews() {
        // The max is one below the step count, so a current step of total-1 fills the bar; with 10
        // steps the max is 9.
        progressBar?.setMax(listener.getTotalSteps() - 1)
        progressBar?.setProgress(listener.getCurrentStep())
    }

    override fun refresh() {
        // Newlines are stripped so a title shown across several lines is reported as one line.
        OnboardEvent.create(genderTag, getTitle().replace("\n", ""), pageId).source("ob6").reportShow()
    }

    fun applyTopPadding(container: View) {
        // The top padding is 40dp on sw600 layouts and 20dp otherwise; this overwrites any
        // existing left, right and bottom padding with zero.
        container.setPadding(0, DensityUtils.dp2px(if (context.resources.getBoolean(R.bool.isSw600)) 40 else 20), 0, 0)
    }

    fun submitAnswer() {
        OnboardEvent.create(genderTag, getTitle().replace("\n", ""), pageId).source("ob6").answer(getValueText()).reportClick()
    }

    /**
     * Direction 1 to 4 means left, top, right or bottom. Any other direction, or params that are
     * not ConstraintLayout params, leaves the margins unchanged.
     */
    fun setMargin(view: View, margin: Float, direction: Int) {
        val lp = view.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            when (direction) {
                1 -> lp.leftMargin = margin.toInt()
                2 -> lp.topMargin = margin.toInt()
                3 -> lp.rightMargin = margin.toInt()
                4 -> lp.bottomMargin = margin.toInt()
            }
        }
        // Reassigning the params requests a new layout so the margin change is applied.
        view.layoutParams = lp
    }


    /**
     * Changes the background drawable in place, and only when it is a GradientDrawable. A selected
     * view gets a filled background with a 2dp stroke in the base color; an unselected one gets a
     * transparent fill and a 1dp stroke.
     */
    fun setSelectedStyle(view: View, selected: Boolean) {
        val background = view.background
        if (background is GradientDrawable) {
            background.setColor(context.resources.getColor(if (selected) R.color.color_F8F9FF else R.color.transparent))
            background.setStroke(context.resources.getDimension(if (selected) R.dimen.dp_2 else R.dimen.dp_1).toInt(), context.resources.getColor(if (selected) R.color.yoga_base_color else R.color.color_EAEAEA))
            view.background = background
        }
    }

    companion object {

    }
}
