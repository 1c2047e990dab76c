/*
 * Supplies one page per month, each page a LocalPeriodPagerBean bound by PeriodPagerViewHolder.
 * Every page gets the same context, the same listener and one shared RecycledViewPool, so day
 * cells scrolled away on one month's grid can be reused by another month's grid.
 */
package com.rendalor.h2.ui.practice.calendar.period.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalor.cn.lite.databinding.ItemPeriodPagerBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.LocalPeriodPagerBean
import listener.DownloadListener

/**
 * 单月视图
 */
class PeriodPagerAdapter(private val context: Context,private val listener:DownloadListener) : BasicAdapter<LocalPeriodPagerBean>() {

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicViewHolder<LocalPeriodPagerBean> {
        val binding = ItemPeriodPagerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PeriodPagerViewHolder(context,binding,listener,recycledViewPool)
    }
}
