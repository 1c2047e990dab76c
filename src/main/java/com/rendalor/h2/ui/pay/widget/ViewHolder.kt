/*
 * Binds one PayType row: check state, icon, label, text colour, and a recommend icon shown only on
 * the first row when the title is hidden. A click passes the bound item to the callback supplied
 * by the adapter.
 */
package com.rendalor.h2.ui.pay.widget

import android.view.View
import androidx.annotation.ColorRes
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemPayTypeBinding
import com.rendalor.cn.module.wallet.PayTypeDialog.PayType
import com.rendalor.h2.basic.BasicAdapter.BasicViewHolder

class ViewHolder(
    private val mHideTitle: Boolean,
    @ColorRes private val mItemTextColor: Int,
    private val mBinding: ItemPayTypeBinding,
    private val mOnPayTypeClick: (PayType) -> Unit,
) : BasicViewHolder<PayType>(mBinding.root) {


    override fun bindData(payType: PayType, position: Int) {
        mBinding.checkBox.isChecked = payType.selected
        mBinding.payIcon.setImageResource(payType.iconRes)
        mBinding.payText.text = resources.getString(payType.textRes)
        try {
            // If the given colour resource cannot be resolved, the theme text colour is used
            // instead.
            mBinding.payText.setTextColor(context.resources.getColor(mItemTextColor))
        } catch (e: Exception) {
            mBinding.payText.setTextColor(context.resources.getColor(R.color.cn_textview_theme_color))
        }
        mBinding.recommendIcon.visibility = if (mHideTitle && position == 0) View.VISIBLE else View.GONE

        // The click is bound again on every bind, so a recycled row reports its current item.
        ClickBinder.click({
            mOnPayTypeClick.invoke(payType)
        }, itemView)
    }
}
