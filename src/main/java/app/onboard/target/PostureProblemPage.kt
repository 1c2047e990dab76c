/*
 * Runs a multi-select onboarding step: four posture options toggle independently, and a next
 * button advances. A four-entry Boolean list holds the toggle state by position. Each toggle
 * rebuilds info.postureProblem from that list, refreshes the option styles and icons, enables the
 * next button only while something is chosen, and submits. getValueText builds its summary from
 * the same list, so list positions, stored codes and labels must stay aligned.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.onboarding.OnboardingStepController
import density.DensityUtils
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPostureProblemBinding
import com.rendalor.cn.model.bean.ObLocalBean

class PostureProblemPage(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoPostureProblemBinding,
    private val info: ObLocalBean,
    private val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {

    /**
     * Index 0 is round shoulders, 1 is leg shape correction, 2 is pelvic tilt and 3 is temperament
     * boost. Every entry starts false, whatever info.postureProblem already holds.
     */
    private val postureList = arrayListOf<Boolean>(false, false, false, false)

    init {
        // On isSw600 screens the width is capped at 480dp; on other screens it is full width.
        val containerWidth = if (context.resources.getBoolean(R.bool.isSw600)) {
            DensityUtils.dpToPx(480)
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        val layoutParams = binding.llOptionContainer.layoutParams
        layoutParams.width = containerWidth
        binding.llOptionContainer.layoutParams = layoutParams

        applyTopPadding(binding.llOptionContainer)
        setupViews()
        ClickBinder.bind(
            { v -> handleClick(v) },
            binding.ivPreStep,
            binding.tvNextStep,
            binding.llOptionRoundShoulders,     // 圆肩
            binding.llOptionLegShapeCorrection, // 腿型矫正
            binding.llOptionPelvicTilt,         // 骨盆前后倾
            binding.llOptionTemperamentBoost,   // 气质提升
        )
    }

    override fun getTitle(): String = context.getString(R.string.posture_problems_you_what_to_solve)

    fun handleClick(v: View) {
        when (v.id) {
            // The previous-step icon calls onSkip. The next button only advances and does not
            // submit again, so the most recent submitAnswer call is the one made by the last
            // toggle.
            R.id.iv_pre_step -> listener.onSkip()
            R.id.tv_next_step -> {
                listener.onNextClicked()
            }
            R.id.ll_option_round_shoulders -> {
                // Tapping the same option a second time flips it back off.
                postureList[0] = !postureList[0]
                updatePostureState()
            }
            R.id.ll_option_leg_shape_correction -> {
                postureList[1] = !postureList[1]
                updatePostureState()

            }
            R.id.ll_option_pelvic_tilt -> {
                postureList[2] = !postureList[2]
                updatePostureState()
            }
            R.id.ll_option_temperament_boost -> {
                postureList[3] = !postureList[3]
                updatePostureState()
            }
        }
    }
    fun updatePostureState(){
        // The list is cleared and refilled on every toggle, so it never keeps stale or duplicate
        // codes. Codes are index plus one, added in ascending order. For example, toggling pelvic
        // tilt and then round shoulders gives [1, 3], not [3, 1].
        info.postureProblem.clear()
        if (postureList[0]) {
            info.postureProblem.add(1)
        }
        if (postureList[1]) {
            info.postureProblem.add(2)
        }
        if (postureList[2]) {
            info.postureProblem.add(3)
        }
        if (postureList[3]) {
            info.postureProblem.add(4)
        }
        // 更新选中样式
        setSelectedStyle(binding.llOptionRoundShoulders, postureList[0])
        setSelectedStyle(binding.llOptionLegShapeCorrection, postureList[1])
        setSelectedStyle(binding.llOptionPelvicTilt, postureList[2])
        setSelectedStyle(binding.llOptionTemperamentBoost, postureList[3])
        // 更新图标
        binding.ivOptionRoundShoulders.setImageResource(
            if (postureList[0]) {
                R.drawable.icon_round_shoulders_select
            } else {
                R.drawable.icon_round_shoulders_normal
            }
        )
        binding.ivOptionLegShapeCorrection.setImageResource(
            if (postureList[1]) {
                R.drawable.icon_leg_shape_correction_select
            } else {
                R.drawable.icon_leg_shape_correction_normal
            }
        )
        binding.ivOptionPelvicTilt.setImageResource(
            if (postureList[2]) {
                R.drawable.icon_pelvic_tilt_select
            } else {
                R.drawable.icon_pelvic_tilt_normal
            }
        )
        binding.ivOptionTemperamentBoost.setImageResource(
            if (postureList[3]) {
                R.drawable.icon_temperament_boost_select
            } else {
                R.drawable.icon_temperament_boost_normal
            }
        )
        // 更新按钮状态
        binding.tvNextStep.isEnabled = info.postureProblem.isNotEmpty()
        // Submits on every toggle, including when the selection has just become empty.
        submitAnswer()
    }


    override fun getValueText(): String {
        // Joins the labels of the selected options in list order and adds a comma only when a
        // label comes before. For example, indexes 1 and 3 give the leg shape correction label, a
        // comma, then the temperament boost label. Returns an empty string when nothing is
        // selected.
        val result = StringBuilder()
        if (postureList[0]) {
            result.append(context.getString(R.string.round_shoulders))
        }
        if (postureList[1]) {
            if (result.isNotEmpty()) {
                result.append(",")
            }
            result.append(context.getString(R.string.leg_shape_correction))
        }
        if (postureList[2]) {
            if (result.isNotEmpty()) {
                result.append(",")
            }
            result.append(context.getString(R.string.pelvic_tilt))
        }
        if (postureList[3]) {
            if (result.isNotEmpty()) {
                result.append(",")
            }
            result.append(context.getString(R.string.temperament_boost))
        }
        return result.toString()
    }
}
