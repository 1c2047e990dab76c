/*
 * Shows collected items in a horizontal strip and handles each item by its type. Type 1 opens a
 * session detail page and gets a placeholder image from WindowUtil.getSessionBackground. Type 2
 * opens a plan page. Any other type shows only its cover and title and has no click action. Click
 * handling is set again on every bind, so a recycled row never keeps the target of the item it
 * showed before.
 */
package com.rendalor.h2.ui.practice.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.AppNavigator
import app.util3.CommonUtil
import app.util3.WindowUtil
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemCollectDataBinding
import com.rendalor.cn.model.bean.CollectionData
import com.rendalor.h2.basic.BasicAdapter
import image.ImageLoader
import click.ClickBinder
import click.ClickBinder.ClickListener

class InnerAdapter : BasicAdapter<CollectionData>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasicViewHolder<CollectionData> {
        return InnerHolder(ItemCollectDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class InnerHolder(val binding:ItemCollectDataBinding) : BasicAdapter.BasicViewHolder<CollectionData>(binding) {

        override fun bindData(t: CollectionData, position: Int) {
            var listener: ClickListener<View>? = null
            var category : String? = null
            when (t.type) {
                1 -> {
                    // The parsed id is used only for the placeholder lookup; navigation still
                    // passes the raw string id.
                    val id = CommonUtil.parseIntSafe(t.id)
                    listener = ClickListener<View> { view -> onCourseClick(t, view) }
                    category = context.getString(R.string.course_default_text)
                    // A resource id of 0 means there is no background, so the loader gets a null
                    // placeholder. Otherwise the drawable's bounds are set from its own intrinsic
                    // size before it is handed over.
                    val d = if (WindowUtil.getSessionBackground(id)==0) null else resources.getDrawable(WindowUtil.getSessionBackground(id))
                    d?.setBounds(0,0,d.intrinsicWidth,d.intrinsicHeight)
                    ImageLoader.loadWithPlaceholder(binding.logoCover,t.logoCover,d)
                }
                2 -> {
                    listener = ClickListener<View> { view -> onPlanClick(t, view) }
                    category = context.getString(R.string.plan_detail_list_text)
                    ImageLoader.load(binding.logoCover,t.logoCover)
                }
                else -> {
                    // The category stays null on this path, which clears any category text left on
                    // a recycled row.
                    ImageLoader.load(binding.logoCover,t.logoCover)
                }
            }
            binding.title.text = t.title
            if (listener != null) {
                // Only types 1 and 2 get a click binding.
                ClickBinder.bind(listener, binding.root)
            } else {
                // Unknown types clear any click handler left by a recycled item.
                binding.root.setOnClickListener(null)
                binding.root.isClickable = false
            }
            binding.category.text = category
        }

        /**
         * The click handlers take the item from the bind call that created them, so each one opens
         * the item it was bound with.
         */
        private fun onCourseClick(t: CollectionData, view: View){
            AppNavigator.openSessionDetail(context, t.id, 0)
        }

        private fun onPlanClick(t: CollectionData, view: View){
            AppNavigator.openYogaPlan(context, t.id, 1, 0)
        }

    }

}
