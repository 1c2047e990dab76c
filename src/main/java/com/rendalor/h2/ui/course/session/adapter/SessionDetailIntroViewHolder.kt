/*
 * Binds the header row of a session detail list. It builds a tag list for the title and fills in
 * level, duration, calories, participant count, labels and practice effect. It also feeds an
 * optional horizontal info list into a nested adapter. The nested RecyclerView is set up once in
 * the init blocks, and each bindData call rebuilds tags and info items from the Session it is
 * given.
 */
package com.rendalor.h2.ui.course.session.adapter

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemSessionDetailIntroBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.CourseInfoHor
import com.rendalor.h2.model.Session
import com.rendalor.h2.ui.course.plan.adapter.InfoHorAdapter
import interaction.ISessionDetailInteraction
import listitem.StyledItemAdapter
import app.util.UserManager

class SessionDetailIntroViewHolder(view: View, private val iSessionDetailInteraction: ISessionDetailInteraction) : BasicAdapter.BasicViewHolder<Session>(
    view
) {
    private val binding: ItemSessionDetailIntroBinding = ItemSessionDetailIntroBinding.bind(itemView)

    /**
     * Nested scrolling is turned off for the inner horizontal list, and the layout manager is set
     * here. Property initializers and init blocks run in the order they are written, so the
     * adapter can only be attached in the second init block, after the adapter property exists.
     */
    init {
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * The click callback ignores both arguments, so tapping an info item does nothing from this
     * holder.
     */
    private val adapter: InfoHorAdapter = InfoHorAdapter { _,_ -> }

    init {
        binding.recyclerView.adapter = adapter
    }

    override fun bindData(data: Session, position: Int) {
        //标签
        val tags = ArrayList<String>()
        if (data.isVip) {
            tags.add("VIP")
        }
        if (data.downloadWrapper.completed()) {
            val completed = context.getString(R.string.cn_session_downloaded_text)
            tags.add(completed)
        }
        if (data.showXmIcon()) {
            tags.add("限免")
        }
        if (data.showYobiIcon()) {
            // The label is the fixed prefix, then the remaining count, then the day unit string.
            // For example, remain_num 3 puts 3 between them.
            val text = String.format("限时%d%s", data.permission.remain_num, resources.getString(R.string.signin_day))
            tags.add(text)
        }

        //标题
        val tagStyle = binding.titleText.itemStyle
        binding.titleText.text = data.title
        // The tag adapter takes the title view's own item style, so the tags are drawn to match
        // it.
        binding.titleText.setTextTag(StyledItemAdapter(context, tags, tagStyle))

        //难度级别
        binding.levelText.text = data.level
        // TextUtils.isEmpty is true for both null and empty, so either one hides the level.
        binding.levelText.visibility = if (TextUtils.isEmpty(data.level)) View.GONE else View.VISIBLE
        //时长
        binding.minuteText.text = data.getDisplayDurationUnit("分钟")
        //卡路里
        binding.calText.text = "${data.calorie}千卡"
        // The calorie text is still set for meditation sessions but is hidden for them.
        binding.calText.visibility = if (data.isMeditation) View.GONE else View.VISIBLE
        //练习人数
        binding.peopleText.text = "${data.practicePerson}人练习"
        //标签
        binding.courseTags.setTagList(data.labelList)
        binding.courseTags.visibility = if (data.labelList.isEmpty()) View.GONE else View.VISIBLE
        //练习效果
        binding.introText.text = data.practiceEffect

        //信息
        val infoList = ArrayList<CourseInfoHor>()
        // Only the practice suggestion produces an info item here, so the list holds at most one
        // entry.
        if (data.practiceSuggest.isNotEmpty()) {
            val bgColor = resources.getColor(R.color.yoga_base_5_color)
            infoList.add(CourseInfoHor(data,bgColor,R.drawable.icon_yoga_plan_practice_suggest,"练习建议",data.practiceSuggest,data.practiceSuggest))
        }
        // When the list is empty the adapter is not given new items; the inner list is only
        // hidden.
        if (infoList.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            adapter.setItems(infoList)
        } else {
            binding.recyclerView.visibility = View.GONE
        }
        // An available detail-page operation always shows the participant count. Otherwise a VIP
        // user sees it, and a non-VIP user has it hidden on VIP sessions. No other case in this
        // method changes it.
        if (data.detailPageOperate.available()) {
            binding.peopleText.visibility = View.VISIBLE
            return
        }else {
            if (UserManager.isVip()) {
                //VIP用户 都显示练习人数
                binding.peopleText.visibility = View.VISIBLE
            }else {
                //普通用户
                if (data.isVip) {
                    binding.peopleText.visibility = View.GONE
                }
            }
        }
    }
}
