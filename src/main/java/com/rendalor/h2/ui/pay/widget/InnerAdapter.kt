/*
 * Inflates one pay-type row per item and, when a row is clicked, sets the selected flag on every
 * item so only the clicked one is true, redraws all rows, then passes the item to the constructor
 * callback. Selection is kept on the items themselves, not in the adapter.
 */
package com.rendalor.h2.ui.pay.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemPayTypeBinding
import com.rendalor.cn.module.wallet.PayTypeDialog.PayType
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.basic.BasicAdapter.BasicViewHolder

class InnerAdapter(
    private val mHideTitle: Boolean,
    private val mOnPayTypeClick: (PayType) -> Unit
) : BasicAdapter<PayType>() {

    @ColorRes
    private var itemTextColor: Int = R.color.cn_textview_theme_color

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasicViewHolder<PayType> {
        val binding = ItemPayTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mHideTitle, itemTextColor, binding) { payType ->
            tList.forEach {
                // Uses ==, so any item equal to the clicked one is selected as well.
                it?.selected = it == payType
            }
            // Rebinds every row so the previously checked box is cleared too.
            notifyDataSetChanged()
            mOnPayTypeClick(payType)
        }
    }
}
