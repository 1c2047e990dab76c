/*
 * Base for onboarding question pages whose text depends on the chosen gender. Subclasses implement
 * bindViews and bindOptions. setupViews runs those two in order, reload rebinds only the options,
 * and refresh reports the page as shown. The gender comes from valuesByKey["gender"] and falls
 * back to selectedGender for old users; it picks the male or female question text. On completion
 * the shared action listener marks the guide as done, clears keys for pending information, reports
 * counts for users who are not new and opens the main activity.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import click.ClickBinder
import density.DensityUtils
import app.util.PrefsStore
import app.util.UserManager
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest
import com.rendalor.cn.lite.R
import com.rendalor.cn.model.bean.ObQuestionGenderBean
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.ObBranch
import com.rendalor.h2.ui.FrameworkActivity
import java.util.HashMap

/**
 * 问卷问题页基类，按已选性别取对应的问题内容。
 */
abstract class GenderQuestionPage<T : ViewBinding>(
    val mContext: Context,
    val mBinding: T,
    mQuestion: ObQuestionItemBean,
    mListener: OnboardingListener,
    val questionValueSet: MutableSet<ObQuestionOptionBean>
) : BaseOnboardingPage(mContext, mBinding) {
    val context: Context = mContext
    val binding: T = mBinding
    val questionItem: ObQuestionItemBean = mQuestion
    val listener: OnboardingListener = mListener
    /**
     * This is the same set passed in as questionValueSet, so the owner of that set sees every
     * change made here.
     */
    val selectedValues: MutableSet<ObQuestionOptionBean> = questionValueSet
    var selectedIndex = 0
    /**
     * Keyed by question key; isMale reads the first option stored under "gender".
     */
    var valuesByKey: Map<String, Set<ObQuestionOptionBean>> = HashMap()
    var selectedGender = ""
    var extraInfo = ""

    val isMale: Boolean
        get() {
            val genderOptions = valuesByKey["gender"]
            if (genderOptions != null && genderOptions.isNotEmpty()) {
                // A stored option with value "1" means male, and any other value means female.
                return genderOptions.first().value == "1"
            }
            // With no stored gender option, selectedGender counts only for old users; in every
            // other case the page uses the female text.
            return ObBranch.obEntity.isOldUser && selectedGender == "1"
        }

    val question: ObQuestionGenderBean
        get() = when {
            // The gender question itself always uses the female text, so it does not depend on
            // isMale.
            questionItem.key == "gender" -> questionItem.questionFemale
            isMale -> questionItem.questionMale
            else -> questionItem.questionFemale
        }

    val actionListener: OnboardingActionListener = object : OnboardingActionListener {
        override fun onSkip() {
            listener.onSkip()
        }

        override fun onComplete() {
            listener.onQuestionCompleted(questionItem)
            ObBranch.notifyBranch()
            // The user id is appended to these keys so that each flag applies to one account.
            KVDataStore.getStore().putBoolean(PrefsStore.newUserGuideKey + UserManager.getUid(), true)
            KVDataStore.getStore().remove("OB_NEED_COMPLETE_INFO_7" + UserManager.getUid())
            if (!ObBranch.obEntity.isNewUser) {
                YogaHttpCommonRequest.reportObCount(ObBranch.obEntity.obProcessType, ObBranch.obEntity.processId)
                KVDataStore.getStore().remove("REPORT_OB_COUNT" + UserManager.getUid())
                KVDataStore.getStore().remove("REPORT_OB_PROCESS_TYPE" + UserManager.getUid())
                KVDataStore.getStore().remove("REPORT_OB_PROCESS_ID" + UserManager.getUid())
                KVDataStore.getStore().putBoolean("HAS_ENTER_ROP_EXPERIMENT" + UserManager.getUid() + ObBranch.obEntity.bizId, true)
            }
            // context must be an Activity, because the cast below is needed to finish the current
            // screen.
            context.startActivity(FrameworkActivity.createIntent(context))
            (context as Activity).finish()
        }
    }

    override fun setupViews() {
        bindViews()
        bindOptions()
    }

    override fun refresh() {
        listener.onQuestionShown(questionItem)
    }

    fun reload() {
        bindOptions()
    }

    /**
     * 平板上内容宽度固定为 480dp，手机上铺满。
     */
    fun updateContainerWidth() {
        binding.root.findViewById<View>(R.id.view_container)?.run {
            layoutParams = layoutParams.apply {
                width = if (context.resources.getBoolean(R.bool.isSw600)) DensityUtils.dp(480) else ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    fun addNextStepPadding(view: View, isLast: Boolean = false) {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            view.paddingBottom + DensityUtils.dp(if (!questionItem.checkbox && !isLast) 12 else 96)
        )
    }

    /**
     * 绑定“下一步”按钮：仅在 `checkbox` 为 true 时显示，点击进入下一步。
     */
    open fun setupNextButton() {
        updateContainerWidth()
        binding.root.findViewById<View>(R.id.tv_next)?.run {
            visibility = if (questionItem.checkbox) View.VISIBLE else View.GONE
            ClickBinder.bind({ listener.onNextClicked() }, this)
        }
    }

    abstract fun bindViews()
    abstract fun bindOptions()
}
