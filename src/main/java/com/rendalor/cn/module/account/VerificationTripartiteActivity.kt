/*
 * Confirms the signed-in user through a third-party authorization before closing the account. The
 * launching intent must carry a BindStatusEntity, and onCreate finishes without one. Tapping a
 * platform row starts a ShareSDK showUser request with this activity as listener. onComplete
 * collects the open and union IDs and matches them against the bind records, then shows a failure
 * dialog or a confirmation dialog. Confirming calls viewModel.confirm(), whose result arrives on
 * resultLiveData and leads to a success dialog that logs the user out.
 */
package com.rendalor.cn.module.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.callback.HttpObserver
import app.misc.NetworkStatus
import app.util.ShareSdkUtil
import app.util.UserManager
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityVerificationTripartiteBinding
import com.rendalor.cn.model.bean.BindStatusEntity
import com.rendalor.cn.model.bean.User
import com.rendalor.cn.module.account.viewmodel.VerificationCodeViewModel
import com.rendalor.cn.widget.dialog.CommonScaleDialog
import com.rendalor.h2.basic.BasicActivity
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.scheduler.RxScheduler
import org.json.JSONObject
import ui.toast.ToastUtils
import click.ClickBinder

/**
 * Registers itself as the PlatformActionListener for each authorization it starts; the callbacks
 * may arrive off the main thread, so each one wraps its work in runOnUiThread.
 */
