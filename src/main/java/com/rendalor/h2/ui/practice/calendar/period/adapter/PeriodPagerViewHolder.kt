/*
 * Fills one month page. Each bind installs a seven-column grid with a new PeriodCalendarAdapter
 * and hands it the month's calendarList. With every cell spanning one column, list index i lands
 * in column i mod 7; for example, index 9 goes to row 1, column 2.
 */
package com.rendalor.h2.ui.practice.calendar.period.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalor.cn.lite.databinding.ItemPeriodPagerBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.LocalPeriodPagerBean
import listener.DownloadListener

class PeriodPagerViewHolder(private val context: Context,private val binding:ItemPeriodPagerBinding,
                            private val listener: DownloadListener,
                            private val recycledViewPool: RecyclerView.RecycledViewPool) : BasicAdapter.BasicViewHolder<LocalPeriodPagerBean>(binding) {

    override fun bindData(t: LocalPeriodPagerBean?, position: Int) {
        if (t == null) {
            return
        }
        binding.pagerRecycler.layoutManager = GridLayoutManager(context,7)
        val adapter = PeriodCalendarAdapter(listener)
        binding.pagerRecycler.adapter = adapter
        // With nested scrolling turned off, this inner grid does not take part in nested scrolling
        // with its parent.
        binding.pagerRecycler.isNestedScrollingEnabled = false
        // The pool is created by PeriodPagerAdapter and shared by all of its pages.
        binding.pagerRecycler.setRecycledViewPool(recycledViewPool)
        adapter.setItems(t.calendarList)
    }

}
