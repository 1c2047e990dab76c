package com.rendalor.h2.basic

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages and titles are looked up by position, so both lists, which a subclass assigns, must hold
 * the same number of entries in matching order.
 */
open class BasicFragmentStateAdapter protected constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {
    protected lateinit var fragments: List<Fragment>
    protected lateinit var titles: List<String>

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
