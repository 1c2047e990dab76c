/*
 * Shows the profile page's membership entry for a signed-in user and opens the membership purchase
 * screen when it is tapped. refresh sets visibility and texts from the current user, binds both
 * tap targets and starts a one-off slide of the streamer image. setMemberProduct supplies the link
 * passed to the purchase screen. The canAnimate flag is shared with the static slide helper, which
 * clears it when the slide ends.
 */
package com.rendalor.h2.ui.user.view

import app.util.UserManager
import app.util.UserManager.UserCheckCallback
import app.analytics.ClickEventBuilder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPersonVipBinding
import com.rendalor.h2.model.MemberProduct
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity
import com.rendalor.h2.util.sensor.VipSourceUtil
import image.ImageLoader
import app.util3.CommonUtil

/**
 * 个人中心 会员开通入口
 */
class PersonVipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * False while a slide is running, so a refresh during the animation does not start a second
     * one.
     */
    private var canAnimate = true
    /**
     * Starts as an empty product until setMemberProduct replaces it; its link content is what the
     * purchase screen is opened with.
     */
    private var memberProduct: MemberProduct = MemberProduct()
    lateinit var binding: ViewPersonVipBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_person_vip, this, true)
        binding = ViewPersonVipBinding.bind(view)
    }


    /**
     * Hides the whole view and stops when nobody is signed in; otherwise members get the
     * member-centre texts and everyone else the opening prompt.
     */
    fun refresh(userCheckCallback: UserCheckCallback) {
        val user = UserManager.getCurrentUser()
        visibility = if (user == null) View.GONE else View.VISIBLE
        if (user == null) return
        binding.clPersonVipOld.visibility = View.VISIBLE
        if (user.userIsVip()) {
            binding.tvVipOldRightBtn.setText(R.string.vip_center)
            binding.tvVipOldGuide.setText(R.string.come_on_get_vip_privilege)
        } else {
            binding.tvVipOldRightBtn.setText(R.string.immediate_opening_just)
            binding.tvVipOldGuide.setText(R.string.kt_vip_hint)
        }
        ImageLoader.loadResource(binding.sdvVipOldGif, R.drawable.icon_person_vip_guide)
        // The button and the whole container lead to the same purchase flow, and the callback is
        // passed on for the login check.
        ClickBinder.setClickListener(
            { startVipPurchase(userCheckCallback) }, binding.tvVipOldRightBtn
        )
        ClickBinder.setClickListener(
            { startVipPurchase(userCheckCallback) }, binding.clPersonVipOld
        )
        playEntranceAnimation(binding.ivVipOldStreamer)
    }


    private fun startVipPurchase(userCheckCallback: UserCheckCallback) {
        // Stops when ensureLoggedIn returns false, so no source, click event or screen is recorded
        // for that tap.
        if (!UserManager.ensureLoggedIn(context, userCheckCallback)) return
        VipSourceUtil.getInstance().setSource(60016, "")
        ClickEventBuilder.create(
            600009
        ).withSourceUrl("会员购买").report()
        context.startActivity(
            PerfectTargetSkuPayActivity.createDefaultIntent(
                context, memberProduct.link.link_content
            )
        )
    }

    /**
     * Posting the slide lets it run after layout, when slideView has a measured width to start
     * from.
     */
    private fun playEntranceAnimation(slideView: View) {
        if (!canAnimate) return
        canAnimate = false
        slideView.post { slideInVipIcon(this, slideView) }
    }

    fun setMemberProduct(memberProduct: MemberProduct) {
        this.memberProduct = memberProduct
    }

    companion object {
        private fun slideInVipIcon(personVipView: PersonVipView, slideView: View) {
            if (personVipView.context == null) return
            // Moves horizontally only, from one view width left of its resting place to the window
            // width less dpToPx(24). With a 60px view, a 1080px window and dpToPx giving 72, it
            // goes from -60 to 1008 over one second.
            val translateAnimation = TranslateAnimation(
                -slideView.width.toFloat(),
                (CommonUtil.getWindowWidth(personVipView.context) - CommonUtil.dpToPx(
                    personVipView.context, 24f
                )).toFloat(),
                0f,
                0f
            ).apply {
                duration = 1000
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        slideView.visibility = View.VISIBLE
                    }

                    // Clearing the flag here lets the next refresh slide again, and the streamer
                    // is hidden once it has passed.
                    override fun onAnimationEnd(animation: Animation) {
                        personVipView.canAnimate = true
                        slideView.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
            slideView.startAnimation(translateAnimation)
        }
    }
}
