/*
 * Shows the account-closing screen: the view model's liveData delivers a CloseAccountEntity that
 * fills the header texts, avatar, level and text list, and each delivery starts a countdown. Until
 * that countdown completes the close button stays unclickable; on completion it is recolored and
 * bound to either a how-to dialog or a verification screen, chosen by isSubscribe. A bind-status
 * request started in onCreate runs alongside, and its result is read only when the non-phone
 * verification screen opens. The countdown job sits in a field so a new delivery or onDestroy can
 * cancel it.
 */
package com.rendalor.cn.module.account

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityCloseAccountBinding
import com.rendalor.cn.model.bean.BindStatusEntity
import com.rendalor.cn.model.bean.User
import com.rendalor.cn.module.account.viewmodel.CloseAccountViewModel
import com.rendalor.cn.widget.dialog.CommonScaleDialog
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.model.CloseAccountEntity
import com.rendalor.kotlin.extensions.countDown
import com.evvavo.http.YogaHttp
import com.evvavo.http.scheduler.RxScheduler
import app.callback.HttpObserver
import app.navigation.AppNavigator
import app.util.UserManager
import app.util.CustomServiceManager
import kotlinx.coroutines.Job
import image.ImageLoader
import config.ApiConfig
import click.ClickBinder
import color.ColorCompatUtils

/**
 * 注销初始页
 */
class CloseAccountActivity : BasicActivity() {

    /**
     * JvmStatic lets Java callers write CloseAccountActivity.getLaunchIntent(context) without going
     * through Companion.
     */
    companion object {
        @JvmStatic
        fun getLaunchIntent(context: Context) = Intent(context, CloseAccountActivity::class.java)
    }

    private lateinit var binding: ActivityCloseAccountBinding

    private val viewModel: CloseAccountViewModel by viewModels()

    /**
     * Created on first use in showAccountInfo; the same adapter instance is reattached on every
     * delivery.
     */
    private val adapter by lazy { CloseAccountAdapter() }

    /**
     * Assigned only in requestBindStatus's onNext, so it stays null until that request succeeds.
     */
    private var bindStatus: BindStatusEntity? = null

