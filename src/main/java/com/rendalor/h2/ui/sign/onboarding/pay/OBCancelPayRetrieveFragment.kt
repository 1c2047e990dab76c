/*
 * Shows a fixed-size dialog after a payment is cancelled or fails, built around one image whose
 * hot zones can jump, pay directly or close. newInstance packs every input into the arguments
 * Bundle, and lazyLoadFirst reads them back, sends a page view and binds all clicks. A direct-pay
 * click sends the continue-pay result to the parent fragment manager. If the agreement is not yet
 * ticked, it first opens PayAgreementDialog and sends only once that dialog answers with
 * "PAY_AGREEMENT_RETRIEVE". The resultSent flag links sendPayResult to dismissAllowingStateLoss,
 * which otherwise asks the parent to reset its countdown.
 */
package com.rendalor.h2.ui.sign.onboarding.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.analytics.ClickEventBuilder
import app.analytics.PageViewEvent
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.FragmentObPaymentRetrieveBinding
import com.rendalor.h2.basic.BasicDialogFragment
import com.rendalor.h2.model.ConfigCertInfoBean
import com.rendalor.h2.model.HotZone
import com.rendalor.h2.model.PayInfo
import com.rendalor.h2.model.PaymentRetrieve
import com.rendalor.h2.ui.pay.dialog.PayAgreementDialog
import com.rendalor.h2.util.sensor.VipSourceUtil
import com.rendalor.h2.widget.HotZoneClickListener
import image.ImageLoader
import click.ClickBinder
import density.DensityUtils

class OBCancelPayRetrieveFragment : BasicDialogFragment() {
    private lateinit var mBinding: FragmentObPaymentRetrieveBinding

    /**
     * Chooses the page-info extra sent with every event: "支付取消" when true, "支付失败" when false.
     */
    private var cancelPay = false

    private var clickInfo = 0

    private var vipSourceId = 0;

    /**
     * Set by sendPayResult and read and cleared by dismissAllowingStateLoss, so a dismiss that
     * follows a sent result does not also post RESULT_RESET_COUNT_DOWN.
     */
    private var resultSent = false;

    // 挽留支付页传过来的 PayInfo 信息  这里包含了 是否可自动续费
    private var payInfo: PayInfo? = null

