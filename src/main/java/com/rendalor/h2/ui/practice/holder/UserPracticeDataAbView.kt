/*
 * Shows today's practice progress against the day's duration and calorie goals, and only for users
 * who are logged in and not anonymous. updateData sets the visibility of the inner data layout.
 * When that visibility is about to flip, it first asks the attached PracticeView to scroll to the
 * top. Both progress percentages are capped at 100 and passed to the progress widget together.
 * Each call first tries the once-per-module page view event and, on both branches, ends by making
 * this view itself visible.
 */
package com.rendalor.h2.ui.practice.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.analytics.PageViewEvent
import app.util.UserManager
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.IncludeUserPracticeDataAbBinding
import com.rendalor.cn.model.UserPracticeDataBean
import com.rendalor.h2.ui.practice.PracticeFragment
import com.rendalor.h2.ui.practice.PracticeView
import com.rendalor.ui.widget.AttributeFrameLayout

class UserPracticeDataAbView @JvmOverloads constructor(
    private val context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AttributeFrameLayout(context, attrs, defStyleAttr) {
    private val binding: IncludeUserPracticeDataAbBinding = IncludeUserPracticeDataAbBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.include_user_practice_data_ab, this, true)
    )
    /**
     * This is set by the host. While it is null, visibility changes happen without any scroll.
     */
    var mIPracticeView: PracticeView? = null

    /**
     * Reflects the inner data layout, not this view, which updateData always makes VISIBLE.
     */
    val visible: Boolean
        get() = binding.practiceDataLayout.visibility == VISIBLE

    fun updateData(bean: UserPracticeDataBean?) {
        trackTodayGoal()
        //已登录
        if (UserManager.isLoggedIn() && !UserManager.isAnonymous()) {
            //之前是gone,跳转到顶部
            if (!visible) {
                if (mIPracticeView != null) mIPracticeView!!.scrollToTop()
            }
            binding.practiceDataLayout.visibility = VISIBLE
            // With a null bean the layout is still shown, but the numbers and progress from the
            // previous call stay.
            if (bean != null) {
                binding.yogaDuration.text = bean.dayPlayTime.toString()
                binding.yogaExpend.text = bean.dayPlayCalorie.toString()
                binding.yogaDurationUnit.text = "/" + bean.todayDuration + "分钟"
                binding.yogaExpendUnit.text = "/" + bean.todayCalories + "千卡"
                // For example, 15 of 30 minutes gives 50, and 45 of 30 gives 150, which is capped
                // to 100. A zero goal makes the float division give Infinity, which is capped to
                // 100. If nothing was played either, it gives NaN, which toInt turns into 0.
                var progress =
                    (bean.dayPlayTime.toFloat() / bean.todayDuration.toFloat() * 100).toInt()
                if (progress > 100) {
                    progress = 100
                }
                var calorieProgress =
                    (bean.dayPlayCalorie.toFloat() / bean.todayCalories.toFloat() * 100).toInt()
                if (calorieProgress > 100) {
                    calorieProgress = 100
                }
                binding.progress.setCurrentProgress(progress, calorieProgress)
            }
        } else {
            //未登录不显示
            if (visible) {
                if (mIPracticeView != null) mIPracticeView!!.scrollToTop()
            }
            binding.practiceDataLayout.visibility = GONE
        }
        this.visibility = VISIBLE
    }

    // 同一模块只上报一次
    private fun trackTodayGoal() {
        if (PracticeFragment.selectedDateList.contains("今日目标")) {
            return
        }
        PracticeFragment.selectedDateList.add("今日目标")
        PageViewEvent.withPageId("600009")
            .withPageInfo("今日目标")
            .send()
    }
}