    // 倒计时
    private var countDown: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloseAccountBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        initView()
        viewModel.getUserInfoLogoffText()
        // With the activity as lifecycle owner, deliveries stop once it is destroyed, so
        // handleAccountInfo does not run on a finished screen.
        viewModel.liveData.observe(this) {
            handleAccountInfo(it)
        }
        requestBindStatus()
    }

    private fun initView() = binding.run {
        ClickBinder.bind({ view ->
            when (view.id) {
                R.id.iv_back -> finish()
                R.id.iv_custom_service -> CustomServiceManager.getInstance().openCustomService(this@CloseAccountActivity, 11, null)
                R.id.tv_notice_policy -> { //注销政策
                    AppNavigator.openWebPage(this@CloseAccountActivity, ApiConfig.getPolicyUrl(), false, getString(R.string.close_account_policy2), 0)
                }
            }
        }, ivBack, ivCustomService, tvNoticePolicy)
        // Left unclickable here; only updateButtonState, run when the countdown completes, makes
        // it clickable and attaches its listener.
        clCloseAccount.isClickable = false
    }

    /**
     * 处理拿到的数据
     */
    private fun handleAccountInfo(closeAccountEntity: CloseAccountEntity){
        // Each emission restarts the countdown whose completion enables the close button.
        showAccountInfo(closeAccountEntity)
        // Without this cancel, an earlier countdown would keep writing the label and later call
        // updateButtonState with a stale isSubscribe. The label shows the tick value plus one, so
        // a tick of 0 reads 1 and a null tick is treated as 0.
        countDown?.cancel()
        //倒计时
        countDown = countDown(
            14, 1000, lifecycleScope, next = {
                binding.tvCloseAccount.text = getString(R.string.close_account_sure, (it ?: 0L) + 1)
            }, complete = {
                binding.tvCloseAccount.text = getString(R.string.close_account_sure_no_time)
                updateButtonState(closeAccountEntity.isSubscribe)
            }
        )
    }

    /**
     * 展示用户信息
     */
    private fun showAccountInfo(entity: CloseAccountEntity){
        //第一行文字特殊处理
        val totalStr = getString(R.string.close_account_title,entity.nickName, entity.goingDay.toString())
        val builder: SpannableString = SpannableString(totalStr)
        val foregroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                getContext(),
                R.color.yoga_sub_color
            )
        )
        // A second span object is needed because calling setSpan again with the same instance only
        // moves that span.
        val foregroundColorSpan2 = ForegroundColorSpan(
            ContextCompat.getColor(
                getContext(),
                R.color.yoga_sub_color
            )
        )
        // Offsets index the formatted title directly: with nickName "Ann" (length 3) and goingDay
        // 120, the first span covers [3, 6) and the second [22, 25); offsets past totalStr's
        // length make setSpan throw.
        builder.setSpan(
            foregroundColorSpan,
            3,
            entity.nickName.length+3,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            foregroundColorSpan2,
            (entity.nickName.length+19),
            (entity.nickName.length+entity.goingDay.toString().length+19),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvDescribe.text = builder

        //第二行文字特殊处理
        val totalStr2 = getString(R.string.close_account_tint)
        val builder2: SpannableString = SpannableString(totalStr2)

        // Colors the last nine characters, so a 30-character string gets [21, 30); a string
        // shorter than nine gives a negative start.
        builder2.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    getContext(),
                    R.color.color_7391FF
                )
            ),
            totalStr2.length-9,
            totalStr2.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvDescribe2.text = builder2

        ImageLoader.loadAvatar(binding.sdvAvatar, entity.logo.big)
        binding.tvLevel.text = getString(R.string.level_number,entity.userLevelInfo.userLevel)
        binding.tvUserName.text = entity.nickName

        // Layout manager and adapter are reassigned on each delivery before textList is handed to
        // the adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        binding.recyclerView.adapter = adapter
        adapter.setItems(entity.textList)
    }


    /**
     * 更新按钮状态
     * @param isSubscribe 是否订阅了，1 订阅了，其他 没订阅；
     */
    private fun updateButtonState(isSubscribe:Int){
        // Recolors only when the background is a GradientDrawable; any other background keeps its
        // color, yet the button is still made clickable.
        val drawable: Drawable = binding.clCloseAccount.background
        if(drawable is GradientDrawable){
            drawable.setColor(ColorCompatUtils.getColor(mContext, R.color.color_7391FF));
        }
        binding.clCloseAccount.isClickable = true

        // isSubscribe is the value captured when the countdown completed: 1 opens the how-to
        // dialog, any other value goes to verification.
        ClickBinder.bind({
            when (isSubscribe) {
                1 -> showHowToDialog()
                else -> {
                    goToVerification()
                }
            }
        }, binding.clCloseAccount)
    }

    private fun showHowToDialog()
    {
        // Its submit button leads on to the question web page through showQuestionDialog.
        CommonScaleDialog.builder(getContext())
            .setType(31)
            .setSubmitText(getString(R.string.guide_bt_text))
            .setImageRes(R.drawable.ic_how_to_close)
            .setTitle(getString(R.string.how_to_shut_down))
            .setSubmitListener{ showQuestionDialog() }
            .build().show()
    }

    private fun goToVerification() {
        // Returns early when ensureLoggedIn reports false, leaving the user on this screen.
        if(!UserManager.ensureLoggedIn(getContext())){
            return
        }
        // A bound phone account leads to code verification; otherwise the tripartite screen
        // receives bindStatus, which is still null if the bind-status request has not succeeded.
        val intent = if (UserManager.getCurrentUser().getAccount(User.PHONE).bind_status) {
            VerificationCodeActivity.createIntent(this)
        } else {
            VerificationTripartiteActivity.createIntent(this, bindStatus)
        }
        startActivity(intent)
    }

    private fun requestBindStatus() {
        // Only onNext is overridden, so a failed request leaves bindStatus unchanged.
        YogaHttp
            .get("user/user/checkBindByUid")
            .generateObservable(BindStatusEntity::class.java)
            .compose(RxScheduler.applySchedulers())
            .subscribe(object : HttpObserver<BindStatusEntity>() {
                override fun onNext(bindStatus: BindStatusEntity) {
                    this@CloseAccountActivity.bindStatus = bindStatus
                }
            })
    }

    private fun showQuestionDialog() {
        AppNavigator.openWebPage(mContext, ApiConfig.getQuestionUrl(), false,
            getString(R.string.common_question), 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so its complete callback cannot update the binding after the
        // activity is destroyed.
        countDown?.cancel()
    }
}