    companion object Factory {
        fun newInstance(
            cancelRetrieve: PaymentRetrieve,
            pageInfo: String,
            clickInfo: Int,
            vipSourceId: Int,
            cancelPay: Boolean,
            payInfo: PayInfo?,
            scene: Int,
        ): OBCancelPayRetrieveFragment {
            // The keys written here must match those read in lazyLoadFirst. payInfo may be null,
            // and then no PayInfo is found later and the agreement view stays hidden.
            return OBCancelPayRetrieveFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable("EXTRA_CANCEL_PAY_RETRIEVE", cancelRetrieve)
                    putBoolean("EXTRA_CANCEL_PAY", cancelPay)
                    putString("EXTRA_PAGE_INFO", pageInfo)
                    putInt("EXTRA_CLICK_INFO", clickInfo)
                    putInt("EXTRA_VIP_SOURCE_ID", vipSourceId)
                    putInt("EXTRA_PAY_SCENE", scene)
                    putSerializable("EXTRA_PAY_INFO", payInfo)
                }
                arguments = bundle
            }
        }
    }

    /**
     * These defaults hold only until lazyLoadFirst overwrites them from the arguments.
     */
    private var retrieve = PaymentRetrieve()

    private var pageInfo = ""

    // 支付结果 SKU ID
    private var skuId = ""

    private var payScene = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentObPaymentRetrieveBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }


    override fun lazyLoadFirst() {
        super.lazyLoadFirst()

        // 强制设置宽高
        val layoutParams = mBinding.contentLayout.layoutParams
        layoutParams.width = DensityUtils.dp2px(280)
        layoutParams.height = DensityUtils.dp2px(332)
        mBinding.contentLayout.layoutParams = layoutParams

        // If the arguments are null, each field falls back to the value after its elvis operator,
        // such as an empty PaymentRetrieve and an empty pageInfo.
        retrieve = arguments?.getParcelable("EXTRA_CANCEL_PAY_RETRIEVE") ?: PaymentRetrieve()
        pageInfo = arguments?.getString("EXTRA_PAGE_INFO") ?: ""
        clickInfo = arguments?.getInt("EXTRA_CLICK_INFO") ?: 0
        vipSourceId = arguments?.getInt("EXTRA_VIP_SOURCE_ID") ?: 0

        // The explicit default makes a missing key give scene 1 rather than 0, which matches the
        // field's initial value.
        payScene = arguments?.getInt("EXTRA_PAY_SCENE", 1) ?: 1

        cancelPay = arguments?.getBoolean("EXTRA_CANCEL_PAY") ?: false

        payInfo = arguments?.getSerializable("EXTRA_PAY_INFO") as PayInfo?
        if (payInfo != null) {
            mBinding.payAgreementView.isVisible = true
            mBinding.payAgreementView.refreshState(
                payInfo!!.isAutoPay(),
                payScene
            )
        } else {
            mBinding.payAgreementView.isVisible = false
        }

        PageViewEvent.factory.create(pageInfo)
                .withPageInfo(retrieve.id.toString())
                .withPageInfoExtra(if (cancelPay) "支付取消" else "支付失败")
                .send()
        // The hot-zone view maps the regions from retrieve.hot against that container width and
        // height, the same source as the image loaded below.
        mBinding.hotZoneImage.mHotZoneList = retrieve.hot.region
        mBinding.hotZoneImage.mContainerWidth = retrieve.hot.width
        mBinding.hotZoneImage.mContainerHeight = retrieve.hot.height
        mBinding.hotZoneImage.isVisible = true
        mBinding.cancelIcon.isVisible = true
        mBinding.countDownView.isVisible = false
        // 加载图片
        ImageLoader.load(mBinding.image, retrieve.hot.url)

        // A tap on the plain image only acts when the first link entry has type 1. It then reports
        // a jump and sets the VIP source with 0 as the second argument, and unlike the hot-zone
        // path it does not dismiss.
        ClickBinder.bind(ClickBinder.OnClickListener<View> {
            val hotZone = retrieve.linkInfo[0]
            if (hotZone.type != 1) return@OnClickListener
            ClickEventBuilder.factory.create(clickInfo)
                    .withSourceUrl("跳转")
                    .withPageInfo(retrieve.id.toString())
                    .withPageInfoExtra(if (cancelPay) "支付取消" else "支付失败")
                    .report()
            VipSourceUtil.getInstance().setVipSourceId(vipSourceId, 0)
        }, mBinding.image)
        // 根据审核状态显示 x
        if (ConfigCertInfoBean.isSwitch()) {
            mBinding.cancelAuditIcon.isVisible = true
            mBinding.cancelIcon.isVisible = false
        } else {
            mBinding.cancelAuditIcon.isVisible = false
            mBinding.cancelIcon.isVisible = true
        }
        ClickBinder.bind(ClickBinder.OnClickListener<View> {
            ClickEventBuilder.factory.create(clickInfo)
                    .withSourceUrl("关闭弹窗")
                    .withPageInfo(retrieve.id.toString())
                    .withPageInfoExtra(if (cancelPay) "支付取消" else "支付失败")
                    .report()
            dismissAllowingStateLoss()
        }, mBinding.cancelIcon, mBinding.cancelAuditIcon)

        // 注册勾选协议弹窗的监听
        parentFragmentManager.setFragmentResultListener("PAY_AGREEMENT_RETRIEVE", this) { requestKey, result ->
            // 同意了协议
            mBinding.payAgreementView.setSelect(true)
            sendPayResult()
            dismissAllowingStateLoss()
        }

        // Each region type first reports its own click event. Every branch except the unagreed
        // direct pay then falls through to the dismiss at the end.
        mBinding.hotZoneImage.mOnRegionClickListener = object : HotZoneClickListener {
            override fun onHotZoneClick(hotZone: HotZone) {
                when (hotZone.type) {
                    1 -> {
                        // 埋点
                        ClickEventBuilder.factory.create(clickInfo)
                                .withSourceUrl("跳转")
                                .withPageInfo(retrieve.id.toString())
                                .withPageInfoExtra(if (cancelPay) "支付取消" else "支付失败")
                                .report()
                        VipSourceUtil.getInstance().setVipSourceId(vipSourceId, 0)
                    }
                    // The SKU is cached from the region link before the agreement check, so a
                    // later sendPayResult from the agreement listener still carries it.
                    5 -> {
                        // 埋点
                        ClickEventBuilder.factory.create(clickInfo)
                                .withSourceUrl("直接支付")
                                .withPageInfo(retrieve.id.toString())
                                .withPageInfoExtra(if (cancelPay) "支付取消" else "支付失败")
                                .report()
                        // 缓存 SKU ID
                        skuId = hotZone.link.link_content

                        // 勾选服务协议 点击直接支付 弹起勾选协议弹窗
                        if (!mBinding.payAgreementView.isAgreed) {
                            // The early return skips the dismiss below, keeping this dialog alive
                            // to receive the agreement result.
                            val payAgreementDialog = PayAgreementDialog.newVipInstance(payInfo?.isAutoPay() ?: false)
                            // The flag is only written if the new dialog already has an arguments
                            // Bundle.
                            payAgreementDialog.arguments?.putBoolean("EXTRA_FROM_RETRIEVE", true)
                            payAgreementDialog.show(this@OBCancelPayRetrieveFragment.parentFragmentManager, PayAgreementDialog::class.java.name)
                            return
                        } else {
                            // 继续支付逻辑
                          sendPayResult()
                        }
                    }
                    // Type 2 only reports the close, then dismisses through the shared line below;
                    // any other type dismisses without reporting.
                    2 -> {
                        // 埋点
                        ClickEventBuilder.factory.create(clickInfo)
                                .withSourceUrl("关闭弹窗")
                                .withPageInfo(retrieve.id.toString())
                                .withPageInfoExtra(if (cancelPay) "支付取消" else "支付失败")
                                .report()
                    }
                    else -> {

                    }
                }
                // 关闭弹窗
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Unlike the jump paths, which pass 0, this records the VIP source with retrieve.id. It then
     * posts the cached skuId and the pay type under RESULT_RETRIEVE_CONTINUE_PAY.
     */
    private fun sendPayResult(){
        resultSent = true
        VipSourceUtil.getInstance().setVipSourceId(vipSourceId, retrieve.id)
        val resultBundle = Bundle().apply {
            putString("RESULT_KEY_SKU_ID", skuId)
            putString("RESULT_KEY_RETRIEVE_CONTINUE_PAY_TYPE", "RETRIEVE_TYPE_PAY")
        }
        parentFragmentManager.setFragmentResult("RESULT_RETRIEVE_CONTINUE_PAY", resultBundle)
    }

    /**
     * Every close path here goes through this override. Closing by an icon leaves resultSent
     * false, so the parent gets an empty RESULT_RESET_COUNT_DOWN. After a pay, resultSent is true,
     * so no reset is posted and the flag goes back to false.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (!resultSent) {
            parentFragmentManager.setFragmentResult("RESULT_RESET_COUNT_DOWN", Bundle())
        } else {
            resultSent = false
        }
    }
}
