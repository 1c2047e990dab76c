/*
 * Shows the schedule-creating transition page of onboarding and then hands off to the matching
 * result screen. onCreate reads the extras once and picks the ob5 fragment, or for ob type 9 one
 * of two ob9 fragments. The activity exposes the local bean and the gender string through
 * ObLocalInfoSource. openNextScreen starts the ob5 or ob9 result screen from the same extras and
 * finishes this one.
 */
package com.rendalor.h2.ui.sign.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityPerfectTargetOb5CreatingScheduleBinding
import com.rendalor.cn.model.bean.ObLocalBean
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.model.ObBranch
import com.rendalor.h2.ui.sign.onboarding.ob5.PerfectTargetOb5CreatedScheduleActivity
import com.rendalor.h2.ui.sign.onboarding.ob5.PerfectTargetOb5CreatingScheduleFragment
import com.rendalor.h2.ui.sign.onboarding.ob9.PerfectTargetOb9CreatedScheduleActivity
import com.rendalor.h2.ui.sign.onboarding.ob9.PerfectTargetOb9CreatingScheduleAbFragment
import com.rendalor.h2.ui.sign.onboarding.ob9.PerfectTargetOb9CreatingScheduleFragment
import onboarding.ObLocalInfoSource

class PerfectTargetObCreatingScheduleActivity : BasicActivity(), ObLocalInfoSource {

    private lateinit var mBinding: ActivityPerfectTargetOb5CreatingScheduleBinding

    private var showJump = false
    private var vipSourceType = 0
    private lateinit var mInfo: ObLocalBean
    /**
     * Defaults to 7. Only 9 selects the ob9 branch; any other value selects the ob5 one.
     */
    private var obType: Int = 7
    private var gender: String = ""

    override fun onBackPressed() {
        // Back presses are ignored, so the page can't be dismissed with back.
        return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPerfectTargetOb5CreatingScheduleBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        obType = intent.getIntExtra("OB_TYPE", 7)
        showJump = intent.getBooleanExtra("OB_SHOW_JUMP", false)
        vipSourceType = intent.getIntExtra("OB_VIP_SOURCE_TYPE", 0)
        this.gender = intent.getStringExtra("gender") ?: ""
        // A missing bean is replaced by an empty one, so mInfo is set before the fragment is
        // committed.
        mInfo = intent.getParcelableExtra(ObLocalBean::class.java.name) ?: ObLocalBean()
        val fragment = if (obType != 9) {
            PerfectTargetOb5CreatingScheduleFragment().apply { arguments = Bundle().apply { putInt("OB_VIP_SOURCE_TYPE", vipSourceType) } }
        }else{
            // An ob9TransitionalType of 1 picks the Ab variant and any other value the default
            // one. Both receive the raw OB_DATA string, or an empty string if it is absent.
            if (ObBranch.obEntity.ob9TransitionalType==1) {
                PerfectTargetOb9CreatingScheduleAbFragment.newInstance(vipSourceType, intent.getStringExtra("OB_DATA") ?: "", showJump)
            } else {
                PerfectTargetOb9CreatingScheduleFragment.newInstance(vipSourceType, intent.getStringExtra("OB_DATA") ?: "", showJump)
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
    }

    override val localInfo get() = mInfo

    override fun getSource(): String {
        return gender
    }

    /**
     * 打开下一屏
     */
    fun openNextScreen() {
        if (obType == 9) {
            startActivity(
                PerfectTargetOb9CreatedScheduleActivity.createIntent(
                    context,
                    vipSourceType,
                    showJump,
                    intent.getStringExtra("OB_DATA") ?: "",
                    gender
                )
            )
        } else {
            startActivity(
                PerfectTargetOb5CreatedScheduleActivity.createIntent(context, vipSourceType, mInfo)
            )
        }
        // Finishing removes this page from the back stack, so the result screen can't return here.
        finish()
    }

    companion object intentFactory {
        @JvmStatic
        fun createIntent(
            context: Context,
            obVipSourceType: Int,
            infoBean: ObLocalBean
        ): Intent {
            return Intent(
                context,
                PerfectTargetObCreatingScheduleActivity::class.java
            ).apply {
                // This overload sets no show-jump, data or gender extras, so onCreate reads false
                // and empty strings. A bean with obType 9 therefore reaches the ob9 branch with
                // empty data.
                putExtra("OB_TYPE", infoBean.obType)
                putExtra("OB_VIP_SOURCE_TYPE", obVipSourceType)
                putExtra(ObLocalBean::class.java.name, infoBean)
            }
        }

        @JvmStatic
        fun createIntent(
                context: Context,
                obVipSourceType: Int,
                showJump: Boolean,
                ob7Data: String,
                obType: Int,
                gender:String
        ): Intent {
            // This overload passes no ObLocalBean, so mInfo becomes a new empty bean.
            return Intent(
                context,
                PerfectTargetObCreatingScheduleActivity::class.java
            ).apply {
                putExtra("OB_TYPE", obType)
                putExtra("OB_VIP_SOURCE_TYPE", obVipSourceType)
                putExtra("OB_SHOW_JUMP", showJump)
                putExtra("OB_DATA", ob7Data)
                putExtra("gender", gender)
            }
        }
    }
}
