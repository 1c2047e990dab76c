/*
 * Keeps the plan screen's tab strip and its RecyclerView in step and changes the header as the app
 * bar collapses. Each tab title maps to a range of adapter positions. A tab tap collapses the app
 * bar and smooth-scrolls to the first position of its range, while user scrolling selects the tab
 * whose range holds the first visible item. The suppressScrollSync flag is set by a tap and
 * cleared when scrolling goes idle, so a programmatic scroll does not reselect tabs on the way.
 * setup wires the listeners, and setPlan rebuilds the tabs.
 */
package com.rendalor.h2.ui.course.plan

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityYogaPlanBinding
import com.rendalor.h2.model.Plan
import com.rendalor.h2.widget.TabAlphaOffsetHelper
import com.rendalor.h2.widget.TabAlphaOnOffsetChangedListener
import com.google.android.material.appbar.AppBarLayout

class YogaPlanScrollHelper(private val binding: ActivityYogaPlanBinding) {

    // Tab title -> range of adapter positions belonging to that tab
    private val mTabStripMap = LinkedHashMap<String, IntRange>()
    private var plan: Plan? = null
    /**
     * True from a tab tap until the RecyclerView goes idle; while it is true, onScrolled and
     * syncLastTab leave the tab selection alone.
     */
    private var suppressScrollSync: Boolean = false

    fun setup() {
        initTabAlpha()
        setupRecyclerScroll()
        binding.tabStrip.setOnTabListener { position -> scrollToTab(position) }
    }

    fun setPlan(plan: Plan) {
        this.plan = plan
        refreshTabs()
    }

    fun initTabAlpha() {
        val scrollListener = TabAlphaOnOffsetChangedListener(
            binding.toolbar,
            binding.collapsingToolbarLayout
        ).setNavIconEnabled(false)
        binding.appBarLayout.addOnOffsetChangedListener(scrollListener)
        scrollListener.setScrollCallback(object : TabAlphaOnOffsetChangedListener.ScrollCallback {
            override fun onAlphaChanged(alphaValue: Float) {
                // A fully collapsed toolbar switches to the dark back icon and stops the coach
                // video; a fully expanded one uses the white shadowed icon; values in between
                // change nothing.
                if (alphaValue >= 1f) {
                    binding.ivBack.setImageResource(R.drawable.icon_menu_back_black)
                    hideHeaderBar()
                } else if (alphaValue <= 0f) {
                    binding.ivBack.setImageResource(R.drawable.icon_menu_back_white_shadow)
                }
            }

            override fun onStateChanged(state: Int, appBarLayout: AppBarLayout, verticalOffset: Int) {
                TabAlphaOffsetHelper.applyTabAlpha(this, state, appBarLayout, verticalOffset)
            }
        })
    }

    fun hideHeaderBar() {
        binding.header.coachVideoView.setVisibility(View.GONE)
        binding.header.coachVideoView.pausePlayback()
    }

    fun refreshTabs() {
        val plan = plan ?: return
        mTabStripMap.clear()
        // The intro tab covers position 0. With 4 sessions, createSessionTab(5) extends the last
        // range 0..0 into 1..5 for the schedule tab.
        mTabStripMap["计划介绍"] = IntRange(0, 0)
        mTabStripMap["计划安排"] = createSessionTab(1 + plan.sessions.size)
        binding.tabStrip.setTitleList(ArrayList(mTabStripMap.keys))
    }

    /**
     * Builds the next range right after the last tab's range. With an empty map it returns 0..0
     * whatever offsetCount is, and an offsetCount of 0 gives an empty range that scrollToTab
     * skips.
     */
    fun createSessionTab(offsetCount: Int): IntRange {
        val tabIndex = mTabStripMap.size
        if (tabIndex == 0) {
            return IntRange(0, 0)
        }
        val lastTab = mTabStripMap[mTabStripMap.keys.last()] ?: IntRange(0, 0)
        val nextIndex: Int = lastTab.last + 1
        return IntRange(nextIndex, nextIndex + offsetCount - 1)
    }

    fun scrollToTab(index: Int) {
        suppressScrollSync = true
        binding.appBarLayout.setExpanded(false)
        // The title at this index is the key into mTabStripMap, so titles must stay unique.
        val key = binding.tabStrip.getTitle(index)
        val tabSpan: IntRange? = mTabStripMap[key]
        if (tabSpan != null && !tabSpan.isEmpty()) {
            binding.recyclerView.smoothScrollToPosition(tabSpan.first)
        }
    }

    fun setupRecyclerScroll() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private fun syncLastTab() {
                // When the list can no longer scroll down, the last tab is selected even if the
                // first visible item lies in an earlier range.
                if (!suppressScrollSync && !binding.recyclerView.canScrollVertically(1)) {
                    binding.tabStrip.setTxtTabPosition(mTabStripMap.size - 1, false)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    suppressScrollSync = false
                }
                syncLastTab()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (suppressScrollSync) {
                    return
                }
                val linearLayoutManager =
                    binding.recyclerView.layoutManager as LinearLayoutManager
                val firstPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
                for (entry in mTabStripMap.entries) {
                    val position: Int = mTabStripMap.keys.indexOf(entry.key)
                    // The built ranges do not overlap, so at most one tab matches. A first visible
                    // position outside every range leaves the selection unchanged.
                    if (firstPosition in entry.value) {
                        binding.tabStrip.setTxtTabPosition(position, false)
                    }
                }
                syncLastTab()
            }
        })
    }
}
