/*
 * Binds one info card: tints its background, fills icon, title and content, and wires a tap that
 * may open a scale dialog. The analytics callback gets false on every bind and true on every tap.
 */
package com.rendalor.h2.ui.course.plan.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemYogaPlanIntroInfoBinding
import com.rendalor.cn.widget.dialog.CommonScaleDialog
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.CourseInfoHor
import click.ClickBinder

class InfoHorViewHolder(view: View, itemCount: Int, private val analyticCall: (CourseInfoHor, Boolean) -> Unit) : BasicAdapter.BasicViewHolder<CourseInfoHor>(view) {
    private val binding = ItemYogaPlanIntroInfoBinding.bind(view)

    /**
     * Width is set once per holder from the count given at construction: a lone card fills the
     * row, otherwise each card is 220dp wide.
     */
    init {
        if (itemCount == 1) {
            binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            binding.root.layoutParams.width = this.resources.getDimension(R.dimen.dp_220)
                .toInt()
        }
    }

    override fun bindData(t: CourseInfoHor, position: Int) {
        // mutate() gives this view its own drawable state, so the color set here stays off other
        // views that share this background.
        val drawable = binding.root.background.mutate() as GradientDrawable
        drawable.setColor(t.backgroundColor)
        binding.ivIcon.setImageResource(t.icon)
        binding.tvTitle.setText(t.title)
        binding.tvContent.text = t.content
        analyticCall.invoke(t, false)
        ClickBinder.click({ _ ->
            if (t.getAny() is String) {
                val items = arrayListOf<CharSequence>()
                items.add(t.content)
                CommonScaleDialog.Builder(context)
                    .setContents(items)
                    .setType(30)
                    .setTopBgRes(R.drawable.ic_plan_details_suggest)
                    .setSubtitle(context.getString(R.string.know_la))
                    .build().show()
            }
            analyticCall.invoke(t, true)
        }, itemView)
    }
}
