/*
 * Hosts two bottom bars, srv and vrvStage, shows at most one of them at a time, and keeps the
 * bottom padding of a given RecyclerView in step with them. updateContent picks what to show. Both
 * bars are hidden when the config switch is on or no user is logged in. Otherwise it tries the
 * stage recommendation first, then the index-page tip if daysBetween to its hide time is nonzero,
 * then the default tip if available. Each child's hide callback, set in the constructor, hides
 * only that child and drops the padding.
 */
package com.rendalor.h2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewHomeBottomBinding
import com.rendalor.cn.model.bean.IndexPageProTips
import com.rendalor.h2.model.ConfigCertInfoBean
import com.rendalor.h2.model.StartUpPopBean
import com.rendalor.h2.model.getBottomDisplayModel
import com.rendalor.h2.model.closeBottomDisPlay
import com.rendalor.h2.model.getIndexPageBottomProTips
import kotlin.Pair
import app.util.UserManager
import app.util3.CommonUtil

class HomeBottomView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_home_bottom, this, true)
        binding = ViewHomeBottomBinding.bind(view)
        binding.vrvStage.setOnHideAction {
            hideRemind()
        }
        // Closing srv also calls closeBottomDisPlay, which closing vrvStage does not.
        binding.srv.setOnHideAction {
            hideStage()
            closeBottomDisPlay()
        }
    }

    private lateinit var binding: ViewHomeBottomBinding
    /**
     * Set once a bar is shown. Later updateContent calls then return early, so the chosen bar
     * stays until the switch or login check hides everything.
     */
    private var loaded: Boolean = false
    private lateinit var mRecyclerView: RecyclerView

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.mRecyclerView = recyclerView
    }

    fun updateContent() {
        // This check runs before the loaded guard, so logging out hides the bars even after one
        // was shown.
        if (ConfigCertInfoBean.isSwitch()
            || !UserManager.isLoggedIn()
        ) {
            hideAll()
            return
        }
        if (loaded) return

        val bottomStageRecommendData = getBottomDisplayModel()
        if (bottomStageRecommendData != null) {
            //阶梯推荐弹窗显示
            loaded = true
            showStage(bottomStageRecommendData)
            return
        }
        //vip提醒弹窗显示
        val indexPageProTips = getIndexPageBottomProTips()
        if (indexPageProTips != null) {
            // When daysBetween against hideTime is 0, this tip is skipped and the default tip is
            // tried next.
            val isSameDay =
                CommonUtil.daysBetween(System.currentTimeMillis(), indexPageProTips.hideTime) == 0L
            if (!isSameDay) {
                //非同一天
                loaded = true
                showRemind(indexPageProTips, false)
                return
            }
        }

        val default = IndexPageProTips.getDefault()
        if (default != null && default.available()) {
            loaded = true
            showRemind(default, true)
            return
        }
        hideAll()
    }

    private fun hideAll() {
        binding.srv.isVisible = false
        binding.vrvStage.isVisible = false
        updatePadding(false)
    }

    private fun hideStage() {
        binding.srv.isVisible = false
        updatePadding(false)
    }

    private fun hideRemind() {
        // Skips the padding reset when vrvStage is already gone.
        if (binding.vrvStage.visibility != View.GONE) {
            binding.vrvStage.isVisible = false
            updatePadding(false)
        }
    }

    private fun updatePadding(add: Boolean) {
        // Without setRecyclerView, visibility still changes but no padding is set. Bottom padding
        // is dp_80 while a bar is shown and dp_12 otherwise, and left, top and right padding are
        // overwritten with 0.
        if (this::mRecyclerView.isInitialized) {
            val extra = if (add) R.dimen.dp_80 else R.dimen.dp_12
            mRecyclerView.setPadding(
                0,
                0,
                0,
                resources.getDimension(extra).toInt()
            )
        }
    }

    private fun showStage(data: Pair<StartUpPopBean, StartUpPopBean.StepBean>) {
        // This is read before the bar is made visible, so the view event fires only on a change
        // from GONE to visible. An INVISIBLE bar counts as already shown.
        val isNewShown = binding.srv.visibility == View.GONE
        binding.srv.isVisible = true
        binding.vrvStage.isVisible = false
        binding.srv.bindData(data, isNewShown)
        updatePadding(true)
    }

    private fun showRemind(data: IndexPageProTips, isAnchorToTop: Boolean) {
        val isNewShown = binding.vrvStage.visibility == View.GONE
        binding.vrvStage.showTips(data, isNewShown, isAnchorToTop)
        binding.srv.isVisible = false
        binding.vrvStage.isVisible = true
        updatePadding(true)
    }

    companion object
}
