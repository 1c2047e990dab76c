/*
 * A multi-select page for the body areas to train. Four toggles flip flags on a local
 * LocalIntelligencePracticeSiteBean, and refreshOptions restyles them and decides whether next is
 * enabled. Nothing reaches info until next is tapped. At that point the bean's prioritySite and
 * selectSites are copied into info, submitAnswer runs, and a three-flag copy is saved to
 * KVDataStore under a per-user key before the controller advances. The back image skips.
 */
package app.onboard.target

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPerfectTargetAbInfoPracticeSiteBinding
import com.rendalor.cn.model.LocalIntelligencePracticeSiteBean
import com.rendalor.cn.model.bean.ObLocalBean
import com.rendalor.h2.components.datastore.KVDataStore
import app.onboarding.OnboardingStepController
import app.util.PrefsStore
import app.util.UserManager
import click.ClickBinder
import density.DensityUtils

/**
 * 练习部位选择
 */
internal class PracticeSiteOption(
    private val context: Context,
    private val binding: ViewPerfectTargetAbInfoPracticeSiteBinding,
    private val info: ObLocalBean,
    private val listener: OnboardingStepController
) : BasePage(context, binding, info, listener) {

    /**
     * Holds the selection while the user toggles. It starts as a freshly constructed bean and is
     * copied into info only on next.
     */
    private var bean = LocalIntelligencePracticeSiteBean()

    init {
        val params = binding.llOptionContainer.layoutParams
        params.width =
            if (context.resources.getBoolean(R.bool.isSw600)) DensityUtils.dpToPx(480) else ViewGroup.LayoutParams.MATCH_PARENT
        binding.llOptionContainer.layoutParams = params
        applyTopPadding(binding.llOptionContainer)
        setupViews()
        ClickBinder.bind(
            { view -> onClick(view) },
            binding.ivPreStep,
            binding.tvBody,
            binding.tvUpperLimb,
            binding.tvLumbar,
            binding.tvLeg,
            binding.tvNextStep
        )
    }

    override fun setupViews() {
        super.setupViews()
        binding.ivBodyBg.setImageResource(if (info.isMale) R.drawable.img_practice_site_male else R.drawable.img_practice_site_female)
    }

    override fun getTitle() = context.getString(R.string.you_want_practice_site)

    /**
     * Builds the list in the fixed order lumbar, leg, upper limb, chest, whatever order the taps
     * came in, with commas only between present items. With leg and chest on it gives leg + "," +
     * chest, and with nothing on it gives "".
     */
    override fun getValueText(): String {
        val sb = StringBuilder()
        if (bean.lumbar) sb.append(context.getString(R.string.lumbar))
        if (bean.leg) {
            if (sb.isNotEmpty()) sb.append(",")
            sb.append(context.getString(R.string.leg))
        }
        if (bean.upperLimb) {
            if (sb.isNotEmpty()) sb.append(",")
            sb.append(context.getString(R.string.upper_limb))
        }
        if (bean.chest) {
            if (sb.isNotEmpty()) sb.append(",")
            sb.append(context.getString(R.string.chest))
        }
        return sb.toString()
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.tv_body -> {
                // The tvBody option controls the chest flag.
                bean.chest = !bean.chest
                refreshOptions()
            }

            R.id.tv_upper_limb -> {
                bean.upperLimb = !bean.upperLimb
                refreshOptions()
            }

            R.id.tv_lumbar -> {
                bean.lumbar = !bean.lumbar
                refreshOptions()
            }

            R.id.tv_leg -> {
                bean.leg = !bean.leg
                refreshOptions()
            }

            R.id.iv_pre_step -> {
                listener.onSkip()
            }

            R.id.tv_next_step -> {
                // These are copied only here, so toggles made without pressing next never reach
                // info.
                info.practiceSite = bean.prioritySite
                info.selectSites = bean.selectSites
                submitAnswer()
                // A fresh bean carries only the upperLimb, lumbar and leg flags, and no separate
                // chest flag is set on it.
                val preferenceBean = LocalIntelligencePracticeSiteBean()
                // the stored preference counts the chest as upper limb
                preferenceBean.upperLimb = bean.chest || bean.upperLimb
                preferenceBean.lumbar = bean.lumbar
                preferenceBean.leg = bean.leg
                // The key joins intelligenceSiteKey with getUidSafely, so each user id gets its
                // own entry. The write happens after submitAnswer and before onNextClicked.
                KVDataStore.getImpl().putSerialize(PrefsStore.intelligenceSiteKey + UserManager.getUidSafely(), preferenceBean)
                listener.onNextClicked()
            }
        }
    }

    private fun refreshOptions() {
        setSelectedStyle(binding.tvBody, bean.chest)
        setSelectedStyle(binding.tvUpperLimb, bean.upperLimb)
        setSelectedStyle(binding.tvLumbar, bean.lumbar)
        setSelectedStyle(binding.tvLeg, bean.leg)
        // The chest is checked separately, so chest alone enables next even when prioritySite is
        // -1.
        binding.tvNextStep.isEnabled = bean.prioritySite != -1 || bean.chest
    }
}
