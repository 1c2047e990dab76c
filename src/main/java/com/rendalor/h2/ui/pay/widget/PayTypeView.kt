/*
 * Compound view that lists payment types, inflating its layout and an InnerAdapter in init and
 * being filled later through bindPayTypes. For zero types bindPayTypes hides the view. For one
 * type it hides the view and reports that type at once. For two or more it makes sure one item is
 * selected, hands the list to the adapter and sizes itself to fit all rows. Row clicks reach the
 * caller only through the stored onPayTypeClick, so bindPayTypes must run before clicks are
 * reported.
 */
package com.rendalor.h2.ui.pay.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPayTypeBinding
import com.rendalor.cn.module.wallet.PayTypeDialog.PayType

class PayTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /*---------------------------- Field ----------------------------*/

    private val binding: ViewPayTypeBinding
    private val adapter: InnerAdapter

    /**
     * Null until bindPayTypes runs; clicks before that are dropped.
     */
    private var onPayTypeClick: ((PayType) -> Unit)? = null

    init {
        binding = LayoutInflater.from(context).inflate(R.layout.view_pay_type, this, true).run {
            ViewPayTypeBinding.bind(this)
        }

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PayTypeView)
        // One flag both hides the title text here and, through the adapter, shows the recommend
        // icon on the first row.
        val hideTitle = typedArray.getBoolean(2, false)
        typedArray.recycle()

        binding.payTypeText.visibility = if (hideTitle) View.GONE else View.VISIBLE

        // The lambda reads the field at click time, so each bindPayTypes call redirects clicks to
        // its own callback.
        adapter = InnerAdapter(hideTitle) { onPayTypeClick?.invoke(it) }
        // The height is set by hand in bindPayTypes to fit every row, so the list is not meant to
        // scroll itself.
        binding.payRecyclerView.isNestedScrollingEnabled = false
        binding.payRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.payRecyclerView.adapter = adapter
    }

    /*---------------------------- Private ----------------------------*/

    private fun getCalculateHeight(): Float {
        return if (visibility == View.GONE) {
            0f
        } else {
            val titleHeight = if (binding.payTypeText.visibility != View.GONE) resources.getDimension(R.dimen.dp_44) else 0f
            // Each row and the title count as one dp_44 unit; with the title visible and 3 types,
            // the height is 4 × dp_44.
            val typeHeight = adapter.itemCount * resources.getDimension(R.dimen.dp_44)
            titleHeight + typeHeight
        }
    }

    /*---------------------------- Public Function ----------------------------*/

    fun bindPayTypes(payTypeList: List<PayType>, onPayTypeClick: (PayType) -> Unit) {
        this.onPayTypeClick = onPayTypeClick

        if (payTypeList.isEmpty()) {
            visibility = View.GONE
            return
        }

        // A single type is chosen without user input and is never passed to the adapter.
        if (payTypeList.size == 1) {
            visibility = View.GONE
            onPayTypeClick(payTypeList.first())
            return
        }

        // 至少有两种支付方式
        visibility = View.VISIBLE
        val selectedPayType = payTypeList.firstOrNull { it.selected }
        if (payTypeList.isNotEmpty() && selectedPayType == null) {
            // 默认选中第一个
            payTypeList.forEachIndexed { index, it ->
                it.selected = index == 0
                if (index == 0) {
                    onPayTypeClick(it)
                }
            }
        }

        adapter.setItems(payTypeList)
        // Needs layout params to exist already, as they do once the view has a parent or comes
        // from XML.
        layoutParams.height = getCalculateHeight().toInt()
        requestLayout()
    }

}
