/*
 * Shows a "creating schedule" screen that sums up earlier onboarding answers and plays a timed
 * animation before the flow moves on. newInstance packs a JSON map of question keys to option
 * lists into the arguments. onActivityCreated parses that map, picks a gender image, fills the
 * height, weight, BMI, site, plank and goal texts, logs a page view, and then starts the
 * animations. The logo slide and fade both end at 3000 ms, and the end of the fade opens the host
 * activity's next screen. The three text rows animate in turn, with each row's end starting the
 * next, and mLogoAnimator keeps the fade so that onDestroyView can detach and stop it.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.FragmentPerfectTargetOb9CreatingScheduleBinding
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.basic.BasicFragment
import com.rendalor.h2.model.ObBranch
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetObCreatingScheduleActivity
import com.rendalor.h2.ui.sign.onboarding.ob5.PerfectTargetOb5CreatingScheduleFragment
import com.google.gson.Gson
import image.ImageLoader
import app.util3.CommonUtil
import onboarding.ObLocalInfoSource
import app.analytics.OnboardEvent
import java.lang.reflect.Type
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

class PerfectTargetOb9CreatingScheduleFragment : BasicFragment() {
    /**
     * Read from the arguments and used only for the analytics label.
     */
    private var vipSourceType = 0
    private lateinit var mBinding: FragmentPerfectTargetOb9CreatingScheduleBinding
    /**
     * The host activity, cast in onAttach; it supplies the gender source that takes priority over
     * the parsed answers.
     */
    private lateinit var mListener: ObLocalInfoSource
    /**
     * Holds the alpha fade whose end navigates onward; it is set in startAnimations and cleared in
     * onDestroyView.
     */
    private var mLogoAnimator: ObjectAnimator? = null



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement ObLocalInfoSource.
        mListener = context as ObLocalInfoSource
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentPerfectTargetOb9CreatingScheduleBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        // Listeners are removed first, as cancel() also calls onAnimationEnd, which would open the
        // next screen.
        mLogoAnimator?.removeAllListeners()
        mLogoAnimator?.cancel()
        mLogoAnimator = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Any exception from parsing or binding is printed and swallowed; startAnimations sits
        // outside the try, so the animation and navigation still run.
        try {
            vipSourceType = arguments?.getInt("OB_VIP_SOURCE_TYPE", 0) ?: 0
            // The TypeToken subclass keeps the Map and List element types, which a plain class
            // literal would lose to erasure.
            val type: Type = ObOptionMapTypeToken().getType()
            val mapOption: Map<String, List<ObQuestionOptionBean>> = Gson().fromJson(arguments?.getString("OB_DATA") ?: "", type)
            // gender 的值是int
            val genderInt: Int = if (!TextUtils.isEmpty(mListener.getSource())) {
                CommonUtil.parseIntSafe(mListener.getSource())
            } else {
                val listGender = mapOption["gender"]
                if (listGender != null && listGender.isNotEmpty()) {
                    if (TextUtils.equals("1", listGender[0].value)) 1 else 0
                } else 0
            }

            // Only 1 selects the male image, so every other parsed value shows the female one.
            mBinding.ivImg.setImageResource(if (genderInt == 1) R.drawable.img_perfect_target_ob9_anim_male else R.drawable.img_perfect_target_ob9_anim_female)

            bindOptions(mapOption)

            arguments?.getBoolean("OB_SHOW_JUMP", false)

            // Logs a page view tagged with the gender, the VIP source, ob9 and the current process
            // id.
            val eventFactory = OnboardEvent.Companion
            eventFactory.create(
                    eventFactory.getGenderLabel(genderInt),
                    "createPersonalSolutions",
                    eventFactory.getVipSourceLabel(vipSourceType)
                )
                .withObVersion("ob9")
                .withObId(ObBranch.obEntity.processId)
                .sendPageView()


        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs even when parsing failed above, so the screen still advances on its own.
        startAnimations()
    }

    /**
     * Each field takes the first option of its list, and a missing or empty list gives 0 or "".
     * Nothing is bound if the fragment has no context.
     */
    private fun bindOptions(mapOption: Map<String, List<ObQuestionOptionBean>>) {
        context?.let {
            val heightList = mapOption["height"]
            val weightCurrentList = mapOption["weightCurrent"]
            val practiceSite = mapOption["practiceSite"]
            val plankSupport = mapOption["plank_support"]
            val weightTargetList = mapOption["weightTarget"]
            val height: Int =
                if (heightList != null && heightList.size > 0) CommonUtil.parseIntSafe(heightList[0].value) else 0
            val weightCurrent: Int =
                if (weightCurrentList != null && weightCurrentList.size > 0) CommonUtil.parseIntSafe(weightCurrentList[0].value) else 0
            val weightTarget: Int =
                if (weightTargetList != null && weightTargetList.size > 0) CommonUtil.parseIntSafe(weightTargetList[0].value) else 0
            val strPlankSupport =
                if (plankSupport != null && plankSupport.size > 0) plankSupport[0].title else ""

            mBinding.tvHeight.text = String.format("身高:%scm", height)
            mBinding.tvWeight.text = String.format("体重:%skg", weightCurrent)

            // bmi
            val heightM = CommonUtil.divideInts(height, 100, 2)
            val bmi =
                CommonUtil.divideBySquare(heightM, weightCurrent.toFloat(), 1).coerceAtLeast(0f)
            // Both 18.5 and 22.0 count as normal, while 22.1 is high and 18.4 is low.
            val mesBmi: String = when {
                bmi < 18.5f -> {
                    it.getString(R.string.your_BMI_low)
                }
                bmi in 18.5f..22.0f -> {
                    it.getString(R.string.your_BMI_normal)
                }
                else -> {
                    it.getString(R.string.your_BMI_high)
                }
            }
            // The BMI float is printed as is, e.g. "BMI:22.5", followed by the message on the next
            // line.
            mBinding.tvBmi.text =  StringBuilder().apply {
                append("BMI:")
                append(bmi)
                append("\n")
                append(mesBmi)
            }

            // 练习场地
            val sbPracticeSite = StringBuilder()
            sbPracticeSite.append(it.getString(R.string.practice_site))
            // If the first option's value is "5", only its title is shown. Otherwise all titles
            // are joined by "/", e.g. A, B, C gives "A/B/C", and a single option gets no slash. A
            // missing list leaves only the label.
            if (practiceSite != null && practiceSite.size > 0) {
                if (TextUtils.equals(practiceSite[0].value, "5")) {
                    sbPracticeSite.append(practiceSite[0].title)
                } else {
                    practiceSite.forEachIndexed { index, site ->
                        sbPracticeSite.append(site.title)
                        if (practiceSite.size > 1) {
                            if (index != practiceSite.size - 1) {
                                sbPracticeSite.append("/")
                            }
                        }
                    }
                }
            }
            mBinding.tvInfo1.text = sbPracticeSite

            mBinding.tvInfo2.text = String.format(Locale.CHINA, it.getString(R.string.ob_9_creating_plank_support), strPlankSupport)

            // weightF is the absolute kg gap. percent is (current − target) relative to the
            // current weight, times 100, rounded and made positive. For example, 80 → 72 gives 8
            // kg and 10%.
            val weightF = abs(weightTarget - weightCurrent)
            val percent = abs((CommonUtil.divideScaled((weightCurrent - weightTarget).toFloat(), weightCurrent.toFloat(), 3) * 100).roundToInt())
            val strWeight = StringBuilder().apply {
                append("挑战目标：即将")
                // Equal weights fall to the else branch and read as weight loss.
                append(if (weightTarget > weightCurrent) "增肌" else "减重")
                append(percent)
                append("%，共")
                append(weightF)
                append("kg")
            }
            mBinding.tvInfo3.text = strWeight
        }
    }




    /**
     * Timeline: the logo slides for 3000 ms while its fade runs from 2500 to 3000 ms. Each text
     * row takes 120 ms delay, a 300 ms rise with a fade to 0.4, then a 300 ms fade to 1.0, so the
     * three rows finish after about 2160 ms.
     */
    private fun startAnimations() {
        // Returns without starting anything if detached, so no navigation is scheduled in that
        // case.
        val context = context ?: return
        val ivScaleHeight =
            context.resources.getDimension(R.dimen.on_boarding_ab7_anim_schedule_img_height)
        val scaleHeight =
            context.resources.getDimension(R.dimen.on_boarding_ab7_anim_schedule_scale_height)
        // The logo travels the image height minus half the scale height; e.g. 200 and 40 give 160.
        val distance = ivScaleHeight - scaleHeight / 2
        val animLogo = ObjectAnimator.ofFloat(mBinding.ivScale, View.TRANSLATION_Y, 0f, distance)
        val animAlphaLogo = ObjectAnimator.ofFloat(mBinding.ivScale, View.ALPHA, 1.0f, 0.0f)
        animLogo.duration = 3000
        animAlphaLogo.duration = 500
        animLogo.interpolator = DecelerateInterpolator()
        animAlphaLogo.interpolator = DecelerateInterpolator()
        // The 2500 ms delay plus the 500 ms duration makes the fade end together with the 3000 ms
        // slide.
        animAlphaLogo.startDelay = 2500
        // The fade's end opens the next screen, but only when the host is a
        // PerfectTargetObCreatingScheduleActivity.
        animAlphaLogo.addListener(object : ScheduleAnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // A null activity means the fragment is detached, so nothing is opened.
                activity ?: return
                if (activity is PerfectTargetObCreatingScheduleActivity) {
                    (activity as PerfectTargetObCreatingScheduleActivity).openNextScreen()
                }
            }
        })
        // Each row starts dp_12 below its place and rises to it.
        val scaleDistance =
            context.resources.getDimension(R.dimen.dp_12)
        val animText1 =
            ObjectAnimator.ofFloat(mBinding.ll1, View.TRANSLATION_Y, scaleDistance, 0f)
        val animText2 =
            ObjectAnimator.ofFloat(mBinding.ll2, View.TRANSLATION_Y, scaleDistance, 0f)
        val animText3 =
            ObjectAnimator.ofFloat(mBinding.ll3, View.TRANSLATION_Y, scaleDistance, 0f)
        // First phase: each row goes from hidden to 0.4 alpha while it rises; the second phase
        // (animInvisibleText*) takes it from 0.4 to full.
        val animAlphaText1 = ObjectAnimator.ofFloat(
            mBinding.ll1,
            View.ALPHA,
            0.0f,
            0.4f
        )
        val animAlphaText2 = ObjectAnimator.ofFloat(
            mBinding.ll2,
            View.ALPHA,
            0.0f,
            0.4f
        )
        val animAlphaText3 = ObjectAnimator.ofFloat(
            mBinding.ll3,
            View.ALPHA,
            0.0f,
            0.4f
        )
        //透明度
        val animInvisibleText1: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.ll1, View.ALPHA, 0.4f, 1.0f)
        val animInvisibleText2: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.ll2, View.ALPHA, 0.4f, 1.0f)
        val animInvisibleText3: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.ll3, View.ALPHA, 0.4f, 1.0f)
        animText1.duration = 300
        animText2.duration = 300
        animText3.duration = 300
        animAlphaText1.duration = 300
        animAlphaText2.duration = 300
        animAlphaText3.duration = 300

        //透明
        animInvisibleText1.duration = 300
        animInvisibleText2.duration = 300
        animInvisibleText3.duration = 300
        // The delay is set only on the first-phase animators; the second-phase fades start at once
        // when chained.
        val animTextStartDelay: Long = 120
        animText1.startDelay = animTextStartDelay
        animText2.startDelay = animTextStartDelay
        animText3.startDelay = animTextStartDelay
        animAlphaText1.startDelay = animTextStartDelay
        animAlphaText2.startDelay = animTextStartDelay
        animAlphaText3.startDelay = animTextStartDelay
        animText1.interpolator = DecelerateInterpolator()
        animText2.interpolator = DecelerateInterpolator()
        animText3.interpolator = DecelerateInterpolator()
        animAlphaText1.interpolator = DecelerateInterpolator()
        animAlphaText2.interpolator = DecelerateInterpolator()
        animAlphaText3.interpolator = DecelerateInterpolator()
        animInvisibleText1.interpolator = DecelerateInterpolator()
        animInvisibleText2.interpolator = DecelerateInterpolator()
        animInvisibleText3.interpolator = DecelerateInterpolator()
        // Chain: row 1's rise starts its full fade, whose end loads logo 2 and starts row 2. Row 2
        // repeats this for row 3, and row 3's full fade has no follower.
        animText1.addListener(TranslateChainListener(animInvisibleText1))
        animInvisibleText1.addListener(object :
                PerfectTargetOb5CreatingScheduleFragment.AnimatorListenerCompat {
                override fun onAnimationEnd(animator: Animator) {
                    ImageLoader.loadResource(
                        mBinding.sdvLogo2,
                        R.drawable.ic_ob7_creating_schedule_anim
                    )
                    animText2.start()
                    animAlphaText2.start()
                }
            })
        animText2.addListener(AlphaChainListener(animInvisibleText2))
        animInvisibleText2.addListener(object :
                PerfectTargetOb5CreatingScheduleFragment.AnimatorListenerCompat {
                override fun onAnimationEnd(animator: Animator) {
                    ImageLoader.loadResource(
                        mBinding.sdvLogo3,
                        R.drawable.ic_ob7_creating_schedule_anim
                    )
                    animText3.start()
                    animAlphaText3.start()
                }
            })
        animText3.addListener(FinalChainListener(animInvisibleText3))
        // The fade is stored before it starts so that onDestroyView can remove its listeners and
        // cancel it.
        animLogo.start()
        mLogoAnimator = animAlphaLogo
        animAlphaLogo.start()
        // Logo 1 loads as row 1 begins; logos 2 and 3 load when their rows start.
        ImageLoader.loadResource(
            mBinding.sdvLogo1,
            R.drawable.ic_ob7_creating_schedule_anim
        )
        animText1.start()
        animAlphaText1.start()
    }


    /**
     * Gives no-op start, cancel and repeat callbacks, so implementers only need to supply
     * onAnimationEnd.
     */
    interface ScheduleAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }


    companion object {
        /**
         * The keys written here must match those read in onActivityCreated. ob7Data is the JSON
         * map keyed by question names such as "gender" and "height".
         */
        fun newInstance(
            obVipSourceType: Int,
            ob7Data: String,
            showJump: Boolean
        ): PerfectTargetOb9CreatingScheduleFragment {
            val fragment = PerfectTargetOb9CreatingScheduleFragment()
            val args = Bundle()
            args.putInt("OB_VIP_SOURCE_TYPE", obVipSourceType)
            args.putString("OB_DATA", ob7Data)
            args.putBoolean("OB_SHOW_JUMP", showJump)
            fragment.arguments = args
            return fragment
        }
    }
}
