/*
 * Links the session detail screen's collapsing app bar, tab strip and RecyclerView, so that
 * tapping a tab scrolls the list to that tab's items and scrolling the list highlights the
 * matching tab. Tab names and the adapter positions they cover live in one insertion-ordered map,
 * and that order is also the tab index order given to the strip. setup attaches the listeners and
 * bindSession fills the map and titles; until then the map is empty and tab taps find nothing. The
 * tabScrolling flag stops list-driven tab selection while a tab-triggered smooth scroll runs.
 */
package com.rendalor.h2.ui.course.session

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivitySessionDetailBinding
import com.rendalor.h2.model.Session
import com.rendalor.h2.widget.TabAlphaOffsetHelper
import com.rendalor.h2.widget.TabAlphaOnOffsetChangedListener
import com.google.android.material.appbar.AppBarLayout

/**
 * 详情页滚动跳转辅助类
 * 负责处理AppBarLayout滚动效果、Tab与列表联动跳转、标题透明度等
 */
class SessionDetailScrollHelper(var binding: ActivitySessionDetailBinding) {

    private var session: Session? = null
    /**
     * True from a tab tap until the list next goes idle, so onScrolled does not move the highlight
     * onto the tabs passed during the smooth scroll.
     */
    private var tabScrolling = false
    /**
     * Maps a tab title to the adapter positions it covers, e.g. 课程介绍 -> 0..0 and 动作列表 -> 1..1; a
     * key's insertion index is its tab index.
     */
    private var mTabStripMap = LinkedHashMap<String, IntRange>()

    fun setup() {
        // 绑定标题透明度监听
        bindToolbarAlpha()
        // 绑定列表滚动监听
        attachScrollListener()
        // tab 监听
        binding.tabStrip.setOnTabListener { scrollToTab(it) }
    }

    // 绑定标题透明度监听
    private fun bindToolbarAlpha() {
        val listener = TabAlphaOnOffsetChangedListener(binding.toolbar, binding.collapsingToolbarLayout).setNavIconEnabled(false)
        binding.appBarLayout.addOnOffsetChangedListener(listener)
        listener.setScrollCallback(object : TabAlphaOnOffsetChangedListener.ScrollCallback {
            override fun onAlphaChanged(alpha: Float) {
                when {
                    alpha >= 1f -> binding.backImage.setImageResource(R.drawable.icon_menu_back_black)
                    // Between the two extremes, the icon set at the last extreme stays.
                    alpha <= 0f -> binding.backImage.setImageResource(R.drawable.icon_menu_back_white_shadow)
                }
            }

            override fun onStateChanged(state: Int, layout: AppBarLayout, offset: Int) {
                TabAlphaOffsetHelper.applyTabAlpha(this, state, layout, offset)
            }
        })
    }

    // 从顶部滚动到指定位置
    private fun scrollToTab(position: Int) {
        tabScrolling = true
        binding.appBarLayout.setExpanded(false)
        val tabName = binding.tabStrip.getTitle(position)
        // Titles missing from the map stop here, and an empty range, whose end is below its start,
        // skips the scroll.
        val rangeTab: IntRange = mTabStripMap[tabName] ?: return
        if (!rangeTab.isEmpty()) {
            binding.polymerizeList.smoothScrollToPosition(rangeTab.first)
        }
    }

    // 列表滚动监听
    private fun attachScrollListener() {
        binding.polymerizeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tabScrolling = false
                }
                // Runs after the flag is cleared, so the end of a tab-triggered scroll still
                // selects the last tab when the list has reached its bottom.
                selectLastTabAtBottom()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (!tabScrolling) {
                    val firstPosition = (binding.polymerizeList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    for ((key, value) in mTabStripMap) {
                        // The insertion index matches the tab index because buildTabs passes the
                        // keys to the strip in this same order.
                        val position = mTabStripMap.keys.indexOf(key)
                        if (value.contains(firstPosition)) {
                            binding.tabStrip.setTxtTabPosition(position, false)
                        }
                    }
                    selectLastTabAtBottom()
                }
            }
        })
    }

    private fun selectLastTabAtBottom() {
        // Once the list cannot scroll further down, the final tab is chosen even if its range does
        // not hold the first visible item.
        if (!tabScrolling && !binding.polymerizeList.canScrollVertically(1)) {
            val lastPosition = mTabStripMap.size - 1
            binding.tabStrip.setTxtTabPosition(lastPosition, false)
        }
    }

    fun bindSession(session: Session) {
        this.session = session
        buildTabs()
    }

    private fun buildTabs() {
        val elementSession = session ?: return
        // 生成数据
        mTabStripMap.clear()
        // 1. 课程介绍(占1个位置)
        mTabStripMap["课程介绍"] = IntRange(0, 0)
        // 2. 动作列表/语音引导者（第2个位置）
        if (elementSession.isMeditation) {
            mTabStripMap["语音引导者"] = createTabSpan(1)
        } else {
            if (!elementSession.actionList.isEmpty()) mTabStripMap["动作列表"] = createTabSpan(1)
        }
        binding.tabStrip.setTitleList(ArrayList(mTabStripMap.keys))
    }


    /**
     * Builds the range that follows the last entry: after 0..0, createTabSpan(1) gives 1..1.
     */
    private fun createTabSpan(offsetPosition: Int): IntRange {
        val previousEnd = mTabStripMap.let { map ->
            map[map.keys.last()] ?: IntRange(0, 0)
        }.last
        return IntRange(previousEnd + 1, previousEnd + offsetPosition)
    }
}
