/*
 * Shows a tappable bottom bar for one stepped recommendation. bindData picks an image URL by
 * screen type, loads it into sdvBg, and starts cdv's countdown once a bitmap load of the same URL
 * ends. Close and tap send events with the popup id. Closing then calls the callback set through
 * setOnHideAction. Tapping elsewhere opens PerfectTargetSkuPayActivity with the step's link
 * content.
 */
package com.rendalor.h2.widget

import app.analytics.OperationRecommendEvent
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewHomeBottomStageRecommendBinding
import com.rendalor.h2.model.StartUpPopBean
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity
import com.rendalor.h2.util.sensor.VipSourceUtil
import executor.TaskExecutor
import image.ImageLoader
import kotlin.Pair

class HomeBottomStageRecommendView : ConstraintLayout {
    private lateinit var binding: ViewHomeBottomStageRecommendBinding
    /**
     * Set by setOnHideAction. While it is still null, closing only sends the close event.
     */
    private var hideAction: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is true, so the layout's children are added to this view.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_home_bottom_stage_recommend, this, true)
        binding = ViewHomeBottomStageRecommendBinding.bind(view)

        // When cdv reports cancel, only cdv is hidden and the bar itself stays visible.
        binding.cdv.setOnCancelAction {
            binding.cdv.isVisible = false
        }
    }

    fun bindData(pair: Pair<StartUpPopBean, StartUpPopBean.StepBean>, eventView: Boolean): Boolean {
        val startUpPop = pair.first
        val stepBean = pair.second

        // The caller uses eventView to send the view event only when the bar newly appears, so
        // rebinding does not count it again.
        if (eventView) {
            OperationRecommendEvent.factory.create(startUpPop.id)
                .withAdPosition("首页_阶梯推荐小条")
                .sendView()
        }

        val layoutParams = binding.sdvBg.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // Writing layoutParams back after the dimensionRatio change applies the ratio, which
            // is read from a resource.
            layoutParams.dimensionRatio = context.resources.getString(R.string.home_bottom_stage_recommend_img_ratio)
            binding.sdvBg.layoutParams = layoutParams
        }

        // Picks bottomImgPad when isSw600 is true, else bottomImgPhone. A null or empty pick falls
        // back to bottomImg, so an empty bottomImgPad on an isSw600 screen loads bottomImg.
        val imgUrl = if (context.resources.getBoolean(R.bool.isSw600)) {
            stepBean.bottomImgPad
        } else {
            stepBean.bottomImgPhone
        }.let {
            if (it.isNullOrEmpty()) stepBean.bottomImg else it
        }

        binding.sdvBg.run {
            ImageLoader.load(this, imgUrl)
        }

        // This loads the same URL a second time as a bitmap, only to time the countdown. The
        // callback starts the countdown on a main-thread worker.
        ImageLoader.loadBitmap(
            context,
            imgUrl,
            object : ImageLoader.LoadCallback {
                override fun onLoadFailed() {
                    TaskExecutor.mainThread().createWorker().schedule {
                        binding.cdv.startCountDown(stepBean.countDown)
                    }
                }

                // The countdown starts whether or not the image loaded
                override fun onLoadSuccess(bitmap: Bitmap?) {
                    onLoadFailed()
                }
            }
        )

        ClickBinder.setOnClick({
            OperationRecommendEvent.factory.create(startUpPop.id)
                .withAdPosition("首页_阶梯推荐小条")
                .sendClose()
            hideAction?.invoke()
        }, binding.ivClose)

        ClickBinder.setOnClick({
            OperationRecommendEvent.factory.create(startUpPop.id).withAdPosition(
                "首页_阶梯推荐小条"
            ).sendClick()
            VipSourceUtil.getInstance().setSourceWithId(60012, startUpPop.id)
            val intent = PerfectTargetSkuPayActivity.createIntent(
                context,
                false,
                stepBean.link.link_content,
            )
            context.startActivity(intent)
        }, this)
        // Always returns true, whatever the data or the image outcome.
        return true
    }

    fun setOnHideAction(onHideAction: () -> Unit) {
        hideAction = onHideAction
    }
}
