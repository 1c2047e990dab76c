/*
 * Fills a no-practice panel for the selected calendar day, choosing one icon and message pair from
 * the day's type and from where the day falls relative to today; hide collapses the panel again.
 */
package calendar2

import android.content.Context
import android.view.View
import app.util3.CommonUtil
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.IncludeUserCalendarNoPracticeBinding
import com.rendalor.h2.model.UserCalendarForm

/**
 * 无练习视图
 * 用于显示无练习状态和不同的提示信息
 */
class NoPracticeView(
    val binding: IncludeUserCalendarNoPracticeBinding,
    val context: Context
) {

    /**
     * 绑定数据
     */
    fun bind(userCalendarForm: UserCalendarForm) {
        binding.root.visibility = View.VISIBLE

        // Today's truncated time is converted from milliseconds to seconds before it is compared
        // with userCalendarSelectDateStamp.
        val nowTimeStamp = CommonUtil.truncateToDay(System.currentTimeMillis()) / 1000
        // The comparison is strictly greater, so a stamp equal to today's value counts as today
        // and falls through to the else branch.
        val isFuture = userCalendarForm.userCalendarSelectDateStamp > nowTimeStamp
        val isRest = userCalendarForm.userCalendarDateInfoBean.dateType == 3

        // Order matters: a day with dateType 3 shows the leave message even when it lies in the
        // future.
        when {
            // 请假日
            isRest -> {
                binding.noPracticeIcon.setImageResource(R.drawable.img_user_calendar_leave_today)
                binding.noPracticeText.setText(context.getString(R.string.leave_today))
            }
            // 未来日期
            isFuture -> {
                binding.noPracticeIcon.setImageResource(R.drawable.img_user_calendar_practice_to_be_added)
                binding.noPracticeText.setText(context.getString(R.string.can_add_plan_in_today))
            }
            // 当天或过去的日期
            else -> {
                binding.noPracticeIcon.setImageResource(R.drawable.img_user_calendar_no_practice_on_the_day)
                binding.noPracticeText.setText(context.getString(R.string.no_practice_on_the_day))
            }
        }
    }

    /**
     * 隐藏视图
     */
    fun hide() {
        binding.root.visibility = View.GONE
    }
}
