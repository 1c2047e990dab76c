/*
 * Shows the collection section as a horizontal list. The inner RecyclerView and its InnerAdapter
 * are set up once per holder. Each bind replaces the items only when the data is a CollectBean.
 * Every bind first tries to log a page view, but the label check against the shared
 * PracticeFragment.selectedDateList sends it only while that label is absent from the list.
 */
package com.rendalor.h2.ui.practice.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PageViewEvent
import com.rendalor.cn.lite.databinding.ItemMyPracticeCollectionBinding
import com.rendalor.cn.model.bean.CollectBean
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.ui.practice.PracticeFragment

class CollectHolder(binding:ItemMyPracticeCollectionBinding) : BasicAdapter.BasicViewHolder<Any>(binding) {

    private val innerAdapter:InnerAdapter = InnerAdapter()

    init {
        binding.rvCollect.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        binding.rvCollect.adapter = innerAdapter
        binding.rvCollect.isNestedScrollingEnabled = false
    }

    override fun bindData(t: Any, position: Int) {
        trackCollectView()
        // Any other data type leaves the previously shown items in place.
        if (t is CollectBean) {
            innerAdapter.setItems(t.list)
        }
    }

    // 同一模块只上报一次
    private fun trackCollectView(){
        if(PracticeFragment.selectedDateList.contains("我的收藏")){
            return
        }
        PracticeFragment.selectedDateList.add("我的收藏")
        PageViewEvent.withPageId("600009")
            .withPageInfo("我的收藏")
            .send()
    }
}
