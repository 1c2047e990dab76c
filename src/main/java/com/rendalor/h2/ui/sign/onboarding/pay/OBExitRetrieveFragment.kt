/*
 * Shows a payment retention dialog whose content is a remote image with clickable hot zones, and
 * passes the user's choice back to the parent fragment manager as fragment results. newInstance
 * packs every input into the arguments, and onUserVisibleHintCreate reads them back, reports a
 * page view, rescales the hot zones to a fixed 320x480 box and wires the clicks. A pay hot zone
 * either posts the continue-pay result at once or, if the agreement is not yet ticked, opens
 * PayAgreementDialog and waits for a "PAY_AGREEMENT_RETRIEVE" result before posting it. The close
 * paths post "RESULT_CLOSE_EXIT_RETRIEVE" instead.
 */
package com.rendalor.h2.ui.sign.onboarding.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.ClickEventBuilder
import app.analytics.PageViewEvent
import click.ClickBinder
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
import density.DensityUtils
import image.ImageLoader

class OBExitRetrieveFragment : BasicDialogFragment() {

    companion object {
        /**
         * countDown is an absolute end time in epoch milliseconds, because it is later compared
         * with System.currentTimeMillis(). A null payInfo hides the agreement view. Every key
         * written here is read back in onUserVisibleHintCreate.
         */
        fun newInstance(signOutRetrieve: PaymentRetrieve, pageInfo: String,
                        clickInfo: Int, vipSourceId: Int, countDown: Long, payInfo: PayInfo?,
                        scene: Int): OBExitRetrieveFragment {
            val fragment = OBExitRetrieveFragment()
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_SIGN_OUT_RETRIEVE", signOutRetrieve)
            bundle.putLong("EXTRA_COUNT_DOWN_TIME", countDown)
            bundle.putString("EXTRA_PAGE_INFO", pageInfo)
            bundle.putInt("EXTRA_CLICK_INFO", clickInfo)
            bundle.putInt("EXTRA_VIP_SOURCE_ID", vipSourceId)
            bundle.putInt("EXTRA_PAY_SCENE", scene)
            bundle.putSerializable("EXTRA_PAY_INFO", payInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The fields start at the same defaults that onUserVisibleHintCreate falls back to when
     * arguments are null.
     */
    private lateinit var mBinding: FragmentObPaymentRetrieveBinding
    private var clickInfo: Int = 0
    private var vipSourceId: Int = 0
    private var payInfo: PayInfo? = null
    private var pageInfo: String = ""
    private var signOutRetrieve: PaymentRetrieve = PaymentRetrieve()
    private var payScene: Int = 1
    /**
     * Only the pay hot zone sets this, from the zone's link content, and sendRetrieveResult sends
     * it back to the parent.
     */
    private var skuId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set before the dialog is created, so it is set here and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentObPaymentRetrieveBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onUserVisibleHintCreate() {
        super.onUserVisibleHintCreate()
        // This reads mBinding, so it has to run after onCreateView; otherwise the lateinit access
        // throws.
        signOutRetrieve = arguments?.getParcelable<PaymentRetrieve>(
            "EXTRA_SIGN_OUT_RETRIEVE"
        ) ?: PaymentRetrieve()

        pageInfo = arguments?.getString("EXTRA_PAGE_INFO") ?: ""
        // Bundle.getInt already returns 0 for a missing key, so the elvis only covers arguments
        // being null.
        clickInfo = arguments?.getInt("EXTRA_CLICK_INFO") ?: 0
        vipSourceId = arguments?.getInt("EXTRA_VIP_SOURCE_ID") ?: 0
        // The scene defaults to 1 for a missing key, the same as the field's initial value.
        payScene = arguments?.getInt("EXTRA_PAY_SCENE", 1) ?: 1
        payInfo = arguments?.getSerializable("EXTRA_PAY_INFO") as PayInfo?

        PageViewEvent.factory.build(pageInfo).withPageInfo(signOutRetrieve.id.toString()).send()

        // The content box is fixed at 320x480 dp, and the hot-zone rescaling below maps
        // coordinates into the same 320x480 units.
        val params = mBinding.contentLayout.layoutParams
        params.width = DensityUtils.dp2px(320)
        params.height = DensityUtils.dp2px(480)
        mBinding.contentLayout.layoutParams = params

        if (payInfo != null) {
            mBinding.payAgreementView.visibility = View.VISIBLE
            mBinding.payAgreementView.refreshState(payInfo!!.isAutoPay, payScene)
        } else {
            mBinding.payAgreementView.visibility = View.GONE
        }
        // Example: if endTime is now plus 5000 ms, delayTime is 5000 and the countdown runs for 5
        // s. A missing end time gives 0, so the delay is negative and the view stays hidden.
        val endTime = arguments?.getLong("EXTRA_COUNT_DOWN_TIME") ?: 0L
        val delayTime = endTime - System.currentTimeMillis()
        if (delayTime > 0) {
            mBinding.countDownView.visibility = View.VISIBLE
            mBinding.countDownView.startCountDown(delayTime)
            mBinding.countDownView.setOnCancelAction {
                mBinding.countDownView.visibility = View.GONE
            }
        } else {
            mBinding.countDownView.visibility = View.GONE
        }

        // Hot zones are delivered for an arbitrary width; rescale them to the 320x480 container
        val divideRatio = signOutRetrieve.hot.width.toFloat() / 320
        signOutRetrieve.hot.width = 320
        signOutRetrieve.hot.height = 480
        // The regions are changed in place on the object that was read from the arguments.
        signOutRetrieve.hot.region.forEach {
            it.x = (it.x / divideRatio).toInt()
            it.y = (it.y / divideRatio).toInt()
            it.width = (it.width / divideRatio).toInt()
            it.height = (it.height / divideRatio).toInt()
        }
        mBinding.hotZoneImage.mHotZoneList = signOutRetrieve.hot.region
        mBinding.hotZoneImage.mContainerWidth = signOutRetrieve.hot.width
        mBinding.hotZoneImage.mContainerHeight = signOutRetrieve.hot.height
        ImageLoader.loadUrl(mBinding.image, signOutRetrieve.hot.url)
        // A tap anywhere on the image goes to onJumpClick, separately from the hot-zone taps
        // below.
        val jumpListener = ClickBinder.ClickListener(::onJumpClick)
        ClickBinder.bind(jumpListener, mBinding.image)

        // Only one of the two close icons is shown, and both are bound to the same close handler.
        if (ConfigCertInfoBean.isSwitch()) {
            mBinding.cancelAuditIcon.visibility = View.VISIBLE
            mBinding.cancelIcon.visibility = View.GONE
        } else {
            mBinding.cancelAuditIcon.visibility = View.GONE
            mBinding.cancelIcon.visibility = View.VISIBLE
        }

        val listener = ClickBinder.ClickListener(::onCloseClick)
        ClickBinder.bind(listener, mBinding.cancelIcon, mBinding.cancelAuditIcon)


        // The listener is bound to this fragment's lifecycle on parentFragmentManager, the same
        // manager that the agreement dialog is shown on.
        parentFragmentManager.setFragmentResultListener(
            "PAY_AGREEMENT_RETRIEVE", this, ::onPayResult
        )
        mBinding.hotZoneImage.mOnRegionClickListener = object : HotZoneClickListener {
            override fun onHotZoneClick(hotZone: HotZone) {
                when (hotZone.type) {
                    1 -> {
                        ClickEventBuilder.factory.build(clickInfo)
                            .withSourceUrl("跳转")
                            .withPageInfo(signOutRetrieve.id.toString()).report()
                        // The jump path records the VIP source with 0, while sendRetrieveResult
                        // records it with the retrieve id.
                        VipSourceUtil.getInstance().setSource(vipSourceId, 0)
                    }
                    2 -> {
                        ClickEventBuilder.factory.build(clickInfo)
                            .withSourceUrl("关闭弹窗")
                            .withPageInfo(signOutRetrieve.id.toString()).report()
                        // This posts the same close result as onCloseClick; the dismiss at the end
                        // of the callback closes the dialog.
                        parentFragmentManager.setFragmentResult("RESULT_CLOSE_EXIT_RETRIEVE", Bundle())
                    }
                    5 -> {
                        ClickEventBuilder.factory.build(clickInfo)
                            .withSourceUrl("直接支付")
                            .withPageInfo(signOutRetrieve.id.toString()).report()
                        // skuId is stored before the agreement check, so it is already set when
                        // onPayResult later calls sendRetrieveResult.
                        skuId = hotZone.link.link_content
                        if (!mBinding.payAgreementView.isAgreed) {
                            val dialog = PayAgreementDialog.newVipInstance(payInfo?.isAutoPay ?: false)
                            // The flag is added only if newVipInstance set arguments; with null
                            // arguments the call does nothing.
                            dialog.arguments?.putBoolean("EXTRA_FROM_RETRIEVE", true)
                            dialog.show(
                                parentFragmentManager,
                                PayAgreementDialog::class.java.name
                            )
                            // The return skips dismissal, which keeps this fragment alive so that
                            // its result listener can receive the agreement outcome.
                            return
                        }
                        sendRetrieveResult()
                    }
                    else -> {
                    }
                }
                // Every zone type is dismissed here, including unknown ones; only the unagreed pay
                // path returns before reaching it.
                dismissAllowingStateLoss()
            }
        }


    }

    /**
     * This expects linkInfo to have at least one entry and acts only on type 1. It does not
     * dismiss the dialog.
     */
    private fun onJumpClick(view: View) {
        val linkInfo = signOutRetrieve.linkInfo[0]
        when (linkInfo.type) {
            1 -> {
                ClickEventBuilder.factory.build(clickInfo)
                    .withSourceUrl("跳转")
                    .withPageInfo(signOutRetrieve.id.toString()).report()
                VipSourceUtil.getInstance().setSource(vipSourceId, 0)
            }
        }
    }

    private fun onCloseClick(view: View) {
        ClickEventBuilder.factory.build(clickInfo)
            .withSourceUrl("关闭弹窗")
            .withPageInfo(signOutRetrieve.id.toString()).report()
        dismissAllowingStateLoss()
        parentFragmentManager.setFragmentResult("RESULT_CLOSE_EXIT_RETRIEVE", Bundle())
    }

    /**
     * The request key and bundle are ignored. Receiving the result is taken as consent, so the
     * agreement is ticked before the continue-pay result is sent.
     */
    private fun onPayResult(requestKey: String, result: Bundle) {
        mBinding.payAgreementView.setSelect(true)
        sendRetrieveResult()
        dismissAllowingStateLoss()
    }

    /**
     * The parent gets the chosen skuId together with a type that marks the request as coming from
     * this exit dialog.
     */
    private fun sendRetrieveResult() {
        VipSourceUtil.getInstance().setSource(vipSourceId, signOutRetrieve.id)
        val bundle = Bundle()
        bundle.putString("RESULT_KEY_SKU_ID", skuId)
        bundle.putString(
            "RESULT_KEY_RETRIEVE_CONTINUE_PAY_TYPE",
            "RETRIEVE_TYPE_EXIT"
        )
        parentFragmentManager.setFragmentResult("RESULT_RETRIEVE_CONTINUE_PAY", bundle)
    }

}
