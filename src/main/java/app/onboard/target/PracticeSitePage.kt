/*
 * Drives a multi-select step for the body parts to correct, drawn over a male or female figure.
 * Tapping one of four text options flips a flag in a page-local LocalIntelligencePracticeSiteBean
 * and restyles the options; the next button is enabled while any flag is set. Unlike the posture
 * page, toggling neither writes to info nor submits. Only tv_next_step copies the selection into
 * info, submits and advances. setupViews positions the tap points and labels with gender-specific
 * dimensions.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.onboarding.OnboardingStepController
import density.DensityUtils
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoCorrectPartBinding
import com.rendalor.cn.model.LocalIntelligencePracticeSiteBean
import com.rendalor.cn.model.bean.ObLocalBean

class PracticeSitePage(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoCorrectPartBinding,
    private val info: ObLocalBean,
    private val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {

    /**
     * Holds the current toggle state. It starts as a fresh bean and is not filled from
     * info.selectSites.
     */
    private var siteBean = LocalIntelligencePracticeSiteBean()


    init {
        // 设置宽度
        val containerWidth = if (context.resources.getBoolean(R.bool.isSw600)) {
            // On isSw600 screens the width is capped at 480dp; on other screens it is full width.
            DensityUtils.dpToPx(480)
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        val layoutParams = binding.llOptionContainer.layoutParams
        layoutParams.width = containerWidth
        binding.llOptionContainer.layoutParams = layoutParams

        applyTopPadding(binding.llOptionContainer)
        setupViews()
        // 绑定点击事件
        ClickBinder.bind(
            { v -> handleClick(v) },
            binding.ivPreStep,    // 返回按钮
            binding.tvBody,       // 身体
            binding.tvShoulder,   // 肩部
            binding.tvPelvis,     // 骨盆
            binding.tvLegs,       // 腿部
            binding.tvNextStep    // 下一步按钮
        )
    }

    override fun getTitle(): String = context.getString(R.string.the_part_you_want_to_correct)

    override fun setupViews() {
        super.setupViews()

        // 设置性别图片和位置
        binding.ivBodyBg.setImageResource(
            if (info.isMale) R.drawable.img_practice_site_male
            else R.drawable.img_practice_site_female
        )

        // 设置响应点位置 - 根据性别和选项动态调整
        if (info.isMale) {
            // 男性布局位置
            setMargin(binding.viewPointBody, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_body_point_male_margin_left), 1)
            // In every call the third argument is paired with the same kind of dimension: 1 with
            // margin_left values, 2 with margin_top values and 3 with margin_right values.
            setMargin(binding.tvShoulder, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_shoulder_text_male_margin_top), 2)
            setMargin(binding.viewPointShoulder, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_shoulder_point_male_margin_right), 3)
            setMargin(binding.tvPelvis, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_pelvis_text_male_margin_top), 2)
            setMargin(binding.viewPointPelvis, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_pelvis_point_male_margin_left), 1)
            setMargin(binding.tvLegs, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_legs_text_male_margin_top), 2)
            setMargin(binding.viewPointLegs, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_legs_point_male_margin_right), 3)
        } else {
            // 女性布局位置
            setMargin(binding.viewPointBody, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_body_point_female_margin_left), 1)
            // The female branch sets the same seven views with the same third arguments; only the
            // dimension resources differ. tvBody gets no margin in either branch.
            setMargin(binding.tvShoulder, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_shoulder_text_female_margin_top), 2)
            setMargin(binding.viewPointShoulder, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_shoulder_point_female_margin_right), 3)
            setMargin(binding.tvPelvis, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_pelvis_text_female_margin_top), 2)
            setMargin(binding.viewPointPelvis, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_pelvis_point_female_margin_left), 1)
            setMargin(binding.tvLegs, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_legs_text_female_margin_top), 2)
            setMargin(binding.viewPointLegs, context.resources.getDimension(R.dimen.on_boarding_ab_info_correct_part_option_legs_point_female_margin_right), 3)
        }
    }

    fun handleClick(v: View) {
        when (v.id) {
            // The previous-step icon calls onSkip and leaves info as it was.
            R.id.iv_pre_step -> listener.onSkip()
            R.id.tv_next_step -> {
                // practiceSite is always set to 1 on next, and selectSites is copied from the
                // bean. Both assignments happen before submitAnswer, so it sees them, and the
                // submit happens before onNextClicked.
                info.practiceSite = 1
                info.selectSites = siteBean.selectSites
                submitAnswer()
                listener.onNextClicked()
            }
            R.id.tv_body -> {
                // Each tap flips one flag, so two taps restore it.
                siteBean.body = !siteBean.body
                updateSiteState()
            }
            R.id.tv_shoulder -> {
                siteBean.shoulder = !siteBean.shoulder
                updateSiteState()
            }
            R.id.tv_pelvis -> {
                siteBean.pelvis = !siteBean.pelvis
                updateSiteState()
            }
            R.id.tv_legs -> {
                siteBean.legs = !siteBean.legs
                updateSiteState()
            }
        }
    }

    fun updateSiteState() {
        // Only the option styles and the next button change here; info stays untouched until next
        // is tapped.
        setSelectedStyle(binding.tvBody, siteBean.body)
        setSelectedStyle(binding.tvShoulder, siteBean.shoulder)
        setSelectedStyle(binding.tvPelvis, siteBean.pelvis)
        setSelectedStyle(binding.tvLegs, siteBean.legs)
        // 更新下一步按钮状态
        binding.tvNextStep.isEnabled = siteBean.body || siteBean.shoulder ||
                siteBean.pelvis || siteBean.legs
    }

    override fun getValueText(): String {
        // Joins the labels in the fixed order body, shoulder, pelvis, legs, reading siteBean
        // rather than info, so it reflects the current toggles even before next is tapped. For
        // example, shoulder and legs give those two labels separated by a comma. Returns an empty
        // string when no flag is set.
        val result = StringBuilder()
        if (siteBean.body) {
            result.append(context.getString(R.string.body))
        }
        if (siteBean.shoulder) {
            if (result.isNotEmpty()) {
                result.append(",")
            }
            result.append(context.getString(R.string.shoulder))
        }
        if (siteBean.pelvis) {
            if (result.isNotEmpty()) {
                result.append(",")
            }
            result.append(context.getString(R.string.pelvis))
        }
        if (siteBean.legs) {
            if (result.isNotEmpty()) {
                result.append(",")
            }
            result.append(context.getString(R.string.legs))
        }
        return result.toString()
    }
}
