/*
 * Overlays loading and error states on the content of a FrameLayout: showLoading shows a spinner,
 * showError shows an image, a title and a refresh button, and showContent hides the overlay.
 * showLoading, showError and showContent first hide the other state's views before showing their
 * own. The binding is inflated in init, before any of these can be called. A tap on the refresh
 * button reaches yogaStateViewListener only while NetworkStatus reports a connection.
 */
package com.rendalor.cn.widget.loading

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewYogaStateLayoutBinding
import app.callback.HttpObserver
import app.misc.NetworkStatus
import click.ClickBinder

// The binding's container is the view with the id fl_loading.
private val ViewYogaStateLayoutBinding.flLoading get() = container

class YogaStateView : FrameLayout {
    /**
     * Assigned by initBinding from init during construction, so the public show and hide methods
     * can use it.
     */
    private lateinit var binding: ViewYogaStateLayoutBinding
    var yogaStateViewListener: OnRetryListener? = null
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        initBinding(context)
    }

    /**
     * Without a listener, or while offline, the tap is ignored; it is not queued for later.
     */
    private fun onRetryClick(view: View) {
        if (yogaStateViewListener != null && canRetry()) {
            yogaStateViewListener!!.onRetry()
        }
    }

    /**
     * Hiding container also hides the spinner inside it, so this clears both states.
     */
    fun hideErrorView() {
        binding.container.visibility = GONE
        binding.llEmpty.visibility = GONE
    }

    /**
     * Hides the spinner and the error, showing the content under this view.
     */
    fun showContent() {
        hideErrorView()
        resetViews()
    }

    /**
     * 将展示过的view隐藏掉
     */
    fun resetViews() {
        binding.container.visibility = GONE
        binding.flLoading.visibility = GONE
        binding.avLoading.visibility = GONE
        binding.avLoading.hide()
    }

    private fun initBinding(context: Context?) {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = ViewYogaStateLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun canRetry(): Boolean {
        return NetworkStatus.getInstance().isNetworkConnected()
    }

    /**
     * 展示加载圈
     */
    fun showLoading() {
        hideErrorView()
        binding.container.visibility = VISIBLE
        binding.flLoading.visibility = VISIBLE
        binding.avLoading.visibility = VISIBLE
        binding.avLoading.show()
    }

    /**
     * 展示 tip
     */
    fun showErrorTips(tips: String? = null) {
        showError(tips)
    }

    /**
     * 展示错误样式
     */
    fun showError(tips: String? = null, @DrawableRes resId : Int = 0) {
        // Clears the spinner first, so an error replaces a running loading state.
        resetViews()
        binding.container.visibility = VISIBLE
        binding.llEmpty.visibility = VISIBLE

        // A resId of 0, the default, means none was given: showError("x") shows img_no_net.
        if (resId != 0){
            binding.ivEmpty.setImageResource(resId)
        }else{
            binding.ivEmpty.setImageResource(R.drawable.img_no_net)
        }
        // Both null and "" fall back to the shared network error text.
        binding.tvEmptyTitle.text =
            if (TextUtils.isEmpty(tips)) HttpObserver.networkErrorTips() else tips
        binding.tvEmptyDesc.visibility = GONE
        binding.tvEmptyButton.visibility = VISIBLE
        binding.tvEmptyButton.setText(R.string.click_refresh)
        // The click handler is bound again on every showError call.
        ClickBinder.bind(ClickBinder.ClickListener { onRetryClick(it) }, binding.tvEmptyButton)
    }

    interface OnRetryListener {
        fun onRetry()
    }
}
