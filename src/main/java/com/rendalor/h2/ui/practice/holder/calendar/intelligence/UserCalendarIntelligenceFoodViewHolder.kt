/*
 * Binds a Food item into a meal row that shows either the breakfast, lunch and dinner text or one
 * of two cover layouts. UserManager.isVip() decides between content and cover. The adapter's own
 * getIsVip() flag only picks the icon set and the status color. For non-members, the adapter's
 * isPeriod and isFoodVisible flags choose which cover appears. Both covers report a click event
 * and open the unlock pay screen.
 */
package com.rendalor.h2.ui.practice.holder.calendar.intelligence

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.analytics.ClickEventBuilder
import app.util.UserManager
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemUserCalendarIntelligenceFoodInnerBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Food
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity
import click.ClickBinder

class UserCalendarIntelligenceFoodViewHolder(
    val mBinding: ItemUserCalendarIntelligenceFoodInnerBinding,
    val mAdapter: UserCalendarIntelligenceSessionAdapter
) : BasicAdapter.BasicViewHolder<Any>(mBinding) {
    override fun bindData(data: Any?, position: Int) {
        // Anything other than Food returns early, so a recycled row keeps the views and click
        // handler from its last bind.
        if (data !is Food) return
        if (UserManager.isVip()) {
            val isVip = mAdapter.getIsVip()
            mBinding.contentLayout.setVisibility(View.VISIBLE)
            mBinding.coverFootLayout.setVisibility(View.GONE)
            mBinding.coverSingleLayout.setVisibility(View.GONE)

            // The vip or period icon set follows the adapter flag, not the user check on the outer
            // branch.
            mBinding.breakfastIcon.setImageResource(if (isVip) R.drawable.icon_breakfast_vip else R.drawable.icon_breakfast_period)
            mBinding.lunchIcon.setImageResource(if (isVip) R.drawable.icon_lunch_vip else R.drawable.icon_lunch_period)
            mBinding.dinnerIcon.setImageResource(if (isVip) R.drawable.icon_dinner_vip else R.drawable.icon_dinner_period)
            mBinding.breakfastText.setText(formatFoodLines(data.breakfast))
            mBinding.lunchText.setText(formatFoodLines(data.lunch))
            mBinding.dinnerText.setText(formatFoodLines(data.dinner))
            val drawable = mBinding.contentStatus.background
            // The background is recolored in place only when it is a GradientDrawable; any other
            // drawable keeps its current color.
            if (drawable is GradientDrawable && context != null) {
                drawable.setColor(context.resources.getColor(if (isVip) R.color.color_E5C795 else R.color.color_FF9FAC))
                mBinding.contentStatus.background = drawable
            }
        } else {
            // Either flag shows the foot cover; only when both are false does the single cover
            // appear.
            if (mAdapter.isPeriod || mAdapter.isFoodVisible) {
                mBinding.contentLayout.setVisibility(View.GONE)
                mBinding.coverFootLayout.setVisibility(View.VISIBLE)
                mBinding.coverSingleLayout.setVisibility(View.GONE)
            } else {
                mBinding.contentLayout.setVisibility(View.GONE)
                mBinding.coverFootLayout.setVisibility(View.GONE)
                mBinding.coverSingleLayout.setVisibility(View.VISIBLE)
            }
        }
        // The handler is bound to both covers on every bind, including when the content layout is
        // showing and the covers are gone.
        ClickBinder.bindClick(
            { view: View? ->
                ClickEventBuilder.factory.create(600008)
                    .withPageInfo("食谱")
                    .report()
                context.startActivity(
                    PerfectTargetSkuPayActivity.createUnlockIntent(
                        context, true
                    )
                )
            },
            mBinding.coverFootLayout,
            mBinding.coverSingleLayout
        )
    }

    /**
     * Splits on commas and joins the pieces with newlines, with no trailing newline. For example,
     * "egg,milk,bread" becomes three lines. Spaces are kept, so "a, b" gives "a" and " b". An
     * empty input yields an empty string.
     */
    fun formatFoodLines(food: String): String {
        var lines = food.split(",")
        var text = ""
        if (lines.isNotEmpty()) {
            for (i in lines.indices) {
                text += if (i == lines.size - 1) lines[i] else lines[i] + "\n"
            }
        }
        return text
    }
}
