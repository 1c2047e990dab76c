/*
 * Shows the gender step of onboarding. Tapping either option stores the choice in the shared
 * ObLocalBean, restyles both options, submits through the base page and then asks the step
 * controller to advance. The back icon calls onSkip. The constructor sizes the option container
 * and runs setupGenderViews before it binds clicks, so the margins are already in place when any
 * tap can be handled.
 */
package app.onboard.target

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.onboarding.OnboardingStepController
import density.DensityUtils
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoGenderBinding
import com.rendalor.cn.model.bean.ObLocalBean

class GenderPage(
    private val activity: Activity,
    private val binding: ViewPerfectTargetAbInfoGenderBinding,
    val info: ObLocalBean,
    private val listener: OnboardingStepController
) : BasePage(activity, binding, info, listener) {

    /**
     * Unlike the sibling pages, this one calls neither applyTopPadding nor setupViews; setupGenderViews
     * does its own view setup.
     */
    init {
        // 设置宽度
        val containerWidth = if (activity.resources.getBoolean(R.bool.isSw600)) {
            // On isSw600 screens the option column is capped at 480dp, converted to pixels; on
            // other screens it fills the parent width.
            DensityUtils.dpToPx(480)
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The layout params are read, changed and then assigned back, because assigning them is
        // what makes the view request a new layout.
        val layoutParams = binding.llOptionContainer.layoutParams
        layoutParams.width = containerWidth
        binding.llOptionContainer.layoutParams = layoutParams

        setupGenderViews()

        ClickBinder.bind(
            { v -> handleClick(v) },
            binding.ivBack,        // 返回按钮
            binding.llOptionMen,   // 男性选项
            binding.llOptionWomen  // 女性选项
        )
    }

    override fun getTitle(): String = activity.getString(R.string.your_gender)

    fun setupGenderViews() {
        // Hides the tips block and the generic title so tvGenderTitle is the only heading, and
        // shows the back icon.
        binding.clTips.visibility = View.GONE
        binding.ivBack.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.GONE
        //修改标题和选项的间距
        binding.tvGenderTitle.layoutParams.let { layoutParams ->
            if (layoutParams is ViewGroup.MarginLayoutParams){
                // getDimension returns pixels as a float, and toInt truncates it. The margin is
                // changed only when the params are MarginLayoutParams; otherwise the layout's own
                // spacing stays.
                layoutParams.topMargin = activity.resources.getDimension(R.dimen.on_boarding_ab5_info1_gender_title_margin_top).toInt()
                binding.tvGenderTitle.layoutParams = layoutParams
            }
        }
        binding.llOptionWomen.layoutParams.let { layoutParams ->
            if (layoutParams is ViewGroup.MarginLayoutParams){
                layoutParams.topMargin = activity.resources.getDimension(R.dimen.on_boarding_ab5_info1_gender_option_women_margin_top).toInt()
                binding.llOptionWomen.layoutParams = layoutParams
            }
        }
    }

    /**
     * selectGender runs before onNextClicked, so the gender is stored and submitted before the
     * controller moves on. Ids not listed here are ignored.
     */
    fun handleClick(v: View) {
        when (v.id) {
            R.id.iv_back -> listener.onSkip()
            R.id.ll_option_women -> {
                selectGender(true)
                listener.onNextClicked()
            }
            R.id.ll_option_men -> {
                selectGender(false)
                listener.onNextClicked()
            }
        }
    }

    fun selectGender(isFemale: Boolean) {
        // Men are stored as 1 and women as 0. For example, tapping ll_option_men sets gender to 1.
        info.gender = if (!isFemale) 1 else 0
        setSelectedStyle(binding.llOptionWomen, isFemale)
        setSelectedStyle(binding.llOptionMen, !isFemale)
        submitAnswer()
    }

    /**
     * Any value other than 0, including 1, is shown as male.
     */
    override fun getValueText(): String {
        return if (info.gender == 0) "女" else "男"
    }
}
