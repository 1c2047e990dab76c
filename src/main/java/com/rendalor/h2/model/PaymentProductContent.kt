/*
 * Holds a payment product's display content parsed by Gson; snake_case JSON keys map to
 * properties, and every field has a default for keys that are absent.
 */
package com.rendalor.h2.model

import com.rendalor.cn.model.bean.Link
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only navImage and productImage can be reassigned after parsing.
 */
data class PaymentProductContent(
    @SerializedName("nav_image") var navImage: String = "",
    @SerializedName("product_image") var productImage: String = "",
    @SerializedName("product_select_image") val productSelectImage: String = "",
    @SerializedName("button_image") val buttonImage: String = "",
    @SerializedName("product_image_size") val productImageSize: ProductImageSize = ProductImageSize(),
    val style: Int=0,
    val link: Link= Link(),
    val text: String=""
) : Serializable {
}
