/*
 * Shows one purchasable product option in one of two modes. Text mode shows name, price and unit,
 * plus an optional struck-through original price. Image mode hides all the text and loads the
 * product image. setProductInfo chooses the mode from whether the content image is empty, and
 * setSelected also passes the selection state to the stroke view.
 */
package com.rendalor.h2.ui.pay

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalor.cn.lite.databinding.ViewPaymentSkuBinding
import com.rendalor.h2.model.ProductInfoBean
import image.ImageLoader

class PaymentSkuView : ConstraintLayout {
    lateinit var binding: ViewPaymentSkuBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // All three constructors end here, and inflating with attachToRoot true places the layout
        // inside this view.
        binding = ViewPaymentSkuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The stroke view's selected state is set explicitly, right after this view's own.
        binding.strokeView.isSelected = selected
    }

    @SuppressLint("setTextI18n")
    fun setProductInfo(productInfo: ProductInfoBean) {
        // A null or empty image selects text mode. Both branches set the visibility of all six
        // views, so a reused view can switch between modes without leftover state.
        if (TextUtils.isEmpty(productInfo.content.productImage)) {
            binding.nameText.visibility = View.VISIBLE
            // The price symbol is made visible here and then overwritten below based on the price.
            // An empty price hides the symbol while the price text stays visible and empty.
            binding.priceSymbolText.visibility = View.VISIBLE
            binding.priceText.visibility = View.VISIBLE
            binding.priceUnitText.visibility = View.VISIBLE
            binding.coverImage.visibility = View.GONE
            binding.nameText.text = productInfo.productInfo.name
            binding.priceSymbolText.visibility = if (productInfo.productInfo.price.isEmpty()) View.GONE else View.VISIBLE
            binding.priceText.text = productInfo.productInfo.price
            binding.priceUnitText.text = productInfo.productInfo.priceDesc
            if (productInfo.productInfo.showOriginalPrice()) {
                binding.originalPriceText.visibility = View.VISIBLE
                binding.originalPriceText.text = "￥${productInfo.productInfo.originalPrice}"
                // Assigning flags replaces the paint's whole flag set with anti-aliasing plus
                // strike-through; it does not add to the existing flags.
                binding.originalPriceText.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.originalPriceText.visibility = View.GONE
            }
        }else {
            binding.nameText.visibility = View.GONE
            binding.priceSymbolText.visibility = View.GONE
            binding.priceText.visibility = View.GONE
            binding.priceUnitText.visibility = View.GONE
            binding.originalPriceText.visibility = View.GONE
            binding.coverImage.visibility = View.VISIBLE
            // The product image is loaded only in this branch, into the cover image that was just
            // made visible.
            ImageLoader.load(binding.coverImage,productInfo.content.productImage)
        }
    }
}
