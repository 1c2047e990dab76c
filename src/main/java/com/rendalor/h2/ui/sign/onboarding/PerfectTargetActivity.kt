/*
 * Hosts the onboarding questionnaire pages in one fragment container and chooses the entry page
 * from the launch intent. restoreObState must run first: it reads the scene type and VIP source
 * from the extras and derives needCompleteInfo from per-user flags in KVDataStore. Scene two opens
 * the ob6 page at once. Otherwise the presenter is asked to reload, and showQuestionnaire, the
 * ObQuestionView callback, records flags for later launches and opens the ob9 page. Back presses
 * are passed to the current ObBasicFragment.
 */
package com.rendalor.h2.ui.sign.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.rendalor.cn.lite.R
import com.rendalor.cn.model.bean.ObLocalBean
import com.rendalor.cn.model.bean.ObQuestionBean
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.AppCheckConfigBean
import com.rendalor.h2.model.ObBranch
import com.rendalor.h2.ui.FrameworkActivity
import com.rendalor.h2.ui.sign.onboarding.base.ObBasicFragment
import com.rendalor.h2.ui.sign.onboarding.ob6.PerfectTargetOb6Fragment
import com.rendalor.h2.ui.sign.onboarding.ob9.PerfectTargetOb9Fragment
import onboarding.ObQuestionPresenter
import onboarding.ObQuestionView
import app.util.UserManager

class PerfectTargetActivity : BasicActivity(),
    ObQuestionView {
    /**
     * 场景类型，默认1，场景二为2
     */
    private var sceneType: Int = 1
    /**
     * ob来源vip类型，场景二时为固定值60013
     */
    private var vipSourceType = 0
    /**
     * 是否需要完成信息，传给ob9页面
     */
    private var needCompleteInfo: Boolean = false

    private lateinit var presenter: ObQuestionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_perfect_target)
        restoreObState()
        presenter = ObQuestionPresenter(this)
        if (sceneType == 2) {
            // The ob6 page gets a fresh local bean marked as type 6 instead of questionnaire data
            // from the presenter.
            val ob6Fragment = PerfectTargetOb6Fragment.newInstance(
                vipSourceType, ObLocalBean().apply { obType = 6 }
            )
            showFragment(ob6Fragment)
        } else {
            presenter.reload()
        }
    }

    private fun restoreObState() {
        sceneType = intent.getIntExtra("SCENE_TYPE", 1)
        vipSourceType = intent.getIntExtra("OB_VIP_SOURCE_TYPE", 0)
        // These flags are keyed by user id, so each account on the device keeps its own onboarding
        // history.
        val recentlyObProcessType = KVDataStore.getInstance()
            .get("OB_PROCESS_TYPE" + UserManager.getUid(), Int::class.java) ?: 0
        val hasNewUserEnter = KVDataStore.getInstance()
            .get("HAS_ENTER_NEW_USER_OB", Boolean::class.java) ?: false
        // Example: a returning user whose last recorded process type is 3 and whose current type
        // is 3 gets the stored flag; if the current type is 4, the result is false. With nothing
        // recorded, the last type reads as 0.
        needCompleteInfo = when {
            // 新用户
            ObBranch.obEntity.isNewUser -> hasNewUserEnter
            // 相同流程
            ObBranch.obEntity.obProcessType == recentlyObProcessType -> {
                KVDataStore.getInstance().get(
                    "OB_NEED_COMPLETE_INFO_7" + UserManager.getUid(),
                    Boolean::class.java
                ) ?: false
            }
            else -> {
                false
            }
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_fragment)
        if (fragment is ObBasicFragment) {
            // In scene two, a back press on the first page closes the screen like a normal back
            // press.
            if (sceneType == 2 && !fragment.hasPreviousPage()) {
                super.onBackPressed()
                return
            }
            if (AppCheckConfigBean.isFuncOpen(1)) {
                // When function 1 is open and the page can't use the feature and is the first one,
                // the framework screen is started before this one finishes.
                if (!fragment.canUseFeature() && !fragment.hasPreviousPage()) {
                    startActivity(
                        FrameworkActivity.createIntent(this)
                    )
                    super.onBackPressed()
                    return
                }
            }
            // Otherwise only a page that has a previous page reacts. On a first page, or with any
            // other fragment shown, the back press is consumed and nothing happens.
            if (fragment.hasPreviousPage()) {
                fragment.onSkip()
            }
        }
    }

    override fun showQuestionnaire(obQuestionBean: ObQuestionBean) {
        if (ObBranch.obEntity.isNewUser) {
            KVDataStore.getInstance().put("HAS_ENTER_NEW_USER_OB", true)
        }
        // These writes affect only the next launch, because needCompleteInfo was already computed
        // in onCreate. They make a later entry into the same process type pass true to ob9.
        KVDataStore.getInstance().put("OB_NEED_COMPLETE_INFO_7" + UserManager.getUid(), true)
        KVDataStore.getInstance().put("OB_PROCESS_TYPE" + UserManager.getUid(), ObBranch.obEntity.obProcessType)

        // The report keys are written only for users who are not new.
        if (ObBranch.obEntity.isNewUser.not()) {
            // 后续需要上报业务的字段 （非新用户才需要）
            KVDataStore.getInstance().put("REPORT_OB_COUNT" + UserManager.getUid(), true)
            KVDataStore.getInstance().put("REPORT_OB_PROCESS_TYPE" + UserManager.getUid(), ObBranch.obEntity.obProcessType)
            KVDataStore.getInstance().put("REPORT_OB_PROCESS_ID" + UserManager.getUid(), ObBranch.obEntity.processId)
        }

        // The question list is reordered by assembleOb9QuestionList using ob9QuestionSort. Old
        // users keep the gender from ObBranch, while others take the one returned with the
        // questionnaire.
        val ob9Fragment = PerfectTargetOb9Fragment.newInstance(
            vipSourceType,
            needCompleteInfo,
            ObBranch.assembleOb9QuestionList(
                obQuestionBean.list,
                ObBranch.obEntity.ob9QuestionSort
            ),
            if (ObBranch.obEntity.isOldUser) ObBranch.obEntity.gender else obQuestionBean.gender,
            obQuestionBean.name,
            obQuestionBean.registerDays
        )
        showFragment(ob9Fragment)
    }

    private fun showFragment(fragment: Fragment) {
        // commitAllowingStateLoss avoids an exception when the swap happens after state has been
        // saved, but the swap may then not survive restoration.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * 场景二Ob intent
         */
        @JvmStatic
        fun createSceneTwoIntent(context: Context?): Intent {
            return Intent(
                context,
                PerfectTargetActivity::class.java
            ).apply {
                putExtra("SCENE_TYPE", 2)
                putExtra("OB_VIP_SOURCE_TYPE", 60013)
            }
        }

        @JvmStatic
        fun createIntent(context: Context, obVipSourceType: Int): Intent {
            return Intent(
                context,
                PerfectTargetActivity::class.java
            ).apply {
                putExtra("SCENE_TYPE", 1)
                putExtra("OB_VIP_SOURCE_TYPE", obVipSourceType)
            }
        }
    }
}
