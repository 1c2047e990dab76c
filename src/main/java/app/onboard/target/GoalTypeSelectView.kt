/*
 * Drives the onboarding step where the user picks one of four goal types, and then builds the
 * follow-up pages that match that choice. A tap on an option writes a code from 1 to 4 into the
 * shared ObLocalBean, restyles the four options, calls submitAnswer and then notifies the
 * GoalListener. getItems reads that same goalType afterwards and returns a freshly inflated list
 * of BaseOnboardingPage objects. Every page in that list receives the same activity, bean and
 * listener, so all answers collect in one bean. getItems therefore gives useful output only after
 * a goal has been selected; for any other goalType it returns an empty list.
 */
package app.onboard.target

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.onboarding.BaseOnboardingPage
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoAgeBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoBodyTypeCurrentBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoCorrectPartBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoGenderBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoHealthyBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoHeightBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoHitGoundWhenStandingBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoImproveSkillBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoInsomniaBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoLevelBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPerfectBodyBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPhysicalProblemBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPlankSupportBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPleasureRelaxBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPostureProblemBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPracticeEfficientBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPracticeSiteBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPracticeTimeBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoSedentaryBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoStandingHabitsBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoTreatPartBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoWeightCurrentBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoWeightTargetBinding
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbSelectGoalTypeBinding
import com.rendalor.cn.model.bean.ObLocalBean
import image.ImageLoader
import click.ClickBinder
import density.DensityUtils
import goal.GoalListener

/**
 * The info bean passed to BasePage is the same object handed to every page that getItems builds,
 * so goalType written here is what those pages and getItems later read.
 */
