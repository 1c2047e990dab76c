/*
 * Shows a payment retention popup as a dialog and can hand a chosen SKU back to the parent screen
 * as a "continue pay" fragment result. newInstance packs every input into the arguments.
 * onUserVisibleHintCreate reads them back, sends a page view, rescales the hot-zone regions to the
 * fixed 320x480 layout and wires the countdown, agreement view, close icons and click handlers.
 * That setup touches mBinding, so it must run after onCreateView. A direct-pay hot zone either
 * posts the result through sendContinuePayResult or first opens PayAgreementDialog; when
 * "PAY_AGREEMENT_RETRIEVE" arrives later, the same result is sent.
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

class OBAutoPopupRetrieveFragment : BasicDialogFragment() {
    /**
     * Assigned in onCreateView; as a lateinit, reading it earlier throws.
     */
    private lateinit var mBinding: FragmentObPaymentRetrieveBinding
    /**
     * Replaced from the arguments; its hot regions are then rescaled in place.
     */
    private var retrieve: PaymentRetrieve = PaymentRetrieve()
    private var pageInfo: String = ""
    private var clickInfo: Int = 0
    private var vipSourceId: Int = 0
    /**
     * Defaults to 1, the same fallback used when the argument is missing.
     */
    private var payScene: Int = 1

    private var payInfo: PayInfo? = null
    /**
     * Set by a type 5 hot zone before the agreement check, so a result sent later from the
     * agreement listener still carries this SKU.
     */
    private var skuId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentObPaymentRetrieveBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onUserVisibleHintCreate() {
        super.onUserVisibleHintCreate()
        retrieve = arguments?.getParcelable<PaymentRetrieve>(EXTRA_AUTO_POPUP_RETRIEVE) ?: PaymentRetrieve()

        pageInfo = arguments?.getString(EXTRA_PAGE_INFO).orEmpty()
        // getInt yields 0 for a missing key, so the elvis fallback only matters when arguments
        // itself is null.
        clickInfo = arguments?.getInt(EXTRA_CLICK_INFO) ?: 0
        vipSourceId = arguments?.getInt(EXTRA_VIP_SOURCE_ID) ?: 0
        payScene = arguments?.getInt(EXTRA_PAY_SCENE, 1) ?: 1

        // A plain nullable cast, so an absent PayInfo leaves this null and hides the agreement
        // view.
        payInfo = arguments?.getSerializable(EXTRA_PAY_INFO) as PayInfo?

        PageViewEvent.factory.create(pageInfo).withPageInfo("${retrieve.id}").send()

        // Fixed 320x480 dp box, the same size the hot-zone coordinates are scaled to below.
        val layoutParams = mBinding.contentLayout.layoutParams
        layoutParams.width = DensityUtils.dp2px(320)
        layoutParams.height = DensityUtils.dp2px(480)
        mBinding.contentLayout.layoutParams = layoutParams

        // The agreement view only appears when PayInfo was passed, and it shows that object's
        // auto-pay state.
        payInfo?.let { payInfo ->
            mBinding.payAgreementView.isVisible = true
            mBinding.payAgreementView.refreshState(payInfo.isAutoPay, payScene)
        } ?: run {
            mBinding.payAgreementView.isVisible = false
        }

        // 倒计时
        val countDownTime = (arguments?.getLong(EXTRA_COUNT_DOWN_TIME) ?: 0L) - System.currentTimeMillis()
        // The argument is an absolute end time in ms. For example, an end of now + 60000 gives a
        // 60000 ms countdown. A missing value gives 0 - now, which is negative, so the view stays
        // hidden.
        if (countDownTime > 0) {
            mBinding.countDownView.isVisible = true
            mBinding.countDownView.startCountDown(countDownTime)
            mBinding.countDownView.setOnCancelAction {
                mBinding.countDownView.isVisible = false
            }
        } else {
            mBinding.countDownView.isVisible = false
        }

        // 按 320 宽度缩放热区
        val radio = retrieve.hot.width / 320F
        retrieve.hot.width = 320
        retrieve.hot.height = 480
        retrieve.hot.region.forEach {
            it.x = (it.x/radio).toInt()
            it.y = (it.y/radio).toInt()
            it.width = (it.width/radio).toInt()
            it.height = (it.height/radio).toInt()
        }
        mBinding.hotZoneImage.mHotZoneList = retrieve.hot.region
        mBinding.hotZoneImage.mContainerWidth = retrieve.hot.width
        mBinding.hotZoneImage.mContainerHeight = retrieve.hot.height
        ImageLoader.displayImage(mBinding.image, retrieve.hot.url)

        ClickBinder.setOnClick({
            // Only a first link of type 1 reports the click and records the VIP source; the dialog
            // stays open either way.
            val linkInfo = retrieve.linkInfo[0]
            if (linkInfo.type != 1) {
                return@setOnClick
            }
            ClickEventBuilder.factory.create(clickInfo).withSourceUrl("跳转").withPageInfo("${retrieve.id}")
                .report()
            VipSourceUtil.getInstance().addSource(vipSourceId, 0)
        }, mBinding.image)

        // The audit switch decides which of the two close icons shows; both get the same close
        // handler below.
        if (ConfigCertInfoBean.isSwitch()) {
            mBinding.cancelAuditIcon.isVisible = true
            mBinding.cancelIcon.isVisible = false
        } else {
            mBinding.cancelAuditIcon.isVisible = false
            mBinding.cancelIcon.isVisible = true
        }

        ClickBinder.setOnClick({
            ClickEventBuilder.factory.create(clickInfo).withSourceUrl("关闭弹窗").withPageInfo("${retrieve.id}")
                .report()
            dismissAllowingStateLoss()
        }, mBinding.cancelIcon, mBinding.cancelAuditIcon)

        // 协议弹窗同意后继续支付
        parentFragmentManager.setFragmentResultListener(
            "PAY_AGREEMENT_RETRIEVE",
            this
        ) { requestKey: String, result: Bundle ->
            mBinding.payAgreementView.setSelect(true)
            // Sends the SKU stored when the direct-pay zone opened the agreement dialog, then
            // closes this popup.
            sendContinuePayResult()
            dismissAllowingStateLoss()
        }

        mBinding.hotZoneImage.mOnRegionClickListener = object : HotZoneClickListener {
            override fun onHotZoneClick(hotZone: HotZone) {
                // Types other than 1, 2 and 5 skip reporting and fall through to the dismiss at
                // the end.
                when (hotZone.type) {
                    1 -> {
                        ClickEventBuilder.factory.create(clickInfo).withSourceUrl("跳转")
                                .withPageInfo("${retrieve.id}").report()
                        VipSourceUtil.getInstance().addSource(vipSourceId, 0)
                    }
                    2 -> {
                        ClickEventBuilder.factory.create(clickInfo).withSourceUrl("关闭弹窗")
                                .withPageInfo("${retrieve.id}").report()
                    }
                    5 -> {
                        ClickEventBuilder.factory.create(clickInfo).withSourceUrl("直接支付")
                                .withPageInfo("${retrieve.id}").report()
                        skuId = hotZone.link.link_content
                        // When not yet agreed, the agreement dialog opens with EXTRA_FROM_RETRIEVE
                        // set and this method returns early. The popup stays open until the
                        // "PAY_AGREEMENT_RETRIEVE" listener sends the result.
                        if (!mBinding.payAgreementView.isAgreed) {
                            PayAgreementDialog.newVipInstance(payInfo?.isAutoPay ?: false)
                                .apply {
                                    arguments?.putBoolean("EXTRA_FROM_RETRIEVE", true)
                                }
                                .show(
                                    parentFragmentManager,
                                    PayAgreementDialog::class.java.name
                                )
                            return
                        } else {
                            sendContinuePayResult()
                        }
                    }
                }
                // Reached by type 1, type 2, unknown types and an already-agreed direct pay.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * First records the VIP source against the retrieve id. It then posts the SKU and the auto
     * retrieve type under CONTINUE_PAY_RESULT, so a listener for that key on the parent fragment
     * manager receives them.
     */
    private fun sendContinuePayResult() {
        VipSourceUtil.getInstance().addSource(vipSourceId, retrieve.id)

        val bundle = Bundle().apply {
            putString(CONTINUE_PAY_KEY_SKU_ID, skuId)
            putString(CONTINUE_PAY_KEY_RETRIEVE_TYPE, CONTINUE_PAY_TYPE_AUTO)
        }
        parentFragmentManager.setFragmentResult(
            CONTINUE_PAY_RESULT,
            bundle
        )
    }

    companion object {
        private const val EXTRA_AUTO_POPUP_RETRIEVE = "EXTRA_AUTO_POPUP_RETRIEVE"
        private const val EXTRA_COUNT_DOWN_TIME = "EXTRA_COUNT_DOWN_TIME"
        private const val EXTRA_PAGE_INFO = "EXTRA_PAGE_INFO"
        private const val EXTRA_CLICK_INFO = "EXTRA_CLICK_INFO"
        private const val EXTRA_VIP_SOURCE_ID = "EXTRA_VIP_SOURCE_ID"

        private const val EXTRA_PAY_SCENE = "EXTRA_PAY_SCENE"
        private const val EXTRA_PAY_INFO = "EXTRA_PAY_INFO"

        private const val CONTINUE_PAY_RESULT = "RESULT_RETRIEVE_CONTINUE_PAY"
        private const val CONTINUE_PAY_KEY_SKU_ID = "RESULT_KEY_SKU_ID"
        private const val CONTINUE_PAY_KEY_RETRIEVE_TYPE = "RESULT_KEY_RETRIEVE_CONTINUE_PAY_TYPE"
        private const val CONTINUE_PAY_TYPE_AUTO = "RETRIEVE_TYPE_AUTO"

        /**
         * countDown must be an absolute epoch time in ms, since it is compared with
         * System.currentTimeMillis. Passing a null payInfo hides the agreement view and makes
         * PayAgreementDialog receive false for auto pay.
         */
        fun newInstance(
            signOutRetrieve: PaymentRetrieve,
            pageInfo: String,
            clickInfo: Int,
            vipSourceId: Int,
            countDown: Long,
            payInfo: PayInfo?,
            scene: Int
        ): OBAutoPopupRetrieveFragment {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_AUTO_POPUP_RETRIEVE, signOutRetrieve)
            bundle.putLong(EXTRA_COUNT_DOWN_TIME, countDown)
            bundle.putString(EXTRA_PAGE_INFO, pageInfo)
            bundle.putInt(EXTRA_CLICK_INFO, clickInfo)
            bundle.putInt(EXTRA_VIP_SOURCE_ID, vipSourceId)
            bundle.putInt(EXTRA_PAY_SCENE, scene)
            bundle.putSerializable(EXTRA_PAY_INFO, payInfo)
            val fragment = OBAutoPopupRetrieveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
