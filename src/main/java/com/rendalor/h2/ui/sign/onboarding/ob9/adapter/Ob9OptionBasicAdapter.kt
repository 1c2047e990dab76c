/*
 * Base for onboarding option adapters. It holds the context, callback, multi-choice flag, shared
 * selected-option set, question type and key, which subclasses pass on to their view holders.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.adapter

import android.content.Context
import app.onboard.question.OnboardQuestionCallback
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.basic.BasicAdapter

abstract class Ob9OptionBasicAdapter(
    protected val mContext: Context,
    protected val mOptionListener: OnboardQuestionCallback,
    protected val mCheckbox: Boolean,
    protected val mQuestionValueSet: MutableSet<ObQuestionOptionBean>,
    protected val mQuestionType: Int,
    protected val mQuestionKey: String
) : BasicAdapter<ObQuestionOptionBean>()
