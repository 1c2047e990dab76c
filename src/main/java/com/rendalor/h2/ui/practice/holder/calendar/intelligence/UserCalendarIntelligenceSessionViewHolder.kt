/*
 * Binds a Session item into a row with a cover image, title, duration and calorie line, status
 * dot, practice-status icon and click action. What the row shows depends on the user check
 * UserManager.isVip(), the adapter's isVip and isSessionUnlocked flags, and the session's own
 * available() and isPractice. A click reports an event and sets the practice entrance to 604. It
 * then goes to onSessionPractice when the adapter's isVip is set, and to onSessionClick otherwise.
 */
package com.rendalor.h2.ui.practice.holder.calendar.intelligence

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.analytics.ClickEventBuilder
import app.calendar.IntelligenceSessionListener
import app.util.UserManager
import app.util3.WindowUtil
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemUserCalendarIntelligenceSessionInnerBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.components.analytics.PracticeAnalytics
import com.rendalor.h2.model.Session
import image.ImageLoader
import click.ClickBinder
import java.util.Locale

class UserCalendarIntelligenceSessionViewHolder(
    val mBinding: ItemUserCalendarIntelligenceSessionInnerBinding,
    val mAdapter: UserCalendarIntelligenceSessionAdapter,
    val mListener: IntelligenceSessionListener
) : BasicAdapter.BasicViewHolder<Any>(mBinding) {
    override fun bindData(data: Any?, position: Int) {
        if (data is Session) {

            // A background id of 0 means no placeholder. Otherwise the drawable is sized to its
            // intrinsic bounds before it is passed to the image loader.
            val drawable = if (WindowUtil.getSessionBackground(data.sessionId) == 0) null else resources.getDrawable(WindowUtil.getSessionBackground(data.sessionId))
            drawable?.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            ImageLoader.load(mBinding.cover, data.logoCover, drawable)
            mBinding.vipIcon.setVisibility(if (data.isVip) View.VISIBLE else View.GONE)
            mBinding.titleText.setText(data.title)
            // With calories, the calorie text follows the duration and its wider unit; for
            // example, 150 adds "150千卡". Locale.CHINA fixes the number format. Without calories,
            // only the duration shows.
            if (data.calorie > 0) {
                mBinding.contentText.setText(
                    String.format(
                        "%s%s",
                        data.getDisplayDurationUnit("分钟  "),
                        String.format(Locale.CHINA, "%d千卡", data.calorie)
                    )
                )
            } else {
                mBinding.contentText.setText(data.getDisplayDurationUnit("分钟"))
            }
            val isPlayVip = UserManager.isVip()
            val isVip = mAdapter.getIsVip()
            val itemBackground = mBinding.statusView.background
            // Adapter isVip with a member user gives E5C795, adapter isVip with a non-member gives
            // 8CA5FF, and adapter isVip false gives FF9FAC.
            if (itemBackground is GradientDrawable && context != null) {
                itemBackground.setColor(
                    context.resources
                        .getColor(
                            if (isVip) if (isPlayVip) R.color.color_E5C795 else R.color.color_8CA5FF else R.color.color_FF9FAC
                        )
                )
                mBinding.statusView.background = itemBackground
            }
            // The row is locked when the session is unavailable, or when the adapter isVip is set
            // but isSessionUnlocked is not. For example, an available session with isVip true and
            // isSessionUnlocked false shows the gray lock. Otherwise a session that is not in
            // practice shows the normal unselected icon.
            val resId: Int = if (data.available() && (!mAdapter.getIsVip() || mAdapter.isSessionUnlocked)) {
                if (data.isPractice)
                    // For a session in practice, a false adapter isVip gives the period icon, a
                    // member user gives the vip icon, and any other case gives the normal icon.
                    if (!mAdapter.getIsVip()) R.drawable.img_base_period_selected
                    else if (isPlayVip) R.drawable.img_base_vip_selected
                    else R.drawable.img_base_normal_selected
                else R.drawable.img_base_normal_unselected
            } else {
                R.drawable.icon_session_lock_gray
            }
            mBinding.practiceStatusIcon.setImageResource(resId) // 状态
            // The whole row is clickable even when it shows the lock. The position used is the one
            // captured at bind time.
            ClickBinder.bindClick(
                { view: View? ->
                    ClickEventBuilder.factory.create(600007)
                        .withSourceId(data.sessionId)
                        .report()
                    PracticeAnalytics.setEntrance(604)
                    if (mAdapter.getIsVip()) mListener.onSessionPractice(position, data)
                    else mListener.onSessionClick(data)
                },
                mBinding.root
            )
        }
    }

}
