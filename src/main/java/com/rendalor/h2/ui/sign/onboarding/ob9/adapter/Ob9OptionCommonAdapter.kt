/*
 * Adapter that inflates one of several option row layouts, chosen by the question type given at
 * construction, and binds each row with Ob9OptionCommonViewHolder. All rows of one adapter use the
 * same layout because viewType is ignored. Each holder receives this adapter so it can trigger a
 * full refresh after a click.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.onboard.question.OnboardQuestionCallback
import com.rendalor.cn.lite.databinding.ItemOb9OptionIconBinding
import com.rendalor.cn.lite.databinding.ItemOb9OptionImageBinding
import com.rendalor.cn.lite.databinding.ItemOb9OptionImageGradientBinding
import com.rendalor.cn.lite.databinding.ItemOb9OptionSubtitleBinding
import com.rendalor.cn.lite.databinding.ItemOb9OptionTextBinding
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.basic.DefaultViewHolder

class Ob9OptionCommonAdapter(
    context: Context, optionListener: OnboardQuestionCallback,
    checkbox: Boolean, questionValueSet: MutableSet<ObQuestionOptionBean>,
    questionType: Int, questionKey: String
) : Ob9OptionBasicAdapter(
    context,
    optionListener, checkbox, questionValueSet, questionType, questionKey
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasicAdapter.BasicViewHolder<ObQuestionOptionBean> {

        // mQuestionType is compared with the companion constants. For example, QUESTION_TYPE_ICON
        // inflates the icon layout, and any value not listed leaves binding null.
        val binding = when (mQuestionType) {
            QUESTION_TYPE_TEXT -> ItemOb9OptionTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

            QUESTION_TYPE_ICON -> ItemOb9OptionIconBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )

            QUESTION_TYPE_SUBTITLE -> ItemOb9OptionSubtitleBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )

            QUESTION_TYPE_IMAGE -> ItemOb9OptionImageBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )

            QUESTION_TYPE_IMAGE_GRADIENT -> ItemOb9OptionImageGradientBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )

            else -> null
        }
        // With no binding, an empty plain View is wrapped in a DefaultViewHolder. An unknown
        // question type therefore gives blank rows rather than a crash.
        return binding?.let {
            Ob9OptionCommonViewHolder(
                mContext, it, mCheckbox,
                mQuestionValueSet, mOptionListener, this, mQuestionKey
            )
        } ?: DefaultViewHolder(View(parent.context))
    }

    /**
     * Question type codes accepted by onCreateViewHolder; each one maps to exactly one item
     * layout.
     */
    companion object {
        private const val QUESTION_TYPE_TEXT = 4
        private const val QUESTION_TYPE_ICON = 12
        private const val QUESTION_TYPE_SUBTITLE = 13
        private const val QUESTION_TYPE_IMAGE = 8
        private const val QUESTION_TYPE_IMAGE_GRADIENT = 14
    }
}
