/*
 * Binds one onboarding option row and handles taps on it. Whether the row is selected is read from
 * the set shared with the adapter, and applySelectedState draws that state. A tap either changes
 * the set (multi-choice) or reports the option through the callback (single choice). In both cases
 * the adapter then rebinds every row.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.onboard.question.OnboardQuestionCallback
import image.ImageLoader
import com.rendalor.cn.lite.R
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.facebook.drawee.view.SimpleDraweeView
import app.util3.CommonUtil
import click.ClickBinder

open class Ob9OptionCommonViewHolder(
    context: Context, binding: ViewBinding,
    checkbox: Boolean, questionValueSet: MutableSet<ObQuestionOptionBean>,
    optionListener: OnboardQuestionCallback,
    ob7OptionAdapter: Ob9OptionBasicAdapter,
    questionKey: String
) : Ob9OptionBasicViewHolder(
    context,
    binding, checkbox, questionValueSet, optionListener, ob7OptionAdapter, questionKey
) {
    /**
     * A null option leaves the row untouched and binds no click handler.
     */
    override fun bindData(questionBean: ObQuestionOptionBean?, pos: Int) {
        if (questionBean != null) {
            mBinding.root.findViewById<TextView>(R.id.tv_option)?.text = questionBean.title
            mBinding.root.findViewById<TextView>(R.id.tv_subtitle)?.text = questionBean.subTitle
            mBinding.root.findViewById<ImageView>(R.id.iv_check)?.visibility =
                if (mCheckbox) View.VISIBLE else View.GONE
            // An option counts as selected when any bean in the set has the same value string,
            // even if it is a different instance.
            var isContainsOption = false
            for (optionValue in mQuestionValueSet) {
                if (TextUtils.equals(questionBean.value, optionValue.value)) {
                    isContainsOption = true
                    break
                }
            }
            val sdvOption = mBinding.root.findViewById<SimpleDraweeView>(R.id.sdv_option)
            if (sdvOption != null) {
                // With no image, a default shape is shown. Otherwise a selected row prefers
                // selectImage and falls back to image when selectImage is empty.
                if (TextUtils.isEmpty(questionBean.image)) {
                    ImageLoader.loadResource(sdvOption, R.drawable.shape_default)
                } else {
                    ImageLoader.loadImage(
                        sdvOption,
                        if (isContainsOption && !TextUtils.isEmpty(questionBean.selectImage)) questionBean.selectImage else questionBean.image
                    )
                }
            }
            applySelectedState(mBinding.root, isContainsOption)
            ClickBinder.bindClick({
                // Multi-choice toggles the tapped option using the set's own contains and remove,
                // not the value comparison used for display.
                if (mCheckbox) {
                    if (mQuestionValueSet.contains(questionBean)) {
                        mQuestionValueSet.remove(questionBean)
                    } else {
                        // For "injured", the option with value 1 excludes all other options
                        if (TextUtils.equals(mQuestionKey, "injured")) {
                            // Example: with values 2 and 3 selected, tapping 1 clears the set and
                            // leaves only 1. With 1 selected, tapping 3 removes 1 and leaves only
                            // 3.
                            if (CommonUtil.parseIntSafe(questionBean.value) == 1) {
                                mQuestionValueSet.clear()
                            } else {
                                val iterator = mQuestionValueSet.iterator()
                                while (iterator.hasNext()) {
                                    val optionValue = iterator.next()
                                    if (CommonUtil.parseIntSafe(optionValue.value) == 1) {
                                        iterator.remove()
                                    }
                                }
                            }
                        }
                        mQuestionValueSet.add(questionBean)
                    }
                    mOptionListener.onQuestionFinished()
                } else {
                    // Single choice leaves the set unchanged here; the callback receives the
                    // tapped option.
                    mOptionListener.onOptionSelected(questionBean)
                }
                // All rows must be rebound because one tap can also deselect other options.
                mOb9OptionAdapter.notifyDataSetChanged()
            }, mBinding.root)
        }
    }
}
