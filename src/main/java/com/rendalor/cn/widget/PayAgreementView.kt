/*
 * A horizontal row with a checkbox image and an agreement text, styled light or default depending
 * on the from_dialog attribute. Tapping the image flips its selected state and reports the new
 * state to listener. refreshState sets the agreement text through AgreementSpans, then shows or
 * hides the checkbox from the ConfigCertInfoBean switches. isAgreed reads the result and counts a
 * hidden row or checkbox as agreed. Several public methods are aliases for isAgreed or
 * refreshState.
 */
package com.rendalor.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util3.AgreementSpans
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewAgreementPayBinding
import com.rendalor.h2.model.ConfigCertInfoBean
import click.ClickBinder

// The names this view reads for the binding's views.
private val ViewAgreementPayBinding.checkImage get() = ivCheck
private val ViewAgreementPayBinding.agreementText get() = tvAgreement

class PayAgreementView : LinearLayout {

    /**
     * Called only from the tap handler in the constructor; setSelect does not notify it.
     */
    interface OnCheckedListener {
        fun onCheckedChanged(checked: Boolean)
    }

    private val binding: ViewAgreementPayBinding
    /**
     * From the from_dialog attribute; picks the white text colour and white checkbox selector for
     * both setup and refreshState.
     */
    private var whiteStyle = false
    var listener: OnCheckedListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.PayAgreementView)
        whiteStyle = typeArray.getBoolean(R.styleable.PayAgreementView_from_dialog, false)
        typeArray.recycle()

        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout before bind wraps them.
        binding =
            ViewAgreementPayBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.view_agreement_pay, this, true)
            )
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        binding.root.layoutParams = ViewGroup.LayoutParams(-1, -2)
        binding.agreementText.setTextColor(
            context.resources.getColor(
                if (whiteStyle) R.color.cn_white_base_color
                else R.color.cn_textview_remind_color
            )
        )
        // The checkbox starts unchecked.
        binding.checkImage.isSelected = false
        binding.checkImage.setImageResource(
            if (whiteStyle) R.drawable.selector_checkbox_agreement_white_bg else
                R.drawable.selector_checkbox_agreement
        )
        ClickBinder.bind({
            // The selected state is flipped before the listener runs, so the listener receives the
            // new value.
            val checked = !binding.checkImage.isSelected
            binding.checkImage.isSelected = checked
            listener?.onCheckedChanged(checked)
        }, binding.checkImage)
    }
    /**
     * Returns true when the row or the checkbox is not VISIBLE, since there is nothing to tick.
     * Otherwise only a selected checkbox counts as agreed.
     */
    val isAgreed: Boolean get() {
        if (binding.root.visibility != View.VISIBLE) {
            return true
        }
        if (binding.checkImage.visibility != View.VISIBLE) {
            return true
        }
        return binding.checkImage.isSelected
    }

    fun updateVisibility(isShowAgreement: Boolean, certStatus: Int) {
        // The global switch wins. If it is off, the sub-switch for certStatus decides, but only
        // when isShowAgreement is true; if both are false, the checkbox is GONE and isAgreed
        // returns true.
        var visible = ConfigCertInfoBean.isSwitch()
        if (!visible && isShowAgreement) {
            visible = ConfigCertInfoBean.isSubSwitch(certStatus)
        }
        binding.checkImage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun refreshState(isShowAgreement: Boolean, certStatus: Int) {
        // The text is set first, then the checkbox visibility.
        AgreementSpans.setMembersAgreementText(
            binding.agreementText,
            context,
            isShowAgreement,
            if (whiteStyle) R.color.cn_white_base_color else R.color.cn_textview_remind_color
        )
        updateVisibility(isShowAgreement, certStatus)
    }

    /**
     * This and isSelect return the same result as isAgreed.
     */
    fun isChecked() = isAgreed

    fun isSelect() = isAgreed

    /**
     * This and setData are aliases for refreshState.
     */
    fun setAutoPay(isAutoPay: Boolean, certStatus: Int) = refreshState(isAutoPay, certStatus)

    fun setData(isShowAgreement: Boolean, certStatus: Int) = refreshState(isShowAgreement, certStatus)

    fun setSelect(isSelect: Boolean) {
        // Changes the state without calling listener.
        binding.checkImage.isSelected = isSelect
    }
}
