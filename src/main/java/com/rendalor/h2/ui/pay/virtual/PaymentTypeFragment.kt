/*
 * A bottom sheet for choosing how to pay for one product and then starting that payment. When the
 * activity is created, it reads its arguments, builds the list adapter and fills the sheet from
 * the activity-scoped view model's pay types and product info. The selected method lives in
 * payTypeLiveData, which this sheet shares with the list adapter, and list rows overwrite it when
 * tapped. pay() reads that value and hands it to the view model. When the agreement view is shown
 * but not checked, a child agreement dialog opens first, and its "PAY_AGREEMENT" result ticks the
 * agreement and pays.
 */
package com.rendalor.h2.ui.pay.virtual

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.FrPaymentTypeBinding
import com.rendalor.cn.module.wallet.PayTypeDialog.PayType
import com.rendalor.h2.basic.BasicBottomSheetFragment
import com.rendalor.h2.model.ConfigCertInfoBean
import com.rendalor.h2.model.ProductInfoBean
import com.rendalor.h2.ui.pay.dialog.PayAgreementDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import click.ClickBinder

class PaymentTypeFragment : BasicBottomSheetFragment() {
    private lateinit var binding: FrPaymentTypeBinding
    private lateinit var innerAdapter: InnerAdapter
    private val viewModel by activityViewModels<PayVirtualViewModel>()
    /**
     * Holds the chosen method as Any. bindProducts seeds it with the first pay type, rows replace
     * it on tap, and pay() acts only if it holds a PayType.
     */
    val payTypeLiveData = MutableLiveData<Any>()
    private var showPayAgreement = true
    /**
     * Set by pay() so that onDismiss can tell a payment start apart from the user simply closing
     * the sheet.
     */
    private var paid = false
    private var payScene = 1

    companion object {
        fun newInstance(firstTimeAliPay: Boolean, showPayAgreement: Boolean, payScene: Int): PaymentTypeFragment {
            val fragment = PaymentTypeFragment()
            val argument = Bundle()
            argument.putBoolean("FIRST_ALIPAY", firstTimeAliPay)
            argument.putBoolean("SHOW_PAY_AGREEMENT", showPayAgreement)
            argument.putInt("EXTRA_PAY_SCENE", payScene)
            fragment.arguments = argument
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransBottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrPaymentTypeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Needs both binding and innerAdapter to be ready, so onActivityCreated calls it only after
     * creating the adapter.
     */
    fun bindProducts(payTypes: List<PayType>, bean: ProductInfoBean.ProductInfo, isAgreementChecked: Boolean, payScene: Int) {
        binding.payAgreementView.setData(isAgreementChecked, payScene)
        binding.name.text = bean.name
        if (TextUtils.isEmpty(bean.discountStr)) {
            binding.discount.visibility = View.GONE
        } else {
            binding.discount.visibility = View.VISIBLE
            binding.discount.text = bean.discountStr
        }
        // For example, a price of "30" is shown as "￥30".
        binding.namePrice.text = String.format("￥%s", bean.price)

        context?.let {
            binding.pay.text = if (ConfigCertInfoBean.isSwitch()) {
                it.getString(R.string.confirm_agreement_and_pay, bean.price)
            } else {
                it.getString(R.string.cn_yoga_school_right_pay_text)
            }
        }

        val datas = mutableListOf<Any>()
        datas.addAll(payTypes)
        // With an empty list the previous selection stays as it was, and pay() may then find
        // nothing to start.
        if (datas.isNotEmpty()) {
            payTypeLiveData.value = payTypes.first()
        }
        innerAdapter.setItems(datas)
        // With exactly one method there is nothing to choose and it is already preselected, so the
        // list is hidden. An empty list stays visible.
        binding.recyclerView.visibility = if (datas.size == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setWindowAnimations(R.style.BottomSheetDialogStyleAnimation)
        showPayAgreement = arguments?.getBoolean("SHOW_PAY_AGREEMENT", true) ?: true
        payScene = arguments?.getInt("EXTRA_PAY_SCENE", 1) ?: 1
        binding.payAgreementView.visibility = if (showPayAgreement) View.VISIBLE else View.GONE
        // Must be created before bindProducts below, which calls innerAdapter.setItems.
        innerAdapter = InnerAdapter(payTypeLiveData)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = innerAdapter
        val payTypes = viewModel.payTypes
        val productInfo = viewModel.productInfo
        val openAlipayAgreement = viewModel.checking
        bindProducts(payTypes, productInfo, openAlipayAgreement, payScene)
        // When the agreement view is shown and unticked, the tap opens the agreement dialog
        // instead of paying.
        ClickBinder.bind(ClickBinder.ClickListener<View> {
            if (showPayAgreement) {
                if (!binding.payAgreementView.isSelect()) {
                    PayAgreementDialog.newVipInstance(openAlipayAgreement)
                            .show(childFragmentManager, PayAgreementDialog::class.java.name)
                    return@ClickListener
                }
            }
            pay()
        }, binding.pay)
        // The agreement dialog, a child fragment, posts this result. The bundle is ignored:
        // receiving it counts as accepting.
        childFragmentManager.setFragmentResultListener("PAY_AGREEMENT", this) { _, _ ->
            binding.payAgreementView.setSelect(true)
            pay()
        }
    }

    private fun pay() {
        // Set before dismissing because dismissal leads to onDismiss, which checks this flag.
        paid = true
        dismissSheet()
        val checkedPayType = payTypeLiveData.value
        // If no PayType is selected, no payment starts, but the sheet still closes as paid.
        if (checkedPayType is PayType) {
            viewModel.payInfo.selectedCreditPay = checkedPayType.creditPay
            viewModel.startPay(viewModel.payInfo,
                    checkedPayType.payType, requireActivity())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closed without starting a payment
        if (!paid) {
            // Tells the activity's view model that this sheet ended without a payment start.
            viewModel.loadingLiveData.value = true
        }
    }

    fun setWindowAnimations(resId: Int) {
        // Edits the existing window attributes object in place. Does nothing while the sheet has
        // no dialog window.
        val window = dialog?.window ?: return
        val windowParams = window.attributes
        windowParams.windowAnimations = resId
    }

    override fun onStart() {
        super.onStart()
        // Wraps the sheet to its content height and opens it fully expanded instead of at a peek
        // height.
        val localBottomSheetLayout = bottomSheetLayout ?: return
        val layoutParams = localBottomSheetLayout.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheetLayout?.layoutParams = layoutParams
        val localBottomSheetBehavior = bottomSheetBehavior ?: return
        localBottomSheetBehavior.peekHeight = layoutParams.height
        localBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        localBottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(view: View, v: Float) {
                // Dragged far down: close without the exit animation
                if (v <= 0.2f) {
                    setWindowAnimations(0)
                    dismissSheet()
                }
            }

            override fun onStateChanged(view: View, state: Int) {
            }
        })
    }

    fun dismissSheet() {
        // Allowing state loss keeps a dismissal that happens after the state was saved from
        // throwing.
        dismissAllowingStateLoss()
    }
}
