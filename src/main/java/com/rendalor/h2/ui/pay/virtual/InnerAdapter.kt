/*
 * Adapter for the payment-type list. It inflates an item binding for each row and hands every
 * holder the same mPayType LiveData along with this adapter.
 */
package com.rendalor.h2.ui.pay.virtual

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.rendalor.cn.lite.databinding.ItemPaymentTypeBinding
import com.rendalor.h2.basic.BasicAdapter

class InnerAdapter( val mPayType: MutableLiveData<Any>) : BasicAdapter<Any>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasicViewHolder<Any> {
        val binding = ItemPaymentTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding,mPayType,this)
    }
}
