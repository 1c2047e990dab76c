/*
 * Shows or hides a calendar overlay held in a view binding. Once it is shown, a click anywhere on
 * its root reports click event 600008 with page info and then starts PerfectTargetSkuPayActivity
 * from the stored context.
 */
package calendar2

import android.content.Context
import android.view.View
import app.analytics.ClickEventBuilder
import com.rendalor.cn.lite.databinding.IncludeUserCalendarMaskBinding
import com.rendalor.h2.model.UserCalendarForm
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity
import click.ClickBinder

/**
 * 日历遮罩视图
 * 点击后跳转到付费页
 */
class CalendarMaskView(
    val binding: IncludeUserCalendarMaskBinding,
    val context: Context
) {

    /**
     * 显示遮罩
     */
    fun show(userCalendarForm: UserCalendarForm) {
        binding.root.visibility = View.VISIBLE

        // 点击跳转付费页
        ClickBinder.bindClick ({ onMaskClick(it) }, binding.root)
    }

    /**
     * 隐藏遮罩
     */
    fun hide() {
        binding.root.visibility = View.GONE
    }

    /**
     * 遮罩点击事件
     */
    private fun onMaskClick(view: View) {
        // 数据埋点
        ClickEventBuilder.factory.create(600008).withPageInfo("蒙层").report()
        // 跳转到付费页
        context.startActivity(PerfectTargetSkuPayActivity.createIntent(context, true, null))
    }
}
