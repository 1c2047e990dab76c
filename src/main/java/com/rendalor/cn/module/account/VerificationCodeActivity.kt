/*
 * Drives the SMS step of closing an account. Opening the screen starts a countdown and requests a
 * code for the current user's mobile, and a six-character input enables the confirm button. The
 * first confirm checks the code with the server and then shows a confirmation dialog. Confirming
 * calls the view model, whose result LiveData is observed in onCreate and routed to onCloseResult;
 * on success a dialog logs the user out. codeSent records that the current input already passed
 * the check, and it is cleared when the input empties or a new code is requested.
 */
package com.rendalor.cn.module.account

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import callback.HttpCallback
import click.ClickBinder
import color.ColorCompatUtils
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityVerificationCodeBinding
import com.rendalor.cn.model.bean.User
import com.rendalor.cn.module.account.viewmodel.VerificationCodeViewModel
import com.rendalor.cn.widget.dialog.CommonScaleDialog
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.widget.verification.VerCodeLayout
import com.rendalor.kotlin.extensions.countDown
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.ApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.model.YogaResult
import com.evvavo.http.scheduler.RxScheduler
import kotlinx.coroutines.Job
import io.reactivex.disposables.Disposable
import ui.toast.ToastUtils
import app.util.UserManager

class VerificationCodeActivity : BasicActivity() {

