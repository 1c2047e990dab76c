/*
 * Shows an onboarding page where the user toggles any of four body-problem options and then moves
 * on. Clicks go through handleClick, which flips one flag in mPhysicalList and calls
 * refreshOptions. That method rebuilds mInfo.physicalProblem from the flags, restyles each option
 * and its icon, enables the next button and submits the answer. getValueText and getTitle supply
 * the page's selected labels and its heading text. The back arrow and the next button go straight
 * to the step controller.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.view.ViewGroup
import click.ClickBinder
import app.common.extensions.dp
import app.onboarding.OnboardingStepController
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPhysicalProblemBinding
import com.rendalor.cn.model.bean.ObLocalBean

/**
 * Description:身体困扰
 */
class PhysicalProblemItemView(
    private val mContext: Context,
    private val mBinding: ViewPerfectTargetAbInfoPhysicalProblemBinding,
    internal val mInfo: ObLocalBean,
    private val mListener: OnboardingStepController,
) : BasePage(mContext, mBinding, mInfo, mListener) {
    /**
     * Selection flags by index: 0 shoulder/neck, 1 low back, 2 scoliosis, 3 fatigue; all start
     * unselected.
     */
    private val mPhysicalList = arrayListOf(false, false, false, false)

    init {
        // On configurations where isSw600 is true, the option column is fixed at 480dp wide;
        // otherwise it fills its parent.
        val layoutParams = mBinding.llOptionContainer.layoutParams
        layoutParams.width =
            if (mContext.resources.getBoolean(R.bool.isSw600)) 480.dp else ViewGroup.LayoutParams.MATCH_PARENT
        mBinding.llOptionContainer.layoutParams = layoutParams

        applyTopPadding(mBinding.llOptionContainer)
        setupViews()

        // One handler serves the back arrow, the next button and the four option rows, and
        // dispatches on view id.
        ClickBinder.bind(
            ::handleClick,
            mBinding.ivPreStep,
            mBinding.tvNextStep,
            mBinding.llOptionShoulderNeckDiscomfort,
            mBinding.llOptionLowBackPain,
            mBinding.llOptionScoliosis,
            mBinding.llOptionPhysicalFatigue,
        )
    }

    /**
     * Joins the selected labels in option order with commas; for example, flags 0 and 3 give the
     * shoulder/neck and fatigue strings with one comma, and no selection gives an empty string.
     */
    override fun getValueText(): String {
        val text = StringBuilder()
        if (mPhysicalList[0]) {
            text.append(mContext.getString(R.string.shoulder_neck_discomfort))
        }
        if (mPhysicalList[1]) {
            if (text.isNotEmpty()) {
                text.append(",")
            }
            text.append(mContext.getString(R.string.low_back_pain))
        }
        if (mPhysicalList[2]) {
            if (text.isNotEmpty()) {
                text.append(",")
            }
            text.append(mContext.getString(R.string.scoliosis))
        }
        if (mPhysicalList[3]) {
            if (text.isNotEmpty()) {
                text.append(",")
            }
            text.append(mContext.getString(R.string.physical_fatigue))
        }

        return text.toString()
    }

    private fun refreshOptions() {
        // The list is rebuilt from scratch, so codes 1 to 4 stay in option order without
        // duplicates; each code is its index plus one.
        mInfo.physicalProblem.clear()
        if (mPhysicalList[0]) mInfo.physicalProblem.add(1)
        if (mPhysicalList[1]) mInfo.physicalProblem.add(2)
        if (mPhysicalList[2]) mInfo.physicalProblem.add(3)
        if (mPhysicalList[3]) mInfo.physicalProblem.add(4)

        setSelectedStyle(mBinding.llOptionShoulderNeckDiscomfort, mPhysicalList[0])
        setSelectedStyle(mBinding.llOptionLowBackPain, mPhysicalList[1])
        setSelectedStyle(mBinding.llOptionScoliosis, mPhysicalList[2])
        setSelectedStyle(mBinding.llOptionPhysicalFatigue, mPhysicalList[3])
        mBinding.ivOptionShoulderNeckDiscomfort.setImageResource(if (mPhysicalList[0]) R.drawable.icon_shoulder_neck_discomfort_select else R.drawable.icon_shoulder_neck_discomfort_normal)
        mBinding.ivOptionLowBackPain.setImageResource(if (mPhysicalList[1]) R.drawable.icon_low_back_pain_select else R.drawable.icon_low_back_pain_normal)
        mBinding.ivOptionScoliosis.setImageResource(if (mPhysicalList[2]) R.drawable.icon_scoliosis_select else R.drawable.icon_scoliosis_normal)
        mBinding.ivOptionPhysicalFatigue.setImageResource(if (mPhysicalList[3]) R.drawable.icon_physical_fatigue_select else R.drawable.icon_physical_fatigue_normal)
        // Next is enabled only while at least one option is selected.
        mBinding.tvNextStep.isEnabled = mInfo.physicalProblem.isNotEmpty()
        // Runs on every toggle, including one that clears the last option.
        submitAnswer()

    }

    override fun getTitle(): String {
        return mContext.getString(R.string.physical_problems_you_what_to_solve)
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.iv_pre_step -> {
                mListener.onSkip()
            }
            R.id.ll_option_shoulder_neck_discomfort -> {
                mPhysicalList[0] = !mPhysicalList[0]
                refreshOptions()
            }
            R.id.ll_option_low_back_pain -> {
                mPhysicalList[1] = !mPhysicalList[1]
                refreshOptions()
            }
            R.id.ll_option_scoliosis -> {
                mPhysicalList[2] = !mPhysicalList[2]
                refreshOptions()
            }
            R.id.ll_option_physical_fatigue -> {
                mPhysicalList[3] = !mPhysicalList[3]
                refreshOptions()
            }
            // Next only notifies the controller; the answer was already submitted on each toggle.
            R.id.tv_next_step -> {
                mListener.onNextClicked()
            }
        }
    }
}
