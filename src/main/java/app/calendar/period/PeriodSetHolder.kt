/*
 * Shows a tappable row only when all of these hold: the day allows the period-set view, a current
 * user exists, that user's gender is not 1, and periodInfo is empty. Every other case hides the
 * root.
 */
package app.calendar.period

import android.content.Context
import android.view.View
import com.rendalor.cn.lite.databinding.IncludeUserCalendarPeriodSetBinding
import com.rendalor.h2.model.UserCalendarForm
import com.rendalor.h2.ui.practice.calendar.period.PeriodSettingActivity
import app.util.UserManager
import click.ClickBinder

class PeriodSetHolder(private val binding: IncludeUserCalendarPeriodSetBinding, private val context: Context) {

    fun bind(userCalendarForm: UserCalendarForm) {
        if (userCalendarForm.dayCanShowPeriodSetView() &&
                UserManager.getCurrentUser()!=null&&
                UserManager.getCurrentUser().gender !=1) {
            if (userCalendarForm.userCalendarBean.periodInfo.isEmpty) {
                binding.root.visibility = View.VISIBLE
                ClickBinder.bindClick({
                    // When redirectIfAnonymous returns true, the tap stops here; otherwise
                    // PeriodSettingActivity starts with the FROM_TYPE_PRACTICE source string.
                    if (UserManager.redirectIfAnonymous(context)) {
                        return@bindClick
                    }
                    context.startActivity(PeriodSettingActivity.createIntent(context, "FROM_TYPE_PRACTICE"))
                }, binding.root)
            } else
                binding.root.visibility = View.GONE
        } else
            binding.root.visibility = View.GONE
    }
}
