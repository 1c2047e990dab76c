/*
 * Binds one row of the payment-method list: its icon, its name, an optional discount line and a
 * check box marking the current choice. The selection is not stored per row. Each row compares its
 * PayType with the LiveData it shares with the sheet. A tap writes the row's PayType to that
 * LiveData and rebinds every row, so the check mark moves to the tapped row.
 */
package com.rendalor.h2.ui.pay.virtual

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.rendalor.cn.lite.databinding.ItemPaymentTypeBinding
import com.rendalor.cn.module.wallet.PayTypeDialog.PayType
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.basic.BasicAdapter.BasicViewHolder
import click.ClickBinder

// The names this holder reads for the binding's views.
private val ItemPaymentTypeBinding.payText get() = tvPay
private val ItemPaymentTypeBinding.guideInfoText get() = tvGuideInfo

class ViewHolder internal constructor(private val binding: ItemPaymentTypeBinding, private val payTypeLiveData: MutableLiveData<Any>, private val adapter: BasicAdapter<Any>) : BasicViewHolder<Any>(binding.root) {
    override fun bindData(data: Any, position: Int) {
        if (context == null) return
        if (data is PayType) {
            // Uses equality, so only the row whose PayType equals the stored value is checked.
            binding.checkBox.isChecked = payTypeLiveData.value == data
            binding.payIcon.setImageResource(data.iconRes)
            // A nameRes of 0 means there is no string resource, so the plain name is shown
            // instead.
            binding.payText.text = if (data.nameRes == 0) data.name else resources.getString(data.nameRes)
            val guideInfo = data.discount
            if (!TextUtils.isEmpty(guideInfo)) {
                binding.guideInfoText.text = guideInfo
                binding.guideInfoText.visibility = View.VISIBLE
            } else {
                binding.guideInfoText.visibility = View.GONE
            }
            ClickBinder.bind(ClickBinder.ClickListener<View> {
                payTypeLiveData.value = data
                // Rebinding all rows is what clears the check mark on the row selected before.
                adapter.notifyDataSetChanged()
            }, itemView)
        }
    }
}
