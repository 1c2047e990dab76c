/*
 * Binds a plan's intro header: title with label tags, session count, level, calories, practice
 * count, tag list, effect text and a horizontal row of info cards. The row's InfoHorAdapter is
 * built once per holder, and bindData only replaces its items. Card taps are reported through
 * reportInfoClick, which ignores the non-tap calls made on each bind.
 */
package com.rendalor.h2.ui.course.plan.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ClickEventBuilder
import app.plan.detail.PayJumpListener
import app.util.UserManager
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemYogaPlanIntroBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.CourseInfoHor
import com.rendalor.h2.model.Plan
import listitem.StyledItemAdapter

class YogaPlanIntroHolder(view: View, private val listener: PayJumpListener) :
    BasicAdapter.BasicViewHolder<Plan>(view) {
    val binding = ItemYogaPlanIntroBinding.bind(itemView)
    private lateinit var infoAdapter: InfoHorAdapter

    /**
     * The inner list is set up here rather than in bindData, so each rebind reuses the same
     * adapter and layout manager.
     */
    init {
        binding.recyclerView.apply {
            infoAdapter = InfoHorAdapter { t, click ->
                reportInfoClick(t.course as Plan, t, click)
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = infoAdapter
        }

    }

    override fun bindData(t: Plan, position: Int) {
        binding.run {
            val labels = arrayListOf<String>()
            if (t.isVip) {
                labels.add("VIP")
            }
            if (t.showXmIcon()) {
                labels.add("限免")
            }
            // The time-limited label needs both the exchange flag and a positive remain_num, and
            // it shows remain_num as its number.
            if (t.showYobiExchange() && t.permission.remain_num > 0) {
                labels.add(String.format("限时%d%s", t.permission.remain_num, resources.getString(R.string.signin_day)))
            }
            tvTitle.text = t.title
            tvTitle.setTextTag(StyledItemAdapter(context, labels, tvTitle.itemStyle))
            tvClass.text = "${t.sessionCount}节"
            tvLevel.text = t.level
            tvLevel.visibility = if (t.level.isEmpty()) View.GONE else View.VISIBLE
            tvCal.visibility = if (t.calorie > 0) View.VISIBLE else View.GONE
            tvCal.text = "${t.calorie}千卡"
            tvPeople.text = "${t.practicePerson}人练习"
            courseTag.setTagList(t.labelList)
            courseTag.visibility = if (t.labelList.isEmpty()) View.GONE else View.VISIBLE
            tvIntro.text = t.practiceEffect
            val list = arrayListOf<CourseInfoHor>()
            val practiceSuggest = t.practiceSuggest
            // Only a non-empty practice suggestion makes a card, so the list holds zero or one
            // item; the text goes in both as content and as the last argument.
            if (practiceSuggest.isNotEmpty()) {
                list.add(
                    CourseInfoHor(
                        t, resources.getColor(R.color.yoga_base_5_color),
                        R.drawable.icon_yoga_plan_practice_suggest, "练习建议", t.practiceSuggest, t.practiceSuggest
                    )
                )
            }
            // An empty list hides the row without calling setItems, so the adapter keeps the items
            // it had before.
            if (list.isNotEmpty()) {
                recyclerView.visibility = View.VISIBLE
                infoAdapter.setItems(list)
            } else {
                recyclerView.visibility = View.GONE
            }
            // The practice count shows for any non-VIP plan. For a VIP plan it shows when
            // detailPageOperate has a title, and otherwise only when the current user is VIP; a
            // missing user hides it.
            if (t.isVip) {
                if (t.detailPageOperate.title.isNotEmpty()) {
                    tvPeople.visibility = View.VISIBLE
                } else {
                    if (UserManager.getCurrentUser()?.userIsVip() == true) {
                        tvPeople.visibility = View.VISIBLE
                    } else {
                        tvPeople.visibility = View.GONE
                    }
                }
            } else {
                tvPeople.visibility = View.VISIBLE
            }
        }
    }

    private fun reportInfoClick(t: Plan, info: CourseInfoHor, click: Boolean) {
        // Only taps are reported, with the card title as the source url and the plan's programId
        // as the source id.
        if (click) {
            ClickEventBuilder.factory.create(600011)
                .withSourceUrl(info.title)
                .withSourceId(t.programId)
                .report()
        }
    }
}
