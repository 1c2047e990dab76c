/*
 * Shows and edits the personalized-recommendation privacy switch held in a PrivateSetBean passed
 * in the launch intent. onCreate draws the checkbox from the bean. When a user is logged in, a tap
 * on the row goes to the server through postInformSetup; otherwise the change is written straight
 * into the locally saved bean. Both paths end in updateToggleView, which flips the checkbox, so
 * the value sent or saved must be the inverse of the current selection.
 */
package com.rendalor.h2.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callback.HttpObserver
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityPrivateRecommendBinding
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.model.PrivateSetBean
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import org.json.JSONException
import org.json.JSONObject
import privacy.PrivacyManager
import ui.toast.ToastUtils
import app.util.UserManager

class PrivateRecommendActivity : BasicActivity() {
    private lateinit var mBinding: ActivityPrivateRecommendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPrivateRecommendBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // A missing or wrongly typed extra falls back to an empty bean, so the screen still opens.
        val bean = intent.getSerializableExtra(PrivateSetBean::class.java.name) as? PrivateSetBean ?: PrivateSetBean()
        // With no recommend entry the switch is treated as on. A SetBean with onOff 1 is created
        // so the tap handler has something to write into, and the label keeps its layout text.
        if (bean.recommend == null) {
            bean.recommend = PrivateSetBean.SetBean().apply { onOff = 1 }
            mBinding.recommendText.isSelected = true
        } else {
            mBinding.recommendText.text = if (bean.recommend.name.isNullOrEmpty()) {
                resources.getString(R.string.app_self_recommend)
            } else {
                bean.recommend.name
            }
            mBinding.recommendText.isSelected = bean.recommend.onOff == 1
        }
        mBinding.recommendText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (mBinding.recommendText.isSelected)
                R.drawable.icon_check_box_check else R.drawable.icon_check_box_default, 0
        )
        mBinding.privateDesText.text = bean.privacyDesc2 ?: resources.getString(R.string.set_private_desc2)
        ClickBinder.setClickListener({ _: View ->
            if (UserManager.isLoggedIn()) {
                // The target value is the negation of the current selection: a checked box sends 0
                // and an unchecked one sends 1.
                postInformSetup("recommend", if (!mBinding.recommendText.isSelected) 1 else 0)
            } else {
                // Without a login the change applies at once with no request, and the whole bean
                // received in the intent is saved.
                bean.recommend.onOff = if (!mBinding.recommendText.isSelected) 1 else 0
                PrivacyManager.getInstance().savePrivateSetBean(bean)
                updateToggleView()
            }
        }, mBinding.recommendLayout)
    }

    private fun postInformSetup(key: String, onOff: Int) {
        val param = HttpParams()
        try {
            val obj = JSONObject()
            obj.put(key, onOff)
            // The setting travels as a JSON string; for example, key recommend with onOff 0 gives
            // informSetup={"recommend":0}.
            param.put("informSetup", obj.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        setLoading(true)
        YogaHttp.post("user/changeInformSetup").params(param)
            .generateObservable(String::class.java)
            .doOnNext {
                val cacheBean = PrivacyManager.getInstance().getPrivateSetBean()
                cacheBean?.let {
                    if ("recommend" == key) it.recommend?.onOff = onOff
                    PrivacyManager.getInstance().savePrivateSetBean(it)
                }
            }
            .compose(RxScheduler.applyGlobalSchedulers(bindUntilDestroy<String>()))
            .subscribe(object : HttpObserver<String>() {
                // On failure the loading state is cleared and the checkbox is left as it was.
                override fun onError(e: YogaApiException) {
                    setLoading(false)
                    ToastUtils.showToast(e.message)
                }

                override fun onNext(t: String) {
                    setLoading(false)
                    updateToggleView()
                }
            })
    }

    private fun updateToggleView() {
        // This flips rather than sets the selection, so it relies on callers having sent or saved
        // exactly the opposite value.
        mBinding.recommendText.isSelected = !mBinding.recommendText.isSelected
        mBinding.recommendText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (mBinding.recommendText.isSelected) R.drawable.icon_check_box_check else R.drawable.icon_check_box_default,
            0
        )
        ToastUtils.showToastRes(R.string.notification_save_success)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, privateSetBean: PrivateSetBean): Intent {
            return Intent(
                context,
                PrivateRecommendActivity::class.java
            ).apply {
                putExtra(PrivateSetBean::class.java.name, privateSetBean)
            }
        }
    }
}
