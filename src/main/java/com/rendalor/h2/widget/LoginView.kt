/*
 * Login panel that switches between a one-key ("Jv") group and a phone/other group and steers an
 * embedded other-login-type view. Construction shows the Jv group, hides WeChat in the other-login
 * view, wires the first and second login buttons, and appends a last-login marker to whichever
 * button matches the stored login record. showLoginMode later swaps the groups and, through
 * updateButtons, collapses or expands the other-login view based on the record's account type and
 * the app channel. Logging in is handed to the other-login view's loginWithPlatform, with either
 * the WeChat platform or a CustomShareChannel.
 */
package com.rendalor.h2.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import click.ClickBinder
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewLoginBinding
import com.rendalor.cn.model.bean.User
import com.rendalor.ui.widget.AttributeConstraintLayout
import app.util3.CommonUtil
import app.util3.CustomShareChannel
import app.login.LoginRecordStore
import resource.string
import app.util.UserManager

class LoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AttributeConstraintLayout(context, attrs, defStyleAttr) {
    var mBinding: ViewLoginBinding? = null

    init {
        mBinding = ViewLoginBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_login, this, true)
        )
        mBinding?.run {
            gpJv.visibility = View.VISIBLE
            gpPhoneOther.visibility = View.GONE
            // setupViews reads mBinding again, which is safe only because the assignment above has
            // already run.
            setupViews()
        }
    }

    private fun setupViews() {
        mBinding?.run {
            ivLoginHint.visibility =
                if (UserManager.isAnonymous()) View.VISIBLE else View.GONE
            otherLoginTypeView.setWechatVisible(false)

            // Each text/button pair does the same thing: the first pair logs in with WeChat and
            // the second with CustomShareChannel, as onViewClick maps them.
            ClickBinder.bind(
                { onViewClick(it) },
                tvSecondLogin, btnSecondLogin, tvFirstLogin, btnFirstLogin,
            )
            // The first label is the WeChat target and the second the phone/one-key target, in
            // appendLastLoginHint's parameter order.
            appendLastLoginHint(
                tvFirstLogin,
                tvSecondLogin
            )
        }
    }

    fun showLoginMode(isJvLogin: Boolean, reset: Boolean) {
        mBinding?.run {
            gpJv.visibility = if (isJvLogin) View.VISIBLE else View.GONE
            gpPhoneOther.visibility = if (isJvLogin) View.GONE else View.VISIBLE
            // The phone and WeChat entries of the other-login view are shown only in Jv mode.
            otherLoginTypeView.setPhoneLoginVisible(isJvLogin)
            otherLoginTypeView.setWechatVisible(isJvLogin)
            if (reset) {
                otherLoginTypeView.collapse()
            }
            updateButtons(this, isJvLogin)
        }
    }

    /**
     * As an extension on the binding, the handler reaches otherLoginTypeView without null checks
     * on mBinding.
     */
    private fun ViewLoginBinding.onViewClick(view: View) {
        when (view.id) {
            R.id.btn_first_login, R.id.tv_first_login -> {
                otherLoginTypeView.loginWithPlatform(ShareSDK.getPlatform(Wechat.NAME))
            }
            R.id.btn_second_login, R.id.tv_second_login -> {
                otherLoginTypeView.loginWithPlatform(CustomShareChannel())
            }
        }
    }

    private fun buildLastLoginText(text: String): CharSequence {
        // The span covers only the appended marker. A 4-character label gives start 4, and the
        // 6-character marker gives end 10. INCLUSIVE_EXCLUSIVE styles text inserted at the start
        // edge but not at the end.
        val start = text.length.coerceAtLeast(0)
        val formatted = String.format("%s（上次登录）", text)
        val end = formatted.length.coerceAtLeast(0)
        val appended = SpannableString(formatted)
        val foregroundSpan = ForegroundColorSpan(
            resources.getColor(R.color.cn_white_base_color)
        )
        val sizeSpan = AbsoluteSizeSpan(
            resources.getDimensionPixelSize(R.dimen.dp_12)
        )
        appended.setSpan(foregroundSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        appended.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return appended
    }

    private fun updateButtons(binding: ViewLoginBinding, isJvMode: Boolean) {
        val lastRecord = LoginRecordStore.getLoginRecord()
        if (isJvMode) {
            if (lastRecord?.accountType == User.ONE_KEY) {
                binding.tvJvLogin.text =
                    buildLastLoginText(string(R.string.one_click_login))
                binding.otherLoginTypeView.collapse()
            } else {
                binding.otherLoginTypeView.expand()
            }
            return
        }
        // Outside Jv mode, these channels collapse only when there is no record or WeChat was last
        // used. Other channels also collapse for phone and verify-code logins. A last ONE_KEY
        // login therefore expands the view in both branches.
        if (CommonUtil.isPrimaryOrSecondaryChannel() || CommonUtil.isSecondaryChannel()) {
            if (lastRecord == null || lastRecord.accountType == User.WECHAT) {
                binding.otherLoginTypeView.collapse()
            } else {
                binding.otherLoginTypeView.expand()
            }
        } else {
            when (lastRecord?.accountType) {
                null, User.PHONE, User.PHONE_VERIFY_CODE, User.WECHAT -> binding.otherLoginTypeView.collapse()
                else -> binding.otherLoginTypeView.expand()
            }
        }
    }

    fun appendLastLoginHint(btnWx: TextView, btnJt: TextView) {
        // Without a stored record, no label is changed.
        val record = LoginRecordStore.getLoginRecord() ?: return
        // Marks the button matching the account type of the last login
        val target: TextView? = when (record.accountType) {
            User.WECHAT -> btnWx
            User.PHONE, User.PHONE_VERIFY_CODE, User.ONE_KEY -> btnJt
            else -> null
        }
        // Account types other than WeChat, phone, verify-code and one-key mark nothing.
        if (target == null) return
        // Starts from the button's current text, which already holds any marker added by an
        // earlier call.
        val source = target.text
        val start = source.length.coerceAtLeast(0)
        val formatted = String.format("%s（上次登录）", source)
        val end = formatted.length.coerceAtLeast(0)
        val appended = SpannableString(formatted)
        val foregroundSpan = ForegroundColorSpan(
            resources.getColor(R.color.cn_white_base_color)
        )
        val sizeSpan = AbsoluteSizeSpan(
            resources.getDimensionPixelSize(R.dimen.dp_12)
        )
        appended.setSpan(foregroundSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        appended.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        target.text = appended
    }

}