    lateinit var binding: ActivityVerificationCodeBinding
    private val user by lazy { UserManager.getCurrentUser() }
    private val viewModel by viewModels<VerificationCodeViewModel>()
    private var countDownJob: Job? = null
    /**
     * Holds the last six-character code entered and stays empty until the first complete code, so
     * confirm taps do nothing before then.
     */
    private var verCode: String = ""
    /**
     * Becomes true once verifyCode succeeds for the current input, so a later confirm tap skips
     * the server check and goes straight to the dialog.
     */
    private var codeSent = false

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, VerificationCodeActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // initView has already started the countdown, so the first code request and the resend
        // timer begin together.
        requestVerCode()
        viewModel.resultLiveData.observe(this) {
            onCloseResult(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown job so its callbacks no longer touch this activity's views.
        countDownJob?.cancel()
    }

    private fun onSureClicked(view: View?) {
        if(verCode.isNotEmpty()) {
            if(!codeSent) {
                verifyCode(verCode)
            } else {
                showConfirmDialog()
            }
        }
    }

    private fun onBackClicked(v: View?) {
        finish()
    }

    private fun onCloseResult(result: String) {
        // Success is matched by exact text. Network-connection errors show the server's own text,
        // and anything else shows a generic failure string.
        if(result == "成功") {
            showSuccessDialog()
        } else if (result.contains("网络连接")) {
            ToastUtils.showToast(result)
        } else {
            ToastUtils.showToastRes(R.string.close_account_failed)
        }
    }

    private fun verifyCode(code: String) {
        // Scene type 8 matches the scene_type sent by requestVerCode. Loading is shown on
        // subscribe and hidden on both success and failure.
        YogaHttpCommonRequest.checkVerCode(bindUntilDestroy<String>(), user.mobile, code, 8, object: HttpCallback<String>() {

            override fun onSuccess(result: String?) {
                setLoading(false)
                showConfirmDialog()
                // This stays true until the input is emptied or a new code is requested.
                codeSent = true
            }

            override fun onFail(e: ApiException?) {
                setLoading(false)
                if (e?.message?.contains("网络连接") == true) {
                    ToastUtils.showToast(e.message)
                } else {
                    ToastUtils.showToastRes(R.string.code_failed)
                }
            }

            override fun doOnSubscribe(disposable: Disposable) {
                setLoading(true)
            }
        })
    }

    private fun requestVerCode() {
        val params = HttpParams()
        params.put("areaCode", "86")
        params.put("username", user.mobile)
        params.put("scene_type", 8)
        // bindUntilDestroy ties the request to this activity's lifetime.
        // VerificationCodeResultObserver toasts the server's reply or error.
        YogaHttp.post("user/getVerCode")
                .params(params)
                .generateObservable(YogaResult::class.java)
                .compose(RxScheduler.applyGlobalSchedulers(bindUntilDestroy<YogaResult>()))
                .subscribe(VerificationCodeResultObserver())
    }

    private fun updateSureButton(enable: Boolean) {
        // Only a GradientDrawable background is recolored, but clickability is updated whatever
        // the background is.
        when (binding.tvSure.background) {
            is GradientDrawable -> {
                if (enable) {
                    (binding.tvSure.background as GradientDrawable).setColor(ColorCompatUtils.getColor(mContext, R.color.color_7391FF))
                } else {
                    (binding.tvSure.background as GradientDrawable).setColor(ColorCompatUtils.getColor(mContext, R.color.yoga_base_40_color))
                }
            }
        }

        binding.tvSure.isClickable = enable
    }

    fun showConfirmDialog() {
        // The submit button starts the close request, and its outcome comes back through
        // resultLiveData, not from this call.
        CommonScaleDialog.builder(context)
                .setType(32)
                .setDoubleCancelText(getString(R.string.think_again))
                .setImageRes(R.drawable.ic_crying_yomi)
                .setDoubleSubmitText(getString(R.string.sure_close_account))
                .setSubmitListener {
                    closeAccount()
                }.build().show()
    }

    private fun closeAccount() {
        viewModel.confirm()
    }

    private fun showSuccessDialog() {
        CommonScaleDialog.builder(context)
                .setType(34)
                .setImageRes(R.drawable.ic_close_account_success)
                .setSingleSubmitText(getString(R.string.conform))
                .setSubmitListener {
                    onSuccessDismissed()
                }.build().apply {
                    setOnDismissListener {
                        onDialogDismissed(it)
                    }
                }.show()
    }

    private fun onSuccessDismissed() {
        UserManager.logout(5)
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        UserManager.logout(5)
    }

    private fun initView() {
        // The subtitle shows the phone account's privacyMobile, while requests send the raw
        // user.mobile.
        val account = user.getAccount(User.PHONE)
        binding.tvSubTitle.text = getString(R.string.send_text, account.privacyMobile)
        binding.verCode.setOnCompleteListener(object : VerCodeLayout.OnCompleteListener {

            override fun onTextEmpty() {
                updateSureButton(false)
                // After the input is emptied, the next full code must be checked with the server
                // again.
                codeSent = false
            }

            override fun onComplete(editable: Editable, code: String) {
                // A shorter code disables the button but leaves verCode holding the last full
                // code.
                if (code.length == 6) {
                    verCode = code
                    updateSureButton(true)
                } else {
                    updateSureButton(false)
                }
            }
        })

        ClickBinder.bind({
            onSureClicked(it)
        }, binding.tvSure)

        ClickBinder.bind({
            onBackClicked(it)
        }, binding.ivBack)

        startCountDown()
    }

    private fun startCountDown() {
        // Passes 59 and a 1000 ms step on lifecycleScope. The first lambda updates the label with
        // each value, and the second turns the label into a resend link.
        countDownJob = countDown(59, 1000L, lifecycleScope, {
            binding.tvRemind.setTextColor(ContextCompat.getColor(this, R.color.cn_textview_remind_color))
            // The label shows it + 1, so a value of 0 reads as 1.
            binding.tvRemind.text = getString(R.string.get_code_count_down, it + 1)
            // clicks are ignored while counting down
            ClickBinder.bind({ }, binding.tvRemind)
        }) {
            binding.tvRemind.text = getString(R.string.again_test_ver)
            binding.tvRemind.setTextColor(ContextCompat.getColor(this, R.color.yoga_base_color))
            // Tapping the resend link restarts the countdown, requests a new code and makes the
            // next confirm verify again.
            ClickBinder.bind({
                startCountDown()
                requestVerCode()
                codeSent = false
            }, binding.tvRemind)
        }
    }
}
