/*
 * Base view holder for onboarding option rows that restyles a row to show whether it is selected.
 * Subclasses bind the data and then call applySelectedState with the row root. The holder keeps
 * the shared selection set, the callback and the owning adapter so that a click can change the
 * selection and refresh the list.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.onboard.question.OnboardQuestionCallback
import com.rendalor.cn.lite.R
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.basic.BasicAdapter

abstract class Ob9OptionBasicViewHolder(
    private val mContext: Context,
    protected val mBinding: ViewBinding,
    protected val mCheckbox: Boolean,
    protected val mQuestionValueSet: MutableSet<ObQuestionOptionBean>,
    protected val mOptionListener: OnboardQuestionCallback,
    protected val mOb9OptionAdapter: Ob9OptionBasicAdapter,
    protected val mQuestionKey: String
) : BasicAdapter.BasicViewHolder<ObQuestionOptionBean>(mBinding) {

    /**
     * Chooses the check icon, text colours, background fill and border for the selected or
     * unselected state, then applies them to whichever of the known child views exist. A missing
     * view is skipped, and any exception is printed rather than thrown, so a styling failure does
     * not break binding.
     */
    protected fun applySelectedState(view: View, selected: Boolean) {
        try {
            val ivCheckRes = if (selected) R.drawable.ic_checked_ob9 else R.drawable.ic_no_checked
            val strokeColor =
                if (selected) mContext.resources.getColor(R.color.color_8269FB) else mContext.resources.getColor(R.color.color_F0EFFE)
            val textColorRes =
                if (selected) mContext.resources.getColor(R.color.color_6C60FE) else mContext.resources.getColor(R.color.cn_textview_normal_color)
            val subTitleTextColorRes =
                if (!selected) mContext.resources.getColor(R.color.cn_textview_remind_color) else mContext.resources.getColor(
                    R.color.color_6C60FE
                )
            // Unselected rows get a zero-width stroke, so the border disappears instead of
            // changing colour.
            val strokeWidth = if (selected)
                mContext.resources.getDimension(R.dimen.dp_2)
                    .toInt() else 0
            val bgColor =
                if (selected) mContext.resources.getColor(R.color.color_F0EFFE) else mContext.resources.getColor(R.color.white)

            view.findViewById<ImageView>(R.id.iv_check)?.setImageResource(ivCheckRes)
            view.findViewById<TextView>(R.id.tv_option)?.setTextColor(textColorRes)
            view.findViewById<TextView>(R.id.tv_subtitle)?.setTextColor(subTitleTextColorRes)

            // Only a GradientDrawable background is recoloured; other background types keep their
            // look.
            val itemViewBackground = view.background
            if (itemViewBackground is GradientDrawable) {
                itemViewBackground.setColor(bgColor)
                view.background = itemViewBackground
            }

            // The border is drawn by a separate av_stroke view, so the stroke is set on that
            // view's own background.
            val avStroke = view.findViewById<View>(R.id.av_stroke)
            if (avStroke != null) {
                val avStrokeBackground = avStroke.background
                if (avStrokeBackground is GradientDrawable) {
                    avStrokeBackground.setStroke(strokeWidth, strokeColor)
                    avStroke.background = avStrokeBackground
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
