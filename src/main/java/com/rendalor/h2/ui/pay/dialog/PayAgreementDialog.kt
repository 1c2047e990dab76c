/*
 * Shows a bottom-sheet style dialog that asks the user to accept the membership agreement before
 * paying. A factory builds the fragment with arguments. onActivityCreated reads them, then builds
 * the linked agreement text and wires the buttons, in that order because the text depends on
 * isSubscribed. Confirming posts an empty fragment result to the parent FragmentManager, under a
 * key chosen by fromRetrieve. Closing posts nothing, and both paths report a click event and
 * dismiss.
 */
package com.rendalor.h2.ui.pay.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.ClickEventBuilder
import app.analytics.PageViewEvent
import app.util3.AgreementSpans
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.FragmentPayAgreementBinding
import com.rendalor.h2.basic.BasicDialogFragment
import config.ApiConfig
import click.ClickBinder

/**
 * 付款协议/会员开通协议弹窗
 *
 * 返回值：
 * - PAY_AGREEMENT: 用户确认
 * - PAY_AGREEMENT_RETRIEVE: 从找回流程打开时用户确认
 */
class PayAgreementDialog : BasicDialogFragment() {
    /**
     * Assigned in onCreateView, which runs before onActivityCreated, so the setup steps there can
     * use it.
     */
    private lateinit var mBinding: FragmentPayAgreementBinding
    /**
     * Fallback used when the arguments carry no agreement type, e.g. when newInstance skipped an
     * empty type.
     */
    private var agreementType = "AGREEMENT_TYPE_VIP"
    /**
     * Chooses between the subscribed and not-subscribed agreement labels in setupAgreementText.
     */
    private var isSubscribed = false
    /**
     * Read from EXTRA_FROM_RETRIEVE, which newInstance never writes, so dialogs built by these
     * factories keep it false and confirm under PAY_AGREEMENT.
     */
    private var fromRetrieve = false

    companion object {
        private fun newInstance(type: String, isSub: Boolean): PayAgreementDialog {
            return PayAgreementDialog().apply {
                arguments = Bundle().apply {
                    // An empty type is left out of the bundle, so onActivityCreated falls back to
                    // the VIP default.
                    if (!TextUtils.isEmpty(type)) {
                        putSerializable("EXTRA_AGREE_TYPE", type)
                    }
                    putSerializable("EXTRA_IS_SUB", isSub)
                }
            }
        }

        /**
         * Lets Java callers write PayAgreementDialog.newVipInstance(...) without going through
         * Companion.
         */
        @JvmStatic
        fun newVipInstance(isSub: Boolean) = newInstance("AGREEMENT_TYPE_VIP", isSub)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPayAgreementBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        PageViewEvent.factory.create("600024").send()

        // Neither outside taps nor the back key close the dialog, which leaves the close and
        // confirm buttons as the shown ways out.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // 读取页面参数
        agreementType = arguments?.getString("EXTRA_AGREE_TYPE") ?: "AGREEMENT_TYPE_VIP"
        // The values were stored with putSerializable, and getString and getBoolean read them back
        // because they are a String and a Boolean.
        isSubscribed = arguments?.getBoolean("EXTRA_IS_SUB", false) ?: false
        fromRetrieve = arguments?.getBoolean("EXTRA_FROM_RETRIEVE", false) ?: false

        // 设置协议文本
        setupAgreementText()

        bindClickListeners()
    }
    private fun setupAgreementText() {
        // When the fragment has no context, the method returns early and the text stays unset.
        val context = context ?: return

        // Parts are appended in order, so the link sits between the lead-in and the trailing
        // sentence.
        val spannableString = SpannableStringBuilder()
        // 前置文字
        AgreementSpans.appendColoredText(
            spannableString,
            context,
            getString(R.string.login_item_text_one),
            R.color.cn_textview_theme_color
        )

        // 协议链接
        AgreementSpans.appendWebLink(
            spannableString,
            context,
            getString(if (isSubscribed) R.string.members_agreement_sub else R.string.members_agreement_not_sub),
            getString(R.string.server_agreement),
            ApiConfig.membersAgreementUrl(),
            R.color.vip_end_color
        )

        // 后置文字
        AgreementSpans.appendColoredText(
            spannableString,
            context,
            getString(R.string.confirm_the_activation_of_the_package),
            R.color.cn_textview_theme_color
        )

        mBinding.privacyText.apply {
            text = spannableString
            // Without LinkMovementMethod the link span would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the colored background that would otherwise flash on
            // the tapped link.
            highlightColor = resources.getColor(android.R.color.transparent)
        }
    }

    private fun bindClickListeners() {
        // Clicks from both views go through this one lambda, which branches on the view id.
        ClickBinder.bind({ v ->
            when (v.id) {
                R.id.iv_close -> {
                    ClickEventBuilder.factory.create(600021)
                        .withSourceUrl("关闭")
                        .report()

                    // Closing reports the event and dismisses without posting any result.
                    dismissAllowingStateLoss()
                }

                R.id.tv_submit -> {
                    ClickEventBuilder.factory.create(600021)
                        .withSourceUrl("确定")
                        .report()

                    // 根据来源返回不同的结果
                    val result = Bundle()
                    val resultKey = if (fromRetrieve) {
                        "PAY_AGREEMENT_RETRIEVE"
                    } else {
                        "PAY_AGREEMENT"
                    }
                    // The result goes to the listener the parent registered for this key. If none
                    // is registered yet, FragmentManager keeps the latest result until one is.
                    parentFragmentManager.setFragmentResult(resultKey, result)

                    // dismissAllowingStateLoss avoids an IllegalStateException if the state has
                    // already been saved.
                    dismissAllowingStateLoss()
                }
            }
        }, mBinding.submitText, mBinding.closeIcon)
    }
}
