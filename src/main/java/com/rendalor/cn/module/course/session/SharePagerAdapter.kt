/*
 * Supplies the share poster pager with view holders: each inflates the poster item layout and gets
 * a SharePagerViewHolder that carries the fixed item height given at construction.
 */
package com.rendalor.cn.module.course.session

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalor.cn.lite.databinding.ItemPracticeSharePosterInfoBinding
import com.rendalor.h2.basic.BasicAdapter
import poster.SharePosterModel

class SharePagerAdapter constructor(private val itemHeight: Int) : BasicAdapter<SharePosterModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicAdapter.BasicViewHolder<SharePosterModel> {
        val binding = ItemPracticeSharePosterInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SharePagerViewHolder(itemHeight, binding)
    }
}
