/*
 * Shows the "practised" screen as two pager tabs backed by an activity-scoped MyCollectViewModel,
 * which the child pages share. onCreateView builds the pager and then observes collectLiveData.
 * Every onResume shows the loading view and asks the view model to reload. Each emission hides the
 * loading view, but only the first one picks the starting tab: the view model's position if set,
 * otherwise the entity's empty type. Later emissions leave the user's tab alone.
 */
package com.rendalor.cn.module.my

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.loading.PageLoadingHelper
import app.util3.CommonUtil
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.FragmentMyPracticeBinding
import com.rendalor.cn.module.my.viewmodel.MyCollectEntity
import com.rendalor.cn.module.my.viewmodel.MyCollectViewModel
import com.rendalor.h2.basic.BasicFragment
import com.rendalor.h2.basic.ViewPagerAdapter
import java.util.ArrayList

/**
 * 我的-> 练过
 */
class MyPracticeFragment : BasicFragment() {
    /**
     * Scoped to the activity, so the child pages and any other fragment in the same activity read
     * the same instance.
     */
    private val viewModel: MyCollectViewModel by activityViewModels()

    private val subFragments = ArrayList<MyPracticeSubFragment>()
    private var adapter: ViewPagerAdapter? = null

    lateinit var mBinding: FragmentMyPracticeBinding
    /**
     * Wraps the page in loading, error and empty states, with R.id.cl_main as the content view.
     */
    var statusLayout: PageLoadingHelper? = null
    /**
     * Set to false after the first collectLiveData emission, so that reloads in later onResume
     * calls never move the pager.
     */
    private var initialSelect = true

    private fun initViewPager() {

        // The overridden check shows loading and reloads when the base check passes, and always
        // returns true.
        statusLayout = object : PageLoadingHelper(mBinding.root, R.id.cl_main) {
            override fun isNetworkConnected(): Boolean {
                if (super.isNetworkConnected() && statusLayout != null) {
                    statusLayout?.showLoading()
                    viewModel.loadCollectList()
                }
                return true
            }
        }
        subFragments.clear()
        val tabs = mutableListOf<String>()
        // Tabs and pages are added only when the fragment has a context; without one the adapter
        // gets two empty lists.
        context?.let {
            tabs.add(it.getString(R.string.plan_detail_list_text))
            tabs.add(it.getString(R.string.course_default_text))
            // Tab 0 shows type 2 and tab 1 shows type 1, the order that mapTypeToIndex relies on.
            val planFragment = MyPracticeSubFragment.newInstance(2)
            val sessionFragment = MyPracticeSubFragment.newInstance(1)
            subFragments.add(planFragment)
            subFragments.add(sessionFragment)
        }
        adapter = ViewPagerAdapter(childFragmentManager, ArrayList<Fragment>(subFragments), tabs)

        mBinding.viewPager.adapter = adapter
        mBinding.tabStrip.setViewPager(mBinding.viewPager)
        // A limit of 4 is above the page count of 2, so neither page is destroyed when the user
        // swipes.
        mBinding.viewPager.offscreenPageLimit = 4

        styleTabStrip()

        // Runs after styleTabStrip, so the tabs are built once the style values are set.
        mBinding.tabStrip.populateTabs()

        adapter!!.notifyDataSetChanged()
    }

    private fun selectTab(entity: MyCollectEntity) {
        statusLayout?.hideLoading()

        if (initialSelect) {
            // A position of -1 means none is stored; a position of 1, for example, maps to index
            // 1, the second tab.
            if (viewModel.position != -1) {
                mBinding.viewPager.setCurrentItem(
                    mapTypeToIndex(viewModel.position), false
                )
            } else {
                mBinding.viewPager.setCurrentItem(entity.getEmptyType(), false)
            }

            initialSelect = false
        }
    }

    private fun styleTabStrip() {
        mBinding.tabStrip.apply {
            // Text size and height are given in dp and converted to pixels for the current
            // context.
            setTextSize(CommonUtil.dpToPx(context, 13f))
            setTextWidth(LinearLayout.LayoutParams.MATCH_PARENT)
            setMaxEms(-1)
            setTextHeight(CommonUtil.dpToPx(context, 28f))
            setTextColor(ContextCompat.getColor(requireContext(), R.color.cn_textview_remind_color), Color.WHITE)
            setCurrentTabBackgroundColor(R.drawable.shape_choiceness_tab)
            setTabBackground(R.drawable.shape_choiceness_current_tab2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMyPracticeBinding.inflate(inflater, container, false)
        initViewPager()
        observeViewModel()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        statusLayout?.showLoading()
        viewModel.loadCollectList()
    }

    private fun observeViewModel() {
        viewModel.collectLiveData.observe(viewLifecycleOwner) {
            selectTab(it)
        }
    }

    /**
     * 将 type 字段 (2,1) 映射到 subFragments 的下标 (0,1)
     */
    private fun mapTypeToIndex(type: Int): Int {
       // Any type other than 1 or 2 falls back to the first tab.
       return when(type) {
            2 -> 0
           1 -> 1
           else -> 0
       }
    }

    companion object {
        @JvmStatic
        fun newInstance() : MyPracticeFragment {
            val bundle = Bundle()
            MyPracticeFragment().apply {
                arguments = bundle
                return this
            }
        }
    }
}
