/*
 * Describes a payment page by style, floating advert, products and retrieve data, and checks
 * whether it can be used.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentModel(
    val id: String = "",
    val style: Int = 0,
    val floating: PaymentFloating = PaymentFloating(),
    @SerializedName("product_list")
    val productList: List<ProductInfoBean> = mutableListOf(),
    val retrieve: PaymentRetrieve = PaymentRetrieve()
) : Serializable {

    fun available(): Boolean {
        // A blank id fails; style 1 needs one product, style 2 needs two, and any other style
        // fails.
        return if (id.isEmpty()) false
        else when (style) {
            1 -> productList.isNotEmpty()
            2 -> productList.size >= 2
            else -> false
        }
    }

    fun isQuickPlay(): Boolean = style == 1

    /**
     * Style 1 maps to 2; every other style maps to 1.
     */
    fun moduleUiType(): Int = if (isQuickPlay()) 2 else 1

}
