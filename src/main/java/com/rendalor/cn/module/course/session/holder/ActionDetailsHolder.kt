/*
 * Binds one Action into a list row, showing its cover image, formatted play time, a numbered
 * title, and an explain icon only when the action carries a detail. Tapping the row passes that
 * detail and the action id as a string to the adapter's callback, or shows a toast when there is
 * no detail.
 */
package com.rendalor.cn.module.course.session.holder

import android.view.View
import app.util3.CommonUtil
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemSessionFloatActionBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Action
import com.rendalor.h2.model.ActionDetail
import image.ImageLoader
import ui.toast.ToastUtils

class ActionDetailsHolder(private val mBinding: ItemSessionFloatActionBinding, private val onItemClick: (data: ActionDetail, actionId: String) -> Unit) : BasicAdapter.BasicViewHolder<Action>(mBinding) {
    override fun bindData(actionEntity: Action, position: Int) {
        ImageLoader.load(mBinding.cover, actionEntity.logo)
        mBinding.durationText.text = CommonUtil.formatDuration(actionEntity.playTime)
        // Pads one-based numbers below ten with a zero, so position 0 shows "01  title" and
        // position 9 shows "10  title".
        mBinding.titleText.text = "${if (position < 9) "0" else ""}${position + 1}  ${actionEntity.title}"
        mBinding.explainIcon.visibility = if (actionEntity.detail != null) View.VISIBLE else View.GONE
        mBinding.root.setOnClickListener {
            actionEntity.apply {
                if (detail != null) {
                    onItemClick(this.detail, this.actionId.toString())
                } else {
                    ToastUtils.showToastRes(R.string.no_action_details)
                }
            }
        }
    }
}