internal class GoalTypeSelectView(
    private val activity: Activity, private val binding: ViewPerfectTargetAbSelectGoalTypeBinding,
    private val info: ObLocalBean, private val listener: GoalListener
) : BasePage(
    activity, binding, info, listener
) {


    init {
        // The existing params are changed in place and then assigned back, because assigning
        // layoutParams is what makes the view apply the new width.
        binding.llOptionContainer.layoutParams =
            binding.llOptionContainer.layoutParams.also {
                // Where R.bool.isSw600 is true, the options are capped at 480dp. Otherwise
                // MATCH_PARENT makes them fill the parent's width.
                it.width =
                    if (activity.resources.getBoolean(R.bool.isSw600)) DensityUtils.dpToPx(480) else ViewGroup.LayoutParams.MATCH_PARENT
            }



        // The title and the back arrow are mutually exclusive: when info.fromIntelligence() is
        // true only the back arrow shows, otherwise only the title does.
        binding.tvTitle.isVisible = !info.fromIntelligence()

        binding.ivBack.isVisible = info.fromIntelligence()

        ImageLoader.load(binding.sdvAnim, R.drawable.img_perfect_target_ab6_welcome)

        // A single lambda serves all five bound views and dispatches on view id. Each option
        // stores its code through selectGoalType before calling onGoalSelected, so the listener
        // runs with goalType already updated. An id that matches no branch does nothing.
        ClickBinder.bind(
            {
                when (it.id) {
                    R.id.iv_back -> {
                        // Back only closes the host activity; goalType and the option styles are
                        // left untouched.
                        activity.finish()
                    }

                    R.id.cl_option_reduce_fat -> {
                        // Example: tapping the reduce-fat option stores 1, so a later getItems
                        // call takes the addReduceFatItems branch and returns 14 pages.
                        selectGoalType(1)
                        listener.onGoalSelected()
                    }

                    R.id.cl_option_toning -> {
                        selectGoalType(2)
                        listener.onGoalSelected()
                    }

                    R.id.cl_option_improve_posture -> {
                        selectGoalType(3)
                        listener.onGoalSelected()
                    }
                    R.id.cl_option_advance -> {
                        selectGoalType(4)
                        listener.onGoalSelected()
                    }
                }
            },
            binding.ivBack,
            binding.clOptionAdvance,
            binding.clOptionImprovePosture,
            binding.clOptionReduceFat,
            binding.clOptionToning
        )
    }

    /**
     * The title is a fixed string that does not depend on the current selection.
     */
    override fun getTitle(): String =
        activity.getString(R.string.what_your_practice_goal_type)

    /**
     * The label follows goalType, and any value outside 1..4, such as an unset default, falls back
     * to the reduce-fat label. For that same value getItems returns an empty list, so the summary
     * text and the page list can disagree.
     */
    override fun getValueText(): String {
        return when (info.goalType) {
            1 -> activity.getString(R.string.reduce_fat)
            2 -> activity.getString(R.string.toning)
            3 -> activity.getString(R.string.improve_posture)
            4 -> activity.getString(R.string.advance)
            else -> activity.getString(R.string.reduce_fat)
        }

    }

    /**
     * A new list is built on every call, and every page in it gets its own newly inflated binding,
     * so two calls yield two independent sets of page objects. The list sizes are 14 for code 1,
     * 11 for code 2, 12 for code 3 and 9 for code 4.
     */
    fun getItems(): List<BaseOnboardingPage> {
        val result = ArrayList<BaseOnboardingPage>()
        // There is no else branch here, so a goalType outside 1..4 leaves result empty.
        when (info.goalType) {
            1 -> addReduceFatItems(result)
            2 -> addToningItems(result)
            3 -> addPostureItems(result)
            4 -> addAdvanceItems(result)
        }
        return result
    }

    // Goal types: 1 reduce fat, 2 toning, 3 improve posture, 4 advance
    private fun selectGoalType(type: Int) {
        // The code is stored first, then each option is styled as selected only when its code
        // matches. For example, type 3 passes true only for the posture option and false for the
        // other three. submitAnswer runs last, after both the bean and the styles are updated.
        info.goalType = type
        setSelectedStyle(binding.clOptionReduceFat, type == 1)
        setSelectedStyle(binding.clOptionToning, type == 2)
        setSelectedStyle(binding.clOptionImprovePosture, type == 3)
        setSelectedStyle(binding.clOptionAdvance, type == 4)
        submitAnswer()
    }

    /**
     * The reduce-fat branch is the longest path. It is the only branch with body-type, height and
     * weight pages, and it ends with perfectBody and pleasureRelax.
     */
    private fun addReduceFatItems(result: ArrayList<BaseOnboardingPage>) {
        // Each binding is inflated from the activity's LayoutInflater without a parent, so none of
        // these views is attached to a parent here.
        val genderPage = GenderPage(
            activity,
            ViewPerfectTargetAbInfoGenderBinding.inflate(LayoutInflater.from(activity)), info,
            listener
        )
        // The two BodyTypeStep pages inflate the same binding class and differ only in the last
        // flag: true for the page held as bodyTypeCurrent and false for bodyTypeTarget.
        val bodyTypeCurrent = BodyTypeStep(
            activity,
            ViewPerfectTargetAbInfoBodyTypeCurrentBinding.inflate(LayoutInflater.from(activity)),
            info, listener, true
        )

        val bodyTypeTarget = BodyTypeStep(
            activity,
            ViewPerfectTargetAbInfoBodyTypeCurrentBinding.inflate(LayoutInflater.from(activity)),
            info, listener, false
        )
        // This branch uses PracticeSiteOption on the practice-site layout. The posture branch uses
        // a separate PracticeSitePage class on the correct-part layout instead.
        val practiceSite = PracticeSiteOption(
            activity,
            ViewPerfectTargetAbInfoPracticeSiteBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val level = LevelPage(
            activity,
            ViewPerfectTargetAbInfoLevelBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val practiceTime = PracticeTimeOption(
            activity,
            ViewPerfectTargetAbInfoPracticeTimeBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val plankSupport = PlankSupportStep(
            activity,
            ViewPerfectTargetAbInfoPlankSupportBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val hitGround = HitGroundWhenStandingItem(
            activity,
            ViewPerfectTargetAbInfoHitGoundWhenStandingBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val age = AgeStep(
            activity,
            ViewPerfectTargetAbInfoAgeBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        val height = HeightOption(
            activity,
            ViewPerfectTargetAbInfoHeightBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        val weightCurrent = WeightCurrentPage(
            activity,
            ViewPerfectTargetAbInfoWeightCurrentBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        val weightTarget = WeightTargetPage(
            activity,
            ViewPerfectTargetAbInfoWeightTargetBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val perfectBody = PerfectBodyPage(
            activity,
            ViewPerfectTargetAbInfoPerfectBodyBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val pleasureRelax = PleasureRelaxStep(
            activity,
            ViewPerfectTargetAbInfoPleasureRelaxBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        // The order of these add calls sets the list order. As in every branch, GenderPage comes
        // first and PleasureRelaxStep last, with level, practiceTime, plankSupport, hitGround and
        // age added consecutively in that order.
        result.add(genderPage)
        result.add(bodyTypeCurrent)
        result.add(bodyTypeTarget)
        result.add(practiceSite)
        result.add(level)
        result.add(practiceTime)
        result.add(plankSupport)
        result.add(hitGround)
        result.add(age)
        result.add(height)
        result.add(weightCurrent)
        result.add(weightTarget)
        result.add(perfectBody)
        result.add(pleasureRelax)
    }


    /**
     * The toning branch builds 11 pages and has no body-type, height or weight steps. Insomnia,
     * physical-problem and treat-part pages follow gender, and HealthyOption is inserted between
     * age and pleasureRelax.
     */
    private fun addToningItems(result: ArrayList<BaseOnboardingPage>) {
        val genderPage = GenderPage(
            activity,
            ViewPerfectTargetAbInfoGenderBinding.inflate(LayoutInflater.from(activity)), info,
            listener
        )
        // Every page object in this branch is new, even where the reduce-fat branch builds the
        // same classes, so no page instance is shared across branches or across calls.
        val insomnia = InsomniaItem(
            activity,
            ViewPerfectTargetAbInfoInsomniaBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val physicalProblem = PhysicalProblemItemView(
            activity,
            ViewPerfectTargetAbInfoPhysicalProblemBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val treatPart = TreatPartItem(
            activity,
            ViewPerfectTargetAbInfoTreatPartBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val level = LevelPage(
            activity,
            ViewPerfectTargetAbInfoLevelBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val practiceTime = PracticeTimeOption(
            activity,
            ViewPerfectTargetAbInfoPracticeTimeBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val plankSupport = PlankSupportStep(
            activity,
            ViewPerfectTargetAbInfoPlankSupportBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val hitGround = HitGroundWhenStandingItem(
            activity,
            ViewPerfectTargetAbInfoHitGoundWhenStandingBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val age = AgeStep(
            activity,
            ViewPerfectTargetAbInfoAgeBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val healthy = HealthyOption(
            activity,
            ViewPerfectTargetAbInfoHealthyBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val pleasureRelax = PleasureRelaxStep(
            activity,
            ViewPerfectTargetAbInfoPleasureRelaxBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        // The shared core of level through age keeps the same relative order as in the other
        // branches.
        result.add(genderPage)
        result.add(insomnia)
        result.add(physicalProblem)
        result.add(treatPart)
        result.add(level)
        result.add(practiceTime)
        result.add(plankSupport)
        result.add(hitGround)
        result.add(age)
        result.add(healthy)
        result.add(pleasureRelax)
    }


    /**
     * The posture branch builds 12 pages. Sedentary, standing-habits, practice-part and
     * posture-problem pages come before the shared core, and perfectBody precedes pleasureRelax,
     * as in the reduce-fat branch.
     */
    private fun addPostureItems(result: ArrayList<BaseOnboardingPage>) {
        val genderPage = GenderPage(
            activity,
            ViewPerfectTargetAbInfoGenderBinding.inflate(LayoutInflater.from(activity)), info,
            listener
        )
        val sedentary = SedentaryOption(
            activity,
            ViewPerfectTargetAbInfoSedentaryBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        val standingHabits = StandingHabitsOption(
            activity,
            ViewPerfectTargetAbInfoStandingHabitsBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        // practicePart holds a PracticeSitePage built on the correct-part binding. It is not the
        // PracticeSiteOption on the practice-site layout that the reduce-fat branch uses.
        val practicePart = PracticeSitePage(
            activity,
            ViewPerfectTargetAbInfoCorrectPartBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val posture = PostureProblemPage(
            activity,
            ViewPerfectTargetAbInfoPostureProblemBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        val level = LevelPage(
            activity,
            ViewPerfectTargetAbInfoLevelBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val practiceTime = PracticeTimeOption(
            activity,
            ViewPerfectTargetAbInfoPracticeTimeBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        val plankSupport = PlankSupportStep(
            activity,
            ViewPerfectTargetAbInfoPlankSupportBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val hitGround = HitGroundWhenStandingItem(
            activity,
            ViewPerfectTargetAbInfoHitGoundWhenStandingBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val age = AgeStep(
            activity,
            ViewPerfectTargetAbInfoAgeBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        val perfectBody = PerfectBodyPage(
            activity,
            ViewPerfectTargetAbInfoPerfectBodyBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val pleasureRelax = PleasureRelaxStep(
            activity,
            ViewPerfectTargetAbInfoPleasureRelaxBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        // The fourth page added is this correct-part page, between standingHabits and posture.
        result.add(genderPage)
        result.add(sedentary)
        result.add(standingHabits)
        result.add(practicePart)
        result.add(posture)
        result.add(level)
        result.add(practiceTime)
        result.add(plankSupport)
        result.add(hitGround)
        result.add(age)
        result.add(perfectBody)
        result.add(pleasureRelax)
    }

    /**
     * The advance branch is the shortest at 9 pages. Only improveSkill is added between gender and
     * the shared core, and practiceEfficient sits between age and pleasureRelax.
     */
    private fun addAdvanceItems(result: ArrayList<BaseOnboardingPage>) {
        val genderPage = GenderPage(
            activity,
            ViewPerfectTargetAbInfoGenderBinding.inflate(LayoutInflater.from(activity)), info,
            listener
        )
        val improveSkill = ImproveSkillItem(
            activity,
            ViewPerfectTargetAbInfoImproveSkillBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val level = LevelPage(
            activity,
            ViewPerfectTargetAbInfoLevelBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val practiceTime = PracticeTimeOption(
            activity,
            ViewPerfectTargetAbInfoPracticeTimeBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        val plankSupport = PlankSupportStep(
            activity,
            ViewPerfectTargetAbInfoPlankSupportBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val hitGround = HitGroundWhenStandingItem(
            activity,
            ViewPerfectTargetAbInfoHitGoundWhenStandingBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        val age = AgeStep(
            activity,
            ViewPerfectTargetAbInfoAgeBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        // PracticeEfficientPage is built only in this branch, so it appears only when goalType is
        // 4.
        val practiceEfficient = PracticeEfficientPage(
            activity,
            ViewPerfectTargetAbInfoPracticeEfficientBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )
        val pleasureRelax = PleasureRelaxStep(
            activity,
            ViewPerfectTargetAbInfoPleasureRelaxBinding.inflate(LayoutInflater.from(activity)),
            info, listener
        )

        // The resulting order is gender, improveSkill, the five shared core pages,
        // practiceEfficient, then pleasureRelax.
        result.add(genderPage)
        result.add(improveSkill)
        result.add(level)
        result.add(practiceTime)
        result.add(plankSupport)
        result.add(hitGround)
        result.add(age)
        result.add(practiceEfficient)
        result.add(pleasureRelax)
    }

}