class VerificationTripartiteActivity : BasicActivity(), PlatformActionListener {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, bindStatus: BindStatusEntity?): Intent {
            val intent = Intent(context, VerificationTripartiteActivity::class.java)
            bindStatus ?: return intent
            intent.putExtra(BindStatusEntity::class.java.simpleName, bindStatus)
            return intent
        }
    }

    private lateinit var viewBinding: ActivityVerificationTripartiteBinding
    private var bindStatus: BindStatusEntity? = null
    /**
     * Resolved on first access, which happens in initView.
     */
    private val user: User by lazy { UserManager.getCurrentUser() }
    private val viewModel by viewModels<VerificationCodeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityVerificationTripartiteBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val serializableExtra = intent.getSerializableExtra(BindStatusEntity::class.java.simpleName)
        if (serializableExtra == null) {
            finish()
            return
        } else {
            this.bindStatus = serializableExtra as BindStatusEntity
        }
        initView()
        // Only a result equal to the fixed literal counts as success; any other value shows the
        // close-account failure toast.
        viewModel.resultLiveData.observe(this) {
            if (it == "成功") {
                showUnbindSuccessDialog()
            } else {
                ToastUtils.showToastRes(R.string.close_account_failed)
            }
        }
    }

    private fun initView() {
        viewBinding.apply {
            // account types: 3 = QQ, 4 = Sina Weibo, 5 = WeChat
            val wechat = user.getAccount(User.WECHAT)
            val qq = user.getAccount(User.QQ)
            val sina = user.getAccount(User.BLOG)
            // Hides a platform's row and divider when that account is not bound, so only bound
            // platforms can be tapped.
            if (!wechat.bind_status){
                llWechat.visibility = View.GONE
                viewLineWechat.root.visibility = View.GONE
            }
            if (!qq.bind_status){
                llQq.visibility = View.GONE
                viewLineQq.root.visibility = View.GONE
            }
            if (!sina.bind_status){
                llBlog.visibility = View.GONE
                viewLineBlog.root.visibility = View.GONE
            }
            if (!sina.bind_status){
                llBlog.visibility = View.GONE
                viewLineBlog.root.visibility = View.GONE
            }
            // One listener handles the back button and the three rows, dispatching by view id.
            ClickBinder.bind(
                { v ->
                    when (v.id) {
                        R.id.iv_back -> finish()
                        R.id.ll_wechat -> {
                            authorize(ShareSDK.getPlatform(Wechat.NAME))
                        }
                        R.id.ll_qq -> {
                            authorize(ShareSDK.getPlatform(QQ.NAME))
                        }
                        R.id.ll_blog -> {
                            authorize(ShareSDK.getPlatform(SinaWeibo.NAME))
                        }
                    }
                }, llQq, llBlog, llWechat, ivBack
            )

        }
    }

    private fun authorize(plat: Platform?) {
        // Returns silently when the platform is null or the installation check fails; only the
        // missing-network case shows a toast.
        if (plat == null || !ShareSdkUtil.checkPlatformInstalled(plat)) return
        if (!NetworkStatus.getInstance().isNetworkConnected) {
            ToastUtils.showToastRes(R.string.err_net_toast)
            return
        }
        ShareSDK.removeCookieOnAuthorize(true)
        // Removing the stored account drops cached authorization, so showUser has to authorize
        // again instead of reusing old credentials.
        plat.db.removeAccount()
        plat.SSOSetting(false)
        plat.setPlatformActionListener(this)
        // The user-info result comes back through onComplete, onError or onCancel, each of which
        // clears the loading state.
        plat.showUser(null)
        setLoading(true)
    }

    override fun onComplete(platform: Platform?, action: Int, hashMap: HashMap<String, Any>?) {
        runOnUiThread {
            var openId = ""
            var unionId = ""
            var bindType = 0
            // The token is read before the platform type is checked, and the non-null assertion
            // throws if the platform is null.
            val token = platform!!.db.token
            when (platform) {
                is SinaWeibo -> {
                    // For Weibo, the open ID is the user ID with a fixed suffix appended, and the
                    // union ID stays empty.
                    openId = platform.db.userId + "@sina.com"
                    bindType = User.BLOG
                }
                is Wechat -> {
                    unionId = platform.db.unionId ?: ""
                    openId = platform.db.userId ?: ""
                    bindType = User.WECHAT
                }
                is QQ -> {
                    bindType = User.QQ
                    openId = platform.db.userId ?: ""
                }
                else -> {
                    return@runOnUiThread
                }
            }
            setLoading(false)
            // QQ's union ID is not taken from the platform db; it is fetched over HTTP with the
            // access token before the comparison runs.
            if (bindType == User.QQ) {
                requestQqUnionId(token, object : HttpObserver<String>() {
                    override fun onNext(id: String) {
                        super.onNext(id)
                        checkThirdPartyBinding(id, openId)
                    }
                })
            } else {
                checkThirdPartyBinding(unionId, openId)
            }
        }
    }

    private fun checkThirdPartyBinding(unionId: String, openId: String) {
        // A match on either ID is enough. An empty union ID, as with QQ or Weibo here, never
        // matches, because isUnionIdBound needs a non-empty stored value; only the open ID can
        // decide.
        if (hasUnionIdBinding(unionId) || hasOpenIdBinding(openId)) {
            showUnbindConfirmDialog()
        } else {
            showBindFailDialog()
        }
    }

    private fun hasOpenIdBinding(openId: String): Boolean {
        // With no bind records, nothing can match, so the fail dialog is shown.
        val bindStatus = bindStatus ?: return false
        return isOpenIdBound(bindStatus.x3, openId)
                || isOpenIdBound(bindStatus.x4, openId)
                || isOpenIdBound(bindStatus.x5, openId)
                || isOpenIdBound(bindStatus.x9, openId)
    }


    private fun hasUnionIdBinding(unionId: String): Boolean {
        val bindStatus = bindStatus ?: return false
        return isUnionIdBound(bindStatus.x3, unionId)
                || isUnionIdBound(bindStatus.x4, unionId)
                || isUnionIdBound(bindStatus.x5, unionId)
                || isUnionIdBound(bindStatus.x9, unionId)
    }

    /**
     * A record counts only when its stored ID is non-empty, equals the given ID, and its
     * bindStatus is 1.
     */
    private fun isOpenIdBound(bindStatus: BindStatusEntity.BindStatus, openId: String): Boolean {
        return bindStatus.openId.isNotEmpty()
                && bindStatus.openId == openId
                && bindStatus.bindStatus == 1
    }

    private fun isUnionIdBound(bindStatus: BindStatusEntity.BindStatus, unionId: String): Boolean {
        return bindStatus.unionId.isNotEmpty()
                && bindStatus.unionId == unionId
                && bindStatus.bindStatus == 1
    }

    private fun showBindFailDialog() {
        CommonScaleDialog.builder(context)
            .setType(33)
            .setImageRes(R.drawable.ic_code_failed).setConfirmText(getString(R.string.conform))
            .build().show()
    }

    private fun showUnbindConfirmDialog() {
        CommonScaleDialog.builder(context)
            .setType(32)
            .setCancelText(getString(R.string.think_again)).setImageRes(R.drawable.ic_crying_yomi)
            .setTitle(getString(R.string.sure_close_account))
            .setOnConfirmClickListener {
                // The outcome comes back through resultLiveData, observed in onCreate.
                viewModel.confirm()
            }
            .build().show()
    }

    private fun showUnbindSuccessDialog(){
        CommonScaleDialog
            .builder(context)
            .setType(34)
            .setImageRes(R.drawable.ic_close_account_success)
            .setConfirmText(getString(R.string.conform))
            .setOnConfirmClickListener {
                UserManager.logout(5)
            }.build().apply {
                // Logout runs from the confirm button and also on any dismissal, so leaving this
                // dialog by any route ends the session.
                setOnDismissListener { UserManager.logout(5) }
                show()
            }
    }

    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
        runOnUiThread {
            setLoading(false)
            // Any authorization error shows the same generic failure toast; onCancel only clears
            // the loading state.
            ToastUtils.showToast(getString(R.string.auth_of_failed))
        }
    }

    override fun onCancel(platform: Platform?, action: Int) {
        runOnUiThread { setLoading(false) }
    }


    private fun requestQqUnionId(token: String, callback: HttpObserver<String>) {
        // The access token goes in the query string, and the unionid flag asks the endpoint to
        // include the union ID in its reply.
        val qqUnionIdUrl = "https://graph.qq.com/oauth2.0/me?unionid=1&access_token=$token"
        YogaHttp.get(qqUnionIdUrl).generateObservable()
            .compose(RxScheduler.applyGlobalSchedulers<String>(this.bindUntilDestroy<String>()))
            .subscribe(UnionIdCallback(callback))
    }

    /**
     * Turns the raw response into a single union ID string and always forwards a value, which is
     * empty on a parse failure or error. The QQ path therefore always reaches
     * checkThirdPartyBinding.
     */
    class UnionIdCallback(private val callback: HttpObserver<String>) : HttpObserver<String>() {
        override fun onNext(response: String) {
            var unionId = ""
            try {
                // the JSON body is wrapped in parentheses
                val startIndex = response.indexOf("(")
                val endIndex = response.indexOf(")")
                // For a body like cb( {...} ), the text between the first "(" and the first ")" is
                // parsed. Without "(" the start becomes 0. Without ")" the substring call throws,
                // the exception is caught, and the union ID stays empty.
                val json = response.substring(startIndex + 1, endIndex)
                val jobj = JSONObject(json)
                // optString returns an empty string when the key is absent, so a reply without the
                // field falls back to open-ID matching.
                unionId = jobj.optString("unionid")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            callback.onNext(unionId)
        }

        override fun onError(e: YogaApiException) {
            super.onError(e)
            // Errors are forwarded as an empty ID, so matching still runs on the open ID alone.
            callback.onNext("")
        }

    }

}
