/*
 * Renders a VIP reminder bar from an IndexPageProTips in one of two styles and wires its tap and
 * close actions. showTips can be called repeatedly. Each call sends a view event when asked,
 * rebinds both click handlers to the given tip and updates the tip's daily show count, and only
 * the first call fades the view in. isAnchorToTop switches the ad position string, the pay source
 * code, the pay intent flag and what closing records on the tip.
 */
package com.rendalor.h2.widget

import app.analytics.OperationRecommendEvent
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewHomeBottomVipRemindBinding
import com.rendalor.cn.model.bean.IndexPageProTips
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity
import com.rendalor.h2.util.sensor.VipSourceUtil
import image.ImageLoader
import java.util.concurrent.atomic.AtomicBoolean
import app.util.UserManager
import app.util3.CommonUtil

class HomeBottomStageRemindView : ConstraintLayout {

    private lateinit var binding: ViewHomeBottomVipRemindBinding
    /**
     * The first showTips flips this to false, so the fade-in plays once per view instance.
     */
    private val firstShow = AtomicBoolean(true)
    private var hideAction: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_home_bottom_vip_remind, this, true)
        binding = ViewHomeBottomVipRemindBinding.bind(view)

        // When isSw600 is true, the main title gets a 145dp left margin and a 58dp right margin,
        // converted to pixels.
        if (resources.getBoolean(R.bool.isSw600)) {
            binding.tvTitleMain.updateLayoutParams<ConstraintLayout.LayoutParams> {
                updateMargins(
                    left = CommonUtil.dpToPx(context, 145f),
                    right = CommonUtil.dpToPx(context, 58f)
                )
            }
        }
    }

    fun setOnHideAction(onHideAction: () -> Unit) {
        hideAction = onHideAction
    }

    fun showTips(
        remind: IndexPageProTips,
        isNewShown: Boolean,
        isAnchorToTop: Boolean,
    ) {
        // isNewShown gates only the view event. The content below is rebound on every call.
        if (isNewShown) {
            OperationRecommendEvent.factory.create(remind.id.toString())
                .withAdPosition(
                    if (isAnchorToTop) "首页_吸底小条"
                    else "首页_阶梯推荐小条"
                ).sendView()
        }
        // styleType 2 shows title, content and the bundled ic_vip_remind drawable. Any other value
        // shows only remind.img in ivBackground2, with ivBackground made invisible rather than
        // gone so it still takes its layout space.
        if (remind.styleType == 2) {
            binding.tvTitleMain.text = remind.title
            binding.tvContentSub.text = remind.content
            binding.tvContentSub.isVisible = true
            binding.tvTitleMain.isVisible = true
            binding.ivBackground.isVisible = true
            ImageLoader.loadRes(binding.ivBackground, R.drawable.ic_vip_remind)
            binding.ivBackground2.isVisible = false
        } else {
            binding.tvContentSub.isVisible = false
            binding.tvTitleMain.isVisible = false
            binding.ivBackground.isInvisible = true
            binding.ivBackground2.isVisible = true
            ImageLoader.load(binding.ivBackground2, remind.img)
        }
        binding.ivClose.isVisible = true
        if (firstShow.getAndSet(false)) {
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.anim_alpha_1_1000
                )
            )
        }
        // Both handlers capture the remind and isAnchorToTop of this call.
        ClickBinder.with(this).onClick {
            OperationRecommendEvent.factory.create(remind.id.toString())
                .withAdPosition(
                    if (isAnchorToTop) "首页_吸底小条"
                    else "首页_阶梯推荐小条"
                ).sendClick()
            // The click event is sent before the login check, so a tap from a logged-out user is
            // still reported even though no pay screen opens.
            if (!UserManager.ensureLoggedIn(context)) {
                return@onClick
            }
            // The source code depends on anchoring: 60010 for a top-anchored tip, 60012 otherwise.
            if (isAnchorToTop) {
                VipSourceUtil.getInstance().setSource(60010, remind.id)
            } else {
                VipSourceUtil.getInstance().setSource(60012, remind.id)
            }
            val intent = PerfectTargetSkuPayActivity.createIntent(
                context,
                isAnchorToTop,
                remind.link.link_content,
            )
            context.startActivity(intent)
        }

        ClickBinder.with(binding.ivClose).onClick {
            OperationRecommendEvent.factory.create(remind.id.toString())
                .withAdPosition(
                    if (isAnchorToTop) "首页_吸底小条"
                    else "首页_阶梯推荐小条"
                ).sendClose()
            // A top-anchored tip is closed through closeDefault. Otherwise its hide time is
            // stamped with the current time.
            if (isAnchorToTop) {
                remind.closeDefault()
            } else {
                remind.setHideTimes(System.currentTimeMillis())
            }
            hideAction?.invoke()
        }
        val lastTime = remind.showLastTime
        // For non-anchored tips, showTimes rises by one and the last time moves to now only when
        // daysBetween(now, showLastTime) is nonzero. Anchored tips leave both unchanged.
        if (CommonUtil.daysBetween(System.currentTimeMillis(), lastTime) != 0L) {
            if (!isAnchorToTop) {
                remind.showTimes += 1
                remind.setLastTime(System.currentTimeMillis())
            }
        }
    }
}
