/*
 * Shows each CloseAccountEntity.Text as one list item. Each view holder is inflated from
 * ItemCloseAccountBinding, and binding copies the item's text into describeText.
 */
package com.rendalor.cn.module.account

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalor.cn.lite.databinding.ItemCloseAccountBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.CloseAccountEntity

/**
 * 注销账户描述
 */
class CloseAccountAdapter : BasicAdapter<CloseAccountEntity.Text>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloseAccountViewHolder {
        return CloseAccountViewHolder(ItemCloseAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class CloseAccountViewHolder(val binding: ItemCloseAccountBinding) : BasicViewHolder<CloseAccountEntity.Text>(binding) {

        override fun bindData(item: CloseAccountEntity.Text?, position: Int) {
            // A null item returns early, so a recycled holder keeps whatever text it showed
            // before.
            item ?: return
            binding.describeText.text = item.text
        }
    }
}
