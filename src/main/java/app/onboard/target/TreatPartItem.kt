/*
 * Lets the user pick any number of body areas to treat, instead of a single answer like the other
 * target pages. Toggles are kept in the page's own localSite bean and are copied into the shared
 * ObLocalBean, together with practiceSite = 1, only when the next-step view is clicked, followed
 * by submitAnswer and onNextClicked. setupViews swaps the body image and moves each label and
 * marker point using male or female dimension resources so they line up with the picture.
 * getValueText builds its summary from localSite, not from info.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import click.ClickBinder
import app.onboarding.OnboardingStepController
import density.DensityUtils
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoTreatPartBinding
import com.rendalor.cn.model.LocalIntelligencePracticeSiteBean
import com.rendalor.cn.model.bean.ObLocalBean

class TreatPartItem(
    val context: Context,
    val binding: ViewPerfectTargetAbInfoTreatPartBinding,
    val info: ObLocalBean,
    val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {

    /**
     * This is page-local selection state, created fresh with each page; this class never loads it
     * from info, so flags set here start from whatever a new LocalIntelligencePracticeSiteBean
     * holds.
     */
    var localSite = LocalIntelligencePracticeSiteBean()

    init {
        val layoutParams = binding.llOptionContainer.layoutParams
        layoutParams.width = if (context.resources.getBoolean(R.bool.isSw600)) {
            DensityUtils.dp(480)
        } else {
            LinearLayout.LayoutParams.MATCH_PARENT
        }
        binding.llOptionContainer.layoutParams = layoutParams
        applyTopPadding(binding.llOptionContainer)

        setupViews()
        // tvNextStep is bound alongside the area labels, and its click is the only path here that
        // writes the selection into info.
        ClickBinder.bind(
            this::onOptionClick,
            binding.ivPreStep,
            binding.tvBody,
            binding.tvShoulderNeck,
            binding.tvSpine,
            binding.tvLowBack,
            binding.tvJoint,
            binding.tvNextStep
        )
    }

    private fun onOptionClick(view: View) {
        when (view.id) {
            R.id.iv_pre_step -> listener.onSkip()
            R.id.tv_body -> {
                // Each area click flips one flag, so a second tap on the same label deselects it;
                // refreshSelection then redraws all five labels and the next button.
                localSite.body = !localSite.body
                refreshSelection()
            }
            R.id.tv_shoulder_neck -> {
                localSite.shoulderNeck = !localSite.shoulderNeck
                refreshSelection()
            }
            R.id.tv_spine -> {
                localSite.spine = !localSite.spine
                refreshSelection()
            }
            R.id.tv_low_back -> {
                localSite.lowBack = !localSite.lowBack
                refreshSelection()
            }
            R.id.tv_joint -> {
                localSite.joint = !localSite.joint
                refreshSelection()
            }
            R.id.tv_next_step -> {
                // The bean is filled first, so submitAnswer and onNextClicked run after it already
                // holds practiceSite 1 and the copied site list.
                info.practiceSite = 1
                info.selectSites = localSite.selectSites
                submitAnswer()
                listener.onNextClicked()
            }
        }
    }

    override fun getTitle(): String = context.getString(R.string.the_part_you_want_to_treat)

    override fun setupViews() {
        super.setupViews()
        // The body image and the label positions share the same isMale branch, so the picture and
        // its overlay switch together.
        binding.ivBodyBg.setImageResource(
            if (info.isMale) {
                R.drawable.img_practice_site_male
            } else {
                R.drawable.img_practice_site_female
            }
        )
        // Margin side: 1 = left, 2 = top, 3 = right
        setMargin(
            binding.tvBody,
            context.resources.getDimension(
                if (info.isMale) {
                    R.dimen.on_boarding_ab_info_treat_part_option_body_text_male_margin_top
                } else {
                    R.dimen.on_boarding_ab_info_treat_part_option_body_text_female_margin_top
                }
            ),
            2
        )
        setMargin(
            binding.viewPointBody,
            context.resources.getDimension(
                if (info.isMale) {
                    R.dimen.on_boarding_ab_info_treat_part_option_body_point_male_margin_left
                } else {
                    R.dimen.on_boarding_ab_info_treat_part_option_body_point_female_margin_left
                }
            ),
            1
        )
        setMargin(
            binding.tvShoulderNeck,
            context.resources.getDimension(
                if (info.isMale) {
                    R.dimen.on_boarding_ab_info_treat_part_option_shoulder_neck_text_male_margin_top
                } else {
                    R.dimen.on_boarding_ab_info_treat_part_option_shoulder_neck_text_female_margin_top
                }
            ),
            2
        )
        setMargin(
            binding.viewPointShoulderNeck,
            context.resources.getDimension(
                if (info.isMale) {
                    R.dimen.on_boarding_ab_info_treat_part_option_shoulder_neck_point_male_margin_right
                } else {
                    R.dimen.on_boarding_ab_info_treat_part_option_shoulder_neck_point_female_margin_right
                }
            ),
            3
        )
        setMargin(
            binding.tvSpine,
            context.resources.getDimension(
                if (info.isMale) {
                    R.dimen.on_boarding_ab_info_treat_part_option_spine_text_male_margin_top
                } else {
                    R.dimen.on_boarding_ab_info_treat_part_option_spine_text_female_margin_top
                }
            ),
            2
        )
        setMargin(
            binding.tvLowBack,
            context.resources.getDimension(
                if (info.isMale) {
                    R.dimen.on_boarding_ab_info_treat_part_option_low_back_text_male_margin_top
                } else {
                    R.dimen.on_boarding_ab_info_treat_part_option_low_back_text_female_margin_top
                }
            ),
            2
        )
        setMargin(
            binding.viewPointLowBack,
            context.resources.getDimension(
                if (info.isMale) {
                    R.dimen.on_boarding_ab_info_treat_part_option_low_back_point_male_margin_left
                } else {
                    R.dimen.on_boarding_ab_info_treat_part_option_low_back_point_female_margin_left
                }
            ),
            1
        )
        setMargin(
            binding.tvJoint,
            context.resources.getDimension(
                if (info.isMale) {
                    R.dimen.on_boarding_ab_info_treat_part_option_joint_text_male_margin_top
                } else {
                    R.dimen.on_boarding_ab_info_treat_part_option_joint_text_female_margin_top
                }
            ),
            2
        )
        setMargin(
            binding.viewPointJoint,
            context.resources.getDimension(
                if (info.isMale) {
                    R.dimen.on_boarding_ab_info_treat_part_option_joint_point_male_margin_right
                } else {
                    R.dimen.on_boarding_ab_info_treat_part_option_joint_point_female_margin_right
                }
            ),
            3
        )
    }

    override fun getValueText(): String {
        // Joins the chosen area names with a bare comma in the fixed order body, shoulder-neck,
        // spine, low-back, joint, whatever order they were tapped in. For example, tapping spine
        // then body gives the body text, a comma, then the spine text; with nothing selected the
        // result is an empty string.
        val selected = StringBuilder()
        if (localSite.body) {
            selected.append(context.getString(R.string.body))
        }
        if (localSite.shoulderNeck) {
            // The separator is added only when the builder already holds text, so there is no
            // leading comma when body is off.
            if (selected.isNotEmpty()) selected.append(",")
            selected.append(context.getString(R.string.shoulder_neck))
        }
        if (localSite.spine) {
            if (selected.isNotEmpty()) selected.append(",")
            selected.append(context.getString(R.string.spine))
        }
        if (localSite.lowBack) {
            if (selected.isNotEmpty()) selected.append(",")
            selected.append(context.getString(R.string.low_back))
        }
        if (localSite.joint) {
            if (selected.isNotEmpty()) selected.append(",")
            selected.append(context.getString(R.string.joint))
        }
        return selected.toString()
    }

    /**
     * Restyles every label from localSite rather than only the toggled one, keeping all five in
     * step with the flags.
     */
    private fun refreshSelection() {
        setSelectedStyle(binding.tvBody, localSite.body)
        setSelectedStyle(binding.tvShoulderNeck, localSite.shoulderNeck)
        setSelectedStyle(binding.tvSpine, localSite.spine)
        setSelectedStyle(binding.tvLowBack, localSite.lowBack)
        setSelectedStyle(binding.tvJoint, localSite.joint)
        // Next is enabled only while at least one area is on, and turning the last one off
        // disables it again. It is recomputed only on toggles, so this class does not set its
        // state before the first tap.
        binding.tvNextStep.isEnabled =
            localSite.body ||
                localSite.shoulderNeck ||
                localSite.spine ||
                localSite.lowBack ||
                localSite.joint
    }
}
