/*
 * Lets the user select saved plans and sessions and remove them from the collection. The entity
 * arrives in the launching intent and is handed to the view model, and two pager pages show plans
 * and sessions. Each item's isSelected flag on that shared entity holds the selection. tabType
 * tracks the visible page and drives the select-all toggle and its icon, while the remove button
 * is enabled whenever anything in either list is selected. Removal goes through the view model,
 * and its result comes back as a toast.
 */
package com.rendalor.cn.module.my

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.util3.CommonUtil
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityManageCollectBinding
import com.rendalor.cn.module.my.viewmodel.MyCollectEntity
import com.rendalor.cn.module.my.viewmodel.MyCollectViewModel
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.basic.ViewPagerAdapter
import kotlin.jvm.JvmStatic
import ui.toast.ToastUtils
import click.ClickBinder

/**
 * Description 我的收藏---管理
 */
class ManageCollectActivity : BasicActivity() {
    private var binding: ActivityManageCollectBinding? = null
    private var pagerAdapter: ViewPagerAdapter? = null
    private var collectEntity: MyCollectEntity? = null
    private val viewModel: MyCollectViewModel by viewModels()
    /**
     * Holds 2 for the plans list or 1 for the sessions list. It starts at 2 to match page 0 and is
     * updated in onPageSelected.
     */
    private var tabType = 2
    private var fragments = ArrayList<MyPracticeSubFragment>()

    private val isAllSelected: Boolean
        get() {
            // Checks only the list of the current tab. An empty list, or a tabType other than 1 or
            // 2, counts as all selected. Requires collectEntity to be non-null.
            when (tabType) {
                1 -> {
                    for (session in collectEntity!!.sessions) {
                        if (!session.isSelected) {
                            return false
                        }
                    }
                }

                2 ->
                    for (session in collectEntity!!.plans) {
                        if (!session.isSelected) {
                            return false
                        }
                    }
            }
            return true
        }

    /**
     * true 为空
     */
    private val isSelectionEmpty: Boolean
        get() {
            // Looks at both lists whatever tab is visible, so a selection left on the hidden page
            // still counts as non-empty.
            for (session in collectEntity!!.sessions) {
                if (session.isSelected) {
                    return false
                }
            }
            for (session in collectEntity!!.plans) {
                if (session.isSelected) {
                    return false
                }
            }
            return true
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageCollectBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        observeViewModel()
        // A missing extra, or one that is not a MyCollectEntity, finishes the activity. This also
        // covers createIntent called with null.
        collectEntity = intent.getSerializableExtra("my_collect_entity") as? MyCollectEntity
        if (collectEntity == null) {
            finish()
            return
        }
        // Publishes the entity so the view model works on the same object whose isSelected flags
        // this screen flips.
        viewModel.collectLiveData.value = collectEntity
        initView()
        setupViewPager()
    }

    private fun initView() {
        binding?.run {
            ClickBinder.bind({
                viewModel.cancelCollect()
            }, btnUnCollect)
            ClickBinder.bind({
                finish()
            }, ivBack)
            ClickBinder.bind({
                // Reads the state before flipping it. If every item of the current tab is
                // selected, they are all cleared and the icon shows unchecked. Otherwise all are
                // selected and the icon shows checked.
                val isSelected = isAllSelected
                ivSelectAll.setImageResource(if (isSelected) R.drawable.ic_no_checked else R.drawable.ic_checked)
                when (tabType) {
                    1 -> {
                        for (session in collectEntity!!.sessions) {
                            session.isSelected = !isSelected
                        }
                    }

                    2 ->
                        for (session in collectEntity!!.plans) {
                            session.isSelected = !isSelected
                        }
                }
                // Posts the tab type so observers of refreshListLiveData can redraw that list,
                // then recomputes the remove button.
                viewModel.refreshListLiveData.value = tabType
                updateDeleteButton()
            }, viewSelectAll)
        }
    }

    /**
     * Keeps the remove button enabled only while at least one plan or session is selected, so it
     * must run after any selection change.
     */
    fun updateDeleteButton() {
        binding?.btnUnCollect?.isEnabled = !isSelectionEmpty
    }

    /**
     * 设置viewPager
     */
    private fun setupViewPager() {
        // Clearing first keeps the list from growing if this runs again.
        fragments.clear()
        val titles: MutableList<String> = ArrayList()
        context?.let {
            titles.add(it.getString(R.string.plan_detail_list_text))
            titles.add(it.getString(R.string.course_default_text))
            // Page 0 holds type 2 (plans) and page 1 holds type 1 (sessions), in the same order as
            // the titles. onPageSelected relies on this order when it maps position to tabType.
            val session = MyPracticeSubFragment.newInstance(2, true)
            var pvColumn = MyPracticeSubFragment.newInstance(1, true)
            fragments.add(session)
            fragments.add(pvColumn)
        }
        binding?.run {
            pagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments, titles)
            viewPager.adapter = pagerAdapter
            pstsTab.setViewPager(viewPager)
            viewPager.offscreenPageLimit = 4
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Position 0 gives 2 and any other position gives 1. The icon then reflects
                    // the new tab's own selection.
                    tabType = if (position == 0) 2 else 1
                    val isSelected = isAllSelected
                    ivSelectAll.setImageResource(if (isSelected) R.drawable.ic_checked else R.drawable.ic_no_checked)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        styleTabStrip()
        binding!!.pstsTab.populateTabs()
        pagerAdapter!!.notifyDataSetChanged()
    }

    /**
     * 设置样式
     */
    private fun styleTabStrip() {
        if (binding == null || binding!!.pstsTab == null) {
            return
        }
        val tabStrip = binding!!.pstsTab
        tabStrip.setTextSize(CommonUtil.dpToPx(tabStrip.context, 13f))
        tabStrip.setTextWidth(-1)
        tabStrip.setMaxEms(-1)
        tabStrip.setTextHeight(CommonUtil.dpToPx(tabStrip.context, 28f))
        tabStrip.setTextColor(
            ContextCompat.getColor(this, R.color.cn_textview_remind_color),
            Color.WHITE
        )
        tabStrip.setCurrentTabBackgroundColor(R.drawable.shape_choiceness_tab)
        tabStrip.setTabBackground(R.drawable.shape_choiceness_current_tab2)
    }

    //region 数据监听相关：viewModel与View绑定
    private fun observeViewModel() {
        // A true first value shows the generic success message. Otherwise the second value, which
        // may be null, is shown as the toast text.
        viewModel.resultLiveData.observe(this) { result: Pair<Boolean, String?> ->
            if (result.first) {
                ToastUtils.showToastRes(R.string.operation_suc)
            } else {
                ToastUtils.showToast(result.second)
            }
        }
    }
    //endregion

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            myCollectEntity: MyCollectEntity?
        ): Intent {
            val intent = Intent(context, ManageCollectActivity::class.java)
            // With a null entity no extra is added, and onCreate then finishes the activity.
            if (myCollectEntity != null) {
                intent.putExtra("my_collect_entity", myCollectEntity)
            }
            return intent
        }
    }
}
