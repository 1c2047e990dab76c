/*
 * Shows a prompt that slides upward by 114dp over 500 ms when translate is called, stays for 5
 * seconds, then hides and resets its offset. Tapping it starts MyCollectActivity with an intent
 * built from the sourceType most recently given to translate. The show-and-hide sequence runs as a
 * coroutine in the caller's lifecycle scope. Only one such job is kept at a time.
 */
package com.rendalor.h2.ui.course.plan

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewCollectToastBinding
import com.rendalor.cn.module.my.MyCollectActivity
import com.rendalor.ui.widget.AttributeConstraintLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import click.ClickBinder
import density.DensityUtils

class CollectToastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AttributeConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holding the running job lets a new translate cancel the earlier one, so the earlier 5-second
     * timer cannot hide the newer prompt.
     */
    private var translateJob: Job? = null
    /**
     * This value is used if the prompt is tapped before translate has ever been called.
     */
    private var sourceType: Int = 2

    private val binding: ViewCollectToastBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_collect_toast, this, true)
        binding = ViewCollectToastBinding.bind(view)
        // The listener is set once here but reads sourceType only at tap time, so later translate
        // calls still take effect.
        setClickListener()
    }

    // 滑入显示提示，5 秒后隐藏并复位
    fun translate(lifecycleScope: LifecycleCoroutineScope, sourceType: Int) {
        this.sourceType = sourceType
        translateJob?.cancel()
        translateJob = lifecycleScope.launch {
            binding.root.visibility = View.VISIBLE
            AnimatorSet().let {
                it.playTogether(
                    ObjectAnimator.ofFloat(
                        binding.root,
                        "translationY",
                        -DensityUtils.dp2px(114).toFloat()
                    ).setDuration(500)
                )
                it.start()
            }
            // The delay is suspending and tied to lifecycleScope. If the lifecycle ends first, the
            // hide and reset below are skipped.
            delay(5000)
            binding.root.visibility = View.GONE
            // ofFloat with a single value animates from the current translationY. Without this
            // reset, the next call would start at -114dp and not move.
            binding.root.translationY = 0f
        }
    }

    fun setClickListener() {
        ClickBinder.bindClick({
            context.startActivity(MyCollectActivity.createIntentWithType(context, sourceType))
        }, binding.root)
    }
}
